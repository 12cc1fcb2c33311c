/*
 * Lets the user choose between sending a notification immediately or at a scheduled time, and
 * returns that choice to the calling screen. The caller passes the current type and, optionally, a
 * time through intent extras. That time is a date and a time separated by one space, using '-' and
 * ':' inside. onCreate reads the extras and builds the initial selection. Taps on the two option
 * rows switch the type, and taps on the date and time texts open pickers whose listeners check the
 * choice and write it into both the selected-value fields and the text views. Saving reads the
 * time back from the text views and finishes with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.send_time;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerDialog;

import java.util.Date;

public class SetSendTimeActivity extends BaseActivity {

    /**
     * Values of the SEND_TIME_TYPE extra, both read from the incoming intent and written into the
     * result.
     */
    public static final String IMMEDIATELY_SEND = "01";
    public static final String REGULARLY_SEND = "02";
    /**
     * Extra keys shared by the incoming intent and the result intent, so the caller and this
     * screen read and write the same names.
     */
    public static final String SEND_TIME_TYPE = "send_time_type";
    public static final String REGULARLY_SEND_TIME = "regularly_send_time";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_immediately_send)
    RelativeLayout rlImmediatelySend;
    @BindView(R.id.tv_regularly_send_time_YMD)
    TextView tvRegularlySendTimeYMD;
    @BindView(R.id.tv_regularly_send_time_HM)
    TextView tvRegularlySendTimeHM;
    @BindView(R.id.ll_regularly_send_time)
    LinearLayout llRegularlySendTime;
    @BindView(R.id.rl_regularly_send)
    RelativeLayout rlRegularlySend;
    private String sendTimeType;
    private String regularlySendTime;
    /**
     * Default date and time texts, filled only by initTimeData.
     */
    private String mSelectedYMD;
    private String mSelectedHM;
    /**
     * Current picker selection. Each picker checks its pick against the stored value of the other
     * part, so these must stay in step with the shown texts.
     */
    private int mSelectedYear, mSelectedMon, mSelectedDay, mSelectedHour, mSelectedMin;
    /**
     * Scratch values for the half-hour lower bound, refilled on every time pick.
     */
    private int mLimitYear, mLimitMon, mLimitDay, mLimitHour, mLimitMin;
    /**
     * Bounds fixed by initTimeData from now plus 60 minutes. The minimum is that day, and the
     * maximum year is three years later.
     */
    private int maxYear, maxMon, maxDay, maxHour;
    private int minYear, minMon, minDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_send_time);
        // Binding must come before initView, which writes to the bound views. The returned
        // Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        sendTimeType = getIntent().getStringExtra(SEND_TIME_TYPE);
        regularlySendTime = getIntent().getStringExtra(REGULARLY_SEND_TIME);

    }

    private void initView() {
        title.setText("发送时间");
        tvSave.setText("确定");
        // Runs before the time block below, so an incoming scheduled time replaces the defaults
        // that setSendTimeType may write.
        if (!TextUtils.isEmpty(sendTimeType)) {
            setSendTimeType(sendTimeType);
        }
        if (!TextUtils.isEmpty(regularlySendTime)) {
            // Passing false fills the bounds and defaults without touching the texts, which the
            // intent value replaces next. The selected fields are overwritten too, while the
            // minimum bounds still come from now plus an hour.
            initTimeData(false);
            // Needs exactly a date and a time around one space, with '-' and ':' inside. Other
            // shapes throw on an array index or a number parse.
            String[] dt = regularlySendTime.split(" ");
            tvRegularlySendTimeYMD.setText(dt[0]);
            tvRegularlySendTimeHM.setText(dt[1]);
            //按已有的定时发送时间初始化选中值
            String[] startTime = dt[0].split("-");
            String[] endTime = dt[1].split(":");
            mSelectedYear = Integer.valueOf(startTime[0]);
            mSelectedMon = Integer.valueOf(startTime[1]);
            mSelectedDay = Integer.valueOf(startTime[2]);
            mSelectedHour = Integer.valueOf(endTime[0]);
            mSelectedMin = Integer.valueOf(endTime[1]);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.rl_immediately_send, R.id.tv_regularly_send_time_YMD, R.id.tv_regularly_send_time_HM, R.id.rl_regularly_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.rl_immediately_send:
                sendTimeType = IMMEDIATELY_SEND;
                setSendTimeType(IMMEDIATELY_SEND);
                break;
            case R.id.tv_regularly_send_time_YMD:
                showYMDDialog();
                break;
            case R.id.tv_regularly_send_time_HM:
                showHmDialog();
                break;
            case R.id.rl_regularly_send:
                sendTimeType = REGULARLY_SEND;
                setSendTimeType(REGULARLY_SEND);
                break;
            default:
                break;
        }
    }

    private void save() {
        Intent intent = new Intent();
        intent.putExtra(SEND_TIME_TYPE, sendTimeType);
        if (TextUtils.equals(sendTimeType, REGULARLY_SEND)) {
            // The time comes from the displayed texts, so it matches what the user sees. For
            // immediate sending, no time extra is added.
            regularlySendTime = tvRegularlySendTimeYMD.getText() + " " + tvRegularlySendTimeHM.getText();
            intent.putExtra(REGULARLY_SEND_TIME, regularlySendTime);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 设置发送时间类型UI
     */
    private void setSendTimeType(String sendTimeType) {
        // This runs before the visibility change. Default texts and selected fields are reset
        // only when the scheduled section is still hidden, so a time already on screen survives.
        if (llRegularlySendTime.getVisibility() != View.VISIBLE) {
            initTimeData(true);
        }
        // For either known type exactly one row ends up selected. Any other value deselects both
        // rows and hides the scheduled section.
        rlImmediatelySend.setSelected(TextUtils.equals(sendTimeType, IMMEDIATELY_SEND));
        rlRegularlySend.setSelected(TextUtils.equals(sendTimeType, REGULARLY_SEND));
        llRegularlySendTime.setVisibility(TextUtils.equals(sendTimeType, REGULARLY_SEND) ? View.VISIBLE : View.GONE);
    }

    private void initTimeData(boolean autoInit) {
        // Default and lower bound are now plus 60 minutes. The result is split on the space, then
        // on '-' and ':'.
        String curTime = TimeUtil.addTimeMinute(new Date(System.currentTimeMillis()), 60);
        String[] dt = curTime.split(" ");
        mSelectedYMD = dt[0];
        mSelectedHM = dt[1];
        String[] startTime = mSelectedYMD.split("-");
        String[] endTime = mSelectedHM.split(":");

        //设置默认时间、最小时间
        mSelectedYear = Integer.parseInt(startTime[0]);
        mSelectedMon = Integer.parseInt(startTime[1]);
        mSelectedDay = Integer.parseInt(startTime[2]);
        mSelectedHour = Integer.parseInt(endTime[0]);
        mSelectedMin = Integer.parseInt(endTime[1]);
        //可选范围
        maxYear = mSelectedYear + 3;
        maxMon = 12;
        maxDay = 31;
        maxHour = 23;

        minYear = mSelectedYear;
        minMon = mSelectedMon;
        minDay = mSelectedDay;
        // Only when true do the defaults reach the text views.
        if (autoInit) {
            tvRegularlySendTimeYMD.setText(mSelectedYMD);
            tvRegularlySendTimeHM.setText(mSelectedHM);
        }
    }

    private void showHmDialog() {
        new TimePickerDialog.Builder(this)
                .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int[] time) {
                        //所选时间须在当前时间半小时之后
                        String limitCurTime = TimeUtil.addTimeMinute(new Date(System.currentTimeMillis()), 30);
                        String[] dt = limitCurTime.split(" ");
                        String[] limitStartTime = dt[0].split("-");
                        String[] limitEndTime = dt[1].split(":");
                        mLimitYear = Integer.parseInt(limitStartTime[0]);
                        mLimitMon = Integer.parseInt(limitStartTime[1]);
                        mLimitDay = Integer.parseInt(limitStartTime[2]);
                        mLimitHour = Integer.parseInt(limitEndTime[0]);
                        mLimitMin = Integer.parseInt(limitEndTime[1]);

                        // Dates compare as one long laid out as year, month, day, hour and minute.
                        // For example, month 3, day 5 and 14:30 add 3,000,000 + 50,000 + 1,400 +
                        // 30 = 3,051,430 below the year term, so numeric order follows calendar
                        // order. The date comes from the stored selection; only the hour and
                        // minute come from this pick.
                        long current = mSelectedYear * 100000000L + mSelectedMon * 1000000 + mSelectedDay * 10000 + time[0] * 100 + time[1];
                        long limit = mLimitYear * 100000000L + mLimitMon * 1000000 + mLimitDay * 10000 + mLimitHour * 100 + mLimitMin;
                        // A rejected pick leaves the fields and the text unchanged.
                        if (current < limit) {
                            ToastUtil.toastCenter(SetSendTimeActivity.this, "定时发送时间请选择当前时间半小时之后");
                            return;
                        }
                        mSelectedHour = time[0];
                        mSelectedMin = time[1];
                        //时、分补0
                        if (mSelectedMin == 0 && mSelectedHour != 0) {
                            tvRegularlySendTimeHM.setText(handleZero(mSelectedHour + "") + ":" + handleZero(mSelectedMin + "") + 0);
                        } else if (mSelectedHour == 0 && mSelectedMin != 0) {
                            tvRegularlySendTimeHM.setText(handleZero(mSelectedHour + "") + 0 + ":" + handleZero(mSelectedMin + ""));
                        } else if (mSelectedHour == 0 && mSelectedMin == 0) {
                            tvRegularlySendTimeHM.setText(handleZero(mSelectedHour + "") + 0 + ":" + handleZero(mSelectedMin + "") + 0);
                        } else {
                            tvRegularlySendTimeHM.setText(handleZero(mSelectedHour + "") + ":" + handleZero(mSelectedMin + ""));
                        }
                    }
                })
                .setMaxHour(maxHour)
                .setHour(mSelectedHour)
                .setMin(mSelectedMin)
                .create()
                .show();

    }

    private void showYMDDialog() {
        new DatePickerDialog.Builder(this)
                .setSelectYear(mSelectedYear)
                .setSelectMonth(mSelectedMon)
                .setSelectDay(mSelectedDay)
                .setMaxYear(maxYear)
                .setMaxMonth(maxMon)
                .setMaxDay(maxDay)
                .setMinYear(minYear)
                .setMinMonth(minMon)
                .setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Splitting on space, '-' and ':' at once yields the five parts; the year
                        // is parsed as a long.
                        String[] limitDt = TimeUtil.addTimeMinute(new Date(System.currentTimeMillis()), 30).split("[- :]");
                        long limit = Long.parseLong(limitDt[0]) * 100000000L + Integer.parseInt(limitDt[1]) * 1000000 + Integer.parseInt(limitDt[2]) * 10000 + Integer.parseInt(limitDt[3]) * 100 + Integer.parseInt(limitDt[4]);
                        // Paired with the stored hour and minute, so a date equal to today still
                        // fails when that earlier-chosen time is within half an hour.
                        long current = date[0] * 100000000L + date[1] * 1000000 + date[2] * 10000 + mSelectedHour * 100 + mSelectedMin;
                        if (current < limit) {
                            ToastUtil.toastCenter(SetSendTimeActivity.this, "定时发送时间请选择当前时间半小时之后");
                            return;
                        }
                        mSelectedYear = date[0];
                        mSelectedMon = date[1];
                        mSelectedDay = date[2];
                        //月、日补0
                        tvRegularlySendTimeYMD.setText(mSelectedYear + "-" + handleZero(mSelectedMon + "") + "-" + handleZero(mSelectedDay + ""));
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create()
                .show();
    }

    /**
     * Pads a one-character string other than "0" with a leading zero. For example, "7" gives "07",
     * while "12" and "0" come back unchanged.
     */
    private String handleZero(String time) {
        StringBuffer sb = new StringBuffer();
        if (time.length() == 1 && !time.equals("0")) {
            sb.append("0");
        }
        return sb.append(time).toString();
    }
}
