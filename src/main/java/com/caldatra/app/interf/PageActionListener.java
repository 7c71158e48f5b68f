package com.caldatra.app.interf;

/**
 * Callbacks to start, stop or reset a page; none of them take arguments.
 */
public interface PageActionListener {

    void onStart();
    void onStop();
    void onReset();
}
