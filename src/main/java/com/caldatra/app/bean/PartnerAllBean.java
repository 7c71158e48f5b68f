/*
 * Serializable holder for four strings and one int, each with a plain getter and setter.
 */
package com.caldatra.app.bean;

import java.io.Serializable;

/**
 * 关联企业
 */
public class PartnerAllBean implements Serializable{

    /**
     * No serialVersionUID is declared, so the serialized form depends on the computed class
     * signature, and changing members makes older serialized instances unreadable.
     */
    private String identifyNo;
    /**
     * Primitive int, so it reads as 0 until set.
     */
    private int onId;
    private String org;
    private String stockName;
    private String uuid;

    public String getIdentifyNo() {
        return identifyNo;
    }

    public void setIdentifyNo(String identifyNo) {
        this.identifyNo = identifyNo;
    }

    public int getOnId() {
        return onId;
    }

    public void setOnId(int onId) {
        this.onId = onId;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
