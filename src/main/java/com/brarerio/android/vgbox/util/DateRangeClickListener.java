/*
 * Opens a date picker for an end date and reports the chosen date back into endDateView as
 * year-month-day text. The lower bound comes from minDate and the upper bound is December 31 of
 * the year three years after today. The picker opens on the date already shown in endDateView, or
 * on today if that view is empty. After a pick, tipView is shown or hidden and given a message
 * about the days of suspension, with an extended expiry date whose calculation depends on the
 * charge type. All inputs are fixed constructor fields, and nothing is kept between clicks.
 */
package com.brarerio.android.vgbox.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

class DateRangeClickListener implements View.OnClickListener {
    final String minDate;
    final TextView endDateView;
    final Context context;
    final TextView tipView;
    final String chargeType;
    final long remainingDays;
    final String expiryDate;
    final String extendPrefix;

    DateRangeClickListener(String minDate, TextView endDateView, Context context, TextView tipView, String chargeType, long remainingDays, String expiryDate, String extendPrefix) {
        this.minDate = minDate;
        this.endDateView = endDateView;
        this.context = context;
        this.tipView = tipView;
        this.chargeType = chargeType;
        this.remainingDays = remainingDays;
        this.expiryDate = expiryDate;
        this.extendPrefix = extendPrefix;
    }

    @Override
    public void onClick(View v) {
        // minDate must be three '-'-separated integers in year, month, day order. Any other form
        // throws from split indexing or parseInt at click time.
        String[] split1 = minDate.split("-");
        int i1 = Integer.parseInt(split1[0]);
        int m1 = Integer.parseInt(split1[1]);
        int d1 = Integer.parseInt(split1[2]);

        String[] split = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        int y = Integer.parseInt(split[0]);
        int m = Integer.parseInt(split[1]);
        int d = Integer.parseInt(split[2]);
        // The preselected year is kept apart from y so that the max bound stays relative to today.
        // For example, if today is in year Y and the view shows a date in year Y+2, the picker
        // opens on that date but still allows dates up to Y+3-12-31.
        int selectedY = y;
        // When the view has text, it is parsed with the same '-' layout, so that text must also be
        // year-month-day.
        if (!TextUtils.isEmpty(endDateView.getText())) {
            String[] split2 = endDateView.getText().toString().split("-");
            selectedY = Integer.parseInt(split2[0]);
            m = Integer.parseInt(split2[1]);
            d = Integer.parseInt(split2[2]);
        }
        new DatePickerDialog.Builder(context).
                setSelectYear(selectedY).
                setSelectMonth(m).
                setSelectDay(d).
                setMaxYear((y + 3)).
                setMaxMonth(12).
                setMaxDay(31).
                setMinYear(i1).
                setMinMonth(m1).
                setMinDay(d1).
                setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // The result is written as year-month-day joined by '-', so the parsing
                        // above can read it again on the next click.
                        endDateView.setText(date[0] + "-" + CommonUtil.handleZero(date[1] + "") + "-" + CommonUtil.handleZero(date[2] + ""));

                        // The tip is hidden for schedule-charged courses or when no days remain.
                        // Its text is still rewritten below even while it is hidden.
                        tipView.setVisibility(CommonUtil.isOnSchedule(chargeType)||remainingDays <= 0 ? View.GONE : View.VISIBLE);
                        if (!StringUtils.isEmptyString(expiryDate)) {
                            if (CommonUtil.isOnHour(chargeType)) {
                                // For hour-charged courses, the expiry moves by remainingDays plus
                                // the day distance between the picked end date and
                                // TimeUtil.getBuryPointTime(). For example, 5 remaining days and a
                                // distance of 3 extend expiryDate by 8 days. The long sum is
                                // narrowed to int.
                                tipView.setText(Html.fromHtml("已停课" + remainingDays + "天，课程有效期截止日期相应延长" + remainingDays + "天，延长后为<font color='#FF9700'>" + TimeUtil.addTimeday(expiryDate, "yyyy-MM-dd", (int) (remainingDays + TimeUtil.getDistanceDays(endDateView.getText().toString(),TimeUtil.getBuryPointTime()))) + "</font>"));
                            } else if (CommonUtil.isOnTime(chargeType)) {
                                // For time-charged courses, the expiry moves only by remainingDays
                                // and the result is shown after extendPrefix. Other charge types
                                // leave the tip text as it was.
                                tipView.setText(Html.fromHtml("已停课" + remainingDays + "天，课程有效期截止日期相应延长" + remainingDays + "天，延长后为" + extendPrefix + "至<font color='#FF9700'>" + TimeUtil.addTimeday(expiryDate, "yyyy-MM-dd", (int) remainingDays) + "</font>"));
                            }
                        } else {
                            // Without an expiry date, only the stopped-day count is shown, as
                            // plain text rather than HTML.
                            tipView.setText("已停课" + remainingDays + "天");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create().show();
    }
}
