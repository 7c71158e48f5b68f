package com.caldatra.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Trademark search results. A row travels to BrandDetailActivity as the "shanbbiaoBean" extra.
 */
public class ShangBiaoBean {

    private int totalNumber;
    private List<DataBean> data;

    public int getTotalNumber() {
        return totalNumber;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String regName;
        private String sbName;
        private String regNo;
        /**
         * International class of the goods; it goes into the trademark image URL as intcls.
         */
        private String type;

        public String getId() {
            return id;
        }

        public String getRegName() {
            return regName;
        }

        public String getSbName() {
            return sbName;
        }

        public String getRegNo() {
            return regNo;
        }

        public String getType() {
            return type;
        }
    }
}
