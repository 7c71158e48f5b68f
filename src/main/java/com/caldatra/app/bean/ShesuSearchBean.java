package com.caldatra.app.bean;

import java.util.List;

/**
 * One page of a judgment keyword search: {"code":"0","totalNumber":N,"data":[..]}.
 */
public class ShesuSearchBean {

    private int totalNumber;
    private List<DataBean> data;

    public int getTotalNumber() {
        return totalNumber;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A row is a judgment document, as in a company's own list. */
    public static class DataBean extends JdgmentBean.DataBean {
    }
}
