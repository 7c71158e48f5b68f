/*
 * Holds a single dishonesty record in full, as opposed to the list rows, which carry only a few of
 * these fields.
 */
package com.caldatra.app.bean;

/**
 * One dishonesty record in full: {"code":"0","data":{..}}.
 */
public class DishonesyDetailBean {

    /**
     * A single object rather than a list, because the reply's data key holds one record here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The record's fields, all text.
     */
    public static class DataBean {
        private String iname;
        private String businessEntity;
        private String cardNum;
        private String areaName;
        private String caseCode;
        private String courtName;
        private String gistID;
        /**
         * The date stays as text the way the reply sends it; nothing here parses or reformats it.
         */
        private String regDate;
        private String gistUnit;
        private String performance;
        private String duty;
        private String disruptTypeName;

        public String getIname() {
            return iname;
        }

        public String getBusinessEntity() {
            return businessEntity;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCaseCode() {
            return caseCode;
        }

        public String getCourtName() {
            return courtName;
        }

        public String getGistID() {
            return gistID;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getGistUnit() {
            return gistUnit;
        }

        public String getPerformance() {
            return performance;
        }

        public String getDuty() {
            return duty;
        }

        public String getDisruptTypeName() {
            return disruptTypeName;
        }
    }
}
