/*
 * Four public strings filled positionally by the constructor, in title, type, number, data order.
 */
package com.caldatra.app.bean;

public class CopyRightBean {
    public String title, type, number, data;

    public CopyRightBean(String title, String type, String number, String data) {
        this.title = title;
        this.type = type;
        this.number = number;
        this.data = data;
    }


}
