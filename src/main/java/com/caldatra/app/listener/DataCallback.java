/*
 * Generic one-method callback that hands a single DATA value to its receiver.
 */
package com.caldatra.app.listener;

public interface DataCallback<DATA> {
    void onData(DATA data);
}
