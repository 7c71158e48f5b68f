package com.caldatra.app.bean;

/**
 * One row of the {@code body.hotCompanyAll} list (HotCompanyAllParser); no screen reads its fields.
 */
public class HotCompanyAllBean {
}
