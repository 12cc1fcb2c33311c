/*
 * Text view drawn as a small white-text tag on a rounded GradientDrawable. setType sets the words,
 * and setBgColor recolours the same drawable, so the fill stays when the text changes.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Small rounded label naming a notification's category (setType) on a coloured background
 * (setBgColor, a colour resource).
 */
public class NotificationTypeView extends TextView {

    private final GradientDrawable background = new GradientDrawable();

    public NotificationTypeView(Context context) {
        this(context, null);
    }

    public NotificationTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The corner radius is 2dp, which is 6px at density 3.0. The padding below is 4dp at the
        // sides and 1dp at top and bottom.
        background.setCornerRadius(2 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding((int) (4 * density), (int) density, (int) (4 * density), (int) density);
    }

    public void setType(String type) {
        setText(type);
    }

    public void setBgColor(int colorRes) {
        // Takes a colour resource id, not a colour value. invalidate forces a redraw with the new
        // fill.
        background.setColor(getResources().getColor(colorRes));
        invalidate();
    }
}
