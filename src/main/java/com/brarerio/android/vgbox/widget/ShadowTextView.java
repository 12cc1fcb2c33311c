package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Module title of a campaign page: the module name drawn over a thick line in the theme colour
 * (setShadowColor) that underlays the lower half of the text.
 */
public class ShadowTextView extends TextView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowTextView(Context context) {
        this(context, null);
    }

    public ShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The line starts in the layout's android:shadowColor (none: transparent) until setShadowColor.
        linePaint.setColor(getShadowColor());
    }

    public void setModuleName(String name) {
        setText(name);
    }

    public void setShadowColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getLayout() != null && getText().length() > 0) {
            float textWidth = getLayout().getLineWidth(0);
            float left = getCompoundPaddingLeft();
            float top = getHeight() / 2f;
            canvas.drawRect(left, top, left + textWidth, getHeight() - getPaddingBottom(), linePaint);
        }
        super.onDraw(canvas);
    }
}
