/*
 * Builds a year and month picker from two LoopView wheels inflated into the caller's container,
 * and writes the chosen value as "yyyy-MM" into a TextView. The constructor sets the lower bound,
 * sets the upper bound to the current month and parses the initial selection before it calls
 * setLoopView. setLoopView fills the wheels and installs their listeners, so the bound and
 * selection fields must be set before the wheels are built. Wheel changes and taps on the text
 * mark the text selected and refresh it through getSelectDate. confirm returns that text, and
 * clear blanks it.
 */
package com.brarerio.android.vgbox.widget.dateTimePicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class YmSelectPanel {

    /**
     * Default lower year when no minimum is given: the current year minus 20, computed once when
     * the class loads.
     */
    private static final int MIN_YEAR = Integer.parseInt(TimeUtil.getCurrentYear()) - 20;

    LoopView loopYear;
    LoopView loopMonth;
    TextView dateView;

    boolean enabled;

    /**
     * Parsed year and month of the initial selection; setLoopView turns them into wheel indexes.
     */
    private Integer selectYear;
    private Integer selectMonth;

    /**
     * Inclusive bounds on the year and the 1-based month; the month bounds only limit the first
     * and last years on the wheel.
     */
    private Integer minYear;
    private Integer minMonth;

    private Integer maxYear;
    private Integer maxMonth;

    public YmSelectPanel(Context context, ViewGroup container, String mDate, String selectDate) {
        View.inflate(context, R.layout.layout_select_ym, container);
        loopYear = (LoopView) container.findViewById(R.id.loop_year);
        loopMonth = (LoopView) container.findViewById(R.id.loop_month);

        dateView = (TextView) container.findViewById(R.id.tv_date);
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking the text selected lets getSelectDate write the wheels' value instead of
                // blanking it.
                dateView.setSelected(true);
                getSelectDate();
            }
        });

        setMinDate(mDate);

        setMaxDate(null);
        setSelectYm(selectDate);
        setLoopView();
    }

    /**
     * Pads to two digits, so 7 becomes "07" and 11 stays "11".
     */
    private String formartDate(int date) {
        return (date < 10 ? "0" : "") + date;
    }

    /**
     * 获取选择日期
     */
    public void getSelectDate() {
        // When the text is not selected, as after clear, it is blanked, so confirm returns an
        // empty string.
        if (!dateView.isSelected()) {
            dateView.setText("");
            return;
        }
        int year = Integer.parseInt(loopYear.getCurrentItemValue());
        int month = Integer.parseInt(loopMonth.getCurrentItemValue());
        String selectDate = year + "-" + formartDate(month);
        dateView.setText(selectDate);
    }

    /**
     * 设置最大日期
     */
    public void setMaxDate(String maxDate) {
        // With no maximum, the range ends at the current year and month.
        if (TextUtils.isEmpty(maxDate)) {
            maxDate = TimeUtil.getCurrentYear() + "-" + TimeUtil.getCurrentMon();
        }
        String[] maxDateArr = maxDate.split("-");
        maxYear = getDateInteger(maxDateArr[0]);
        maxMonth = getDateInteger(maxDateArr[1]);
    }

    /**
     * 设置最小日期
     */
    public void setMinDate(String mDate) {
        if (TextUtils.isEmpty(mDate)) {
            // A missing minimum falls back to January of MIN_YEAR; the day field is ignored here.
            mDate = MIN_YEAR + "-" + "01"+"-01";
        }

        String[] minDateArr;
        // A date followed by a time is accepted: only the part before the first space is split, so
        // "yyyy-MM-dd HH:mm" still yields year and month fields.
        if (mDate.contains(" ")) {
            minDateArr = mDate.split(" ")[0].split("-");
        } else {
            minDateArr = mDate.split("-");
        }

        minYear = getDateInteger(minDateArr[0]);
        minMonth = getDateInteger(minDateArr[1]);
    }

    /**
     * 设置选择的日期
     */

    public void setSelectYm(String selectDate) {
        dateView.setSelected(true);
        // Empty input leaves the text blank but still places the wheels at the current month.
        if (TextUtils.isEmpty(selectDate)) {
            dateView.setText("");
            selectDate = TimeUtil.getDateWithFormater("yyyy-MM");
        } else {
            dateView.setText(selectDate);
        }

        String[] regdateArr = selectDate.split("-");
        selectYear = getDateInteger(regdateArr[0]);
        selectMonth = getDateInteger(regdateArr[1]);
    }

    /**
     * Returns 1 for null and strips a leading zero so that "05" parses as 5; values that do not
     * start with 0 parse unchanged.
     */
    private Integer getDateInteger(String dateStr) {
        if (dateStr == null) return 1;
        return Integer.parseInt(dateStr.startsWith("0")?dateStr.replace("0", ""):dateStr);
    }

    private void setLoopView() {
        loopYear.setNotLoop();
        loopMonth.setNotLoop();

        // The year list runs from minYear to maxYear inclusive, so a year's wheel index is the
        // year minus minYear.
        loopYear.setArrayList(generateRange(minYear, maxYear - minYear + 1));
        Calendar.getInstance();

        if (selectYear != null) {
            loopYear.setCurrentItem(selectYear - minYear);
        } else {
            loopYear.setCurrentItem(0);
        }

        //月份
        if (selectYear == null || selectMonth == null) {
            loopMonth.setArrayList(generateRange(1, 12));
            loopMonth.setCurrentItem(0);
        } else {
            // When both bounds fall in one year, only minMonth through maxMonth are offered.
            if (maxYear.equals(minYear)) {
                loopMonth.setArrayList(generateRange(minMonth, maxMonth - minMonth + 1));
                loopMonth.setCurrentItem(0);
            } else {
                // The first year starts at minMonth and the last year stops at maxMonth; years in
                // between show all twelve months.
                if (selectYear.equals(minYear)) {
                    loopMonth.setArrayList(generateRange(minMonth, 12 - minMonth + 1));
                } else if (selectYear.equals(maxYear)) {
                    loopMonth.setArrayList(generateRange(1, maxMonth - 1 + 1));
                } else {
                    loopMonth.setArrayList(generateRange(1, 12));
                }
                loopMonth.setCurrentItem(selectMonth - getStartPosition(loopMonth.itemList));
            }
            // This runs after either branch, so the wheel ends at selectMonth's offset from the
            // first listed month; a list starting at "03" with selectMonth 5 gives index 2.
            loopMonth.setCurrentItem(selectMonth - getStartPosition(loopMonth.itemList));
        }

        // Rebuilds the month list for the chosen year, applying the same first-year and last-year
        // limits as above.
        loopYear.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                if (item == 0) {
                    if (maxYear.equals(minYear)) {
                        loopMonth.setArrayList(generateRange(minMonth, maxMonth - minMonth + 1));
                    } else {
                        loopMonth.setArrayList(generateRange(minMonth, 12 - minMonth + 1));
                    }
                } else if (item == (maxYear - minYear) && !maxYear.equals(minYear)) {
                    loopMonth.setArrayList(generateRange(1, maxMonth));
                } else {
                    loopMonth.setArrayList(generateRange(1, 12));
                }
                // Moving to a year other than the initial one resets the month to the first entry;
                // returning to it restores selectMonth.
                if (selectYear != null && selectYear != minYear + loopYear.getCurrentItem()) {
                    loopMonth.setCurrentItem(0);

                } else if (selectYear != null) {
                    loopMonth.setCurrentItem(selectMonth - getStartPosition(loopMonth.itemList));
                }
                dateView.setSelected(true);
                getSelectDate();
            }
        });

        loopMonth.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                dateView.setSelected(true);
                getSelectDate();
            }
        });

    }

    /**
     * setSelectYm(null) marks the text selected again, so it is blanked and deselected afterwards;
     * the wheels are not rebuilt.
     */
    public void clear() {
        setSelectYm(null);
        dateView.setText("");
        dateView.setSelected(false);
    }

    public String confirm() {
        return dateView.getText().toString();
    }

    /**
     * Returns the numeric value of the list's first entry, or 0 for a null or empty list, so a
     * value minus this result gives its wheel index.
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
     * Builds count zero-padded strings counting up from min; (3, 4) gives "03", "04", "05", "06",
     * and a count of 0 gives an empty list. The result is a resizable ArrayList.
     */
    private static List<String> generateRange(int min, int count) {
        String[] range = new String[count];
        for (int i = min; i < min + count; i++) {
            range[i - min] = (i < 10 ? "0" : "") + i;
        }
        List<String> rangeList = new ArrayList<>();
        rangeList.addAll(Arrays.asList(range));
        return rangeList;
    }

}
