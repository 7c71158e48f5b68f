/*
 * Five public strings set positionally by the constructor; since all share the type String, the
 * compiler cannot catch arguments passed in the wrong order.
 */
package com.caldatra.app.bean;

public class InvestRelationBean {
    public String company, name, finance, state, birth;

    public InvestRelationBean(String company, String name, String finance, String state, String birth) {

        this.company = company;
        this.name = name;
        this.finance = finance;
        this.state = state;
        this.birth = birth;
    }
}
