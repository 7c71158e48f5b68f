/*
 * Holds one list of title strings and three tables, each a list of rows of strings, behind plain
 * getters and setters. Setters store the caller's list reference and getters hand back that same
 * reference, so a change made through either side shows up on both.
 */
package com.caldatra.app.bean;

import java.util.List;

public class BenefitBean {

    private List<String> title;
    private List<List<String>> report;
    private List<List<String>> simple;
    private List<List<String>> year;

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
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
