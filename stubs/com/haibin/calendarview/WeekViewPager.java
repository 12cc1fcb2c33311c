// Stand-in for CalendarView (com.haibin.calendarview), which Maven Central does not serve: the weeks as pages, kept on the week of the selected day. The app never folds the
// calendar to one week, so it stays hidden behind the months.
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class WeekViewPager extends ViewPager {

    /** The Sunday on or before 1 January 1971, the first page. */
    private static final long FIRST_SUNDAY = firstSunday();
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    private final CalendarView owner;

    WeekViewPager(Context context, final CalendarView owner) {
        super(context);
        this.owner = owner;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return positionOf(Calendar.of(MonthViewPager.MAX_YEAR, 12, 31)) + 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                WeekView view = owner.newWeekView();
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis(FIRST_SUNDAY);
                c.add(java.util.Calendar.DAY_OF_MONTH, position * 7);
                view.setup(Calendar.of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                        c.get(java.util.Calendar.DAY_OF_MONTH)));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private static long firstSunday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(MonthViewPager.MIN_YEAR, 0, 1, 12, 0);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        return c.getTimeInMillis();
    }

    static int positionOf(Calendar day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay(), 12, 0);
        return (int) ((c.getTimeInMillis() - FIRST_SUNDAY + WEEK / 14) / WEEK);
    }

    void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(owner.getItemHeight(), MeasureSpec.EXACTLY));
    }
}
