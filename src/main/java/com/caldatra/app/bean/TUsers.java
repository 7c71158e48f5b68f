package com.caldatra.app.bean;

/**
 * One row of the trademark screen's browse history.
 */
public class TUsers {

    private String username;

    public String getUsername() {
        return username;
    }
}
