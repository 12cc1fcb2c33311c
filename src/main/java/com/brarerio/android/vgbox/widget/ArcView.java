/*
 * Custom view that fills the lower half of a circle with a background color and, if text is set,
 * draws that text centered over it. The colors, the text and its size come from XML attributes at
 * construction. onMeasure keeps a width or height only when the parent imposes an exact size, and
 * onDraw builds the shape from those stored sizes.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brarerio.android.vgbox.R;

/**
 * 圆弧布局
 */
public class ArcView extends View {
    private Context mContext;
    private Paint mPaint;

    private int mBgColor;
    private int mArcTextColor;
    private String mText;
    private int mArcTextSize;

    private int mWidth;
    private int mHeight;
    private int mArcHeight;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        mArcHeight = ta.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        mBgColor = ta.getColor(R.styleable.ArcView_arcBgColor, Color.parseColor("#303F9F"));
        mText = ta.getString(R.styleable.ArcView_arcText);
        mArcTextColor = ta.getColor(R.styleable.ArcView_arcTextColor, Color.parseColor("#000000"));
        // Without the attribute the text size defaults to 10 pixels.
        mArcTextSize = ta.getDimensionPixelSize(R.styleable.ArcView_arcTextSize, 10);
        ta.recycle();
        this.mContext = context;
        mPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Only EXACTLY specs update the stored sizes. For any other mode the previous value is
        // kept, which is 0 before the first exact measure, so the view then measures 0 in that
        // direction.
        if (modeWidth == MeasureSpec.EXACTLY)
            mWidth = sizeWidth;

        if (modeHeight == MeasureSpec.EXACTLY)
            mHeight = sizeHeight;


        setMeasuredDimension(mWidth, mHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBgColor);

        Path path = new Path();
        // Square bounds of side mWidth whose bottom edge sits on the view's bottom. For example,
        // width 200 and height 150 give a box from y -50 to y 150.
        RectF rectF = new RectF(0, mHeight - mWidth, mWidth, mHeight);

        // Android measures angles clockwise from the right end, so a 180 degree sweep from 0
        // traces the lower half of the oval. forceMoveTo starts the path at the arc instead of
        // joining it to the origin.
        path.arcTo(rectF, 0.0f, 180.0f, true);
        canvas.drawPath(path, mPaint);

        mPaint.setColor(mArcTextColor);
        mPaint.setTextSize(mArcTextSize);
        mPaint.setTextAlign(Paint.Align.LEFT);

        Rect rect = new Rect();
        // A null text draws no text, only the arc. The bounds
        // center the text horizontally and put the baseline half a text height below the middle.
        if (mText == null)
            return;
        mPaint.getTextBounds(mText, 0, mText.length(), rect);
        // With width 200, height 100 and text bounds of 40 by 12, the text is drawn at x 80 with
        // its baseline at y 56.
        canvas.drawText(mText, mWidth / 2 - rect.width() / 2, mHeight / 2 + rect.height() / 2, mPaint);
    }
}
