// Stand-in for CalendarView (com.haibin.calendarview), which Maven Central does not serve: a week bar over the months (ids vp_month and vp_week of the app's resources name the month
// and week pagers). The layout may name the app's own month view, week view and week bar classes
// in the attributes month_view, week_view and week_bar_view. Tapping a day or scrolling to one
// selects it and tells the OnCalendarSelectListener; turning to another month selects its first
// day, or today in the current month.
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * The library lets the layout choose the first day of the week through an attribute; this stub
     * always starts on Sunday (1).
     */
    private static final int WEEK_START = 1;

    private final String monthViewClass;
    private final String weekViewClass;
    private final WeekBar weekBar;
    private final MonthViewPager monthPager;
    private final WeekViewPager weekPager;
    private final int itemHeight;
    private final Calendar today = Calendar.today();
    private Calendar selected = Calendar.today();
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private boolean turningByCode;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthViewClass = attribute(attrs, "month_view");
        weekViewClass = attribute(attrs, "week_view");
        // The library takes the row height from a layout attribute, with 56dp as its default; this
        // stub always uses 56dp and ignores any such attribute.
        itemHeight = (int) (56 * getResources().getDisplayMetrics().density);

        WeekBar bar = create(attribute(attrs, "week_bar_view"), WeekBar.class);
        weekBar = bar != null ? bar : new DefaultViews.Bar(context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.c(WEEK_START);

        monthPager = new MonthViewPager(context, this);
        monthPager.setId(idOf("vp_month"));
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekPager = new WeekViewPager(context, this);
        weekPager.setId(idOf("vp_week"));
        weekPager.setVisibility(GONE);
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthPager.setCurrentItem(MonthViewPager.positionOf(selected.getYear(), selected.getMonth()), false);
        weekPager.setCurrentItem(WeekViewPager.positionOf(selected), false);
        weekBar.b(selected, WEEK_START, true);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (turningByCode) {
                    return;
                }
                int year = MonthViewPager.MIN_YEAR + position / 12;
                int month = position % 12 + 1;
                Calendar day = year == today.getYear() && month == today.getMonth()
                        ? Calendar.today() : Calendar.of(year, month, 1);
                select(day, false);
            }
        });
    }

    /** The value of a layout attribute by its name, whatever its namespace. */
    private static String attribute(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private int idOf(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private <T> T create(String className, Class<T> type) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            Constructor<?> constructor = Class.forName(className).getConstructor(Context.class);
            return type.cast(constructor.newInstance(getContext()));
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Cannot make " + className, e);
        }
    }

    MonthView newMonthView() {
        MonthView view = create(monthViewClass, MonthView.class);
        if (view == null) {
            view = new DefaultViews.Month(getContext());
        }
        view.owner = this;
        view.setItemHeight(itemHeight);
        return view;
    }

    WeekView newWeekView() {
        WeekView view = create(weekViewClass, WeekView.class);
        if (view == null) {
            view = new DefaultViews.Week(getContext());
        }
        view.owner = this;
        view.setItemHeight(itemHeight);
        return view;
    }

    int getItemHeight() {
        return itemHeight;
    }

    Map<String, Calendar> getSchemes() {
        return schemes;
    }

    /** Shows the week of the selected day in place of the months, or the months again. */
    void showWeekOnly(boolean weekOnly) {
        weekPager.setCurrentItem(WeekViewPager.positionOf(selected), false);
        weekPager.setVisibility(weekOnly ? VISIBLE : GONE);
        monthPager.setVisibility(weekOnly ? GONE : VISIBLE);
    }

    void select(Calendar day, boolean isClick) {
        if (day.getYear() < MonthViewPager.MIN_YEAR || day.getYear() > MonthViewPager.MAX_YEAR) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selected = Calendar.of(day.getYear(), day.getMonth(), day.getDay());
        showMonthOf(selected);
        weekPager.setCurrentItem(WeekViewPager.positionOf(selected), false);
        weekBar.b(selected, WEEK_START, true);
        monthPager.refresh();
        weekPager.refresh();
        if (selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), isClick);
        }
    }

    private void showMonthOf(Calendar day) {
        int position = MonthViewPager.positionOf(day.getYear(), day.getMonth());
        if (monthPager.getCurrentItem() != position) {
            turningByCode = true;
            monthPager.setCurrentItem(position, false);
            turningByCode = false;
            monthPager.requestLayout();
        }
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** The selected day, with its mark when it has one. */
    public Calendar getSelectedCalendar() {
        Calendar day = Calendar.of(selected.getYear(), selected.getMonth(), selected.getDay());
        Calendar marked = schemes.get(day.toString());
        if (marked != null) {
            day.setScheme(marked.getScheme());
            day.setSchemeColor(marked.getSchemeColor());
        }
        day.setCurrentMonth(true);
        return day;
    }

    /** The marks, keyed by each day's toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        monthPager.refresh();
        weekPager.refresh();
    }

    public void setMonthViewScrollable(boolean scrollable) {
        monthPager.setScrollable(scrollable);
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        monthPager.setCurrentItem(monthPager.getCurrentItem() - 1, smoothScroll);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        monthPager.setCurrentItem(monthPager.getCurrentItem() + 1, smoothScroll);
    }

    /**
     * smoothScroll is ignored here, so the jump to today is never animated; in the library, true
     * scrolls the pagers smoothly.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        select(Calendar.today(), false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /**
     * As with scrollToCurrent, smoothScroll is ignored and the move is never animated.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(Calendar.of(year, month, day), false);
    }
}
