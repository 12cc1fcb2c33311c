/*
 * Draws a horizontal progress bar by hand in onDraw: a completed part, a remaining part, a rounded
 * cursor at the progress point and a progress label. The constructor reads colours, text size and
 * bar heights from XML attributes. It then overwrites the padding with values derived from the
 * reached bar height. onMeasure must run before drawing, because it computes contentWidth, which
 * onDraw scales by progress/max to place the cursor. One Paint is shared by every drawing step, so
 * each step sets its own colour first.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.SizeUtil;

public class HorizontalProgressBarWithNumber extends ProgressBar {

    /**
     * Default label size in sp, turned into pixels by sp2px when textSize is initialised.
     */
    private static final int DEFAULT_TEXT_SIZE = 10;
    private static final int DEFAULT_COLOR_UNREACHED_COLOR = 0xFFD3D6DA;
    private static final int DEFAULT_HEIGHT_REACHED_PROGRESS_BAR = 2;
    private static final int DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR = 2;
    private static final int DEFAULT_TEXT_COLOR = 0xFFFC00D1;
    private static final int DEFAULT_CIRCLE_COLOR = 0xFF3F51B5;

    //描述文本画笔
    protected Paint paint = new Paint();
    //描述文本颜色
    protected int textColor = DEFAULT_TEXT_COLOR;
    //描述文本字体大小
    protected int textSize = sp2px(DEFAULT_TEXT_SIZE);
    //游标颜色
    protected int circleColor = DEFAULT_CIRCLE_COLOR;
    //已完成部分的高度
    protected int reachedBarHeight = dip2px(DEFAULT_HEIGHT_REACHED_PROGRESS_BAR);
    //已完成部分的颜色
    protected int reachedBarColor = DEFAULT_TEXT_COLOR;
    //未完成部分的高度
    protected int unreachedBarHeight = dip2px(DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR);
    //未完成部分的颜色
    protected int unreachedBarColor = DEFAULT_COLOR_UNREACHED_COLOR;
    //内容宽度
    protected int contentWidth ;
    protected static final int minProgress = 0;
    //是否显示游标
    protected boolean circleVisible = true;
    //是否显示文本
    protected boolean textVisible = true;


    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before the paint is set up, so the paint gets the XML text size and
        // colour instead of the defaults.
        obtainStyledAttributes(attrs);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // Moves the origin to the left padding edge and the vertical middle of the view, so later
        // y values are offsets from the centre line and x runs from 0 to contentWidth.
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        //进度百分比
        float all=1.0f*getProgress()/getMax();
        // Fraction of contentWidth reached, truncated to whole pixels: progress 30 of max 100 with
        // contentWidth 300 gives 0.3 and targetX 90.
        float targetX = (int) (contentWidth * all);
        // The label is the raw progress value plus '%', so it reads as a percentage only when max
        // is 100.
        String text = getProgress() + "%";
        //已达到部分宽度
        float reachedBarLength = targetX ;
        //文本宽度
        float textWidth = paint.measureText(text);
        //文本重心
        float yCoordinate = paint.descent() + paint.ascent();
        // ascent is negative, so half of descent+ascent is the offset from baseline to glyph
        // centre; with ascent -30 and descent 8 it is -11, and drawing at y = 11 centres the text
        // on the line.
        yCoordinate /= 2;
        //未达成部分右端的收缩量
        float rxy=(reachedBarHeight+getPaddingTop()+getPaddingBottom())/2;

        //绘制已达成部分
        if (targetX > -1) {
            paint.setColor(reachedBarColor);
            // The vertical extent is placed around the centre line using the padding set in
            // obtainStyledAttributes; the corner radius is a fixed 25px.
            canvas.drawRoundRect(new RectF(0, 0 - getPaddingTop()-getPaddingBottom(), reachedBarLength, reachedBarHeight-getPaddingBottom()), 25.0F, 25.0F, paint);
        }

        //绘制未达成部分
        paint.setColor(unreachedBarColor);
        // The remaining part starts at targetX and stops rxy short of contentWidth plus right
        // padding. Its height also uses reachedBarHeight, so unreachedBarHeight only affects
        // measuring. With reachedBarHeight 10 and paddings of 5, rxy is 10.
        canvas.drawRoundRect(new RectF(targetX, 0 - getPaddingTop()-getPaddingBottom(), contentWidth + getPaddingRight()-rxy, reachedBarHeight-getPaddingBottom()), 25.0F, 25.0F, paint);
        //绘制游标
        if (circleVisible){
            paint.setColor(circleColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            // The cursor is a rounded rectangle 31dp wide, centred on targetX, reaching 3dp above
            // and 4dp below the bar, with 6dp corners; drawn after both bars so it covers their
            // join.
            canvas.drawRoundRect(new RectF(targetX-dip2px(31)/2, 0 - getPaddingTop()-getPaddingBottom()-dip2px(3), dip2px(31)/2+targetX,
                    reachedBarHeight-getPaddingBottom()+SizeUtil.dip2px(getContext(),4)),dip2px(6),dip2px(6),paint);
        }
        //绘制文本
        if (textVisible){
            paint.setColor(textColor);
            // Drawn last so it sits on top of the cursor, centred horizontally on the progress
            // point.
            canvas.drawText(text, reachedBarLength-textWidth/2, -yCoordinate, paint);
        }

        canvas.restore();
    }

    /**
     * 测量视图
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size whatever its mode, so wrap_content takes the full offered width;
        // only height is computed.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), measureHeight(heightMeasureSpec));
        // contentWidth is only updated here, so onDraw depends on a measure pass having run after
        // any padding change.
        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }

    private int measureHeight(int heightMeasureSpec) {
        int result;
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            result = size;
        } else {
            int textHeight = (int) (paint.descent() - paint.ascent());
            // Without an exact height the view needs the padding plus the tallest of both bar
            // heights and the text height; AT_MOST then caps this at the offered size.
            result = getPaddingTop() + getPaddingBottom() + Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight));
            if (mode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    /**
     * 从属性集读取参数
     */
    private void obtainStyledAttributes(AttributeSet attrs) {
        // 获取属性对象
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);

        // 初始化配置
        textColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color, DEFAULT_TEXT_COLOR);
        // The fallback is the field value already converted from sp, so a missing attribute keeps
        // 10sp in pixels.
        textSize = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size, textSize);
        circleColor=typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_circle_color,DEFAULT_CIRCLE_COLOR);
        // Without its own attribute, the reached bar takes the text colour just read, not the
        // default constant.
        reachedBarColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color, textColor);
        unreachedBarColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, DEFAULT_COLOR_UNREACHED_COLOR);
        reachedBarHeight = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedBarHeight);
        unreachedBarHeight = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedBarHeight);
        int textVisbile=typedArray.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility, 0);
        // Any non-zero value hides the label; no attribute controls the cursor, which follows
        // circleVisible.
        if (textVisbile!=0){
            textVisible=false;
        }
        typedArray.recycle();
        // Replaces any padding given in XML. Horizontal is 0.8 of reachedBarHeight, vertical is
        // 0.3 of it plus 1dp: with 10px and 1dp = 2px that gives 8 left and right, 5 top and
        // bottom.
        setPadding((int) (reachedBarHeight*0.8), (int) (reachedBarHeight*0.3 + dip2px(1)), (int) (reachedBarHeight*0.8), (int) (reachedBarHeight*0.3 + dip2px(1)));
    }

    /**
     * sp 转 px
     */
    protected int sp2px(int sp) {
        // The cast truncates the float result, so 10sp at a scale of 2.75 gives 27, not 27.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * dp 转 px
     */
    protected int dip2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
