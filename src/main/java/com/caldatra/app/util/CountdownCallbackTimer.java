/*
 * Forwards Android CountDownTimer tick and finish callbacks to an optional TickListener; with no
 * listener set, the timer still runs but its callbacks do nothing.
 */
package com.caldatra.app.util;

import android.os.CountDownTimer;

import com.caldatra.app.listener.TickListener;

//CountDownTimer就是用来做倒计时的一个类
public class CountdownCallbackTimer extends CountDownTimer {

    /**
     * May stay null; it is read at each callback, so setting it mid-countdown takes effect at the
     * next tick.
     */
    private TickListener listener;

    public CountdownCallbackTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        if (listener != null) {
            listener.onTick(millisUntilFinished);
        }
    }
}
