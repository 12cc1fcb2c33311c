package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout of a top view, a navigation bar and content: dragging up first slides the top
 * view away until the bar sticks at the top, dragging down brings it back. The listener hears the
 * offset (0 = top fully shown, 1 = fully hidden) and whether the drag has finished.
 */
public class StickyNavLayout extends LinearLayout {

    private IisTopListener topListener;
    private float lastY;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setToptListener(IisTopListener listener) {
        this.topListener = listener;
    }

    private int topHeight() {
        View top = getChildCount() > 0 ? getChildAt(0) : null;
        return top == null ? 0 : top.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 2) {
            View nav = getChildAt(1);
            View content = getChildAt(2);
            int h = MeasureSpec.getSize(heightMeasureSpec) - nav.getMeasuredHeight();
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), topHeight() + nav.getMeasuredHeight() + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - lastY;
            boolean hidden = getScrollY() >= topHeight();
            if ((dy < 0 && !hidden) || (dy > 0 && getScrollY() > 0 && (!hidden || !contentCanScrollUp()))) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean contentCanScrollUp() {
        return getChildCount() > 2 && getChildAt(2).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                scrollBy(0, (int) -dy);
                notifyTop(false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                notifyTop(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(topHeight(), y)));
    }

    private void notifyTop(boolean finished) {
        if (topListener != null) {
            int h = topHeight();
            topListener.getTopY(h == 0 ? 0 : (float) getScrollY() / h, finished);
        }
    }

    public interface IisTopListener {
        void getTopY(float offset, boolean isFinished);
    }
}
