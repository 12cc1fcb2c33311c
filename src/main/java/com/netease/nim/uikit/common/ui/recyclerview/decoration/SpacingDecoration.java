/*
 * Sets each item's offsets from its adapter position and, without includeEdge, also from the
 * grid's span count.
 */
package com.netease.nim.uikit.common.ui.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spaces between the items of a list: hSpacing between items side by side, vSpacing between
 * rows; with includeEdge the same spaces also go around the outer edges.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int hSpacing;
    private final int vSpacing;
    private final boolean includeEdge;

    public SpacingDecoration(int hSpacing, int vSpacing, boolean includeEdge) {
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position, so its offsets stay as they were given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Each item gets hSpacing on both sides and vSpacing below, and only position 0 also gets
        // vSpacing above.
        if (includeEdge) {
            outRect.left = hSpacing;
            outRect.right = hSpacing;
            outRect.bottom = vSpacing;
            if (position == 0) {
                outRect.top = vSpacing;
            }
        } else {
            // Any layout manager other than GridLayoutManager is treated as a single column.
            int spanCount = 1;
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            }
            int column = position % spanCount;
            // Splits hSpacing so every column takes the same total width. With 3 spans and
            // hSpacing 30, columns 0, 1 and 2 get left/right 0/20, 10/10 and 20/0, so each gap
            // between neighbours is 30.
            outRect.left = column * hSpacing / spanCount;
            outRect.right = hSpacing - (column + 1) * hSpacing / spanCount;
            // Items in the first row get no top space; later rows get vSpacing above.
            if (position >= spanCount) {
                outRect.top = vSpacing;
            }
        }
    }
}
