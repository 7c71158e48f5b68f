package com.caldatra.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a company's execution (被执行人) records: {"code":"0","data":[..]}.
 */
public class ZhixingBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One record; it travels whole to the detail screen as "zhixingBean".
     */
    public static class DataBean implements Serializable {
        private String id;
        private String caseCode;
        private String caseCreateTime;
        private String execCourtName;
        private String pname;

        public String getId() {
            return id;
        }

        public String getCaseCode() {
            return caseCode;
        }

        public String getCaseCreateTime() {
            return caseCreateTime;
        }

        public String getExecCourtName() {
            return execCourtName;
        }

        public String getPname() {
            return pname;
        }
    }
}
