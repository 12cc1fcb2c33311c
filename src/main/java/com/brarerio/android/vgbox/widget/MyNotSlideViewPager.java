/*
 * View pager whose touch handling is gated by one flag. Swiping is off by default because noScroll
 * starts true.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * View pager whose swiping can be switched off (setNoScroll(true)); pages then change only
 * through setCurrentItem.
 */
public class MyNotSlideViewPager extends ViewPager {

    private boolean noScroll = true;

    public MyNotSlideViewPager(Context context) {
        super(context);
    }

    public MyNotSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll true, the && short-circuits, so the pager never sees the event and returns
        // false. Interception is gated the same way, which leaves touches to its children.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
