/*
 * Gives one page of a patent keyword search: the total hit count across all pages, and this page's
 * rows. Each row has an id, name, publication number and date, registration number and type, all
 * as text.
 */
package com.caldatra.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a patent keyword search: {"code":"0","totalNumber":N,"data":[..]}.
 */
public class ZhuanLiBean {

    /**
     * Counts matches over the whole search, so it can exceed the size of data; it stays 0 when the
     * reply lacks it.
     */
    private int totalNumber;
    private List<DataBean> data;

    public int getTotalNumber() {
        return totalNumber;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because a row travels to PatentDetailActivity as the "zhuanliBean" extra.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String publicNo;
        private String publicDate;
        private String regNo;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPublicNo() {
            return publicNo;
        }

        public String getPublicDate() {
            return publicDate;
        }

        public String getRegNo() {
            return regNo;
        }

        public String getType() {
            return type;
        }
    }
}
