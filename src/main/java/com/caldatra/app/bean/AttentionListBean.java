package com.caldatra.app.bean;

import java.util.List;

/**
 * Gson target for the followed companies: data holds one row per followed company.
 */
public class AttentionListBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String icinfoId;
        private String econName;

        public String getIcinfoId() {
            return icinfoId;
        }

        public String getEconName() {
            return econName;
        }
    }
}
