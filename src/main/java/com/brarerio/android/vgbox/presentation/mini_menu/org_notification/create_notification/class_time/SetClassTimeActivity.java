package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.class_time;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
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

public class SetClassTimeActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_start_time_YMD)
    TextView tvStartTimeYMD;
    @BindView(R.id.tv_start_time_HM)
    TextView tvStartTimeHM;
    @BindView(R.id.tv_end_time_YMD)
    TextView tvEndTimeYMD;
    @BindView(R.id.tv_end_time_HM)
    TextView tvEndTimeHM;
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_102)
    int grayColor;

    /**
     * The same keys are read from the launching intent and written to the result intent.
     */
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    /**
     * Today's date, captured at creation; the start-time picker keeps using it as "today" later
     * on.
     */
    private String mCuryMd;
    /**
     * Hour:minute string, first set to one hour ahead and later refreshed to the plain current
     * time by the start-time picker.
     */
    private String mCurHm;

    private int mStartYear, mStartMon, mStartDay, mStartHour, mStartMin;
    /**
     * A zero end year, month and day means no end date has been chosen, and the pickers then fall
     * back to the start values.
     */
    private int mEndYear, mEndMon, mEndDay, mEndHour, mEndMin;
    /**
     * Upper bounds for the pickers: three years past the start year, month 12, day 31 and hour 23.
     */
    private int maxYear;
    private int maxMon;
    private int maxDay;
    private int maxHour;
    /**
     * Lower bounds for the date pickers, fixed to the date at creation, so intent extras do not
     * move them.
     */
    private int minYear;
    private int minMon;
    private int minDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_set_class_time);
        unbinder = ButterKnife.bind(this);
        initView();
        // initTimeData must run before getIntentData so that a passed-in start time replaces the
        // default, while the minimum bounds keep today's date.
        initTimeData();
        getIntentData();
    }

    /**
     * Expects each extra as "yyyy-MM-dd HH:mm". A value without the space, dash or colon parts
     * throws when its pieces are indexed or parsed. An empty or missing value leaves the defaults
     * or the placeholder labels. Example: "2025-03-07 09:30" sets the labels "2025-03-07" and
     * "09:30" and the start fields 2025, 3, 7, 9, 30.
     */
    private void getIntentData() {
        String startTime = getIntent().getStringExtra(START_TIME);
        String endTime = getIntent().getStringExtra(END_TIME);
        if (!TextUtils.isEmpty(startTime)){
            String[] stateTime = startTime.split(" ");
            tvStartTimeYMD.setText(stateTime[0]);
            tvStartTimeHM.setText(stateTime[1]);
            String[] stateTimeYMD = stateTime[0].split("-");
            String[] stateTimeHM = stateTime[1].split(":");
            mStartYear = Integer.parseInt(stateTimeYMD[0]);
            mStartMon = Integer.parseInt(stateTimeYMD[1]);
            mStartDay = Integer.parseInt(stateTimeYMD[2]);
            mStartHour = Integer.parseInt(stateTimeHM[0]);
            mStartMin = Integer.parseInt(stateTimeHM[1]);
        }
        if (!TextUtils.isEmpty(endTime)){
            String[] endTimes = endTime.split(" ");
            tvEndTimeYMD.setText(endTimes[0]);
            tvEndTimeHM.setText(endTimes[1]);
            String[] endTimeYMD = endTimes[0].split("-");
            String[] endTimeHM = endTimes[1].split(":");
            mEndYear = Integer.valueOf(endTimeYMD[0]);
            mEndMon = Integer.valueOf(endTimeYMD[1]);
            mEndDay = Integer.valueOf(endTimeYMD[2]);
            mEndHour = Integer.valueOf(endTimeHM[0]);
            mEndMin = Integer.valueOf(endTimeHM[1]);
        }
    }

    /**
     * Sets the start to today's date and to the clock time one hour from now, then shows both.
     */
    private void initTimeData() {
        //获取当前日期
        mCuryMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        //获取一小时后的时:分
        mCurHm = TimeUtil.addTimeMinute("HH:mm", new Date(System.currentTimeMillis()), 60);
        String[] curyMd = mCuryMd.split("-");
        String[] curHm = mCurHm.split(":");
        mStartYear = Integer.parseInt(curyMd[0]);
        mStartMon = Integer.parseInt(curyMd[1]);
        mStartDay = Integer.parseInt(curyMd[2]);
        mStartHour = Integer.parseInt(curHm[0]);
        mStartMin = Integer.parseInt(curHm[1]);
        // max
        maxYear = mStartYear + 3;
        maxMon = 12;
        maxDay = 31;
        maxHour = 23;
        // min
        minYear = mStartYear;
        minMon = mStartMon;
        minDay = mStartDay;
        tvStartTimeYMD.setText(mCuryMd);
        tvStartTimeHM.setText(mCurHm);
    }

    private void initView() {
        // Only the types "00", "04" and "06" change the title; any other value leaves the layout's
        // title text.
        String notificationType = getIntent().getStringExtra("notification_type");
        if (TextUtils.equals(notificationType, "00")){
            title.setText("上课时间");
        }else if (TextUtils.equals(notificationType, "04")){
            title.setText("考试时间");
        }else if (TextUtils.equals(notificationType, "06")){
            title.setText("活动时间");
        }
        tvSave.setText("确定");
        tvSave.setTextColor(getResources().getColor(R.color.weilai_color_003));
    }

    @OnClick({R.id.img_back, R.id.tv_start_time_YMD,R.id.tv_save,
            R.id.tv_start_time_HM, R.id.tv_end_time_YMD, R.id.tv_end_time_HM})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                String startTime = tvStartTimeYMD.getText().toString() +" " +tvStartTimeHM.getText().toString();
                // Rejects the start when TimeUtil.isOutOfDate reports it under this pattern, and
                // the toast puts the title text in front of its message.
                if (TimeUtil.isOutOfDate(startTime, "yyyy-MM-dd HH:mm")){
                    ToastUtil.toastCenter(SetClassTimeActivity.this, title.getText()+"请选择当前时间之后");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(START_TIME, startTime);
                // The end time is added only when both end labels differ from their placeholder
                // text; otherwise the result carries only START_TIME.
                if (!TextUtils.equals(tvEndTimeYMD.getText(), "结束时间 年-月-日") && !TextUtils.equals(tvEndTimeHM.getText(), "结束时间 时:分")){
                    intent.putExtra(END_TIME, tvEndTimeYMD.getText().toString()+" "+tvEndTimeHM.getText());
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_start_time_YMD:
                showStartYMDDialog();
                break;
            case R.id.tv_start_time_HM:
                showStartHmDialog();
                break;
            case R.id.tv_end_time_YMD:
                showEndYMDDialog();
                break;
            case R.id.tv_end_time_HM:
                showEndHmDialog();
                break;
        }
    }


    /**
     * Grays and disables Save when exactly one of the end date and end time labels still shows its
     * placeholder; when both or neither are chosen it turns Save blue and enables it. It is called
     * after each end selection.
     */
    private void checkSave() {
        // 结束时间只选了日期或只选了时分时不可保存
        if ((TextUtils.equals(tvEndTimeYMD.getText(), "结束时间 年-月-日") && !TextUtils.equals(tvEndTimeHM.getText(), "结束时间 时:分"))
                || (!TextUtils.equals(tvEndTimeYMD.getText(), "结束时间 年-月-日") && TextUtils.equals(tvEndTimeHM.getText(), "结束时间 时:分"))){
            tvSave.setTextColor(grayColor);
            tvSave.setEnabled(false);
        }else {
            tvSave.setTextColor(blueColor);
            tvSave.setEnabled(true);
        }
    }

    /**
     * Opens at the end time, or at the start's value wherever an end field is zero, so a stored 00
     * hour or minute also opens at the start's value.
     */
    private void showEndHmDialog() {
        new TimePickerDialog.Builder(this).setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int[] timeArray) {
                // A time can't be chosen before an end date exists. After that, each date-time is
                // packed into one int as year·10^8 + month·10^6 + day·10^4 + hour·100 + minute,
                // and the pick is rejected when the start's value is greater; an equal value is
                // accepted.
                if (mEndYear == 0 && mEndMon == 0 && mEndDay == 0){
                    ToastUtil.toastCenter(SetClassTimeActivity.this, "请先选择结束时间 年-月-日");
                } else if ( (mStartYear * 1_0000_0000 + mStartMon * 100_0000 + mStartDay * 1_0000
                        + mStartHour * 100 + mStartMin ) > (mEndYear * 1_0000_0000 + mEndMon * 100_0000 + mEndDay * 1_0000
                        + timeArray[0] * 100 + timeArray[1])) {
                    ToastUtil.toastCenter(SetClassTimeActivity.this, "请选择正确结束时间，结束时间须在开始时间之后");
                }else {
                    mEndHour = timeArray[0];
                    mEndMin = timeArray[1];
                    // handleZero leaves "0" unpadded, so these branches add the missing zero: hour
                    // 9 and minute 0 give "09:00", hour 0 and minute 5 give "00:05", and both zero
                    // give "00:00".
                    if (mEndMin == 0 && mEndHour != 0){
                        tvEndTimeHM.setText(handleZero(""+mEndHour)+":"+handleZero(""+mEndMin)+"0");
                    }else if (mEndHour == 0 && mEndMin != 0){
                        tvEndTimeHM.setText(handleZero(""+mEndHour)+"0:"+handleZero(""+mEndMin));
                    }else if (mEndHour == 0 && mEndMin == 0){
                        tvEndTimeHM.setText(handleZero(""+mEndHour)+"0:"+handleZero(""+mEndMin)+"0");
                    }else {
                        tvEndTimeHM.setText(handleZero(""+mEndHour)+":"+handleZero(""+mEndMin));
                    }
                    checkSave();
                }
            }
        }).setMaxHour(maxHour).setHour(mEndHour == 0 ? mStartHour : mEndHour).setMin(mEndMin == 0 ? mStartMin : mEndMin).create().show();
    }

    private void showEndYMDDialog() {
        // Opens at the chosen end date or, if there is none, at the start date.
        new DatePickerDialog.Builder(this).setSelectYear(mEndYear == 0 ? mStartYear : mEndYear)
                .setSelectMonth( mEndMon == 0 ? mStartMon : mEndMon).setSelectDay(mEndDay == 0 ? mStartDay : mEndDay)
                .setMaxYear(maxYear).setMaxMonth(maxMon).setMaxDay(maxDay).setMinYear(minYear).setMinMonth(minMon).setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] data) {
                        // The order check applies only once the end time label is set, and it
                        // joins the picked date with the stored end hour and minute. Without an
                        // end time, any date in the picker's range is accepted.
                        if ((mStartYear * 1_0000_0000 + mStartMon * 1_00_0000 + mStartDay * 1_0000 + mStartHour * 100 + mStartMin)
                                > (data[0] * 1_0000_0000  + data[1]  * 100_0000 + data[2] * 1_0000 +mEndHour * 100 + mEndMin)
                                && !TextUtils.equals(tvEndTimeHM.getText(), "结束时间 时:分")) {
                            ToastUtil.toastCenter(SetClassTimeActivity.this, "请选择正确结束时间,结束时间须在开始时间之后");
                        } else {
                            mEndYear = data[0];
                            mEndMon = data[1];
                            mEndDay = data[2];
                            // Example: picking 2025, 3, 7 shows "2025-03-07".
                            tvEndTimeYMD.setText(mEndYear + "-" + handleZero(""+mEndMon) + "-"  + handleZero(""+mEndDay));
                            checkSave();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    private void showStartHmDialog() {
        new TimePickerDialog.Builder(this).setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int[] timeArray) {
                // Refreshes the current time without the one-hour offset but keeps the date from
                // creation.
                mCurHm = TimeUtil.getDateWithFormater("HH:mm");
                String[] curyMd = mCuryMd.split("-");
                String[] curHm = mCurHm.split(":");
                int curYear = Integer.parseInt(curyMd[0]);
                int curMon = Integer.parseInt(curyMd[1]);
                int curDay = Integer.parseInt(curyMd[2]);
                int curHour = Integer.parseInt(curHm[0]);
                int curMin = Integer.parseInt(curHm[1]);
                // First rejects a start earlier than now. Then, only when an end time is set, it
                // rejects a start later than the full end date-time, using the same packing as the
                // end-time check. Start picks don't call checkSave, because they don't change the
                // end labels.
                if ( (mStartYear * 1_0000_0000 + mStartMon * 100_0000 + mStartDay * 1_0000
                        + timeArray[0] * 100 + timeArray[1]) < (curYear * 1_0000_0000
                        + curMon * 100_0000 + curDay * 1_0000+ curHour * 100 + curMin) ) {
                    ToastUtil.toastCenter(SetClassTimeActivity.this, "请选择开始时间,开始时间须在当前时间之后");
                }else if ( (mStartYear * 1_0000_0000 + mStartMon * 100_0000 + mStartDay * 1_0000
                        + timeArray[0] * 100 + timeArray[1]) > (mEndYear * 1_0000_0000
                        + mEndMon * 100_0000 + mEndDay * 1_0000+ mEndHour * 100 + mEndMin)
                        && !TextUtils.equals(tvEndTimeHM.getText(), "结束时间 时:分")) {
                    ToastUtil.toastCenter(SetClassTimeActivity.this, "请选择开始时间,开始时间须在结束时间之前");
                } else {
                    mStartHour = timeArray[0];
                    mStartMin = timeArray[1];
                    if (mStartMin == 0 && mStartHour != 0){
                        tvStartTimeHM.setText(handleZero(""+mStartHour)+":"+handleZero(""+mStartMin)+"0");
                    }else if (mStartHour == 0 && mStartMin != 0){
                        tvStartTimeHM.setText(handleZero(""+mStartHour)+"0:"+handleZero(""+mStartMin));
                    }else if (mStartHour == 0 && mStartMin == 0){
                        tvStartTimeHM.setText(handleZero(""+mStartHour)+"0:"+handleZero(""+mStartMin)+"0");
                    }else {
                        tvStartTimeHM.setText(handleZero(""+mStartHour)+":"+handleZero(""+mStartMin));
                    }
                }
            }
        }).setMaxHour(maxHour).setHour(mStartHour).setMin(mStartMin).create().show();
    }

    /**
     * Does not check against the current time; the picker's minimum bounds limit the date instead.
     */
    private void showStartYMDDialog() {
        new DatePickerDialog.Builder(this).setSelectYear(mStartYear)
                .setSelectMonth(mStartMon).setSelectDay(mStartDay)
                .setMaxYear(maxYear).setMaxMonth(maxMon).setMaxDay(maxDay).setMinYear(minYear).setMinMonth(minMon).setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] data) {
                        // Checked only once an end date exists. Without an end time, the start's
                        // own hour and minute are used on both sides, so only the dates are
                        // compared.
                        if ((data[0] * 1_0000_0000 + data[1] * 1_00_0000 + data[2] * 1_0000 + mStartHour * 100 + mStartMin)
                                > (mEndYear * 1_0000_0000 + mEndMon * 1_00_0000 + mEndDay * 1_0000
                                + (TextUtils.equals(tvEndTimeHM.getText(), "结束时间 时:分") ? mStartHour * 100 + mStartMin : mEndHour * 100 + mEndMin))
                                && mEndYear != 0 && mEndMon != 0 && mEndDay !=0) {
                            ToastUtil.toastCenter(SetClassTimeActivity.this, "请选择正确开始时间,开始时间须在结束时间之前");
                        } else {
                            mStartYear = data[0];
                            mStartMon = data[1];
                            mStartDay = data[2];
                            tvStartTimeYMD.setText(mStartYear + "-" + handleZero("" + mStartMon)  + "-" + handleZero("" +mStartDay));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create().show();
    }

    /**
     * Pads a single non-zero digit with a leading zero: "7" becomes "07", while "0" and "12" are
     * returned unchanged.
     */
    private String handleZero(String time) {
        StringBuffer sb = new StringBuffer();
        if (time.length() == 1 && !time.equals("0")){
            sb.append("0");
        }
        return sb.append(time).toString();
    }
}
