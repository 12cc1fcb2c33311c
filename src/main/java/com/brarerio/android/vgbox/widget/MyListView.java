package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * List view for use inside a scrolling parent: while measuring is on (the default) it measures to
 * the height of all its rows.
 */
public class MyListView extends ListView {

    private boolean isNeedMeasure = true;

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsNeedMeasure(boolean isNeedMeasure) {
        this.isNeedMeasure = isNeedMeasure;
        requestLayout();
    }

    /**
     * Holds the list at the given height in px, e.g. while measuring is off.
     */
    public void setListViewHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isNeedMeasure) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
