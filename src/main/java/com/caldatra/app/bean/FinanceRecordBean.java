/*
 * Four public strings set by the constructor in time, money, record, content order; money stays
 * text, with no numeric parsing here.
 */
package com.caldatra.app.bean;

public class FinanceRecordBean {

    public String time,money,record,content;

    public FinanceRecordBean(String time, String money, String record, String content) {
        this.time = time;
        this.money = money;
        this.record = record;
        this.content = content;

    }
}
