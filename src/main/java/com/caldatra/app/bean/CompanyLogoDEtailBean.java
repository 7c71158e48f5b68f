/*
 * Wraps a code string and one nested DataBean record, each exposed through plain getters and
 * setters. The nested class is static, so DataBean instances can be created and filled without an
 * outer instance. Several of its fields are typed Object and accept any value that is assigned to
 * them.
 */
package com.caldatra.app.bean;

public class CompanyLogoDEtailBean {

    private String code;
    /**
     * Null until setData is called, so callers reading through getData need a null check.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields typed Object here carry no type of their own, so readers must check the runtime type
     * before casting what getIcinfoId, getPdfPic, getRegPic or getIsDelete return.
     */
    public static class DataBean {

        private String id;
        private Object icinfoId;
        private String regNo;
        /**
         * A primitive int, so an unset type reads as 0 rather than null.
         */
        private int type;
        private String sbName;
        private String regName;
        private Object pdfPic;
        private Object regPic;
        private Object isDelete;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getIcinfoId() {
            return icinfoId;
        }

        public void setIcinfoId(Object icinfoId) {
            this.icinfoId = icinfoId;
        }

        public String getRegNo() {
            return regNo;
        }

        public void setRegNo(String regNo) {
            this.regNo = regNo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSbName() {
            return sbName;
        }

        public void setSbName(String sbName) {
            this.sbName = sbName;
        }

        public String getRegName() {
            return regName;
        }

        public void setRegName(String regName) {
            this.regName = regName;
        }

        public Object getPdfPic() {
            return pdfPic;
        }

        public void setPdfPic(Object pdfPic) {
            this.pdfPic = pdfPic;
        }

        public Object getRegPic() {
            return regPic;
        }

        public void setRegPic(Object regPic) {
            this.regPic = regPic;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }
    }
}
