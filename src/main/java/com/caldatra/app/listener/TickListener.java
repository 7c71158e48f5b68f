/*
 * Callback for a timed process: onTick receives a long time value, and onFinish signals the end.
 */
package com.caldatra.app.listener;

public interface TickListener {
    void onTick(long time);
    void onFinish();
}
