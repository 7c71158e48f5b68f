package com.caldatra.app.bean;

/**
 * One judgment document's text: {"code":"0","data":{..}}.
 */
public class JdgDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The document body.
     */
    public static class DataBean {
        private String docContent;

        public String getDocContent() {
            return docContent;
        }
    }
}
