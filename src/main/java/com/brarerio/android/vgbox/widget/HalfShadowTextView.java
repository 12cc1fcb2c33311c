/*
 * Custom view that draws one bold, centred label over a filled rectangle of shadow colour covering
 * the lower part of the text. initView reads the label, colours, shadow height and text size from
 * attributes once. onMeasure sizes the view to the text bounds width and the given height, and
 * stores that height for onDraw. onDraw recomputes the text bounds, places the baseline from the
 * stored height, paints the rectangle, then draws the text over it. The setters change the label
 * or the shadow colour and redraw; a new label also requests a fresh layout.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.SizeUtil;

/**
 * 一半阴影的文本view
 **/
public class HalfShadowTextView extends View {


    /**
     * One paint is shared by the shadow and the text; onDraw switches its colour before each
     * shape.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 阴影颜色
    private int mShadowColor;

    // 标题文本
    private String mModuleName;

    //绘制阴影矩形的高度
    private float mShadowHeight;
    //view高度
    private int mViewHeight;
    //文本宽度，也就是view的宽度
    private int width;
    //绘制文本轮廓的矩形
    private Rect rect;
    //绘制文本的大小
    private float mModuleTextSize;
    //绘制文本的颜色
    private int mModuleTextColor;

    public HalfShadowTextView(Context context) {
        this(context, null,0);
    }

    public HalfShadowTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HalfShadowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.HalfShadowTextView);
        //默认矩形的颜色
        mShadowColor = ta.getColor(R.styleable.HalfShadowTextView_hsShadowColor, Color.parseColor("#FF7373"));
        mModuleName = ta.getString(R.styleable.HalfShadowTextView_hsModuleName);
        if (mModuleName == null) {
            mModuleName = "";
        }
        // Defaults are an 8 dp shadow height and 16 sp text when the attributes are absent.
        mShadowHeight = ta.getDimension(R.styleable.HalfShadowTextView_hsShadowHeight, SizeUtil.dip2px(context, 8));
        mModuleTextSize = ta.getDimension(R.styleable.HalfShadowTextView_hsModuleTextSize, SizeUtil.sp2px(getContext(), 16f));
        mModuleTextColor = ta.getColor(R.styleable.HalfShadowTextView_hsModuleTextColor, context.getResources().getColor(R.color.weilai_color_005));
        ta.recycle();

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // The paint starts with the default text colour resource, not the attribute; onDraw sets
        // both colours explicitly before drawing.
        mPaint.setColor(getContext().getResources().getColor(R.color.weilai_color_005));
        mPaint.setTextSize(mModuleTextSize);
        mPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        mPaint.setTextAlign(Paint.Align.CENTER);
        rect = new Rect();
        // A missing name attribute is treated as empty text.
        mPaint.getTextBounds(mModuleName, 0, mModuleName.length(), rect);
        // This is only a starting value; onDraw measures the text again.
        width = rect.width();
        Debug.log("HalfShadowTextView","mModuleName"+mModuleName+",width0:"+width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Debug.log("HalfShadowTextView","onDraw");

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // The bounds are measured again on every draw, so a label changed through setModuleName is
        // sized correctly.
        rect = new Rect();
        mPaint.getTextBounds(mModuleName, 0, mModuleName.length(), rect);
        width = rect.width();
        //用于将矩形定位至阴影的下半部分
        int shadowOffsetY = rect.height()+SizeUtil.dip2px(getContext(),4);
        //文本baseline
        int baseLineY = (shadowOffsetY)/2-SizeUtil.dip2px(getContext(),4)+mViewHeight/2;
        //绘制文本阴影
        mPaint.setColor(mShadowColor);
        mPaint.setStyle(Paint.Style.FILL);
        float shadowLeft = 0f;
        // The shadow's bottom sits 4 dp below the baseline and rises by mShadowHeight. Example:
        // bounds height 40 px, 4 dp = 8 px, view height 100: shadowOffsetY 48, baseline 24 - 8 +
        // 50 = 66; with a 16 px shadow the rect spans y 58 to 74.
        float shadowTop = baseLineY+SizeUtil.dip2px(getContext(),4)-mShadowHeight;
        // The shadow spans the text bounds width from x 0, matching the measured view width.
        float shadowRight = width;
        float shadowBottom = baseLineY+SizeUtil.dip2px(getContext(),4);
        canvas.drawRect(shadowLeft, shadowTop, shadowRight, shadowBottom, mPaint);

        mPaint.setColor(mModuleTextColor);
        // Size, typeface and alignment are set again before the text is drawn.
        mPaint.setTextSize(mModuleTextSize);
        mPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        mPaint.setTextAlign(Paint.Align.CENTER);
        //绘制文本
        canvas.drawText(mModuleName, width /2, baseLineY, mPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Debug.log("HalfShadowTextView","onMeasure");
        // The height spec's size is stored whatever its mode; onDraw uses it to place the
        // baseline.
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Reuses the rect from initView; the width spec is ignored and the view becomes exactly as
        // wide as the text.
        mPaint.getTextBounds(mModuleName, 0, mModuleName.length(), rect);
        //宽度设置为文本宽度
        setMeasuredDimension(rect.width(),mViewHeight);
    }

    public void setModuleName(String moduleName) {
        mModuleName = moduleName;
        invalidate();
        // A layout is needed because the measured width follows the text width.
        requestLayout();
    }

    public void setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        // Only a redraw is needed; the size does not depend on colour.
        invalidate();
    }
}
