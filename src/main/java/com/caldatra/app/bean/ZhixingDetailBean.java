/*
 * Wraps one execution record in a data object with the id, person name, court, case creation time
 * and case code. These are the same fields as a row of ZhixingBean, but this class is not
 * Serializable.
 */
package com.caldatra.app.bean;

/**
 * One execution record in full: {"code":"0","data":{..}}.
 */
public class ZhixingDetailBean {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The record's fields, all text.
     */
    public static class DataBean {
        private String id;
        private String pname;
        private String execCourtName;
        private String caseCreateTime;
        private String caseCode;

        public String getId() {
            return id;
        }

        public String getPname() {
            return pname;
        }

        public String getExecCourtName() {
            return execCourtName;
        }

        public String getCaseCreateTime() {
            return caseCreateTime;
        }

        public String getCaseCode() {
            return caseCode;
        }
    }
}
