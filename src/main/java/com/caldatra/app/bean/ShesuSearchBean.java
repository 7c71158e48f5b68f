package com.caldatra.app.bean;

import java.util.List;

/**
 * One page of a judgment keyword search: {"code":"0","totalNumber":N,"data":[..]}.
 */
public class ShesuSearchBean {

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
