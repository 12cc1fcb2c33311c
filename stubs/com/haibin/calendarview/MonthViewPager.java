// Stand-in for CalendarView (com.haibin.calendarview), which Maven Central does not serve: the months as pages, from January 1971 to December 2099; each page is a month view of the
// class the calendar was given.
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages through every month from January 1971 to December 2099, and this range is fixed in code.
 * In the library the first and last year come from the calendar's attributes, so a layout that
 * sets them has no effect here.
 */
public class MonthViewPager extends ViewPager {

    static final int MIN_YEAR = 1971;
    static final int MAX_YEAR = 2099;

    private final CalendarView owner;
    private boolean scrollable = true;

    MonthViewPager(Context context, final CalendarView owner) {
        super(context);
        this.owner = owner;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (MAX_YEAR - MIN_YEAR + 1) * 12;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MonthView view = owner.newMonthView();
                view.setup(MIN_YEAR + position / 12, position % 12 + 1);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    static int positionOf(int year, int month) {
        return (year - MIN_YEAR) * 12 + month - 1;
    }

    void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /** Redraws the months on screen, after a change of selection or marks. */
    void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As high as the month shown, up to six rows.
        MonthView current = null;
        int item = getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            MonthView view = (MonthView) getChildAt(i);
            if (positionOf(viewYear(view), viewMonth(view)) == item) {
                current = view;
            }
        }
        int rows = current == null ? 6 : current.getRowCount();
        int height = owner.getItemHeight() * rows;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private static int viewYear(MonthView view) {
        return view.getYearShown();
    }

    private static int viewMonth(MonthView view) {
        return view.getMonthShown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
