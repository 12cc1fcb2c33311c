/*
 * Builds a bottom-anchored date dialog with a year wheel over a configurable range, while the
 * month and day wheels each hold a single fixed value. The builder keeps the optional year bounds,
 * the preselected year and the fixed month and day as nullable Integers. create uses the class
 * defaults for missing bounds, fills the three wheels and stores them in Params. Confirm dismisses
 * the dialog and parses the three wheel strings back to ints for the listener, while cancel
 * dismisses and calls onCancel.
 */
package com.brarerio.android.vgbox.widget.dateTimePicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.brarerio.android.vgbox.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class YFixedMDDatePickerDialog extends Dialog {
    /**
     * Default year bounds, used when a builder does not call setMinYear or setMaxYear.
     */
    private static int MAX_YEAR = 2100;
    private static int MIN_YEAR = 1900;
    private Params params;

    public YFixedMDDatePickerDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    /**
     * Shared with the dialog; create fills the wheel fields, which the confirm handler reads
     * through getCurrDateValues. No setter changes shadow or canCancel, so both stay true.
     */
    private static final class Params  {
        private boolean shadow = true;
        private boolean canCancel = true;

        private OnDateSelectedListener callback;

        private LoopView loopYear, loopMonth, loopDay;
    }

    public static class Builder {
        boolean shadow = true;

        private final Params params;
        private final Context context;
        /**
         * Null until the matching setter runs. create substitutes MIN_YEAR or MAX_YEAR for a
         * missing bound and index 0 for a missing year. It unboxes fixedMonth and fixedDay
         * directly, so those two must be set before create.
         */
        private Integer selectYear;
        private Integer minYear;
        private Integer maxYear;
        private Integer fixedMonth;
        private Integer fixedDay;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            this.params.callback = callback;
            return this;
        }

        public Builder setSelectYear(int year) {
            this.selectYear = year;
            return this;
        }

        public Builder setMinYear(int year) {
            this.minYear = year;
            return this;
        }
        public Builder setMaxYear(int year) {
            this.maxYear = year;
            return this;
        }
        public Builder setFixedMonth(int month) {
            this.fixedMonth = month;
            return this;
        }
        public Builder setFixedDay(int day) {
            this.fixedDay = day;
            return this;
        }

        /**
         * Parses the zero-padded wheel strings back to numbers, so "03" gives 3. The result is
         * {year, month, day}.
         */
        private final int[] getCurrDateValues(){
            return new int[]{Integer.parseInt(params.loopYear.getCurrentItemValue()), Integer.parseInt(params.loopMonth.getCurrentItemValue()), Integer.parseInt(params.loopDay.getCurrentItemValue())};
        }

        /**
         * The month argument is 1-based. Setting the day to 1 keeps today's day, such as the 31st,
         * from spilling into the next month when the fields are resolved. Rolling that day back by
         * one then wraps to the last day of the same month, so (2024, 2) gives 29.
         */
        public static int getDaysByYearMonth(int year, int month) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DATE, 1);
            calendar.roll(Calendar.DATE, -1);
            return calendar.get(Calendar.DATE);
        }

        /**
         * Parses the first entry as a number, dropping a leading zero from two-character values,
         * so "05" gives 5. A null or empty list gives 0.
         */
        private int getStartPosition(List<String> arrayList) {
            int start = 0;
            if ((arrayList != null) && (arrayList.size() > 0)) {
                String s = arrayList.get(0);
                if ((s.length() == 2) && (s.startsWith("0")))
                    start = Integer.parseInt(s.substring(1, 2));
                else
                    start = Integer.parseInt(s);
            }
            return start;
        }

        /**
         * Returns len zero-padded numbers from start; for example, (3, 1) gives "03". A negative
         * len gives a single unpadded entry of start, so min 2000 with max 1990 yields just
         * "2000".
         */
        private static List<String> buildRange(int start, int len) {
            if (len < 0)
                return Arrays.asList(new String[] { start + "" });
            String[] str = new String[len];
            for (int i = start; i < (start + len); i++) {
                str[i - start] = (i<10?"0":"") + i;
            }
            return Arrays.asList(str);
        }

        public YFixedMDDatePickerDialog create() {
            final YFixedMDDatePickerDialog dialog = new YFixedMDDatePickerDialog(context, params.shadow?R.style.Theme_Light_NoTitle_Dialog:R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.widget_picker_date, null);

            //取消
            layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling onCancel. The listener must be set, because it is
                    // called without a null check.
                    dialog.dismiss();
                    params.callback.onCancel();
                }
            });

            LoopView loopYear = (LoopView) layout.findViewById(R.id.loop_year);
            // The year wheel spans min to max inclusive, so the defaults give 201 entries, 1900 to
            // 2100.
            final int min = minYear != null ? minYear : MIN_YEAR;
            final int max = maxYear != null ? maxYear : MAX_YEAR;
            loopYear.setArrayList(buildRange(min, max - min + 1));
            loopYear.setNotLoop();
            LoopView loopMonth = (LoopView) layout.findViewById(R.id.loop_month);
            loopMonth.setNotLoop();
            LoopView loopDay = (LoopView) layout.findViewById(R.id.loop_day);
            loopDay.setNotLoop();

            // The month and day wheels each hold one entry, so index 0 is their only choice.
            loopMonth.setArrayList(buildRange(fixedMonth, 1));
            loopDay.setArrayList(buildRange(fixedDay, 1));
            loopMonth.setCurrentItem(0);
            loopDay.setCurrentItem(0);
            // The index is an offset from the minimum year: 2024 with a minimum of 1900 gives 124.
            if (selectYear != null)
                loopYear.setCurrentItem(selectYear - min);
            else
                loopYear.setCurrentItem(0);


            //确认
            layout.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Dismisses, then reports the parsed {year, month, day}.
                    params.callback.onDateSelected(getCurrDateValues());
                }
            });

            Window window = dialog.getWindow();
            // Full-width, content-height window anchored to the bottom with zero decor padding and
            // the rising animation.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);

            // Stored so that getCurrDateValues can read the wheels when confirm is tapped.
            params.loopYear = loopYear;
            params.loopMonth = loopMonth;
            params.loopDay = loopDay;

            dialog.setParams(params);
            return dialog;
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] date);

        void onCancel();
    }
}
