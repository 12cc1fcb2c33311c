/*
 * Draws a rounded rectangle twice: first with a transparent paint carrying a shadow layer, then
 * with the background colour on top. The rectangle is recomputed from the drawable's bounds
 * whenever they change. setShadowDrawable is the only way to build one, and it also switches the
 * view to software rendering.
 */
package com.brarerio.android.vgbox.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Background of a rounded rectangle in one colour with a soft shadow around it.
 */
public class ShadowDrawable extends Drawable {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Corner radius in pixels, used for both the x and y radii.
     */
    private final int shapeRadius;
    /**
     * The shadow's blur radius in pixels, which is also the margin kept free on each side of the
     * bounds.
     */
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    /**
     * Stays null until the bounds are first set; draw fills it in if needed.
     */
    private RectF rect;

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // A transparent fill means only the shadow layer shows from this paint.
        shadowPaint.setColor(android.graphics.Color.TRANSPARENT);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint.setColor(bgColor);
    }

    /**
     * Puts such a background on the view (drawn in software, as shadow layers need).
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius,
                                         int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(drawable);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Insets the bounds by the shadow radius and shifts the result against the offset, so the
        // shifted shadow still fits. For example, bounds 0..200 with radius 12 and offsetX 4 give
        // left 8 and right 184, and the shadow lands at 12..188.
        rect = new RectF(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        // Covers a draw that happens before any bounds change has been reported.
        if (rect == null) {
            onBoundsChange(getBounds());
        }
        // Shadow first, then the background over it, so the shadow shows only outside the shape.
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter are applied only to the shadow paint; the background paint
        // keeps its own.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported translucent because the corners and the shadow margin leave see-through pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
