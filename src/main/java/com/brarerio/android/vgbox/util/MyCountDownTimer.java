/*
 * Counts down on a TextView used as a "get verification code" button. start disables the view,
 * sets the counting background, fixes an absolute stop time on the elapsedRealtime clock and posts
 * the first message. The handler then re-posts itself once per interval and calls onTick with the
 * time left. When less than one interval remains, it calls onFinish, which restores the text, the
 * finish background and clickability. start, cancel and the handler's work all lock on the timer
 * object, so mCancelled and mStopTimeInFuture are read and written under one lock.
 */
package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class MyCountDownTimer {
    private String TAG = "MyCountDownTimer";
    private TextView mTextView;
    private int mCountBg, mFinishBg;
    private final long mMillisInFuture;
    private long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;

    private MyHandler mHandler;
    Activity activity;
    WeakReference<Activity> activityRef;
    private static final int MSG = 1;

    static class MyHandler extends Handler {

        WeakReference<Activity> activityRef;

        MyHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity mainActivity = activityRef.get();
            if (mainActivity == null) {

            }
        }


    }


    public MyCountDownTimer(long millisInFuture, long countDownInterval, Activity activity, TextView textView, int countBg, int finishBg) {
        activityRef = new WeakReference<Activity>(activity);

        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
        mTextView = textView;
        mCountBg = countBg;
        mFinishBg = finishBg;
        // Ticks stop without calling onFinish once the referenced activity is gone, finishing or destroyed.
        mHandler = new MyHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                // This reads the timer's own weak reference, not the copy held by MyHandler.
                Activity mainActivity = MyCountDownTimer.this.activityRef.get();
                if (mainActivity == null || mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                    return;
                }
                synchronized (MyCountDownTimer.this) {
                    if (mCancelled) {
                        return;
                    }
                    // The time left is measured against the fixed stop time, so delays in message
                    // delivery do not build up across ticks.
                    final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                    // With 60000 ms and a 1000 ms interval, the ticks show 60s down to 1s. The
                    // next message finds under 1000 ms left and finishes.
                    if (millisLeft < mCountdownInterval) {
                        onFinish();
                    } else {
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);
                        // The delay subtracts the time onTick took, so ticks stay on the interval
                        // grid.
                        long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                        // If onTick overran, the delay skips ahead to the next whole interval.
                        // With a 1000 ms interval and a 2500 ms onTick, -1500 becomes -500 and
                        // then 500.
                        while (delay < 0) {
                            delay += mCountdownInterval;
                        }
                        sendMessageDelayed(obtainMessage(MSG), delay);
                    }
                }
            }
        };
    }

    private void onFinish() {
        mTextView.setBackgroundResource(mFinishBg);
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
    }

    private void onTick(long millisUntilFinished) {
        if (mTextView == null)
            return;
        // Integer division truncates, so 59999 ms shows as 59s.
        mTextView.setText((millisUntilFinished / 1000) + "s后可重新获取");
    }

    /**
     * Cancelling stops later ticks but does not call onFinish, so the view keeps its counting text
     * and stays unclickable.
     */
    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public final synchronized MyCountDownTimer start() {
        mCancelled = false;
        // A non-positive duration finishes at once without ever disabling the view.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // The first message is sent with no delay, so the first tick shows the full duration.
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        mTextView.setClickable(false);
        mTextView.setBackgroundResource(mCountBg);
        return this;
    }

    public interface onCountCallBack {
        void onTick(long mils);
        void onFinish();
    }
}
