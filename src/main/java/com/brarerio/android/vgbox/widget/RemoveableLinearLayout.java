package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Floating button that the finger can drag up and down between the bounds given by setMax; a
 * touch that does not move counts as a click.
 */
public class RemoveableLinearLayout extends LinearLayout {

    private onClickListener clickListener;
    private int minY;
    private int maxY = Integer.MAX_VALUE;
    private float downRawY;
    private float startTranslation;
    private boolean dragged;

    public RemoveableLinearLayout(Context context) {
        super(context);
    }

    public RemoveableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickListener(onClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * @param min top bound of the view's travel in its parent, in pixels
     * @param max bottom bound (the parent's height)
     */
    public void setMax(int min, int max) {
        this.minY = min;
        this.maxY = max;
    }

    /** Children take a tap; the touch becomes this view's once the finger moves past the touch slop. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawY = ev.getRawY();
            startTranslation = getTranslationY();
            dragged = false;
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getRawY() - downRawY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = event.getRawY();
                startTranslation = getTranslationY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downRawY;
                if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragged = true;
                }
                if (dragged) {
                    float top = getTop() + startTranslation + dy;
                    top = Math.max(minY, Math.min(maxY - getHeight(), top));
                    setTranslationY(top - getTop());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && clickListener != null) {
                    clickListener.onClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface onClickListener {
        void onClick();
    }
}
