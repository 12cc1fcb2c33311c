/*
 * Keeps the names and the selected index, and every draw places each name at a fixed spacing from
 * the centre by how far its index is from the selection, so changing the index is all a shift
 * needs. Height comes from the larger font and width from the parent, and setData resets the
 * selection to the first name.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of names with the selected one in the middle, larger and darker, and its neighbours on
 * either side. setAnLeftOffset moves the selection one name on (the row shifts left);
 * setAnRightOffset moves it one name back (the row shifts right). The first name starts selected.
 */
public class HorizontalSelectedView extends View {

    private final List<String> strings = new ArrayList<>();
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays 0 for an empty list; otherwise it lies between 0 and size minus 1.
     */
    private int selectedIndex;
    private final float itemSpace;

    public HorizontalSelectedView(Context context) {
        this(context, null);
    }

    public HorizontalSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        normalPaint.setColor(Color.parseColor("#999999"));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        itemSpace = 90 * getResources().getDisplayMetrics().density;
    }

    public void setData(List<String> data) {
        strings.clear();
        if (data != null) {
            strings.addAll(data);
        }
        selectedIndex = 0;
        invalidate();
    }

    public void setAnLeftOffset() {
        // At the last name nothing changes; on an empty list size minus 1 is -1, so the selection
        // never moves.
        if (selectedIndex < strings.size() - 1) {
            selectedIndex++;
            invalidate();
        }
    }

    public void setAnRightOffset() {
        if (selectedIndex > 0) {
            selectedIndex--;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = selectedPaint.getFontMetrics();
        // The 16sp selected font sets the height, so the smaller 14sp names fit as well.
        int height = (int) (metrics.bottom - metrics.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        for (int i = 0; i < strings.size(); i++) {
            // Example: a width of 1080 and an itemSpace of 270 with index 2 selected put name 0 at
            // 0, name 2 at 540 and name 3 at 810.
            float x = centerX + (i - selectedIndex) * itemSpace;
            // Names centred within one spacing beyond an edge are still drawn, so partly visible
            // neighbours show.
            if (x < -itemSpace || x > getWidth() + itemSpace) {
                continue;
            }
            Paint paint = i == selectedIndex ? selectedPaint : normalPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(strings.get(i), x, baseline, paint);
        }
    }
}
