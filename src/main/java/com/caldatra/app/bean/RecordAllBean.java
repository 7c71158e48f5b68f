package com.caldatra.app.bean;

import java.util.List;

/**
 * One page of a company's website records: {"code":"0","data":[{"websiteDetail","companyName",
 * "acceptNo","acceptTime"}]}. Each row is a RecordBean.
 */
public class RecordAllBean {

    private List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }
}
