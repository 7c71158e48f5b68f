/*
 * Carries twelve string values for one record: accept numbers and time, company name and type, a
 * guid, sID and several website fields. Each field is read and written only through its own getter
 * and setter, with no checks. Any value, null included, is stored exactly as given, and each field
 * stays null until its setter runs.
 */
package com.caldatra.app.bean;

public class RecordBean {

    private String acceptNo;
    private String acceptNoEx;
    /**
     * acceptTime is kept as raw text with no parsing or format check here, so callers that need a
     * date must parse it themselves.
     */
    private String acceptTime;
    private String companyName;
    private String companyType;
    private String guid;
    /**
     * Under JavaBeans naming, the getSID and setSID pair below describes a property called SID,
     * not sID. Tools that map by accessor name and tools that map by field name therefore see
     * different keys for this value.
     */
    private String sID;
    private String websitName;
    private String websiteDetail;
    private String websiteDetailUrl;
    private String websiteDomain;
    private String websitePerson;

    public String getAcceptNo() {
        return acceptNo;
    }

    public void setAcceptNo(String acceptNo) {
        this.acceptNo = acceptNo;
    }

    public String getAcceptNoEx() {
        return acceptNoEx;
    }

    public void setAcceptNoEx(String acceptNoEx) {
        this.acceptNoEx = acceptNoEx;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getSID() {
        return sID;
    }

    public void setSID(String sID) {
        this.sID = sID;
    }

    public String getWebsitName() {
        return websitName;
    }

    public void setWebsitName(String websitName) {
        this.websitName = websitName;
    }

    public String getWebsiteDetail() {
        return websiteDetail;
    }

    public void setWebsiteDetail(String websiteDetail) {
        this.websiteDetail = websiteDetail;
    }

    public String getWebsiteDetailUrl() {
        return websiteDetailUrl;
    }

    public void setWebsiteDetailUrl(String websiteDetailUrl) {
        this.websiteDetailUrl = websiteDetailUrl;
    }

    public String getWebsiteDomain() {
        return websiteDomain;
    }

    public void setWebsiteDomain(String websiteDomain) {
        this.websiteDomain = websiteDomain;
    }

    public String getWebsitePerson() {
        return websitePerson;
    }

    public void setWebsitePerson(String websitePerson) {
        this.websitePerson = websitePerson;
    }
}
