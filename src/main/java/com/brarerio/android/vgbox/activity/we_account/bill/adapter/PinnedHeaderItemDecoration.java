/*
 * Keeps one cached header view holder, rebinds it on each draw and paints it over the list items.
 * onDrawOver finds the nearest pinned position at or above the first visible child and binds that
 * position into the holder. It then measures and lays the header out off-screen, shifts it up if
 * the next pinned child overlaps it, and draws it. The rect and position it records are recomputed
 * on every draw and read back through the two getters.
 */
package com.brarerio.android.vgbox.activity.we_account.bill.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the header of the group at the top of a list whose adapter is a PinnedHeaderAdapter,
 * pushed up by the next header as it arrives. The drawn area and its adapter position are kept
 * for PinnedHeaderRecyclerView's header taps.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration implements IPinnedHeaderDecoration {

    /**
     * Bounds of the last drawn header in parent coordinates, or null when the latest pass drew
     * nothing.
     */
    private Rect mPinnedHeaderRect;
    private int mPinnedHeaderPosition = -1;
    /**
     * Kept across frames and replaced only when the header's view type changes, so alternating
     * header types create a new holder at each switch.
     */
    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedViewType = -1;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Reset first so that every early return leaves the getters reporting no header.
        mPinnedHeaderPosition = -1;
        mPinnedHeaderRect = null;
        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = -1;
        // Walks back from the first visible item; if that child has NO_POSITION (-1), the loop
        // never runs and nothing is drawn.
        for (int i = firstPosition; i >= 0; i--) {
            if (adapter.isPinnedPosition(i)) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition < 0) {
            return;
        }
        int viewType = adapter.getItemViewType(headerPosition);
        if (mPinnedHolder == null || mPinnedViewType != viewType) {
            mPinnedHolder = adapter.onCreatePinnedViewHolder(parent, viewType);
            mPinnedViewType = viewType;
        }
        adapter.onBindPinnedViewHolder(mPinnedHolder, headerPosition);
        View header = mPinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A positive fixed height is used exactly; wrap_content, match_parent or missing params
        // measure unbounded, so the header takes its natural height.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // The next group's header pushes the pinned one up as it reaches it.
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.isPinnedPosition(position)) {
                // Example: with a 40 px header and the next header's top at 25, offset becomes -15
                // and the pinned header slides 15 px up; a top of 40 or more leaves it in place.
                if (child.getTop() < header.getMeasuredHeight()) {
                    offset = child.getTop() - header.getMeasuredHeight();
                }
                break;
            }
        }
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop() + offset;
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
        // Includes the push offset, so a header that is partly scrolled away reports a top above
        // the padding.
        mPinnedHeaderRect = new Rect(left, top, left + header.getMeasuredWidth(), top + header.getMeasuredHeight());
        mPinnedHeaderPosition = headerPosition;
    }

    @Override
    public Rect getPinnedHeaderRect() {
        return mPinnedHeaderRect;
    }

    @Override
    public int getPinnedHeaderPosition() {
        return mPinnedHeaderPosition;
    }
}
