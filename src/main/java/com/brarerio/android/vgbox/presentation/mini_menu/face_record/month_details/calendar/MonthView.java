/*
 * Draws the calendar's month-grid cells. s paints each day as an inset rounded rectangle with its
 * day number. Colours follow a fixed precedence: days after today, then today, then weekends, then
 * other days. s then adds the scheme text when the day has one and outlines the selected day. The
 * other two drawing hooks draw nothing, so s produces all visible cell content.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.month_details.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;

public class MonthView extends com.haibin.calendarview.MonthView {

    /**
     * Insets that shrink each cell's background rectangle, converted to pixels once while the view
     * is built; the bottom inset is the largest, leaving space below the rectangle.
     */
    int topOffset = dipToPx(getContext(), 1);
    int leftOffset = dipToPx(getContext(), 5);
    int rightOffset = dipToPx(getContext(), 5);
    int bottomOffset = dipToPx(getContext(), 16);

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void s(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelect) {
        Paint rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setAntiAlias(true);
        RectF rect = new RectF(x + leftOffset, y + topOffset, x + q - rightOffset, y + p - bottomOffset);
        int cx = x + q / 2;
        // Integer division runs before the multiply, so a value of 105 gives 105 / 20 = 5 and 5 *
        // 8 = 40, not 42; the scheme line below uses fourteen twentieths the same way.
        float dateCy = y + p / 20 * 8;
        float schemeCy = y + p / 20 * 14;
        // Checked first, so any day after today gets grey text and no background rectangle, even
        // on a weekend.
        if (isOverToady(calendar)) {
            b.setColor(Color.parseColor("#999999"));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, dateCy, b);
        } else if (calendar.isCurrentDay()) {
            rectPaint.setColor(Color.parseColor("#1797CE"));
            canvas.drawRoundRect(rect, 4, 4, rectPaint);
            b.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, dateCy, b);
        } else if (calendar.isWeekend()) {
            rectPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(rect, 4, 4, rectPaint);
            b.setColor(Color.parseColor("#999999"));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, dateCy, b);
        } else {
            rectPaint.setColor(Color.WHITE);
            canvas.drawRoundRect(rect, 4, 4, rectPaint);
            b.setColor(Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, dateCy, b);
        }
        if (hasScheme) {
            j.setColor(calendar.getSchemeColor());
            j.setTextSize(sp2px(getContext(), 10));
            canvas.drawText(calendar.getScheme(), x + q / 2, schemeCy, j);
        }
        // The outline is drawn last so the filled rectangle above does not cover it.
        if (isSelect) {
            i.setStyle(Paint.Style.STROKE);
            i.setStrokeWidth(dipToPx(getContext(), 1));
            i.setColor(Color.parseColor("#1797CE"));
            canvas.drawRoundRect(rect, 4, 4, i);
        }
    }

    @Override
    protected void q(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected boolean r(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    private int dipToPx(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 5 dip at density 1.5 gives 7.5 + 0.5 =
        // 8 px.
        return (int) (dip * scale + 0.5f);
    }

    private boolean isOverToady(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        Calendar today = new Calendar();
        today.setYear(c.get(java.util.Calendar.YEAR));
        // java.util.Calendar months are zero-based while the library Calendar takes 1 to 12, hence
        // the + 1; only year, month and day are set, so a positive compareTo marks a later date.
        today.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        today.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar.compareTo(today) > 0;
    }

    private int sp2px(Context context, float spValue) {
        if (context == null) {
            // Without a context the value is returned unscaled.
            return (int) spValue;
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
