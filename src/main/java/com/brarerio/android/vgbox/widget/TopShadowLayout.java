package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout for a bottom bar: white with a shadow cast upwards along its top edge.
 */
public class TopShadowLayout extends FrameLayout {

    public TopShadowLayout(Context context) {
        this(context, null);
    }

    public TopShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ShadowDrawable.setShadowDrawable(this, Color.WHITE, 0, Color.parseColor("#1A000000"),
                (int) (4 * density), 0, (int) (-2 * density));
    }
}
