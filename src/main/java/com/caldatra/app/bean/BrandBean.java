/*
 * Four strings set positionally by one constructor; since all are String, swapped arguments still
 * compile and land in the wrong fields.
 */
package com.caldatra.app.bean;

public class BrandBean {

    public String company,apply,rigister,applyDate;

    public BrandBean(String company, String apply, String rigister, String applyDate) {
        this.company = company;
        this.apply = apply;
        this.rigister = rigister;
        this.applyDate = applyDate;
    }
}
