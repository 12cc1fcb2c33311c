/*
 * Builds a dialog anchored to the bottom of the screen, with three non-looping wheels for year,
 * month and day, each filled with zero-padded number strings. Builder collects bounds, an initial
 * selection, texts, a list of dates to highlight and a callback. In create(), picking a year
 * rebuilds the month list and picking a month rebuilds the day list, both within the bounds;
 * createAnother() builds a simpler variant with no bounds. Both store the wheels in one Params
 * object that the builder's helpers read back, and confirming reports the wheel values with the
 * day clamped to the month's length.
 */
package com.brarerio.android.vgbox.widget.dateTimePicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 年月日选择框
 */
public class DatePickerDialog extends Dialog {
    /**
     * These fields set the year wheel range for both create methods; the default 1900..2100 gives
     * 201 entries. They are static, so a value set through the builder persists for every later
     * builder in the process until it is set again.
     */
    private static int MIN_YEAR = 1900;
    private static int MAX_YEAR = 2100;
    private Params params;

    /**
     * The Integer fields stay null until their setter runs, and create() branches on whether the
     * selection fields are null.
     */
    public static class Builder {
        private final Context context;
        private final Params params;

        private Integer minYear;
        private Integer maxYear;
        private Integer minMonth;
        private Integer maxMonth;
        private Integer minDay;
        private Integer maxDay;

        private Integer selectYear;
        private Integer selectMonth;
        private Integer selectDay;
        private String mTitle;
        public String mCancelText;
        public String mSaveText;
        /**
         * 用于放置有数据的日期列表
         **/
        private List<String> dateList;


        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        public Builder setDateList(List<String> dateList) {
            this.dateList = dateList;
            return this;
        }

        /**
         * Writes both the bound used in the listeners' arithmetic and the static MIN_YEAR that
         * fills the year wheel. The listeners treat year index 0 as minYear, and that holds
         * because both fields get the same value here.
         */
        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            MIN_YEAR = minYear;
            return this;
        }

        /**
         * Also sets the static MAX_YEAR, so the year wheel ends at this year and index maxYear -
         * minYear is its last entry.
         */
        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            MAX_YEAR = maxYear;
            return this;
        }

        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMinDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setOnDateSelectedListener(final OnDateSelectedListener callback) {
            params.callback = callback;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.mCancelText = cancelText;
            return this;
        }

        public Builder setSaveText(String saveText) {
            this.mSaveText = saveText;
            return this;
        }


        /**
         * Inflates the layout, sets the texts, fills the year wheel and attaches the listeners. It
         * then applies the initial selection and only at the end stores the wheels in params.
         * changeTextColor and getCurrDateValues reach the wheels only through params.
         */
        public DatePickerDialog create() {
            // Chooses between two dialog themes based on params.shadow, which starts as true.
            final DatePickerDialog dialog = new DatePickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.widget_picker_date, null);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView finish = (TextView) view.findViewById(R.id.tx_finish);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_title.setText(mTitle);
            // A null or empty text falls back to the built-in Chinese labels for cancel and
            // confirm.
            tv_cancel.setText(TextUtils.isEmpty(mCancelText) ? "取消" : mCancelText);
            finish.setText(TextUtils.isEmpty(mSaveText) ? "确认" : mSaveText);
            tv_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismisses before notifying. params.callback must have been set through
                    // setOnDateSelectedListener.
                    dialog.dismiss();
                    params.callback.onCancel();
                }
            });

            final LoopView loop_year = (LoopView) view.findViewById(R.id.loop_year);
            // A count of MAX - MIN + 1 makes the range inclusive: 1900..2100 gives 201 strings.
            loop_year.setArrayList(zeroPaddedRange(MIN_YEAR, MAX_YEAR - MIN_YEAR + 1));
            loop_year.setNotLoop();
            final LoopView loop_month = (LoopView) view.findViewById(R.id.loop_month);
            loop_month.setNotLoop();
            final LoopView loop_day = (LoopView) view.findViewById(R.id.loop_day);
            loop_day.setNotLoop();


            loop_year.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // ignoreNextSelect is shared by all three wheels and starts true. The first
                    // selection reported by any wheel therefore only clears the flag and recolors,
                    // without rebuilding the lists below it.
                    if (ignoreNextSelect) {
                        ignoreNextSelect = false;
                        changeTextColor();
                        return;
                    }
                    // item is the year index, and 0 is the first year. Example: with minYear 2020,
                    // maxYear 2023, minMonth 3 and minDay 15, index 0 gives months 03..12 (12 - 3
                    // + 1 = 10 entries) and days 15..31 (31 - 15 + 1 = 17 entries). Index 3, the
                    // last year, gives months 01..maxMonth.
                    if (item == 0) {
                        // When minYear equals maxYear, months are bounded on both sides. Only the
                        // multi-year first-year branch also rebuilds the day wheel here.
                        if (maxYear.equals(minYear)) {
                            loop_month.setArrayList(zeroPaddedRange(minMonth, maxMonth - minMonth + 1));
                        } else {
                            loop_month.setArrayList(zeroPaddedRange(minMonth, 12 - minMonth + 1));
                            loop_day.setArrayList(zeroPaddedRange(minDay, getDaysByYearMonth(minYear, minMonth) - minDay + 1));
                        }
                    } else if (item == maxYear - minYear && !maxYear.equals(minYear)) {
                        loop_month.setArrayList(zeroPaddedRange(1, maxMonth));
                    } else {
                        loop_month.setArrayList(zeroPaddedRange(1, 12));
                    }
                    // Moving off the preset year sends month and day back to index 0, the earliest
                    // value in each rebuilt list.
                    if (selectYear != null && selectYear != minYear + loop_year.getCurrentItem()) {
                        loop_month.setCurrentItem(0);
                        loop_day.setCurrentItem(0);
                    }
                    changeTextColor();

                }
            });

            // View.setOnScrollChangeListener exists only from API 23, so older devices get this
            // day reset only through the month listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                loop_month.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                        // getStartPosition turns a first entry such as "03" into 3, so index 2 on
                        // that list is month 5. When that month differs from selectMonth, the day
                        // wheel returns to its first entry.
                        int startPos = getStartPosition(loop_month.arrayList);
                        if (selectMonth != null && loop_month.getCurrentItem() + startPos != selectMonth) {
                            loop_day.setCurrentItem(0);
                        }
                    }
                });
            }

            loop_month.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    if (ignoreNextSelect) {
                        ignoreNextSelect = false;
                        changeTextColor();
                        return;
                    }
                    // For a single year and a single month, days run from minDay to maxDay; for
                    // example 5..20 gives 16 entries.
                    if (minYear.equals(maxYear) && minMonth.equals(maxMonth)) {
                        loop_day.setArrayList(zeroPaddedRange(minDay, maxDay - minDay + 1));
                    } else {
                        // This test is true unless the wheel shows minYear, minMonth is set and
                        // the month index is 0. That excluded case is the only one where days
                        // start at minDay.
                        if (minYear == null || Integer.parseInt(loop_year.getCurrentItemValue()) != minYear || minMonth == null || item != 0) {
                            // The full month is used unless the wheel shows maxYear at the month
                            // whose value equals maxMonth. Example: list 01..06, maxMonth 6,
                            // startPos 1 and index 5 match, so days become 01..maxDay.
                            if (maxYear == null || Integer.parseInt(loop_year.getCurrentItemValue()) != maxYear || maxMonth == null || loop_month.getCurrentItem() != maxMonth - getStartPosition(loop_month.arrayList)) {
                                // The year is minYear plus the year index, and the month is the
                                // list's first value plus selectedItem. getDaysByYearMonth then
                                // gives the number of entries, from 28 to 31.
                                loop_day.setArrayList(zeroPaddedRange(1, getDaysByYearMonth(minYear + loop_year.getCurrentItem(), getStartPosition(loop_month.arrayList) + loop_month.selectedItem)));
                            } else {
                                loop_day.setArrayList(zeroPaddedRange(1, maxDay));
                            }
                        } else {
                            loop_day.setArrayList(zeroPaddedRange(minDay, getDaysByYearMonth(minYear, minMonth) - minDay + 1));
                        }
                    }
                    // Same reset as the scroll listener: leaving the preset month returns the day
                    // wheel to its first entry.
                    int startPos = getStartPosition(loop_month.arrayList);
                    if (selectMonth != null && loop_month.getCurrentItem() + startPos != selectMonth) {
                        loop_day.setCurrentItem(0);
                    }
                    changeTextColor();
                }
            });
            // A day change rebuilds no list; it only clears the shared flag and refreshes the
            // color.
            loop_day.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    if (ignoreNextSelect) {
                        ignoreNextSelect = false;
                    }
                    changeTextColor();
                }
            });


            if (selectYear != null) {
                // The index is the offset from the static MIN_YEAR; with no preset year the first
                // year is shown.
                loop_year.setCurrentItem(selectYear - MIN_YEAR);
            } else {
                loop_year.setCurrentItem(0);
            }

            int startPos = 0;
            // Picks the month list by where selectYear sits in the range, in the same way as the
            // year listener.
            if (selectYear != null && selectMonth != null) {
                if (maxYear.equals(minYear)) {
                    loop_month.setArrayList(zeroPaddedRange(minMonth, maxMonth - minMonth + 1));
                    loop_month.setCurrentItem(0);
                } else {
                    if (selectYear.equals(minYear)) {
                        loop_month.setArrayList(zeroPaddedRange(minMonth, 12 - minMonth + 1));
                    } else if (selectYear.equals(maxYear)) {
                        loop_month.setArrayList(zeroPaddedRange(1, maxMonth));
                    } else {
                        loop_month.setArrayList(zeroPaddedRange(1, 12));
                    }
                    startPos = getStartPosition(loop_month.arrayList);
                    loop_month.setCurrentItem(selectMonth - startPos);
                }

                // This runs in both branches, so in the single-year case it replaces the index 0
                // set above. Example: list 03..12 with selectMonth 5 gives index 5 - 3 = 2.
                loop_month.setCurrentItem(selectMonth - getStartPosition(loop_month.arrayList));
            } else {
                loop_month.setArrayList(zeroPaddedRange(1, 12));
                loop_month.setCurrentItem(0);
            }

            // The preset day needs all three presets. Bounds apply only in the first month of
            // minYear or the last month of maxYear. Example: selectYear = minYear = 2020 and
            // selectMonth = minMonth = 3 with minDay 15 give days 15..31, and selectDay 20 maps to
            // index 20 - 15 = 5.
            if (selectYear != null && selectMonth != null && selectDay != null) {
                if (minYear.equals(maxYear) && minMonth.equals(maxMonth)) {
                    loop_day.setArrayList(zeroPaddedRange(minDay, maxDay - minDay + 1));
                } else if (selectYear.equals(minYear) && selectMonth.equals(minMonth)) {
                    loop_day.setArrayList(zeroPaddedRange(minDay, getDaysByYearMonth(selectYear, selectMonth) - minDay + 1));
                } else if (selectYear.equals(maxYear) && selectMonth.equals(maxMonth)) {
                    loop_day.setArrayList(zeroPaddedRange(1, maxDay));
                } else {
                    loop_day.setArrayList(zeroPaddedRange(1, getDaysByYearMonth(selectYear, selectMonth)));
                }
                loop_day.setCurrentItem(selectDay - getStartPosition(loop_day.arrayList));
            } else {
                // The month is the list's first value plus the item index.
                loop_day.setArrayList(zeroPaddedRange(1, getDaysByYearMonth(loop_year.getCurrentItem() + minYear, loop_month.getCurrentItem() + getStartPosition(loop_month.arrayList))));
                loop_day.setCurrentItem(0);
            }


            finish.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The values pass through getCurrDateValues, which clamps the day to the
                    // month's length.
                    params.callback.onDateSelected(getCurrDateValues());
                }
            });

            // Zero decor padding, full width, content height and bottom gravity make the dialog a
            // full-width panel that rises from the bottom edge.
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(view);
            // Both touching outside and the back key follow params.canCancel, which starts as
            // true.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);

            // The helpers below read the wheels only through these fields.
            params.loopYear = loop_year;
            params.loopMonth = loop_month;
            params.loopDay = loop_day;
            dialog.setParams(params);

            return dialog;
        }

        /**
         * Builds year-month-day text from the three current values, passing month and day through
         * CommonUtil.handleZero, and looks it up in dateList. All three wheels get 0xFFA7A7A7 when
         * the date is absent and 0xFF333333 when it is listed. Does nothing while dateList is null
         * or empty.
         */
        private void changeTextColor() {
            if (dateList == null || dateList.size() == 0) {
                return;
            }
            int currYear = Integer.parseInt(params.loopYear.getCurrentItemValue());
            int currMonth = Integer.parseInt(params.loopMonth.getCurrentItemValue());
            int currDay = Integer.parseInt(params.loopDay.getCurrentItemValue());
            String currDate = currYear + "-" + CommonUtil.handleZero(String.valueOf(currMonth)) + "-" + CommonUtil.handleZero(String.valueOf(currDay));
            if (!dateList.contains(currDate)) {
                params.loopYear.setCurrentTextColor(0xFFA7A7A7);
                params.loopMonth.setCurrentTextColor(0xFFA7A7A7);
                params.loopDay.setCurrentTextColor(0xFFA7A7A7);
            } else {
                params.loopYear.setCurrentTextColor(0xFF333333);
                params.loopMonth.setCurrentTextColor(0xFF333333);
                params.loopDay.setCurrentTextColor(0xFF333333);
            }
        }

        private boolean ignoreNextSelect = true;

        /**
         * Parses the first entry as the value at index 0: "03" gives 3, "12" gives 12 and "2020"
         * gives 2020, while a null or empty list gives 0. Every list built here is consecutive, so
         * this value plus a wheel index gives the value at that index.
         */
        private int getStartPosition(List<String> list) {
            if (list == null || list.size() <= 0) {
                return 0;
            }
            String s = list.get(0);
            if (s.length() == 2 && s.startsWith("0")) {
                return Integer.parseInt(s.substring(1, 2));
            } else {
                return Integer.parseInt(s);
            }
        }

        /**
         * Reads the three wheels and clamps a day the month lacks. February 29 to 31 becomes 29 in
         * a leap year, as judged by CommonUtil.isBissextile, and 28 otherwise. Day 31 in April,
         * June, September or November becomes 30. Example: 2023, 02, 30 gives {2023, 2, 28}, with
         * the month still 1-based.
         */
        private final int[] getCurrDateValues() {
            int currYear = Integer.parseInt(params.loopYear.getCurrentItemValue());
            int currMonth = Integer.parseInt(params.loopMonth.getCurrentItemValue());
            int currDay = Integer.parseInt(params.loopDay.getCurrentItemValue());
            if (currMonth == 2 && (currDay == 31 || currDay == 30 || currDay == 29)) {
                if (CommonUtil.isBissextile(currYear)) {//如果是闰年
                    currDay = 29;

                } else {//不是闰年
                    currDay = 28;
                }
            }
            if (currDay == 31 && (currMonth == 4 || currMonth == 6 || currMonth == 9 || currMonth == 11)) {//当月少于31天
                currDay = 30;
            }

            return new int[]{currYear, currMonth, currDay};
        }

        /**
         * A variant with no month or day bounds, no dateList coloring and no ignoreNextSelect
         * handling. Days run 01..31, months run 01..12, and years run MIN_YEAR..MAX_YEAR,
         * defaulting to the last year. Year and month share one listener that rebuilds the day
         * list for the chosen month.
         */
        public DatePickerDialog createAnother() {
            final DatePickerDialog dialog = new DatePickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.widget_picker_date, null);
            final LoopView loop_day = (LoopView) view.findViewById(R.id.loop_day);
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    params.callback.onCancel();
                }
            });
            loop_day.setArrayList(zeroPaddedRange(1, 31));
            if (selectDay != null) {
                // The day list starts at 1, so the index is selectDay - 1; for example, day 15 is
                // index 14.
                loop_day.setCurrentItem(selectDay - 1);
            }
            loop_day.setNotLoop();
            final LoopView loop_year = (LoopView) view.findViewById(R.id.loop_year);
            loop_year.setArrayList(zeroPaddedRange(MIN_YEAR, MAX_YEAR - MIN_YEAR + 1));
            if (selectYear != null) {
                loop_year.setCurrentItem(selectYear - MIN_YEAR);
            } else {
                // Without a preset the last year is shown, which is 2100 with the default range.
                loop_year.setCurrentItem(MAX_YEAR - MIN_YEAR);
            }
            loop_year.setNotLoop();
            final LoopView loop_month = (LoopView) view.findViewById(R.id.loop_month);
            loop_month.setArrayList(zeroPaddedRange(1, 12));
            // Callers of createAnother pass a 0-based month (month - 1), which is the item index.
            if (selectMonth != null) {
                loop_month.setCurrentItem(selectMonth);
            }
            loop_month.setNotLoop();
            LoopListener listener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // Setting the 1st of the month and rolling the day back by one wraps to the
                    // month's last day without changing the month, so maxDay is 28 to 31.
                    Calendar ca = Calendar.getInstance();
                    ca.set(Integer.parseInt(loop_year.getCurrentItemValue()), Integer.parseInt(loop_month.getCurrentItemValue()) - 1, 1);
                    ca.roll(Calendar.DAY_OF_MONTH, false);
                    int maxDay = ca.get(Calendar.DATE);
                    int currentDay = loop_day.getCurrentItem();
                    loop_day.setArrayList(zeroPaddedRange(1, maxDay));
                    // Keeps the day index but clamps it into the new list. Example: index 30 (day
                    // 31) moved to February 2023, which has 28 days, becomes index 27 (day 28).
                    if (currentDay >= maxDay) {
                        currentDay = maxDay - 1;
                    }
                    loop_day.setCurrentItem(currentDay);
                }
            };
            loop_year.setListener(listener);
            loop_month.setListener(listener);
            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    params.callback.onDateSelected(getCurrDateValues());
                }
            });

            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);

            params.loopYear = loop_year;
            params.loopMonth = loop_month;
            params.loopDay = loop_day;
            dialog.setParams(params);

            return dialog;
        }

        /**
         * Uses the same roll: from the 1st, rolling DATE by -1 wraps within the month. month is
         * 1-based; (2024, 2) gives 29 and (2023, 2) gives 28.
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
         * Returns count consecutive strings from start, with a leading 0 below 10: (1, 12) gives
         * 01..12 and (1900, 201) gives 1900..2100. A count of 0 gives an empty list, and a
         * negative count gives the single unpadded start value.
         */
        private static List<String> zeroPaddedRange(int start, int count) {
            if (count < 0) {
                return Arrays.asList(start + "");
            }
            String[] array = new String[count];
            for (int i = start; i < start + count; i++) {
                array[i - start] = (i < 10 ? "0" : "") + i;
            }
            return Arrays.asList(array);
        }
    }

    /**
     * onDateSelected receives {year, month 1..12, day} from getCurrDateValues. onCancel follows
     * the cancel button.
     */
    public interface OnDateSelectedListener {

        void onDateSelected(int[] dateValues);

        void onCancel();
    }

    /**
     * A holder shared by the Builder and the dialog. It carries the callback and, once a create
     * method finishes, the three wheels that the Builder's helpers read.
     */
    private static final class Params {
        private LoopView loopYear;
        private LoopView loopMonth;
        private LoopView loopDay;
        private OnDateSelectedListener callback;
        private boolean shadow = true;
        private boolean canCancel = true;
    }

    private void setParams(DatePickerDialog.Params params) {
        this.params = params;
    }

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
