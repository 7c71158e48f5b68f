/*
 * Holds a page of judgment document rows for a company, each with its case name, type, number and
 * judgment date.
 */
package com.caldatra.app.bean;

import java.util.List;

/**
 * A page of a company's judgment documents: {"code":"0","data":[..]}.
 */
public class JdgmentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One document; its id opens the document text.
     */
    public static class DataBean {
        private String id;
        private String caseName;
        private String caseType;
        private String caseNumber;
        private String judgeDate;

        public String getId() {
            return id;
        }

        public String getCaseName() {
            return caseName;
        }

        public String getCaseType() {
            return caseType;
        }

        public String getCaseNumber() {
            return caseNumber;
        }

        public String getJudgeDate() {
            return judgeDate;
        }
    }
}
