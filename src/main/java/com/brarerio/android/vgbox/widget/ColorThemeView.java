package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round swatch of a theme colour (the view's background colour); when selected it carries a
 * white ring inside it.
 */
public class ColorThemeView extends View {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean selectStatus;

    public ColorThemeView(Context context) {
        this(context, null);
    }

    public ColorThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.WHITE);
        ring.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setSelectStatus(boolean select) {
        this.selectStatus = select;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        if (getBackground() instanceof ColorDrawable) {
            fill.setColor(((ColorDrawable) getBackground()).getColor());
        }
        canvas.drawCircle(cx, cy, r, fill);
        if (selectStatus) {
            canvas.drawCircle(cx, cy, r * 0.7f, ring);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // the colour is drawn as a circle, not as the rectangular background
        onDraw(canvas);
    }
}
