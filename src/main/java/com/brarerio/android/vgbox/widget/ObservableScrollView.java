/*
 * Scroll view that forwards every scroll change to a listener, classifies the position as top,
 * bottom or middle, and detects when scrolling stops. When the finger lifts, it starts a runnable
 * that polls every 50ms and compares scrollY with the previous sample. It reports onScrollFinish
 * once two samples match, so a fling is followed to its end.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll view that tells a listener each scroll step, whether it is at the top, in the middle or
 * at the bottom, and where it came to rest once the finger is lifted and the fling has ended.
 */
public class ObservableScrollView extends ScrollView {

    private static final int CHECK_DELAY = 50;

    private ScrollViewListener scrollViewListener;
    /**
     * Last scrollY sampled for the polling runnable; -1 until a touch first ends.
     */
    private int lastCheckedY = -1;

    private final Runnable finishCheck = new Runnable() {
        @Override
        public void run() {
            // Example: lift at 300 and fling to 420. The first check sees 420, stores it and posts
            // again; the second check sees 420 again and reports the finish at 420.
            if (lastCheckedY == getScrollY()) {
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollFinish(ObservableScrollView.this, getScrollX(), getScrollY());
                }
            } else {
                lastCheckedY = getScrollY();
                postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener == null) {
            return;
        }
        scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // Bottom means the visible window reaches the child's end; for example, with a 2000px
        // child and an 800px view, y of 1200 gives 2000.
        if (y <= 0) {
            scrollViewListener.onScrolledToTop();
        } else if (child != null && y + getHeight() >= child.getMeasuredHeight()) {
            scrollViewListener.onScrolledToBottom();
        } else {
            scrollViewListener.onScrolledToMiddle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastCheckedY = getScrollY();
            // Removing any pending check first keeps only one polling chain alive if the finger
            // lifts again before the last chain ends.
            removeCallbacks(finishCheck);
            postDelayed(finishCheck, CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollFinish(ObservableScrollView scrollView, int x, int y);

        void onScrolledToTop();

        void onScrolledToBottom();

        void onScrolledToMiddle();
    }
}
