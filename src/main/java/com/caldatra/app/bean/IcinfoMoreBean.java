package com.caldatra.app.bean;

import java.util.List;

/**
 * One page of an advanced (filtered) company search; its rows are the same company rows as a
 * keyword search's.
 */
public class IcinfoMoreBean {

    private int totalNumber;
    private List<DataBean> data;

    public int getTotalNumber() {
        return totalNumber;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends IcinfoVague.DataBean {
    }
}
