/*
 * Draws a progress ring in three layers: a full grey track circle, then a round-capped coloured
 * arc whose sweep is value's share of maxValue, then an optional centred label. The setters store
 * a field and invalidate, so onDraw rebuilds the geometry from the fields on every pass. The
 * paints are protected and sweep and centerText are overridable, so a subclass can restyle the
 * ring or add a label; here centerText returns null and no text is drawn.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing value against maxValue as a coloured arc over a grey track, starting at the top.
 */
public class CircleProgress extends View {

    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    protected float maxValue = 100;
    protected float value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are dp values scaled by density; at density 2 both strokes are 8 px wide.
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#3D5AFE"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    /**
     * Back to an empty ring.
     */
    public void reset() {
        this.value = 0;
        invalidate();
    }

    protected float sweep() {
        // Caps the fill at a full turn, and a maxValue of zero or less gives an empty arc instead
        // of dividing by it; value 25 of 100 gives 90 degrees, 150 of 100 gives 360.
        return maxValue <= 0 ? 0 : Math.min(1f, value / maxValue) * 360f;
    }

    /**
     * Text in the middle of the ring; none here.
     */
    protected String centerText() {
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring's square is centred and inset by half the stroke so the stroke stays inside the
        // view; a 200x100 view with an 8 px stroke gives size 100, half 4, oval 54,4 to 146,96.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(half + (getWidth() - size) / 2, half + (getHeight() - size) / 2,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // -90 degrees is twelve o'clock, so the arc starts at the top and runs clockwise.
        canvas.drawArc(oval, -90, sweep(), false, arcPaint);
        String text = centerText();
        if (text != null) {
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }
}
