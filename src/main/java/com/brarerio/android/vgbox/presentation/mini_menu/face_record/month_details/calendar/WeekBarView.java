/*
 * Week header bar for the calendar. The inflated layout's children are relabelled for the chosen
 * first weekday. The child at the selected date's weekday position is marked selected, and the
 * previously marked one is cleared.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.month_details.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.brarerio.android.vgbox.R;

/**
 * 自定义星期栏
 */
public class WeekBarView extends WeekBar {

    /**
     * Index of the child currently marked selected; it starts at 0, so the first selection call
     * clears child 0.
     */
    private int mPreSelectedIndex;

    public WeekBarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_month_face_record_details_week_bar_view, this, true);
    }

    /**
     * 适配周起始
     */
    @Override
    protected void c(int weekStart) {
        // Every child of the inflated layout is cast to TextView, one per weekday position, so any
        // other view type there throws.
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setText(getWeekString(i, weekStart));
        }
    }

    @Override
    protected void b(Calendar calendar, int weekStart, boolean isSingleSelect) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        final int selectedIndex = a(calendar, weekStart);
        getChildAt(selectedIndex).setSelected(true);
        mPreSelectedIndex = selectedIndex;
    }
    
    private String getWeekString(int index, int weekStart) {
        String[] weeks = new String[7];
        weeks[0] = "日";
        weeks[1] = "一";
        weeks[2] = "二";
        weeks[3] = "三";
        weeks[4] = "四";
        weeks[5] = "五";
        weeks[6] = "六";

        // 1 starts on Sunday, 2 on Monday (index 0 gives 一, index 6 wraps to 日), and any other
        // value starts on Saturday (index 0 gives 六).
        if (weekStart == 1) {
            return weeks[index];
        } else if (weekStart == 2) {
            if (index == 6) {
                return weeks[0];
            } else {
                return weeks[index + 1];
            }
        } else {
            if (index == 0) {
                return weeks[6];
            } else {
                return weeks[index - 1];
            }
        }
    }
}
