package com.brarerio.android.vgbox.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Countdown on a "send the code again" text: while it runs the text shows the seconds left and
 * cannot be clicked; at the end it reads "重发短信" again and can be clicked.
 */
public class SendCodeCountDownTimer extends CountDownTimer {

    private WeakReference<TextView> viewRef;

    public SendCodeCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        viewRef = new WeakReference<>(textView);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = viewRef.get();
        if (textView == null) {
            cancel();
            return;
        }
        textView.setClickable(false);
        textView.setTextColor(Color.parseColor("#FF999999"));
        textView.setText(millisUntilFinished / 1000 + "s后重发");
    }

    @Override
    public void onFinish() {
        TextView textView = viewRef.get();
        if (textView == null) {
            return;
        }
        textView.setText("重发短信");
        textView.setTextColor(Color.parseColor("#FF1797CE"));
        textView.setClickable(true);
    }
}
