package com.caldatra.app.bean;

import java.util.List;

/**
 * A page of a company's court notices: {"code":"0","data":[..]}; each row is a CourtBean.
 */
public class CourtAllBean {

    private List<CourtBean> data;

    public List<CourtBean> getData() {
        return data;
    }
}
