/*
 * getItemOffsets reserves mTitleHeight above each row whose item shows a title, and onDraw paints
 * titles into those gaps. onDrawOver paints the pinned title on top of the rows. All three read
 * the data list by layout position, so it must hold the items in the order the adapter shows them.
 * Every drawing call shares one Paint, and drawTitle sets its colour afresh each time.
 */
package com.brarerio.android.vgbox.widget.index_bar.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Draws the index letter as a title bar above the first row of each letter group, and keeps the
 * current group's title pinned at the top of the list, pushed up by the next group's title.
 * Adapter positions are indexes into the data list.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private final List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mTextPadding;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // Title height and text inset are 30 and 15 dp turned into pixels by screen density; 30 dp
        // at density 3 is 90 px.
        mTitleHeight = (int) (30 * density);
        mTextPadding = (int) (15 * density);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    private boolean hasTitle(int position) {
        // Out-of-range positions, such as NO_POSITION (-1), get no title.
        return position >= 0 && position < mDatas.size() && mDatas.get(position).getSuspensionTag() != null
                && mDatas.get(position).isShowSuspension();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, hasTitle(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (hasTitle(position)) {
                // The title fills the reserved gap, ending at the row's top minus its top margin.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= mDatas.size() || mDatas.get(position).getSuspensionTag() == null) {
            return;
        }
        String tag = mDatas.get(position).getSuspensionTag();
        int top = parent.getPaddingTop();
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        // When the first visible row is the last of its group and its bottom rises above the
        // title's bottom, the pinned title moves up with it: with a 90 px title and no padding, a
        // row bottom at 60 px gives top -30, leaving 60 px visible.
        if (holder != null && position + 1 < mDatas.size()
                && !tag.equals(mDatas.get(position + 1).getSuspensionTag())) {
            View child = holder.itemView;
            if (child.getBottom() < top + mTitleHeight) {
                top = child.getBottom() - mTitleHeight;
            }
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, top + mTitleHeight, tag);
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String tag) {
        mPaint.setColor(Color.parseColor("#F2F2F2"));
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(Color.parseColor("#999999"));
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // Baseline at the title's middle plus half the text height, which centres glyphs that have
        // no descender.
        c.drawText(tag, left + mTextPadding, top + (mTitleHeight + mBounds.height()) / 2f, mPaint);
    }
}
