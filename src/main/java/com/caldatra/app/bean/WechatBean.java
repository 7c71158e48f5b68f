/*
 * Pairs public title and content strings, both set by the constructor.
 */
package com.caldatra.app.bean;

public class WechatBean {
    public String title;
    public String content;

    public WechatBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
