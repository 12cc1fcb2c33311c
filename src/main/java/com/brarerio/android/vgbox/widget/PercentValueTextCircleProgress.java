package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Progress ring whose value is itself a percentage (0-100, decimals allowed), written in its
 * middle with up to one decimal.
 */
public class PercentValueTextCircleProgress extends CircleProgress {

    public PercentValueTextCircleProgress(Context context) {
        super(context);
    }

    public PercentValueTextCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(int maxValue) {
        super.setMaxValue(maxValue);
    }

    public void setValue(double value) {
        super.setValue((float) value);
    }

    @Override
    protected String centerText() {
        float rounded = Math.round(value * 10) / 10f;
        return (rounded == (int) rounded ? String.valueOf((int) rounded) : String.valueOf(rounded)) + "%";
    }
}
