/*
 * RecyclerView that records where each touch starts. On each move it classifies the gesture as
 * mainly vertical or not, then hands every event to the standard RecyclerView touch handling. The
 * classification is passed to requestDisallowInterceptTouch, and touch events plus nested-scroll
 * starts and dispatches are logged.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class HorizontalRecyclerview extends RecyclerView {

    private static final String TAG="HorizontalRecyclerview";
    public HorizontalRecyclerview(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HorizontalRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public HorizontalRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Down position, kept between events so each move is compared with where the gesture began,
     * not with the previous move.
     */
    int lastX, lastY;
    /**
     * System touch slop in pixels, the smallest move treated as a drag, read in every constructor
     * after super().
     */
    private int mTouchSlop;
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int x,y;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {

            lastX = (int) e.getX();
            lastY = (int) e.getY();
            requestDisallowInterceptTouch(true);
            Log.e("motion_event","down   x==y  "+lastX+" ==== "+lastY);
            } break;
            case MotionEvent.ACTION_MOVE: {
                Log.e("motion_event","move   x==y  "+lastX+" ==== "+lastY);
                y = (int) e.getY();
                x = (int) e.getX();
                // Counts as vertical when the finger moved more than the slop up or down while
                // drifting less than twice the slop sideways; with slop 8, dy 12 and dx 10 is
                // vertical, dx 20 is not.
                if (Math.abs(y - lastY) > mTouchSlop && Math.abs(x - lastX)< (2*mTouchSlop)) {//竖直方向
                    requestDisallowInterceptTouch(false);
                }else{
                    requestDisallowInterceptTouch(true);
                }
                break;
            }
            case MotionEvent.ACTION_UP:{
                Log.e("motion_event","up   x==y  "+lastX+" ==== "+lastY);
            } break;
        }
        // Every action, including those not handled above, still reaches RecyclerView so its own
        // scrolling keeps working.
        return super.onTouchEvent(e);
    }

    private void requestDisallowInterceptTouch(boolean b) {
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        Log.e(TAG, "startNestedScroll: " );
        return super.startNestedScroll(axes, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        Log.e(TAG, "dispatchNestedScroll: " );
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }
}
