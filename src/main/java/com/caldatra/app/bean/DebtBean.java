/*
 * Same shape as BenefitBean, a title list plus three tables of string rows with reference-passing
 * getters and setters, except that title holds Object elements.
 */
package com.caldatra.app.bean;

import java.util.List;

public class DebtBean {


    /**
     * Typed List<Object>, so entries can be of mixed kinds and need an instanceof check before
     * being cast.
     */
    private List<Object> title;
    private List<List<String>> report;
    private List<List<String>> simple;
    private List<List<String>> year;

    public List<Object> getTitle() {
        return title;
    }

    public void setTitle(List<Object> title) {
        this.title = title;
    }

    public List<List<String>> getReport() {
        return report;
    }

    public void setReport(List<List<String>> report) {
        this.report = report;
    }

    public List<List<String>> getSimple() {
        return simple;
    }

    public void setSimple(List<List<String>> simple) {
        this.simple = simple;
    }

    public List<List<String>> getYear() {
        return year;
    }

    public void setYear(List<List<String>> year) {
        this.year = year;
    }
}
