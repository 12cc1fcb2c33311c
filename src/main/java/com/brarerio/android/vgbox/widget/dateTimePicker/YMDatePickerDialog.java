/*
 * The Builder stores limits and an initial selection, and create() turns them into the dialog. It
 * inflates the shared date layout, hides its day wheel and fills two LoopView wheels with labels
 * from buildRange. The year wheel is filled once. The month wheel is rebuilt by updateMonths at
 * creation and again each time the year wheel reports a selection, so the month range tracks the
 * year shown. The buttons read year and month back from the wheels' current labels, not from the
 * builder fields. Setters only store values, and nothing is checked until create().
 */
package com.brarerio.android.vgbox.widget.dateTimePicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brarerio.android.vgbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 年月选择框: a year wheel from the min to the max year and a month wheel limited by minMonth in
 * the min year and by maxMonth in the max year. Confirming calls back {year, month 1..12};
 * cancelling calls onCancel. Either button closes the dialog first.
 */
public class YMDatePickerDialog extends Dialog {

    public YMDatePickerDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener callback;
        private int minYear = 1900;
        private int maxYear = 2100;
        private int minMonth = 1;
        private int maxMonth = 12;
        /**
         * Boxed so an unset selection stays null; create() then falls back to minYear and month 1.
         */
        private Integer selectYear;
        private Integer selectMonth;

        /**
         * Assigned in create() and read by updateMonths and the button handlers, so updateMonths
         * cannot run before create() has set them.
         */
        private LoopView loopYear;
        private LoopView loopMonth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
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

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        /**
         * Makes labels from start to end inclusive, zero-padding single digits: buildRange(1, 3)
         * gives "01", "02", "03", which Integer.parseInt reads back as 1, 2, 3. If end < start the
         * list is empty.
         */
        private static List<String> buildRange(int start, int end) {
            List<String> list = new ArrayList<>();
            for (int i = start; i <= end; i++) {
                list.add((i < 10 ? "0" : "") + i);
            }
            return list;
        }

        /**
         * Rebuilds the month wheel for the year now shown and selects the given month, or the
         * nearest month the year allows.
         */
        private void updateMonths(int month) {
            // The year comes from the year wheel's label at call time, so the year wheel must
            // already show the intended year.
            int year = Integer.parseInt(loopYear.getCurrentItemValue());
            int first = year == minYear ? minMonth : 1;
            int last = year == maxYear ? maxMonth : 12;
            // When the limits cross, for example equal min and max year with minMonth 6 and
            // maxMonth 3, the range collapses to the single month 6 instead of an empty wheel.
            if (last < first) {
                last = first;
            }
            loopMonth.setArrayList(buildRange(first, last));
            // Clamps the wanted month into first..last and turns it into an index: in minYear with
            // minMonth 4, month 2 becomes 4 (index 0) and month 7 gives index 3.
            loopMonth.setCurrentItem(Math.max(first, Math.min(last, month)) - first);
        }

        public YMDatePickerDialog create() {
            final YMDatePickerDialog dialog = new YMDatePickerDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.widget_picker_date, null);
            loopYear = (LoopView) view.findViewById(R.id.loop_year);
            loopMonth = (LoopView) view.findViewById(R.id.loop_month);
            view.findViewById(R.id.loop_day).setVisibility(View.GONE);

            // Crossed year limits collapse to the single year minYear, so the year wheel is never
            // empty.
            if (maxYear < minYear) {
                maxYear = minYear;
            }
            loopYear.setArrayList(buildRange(minYear, maxYear));
            loopYear.setNotLoop();
            loopMonth.setNotLoop();
            int year = selectYear == null ? minYear : selectYear;
            // Index is the clamped year minus minYear: with range 1900..2100 and selectYear 1950
            // the index is 50; a selectYear of 1800 is clamped to index 0.
            loopYear.setCurrentItem(Math.max(minYear, Math.min(maxYear, year)) - minYear);
            // Must follow setting the year wheel's item, since updateMonths reads the year from
            // that wheel.
            updateMonths(selectMonth == null ? 1 : selectMonth);

            loopYear.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    // Passes the month still shown, so it is kept when the new year allows it and
                    // otherwise moved to that year's nearest allowed month.
                    updateMonths(Integer.parseInt(loopMonth.getCurrentItemValue()));
                }
            });

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, both buttons only close the dialog.
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (callback != null) {
                        // Built from the wheel labels at tap time; labels "1950" and "07" give
                        // {1950, 7}.
                        callback.onDateSelected(new int[]{Integer.parseInt(loopYear.getCurrentItemValue()),
                                Integer.parseInt(loopMonth.getCurrentItemValue())});
                    }
                }
            });

            dialog.setContentView(view);
            Window window = dialog.getWindow();
            // Removing the decor padding and setting a MATCH_PARENT width lets the content fill
            // the window width along the bottom edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            // Closing by an outside touch does not call onCancel; only the cancel button does.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }

    /**
     * dateValues holds {year, month 1..12}.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int[] dateValues);

        void onCancel();
    }
}
