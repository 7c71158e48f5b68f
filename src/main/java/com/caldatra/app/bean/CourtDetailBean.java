package com.caldatra.app.bean;

/**
 * One court notice in full: {"code":"0","data":{..}}.
 */
public class CourtDetailBean {

    private CourtBean data;

    public CourtBean getData() {
        return data;
    }
}
