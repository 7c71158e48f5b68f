/*
 * Serializable record of nine strings: id and docContent have getters only, while the other seven
 * have getter and setter pairs.
 */
package com.caldatra.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and any added
 * or removed member makes earlier serialized instances unreadable.
 */
public class CourtBean implements Serializable{

    private String id;
    private String aname;
    private String guid;
    private String htmlurl;
    private String name;
    private String ntype;
    private String pdfurl;
    private String publicdate;
    private String docContent;

    /**
     * Nothing in this class assigns id or docContent, so these getters return null unless the
     * fields are written by some means other than a setter.
     */
    public String getId() {
        return id;
    }

    public String getDocContent() {
        return docContent;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getHtmlurl() {
        return htmlurl;
    }

    public void setHtmlurl(String htmlurl) {
        this.htmlurl = htmlurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNtype() {
        return ntype;
    }

    public void setNtype(String ntype) {
        this.ntype = ntype;
    }

    public String getPdfurl() {
        return pdfurl;
    }

    public void setPdfurl(String pdfurl) {
        this.pdfurl = pdfurl;
    }

    public String getPublicdate() {
        return publicdate;
    }

    public void setPublicdate(String publicdate) {
        this.publicdate = publicdate;
    }
}
