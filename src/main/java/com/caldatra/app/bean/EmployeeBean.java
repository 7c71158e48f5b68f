/*
 * Six public strings set positionally by one constructor; every parameter is a String, so swapping
 * two arguments compiles and stores data in the wrong field.
 */
package com.caldatra.app.bean;

public class EmployeeBean {

    public String dataTv , timeTv, salaryTv, locationTv, educationTv, laiyuanTv;

    public EmployeeBean(String dataTv, String timeTv, String salaryTv, String locationTv, String educationTv, String laiyuanTv) {
        this.dataTv = dataTv;
        this.timeTv = timeTv;
        this.salaryTv = salaryTv;
        this.locationTv = locationTv;
        this.educationTv = educationTv;
        this. laiyuanTv = laiyuanTv;
    }
}
