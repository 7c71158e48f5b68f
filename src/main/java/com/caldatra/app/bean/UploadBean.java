package com.caldatra.app.bean;

/**
 * Gson target for the avatar upload reply: data is the new avatar URL.
 */
public class UploadBean {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
