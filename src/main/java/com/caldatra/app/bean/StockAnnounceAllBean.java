package com.caldatra.app.bean;

/**
 * One announcement of a listed company, an element of the {@code body.stockAnnounceAll} list.
 */
public class StockAnnounceAllBean {

    private String stockName;
    private String announceTitle;
    private String announceDate;

    public String getStockName() {
        return stockName;
    }

    public String getAnnounceTitle() {
        return announceTitle;
    }

    public String getAnnounceDate() {
        return announceDate;
    }
}
