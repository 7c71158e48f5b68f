/*
 * Combines two independent nested records, a detail record and a record of per-category counts,
 * under one object with plain getters and setters. Nothing is computed or validated: each setter
 * stores what it is given and each getter returns it unchanged. Both nested references start as
 * null, so code that reads a field through getIcinfoDetailEntity or getStatisticsEntity must first
 * check that the nested object was set. The nested classes are static, so they can be built and
 * filled on their own before being attached.
 */
package com.caldatra.app.bean;

public class HomePageBean {

    /**
     * Null until setIcinfoDetailEntity runs; setting it replaces the whole nested record rather
     * than merging fields into the old one.
     */
    private IcinfoDetailEntityBean icinfoDetailEntity;
    /**
     * Null until setStatisticsEntity runs; the counts inside can only be read once this is set.
     */
    private StatisticsEntityBean statisticsEntity;

    public IcinfoDetailEntityBean getIcinfoDetailEntity() {
        return icinfoDetailEntity;
    }

    public void setIcinfoDetailEntity(IcinfoDetailEntityBean icinfoDetailEntity) {
        this.icinfoDetailEntity = icinfoDetailEntity;
    }

    public StatisticsEntityBean getStatisticsEntity() {
        return statisticsEntity;
    }

    public void setStatisticsEntity(StatisticsEntityBean statisticsEntity) {
        this.statisticsEntity = statisticsEntity;
    }

    /**
     * Mixes text fields with two int fields and one Object field; the text fields, including the
     * dates and registCapi, are kept as raw strings with no parsing or format check.
     */
    public static class IcinfoDetailEntityBean {

        private String provice;
        private String econKind;
        private String lastupdate;
        private String operName;
        private String logo;
        private String econName;
        private String registCapi;
        private String startDate;
        private String id;
        /**
         * Primitive ints start at 0, so for browseCount and attentionStatus an unset value and an
         * explicit 0 look the same to callers.
         */
        private int browseCount;
        private int attentionStatus;
        private String email;
        private String phone;
        private String address;
        private String website;
        /**
         * Typed Object, so a value of any type can be stored; readers must test the runtime type
         * before casting.
         */
        private Object profile;

        /**
         * Returns the raw int; this class gives no meaning to particular values and does not
         * restrict the range.
         */
        public int getAttentionStatus() {
            return attentionStatus;
        }

        public void setAttentionStatus(int attentionStatus) {
            this.attentionStatus = attentionStatus;
        }

        public String getWebsite() {
            return website;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        /**
         * Accepts any int, including negatives, without a check.
         */
        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        /**
         * Returns exactly the object that was stored, or null if setProfile was never called.
         */
        public Object getProfile() {
            return profile;
        }

        public void setProfile(Object profile) {
            this.profile = profile;
        }

        public String getProvice() {
            return provice;
        }

        public void setProvice(String provice) {
            this.provice = provice;
        }

        public String getEconKind() {
            return econKind;
        }

        public void setEconKind(String econKind) {
            this.econKind = econKind;
        }

        public String getLastupdate() {
            return lastupdate;
        }

        /**
         * Stores the string as given; no date parsing happens, so any format, or an empty string,
         * is kept.
         */
        public void setLastupdate(String lastupdate) {
            this.lastupdate = lastupdate;
        }

        public String getOperName() {
            return operName;
        }

        public void setOperName(String operName) {
            this.operName = operName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getEconName() {
            return econName;
        }

        public void setEconName(String econName) {
            this.econName = econName;
        }

        public String getRegistCapi() {
            return registCapi;
        }

        /**
         * Kept as text; any arithmetic on this amount has to parse it outside this class.
         */
        public void setRegistCapi(String registCapi) {
            this.registCapi = registCapi;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }

    /**
     * One String id plus eighteen int counters, each with a plain getter and setter. Counters
     * start at 0, and nothing here totals them, bounds them or ties one to another.
     */
    public static class StatisticsEntityBean {

        private String id;
        /**
         * Every counter below is a primitive int, so a count that was never set reads as 0, the
         * same as a real zero.
         */
        private int reporterCount;
        private int changeCount;
        private int patentCount;
        private int shanBiaoCount;
        private int webCount;
        private int rightCount;
        private int courtSsCount;
        private int courtSxCount;
        private int courtBzxrCount;
        private int courtPjCount;
        private int announceCount;
        private int hiresCount;
        private int certiCount;
        private int fundCount;
        private int zhaoBiaoCount;
        private int financeCount;
        private int productCount;
        private int developCount;

        /**
         * This id belongs to the statistics record and is separate from the id field of
         * IcinfoDetailEntityBean; this class does not link the two.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getReporterCount() {
            return reporterCount;
        }

        /**
         * Like every setter in this class, stores the value unchecked, so a negative number is
         * kept as is.
         */
        public void setReporterCount(int reporterCount) {
            this.reporterCount = reporterCount;
        }

        public int getChangeCount() {
            return changeCount;
        }

        public void setChangeCount(int changeCount) {
            this.changeCount = changeCount;
        }

        public int getPatentCount() {
            return patentCount;
        }

        public void setPatentCount(int patentCount) {
            this.patentCount = patentCount;
        }

        public int getShanBiaoCount() {
            return shanBiaoCount;
        }

        public void setShanBiaoCount(int shanBiaoCount) {
            this.shanBiaoCount = shanBiaoCount;
        }

        public int getWebCount() {
            return webCount;
        }

        public void setWebCount(int webCount) {
            this.webCount = webCount;
        }

        public int getRightCount() {
            return rightCount;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }

        public int getCourtSsCount() {
            return courtSsCount;
        }

        public void setCourtSsCount(int courtSsCount) {
            this.courtSsCount = courtSsCount;
        }

        public int getCourtSxCount() {
            return courtSxCount;
        }

        public void setCourtSxCount(int courtSxCount) {
            this.courtSxCount = courtSxCount;
        }

        public int getCourtBzxrCount() {
            return courtBzxrCount;
        }

        public void setCourtBzxrCount(int courtBzxrCount) {
            this.courtBzxrCount = courtBzxrCount;
        }

        public int getCourtPjCount() {
            return courtPjCount;
        }

        public void setCourtPjCount(int courtPjCount) {
            this.courtPjCount = courtPjCount;
        }

        public int getAnnounceCount() {
            return announceCount;
        }

        public void setAnnounceCount(int announceCount) {
            this.announceCount = announceCount;
        }

        public int getHiresCount() {
            return hiresCount;
        }

        public void setHiresCount(int hiresCount) {
            this.hiresCount = hiresCount;
        }

        public int getCertiCount() {
            return certiCount;
        }

        public void setCertiCount(int certiCount) {
            this.certiCount = certiCount;
        }

        public int getFundCount() {
            return fundCount;
        }

        public void setFundCount(int fundCount) {
            this.fundCount = fundCount;
        }

        public int getZhaoBiaoCount() {
            return zhaoBiaoCount;
        }

        public void setZhaoBiaoCount(int zhaoBiaoCount) {
            this.zhaoBiaoCount = zhaoBiaoCount;
        }

        public int getFinanceCount() {
            return financeCount;
        }

        public void setFinanceCount(int financeCount) {
            this.financeCount = financeCount;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        /**
         * Last of the eighteen counters; a new counter needs its own field, getter and setter,
         * since nothing here iterates over the counters.
         */
        public int getDevelopCount() {
            return developCount;
        }

        public void setDevelopCount(int developCount) {
            this.developCount = developCount;
        }

    }
}
