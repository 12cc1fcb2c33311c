package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three dots shown while a head is being pulled open: at percent 0 they sit together as one dot
 * in the middle, and they spread apart as percent grows to 1.
 */
public class ExpandPointView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float percent;

    public ExpandPointView(Context context) {
        this(context, null);
    }

    public ExpandPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#BBBBBB"));
    }

    public void setPercent(float percent) {
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = Math.min(getHeight() / 2f, getWidth() / 10f);
        float gap = percent * 3 * radius;
        canvas.drawCircle(centerX - gap, centerY, radius, paint);
        canvas.drawCircle(centerX, centerY, radius, paint);
        canvas.drawCircle(centerX + gap, centerY, radius, paint);
    }
}
