/*
 * Adds footerHeight pixels of bottom offset under each item that isLastItem matches, and zero
 * offset under every other item.
 */
package com.brarerio.android.vgbox.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FootviewDecoration extends RecyclerView.ItemDecoration{

    int footerHeight;
    int itemLimit;
    public FootviewDecoration(int footerHeight) {
        super();
        this.footerHeight = footerHeight;
    }
    public FootviewDecoration(int footerHeight, int itemLimit){
        this.footerHeight=footerHeight;
        this.itemLimit=itemLimit;
    }

    boolean isLastItem(View view, RecyclerView parent){
        int position = parent.getChildAdapterPosition(view);
        int adapterCount = parent.getAdapter().getItemCount();
        // The target is adapterCount - 1 unless itemLimit is positive and greater than position,
        // in which case it is itemLimit - 1. With itemLimit 3 and 10 items, position 2 matches
        // because 3 > 2. Position 9 also matches, since 3 <= 9 makes the target 9, so both items
        // get the footer.
        if(position==((itemLimit<=0||itemLimit<=position)?adapterCount:itemLimit)-1)
            return true;
        else
            return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if(!isLastItem(view, parent))
            outRect.set(0,0,0,0);
        else
            outRect.set(0,0,0,footerHeight);
    }
}
