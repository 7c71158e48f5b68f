/*
 * Carries the website entries listed in one annual report, each with a type, a name and a URL.
 */
package com.caldatra.app.bean;

import java.util.List;

/**
 * 年报网站信息 of one annual report (queryIcinfoAnnualWeb.do); the screen shows data[0].
 */
public class AnnualWebBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String webType;
        private String webName;
        private String webUrl;

        public String getWebType() {
            return webType;
        }

        public String getWebName() {
            return webName;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
