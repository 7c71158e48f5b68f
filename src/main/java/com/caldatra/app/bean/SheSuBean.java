package com.caldatra.app.bean;

/**
 * The {@code body} object of a litigation reply (SheSuParser); no screen reads its fields.
 */
public class SheSuBean {
}
