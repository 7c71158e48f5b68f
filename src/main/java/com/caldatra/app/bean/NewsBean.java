/*
 * Four public strings set positionally by the constructor: url, from, title_name, then time.
 */
package com.caldatra.app.bean;

public class NewsBean {

    public String url,from,title_name,time;

    public NewsBean(String url, String from, String title_name, String time) {
        this.url = url;
        this.from = from;
        this.title_name = title_name;
        this.time = time;
    }
}
