/*
 * The view's own scrollY is the header offset, and scrollTo limits it to between 0 and the first
 * child's measured height. onInterceptTouchEvent uses the direction of each move to decide whether
 * this view takes the gesture, and onTouchEvent then scrolls by the finger delta. The list is
 * reached through the container given to setCurrentScrollableContainer, which has to point at the
 * page on screen for listAtTop to answer correctly.
 */
package com.brarerio.android.vgbox.widget.home_recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout of a header and a list page: dragging up first scrolls the header away; once it
 * is gone, or while the list is not at its top, the touch goes to the list of the current
 * scrollable container.
 */
public class HeaderScrollView extends LinearLayout {

    private HeaderScrollHelper.ScrollableContainer container;
    private float lastY;

    public HeaderScrollView(Context context) {
        this(context, null);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        this.container = container;
    }

    private int headerHeight() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    private boolean listAtTop() {
        View list = container == null ? null : container.getScrollableView();
        // With no container or list, the list counts as at its top, so a downward drag can reveal
        // the header whenever it is scrolled away.
        return list == null || !list.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - lastY;
            // Take the gesture when moving up while part of the header still shows, or when moving
            // down while the header is partly hidden and the list cannot scroll further up.
            if ((dy < 0 && getScrollY() < headerHeight()) || (dy > 0 && getScrollY() > 0 && listAtTop())) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - lastY;
            // lastY advances on every move, so scrollBy gets the step rather than the total drag:
            // a 12 px downward step scrolls by -12.
            lastY = event.getY();
            scrollBy(0, (int) -dy);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy also lands here, so no scroll can go past 0 or the header height.
        super.scrollTo(x, Math.max(0, Math.min(headerHeight(), y)));
    }
}
