package com.caldatra.app.bean;

/**
 * The {@code data} object of the rank reply (IcInfoRankParser); no screen reads its fields.
 */
public class IcInfoRankBean {
}
