/*
 * Wraps a DatePickerDialog built from a DateInfoBean. The constructor sets the selectable range
 * and starting selection, and the selection callback formats the result and either passes it to
 * the listener or writes it to the text view and closes the dialog. Set the listener or text view
 * before show().
 */
package com.brarerio.android.vgbox.util;

import android.content.Context;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.Locale;

/**
 * A date picker that opens on the given date and reports the chosen one as "yyyy-MM-dd". With
 * TimeUtil.DATE_BEAN_DAY it picks year, month and day. Without a listener the chosen date goes
 * into the text view set with setTextView.
 */
public class DateBeanPick {

    public interface OnClickListener {
        void onClick(String s, DateBeanPick pick);
    }

    private final DatePickerDialog dialog;
    private final int type;
    private TextView textView;
    private OnClickListener onClickListener;

    public DateBeanPick(Context context, DateInfoBean date, int type) {
        this.type = type;
        // Years run from 1960 to ten years past the starting year, and months and days are bounded
        // here only by fixed 1–12 and 1–31 limits.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(context)
                .setMinYear(1960).setMinMonth(1).setMinDay(1)
                .setMaxYear(date.year + 10).setMaxMonth(12).setMaxDay(31)
                .setSelectYear(date.year).setSelectMonth(date.month).setSelectDay(date.day);
        dialog = builder.create();
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dateValues) {
                // Unless type is DATE_BEAN_DAY, the day is forced to 1, so a month pick reports
                // the first of that month.
                String s = String.format(Locale.CHINA, "%04d-%02d-%02d", dateValues[0], dateValues[1],
                        DateBeanPick.this.type == TimeUtil.DATE_BEAN_DAY ? dateValues[2] : 1);
                // A listener is handed this picker and must dismiss it itself, because only the
                // text-view path closes the dialog here.
                if (onClickListener != null) {
                    onClickListener.onClick(s, DateBeanPick.this);
                } else {
                    if (textView != null) {
                        textView.setText(s);
                    }
                    dismiss();
                }
            }

            @Override
            public void onCancel() {
                dismiss();
            }
        });
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
