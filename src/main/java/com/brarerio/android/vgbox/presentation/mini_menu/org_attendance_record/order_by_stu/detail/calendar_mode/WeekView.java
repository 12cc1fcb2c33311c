/*
 * Week-row counterpart of the month cell renderer. It draws day numbers, a filled selection
 * circle, an outlined ring for today and a single red dot for days that have a scheme. Cells here
 * carry no y offset, so the month geometry is computed from the row top: circle centre
 * mItemHeight/2 - mItemHeight/6 and radius mItemWidth/2 - 2*mPadding. No divider line is drawn
 * under the cells.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.calendar_mode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;

/**
 * 此类用于周视图日历控件
 */
public class WeekView extends com.haibin.calendarview.WeekView {

    protected Paint linePaint = new Paint();
    /**
     * Used only for the scheme dot; s resets its colour to red on every draw.
     */
    private Paint mSchemeBasicPaint = new Paint();
    private int mPadding;
    private int mH;
    private int mW;

    public WeekView(Context context) {
        super(context);

        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xFF333333);
        mSchemeBasicPaint.setFakeBoldText(true);
        mPadding = dipToPx(getContext(), 4);
        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 8);
    }

    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }



    /**
     * The dot's radius is mPadding (held in centerY), and its centre sits mItemHeight/6 below the
     * selection circle's lower edge, the same row as the month badges. For example, height 120,
     * width 100 and mPadding 8 give 40 + 34 + 20 = 94. The scheme text itself is not read here.
     */
    @Override
    protected void s(Canvas canvas, Calendar calendar, int x) {
        int cy = mItemHeight / 2 - mItemHeight / 6;
        float radius = mItemWidth / 2 - mPadding * 2;
        int cx = (mItemWidth / 2 + x);
        int centerY = mPadding;
        mSchemeBasicPaint.setColor(Color.parseColor("#ff4443"));
        canvas.drawCircle(cx, cy + radius + mItemHeight / 6, centerY, mSchemeBasicPaint);
    }
    @Override
    protected boolean t(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2 - mItemHeight / 6;
        int radius = mItemWidth / 2 - mPadding * 2;
        // The fill style is set before drawing because u switches this shared paint to STROKE for
        // today's ring.
        mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void u(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        // Raised by mItemHeight/6 like the circle centre, so the number stays centred inside the
        // circle and the ring.
        final float baseLine = mTextBaseLine - mItemHeight / 6;
        final int cx = x + mItemWidth / 2;

        final int cy = mItemHeight / 2 - mItemHeight / 6;
        int radius = mItemWidth / 2 - mPadding * 2;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            mSelectedPaint.setStyle(Paint.Style.STROKE);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurDayTextPaint);
            canvas.drawCircle(x + mItemWidth / 2, cy, radius, mSelectedPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }


}
