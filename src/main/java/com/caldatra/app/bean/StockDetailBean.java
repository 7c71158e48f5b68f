/*
 * Wraps one stock announcement in a single data object holding the stock name, title, full content
 * and date, all as strings read through getters.
 */
package com.caldatra.app.bean;

/**
 * One stock announcement in full.
 */
public class StockDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The announcement itself; unlike a row of StockBean it carries the content text.
     */
    public static class DataBean {
        private String stockName;
        private String announceTitle;
        private String announceContent;
        private String announceDate;

        public String getStockName() {
            return stockName;
        }

        public String getAnnounceTitle() {
            return announceTitle;
        }

        public String getAnnounceContent() {
            return announceContent;
        }

        public String getAnnounceDate() {
            return announceDate;
        }
    }
}
