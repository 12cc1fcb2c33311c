/*
 * RecyclerView decoration that adds a top offset of headerHeight to items in the first row and no
 * offset to the rest. The first row is the first spanCount positions for a
 * StaggeredGridLayoutManager and position 0 for any other layout manager.
 */
package com.brarerio.android.vgbox.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class HeadviewDecoration extends RecyclerView.ItemDecoration {

    int headerHeight;

    public HeadviewDecoration(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
            //前spanCount个item都在第一行，所以不能只用0来判断
            if (itemPosition < layoutManager.getSpanCount()) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }


        } else {
            // For any other layout manager only position 0 gets the top offset.
            if (itemPosition == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }


}
