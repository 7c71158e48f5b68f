/*
 * Carries the basic company details of one annual report, such as name, number, address, phone and
 * staff count.
 */
package com.caldatra.app.bean;

import java.util.List;

/**
 * 年报企业基本信息 of one annual report (queryIcinfoAnnualBasic.do); the screen shows data[0].
 */
public class AnnalBasicBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String companyName;
        private String econNo;
        private String compAddress;
        private String compTel;
        /**
         * The staff count is kept as text, the same as every other field here, so it is shown as
         * sent and never checked as a number.
         */
        private String workNum;

        public String getCompanyName() {
            return companyName;
        }

        public String getEconNo() {
            return econNo;
        }

        public String getCompAddress() {
            return compAddress;
        }

        public String getCompTel() {
            return compTel;
        }

        public String getWorkNum() {
            return workNum;
        }
    }
}
