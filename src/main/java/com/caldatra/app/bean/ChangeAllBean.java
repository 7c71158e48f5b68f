/*
 * Holds one page of change records, each pairing the changed item with its value before and after
 * and the date of the change.
 */
package com.caldatra.app.bean;

import java.util.List;

/**
 * 变更记录：one page of a company's change records (queryIcinfoChange.do, mapped whole).
 */
public class ChangeAllBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String changeItem;
        private String changeBefore;
        private String changeAfter;
        private String changeDate;

        public String getChangeItem() {
            return changeItem;
        }

        public String getChangeBefore() {
            return changeBefore;
        }

        public String getChangeAfter() {
            return changeAfter;
        }

        public String getChangeDate() {
            return changeDate;
        }
    }
}
