package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tag views out left to right in rows, starting a new row when the next tag does not fit.
 * Its children are the rows, so getChildCount() is the number of lines. The LinesChangedListener
 * given with addANewChildView hears when a line is added or the last one emptied.
 */
public class ExpandableLayout extends LinearLayout {

    private final List<View> tagViews = new ArrayList<>();
    private LinesChangedListener linesChangedListener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addNewChildViews(List<View> viewList) {
        tagViews.addAll(viewList);
        relayoutRows();
    }

    /**
     * Adds one tag at the end and returns it.
     */
    public View addANewChildView(View view, LinesChangedListener listener) {
        this.linesChangedListener = listener;
        tagViews.add(view);
        relayoutRows();
        return view;
    }

    public void removeChildView(View view) {
        if (tagViews.remove(view)) {
            relayoutRows();
        }
    }

    public void clearAllChildViews() {
        tagViews.clear();
        relayoutRows();
    }

    /**
     * The index of the tag among all tags, or -1.
     */
    public int getChildViewIndex(View view) {
        return tagViews.indexOf(view);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    relayoutRows();
                }
            });
        }
    }

    private void relayoutRows() {
        int oldLines = getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            ((ViewGroup) getChildAt(i)).removeAllViews();
        }
        removeAllViews();

        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        LinearLayout row = null;
        int used = 0;
        for (View tag : tagViews) {
            if (tag.getParent() instanceof ViewGroup) {
                ((ViewGroup) tag.getParent()).removeView(tag);
            }
            tag.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int tagWidth = tag.getMeasuredWidth();
            if (row == null || (available > 0 && used > 0 && used + tagWidth > available)) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            row.addView(tag);
            used += tagWidth;
        }

        int newLines = getChildCount();
        if (linesChangedListener != null) {
            if (newLines > oldLines) {
                linesChangedListener.afterLineAdded();
            } else if (newLines < oldLines) {
                linesChangedListener.afterLineDeleted();
            }
        }
    }

    public interface LinesChangedListener {
        void afterLineAdded();

        void afterLineDeleted();
    }
}
