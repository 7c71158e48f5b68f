/*
 * Flat record of sixteen string fields and three Object fields with plain accessors and no logic.
 * Every field has a getter, and all but phone and email also have a setter, so those two can only
 * be read through this class. Dates, capital and status are stored as raw strings with no parsing
 * or validation.
 */
package com.caldatra.app.bean;

public class IcinfoBean {

    private String id;
    private String econNo;
    private String econName;
    private String econKind;
    private String operName;
    private String registCapi;
    private String startDate;
    private String address;
    /**
     * teamStart and teamEnd are separate strings; nothing here checks that one comes before the
     * other or that either is a valid date.
     */
    private String teamStart;
    private String teamEnd;
    private String scope;
    private String belongOrg;
    private String checkDate;
    /**
     * Free text rather than an enum, so comparisons against it must match the exact stored string.
     */
    private String registerStatus;
    private String phone;
    private String email;
    /**
     * These three are typed Object, so a value of any kind can be stored; readers need an
     * instanceof check before casting, and a null result can mean either unset or an explicit
     * null.
     */
    private Object isDelete;
    private Object organizationCode;
    private Object industry;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEconNo() {
        return econNo;
    }

    public void setEconNo(String econNo) {
        this.econNo = econNo;
    }

    public String getEconName() {
        return econName;
    }

    public void setEconName(String econName) {
        this.econName = econName;
    }

    public String getEconKind() {
        return econKind;
    }

    public void setEconKind(String econKind) {
        this.econKind = econKind;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public String getRegistCapi() {
        return registCapi;
    }

    public void setRegistCapi(String registCapi) {
        this.registCapi = registCapi;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTeamStart() {
        return teamStart;
    }

    public void setTeamStart(String teamStart) {
        this.teamStart = teamStart;
    }

    public String getTeamEnd() {
        return teamEnd;
    }

    public void setTeamEnd(String teamEnd) {
        this.teamEnd = teamEnd;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getBelongOrg() {
        return belongOrg;
    }

    public void setBelongOrg(String belongOrg) {
        this.belongOrg = belongOrg;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public Object getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(Object organizationCode) {
        this.organizationCode = organizationCode;
    }

    public Object getIndustry() {
        return industry;
    }

    public void setIndustry(Object industry) {
        this.industry = industry;
    }

    /**
     * Phone and email have no setters, so nothing in this class assigns them and they read as null
     * unless written some other way.
     */
    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
