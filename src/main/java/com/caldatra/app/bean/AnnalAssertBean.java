/*
 * Carries the asset figures of one annual report, all kept as the text the reply sends.
 */
package com.caldatra.app.bean;

import java.util.List;

/**
 * 年报资产状况 of one annual report (queryIcinfoAnnualAsset.do); the screen shows data[0].
 */
public class AnnalAssertBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every figure is a String, so no unit or number parsing happens here; a screen that does
     * arithmetic on them must parse them itself.
     */
    public static class DataBean {
        private String totalAssets;
        private String totalEquity;
        private String totalRevenue;
        private String totalProfit;
        private String master;
        private String netMargin;
        private String payTaxesCapi;
        private String liabilitiesCapi;

        public String getTotalAssets() {
            return totalAssets;
        }

        public String getTotalEquity() {
            return totalEquity;
        }

        public String getTotalRevenue() {
            return totalRevenue;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public String getMaster() {
            return master;
        }

        public String getNetMargin() {
            return netMargin;
        }

        public String getPayTaxesCapi() {
            return payTaxesCapi;
        }

        public String getLiabilitiesCapi() {
            return liabilitiesCapi;
        }
    }
}
