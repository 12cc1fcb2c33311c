package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose picture is clipped to a rectangle with rounded corners (4dp unless setRadius
 * says otherwise).
 */
public class RoundCornerImageView extends ImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;
    private float radiusY;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
        radiusY = radius;
    }

    /**
     * @param radiusX horizontal corner radius in pixels
     * @param radiusY vertical corner radius in pixels
     */
    public void setRadius(float radiusX, float radiusY) {
        this.radius = radiusX;
        this.radiusY = radiusY;
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radiusY, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        drawEdge(canvas, rect, radius);
    }

    /**
     * Draws over the clipped picture; the plain view draws nothing.
     */
    protected void drawEdge(Canvas canvas, RectF rect, float radius) {
    }
}
