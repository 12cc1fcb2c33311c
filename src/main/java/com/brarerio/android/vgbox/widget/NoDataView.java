/*
 * Vertical linear layout that centres a single grey text view holding a fixed label. It is built
 * in code, with no layout resource.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Placeholder shown where a list has no data: a centred grey "暂无数据".
 */
public class NoDataView extends LinearLayout {

    public NoDataView(Context context) {
        // Delegates, so both constructors add the label exactly once.
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText("暂无数据");
        text.setTextColor(Color.parseColor("#999999"));
        addView(text);
    }
}
