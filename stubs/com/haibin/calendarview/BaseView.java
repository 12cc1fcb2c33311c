// Stand-in for CalendarView (com.haibin.calendarview), which Maven Central does not serve: what the month and week views share: the cell size and the paints. The app's views read
// them under two sets of names (mItemHeight and p, mSelectedPaint and i, ...); both name the same
// paints, and the sizes are set under both.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/**
 * Holds the cell size and paints that the month and week views share, and turns a tap into a
 * selection. Colours and text sizes are fixed in the constructor, while the library takes them
 * from the calendar's attributes. Only the finger lifting selects a day here, so long presses are
 * not reported as the library reports them.
 */
public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Paint b = mCurMonthTextPaint;
    protected Paint c = mOtherMonthTextPaint;
    protected Paint i = mSelectedPaint;
    protected Paint j = mSchemeTextPaint;
    protected Paint k = mSelectTextPaint;
    protected Paint l = mCurDayTextPaint;

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected int p;
    protected int q;
    protected float r;

    CalendarView owner;

    public BaseView(Context context) {
        super(context);
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        setupText(mCurMonthTextPaint, 0xFF333333, 15 * sp);
        setupText(mOtherMonthTextPaint, 0xFFE1E1E1, 15 * sp);
        setupText(mSelectTextPaint, Color.WHITE, 15 * sp);
        setupText(mCurDayTextPaint, 0xFF1797CE, 15 * sp);
        setupText(mSchemeTextPaint, Color.WHITE, 11 * sp);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF1797CE);
        setItemHeight((int) (56 * context.getResources().getDisplayMetrics().density));
    }

    private static void setupText(Paint paint, int color, float size) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    void setItemHeight(int height) {
        mItemHeight = height;
        p = height;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = height / 2f - (metrics.ascent + metrics.descent) / 2;
        r = mTextBaseLine;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        q = mItemWidth;
    }

    /** The day drawn with its mark, when the app gave one for it. */
    Calendar withScheme(Calendar day) {
        Map<String, Calendar> schemes = owner == null ? null : owner.getSchemes();
        Calendar marked = schemes == null ? null : schemes.get(day.toString());
        if (marked != null) {
            day.setScheme(marked.getScheme());
            day.setSchemeColor(marked.getSchemeColor());
        }
        return day;
    }

    boolean hasScheme(Calendar day) {
        Map<String, Calendar> schemes = owner == null ? null : owner.getSchemes();
        return schemes != null && schemes.containsKey(day.toString());
    }

    boolean isSelected(Calendar day) {
        return owner != null && day.equals(owner.getSelectedCalendar());
    }

    /** The day under a tap, or null. */
    abstract Calendar dayAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && owner != null) {
            Calendar day = dayAt(event.getX(), event.getY());
            if (day != null) {
                owner.select(day, true);
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
