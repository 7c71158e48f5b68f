/*
 * Stand-in for the HTTP helper's error type: a reply code and its message.
 */
package com.lzy.okhttputils.https;

public class TaskException extends Exception {

    private final String code;

    public TaskException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
