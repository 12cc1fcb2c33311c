package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import com.brarerio.android.vgbox.fragment.collections.adapter.SlidingMenuAdapter;

/**
 * List row that slides left to uncover a menu. Its one child is a horizontal layout holding the
 * row's content (made as wide as the row) followed by the menu. Letting go past half the menu's
 * width opens it, otherwise it closes. Inside a RecyclerView whose adapter is a
 * SlidingMenuAdapter, only one row stays open: opening a row closes the one held open before and
 * hands this one to the adapter.
 */
public class SlidingMenu extends HorizontalScrollView {

    private boolean isOpen;
    private int menuWidth;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            if (wrapper.getChildCount() > 0) {
                View content = wrapper.getChildAt(0);
                int width = MeasureSpec.getSize(widthMeasureSpec);
                if (width > 0 && content.getLayoutParams().width != width) {
                    content.getLayoutParams().width = width;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            menuWidth = wrapper.getChildCount() > 1 ? wrapper.getChildAt(1).getMeasuredWidth() : 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                SlidingMenuAdapter adapter = findAdapter();
                if (adapter != null && !isOpen) {
                    adapter.closeOpenMenu();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScrollX() > menuWidth / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public boolean isOpen() {
        return isOpen;
    }

    private void openMenu() {
        smoothScrollTo(menuWidth, 0);
        if (!isOpen) {
            SlidingMenuAdapter adapter = findAdapter();
            if (adapter != null) {
                adapter.closeOpenMenu();
                adapter.holdOpenMenu(this);
            }
        }
        isOpen = true;
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        isOpen = false;
    }

    private SlidingMenuAdapter findAdapter() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        if (parent != null && ((RecyclerView) parent).getAdapter() instanceof SlidingMenuAdapter) {
            return (SlidingMenuAdapter) ((RecyclerView) parent).getAdapter();
        }
        return null;
    }
}
