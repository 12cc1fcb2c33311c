/*
 * View pager that ignores swipes until setCanScoll(true) is called; canScroll starts false.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * View pager that does not follow swipes unless setCanScoll(true) is called.
 */
public class NoScollViewPager extends ViewPager {

    private boolean canScroll = false;

    public NoScollViewPager(Context context) {
        super(context);
    }

    public NoScollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScoll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When canScroll is false, super is never called, so neither touch handling nor
        // interception starts a drag. The event goes to the children or back to the parent.
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
