package com.brarerio.android.vgbox.widget.dateTimePicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 时分选择框: an hour wheel (00 to the max hour) and a minute wheel (every minute, or every fifth
 * with setInterval(true)). Confirming calls back {hour, minute}; cancelling only closes.
 */
public class TimePickerDialog extends Dialog {

    public TimePickerDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private OnTimeSelectedListener callback;
        private int maxHour = 23;
        private int hour;
        private int min;
        private boolean isInterval;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnTimeSelectedListener(OnTimeSelectedListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setMaxHour(int maxHour) {
            this.maxHour = maxHour;
            return this;
        }

        public Builder setHour(int hour) {
            this.hour = hour;
            return this;
        }

        public Builder setMin(int min) {
            this.min = min;
            return this;
        }

        /**
         * true offers minutes in steps of five.
         */
        public Builder setInterval(boolean interval) {
            this.isInterval = interval;
            return this;
        }

        private static List<String> buildRange(int start, int end, int step) {
            List<String> list = new ArrayList<>();
            for (int i = start; i <= end; i += step) {
                list.add((i < 10 ? "0" : "") + i);
            }
            return list;
        }

        private TextView newButton(String text, int gravity) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(Color.parseColor("#1797CE"));
            textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
            int padding = SizeUtil.dip2px(context, 15);
            textView.setPadding(padding, 0, padding, 0);
            return textView;
        }

        public TimePickerDialog create() {
            final TimePickerDialog dialog = new TimePickerDialog(context, R.style.Theme_Light_NoTitle_Dialog);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            TextView tvCancel = newButton("取消", Gravity.START);
            TextView tvFinish = newButton("确认", Gravity.END);
            int barHeight = SizeUtil.dip2px(context, 45);
            bar.addView(tvCancel, new LinearLayout.LayoutParams(0, barHeight, 1));
            bar.addView(tvFinish, new LinearLayout.LayoutParams(0, barHeight, 1));
            layout.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            final LoopView loopHour = new LoopView(context);
            final LoopView loopMin = new LoopView(context);
            wheels.addView(loopHour, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels.addView(loopMin, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            loopHour.setArrayList(buildRange(0, Math.max(0, Math.min(23, maxHour)), 1));
            loopHour.setNotLoop();
            loopHour.setCurrentItem(hour);
            int step = isInterval ? 5 : 1;
            loopMin.setArrayList(buildRange(0, 59, step));
            loopMin.setCurrentItem(min / step);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onTimeSelected(new int[]{Integer.parseInt(loopHour.getCurrentItemValue()),
                                Integer.parseInt(loopMin.getCurrentItemValue())});
                    }
                }
            });

            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }

    /**
     * times holds {hour, minute}.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(int[] times);
    }
}
