/*
 * Custom month-grid cell renderer for the calendar library. For each day it draws the day number,
 * a filled circle when the day is selected, an outlined ring for today and a divider under the
 * cell. Beneath the circle it also draws up to three coloured count badges, parsed from the day's
 * scheme string. The base class supplies the cell geometry (mItemWidth, mItemHeight,
 * mTextBaseLine) and the shared paints. The hooks q, r and s all use the same circle centre, y +
 * mItemHeight/2 - mItemHeight/6, and the same radius, mItemWidth/2 - 2*mPadding, so the badges
 * line up under the selection circle. r and s each set mSelectedPaint's style just before drawing
 * with it, so neither relies on the style the other left behind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.brarerio.android.vgbox.util.SizeUtil;

/**
 * 此类用于月视图日历控件
 */
public class MonthView extends com.haibin.calendarview.MonthView {

    /**
     * Colour of the divider drawn along the bottom edge of every cell in s.
     */
    protected Paint linePaint = new Paint();
    /**
     * White bold 9sp text used for the number inside every badge; q also measures a digit with it
     * to centre the numbers vertically.
     */
    private Paint mSchemeBasicPaint = new Paint();
    private Paint mSchemeRedPaint = new Paint();
    private Paint mSchemeBluePaint = new Paint();
    private Paint mSchemeGreyPaint = new Paint();
    /**
     * mPadding is subtracted twice from half the cell width to get the selection circle radius, mH
     * is the gap left between neighbouring badges, and mPointRadius is the badge radius.
     */
    private int mPadding;
    private int mH;
    private int mW;
    private final int mPointRadius;//小圆点的半径

    public MonthView(Context context) {
        super(context);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(Color.WHITE);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setTextSize(SizeUtil.sp2px(context, 9));

        mSchemeBluePaint.setAntiAlias(true); //抗锯齿
        mSchemeBluePaint.setStyle(Paint.Style.FILL);//设置画笔的样式
        mSchemeBluePaint.setTextAlign(Paint.Align.CENTER);//设置字体居中
        mSchemeBluePaint.setColor(0xFF1797CE);
        mSchemeBluePaint.setFakeBoldText(true);

        mSchemeRedPaint.setAntiAlias(true); //抗锯齿
        mSchemeRedPaint.setStyle(Paint.Style.FILL);//画笔样式为填充
        mSchemeRedPaint.setTextAlign(Paint.Align.CENTER);//设置字体居中
        mSchemeRedPaint.setColor(0xFFFF4443);
        mSchemeRedPaint.setFakeBoldText(true);

        mSchemeGreyPaint.setAntiAlias(true); //抗锯齿
        mSchemeGreyPaint.setStyle(Paint.Style.FILL);//画笔样式为填充
        mSchemeGreyPaint.setTextAlign(Paint.Align.CENTER);//设置字体居中
        mSchemeGreyPaint.setColor(0xFFB1B9BF);
        mSchemeGreyPaint.setFakeBoldText(true);

        // At density 2 these come to 8, 4, 16 and 12 px.
        mPadding = dipToPx(getContext(), 4);
        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 8);
        mPointRadius = dipToPx(getContext(), 6);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 2dp at density 1.75 is 3.5
     * + 0.5 = 4.0, giving 4.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Places the badges one sixth of the cell height below the selection circle's lower edge:
     * circle centre + radius + mItemHeight/6. For example, height 120, width 100 and mPadding 8
     * give y + 40 + 34 + 20 = y + 94.
     */
    @Override
    protected void q(Canvas canvas, Calendar calendar, int x, int y) {
        //点的y坐标位于选中圆的下边缘
        float y_del = (float) ((y + mItemHeight / 2) - (mItemHeight / 6)) + (mItemWidth / 2 - mPadding * 2) + mItemHeight / 6;
        float radius = mPointRadius;
        String scheme = calendar.getScheme();

        // A null or empty scheme draws nothing. Otherwise it must hold at least three
        // comma-separated integers in the order not-started, unlimited, arrived; fewer parts or
        // non-numeric text throw.
        if (!TextUtils.isEmpty(scheme)) {
            String[] arrays = scheme.split(",");
            int notStartCount = Integer.parseInt(arrays[0]);
            int unlimitedCount = Integer.parseInt(arrays[1]);
            int arrivedCount = Integer.parseInt(arrays[2]);

            Rect rect = new Rect();
            // Height of the digit "1" in the badge paint; adding half of it to y_del puts the
            // digits' vertical middle near the badge centre.
            mSchemeBasicPaint.getTextBounds("1", 0, 1, rect);
            int textHeight = rect.height();

            // True when exactly two of the three counts are non-zero. For example, "2,0,5" gives a
            // blue 2 on the left and a grey 5 on the right.
            if ((notStartCount == 0 && unlimitedCount != 0 && arrivedCount != 0) || (notStartCount != 0 && unlimitedCount == 0 && arrivedCount != 0) || (notStartCount != 0 && unlimitedCount != 0 && arrivedCount == 0)) {
                //画两个点
                if (notStartCount != 0) {
                    // The left badge centre is radius + mH/2 left of the cell middle and the right
                    // one the same distance to the right, leaving a gap of mH between them. The
                    // left badge prefers not-started (blue) and falls back to unlimited (red).
                    canvas.drawCircle((mItemWidth / 2 + x) - radius - mH / 2,
                            y_del, radius, mSchemeBluePaint);
                    canvas.drawText("" + notStartCount, x + mItemWidth / 2 - radius - mH / 2,
                            y_del + textHeight / 2, mSchemeBasicPaint);
                } else {
                    //绘制红点
                    canvas.drawCircle((mItemWidth/2 + x) - radius - mH / 2,
                            y_del, radius, mSchemeRedPaint);
                    canvas.drawText("" + unlimitedCount, x + mItemWidth/2 - radius - mH / 2,
                            y_del + textHeight / 2, mSchemeBasicPaint);
                }

                // The right badge prefers arrived (grey) and falls back to unlimited (red). For
                // example, "0,3,4" gives a red 3 on the left and a grey 4 on the right.
                if (arrivedCount != 0) {
                    //画点
                    canvas.drawCircle((mItemWidth/2 + x) + radius + mH / 2,
                            y_del, radius, mSchemeGreyPaint);
                    canvas.drawText("" + arrivedCount, x + mItemWidth/2 + radius + mH / 2,
                            y_del + textHeight / 2, mSchemeBasicPaint);
                } else if (unlimitedCount != 0) {
                    canvas.drawCircle((mItemWidth/2 + x) + radius + mH / 2,
                            y_del, radius, mSchemeRedPaint);
                    canvas.drawText("" + unlimitedCount, x + mItemWidth/2 + radius + mH / 2,
                            y_del + textHeight / 2, mSchemeBasicPaint);
                }
            } else if (notStartCount > 0 && unlimitedCount > 0 && arrivedCount > 0) {
                //三个点
                canvas.drawCircle((mItemWidth/2 + x), y_del, radius, mSchemeRedPaint);
                canvas.drawText("" + unlimitedCount, x + mItemWidth/2, y_del + textHeight / 2, mSchemeBasicPaint);

                // The outer badges sit 2*radius + mH either side of the middle red one, blue on
                // the left and grey on the right, so each gap is mH. For example, radius 12 and mH
                // 4 give offsets of ±28.
                canvas.drawCircle((mItemWidth/2 + x) - radius * 2 - mH , y_del, radius, mSchemeBluePaint);
                canvas.drawText("" + notStartCount, (x + mItemWidth/2) - radius * 2 - mH , y_del + textHeight / 2,
                        mSchemeBasicPaint);

                canvas.drawCircle((mItemWidth/2 + x) + radius * 2 + mH, y_del, radius, mSchemeGreyPaint);
                canvas.drawText("" + arrivedCount, x + mItemWidth/2 + radius * 2 + mH,
                        y_del + textHeight / 2, mSchemeBasicPaint);
            } else {
                //一个点
                if (notStartCount > 0) {
                    // Each positive count here is drawn at the cell middle. For example, "0,0,7"
                    // gives a single grey 7, and "0,0,0" draws nothing.
                    canvas.drawCircle((mItemWidth/2 + x), y_del, radius, mSchemeBluePaint);
                    canvas.drawText("" + notStartCount, x + mItemWidth/2, y_del + textHeight / 2,
                            mSchemeBasicPaint);
                }
                if (unlimitedCount > 0) {
                    canvas.drawCircle((mItemWidth/2 + x), y_del, radius, mSchemeRedPaint);
                    canvas.drawText("" + unlimitedCount, x + mItemWidth/2, y_del + textHeight / 2,
                            mSchemeBasicPaint);
                }
                if (arrivedCount > 0) {
                    canvas.drawCircle((mItemWidth/2 + x), y_del, radius, mSchemeGreyPaint);
                    canvas.drawText("" + arrivedCount, x + mItemWidth/2, y_del + textHeight / 2,
                            mSchemeBasicPaint);
                }
            }
        }

    }

    /**
     * Fills the selection circle, with its centre raised by mItemHeight/6 from the cell middle to
     * leave room for the badge row below. The fill style is set here because s switches this
     * shared paint to STROKE.
     */
    @Override
    protected boolean r(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2 - mItemHeight / 6;
        int radius = mItemWidth / 2 - mPadding * 2;
        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        return true;
    }

    /**
     * The baseline is raised by mItemHeight/6 to match the circle centre. The selected state is
     * checked first, so today's ring is drawn only when today is not selected.
     */
    @Override
    protected void s(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float baseLine = y + mTextBaseLine - mItemHeight / 6;
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2 - mItemHeight / 6;
        int radius = mItemWidth / 2 - mPadding * 2;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            // Today's ring reuses mSelectedPaint in STROKE style, with the same centre and radius
            // as the selection circle.
            mSelectedPaint.setStyle(Paint.Style.STROKE);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurDayTextPaint);
            canvas.drawCircle(mItemWidth / 2 + x, cy, radius, mSelectedPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
        //画日历的分割线
        canvas.drawLine(x, mItemHeight + y, mItemWidth + x, mItemHeight + y, linePaint);
    }

}
