/*
 * Separates list items with a thin rectangle drawn beneath the children, reserving one pixel above
 * every item except adapter position 0. The rectangle ends at each item's top edge. It starts 12
 * dp in from the list's left padding and reaches to the right padding.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.ViewUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Set to 0.5 dp in getItemOffsets when an item other than position 0 is measured. Until then
     * it stays 0, and the drawn rectangle has no height.
     */
    private float mDividerHeight;
    private Context context;
    private Paint mPaint;

    public DividerItemDecoration(Context context) {
        this.context = context;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int color = context.getResources().getColor(R.color.weilai_color_006);
        mPaint.setColor(color);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition != 0) {
            outRect.top = 1;
            mDividerHeight = ViewUtils.dp2px(context, 0.5f);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = parent.getChildAt(i);
            // Position 0 gets no top offset in getItemOffsets, so it is skipped here as well and
            // gets no divider.
            if (parent.getChildAdapterPosition(v) == 0)
                continue;

            float dl = v.getTop() - mDividerHeight;
            float dl1 = parent.getPaddingLeft()+ ViewUtils.dp2px(context,12.0f);

            float dr = v.getTop();
            float dr1 = parent.getWidth() - parent.getPaddingRight();
            c.drawRect(dl1, dl, dr1, dr, mPaint);

        }
    }
}
