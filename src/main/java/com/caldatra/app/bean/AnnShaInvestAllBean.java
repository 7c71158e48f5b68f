/*
 * Holds a page of shareholder rows as the reply sends them, each row a record id and a shareholder
 * name.
 */
package com.caldatra.app.bean;

import java.util.List;

/**
 * 股东：one page of a company's shareholders (queryShareholder.do, mapped whole).
 */
public class AnnShaInvestAllBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String shareholder;

        public String getId() {
            return id;
        }

        public String getShareholder() {
            return shareholder;
        }
    }
}
