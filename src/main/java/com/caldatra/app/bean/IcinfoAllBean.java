/*
 * Two string properties, econName and uuid, each with a plain getter and setter; both read as null
 * until set.
 */
package com.caldatra.app.bean;

/**
 * 公司纯信息和企业信息封装
 */
public class IcinfoAllBean {

    private String econName;
    private String uuid;

    public String getEconName() {
        return econName;
    }

    public void setEconName(String econName) {
        this.econName = econName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
