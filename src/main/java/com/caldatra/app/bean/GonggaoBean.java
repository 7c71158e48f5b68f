/*
 * Three public strings set positionally by the constructor: url, title_name, then time.
 */
package com.caldatra.app.bean;

public class GonggaoBean {

    public String url,title_name,time;

    public GonggaoBean(String url, String title_name, String time) {
        this.url = url;
        this.title_name = title_name;
        this.time = time;
    }
}
