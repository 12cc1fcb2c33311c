/*
 * Provides a start and end date range picker in which three LoopView wheels for year, month and
 * day drive two TextViews. Whichever TextView is selected decides which end of the range the
 * wheels edit. Selecting the start bounds the wheels from mMinTime to today. Selecting the end
 * bounds them from the current start date and keeps the upper bound last set. Each switch reparses
 * the bounds and the selection into the integer fields and rebuilds the wheels through
 * setLoopView, whose listeners keep the month and day lists inside the bounds and write
 * "yyyy-MM-dd" text through getCurDate. confirm returns both texts, and either may be empty.
 */
package com.brarerio.android.vgbox.widget.dateTimePicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class YmdSelectPanel {

    private static final int MIN_YEAR = Integer.parseInt(TimeUtil.getCurrentYear()) - 20;

    LoopView yearLoop;
    LoopView monthLoop;
    LoopView dayLoop;
    TextView startTimeView;
    TextView endTimeView;

    /**
     * mMinTime is the earliest allowed start; mStartTime and mEndTime hold the current range ends
     * in "yyyy-MM-dd" form, or null when unset.
     */
    private String mMinTime;
    private String mStartTime;
    private String mEndTime;

    /**
     * Each flag starts true and is cleared by its wheel's first onItemSelect, so that callback
     * skips getCurDate; later callbacks call it.
     */
    boolean skipYearEvent = true;
    boolean skipMonthEvent = true;
    boolean skipDayEvent = true;

    private Integer selectYear;
    private Integer selectMonth;
    private Integer selectDay;

    private Integer minYear;
    private Integer minMonth;
    private Integer minDay;

    private Integer maxYear;
    private Integer maxMonth;
    private Integer maxDay;

    /**
     * False when setSelectYmd receives an empty string; the selection fields then copy the minimum
     * date.
     */
    boolean hasSelection; //是否传入了选择的日期


    public YmdSelectPanel(Context context, ViewGroup container, String mDate, String startTime, String endTime) {
        View.inflate(context, R.layout.layout_select_ymd, container);
        yearLoop = (LoopView) container.findViewById(R.id.loop_year);
        monthLoop = (LoopView) container.findViewById(R.id.loop_month);
        dayLoop = (LoopView) container.findViewById(R.id.loop_day);

        startTimeView = (TextView) container.findViewById(R.id.tv_start_time);
        endTimeView = (TextView) container.findViewById(R.id.tv_end_time);

        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field that is already active does nothing, so the wheels are not
                // rebuilt.
                if (startTimeView.isSelected()) return;

                selectStartTime();
            }
        });

        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endTimeView.isSelected()) return;
                // The end can only be edited once a start text exists.
                if (startTimeView.getText().toString().isEmpty()) return;

                selectEndTime();
            }
        });

        mMinTime = mDate;

        // The caller's range is used only when both ends are given; otherwise the start defaults
        // to the minimum date and the end stays blank.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            mStartTime = mMinTime;
            mEndTime = null;
            startTimeView.setText(mMinTime);
            endTimeView.setText("");
        } else {
            mStartTime = startTime;
            mEndTime = endTime;
            startTimeView.setText(startTime);
            endTimeView.setText(endTime);
        }

        selectStartTime();
    }

    private void selectStartTime() {
        startTimeView.setSelected(true);
        endTimeView.setSelected(false);

        // The start is bounded by the minimum date and today, and the wheels are placed at the
        // current start.
        setMinDate(mMinTime);
        setMaxDate(null);
        setSelectYmd(mStartTime);
        setLoopView();
    }

    private void selectEndTime() {
        startTimeView.setSelected(false);
        endTimeView.setSelected(true);

        // The end may not precede the start, and the maximum is left as last set. With no end yet,
        // hasSelection is false and the wheels open on the start date.
        setMinDate(mStartTime);
        setSelectYmd(mEndTime);
        setLoopView();
    }

    /**
     * After this, getCurDate's last branch blanks both texts on any wheel change until a field is
     * tapped again; tapping the start then opens the wheels at the minimum date.
     */
    public void clear() {
        mStartTime = null;
        mEndTime = null;
        startTimeView.setText("");
        endTimeView.setText("");
        startTimeView.setSelected(false);
        endTimeView.setSelected(false);
    }

    public String[] confirm() {
        String[] result = new String[2];
        result[0] = startTimeView.getText().toString();
        result[1] = endTimeView.getText().toString();

        return result;
    }

    private String formartDate(int date) {
        return (date < 10 ? "0" : "") + date;
    }

    private void getCurDate() {
        int year = Integer.parseInt(yearLoop.getCurrentItemValue());
        int month = Integer.parseInt(monthLoop.getCurrentItemValue());
        int day = Integer.parseInt(dayLoop.getCurrentItemValue());

        // Whichever text is selected receives the wheel value.
        if (startTimeView.isSelected()) {
            mStartTime = year + "-" + formartDate(month) + "-" + formartDate(day);
            if (mStartTime == null || mEndTime == null) {
            } else if (mStartTime.compareTo(mEndTime) > 0) {
                mEndTime = null;
                endTimeView.setText("");
            }

            startTimeView.setText(mStartTime);
        } else if (endTimeView.isSelected()) {
            mEndTime = year + "-" + formartDate(month) + "-" + formartDate(day);
            endTimeView.setText(mEndTime);
        } else {
            endTimeView.setText("");
            startTimeView.setText("");
        }

    }

    /**
     * Sets the first of the month and rolls the day back by one, which wraps to the month's last
     * day without changing the month; February of a leap year gives 29. The month argument is
     * 1-based.
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 设置最大日期
     */
    public void setMaxDate(String maxDate) {
        if (TextUtils.isEmpty(maxDate)) {
            // With no maximum, the range ends today.
            maxDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        }
        String[] maxDateArr = maxDate.split("-");
        maxYear = getDateInteger(maxDateArr[0]);
        maxMonth = getDateInteger(maxDateArr[1]);
        maxDay = getDateInteger(maxDateArr[2]);
    }

    /**
     * 设置最小日期
     */
    public void setMinDate(String mDate) {
        if (TextUtils.isEmpty(mDate)) {
            // A missing minimum becomes 1 January of MIN_YEAR.
            mDate = MIN_YEAR + "-" + "01"+"-01";
        }

        String[] minDateArr;
        // A time after a space is dropped, so "yyyy-MM-dd HH:mm:ss" parses the same as
        // "yyyy-MM-dd"; the input needs three dash-separated fields.
        if (mDate.contains(" ")) {
            minDateArr = mDate.split(" ")[0].split("-");
        } else {
            minDateArr = mDate.split("-");
        }
        minYear = getDateInteger(minDateArr[0]);
        minMonth = getDateInteger(minDateArr[1]);
        minDay = getDateInteger(minDateArr[2]);
    }

    /**
     * 设置选择的日期
     */
    public void setSelectYmd(String selectDate) {
        hasSelection = !TextUtils.isEmpty(selectDate);
        if (!hasSelection) {
            selectYear = minYear;
            selectMonth = minMonth;
            selectDay = minDay;
        } else {
            // Any time part is dropped, as in setMinDate.
            String[] regdateArr = selectDate.split(" ")[0].split("-");
            selectYear = getDateInteger(regdateArr[0]);
            selectMonth = getDateInteger(regdateArr[1]);
            selectDay = getDateInteger(regdateArr[2]);
        }
    }

    private Integer getDateInteger(String dateStr) {
        if (dateStr == null) return 1;
        // Null gives 1, and a leading zero is stripped so that "09" parses as 9.
        return Integer.parseInt(dateStr.startsWith("0") ? dateStr.replace("0", "") : dateStr);
    }

    public void setLoopView() {
        yearLoop.setNotLoop();
        monthLoop.setNotLoop();
        dayLoop.setNotLoop();

        // The year list is minYear through maxYear inclusive, so a year's wheel index is the year
        // minus minYear.
        yearLoop.setArrayList(generateRange(minYear, maxYear - minYear + 1));

        if (selectYear != null) {
            yearLoop.setCurrentItem(selectYear - minYear);
        } else {
            yearLoop.setCurrentItem(0);
        }

        //月份
        if (selectYear == null || selectMonth == null) {
            monthLoop.setArrayList(generateRange(1, 12));
            monthLoop.setCurrentItem(0);
        } else {
            // Same-year bounds allow only minMonth through maxMonth; otherwise the first year
            // starts at minMonth and the last year stops at maxMonth.
            if (maxYear.equals(minYear)) {
                monthLoop.setArrayList(generateRange(minMonth, maxMonth - minMonth + 1));
                monthLoop.setCurrentItem(selectMonth - getStartPosition(monthLoop.itemList));
            } else {
                if (selectYear.equals(minYear)) {
                    monthLoop.setArrayList(generateRange(minMonth, 12 - minMonth + 1));
                } else if (selectYear.equals(maxYear)) {
                    monthLoop.setArrayList(generateRange(1, maxMonth));
                } else {
                    monthLoop.setArrayList(generateRange(1, 12));
                }
                // getStartPosition turns the month value into an index; months starting at "04"
                // with selectMonth 6 give index 2.
                monthLoop.setCurrentItem(selectMonth - getStartPosition(monthLoop.itemList));
            }

        }


        //日
        if (selectYear == null || selectMonth == null || selectDay == null) {
            dayLoop.setArrayList(generateRange(1, getDaysByYearMonth(yearLoop.getCurrentItem() + minYear, monthLoop.getCurrentItem() + 1)));
            dayLoop.setCurrentItem(0);
        } else {


            // When both bounds share a year and a month, only minDay through maxDay exist.
            if (minYear.equals(maxYear) && minMonth.equals(maxMonth)) {
                //最大月和最小月都是同一年 最大日和最小日都是同一个月
                dayLoop.setArrayList(generateRange(minDay, maxDay - minDay + 1));
                dayLoop.setCurrentItem(selectDay - getStartPosition(dayLoop.itemList));
            } else {
                // Days start at minDay in the minimum month and stop at maxDay in the maximum
                // month; other months get their full length.
                if (selectYear.equals(minYear) && selectMonth.equals(minMonth)) {
                    dayLoop.setArrayList(generateRange(minDay, getDaysByYearMonth(selectYear, selectMonth) - minDay + 1));
                } else if (selectYear.equals(maxYear) && selectMonth.equals(maxMonth)) {
                    dayLoop.setArrayList(generateRange(1, maxDay));
                } else {
                    dayLoop.setArrayList(generateRange(1, getDaysByYearMonth(selectYear, selectMonth)));
                }
                dayLoop.setCurrentItem(selectDay - getStartPosition(dayLoop.itemList));
            }
        }

        // Rebuilds the month and day lists for the chosen year, applying the first-year and
        // last-year limits.
        yearLoop.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                if (item == 0) {
                    if (maxYear.equals(minYear)) {
                        monthLoop.setArrayList(generateRange(minMonth, maxMonth - minMonth + 1));
                    } else {
                        monthLoop.setArrayList(generateRange(minMonth, 12 - minMonth + 1));
                        // Scrolling back to the first year restricts days to those from minDay
                        // when the month wheel shows minMonth.
                        if (monthLoop.getCurrentItem() == 0) {
                            dayLoop.setArrayList(generateRange(minDay, getDaysByYearMonth(minYear, minMonth) - minDay + 1));
                        } else {
                            // In the first year, month index i is month minMonth + i, so that
                            // month's full length is used.
                            dayLoop.setArrayList(generateRange(1, getDaysByYearMonth(minYear, minMonth + monthLoop.getCurrentItem())));
                        }
                    }
                } else if (item == (maxYear - minYear) && !maxYear.equals(minYear)) {
                    monthLoop.setArrayList(generateRange(1, maxMonth));
                    // In the last year the month list starts at 1, so the month is the index plus
                    // one; the day list stops at maxDay only in maxMonth.
                    int month = monthLoop.getCurrentItem() + 1;
                    dayLoop.setArrayList(generateRange(1, month == maxMonth ? maxDay : getDaysByYearMonth(maxYear, month)));
                } else {
                    monthLoop.setArrayList(generateRange(1, 12));
                    // Middle years show all twelve months, and the days are those of year minYear
                    // + item in the month at the current index plus one.
                    dayLoop.setArrayList(generateRange(1, getDaysByYearMonth(minYear + item, monthLoop.getCurrentItem() + 1)));
                }
                // Leaving the initial year resets the month and the day to their first entries.
                if (selectYear != null && selectYear != minYear + yearLoop.getCurrentItem()) {
                    monthLoop.setCurrentItem(0);
                    dayLoop.setCurrentItem(0);
                }
                if (skipYearEvent) skipYearEvent = false;
                else
                    getCurDate();
            }
        });

        monthLoop.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Recomputes the days for the new month: from minDay in the first month of the
                // first year, up to maxDay in maxMonth of the last year, and the whole month
                // otherwise.
                if (minYear.equals(maxYear) && minMonth.equals(maxMonth)) {
                    dayLoop.setArrayList(generateRange(minDay, maxDay - minDay + 1));
                } else if (minYear != null && Integer.parseInt(yearLoop.getCurrentItemValue()) == minYear && minMonth != null && item == 0) {
                    dayLoop.setArrayList(generateRange(minDay, getDaysByYearMonth(minYear, minMonth) - minDay + 1));
                } else if (maxYear != null && Integer.parseInt(yearLoop.getCurrentItemValue()) == maxYear && maxMonth != null &&
                        monthLoop.getCurrentItem() == maxMonth - getStartPosition(monthLoop.itemList)) {
                    dayLoop.setArrayList(generateRange(1, maxDay));
                } else {
                    // The month value is the list's first month plus the selected index.
                    dayLoop.setArrayList(generateRange(1, getDaysByYearMonth(minYear + yearLoop.getCurrentItem(), getStartPosition(monthLoop.itemList) + monthLoop.selectedItem)));
                }
                // Choosing a month other than selectMonth resets the day to its first entry.
                if (selectMonth != null && monthLoop.getCurrentItem() + getStartPosition(monthLoop.itemList) != selectMonth) {
                    dayLoop.setCurrentItem(0);
                }
                if (skipMonthEvent) skipMonthEvent = false;
                else
                    getCurDate();
            }
        });

        dayLoop.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                if (skipDayEvent) skipDayEvent = false;
                else
                    getCurDate();
            }
        });
    }

    /**
     * Returns the first entry's value, or 0 for a null or empty list, so a value minus this result
     * is its wheel index.
     */
    private int getStartPosition(List<String> list) {
        int pos = 0;
        if (list != null && list.size() > 0) {
            String firstItem = list.get(0);
            if (firstItem.length() == 2 && firstItem.startsWith("0")) {
                pos = Integer.parseInt(firstItem.substring(1, 2));
            } else {
                pos = Integer.parseInt(firstItem);
            }
        }
        return pos;
    }

    /**
     * Builds zero-padded values from min; (28, 3) gives "28", "29", "30". The list is a fixed-size
     * view over the array, so items cannot be added or removed.
     */
    private static List<String> generateRange(int min, int count) {
        String[] range = new String[count];
        for (int i = min; i < min + count; i++) {
            range[i - min] = (i < 10 ? "0" : "") + i;
        }
        return Arrays.asList(range);
    }

}
