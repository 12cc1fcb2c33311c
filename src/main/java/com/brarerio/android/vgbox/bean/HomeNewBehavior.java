/*
 * Extends the app bar's CoordinatorLayout behavior to track whether a nested fling is in progress
 * and to forward scroll and stop events to one optional listener. A nested fling sets isFlinging,
 * and the next non-touch pre-scroll clears it. While the flag is set, onStopNestedScroll skips the
 * base stop handling, so a stop arriving between fling and first fling step is not passed to
 * super. Nested scroll steps are first handled by the base class and then reported to the listener
 * with the same four distances.
 */
package com.brarerio.android.vgbox.bean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class HomeNewBehavior extends AppBarLayout.Behavior {

    private static final String TAG = "HomeNewBehavior";

    private ScrollChangeListener scrollChangeListener;

    /**
     * Starts false. Only onNestedFling sets it, and only a non-touch onNestedPreScroll clears it.
     */
    private boolean isFlinging;//手指全部抬起，惯性滚动

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // super is not called here. The behavior only records the fling and returns false, which
        // reports the fling as not consumed.
        isFlinging = true;
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // TYPE_NON_TOUCH marks scroll steps driven by a fling rather than a finger. The first such
        // step ends the window in which stops skip super, so the stop that closes the fling itself
        // does reach the base class.
        if (type == ViewCompat.TYPE_NON_TOUCH){
            isFlinging = false;
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Runs after super, so the listener hears about a step only once the base behavior has
        // handled it. It gets the same consumed and unconsumed distances the behavior received.
        if (scrollChangeListener!=null){
            scrollChangeListener.onScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {

        // The listener is told of every stop, touch or non-touch, including those whose base
        // handling is skipped below. This call alone therefore does not show whether super ran.
        if (scrollChangeListener!=null){
            scrollChangeListener.onStop();
        }

        //惯性滑动时，列表竖直方向滑动处理
        if (!isFlinging){
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    public ScrollChangeListener getScrollChangeListener() {
        return scrollChangeListener;
    }

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    /**
     * CoordinatorLayout uses this (Context, AttributeSet) constructor when the behavior is named
     * in a layout_behavior attribute in XML. The no-argument one is for creating it in code.
     */
    public HomeNewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewBehavior(){}

    public interface ScrollChangeListener{

        /**
         * 惯性滑动
         */
        void onFling();

        /**
         * 手指滚动
         * @param dxConsumed 父布局消耗的水平方向的距离
         * @param dyConsumed 父布局消耗的竖直方向的距离
         * @param dxUnconsumed 父布局未消耗的水平方向的距离
         * @param dyUnconsumed 父布局未消耗的竖直方向的距离
         */
        void onScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);


        /**
         * 手指全部起来
         */
        void onStop();
    }
}
