package com.caldatra.app.bean;

import java.util.List;

/**
 * 主要人员：one page of a company's key staff (queryIcinfoEmp.do, mapped whole).
 */
public class EmployeeAllBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String job;

        public String getName() {
            return name;
        }

        public String getJob() {
            return job;
        }
    }
}
