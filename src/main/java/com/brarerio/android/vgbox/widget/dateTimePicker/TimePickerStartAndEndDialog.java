/*
 * Builds a bottom-anchored dialog with four scroll wheels for a start time and an end time, with
 * each hour and minute shown as a two-digit string. create fills the wheels from the strings given
 * to setStartTime and setEndTime. It then narrows the end wheels so the end cannot come before the
 * start: end hours begin at the start hour, and within the same hour, end minutes begin after the
 * start minute. Listeners on the start wheels repeat that narrowing whenever the start changes.
 * Confirm dismisses and reports both times as "HH:mm" strings, while cancel only dismisses.
 */
package com.brarerio.android.vgbox.widget.dateTimePicker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.brarerio.android.vgbox.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 开始结束时间选择
 */

public class TimePickerStartAndEndDialog extends Dialog {
    private Params params;

    public TimePickerStartAndEndDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setParams(Params mParams) {
        this.params = mParams;
    }

    /**
     * Shared between a Builder and its dialog. The wheel fields are set during create and read by
     * the update methods and the confirm handler. The builder has no setter for shadow or
     * canCancel, so both stay true.
     */
    public static final class Params  {
        private boolean shadow = true;
        private boolean canCancel = true;

        private OnTimeSelectedListener callback;

        private LoopView mStartHourLoop, mEndHourLoop,mStartMinLoop, mEndMinLoop;
    }

    public static class Builder {
        private final Params params;
        private final Context context;
        private static final int DEFAULT_START_HOUR = 9;
        private static final int DEFAULT_END_HOUR = 18;
        /**
         * create reassigns these four fields from the wheel positions once the wheels are set up.
         */
        private int startHour;
        private int startMin;
        private int endHour;
        private int endMin;
        private boolean isInterval;
        /**
         * Two-digit hour and minute strings that create looks up in the wheel lists.
         */
        private String startHourStr,startMinStr,endHourStr,endMinStr;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }

        public Builder setStartHour(int startHour) {
            this.startHour = startHour;
            return this;
        }

        public Builder setStartMin(int startMin) {
            this.startMin = startMin;
            return this;
        }

        public Builder setEndHour(int endHour) {
            this.endHour = endHour;
            return this;
        }

        public Builder setEndMin(int endMin) {
            this.endMin = endMin;
            return this;
        }

        public Builder setInterval(boolean bool) {
            this.isInterval = bool;
            return this;
        }

        /**
         * An empty value selects "09" and "00". Otherwise the text is split on ':' and its first
         * two parts are used; they must be zero-padded, like "07:05", to match the wheel entries.
         * Non-empty text without ':' throws ArrayIndexOutOfBoundsException.
         */
        public Builder setStartTime(String startTime){
            if (TextUtils.isEmpty(startTime)){
                startHourStr = "09";
                startMinStr = "00";
            }else{
                String[] timeStr = startTime.split(":");
                startHourStr = timeStr[0];
                startMinStr = timeStr[1];
            }

            return this;
        }

        /**
         * Same parsing as setStartTime, with "18" and "00" used for an empty value.
         */
        public Builder setEndTime(String endTime){
            if (TextUtils.isEmpty(endTime)){
                endHourStr = "18";
                endMinStr = "00";
            }else{
                String[] timeStr = endTime.split(":");
                endHourStr = timeStr[0];
                endMinStr = timeStr[1];
            }

            return this;
        }

        /**
         * Required before confirm is tapped, because its handler calls the listener without a null
         * check.
         */
        public Builder setOnTimeSelectedListener(OnTimeSelectedListener callback) {
            this.params.callback = callback;
            return this;
        }

        /**
         * Joins each hour and minute wheel value, so "09" and "30" give "09:30". The start time
         * comes first and the end time second.
         */
        private String[] getCurrDateValues(){
            return new String[]{params.mStartHourLoop.getCurrentItemValue()+":"+params.mStartMinLoop.getCurrentItemValue(),
                    params.mEndHourLoop.getCurrentItemValue()+":"+params.mEndMinLoop.getCurrentItemValue()};
        }

        /**
         * Returns len zero-padded numbers counting up from start; for example, (8, 3) gives "08",
         * "09", "10". A negative len throws NegativeArraySizeException, and the result is a
         * fixed-size list.
         */
        private static List<String> buildRange(int start, int len) {
            String[] str = new String[len];
            for (int i = start; i < (start + len); i++) {
                str[i - start] = (i < 10 ? "0" : "") + i;
            }
            return Arrays.asList(str);
        }

        /**
         * Keeps the multiples of 5 below the bound, zero-padded: 60 gives "00", "05" up to "55",
         * which is twelve entries.
         */
        private List getMininuteList(int mininute) {
            List<String> mininuteList = new ArrayList<String>();
            String prefix = "";
            for (int i = 0; i < mininute; i++) {
                if (i%5 == 0){
                    if (i < 10) {
                        prefix = "0";
                    } else {
                        prefix = "";
                    }
                    mininuteList.add(prefix + i);
                }
            }
            return mininuteList;
        }

        /**
         * Parses a number string, dropping a leading zero from two-character values: "07" gives 7
         * and "10" gives 10. A null or empty value gives 8.
         */
        private int handleString(String value) {
            if (TextUtils.isEmpty(value))
                return 8;
            String str;
            if ((value.startsWith("0")) && (value.length() == 2))
                str = value.substring(1, 2);
            else
                str = value;
            return Integer.parseInt(str);
        }

        /**
         * 根据开始时间更新结束时间
         */
        private void updateEndHourView(){
            // Both values are read before the end list is replaced, because the wheel's current
            // value changes with its list.
            String endHourValue = params.mEndHourLoop.getCurrentItemValue();
            String startHourValue = params.mStartHourLoop.getCurrentItemValue();
            String startHourNumber = startHourValue;
            if (startHourNumber.startsWith("0")) {
                startHourNumber = startHourNumber.substring(1, 2);
            }
            // End hours run from the start hour to 23, so start 10 gives 14 entries, "10" to "23".
            int startHour = Integer.parseInt(startHourNumber);
            params.mEndHourLoop.setArrayList(buildRange(startHour, 24 - startHour));
            // String comparison matches numeric order here because both values have two digits. An
            // end hour at or before the start falls back to the first entry, which is the start
            // hour itself. A later end hour keeps its value, so start "10" and end "15" select
            // index 5.
            if (endHourValue.compareTo(startHourValue) <= 0) {
                params.mEndHourLoop.setCurrentItem(0);
            } else {
                params.mEndHourLoop.setCurrentItem(params.mEndHourLoop.arrayList.indexOf(endHourValue));
            }
        }

        private void updateEndMinView(){
            // Callers run this after updateEndHourView, so the end hour read here already comes
            // from the narrowed list.
            String endMinuteValue = params.mEndMinLoop.getCurrentItemValue();
            String startHourValue = params.mStartHourLoop.getCurrentItemValue();
            String endHourValue = params.mEndHourLoop.getCurrentItemValue();
            // Within the same hour, end minutes begin one after the start minute (at most "59"):
            // start 10:45 gives "46".."59". Otherwise all 60 minutes return and the previous
            // minute is kept.
            if (startHourValue.equals(endHourValue)) {
                String startMuniteValue = params.mStartMinLoop.getCurrentItemValue();
                if (startMuniteValue.startsWith("0")) {
                    startMuniteValue = startMuniteValue.substring(1, 2);
                }
                int startMinite = Integer.parseInt(startMuniteValue);
                // A start minute of 59 gives a single entry, "59".
                int firstEndMinite = Math.min(startMinite + 1, 59);
                params.mEndMinLoop.setArrayList(buildRange(firstEndMinite, 60 - firstEndMinite));
                params.mEndMinLoop.setCurrentItem(0);
            } else {
                params.mEndMinLoop.setArrayList(buildRange(0, 60));
                params.mEndMinLoop.setCurrentItem(params.mEndMinLoop.arrayList.indexOf(endMinuteValue));
            }
        }

        public TimePickerStartAndEndDialog create() {
            final TimePickerStartAndEndDialog dialog = new TimePickerStartAndEndDialog(context,
                    params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.widget_picker_start_end_time, null);

            //开始小时
            this.params.mStartHourLoop = (LoopView) layout.findViewById(R.id.loop_start_hour);
            // Start hours cover 0 to 23 and do not wrap. Start minutes wrap (setCyclic(true)),
            // while neither end wheel does.
            params.mStartHourLoop.setArrayList(buildRange(0, 24));
            params.mStartHourLoop.setCurrentItem(params.mStartHourLoop.arrayList.indexOf(startHourStr));
            params.mStartHourLoop.setCyclic(false);

            //开始分钟
            this.params.mStartMinLoop = (LoopView) layout.findViewById(R.id.loop_start_min);
            params.mStartMinLoop.setArrayList(buildRange(0, 60));
            params.mStartMinLoop.setCurrentItem(params.mStartMinLoop.arrayList.indexOf(startMinStr));
            params.mStartMinLoop.setCyclic(true);
            startHour = params.mStartHourLoop.getCurrentItem();
            startMin = params.mStartMinLoop.getCurrentItem();

            // A start hour change re-narrows the end hours first and then the end minutes, because
            // the end minutes depend on which end hour is chosen.
            params.mStartHourLoop.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    updateEndHourView();
                    updateEndMinView();
                }
            });
            // A start minute change can only affect the end minutes, and only when both hours
            // match.
            params.mStartMinLoop.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    updateEndMinView();
                }
            });

            //结束小时
            this.params.mEndHourLoop = (LoopView) layout.findViewById(R.id.loop_end_hour);
            // The end list starts with all hours and is narrowed to the start hour once the end
            // minutes are set up.
            params.mEndHourLoop.setArrayList(buildRange(0, 24));
            params.mEndHourLoop.setCurrentItem(params.mEndHourLoop.arrayList.indexOf(endHourStr));
            params.mEndHourLoop.setCyclic(false);
            //结束分钟
            this.params.mEndMinLoop = (LoopView) layout.findViewById(R.id.loop_end_min);
            params.mEndMinLoop.setArrayList(buildRange(0, 60));
            params.mEndMinLoop.setCurrentItem(params.mEndMinLoop.arrayList.indexOf(endMinStr));
            params.mEndMinLoop.setCyclic(false);
            // Applies the start-time limits to the initial end values: start 10:45 with end 10:30
            // moves the end to 10:46.
            updateEndHourView();
            updateEndMinView();
            endHour = params.mEndHourLoop.getCurrentItem();
            endMin = params.mEndMinLoop.getCurrentItem();

            //确认
            layout.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses, then reports {start, end} from getCurrDateValues.
                    dialog.dismiss();
                    params.callback.onTimeSelected(getCurrDateValues());
                }
            });
            //取消
            layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only dismisses, and the listener is not called.
                    dialog.dismiss();
                }
            });

            Window window = dialog.getWindow();
            // Same bottom-sheet window setup as the double-list picker: full width, content
            // height, bottom gravity and the rising animation.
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

            dialog.setParams(params);
            return dialog;
        }
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String[] str);
    }
}
