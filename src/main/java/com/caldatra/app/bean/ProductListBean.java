/*
 * Holds a fund name and a guid string with plain getters and setters; both stay null until set.
 */
package com.caldatra.app.bean;

public class ProductListBean {

    private String fundName;
    private String guid;

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
