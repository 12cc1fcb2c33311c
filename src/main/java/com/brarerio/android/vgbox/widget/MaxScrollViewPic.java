package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view under a browsed picture holding its description: it grows with its text up to a
 * third of the screen height and scrolls beyond that.
 */
public class MaxScrollViewPic extends ScrollView {

    public MaxScrollViewPic(Context context) {
        super(context);
    }

    public MaxScrollViewPic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getResources().getDisplayMetrics().heightPixels / 3;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
    }
}
