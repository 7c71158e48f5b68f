package com.caldatra.app.bean;

/**
 * The reply to a follow, unfollow or comment: only its code is checked (by the parser), so no
 * field of it is read.
 */
public class AttentionBean {
}
