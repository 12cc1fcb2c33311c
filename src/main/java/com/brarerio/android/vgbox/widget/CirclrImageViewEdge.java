/*
 * Adds a white outline to the circular picture by overriding the parent's drawEdge hook, which
 * runs after the clipped picture is drawn.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Circle image view with a white edge around the picture.
 */
public class CirclrImageViewEdge extends CircleImageView {

    private final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclrImageViewEdge(Context context) {
        this(context, null);
    }

    public CirclrImageViewEdge(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setColor(Color.WHITE);
        edgePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void drawEdge(Canvas canvas, float cx, float cy, float radius) {
        // The radius shrinks by half the stroke so the whole line lies inside the circle; radius
        // 50 with a 4 px stroke is drawn at 48, covering 46 to 50.
        canvas.drawCircle(cx, cy, radius - edgePaint.getStrokeWidth() / 2, edgePaint);
    }
}
