/*
 * Groups four public, non-final strings filled by the constructor.
 */
package com.caldatra.app.bean;

public class RegisterBean {

    public String website;
    public String name;
    public String number;
    public String date;

    /**
     * All four arguments are positional Strings, so swapping two still compiles.
     */
    public RegisterBean(String website, String name, String number, String date) {
        this.website = website;
        this.name = name;
        this.number = number;
        this.date = date;
    }
}
