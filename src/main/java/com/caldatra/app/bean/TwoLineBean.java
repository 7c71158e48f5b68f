package com.caldatra.app.bean;

/**
 * A row of a two-line list (EmployeeAdapter.refresh takes a list of them); no member is read.
 */
public class TwoLineBean {
}
