/*
 * RecyclerView decoration for a GridLayoutManager grid that puts a gap of spacing between cells
 * and an outer margin of edge around the grid. getItemOffsets derives the cell's column and row
 * from its adapter position, then splits the cross-axis inset so every cell gets the same total
 * share. Vertical grids split left/right and put spacing below each row. Horizontal grids apply
 * the same math with top/bottom and right.
 */
package com.brarerio.android.vgbox.widget;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridLayoutItemDecoration extends  RecyclerView.ItemDecoration {
    int spacing;
    int edge;
    int spanCount;

    public GridLayoutItemDecoration(int spacing, int edge, int spanCount) {
        this.spacing = spacing;
        this.edge = edge;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        int orientation = ((GridLayoutManager)layoutManager).getOrientation() ;
        // childSize is the total cross-axis inset for one row: the gaps between spanCount cells
        // plus two edges; itemSize is each cell's share. Example: spanCount 3, spacing 10, edge 0
        // gives childSize 20 and itemSize about 6.67.
        float childSize = (float)(spanCount-1) * spacing + 2 * edge;
        float itemSize = childSize / spanCount;
        // Assumes each item fills one span, so the position maps directly to a column and a row.
        int col = position % spanCount;
        int row = position / spanCount;

        float left, top, right, bottom;

        if(orientation == OrientationHelper.VERTICAL){
           left = 0;
           right = 0;
           top = 0;
           bottom = spacing;
           if(edge == 0){
               // Left inset grows with the column so that neighbours' right plus left add up to
               // spacing. Example: spanCount 3, spacing 10: col 0 is 0/6.67, col 1 is 3.33/3.33,
               // col 2 is 6.67/0.
               left = col * itemSize / (spanCount - 1);
               right = itemSize - left;
               //最后一排没有下划线
               if((itemCount - 1)/spanCount == row){
                   bottom = 0;
               }
           }else{
               if(position < spanCount){
                   top = edge;
               }
               // The last row gets the outer edge below it instead of spacing.
               if((itemCount - 1)/spanCount == row){
                   bottom = edge;
               }
               // Col 0 starts at left = edge and the last column ends with right = edge. Example:
               // spanCount 2, spacing 10, edge 5 gives itemSize 10, and both columns get left 5
               // and right 5, so the middle gap is 10.
               left = col * (itemSize - edge - edge)  / (spanCount - 1) + edge;
               right = itemSize - left;
           }
        }else {
           left = 0;
           right = spacing;
           top = 0;
           bottom = 0;
           if(edge == 0){
               top = col *itemSize / (spanCount - 1);
               bottom = itemSize - top;
               if((itemCount - 1)/spanCount == row){
                   right = 0;
               }
           }else{
               if(position < spanCount){
                   left = edge;
               }
               if((itemCount - 1)/spanCount == row){
                   right = edge;
               }
               top = col * (itemSize - edge - edge)  / (spanCount - 1) + edge;
               bottom = itemSize - top;
           }
        }


        // Offsets are truncated to int, so a share such as 3.33 becomes 3.
        outRect.set((int)left, (int)top, (int)right, (int)bottom);
    }

}
