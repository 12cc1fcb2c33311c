/*
 * Shows a dialog anchored to the bottom of the screen with two selection panels: a year-month
 * panel whose result is one string, and a day panel whose result is an array checked for two
 * entries. Two radio buttons switch which panel's container is visible. The constructor builds
 * both panels and preselects day mode when endTime has text. Confirming hands the visible panel's
 * result to OnDateClickListener, through onClickYm for the month panel and onClickYmd for the day
 * panel, while clearing resets only the visible panel.
 */
package com.brarerio.android.vgbox.widget.dateTimePicker;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.ToastUtil;

public class DateSelectDialog extends Dialog {

    FrameLayout ymSelectLayout;
    FrameLayout ymdSelectLayout;
    RadioButton monthRadio;
    RadioButton dayRadio;
    TextView clearText;
    TextView sureText;

    YmSelectPanel ymPanel;
    YmdSelectPanel ymdPanel;

    OnDateClickListener dateClickListener;
    Context context;

    /**
     * Only calls super, so the views, panels and listener stay unset; the other constructor is the
     * one that assembles the dialog.
     */
    public DateSelectDialog(@NonNull Context context) {
        super(context);
    }
    public DateSelectDialog(Context context, String startYear, String currDate, String startTime, String endTime, int themeResId, OnDateClickListener onClickListener){
        super(context,themeResId);
        this.dateClickListener = onClickListener;
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.widget_date_select_dialog,null);

        initView(view);
        // The panels are created after initView, so the containers they receive already exist.
        ymdPanel = new YmdSelectPanel(context, ymdSelectLayout, startYear,startTime,endTime);
        ymPanel = new YmSelectPanel(context,ymSelectLayout,startYear,currDate);
        initListener();

        // Exactly one radio is checked here: day mode when endTime has text, month mode otherwise.
        // setCurPanel then shows the matching container.
        dayRadio.setChecked(!TextUtils.isEmpty(endTime) && true);
        monthRadio.setChecked(TextUtils.isEmpty(endTime) && true);
        setCurPanel();

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);

        setContentView(view);
    }

    private void initListener() {
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the radio state, which is also what setCurPanel uses to decide
                // visibility.
                if(dayRadio.isChecked() ){
                    String[] date = ymdPanel.confirm();
                    // A null result, or one without exactly two entries, is passed on unchanged
                    // and closes the dialog; only a two-entry result is checked further.
                    if(date == null || date.length != 2){
                        dateClickListener.onClickYmd(date);
                        dismiss();
                        return;
                    }

                    // A start with no end keeps the dialog open and shows a centered toast asking
                    // for the end time. Two empty entries still pass through.
                    if(!TextUtils.isEmpty(date[0]) && TextUtils.isEmpty(date[1])){
                        ToastUtil.toastCenter(context,"请选择结束时间");
                        return;
                    }

                    dateClickListener.onClickYmd(date);
                    dismiss();
                }else{
                    String dateString = ymPanel.confirm();
                    dateClickListener.onClickYm(dateString);
                    dismiss();
                }
            }
        });

        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dayRadio.isChecked()){
                    ymdPanel.clear();
                }else{
                    ymPanel.clear();
                }
            }
        });

        monthRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurPanel();
            }
        });

        dayRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurPanel();
            }
        });
    }

    private void initView(View view) {
        monthRadio = view.findViewById(R.id.rb_select_month);
        dayRadio = view.findViewById(R.id.rb_select_day);
        clearText = view.findViewById(R.id.tv_clear);
        sureText = view.findViewById(R.id.tv_sure);

        ymSelectLayout = view.findViewById(R.id.fl_ym_select);
        ymdSelectLayout = view.findViewById(R.id.fl_ymd_select);
    }

    private void setCurPanel(){
        // INVISIBLE keeps the hidden container's space in the layout, so switching panels does not
        // change the dialog's height.
        ymSelectLayout.setVisibility(monthRadio.isChecked() ?  FrameLayout.VISIBLE :  FrameLayout.INVISIBLE);
        ymdSelectLayout.setVisibility(dayRadio.isChecked() ?  FrameLayout.VISIBLE :  FrameLayout.INVISIBLE);
    }

    public interface OnDateClickListener{
        void onClickYm(String date);
        void onClickYmd(String[] date);
    }
}
