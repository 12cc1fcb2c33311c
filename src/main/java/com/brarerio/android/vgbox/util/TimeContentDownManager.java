package com.brarerio.android.vgbox.util;

import android.widget.TextView;

/**
 * The countdown on the "get the code" button of the comment and org screens; the same countdown as
 * SendCodeCountDownTimer.
 */
public class TimeContentDownManager extends SendCodeCountDownTimer {

    public TimeContentDownManager(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval, textView);
    }
}
