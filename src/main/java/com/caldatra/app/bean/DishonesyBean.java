package com.caldatra.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a company's dishonesty records: {"code":"0","data":[..]}.
 */
public class DishonesyBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One record; it travels whole to the detail screen as "dishonesyBean".
     */
    public static class DataBean implements Serializable {
        private String id;
        private String iname;
        private String courtName;
        private String publishDate;

        public String getId() {
            return id;
        }

        public String getIname() {
            return iname;
        }

        public String getCourtName() {
            return courtName;
        }

        public String getPublishDate() {
            return publishDate;
        }
    }
}
