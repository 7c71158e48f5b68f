package com.caldatra.app.bean;

/**
 * Gson target for the third-party binding reply (QihaosouCallback maps the whole document); its
 * reader uses no member.
 */
public class QihaosouBean {

    private String code;

    public String getCode() {
        return code;
    }
}
