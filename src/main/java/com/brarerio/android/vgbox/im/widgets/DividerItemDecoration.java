/*
 * Draws a divider drawable after each visible child of a RecyclerView and reserves room for it.
 * getItemOffsets leaves the drawable's intrinsic width to the right of each item in horizontal
 * mode, or its intrinsic height below each item otherwise. onDraw paints the drawable into exactly
 * that room. Until setDivider has loaded a drawable, neither method does anything.
 */
package com.brarerio.android.vgbox.im.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A drawable between the items of a list, across a vertical list or down a horizontal one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final int orientation;
    /**
     * Null until setDivider is called, which turns the whole decoration off.
     */
    private Drawable divider;

    /**
     * @param orientation {@link LinearLayoutManager#HORIZONTAL} or {@link LinearLayoutManager#VERTICAL}
     */
    public DividerItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public void setDivider(int drawableId) {
        // The constructor keeps the context for this lookup.
        divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // Any orientation other than HORIZONTAL is treated as vertical.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            // With a drawable 2 px high, every item gets a 2 px bottom offset, the last one
            // included.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int left = child.getRight();
                // Spans the child's height, from its right edge to that edge plus the drawable's
                // width, matching the offset reserved above.
                divider.setBounds(left, child.getTop(), left + divider.getIntrinsicWidth(), child.getBottom());
            } else {
                int top = child.getBottom();
                // Spans the child's width, from its bottom edge down by the drawable's height.
                divider.setBounds(child.getLeft(), top, child.getRight(), top + divider.getIntrinsicHeight());
            }
            divider.draw(c);
        }
    }
}
