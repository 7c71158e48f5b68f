package com.caldatra.app.bean;

/**
 * One top manager of a company.
 */
public class ManagerListBean {

    private String name;

    public String getName() {
        return name;
    }
}
