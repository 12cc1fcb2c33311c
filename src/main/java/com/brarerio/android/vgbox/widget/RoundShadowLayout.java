package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout drawn as a white rounded card with a soft shadow around it.
 */
public class RoundShadowLayout extends FrameLayout {

    public RoundShadowLayout(Context context) {
        this(context, null);
    }

    public RoundShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ShadowDrawable.setShadowDrawable(this, Color.WHITE, (int) (8 * density), Color.parseColor("#33000000"),
                (int) (6 * density), 0, 0);
    }
}
