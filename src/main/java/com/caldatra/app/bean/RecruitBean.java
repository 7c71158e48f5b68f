/*
 * Models a recruitment result as a total count, a code string and a list of job entries. Each
 * entry is a nested DataBean holding id, job name, address, experience, number and publish date as
 * strings. setData stores the list reference it is given, and getData returns that same reference.
 */
package com.caldatra.app.bean;

import java.util.List;

public class RecruitBean {

    /**
     * This is a primitive int, so it reads 0 until setTotalNumber is called. Nothing here keeps it
     * equal to the size of data.
     */
    private int totalNumber;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    private String code;

    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The class is static nested, so entries can be created without an outer RecruitBean instance.
     */
    public static class DataBean {
        private String jobAddress2;
        private String jobExperience;
        private String jobName;
        private String jobNumber;
        private String jobPublicDate;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJobAddress2() {
            return jobAddress2;
        }

        public void setJobAddress2(String jobAddress2) {
            this.jobAddress2 = jobAddress2;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getJobPublicDate() {
            return jobPublicDate;
        }

        public void setJobPublicDate(String jobPublicDate) {
            this.jobPublicDate = jobPublicDate;
        }

        public String getJobExperience() {
            return jobExperience;
        }

        public void setJobExperience(String jobExperience) {
            this.jobExperience = jobExperience;
        }

        public String getJobNumber() {
            return jobNumber;
        }

        public void setJobNumber(String jobNumber) {
            this.jobNumber = jobNumber;
        }
    }
}
