/*
 * Holds a single patent record in full, with the registration and publication numbers and dates,
 * inventor, type, classification and mark.
 */
package com.caldatra.app.bean;

/**
 * One patent: {"code":"0","data":{"name","person","regNo","regDate","publicNo","publicDate",
 * "inventor","type","classify","mark"}}.
 */
public class PatentDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike the patent list row, this type has no id field and is not Serializable, so it is only
     * read for display.
     */
    public static class DataBean {
        private String name;
        private String person;
        private String regNo;
        /**
         * Dates and numbers are kept as the text the reply sends; nothing here parses or checks
         * them.
         */
        private String regDate;
        private String publicNo;
        private String publicDate;
        private String inventor;
        private String type;
        private String classify;
        private String mark;

        public String getName() {
            return name;
        }

        public String getPerson() {
            return person;
        }

        public String getRegNo() {
            return regNo;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getPublicNo() {
            return publicNo;
        }

        public String getPublicDate() {
            return publicDate;
        }

        public String getInventor() {
            return inventor;
        }

        public String getType() {
            return type;
        }

        public String getClassify() {
            return classify;
        }

        public String getMark() {
            return mark;
        }
    }
}
