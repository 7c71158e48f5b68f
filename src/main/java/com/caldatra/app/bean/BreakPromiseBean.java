/*
 * Three package-private strings with no constructor or accessors, reachable only from code in this
 * package.
 */
package com.caldatra.app.bean;

/**
 * 失信信息
 */
public class BreakPromiseBean {

    String court,date,title;
}
