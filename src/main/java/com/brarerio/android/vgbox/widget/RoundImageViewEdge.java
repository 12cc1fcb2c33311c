/*
 * Draws a 1dp light grey ring over a CircleImageView through its drawEdge hook.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Round avatar with a thin light edge, for pictures that may be white themselves.
 */
public class RoundImageViewEdge extends CircleImageView {

    private final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageViewEdge(Context context) {
        this(context, null);
    }

    public RoundImageViewEdge(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setColor(Color.parseColor("#E5E5E5"));
        // Stroke width equals the display density, which is 1dp.
        edgePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void drawEdge(Canvas canvas, float cx, float cy, float radius) {
        // The radius is reduced by half the stroke so the ring's outer edge meets the circle; for
        // example, radius 50 with a 3px stroke draws at 48.5.
        canvas.drawCircle(cx, cy, radius - edgePaint.getStrokeWidth() / 2, edgePaint);
    }
}
