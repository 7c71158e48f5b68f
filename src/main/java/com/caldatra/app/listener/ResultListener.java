/*
 * Callback that reports an int status together with two strings, one for the full information and
 * one for an error.
 */
package com.caldatra.app.listener;

/**
 * 返回的结果的拆分
 */
public interface ResultListener {
    void onResult(int status, String allInfo, String infoError);
}
