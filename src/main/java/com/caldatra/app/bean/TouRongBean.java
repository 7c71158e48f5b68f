/*
 * Gives one page of a company's financing rounds as a list of rows, each with a date, an amount
 * and a stage.
 */
package com.caldatra.app.bean;

import java.util.List;

/**
 * One page of a company's financing rounds.
 */
public class TouRongBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String financeDate;
        /**
         * The amount is text, so any unit or formatting stays as given.
         */
        private String amount;
        private String stage;

        public String getFinanceDate() {
            return financeDate;
        }

        public String getAmount() {
            return amount;
        }

        public String getStage() {
            return stage;
        }
    }
}
