/*
 * Three public strings; the constructor takes title, date, instruction, and the order of its
 * assignments has no effect.
 */
package com.caldatra.app.bean;

public class CourtLitigationBean {

    public String title, date , instruction;

    public CourtLitigationBean(String title, String date, String instruction) {
        this.instruction = instruction;
        this.title = title;
        this.date = date;
    }
}
