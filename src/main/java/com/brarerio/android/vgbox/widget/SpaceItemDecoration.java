/*
 * Adds the space as item offsets, to the right of each item when the layout manager scrolls
 * horizontally and below it otherwise, skipping the item at the adapter's last position.
 */
package com.brarerio.android.vgbox.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space (pixels) after every item but the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, no item counts as last, so every item gets the space; with 5 items,
        // position 4 gets none.
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // With no layout manager the space goes below.
        boolean horizontal = lm != null && lm.canScrollHorizontally();
        if (!last) {
            if (horizontal) {
                outRect.right = space;
            } else {
                outRect.bottom = space;
            }
        }
    }
}
