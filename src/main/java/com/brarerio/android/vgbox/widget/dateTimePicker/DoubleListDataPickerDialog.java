/*
 * Builds a bottom-anchored dialog with two scroll wheels (LoopView) that are filled from string
 * lists. The right wheel can be hidden. Builder collects settings into a Params object. create
 * inflates the layout, fills and positions the wheels, wires the two labels and stores the wheels
 * in Params so that the confirm handler can read them later. Tapping the left label notifies the
 * callback and toggles the right wheel. Tapping the right label dismisses the dialog and hands
 * back the selected values.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 双级联动选择框
 */

public class DoubleListDataPickerDialog extends Dialog {
    /**
     * Set once by create, so the dialog keeps the shared settings and wheel references.
     */
    private Params mParams;

    public DoubleListDataPickerDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setParams(Params mParams) {
        this.mParams = mParams;
    }

    /**
     * Mutable state shared by a Builder and the dialog it creates; the view fields are filled at
     * the end of create. The builder has no setter for shadow or canCancel, so every dialog uses
     * the shadowed theme and can be cancelled.
     */
    private static final class Params  {
        private boolean shadow = true;
        private boolean canCancel = true;
        /**
         * Only the initial visibility of the right wheel; after create, the left label toggles it.
         */
        private boolean rightVisible = false;

        private final List<String> dataListLeft = new ArrayList<String>();
        private final List<String> dataListRight = new ArrayList<String>();

        private int selectionLeft;
        private int selectionRight;

        private String tvLeft;
        private String tvRight;

        private OnClickListener callback;

        private LoopView loopLeft, loopRight;
        private FrameLayout flLeft, flRight;
    }

    public static class Builder {
        private final Params params;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }

        public Builder setRightVisible(boolean visible) {
            params.rightVisible = visible;
            return this;
        }

        /***
         * 设置左右数据
         */
        public Builder setData(List<String> data1, List<String> data2) {
            // Copies the elements into the Params lists, so later changes to the caller's lists do
            // not reach the dialog. Calling this again replaces the earlier data.
            params.dataListLeft.clear();
            params.dataListLeft.addAll(data1);

            params.dataListRight.clear();
            params.dataListRight.addAll(data2);
            return this;
        }

        /***
         * 左右默认选项
         */
        public Builder setSelection(int sel1, int sel2) {
            // Indexes into the left and right lists; create applies each one only when its list is
            // non-empty.
            params.selectionLeft = sel1;
            params.selectionRight = sel2;
            return this;
        }

        public Builder setTvLeft(String text) {
            params.tvLeft = text;
            return this;
        }

        public Builder setTvRight(String text) {
            params.tvRight = text;
            return this;
        }

        /**
         * Must be set before either label is tapped, because both click handlers call it without a
         * null check.
         */
        public DoubleListDataPickerDialog.Builder setOnClickListener(OnClickListener callback) {
            params.callback = callback;
            return this;
        }

        /**
         * Reads the wheels that create stored in Params, so it only works after create. The right
         * value is an empty string while the right wheel is hidden.
         */
        private final String[] getCurrDateValue() {
            return new String[] {params.loopLeft.getCurrentItemValue(),
                    params.flRight.getVisibility() == View.VISIBLE ? params.loopRight.getCurrentItemValue() : ""};
        }

        public DoubleListDataPickerDialog create() {
            Window window;
            final DoubleListDataPickerDialog dialog = new DoubleListDataPickerDialog(context,
                    params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.widget_double_list_data_picker, null);
            final LinearLayout llLeft = (LinearLayout) layout.findViewById(R.id.ll_left);
            final TextView tvLeft = (TextView) layout.findViewById(R.id.tv_left);
            final TextView tvRight = (TextView) layout.findViewById(R.id.tv_right);
            final LoopView loopLeft = (LoopView) layout.findViewById(R.id.loop_data_left);
            final LoopView loopRight = (LoopView) layout.findViewById(R.id.loop_data_right);
            final FrameLayout flLeft = (FrameLayout) layout.findViewById(R.id.fl_loop_left);
            final FrameLayout flRight = (FrameLayout) layout.findViewById(R.id.fl_loop_right);

            // setNotLoop keeps each wheel from wrapping around, and the preset selection is
            // skipped for an empty list.
            loopLeft.setArrayList(params.dataListLeft);
            loopLeft.setNotLoop();
            if (params.dataListLeft.size() > 0)
                loopLeft.setCurrentItem(params.selectionLeft);
            loopRight.setArrayList(params.dataListRight);
            loopRight.setNotLoop();
            if (params.dataListRight.size() > 0)
                loopRight.setCurrentItem(params.selectionRight);
            // The left label's selected state mirrors whether the right wheel is showing, and the
            // click handler keeps the two in step.
            flRight.setVisibility(params.rightVisible ? View.VISIBLE : View.GONE);
            llLeft.setSelected(params.rightVisible);
            if (!TextUtils.isEmpty(params.tvLeft))
                tvLeft.setText(params.tvLeft);
            llLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onLeftClick runs before the right wheel's visibility is toggled.
                    params.callback.onLeftClick();
                    flRight.setVisibility(flRight.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    llLeft.setSelected(flRight.getVisibility() == View.VISIBLE);
                }
            });
            if (!TextUtils.isEmpty(params.tvRight))
                tvRight.setText(params.tvRight);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before reporting; getCurrDateValue includes the right value only
                    // if the right wheel is visible at that moment.
                    dialog.dismiss();
                    params.callback.onRightClick(getCurrDateValue());
                }
            });

            window = dialog.getWindow();
            // Zero decor padding, full width, wrap-content height and bottom gravity make the
            // dialog a sheet along the bottom edge, which enters with the rising animation.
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

            // Stored at the end of create, before the dialog can be shown, so the click handlers
            // find the wheels in Params.
            params.loopLeft = loopLeft;
            params.loopRight = loopRight;
            params.flLeft = flLeft;
            params.flRight = flRight;

            dialog.setParams(params);
            return dialog;
        }
    }

    public interface OnClickListener {
        void onLeftClick();

        void onRightClick(String[] str);
    }
}
