package com.caldatra.app.bean;

import java.util.List;

/**
 * 企业年报：a company's annual reports, one row per submit year (queryIcinfoAnnual.do).
 */
public class AnnalAllBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String submitYear;

        public String getId() {
            return id;
        }

        public String getSubmitYear() {
            return submitYear;
        }
    }
}
