/*
 * Wraps an Android CountDownTimer that start builds afresh each time, passing each tick on to a
 * callback as whole seconds and then the end. Only one timer runs at a time, since start cancels
 * the previous one first.
 */
package com.brarerio.android.vgbox.util;

import android.os.CountDownTimer;

/**
 * Countdown for the skip button of the launch screens: reports the whole seconds left on each tick
 * and the end through a callback.
 */
public class SkipCountDownTimer {

    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private CountDownTimer mTimer;

    public interface coundownCallBack {
        void onTick(int secondsUntilFinished);

        void onFinish();
    }

    public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
    }

    public void start(final coundownCallBack callBack) {
        // Stops a timer that is still running, so a second start does not leave two counting.
        cancel();
        mTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callBack != null) {
                    // Whole seconds, rounded down: 2999 ms left reports 2.
                    callBack.onTick((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        };
        mTimer.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
