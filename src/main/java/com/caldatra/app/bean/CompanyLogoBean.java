package com.caldatra.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a company's trademarks: {"code":"0","data":[{"id","sbName","regName","regNo"}]}.
 */
public class CompanyLogoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because a row travels to BrandDetailActivity as the "companyLogoBean" extra.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String sbName;
        private String regName;
        private String regNo;

        public String getId() {
            return id;
        }

        public String getSbName() {
            return sbName;
        }

        public String getRegName() {
            return regName;
        }

        public String getRegNo() {
            return regNo;
        }
    }
}
