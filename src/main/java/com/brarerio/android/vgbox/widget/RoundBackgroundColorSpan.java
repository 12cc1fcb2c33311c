/*
 * ReplacementSpan that draws its text inside a rounded outline box. getSize measures the text,
 * adds padding and caches the box width in mSize. draw later uses that cached width for the
 * rectangle's right edge, so getSize must run before draw for the same text. The outline is a
 * 2-pixel stroke in bgColor, and the text is painted in textColor.
 */
package com.brarerio.android.vgbox.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import io.reactivex.annotations.NonNull;

/*文字外加圆角边框的样式类*/
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;
    /**
     * Box width in pixels, equal to text width plus 20; written by getSize and read by draw.
     */
    private int mSize;
    private int mRadius;

    public RoundBackgroundColorSpan(int bgColor, int textColor, int radius) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = radius;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The Paint is shared with the surrounding text, so its color and stroke width are saved
        // here and restored at the end.
        int color = paint.getColor();
        float stroke = paint.getStrokeWidth();
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);//设置为描边
        paint.setStrokeWidth(2);//画笔粗细
        paint.setAntiAlias(true);//去锯齿
        // The box spans ascent to descent around baseline y. For text 40 px wide, mSize is 60 and
        // the box runs from x+2.5 to x+60.
        RectF oval3 = new RectF(x + 2.5f, y + paint.ascent(), x + mSize, y + paint.descent());//设置个新的长方形，扫描测量
        canvas.drawRoundRect(oval3, mRadius, mRadius, paint);//第二个参数是x半径，第三个参数是y半径

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);//设置为实心
        paint.setStrokeWidth(stroke);
        // Text starts 10 px in, leaving 10 px of the 20 px padding on the right. In the 40 px
        // example it covers x+10 to x+50.
        canvas.drawText(text, start, end, x + 10, y, paint);
        paint.setColor(color);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The extra 5 px on the reported width separates the box from the following text. fm is
        // left unchanged, so line height is unaffected.
        mSize = (int) (paint.measureText(text, start, end) + 20);
        return mSize + 5;
    }
}
