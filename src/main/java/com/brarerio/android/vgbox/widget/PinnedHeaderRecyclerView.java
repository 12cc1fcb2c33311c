/*
 * Claims any touch that begins inside the pinned header's rectangle, so the rows drawn beneath it
 * never see that touch. It then turns the touch into a click only if the finger stays within the
 * touch slop. onInterceptTouchEvent decides on ACTION_DOWN and sets mPinnedHeaderHandle.
 * onTouchEvent then tracks movement against the down point and clears the flag on up or cancel.
 * The header's rectangle and position are read from the first IPinnedHeaderDecoration attached to
 * the list.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.brarerio.android.vgbox.activity.we_account.bill.adapter.IPinnedHeaderDecoration;

/**
 * RecyclerView whose pinned header, drawn by an IPinnedHeaderDecoration, can be tapped. A touch
 * that starts inside the pinned header's area is kept from the rows beneath; if it ends as a tap
 * it goes to the OnPinnedHeaderClickListener with the header's adapter position.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    private OnPinnedHeaderClickListener mPinnedHeaderClickListener;
    /**
     * True from a claiming ACTION_DOWN until the matching up or cancel; while true, every event of
     * the gesture is routed to the header logic.
     */
    private boolean mPinnedHeaderHandle;
    /**
     * Set once the finger passes the slop; a moved gesture ends without a click.
     */
    private boolean mMoved;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public PinnedHeaderRecyclerView(Context context) {
        this(context, null);
    }

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPinnedHeaderClickListener(OnPinnedHeaderClickListener listener) {
        mPinnedHeaderClickListener = listener;
    }

    /**
     * Returns the first decoration that implements the interface, or null when none is attached.
     */
    private IPinnedHeaderDecoration findPinnedHeaderDecoration() {
        for (int i = 0; i < getItemDecorationCount(); i++) {
            if (getItemDecorationAt(i) instanceof IPinnedHeaderDecoration) {
                return (IPinnedHeaderDecoration) getItemDecorationAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Reset on every down so a claim from an earlier gesture cannot carry over.
            mPinnedHeaderHandle = false;
            IPinnedHeaderDecoration decoration = findPinnedHeaderDecoration();
            if (mPinnedHeaderClickListener != null && decoration != null) {
                Rect rect = decoration.getPinnedHeaderRect();
                // A position of -1 means no header is pinned, so the touch goes to the list as
                // usual.
                if (rect != null && decoration.getPinnedHeaderPosition() != -1
                        && rect.contains((int) e.getX(), (int) e.getY())) {
                    mPinnedHeaderHandle = true;
                    mMoved = false;
                    mDownX = e.getX();
                    mDownY = e.getY();
                    // Intercepting here takes the whole gesture away from the child rows.
                    return true;
                }
            }
        }
        // Once claimed, later events of the gesture stay intercepted as well.
        return mPinnedHeaderHandle || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mPinnedHeaderHandle) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Either axis past the slop turns the tap into a drag; for example, with a slop of
                // 16px a 20px vertical move cancels the click.
                if (Math.abs(e.getX() - mDownX) > mTouchSlop || Math.abs(e.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The flag is cleared first, and the position is read at release time, so the
                // click reports whichever header is pinned when the finger lifts.
                mPinnedHeaderHandle = false;
                IPinnedHeaderDecoration decoration = findPinnedHeaderDecoration();
                if (!mMoved && decoration != null && mPinnedHeaderClickListener != null) {
                    mPinnedHeaderClickListener.onPinnedHeaderClick(decoration.getPinnedHeaderPosition());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mPinnedHeaderHandle = false;
                break;
            default:
                break;
        }
        // Claimed events are always consumed, even on a drag, so touching the header never scrolls
        // the list.
        return true;
    }

    public interface OnPinnedHeaderClickListener {
        void onPinnedHeaderClick(int adapterPosition);
    }
}
