package com.caldatra.app.bean;

import java.util.List;

/**
 * One page of a company search: the total number of matches and this page's rows.
 */
public class IcinfoVague {

    private int totalNumber;
    private List<DataBean> data;

    public int getTotalNumber() {
        return totalNumber;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One matching company; id is its uuid, registCapi the capital in 万 as text ("500.0000").
     */
    public static class DataBean {
        private String id;
        private String econName;
        private String operName;
        private String registCapi;
        private String startDate;
        private String registerStatus;

        public String getId() {
            return id;
        }

        public String getEconName() {
            return econName;
        }

        public String getOperName() {
            return operName;
        }

        public String getRegistCapi() {
            return registCapi;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getRegisterStatus() {
            return registerStatus;
        }
    }
}
