/*
 * Carries one shareholder detail record of seventeen values: ids, shareholder and its type, the
 * identify fields, and the invest, subscribe, pard and paid fields. Each value is stored and
 * returned exactly as passed to its setter, with no conversion, checks or defaults beyond null.
 * Six fields are typed String and eleven are typed Object. The runtime type of each Object field
 * is decided by whoever calls its setter.
 */
package com.caldatra.app.bean;

public class ShareHolderDetailBean {

    private String id;
    private String icinfoId;
    private String shareholderType;
    private String shareholder;
    private String identifyType;
    /**
     * This field is typed Object, so callers must check or cast the returned value. A wrong cast
     * fails with ClassCastException at the call site, not here.
     */
    private Object identifyName;
    private String identifyNo;
    private Object investName;
    private Object investType;
    /**
     * subscribeCapi and subscribeDate are Object, so a value may arrive as a number, a string or
     * any other type. Nothing here normalises them before their getters return them.
     */
    private Object subscribeCapi;
    private Object subscribeDate;
    private Object subscribeType;
    private Object subscribeCapiCount;
    /**
     * No relation between pardCapi, paidDate, paidType and pardCapiCount is enforced. Each is set
     * on its own and may be null while the others hold values.
     */
    private Object pardCapi;
    private Object paidDate;
    private Object paidType;
    private Object pardCapiCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcinfoId() {
        return icinfoId;
    }

    public void setIcinfoId(String icinfoId) {
        this.icinfoId = icinfoId;
    }

    public String getShareholderType() {
        return shareholderType;
    }

    public void setShareholderType(String shareholderType) {
        this.shareholderType = shareholderType;
    }

    public String getShareholder() {
        return shareholder;
    }

    public void setShareholder(String shareholder) {
        this.shareholder = shareholder;
    }

    public String getIdentifyType() {
        return identifyType;
    }

    public void setIdentifyType(String identifyType) {
        this.identifyType = identifyType;
    }

    public Object getIdentifyName() {
        return identifyName;
    }

    public void setIdentifyName(Object identifyName) {
        this.identifyName = identifyName;
    }

    public String getIdentifyNo() {
        return identifyNo;
    }

    public void setIdentifyNo(String identifyNo) {
        this.identifyNo = identifyNo;
    }

    public Object getInvestName() {
        return investName;
    }

    public void setInvestName(Object investName) {
        this.investName = investName;
    }

    public Object getInvestType() {
        return investType;
    }

    public void setInvestType(Object investType) {
        this.investType = investType;
    }

    public Object getSubscribeCapi() {
        return subscribeCapi;
    }

    public void setSubscribeCapi(Object subscribeCapi) {
        this.subscribeCapi = subscribeCapi;
    }

    public Object getSubscribeDate() {
        return subscribeDate;
    }

    public void setSubscribeDate(Object subscribeDate) {
        this.subscribeDate = subscribeDate;
    }

    public Object getSubscribeType() {
        return subscribeType;
    }

    public void setSubscribeType(Object subscribeType) {
        this.subscribeType = subscribeType;
    }

    public Object getSubscribeCapiCount() {
        return subscribeCapiCount;
    }

    public void setSubscribeCapiCount(Object subscribeCapiCount) {
        this.subscribeCapiCount = subscribeCapiCount;
    }

    public Object getPardCapi() {
        return pardCapi;
    }

    public void setPardCapi(Object pardCapi) {
        this.pardCapi = pardCapi;
    }

    public Object getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(Object paidDate) {
        this.paidDate = paidDate;
    }

    public Object getPaidType() {
        return paidType;
    }

    public void setPaidType(Object paidType) {
        this.paidType = paidType;
    }

    public Object getPardCapiCount() {
        return pardCapiCount;
    }

    public void setPardCapiCount(Object pardCapiCount) {
        this.pardCapiCount = pardCapiCount;
    }
}
