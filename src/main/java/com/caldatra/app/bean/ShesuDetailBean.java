package com.caldatra.app.bean;

/**
 * A judgment's detail record ({"code":"0","data":{..}}); the screen reads only its id.
 */
public class ShesuDetailBean {

    private String id;

    public String getId() {
        return id;
    }
}
