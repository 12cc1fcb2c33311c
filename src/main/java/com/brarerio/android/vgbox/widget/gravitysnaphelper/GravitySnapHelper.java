/*
 * Two LinearSnapHelper hooks are overridden. findSnapView picks the item nearest the chosen edge,
 * and calculateDistanceToFinalSnap returns the scroll that brings that item's edge to the list's
 * padded edge. Only horizontal scrolling is handled: a vertical manager gets a zero distance here,
 * and findSnapView hands anything other than a horizontal LinearLayoutManager to the parent class.
 */
package com.brarerio.android.vgbox.widget.gravitysnaphelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Snap helper that lines the snapped item up with the start (Gravity.START) or the end of a
 * horizontal list instead of its centre; with snapLastItem the last item may snap too.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;
    private final boolean snapLastItem;
    /**
     * Created from the first layout manager passed in and reused on every later call.
     */
    private OrientationHelper helper;

    public GravitySnapHelper(int gravity, boolean snapLastItem) {
        this.gravity = gravity;
        this.snapLastItem = snapLastItem;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager lm) {
        if (helper == null) {
            helper = OrientationHelper.createHorizontalHelper(lm);
        }
        return helper;
    }

    private boolean isStart() {
        return gravity == Gravity.START || gravity == Gravity.LEFT;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View targetView) {
        int[] out = new int[2];
        if (lm.canScrollHorizontally()) {
            OrientationHelper h = helper(lm);
            // For START, an item whose start edge lies 40 px past the padded start gives +40, a 40
            // px scroll forward; for END the item's end edge is matched to the padded end.
            out[0] = isStart() ? h.getDecoratedStart(targetView) - h.getStartAfterPadding()
                    : h.getDecoratedEnd(targetView) - h.getEndAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (!(lm instanceof LinearLayoutManager) || !lm.canScrollHorizontally()) {
            return super.findSnapView(lm);
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        OrientationHelper h = helper(lm);
        int first = isStart() ? llm.findFirstVisibleItemPosition() : llm.findLastVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // Once the list is scrolled fully to its far edge, snapping is skipped unless snapLastItem
        // is set, so the last items can rest short of the snap edge.
        boolean atEnd = isStart() ? llm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1
                : llm.findFirstCompletelyVisibleItemPosition() == 0;
        if (atEnd && !snapLastItem) {
            return null;
        }
        View child = lm.findViewByPosition(first);
        if (child == null) {
            return null;
        }
        // Share of the edge item still on screen: with START, an item 200 px wide ending at 120 px
        // is 0.6 visible and is kept; ending at 80 px it is 0.4, and the next item is returned
        // instead, or null if it is not laid out.
        float visible = isStart() ? (float) h.getDecoratedEnd(child) / h.getDecoratedMeasurement(child)
                : (float) (h.getTotalSpace() - h.getDecoratedStart(child)) / h.getDecoratedMeasurement(child);
        if (visible > 0.5f) {
            return child;
        }
        return lm.findViewByPosition(isStart() ? first + 1 : first - 1);
    }
}
