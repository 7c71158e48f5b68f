package com.caldatra.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a company's work copyrights:
 * {"code":"0","data":[{"name","category","regDate","owner","publishDate"}]}.
 */
public class WorkRightBean {

    /**
     * Stays null if the reply lacks a data member, so a reader should check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because a row travels to CopyRightDetailActivity as "workCopyrightBean".
     */
    public static class DataBean implements Serializable {
        private String name;
        private String owner;
        private String category;
        private String regNo;
        private String regDate;
        private String publishDate;

        public String getName() {
            return name;
        }

        public String getOwner() {
            return owner;
        }

        public String getCategory() {
            return category;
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
