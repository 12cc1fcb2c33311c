package com.brarerio.android.vgbox.widget.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of vertical bars standing for a voice clip. setWaveHeight gives each bar its height as a
 * fraction of the view's height (values above 1 are drawn full height), e.g. the FFT magnitudes
 * of the clip being played; bars without a value are drawn at the lowest height.
 */
public class BarWavesView extends View {

    private static final int WAVE_NUMBER = 11;
    private static final float MIN_HEIGHT = 0.1f;

    private final float[] waveHeights = new float[WAVE_NUMBER];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BarWavesView(Context context) {
        this(context, null);
    }

    public BarWavesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1797CE"));
        for (int i = 0; i < WAVE_NUMBER; i++) {
            waveHeights[i] = MIN_HEIGHT;
        }
    }

    /**
     * The number of bars, which is how many values setWaveHeight uses.
     */
    public int getWaveNumber() {
        return WAVE_NUMBER;
    }

    public void setWaveHeight(float[] heights) {
        for (int i = 0; i < WAVE_NUMBER; i++) {
            float h = heights != null && i < heights.length ? heights[i] : 0;
            waveHeights[i] = Math.max(MIN_HEIGHT, Math.min(1f, h));
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Bars and gaps share the width equally.
        float barWidth = width / (WAVE_NUMBER * 2f - 1);
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < WAVE_NUMBER; i++) {
            float left = getPaddingLeft() + i * 2 * barWidth;
            float half = waveHeights[i] * height / 2f;
            rect.set(left, centerY - half, left + barWidth, centerY + half);
            canvas.drawRoundRect(rect, barWidth / 2f, barWidth / 2f, paint);
        }
    }
}
