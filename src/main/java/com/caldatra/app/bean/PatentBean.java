package com.caldatra.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a company's patents: {"code":"0","data":[{"id","name","publicDate"}]}.
 */
public class PatentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because a row travels to PatentDetailActivity as the "patentBean" extra.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String publicDate;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPublicDate() {
            return publicDate;
        }
    }
}
