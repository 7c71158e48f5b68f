/*
 * Gives one page of a company's stock announcements as a list of rows; the fields are filled from
 * outside and only read through getters, since no setters exist.
 */
package com.caldatra.app.bean;

import java.util.List;

/**
 * One page of a company's stock announcements.
 */
public class StockBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One announcement row, with every field kept as text, including the date and the stock code.
     */
    public static class DataBean {
        private String id;
        private String stockName;
        private String stockCode;
        private String announceTitle;
        private String announceDate;

        public String getId() {
            return id;
        }

        public String getStockName() {
            return stockName;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getAnnounceTitle() {
            return announceTitle;
        }

        public String getAnnounceDate() {
            return announceDate;
        }
    }
}
