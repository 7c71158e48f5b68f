/*
 * Holds one page of tender rows as the reply body lists them, under the key zhaobiao.
 */
package com.caldatra.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of tenders: the "body" of the getTenders reply.
 */
public class BidBean {

    private List<ZhaobiaoBean> zhaobiao;

    public List<ZhaobiaoBean> getZhaobiao() {
        return zhaobiao;
    }

    /**
     * One tender; passed whole to BidDetailActivity.
     */
    public static class ZhaobiaoBean implements Serializable {
        /**
         * The capitalised name must match the reply's key exactly for the row to be filled by
         * field name.
         */
        private String ZBID;
        private String agentOrg;
        private String category;
        private String type;
        private String openTime;
        private String region;
        private String procurement;
        private String docID;

        public String getZBID() {
            return ZBID;
        }

        public String getAgentOrg() {
            return agentOrg;
        }

        public String getCategory() {
            return category;
        }

        public String getType() {
            return type;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getRegion() {
            return region;
        }

        public String getProcurement() {
            return procurement;
        }

        public String getDocID() {
            return docID;
        }
    }
}
