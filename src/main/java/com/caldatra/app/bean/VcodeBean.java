/*
 * Wraps a single vcode string behind a getter and setter.
 */
package com.caldatra.app.bean;

public class VcodeBean {

    private String vcode;

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

}
