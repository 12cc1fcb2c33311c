/*
 * Countdown for a "get verification code" button. startCountDown disables the button and records
 * the absolute finish time in preferences before starting the timer. Each onTick shows the whole
 * seconds left. onFinish restores the button text and clickability and enables it only when the
 * code input has text. The button is held weakly, and a callback that finds it gone cancels the
 * timer.
 */
package com.brarerio.android.vgbox.util;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

import java.lang.ref.WeakReference;

/**
 * android 倒计时
 */
public class CountDownTimerUtils extends CountDownTimer {
    WeakReference<TextView> viewRef;
    private long mMillisInFuture;
    private EditText etInput;
    int disabledBackground;
    int enabledBackground;
    /**
     * @param etCode            输入框
     * @param textView          该控件
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时间
     */
    public CountDownTimerUtils(EditText etCode,TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mMillisInFuture = millisInFuture;
        viewRef = new WeakReference<>(textView);
        disabledBackground = R.drawable.bg_004_angle_2;
        enabledBackground = R.drawable.bg_003_angle_2;
        etInput = etCode;

    }

    @Override
    public void onFinish() {
        cancel();
        if(viewRef.get() == null){
            return;
        }
        viewRef.get().setText("获取验证码");
        viewRef.get().setClickable(true);
        if(etInput != null && etInput.getText().toString().length() > 0){
            viewRef.get().setBackgroundResource(enabledBackground);
        }else{
            viewRef.get().setBackgroundResource(disabledBackground);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(viewRef.get() == null){
            cancel();
            return;
        }
        viewRef.get().setClickable(false);
        // Integer division drops the fraction: 59500 ms remaining shows as "59s".
        viewRef.get().setText(millisUntilFinished / 1000 + "s后可重新获取");
        viewRef.get().setBackgroundResource(disabledBackground);
    }

    /**
     * 开启倒计时
     */
    public void startCountDown(){
        if(viewRef.get() == null){
            cancel();
            return;
        }
        viewRef.get().setClickable(false);
        viewRef.get().setBackgroundResource(disabledBackground);
        // Stores now plus the total duration, so the end time can be compared against the clock
        // later.
        PreferenceUtil.put("finishTimeRegistMain", mMillisInFuture+System.currentTimeMillis());
        start();
    }
}
