/*
 * Draws the calendar's week-row cells. t fills a circle behind the selected day and returns true.
 * u then draws the day number, and for an unselected today it adds an outlined circle. s places a
 * small red dot under the circle for days with a scheme. The circle centre sits p / 6 above the
 * row's middle, and mPadding both insets the circle and sets the dot's radius.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.month_details.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;

public class WeekView extends com.haibin.calendarview.WeekView {

    protected Paint mLinePaint;
    private Paint mSchemeBasicPaint;
    private int mH;
    private int mW;
    private int mPadding;

    public WeekView(Context context) {
        super(context);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeWidth(1);
        mLinePaint.setColor(Color.parseColor("#e5e5e5"));

        mSchemeBasicPaint = new Paint();
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xFF333333);
        mSchemeBasicPaint.setFakeBoldText(true);

        mPadding = dipToPx(getContext(), 4);
        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 8);
    }

    @Override
    protected void u(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        int cy = p / 2 - p / 6;
        // Integer arithmetic: with q at 100 and mPadding at 8 (4 dp at density 2) the radius is 50
        // - 16 = 34.
        float radius = q / 2 - mPadding * 2;
        float dateCy = r - p / 6;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, dateCy, k);
        } else if (calendar.isCurrentDay()) {
            // This shared paint's style is switched here and in t, so each path sets the style it
            // needs right before drawing.
            i.setStyle(Paint.Style.STROKE);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, dateCy, l);
            canvas.drawCircle(x + q / 2, cy, radius, i);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, dateCy, calendar.isCurrentMonth() ? b : c);
        }
    }

    @Override
    protected void s(Canvas canvas, Calendar calendar, int x) {
        int cy = p / 2 - p / 6;
        int cx = x + q / 2;
        // The dot centre lies one circle radius plus p / 6 below the circle's centre, which puts
        // it under the ring.
        int top = cy + (q / 2 - mPadding * 2) + p / 6;
        mSchemeBasicPaint.setColor(Color.parseColor("#ff4443"));
        canvas.drawCircle(cx, top, mPadding, mSchemeBasicPaint);
    }

    @Override
    protected boolean t(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cy = p / 2 - p / 6;
        float radius = q / 2 - mPadding * 2;
        i.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(x + q / 2, cy, radius, i);
        return true;
    }

    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
