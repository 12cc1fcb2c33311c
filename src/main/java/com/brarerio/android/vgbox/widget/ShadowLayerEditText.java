package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Edit text drawn in a rounded box whose border shows its state: border type "01" (focused) draws
 * a blue border, any other type a light grey one.
 */
public class ShadowLayerEditText extends EditText {

    private final GradientDrawable border = new GradientDrawable();

    public ShadowLayerEditText(Context context) {
        this(context, null);
    }

    public ShadowLayerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setColor(Color.WHITE);
        border.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBorderType("00");
        setBackground(border);
    }

    public void setBorderType(String type) {
        int width = (int) Math.max(1, getResources().getDisplayMetrics().density);
        border.setStroke(width, "01".equals(type) ? Color.parseColor("#3D5AFE") : Color.parseColor("#E5E5E5"));
        invalidate();
    }
}
