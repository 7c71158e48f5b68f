/*
 * Holds one fund product in full as a flat object with no data wrapper, so a caller must first
 * take the product object out of the reply before mapping it here.
 */
package com.caldatra.app.bean;

/**
 * One fund product in full: the "product" of the getProductDetails reply.
 */
public class ProductBean {

    /**
     * Every field is a String, including the dates, the currency and the investment figure, so a
     * screen displays them as sent and must do its own parsing if it needs numbers or dates.
     */
    private String fundName;
    private String fundNo;
    private String fundType;
    private String createDate;
    private String regDate;
    private String regStage;
    private String managerName;
    private String managerType;
    private String currency;
    private String trusteeName;
    private String investment;
    private String operState;
    private String reportDate;

    public String getFundName() {
        return fundName;
    }

    public String getFundNo() {
        return fundNo;
    }

    public String getFundType() {
        return fundType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRegStage() {
        return regStage;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerType() {
        return managerType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTrusteeName() {
        return trusteeName;
    }

    public String getInvestment() {
        return investment;
    }

    public String getOperState() {
        return operState;
    }

    public String getReportDate() {
        return reportDate;
    }
}
