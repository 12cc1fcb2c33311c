/*
 * Makes a horizontal RecyclerView page one card at a time with a PagerSnapHelper, and scales each
 * visible card's height by its distance from the list's centre: full size in the middle, down to
 * 0.9 at one card width away or more. The scroll listener rescales on every scroll step and, once
 * scrolling stops, records the adapter position of the snapped card. attachToRecyclerView also
 * posts a task that, after layout, scrolls to the stored position and scales for the first time. A
 * position given through setCurrentItemPos before that task runs is therefore where the list
 * opens.
 */
package com.brarerio.android.vgbox.activity.growthrecord.cardview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Turns a horizontal RecyclerView of cards into a pager: each fling settles on one card, the card
 * in the middle is shown full size and its neighbours a little smaller. currentItemPos follows the
 * card that is settled on.
 */
public class CardScaleHelper {

    /**
     * Height factor of a card that is one card width or more off centre.
     */
    private static final float SCALE = 0.9f;

    private RecyclerView mRecyclerView;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private int mCurrentItemPos;

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // If no snap view is found, the stored position is left unchanged.
                    View snapView = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (snapView != null) {
                        mCurrentItemPos = recyclerView.getLayoutManager().getPosition(snapView);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scaleChildren();
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(mCurrentItemPos, 0);
                }
                scaleChildren();
            }
        });
    }

    private void scaleChildren() {
        // Before layout the width is 0, so nothing is scaled until the list has been measured.
        if (mRecyclerView == null || mRecyclerView.getWidth() == 0) {
            return;
        }
        float center = mRecyclerView.getWidth() / 2f;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Distance from centre in card widths, capped at 1. In a list 1000 px wide with 800 px
            // cards, a card centred at 500 gets scale 1, one centred at 300 gets 200/800 = 0.25
            // and scale 0.975, and one at 1300 is capped to scale 0.9. Math.max keeps a zero-width
            // child from dividing by zero.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / Math.max(1, child.getWidth()));
            float scale = 1f - (1f - SCALE) * fraction;
            // Only the height is scaled; the width stays as laid out.
            child.setScaleY(scale);
        }
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.mCurrentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return mCurrentItemPos;
    }
}
