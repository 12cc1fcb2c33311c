/*
 * Turns AppBarLayout scroll offsets into three states and calls onStateChanged only when the state
 * differs from the previous one. An offset of 0 means expanded, an offset whose absolute value
 * reaches the total scroll range means collapsed, and anything between means idle.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout状态切换接口
 *
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting at IDLE means a first offset in the middle range triggers no callback, while 0 or
     * full range does.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Example with a total scroll range of 300: offset 0 gives EXPANDED, -150 gives IDLE, -300
        // gives COLLAPSED.
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
