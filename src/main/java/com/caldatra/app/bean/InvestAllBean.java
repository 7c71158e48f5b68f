/*
 * Six properties with plain getters and setters: five strings and one int.
 */
package com.caldatra.app.bean;

/**
 * 对外投资公司的纯信息
 */
public class InvestAllBean {

    private String idRn;
    private String investName;
    private String investRegNo;
    /**
     * A primitive int, so it reads as 0 until set, with no way to tell an unset value from a real
     * 0.
     */
    private int onId;
    /**
     * Held as text, not a number; comparing or sorting years needs parsing outside this class,
     * since string order differs from numeric order when lengths differ.
     */
    private String submittedYear;
    private String uuid;

    public String getIdRn() {
        return idRn;
    }

    public void setIdRn(String idRn) {
        this.idRn = idRn;
    }

    public String getInvestName() {
        return investName;
    }

    public void setInvestName(String investName) {
        this.investName = investName;
    }

    public String getInvestRegNo() {
        return investRegNo;
    }

    public void setInvestRegNo(String investRegNo) {
        this.investRegNo = investRegNo;
    }

    public int getOnId() {
        return onId;
    }

    public void setOnId(int onId) {
        this.onId = onId;
    }

    public String getSubmittedYear() {
        return submittedYear;
    }

    public void setSubmittedYear(String submittedYear) {
        this.submittedYear = submittedYear;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
