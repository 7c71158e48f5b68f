package com.caldatra.app.bean;

import java.util.List;

/**
 * One page of a copyright keyword search: {"code":"0","totalNumber":N,"data":[..]}.
 */
public class CopyRightSearchBean {

    /**
     * This counts every match, while data holds only this page, so the two can differ; for
     * example, 45 matches could come as pages of 20, 20 and 5 rows. It reads 0 if nothing sets it.
     */
    private int totalNumber;
    private List<DataBean> data;

    public int getTotalNumber() {
        return totalNumber;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /** The owning company's id. */
        private String icinfoId;
        private String name;
        private String publishDate;
        private String regDate;
        private String owner;

        public String getId() {
            return id;
        }

        public String getIcinfoId() {
            return icinfoId;
        }

        public String getName() {
            return name;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getOwner() {
            return owner;
        }
    }
}
