/*
 * Adds a 1dp light grey stroke over the rounded picture by overriding the edge hook that
 * RoundCornerImageView calls after drawing the clipped image.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Rounded-corner image view with a thin light edge along its border.
 */
public class RadiusEdgeImageView extends RoundCornerImageView {

    private final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF edgeRect = new RectF();

    public RadiusEdgeImageView(Context context) {
        this(context, null);
    }

    public RadiusEdgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setColor(Color.parseColor("#E5E5E5"));
        // Stroke width equals the display density, so the line is 1dp wide.
        edgePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void drawEdge(Canvas canvas, RectF rect, float radius) {
        // A stroke is centred on its path, so the rectangle is inset by half the width to keep the
        // whole line inside the view; for example, with density 2 a 100x100 view gets an edge
        // rectangle from 1 to 99.
        float half = edgePaint.getStrokeWidth() / 2;
        edgeRect.set(rect.left + half, rect.top + half, rect.right - half, rect.bottom - half);
        canvas.drawRoundRect(edgeRect, radius, radius, edgePaint);
    }
}
