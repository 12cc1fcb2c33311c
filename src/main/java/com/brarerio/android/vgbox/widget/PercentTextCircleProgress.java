/*
 * Shows the ring's value as a whole-number percentage of maxValue in its centre.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Progress ring with the percentage (value of maxValue, rounded) written in its middle.
 */
public class PercentTextCircleProgress extends CircleProgress {

    public PercentTextCircleProgress(Context context) {
        super(context);
    }

    public PercentTextCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(int maxValue) {
        super.setMaxValue(maxValue);
    }

    public void setValue(int value) {
        super.setValue(value);
    }

    @Override
    protected String centerText() {
        // A max of zero or less shows 0% instead of dividing by it; for example, value 30 of max
        // 120 gives 25%.
        return (maxValue <= 0 ? 0 : Math.round(value * 100 / maxValue)) + "%";
    }
}
