package com.caldatra.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a company's software copyrights:
 * {"code":"0","data":[{"name","regDate","owner","publishDate"}]}.
 */
public class ComputerRightBean {

    /**
     * Null until filled; CommonUtils.isListEmpty treats null and an empty list alike.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because a row travels to CopyRightDetailActivity as
     * "computerCopyrightListBean".
     */
    public static class DataBean implements Serializable {
        private String name;
        private String owner;
        private String regNo;
        /**
         * Dates stay text exactly as received, with no parsing or format check.
         */
        private String regDate;
        private String publishDate;

        public String getName() {
            return name;
        }

        public String getOwner() {
            return owner;
        }

        public String getRegNo() {
            return regNo;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getPublishDate() {
            return publishDate;
        }
    }
}
