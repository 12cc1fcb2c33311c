/*
 * Draws a horizontal line under every visible list child except the last. The line is painted over
 * the children in onDrawOver without reserving any space, so it covers the top pixels of the
 * following item. It runs from the list's left padding plus a dp inset to the width minus a right
 * dp inset. With fill enabled, the two inset strips are painted in a second color.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.SizeUtil;

//列表分割线
public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Line thickness in pixels, not dp; setHeight stores the value as given.
     */
    private int height = 1;
    private Context context;
    /**
     * Starts as a color resource id and is resolved to a color value in the constructor.
     */
    private int lineColor = R.color.weilai_color_006;
    private Paint linePaint;
    private int paddingRight = 0;
    private int paddingLeft = 0;
    /**
     * Only the four-argument constructor can turn this on.
     */
    private boolean isFillPadding;

    public DividerDecoration(Context context){
        this.context = context;
        linePaint = new Paint();
        lineColor = ContextCompat.getColor(context, lineColor);
        linePaint.setColor(lineColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();

        // paddingLeft and paddingRight go through SizeUtil.dip2px on each draw, so they are held
        // in dp and converted every time.
        left = left + SizeUtil.dip2px(context,paddingLeft);
        int right = parent.getWidth() - SizeUtil.dip2px(context,paddingRight);
        int lastIndex = childCount - 1;
        // Stopping before lastIndex leaves no line under the last attached child. With zero or one
        // child, the loop body never runs.
        for(int i=0;i<lastIndex;i++){
            View child = parent.getChildAt(i);
            float top = child.getBottom();
            float bottom = child.getBottom() + height;
            // The color is reset on every pass because the fill branch leaves the paint set to the
            // side color.
            linePaint.setColor(lineColor);
            c.drawRect(left, top, right, bottom, linePaint);
            if (isFillPadding) {
                linePaint.setColor(ContextCompat.getColor(context, R.color.weilai_color_001));
                c.drawRect(0, top, left, bottom, linePaint);
                c.drawRect(right, top, parent.getWidth(), bottom, linePaint);
            }
        }
    }

    public void setHeight(@Dimension int height) {
        this.height = height;
    }

    /**
     * Takes a resolved color value, unlike the field's initial resource id. It applies from the
     * next draw, since onDrawOver sets the paint color on each pass.
     */
    public void setLineColor(@ColorInt int lineColor) {
        this.lineColor = lineColor;
    }

    public DividerDecoration(Context context, int paddingLeft, int paddingRight) {
        this.context = context;
        linePaint = new Paint();
        lineColor = ContextCompat.getColor(context, lineColor);
        linePaint.setColor(lineColor);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public DividerDecoration(Context context, int paddingLeft, int paddingRight, boolean isFillPadding) {
        this.context = context;
        linePaint = new Paint();
        lineColor = ContextCompat.getColor(context, lineColor);
        linePaint.setColor(lineColor);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.isFillPadding = isFillPadding;
    }
}
