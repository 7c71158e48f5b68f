package com.caldatra.app.bean;

import java.util.List;

/**
 * One page of a dishonest-person keyword search: {"code":"0","totalNumber":N,"data":[..]}.
 */
public class DishoneySearchBean {

    private int totalNumber;
    private List<DataBean> data;

    public int getTotalNumber() {
        return totalNumber;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A row is a dishonesty record (id, iname, courtName, publishDate), so it can go to the
     * detail screen as its "dishonesyBean" extra.
     */
    public static class DataBean extends DishonesyBean.DataBean {
    }
}
