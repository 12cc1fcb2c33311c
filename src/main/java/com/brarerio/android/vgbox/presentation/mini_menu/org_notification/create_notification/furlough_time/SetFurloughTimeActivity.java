/*
 * Lets the user pick the start and end dates of a holiday period and returns both as
 * year-month-day strings in the activity result. onCreate first sets both dates to tomorrow, with
 * bounds from tomorrow to three years on. It then replaces that selection with any dates passed in
 * the START_TIME and END_TIME extras. The two date dialogs write the picked numbers into the
 * shared start and end fields and into the text views. Confirm returns the texts currently shown.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.furlough_time;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

public class SetFurloughTimeActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_start_time_YMD)
    TextView tvStartTimeYMD;
    @BindView(R.id.tv_end_time_YMD)
    TextView tvEndTimeYMD;

    /**
     * These keys are used both for the incoming extras and for the returned result.
     */
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";

    //默认日期（明天）的年月日
    private String mCuryMd;

    //放假开始年月日
    private int mStartYear,mStartMon,mStartDay;
    //放假结束年月日
    private int mEndYear,mEndMon,mEndDay;

    //放假时间年月日最大最小值
    private int maxYear,maxMon,maxDay;
    /**
     * These bounds are passed to both dialogs: the minimum is tomorrow, and the maximum is three
     * years past tomorrow's year with month and day fixed at 12 and 31.
     */
    private int minYear,minMon,minDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_set_furlough_time);
        unbinder = ButterKnife.bind(this);
        initView();
        initTimeData();
        // Must run after initTimeData, otherwise the tomorrow defaults would overwrite the dates
        // taken from the extras; the minimum bounds stay at tomorrow either way.
        getIntentData();
    }

    private void getIntentData() {
        String startTime = getIntent().getStringExtra(START_TIME);
        String endTime = getIntent().getStringExtra(END_TIME);
        if (!TextUtils.isEmpty(startTime)){
            tvStartTimeYMD.setText(startTime);
            // The extra must hold three hyphen-separated numbers; fewer parts make the indexing
            // fail, and non-numeric parts make the parse throw.
            String[] start = startTime.split("-");
            mStartYear = Integer.parseInt(start[0]);
            mStartMon = Integer.parseInt(start[1]);
            mStartDay = Integer.parseInt(start[2]);
        }
        if (!TextUtils.isEmpty(endTime)){
            tvEndTimeYMD.setText(endTime);
            String[] end = endTime.split("-");
            mEndYear = Integer.valueOf(end[0]);
            mEndMon = Integer.valueOf(end[1]);
            mEndDay = Integer.valueOf(end[2]);
        }
    }

    /**
     * Pads a single digit with a leading zero: "7" becomes "07" while "12" is unchanged, and "0"
     * is returned unpadded.
     */
    private String handleZero(String s){
        StringBuffer stringBuffer = new StringBuffer();
        if(s.length() == 1 && !s.equals("0")){
            stringBuffer.append("0");
        }
        return stringBuffer.append(s).toString();
    }

    private void initTimeData() {
        // The result is split on hyphens into year, month and day, and is also shown unchanged in
        // both text views.
        mCuryMd = TimeUtil.getDateAfterDays(1);
        String[] split = mCuryMd.split("-");

        mStartYear = Integer.parseInt(split[0]);
        mStartMon = Integer.parseInt(split[1]);
        mStartDay = Integer.parseInt(split[2]);

        mEndYear = mStartYear;
        mEndMon = mStartMon;
        mEndDay = mStartDay;

        // The upper year limit is tomorrow's year plus three.
        maxYear = mStartYear +3;
        maxMon = 12;
        maxDay = 31;

        minYear = mStartYear;
        minMon = mStartMon;
        minDay = mStartDay;

        tvStartTimeYMD.setText(mCuryMd);
        tvEndTimeYMD.setText(mCuryMd);
    }

    private void initView() {
        title.setText("放假时间");
        tvSave.setText("确定");
        tvSave.setTextColor(getResources().getColor(R.color.weilai_color_003));
    }


    @OnClick({R.id.img_back, R.id.tv_save, R.id.tv_start_time_YMD,R.id.tv_end_time_YMD})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                if(mStartYear*100000000 + mStartMon*1000000 + mStartDay*10000 > mEndYear*100000000 + mEndMon*1000000 + mEndDay*10000){
                    ToastUtil.toastCenter(this,"请选择正确结束时间,结束时间须在开始时间之后");
                    return;
                }
                Intent  intent = new Intent();
                // The displayed text is returned rather than the numeric fields, so its format
                // depends on its source: the extra as passed in, the default, or the padded dialog
                // output.
                intent.putExtra(START_TIME,tvStartTimeYMD.getText().toString());
                // END_TIME is added only when the end text differs from this placeholder string,
                // so the caller can receive a result without an end extra.
                if(!TextUtils.equals(tvEndTimeYMD.getText(),"结束时间 年-月-日")){
                    intent.putExtra(END_TIME,tvEndTimeYMD.getText().toString());
                }
                setResult(RESULT_OK,intent);
                finish();
                break;
            //选择开始时间
            case R.id.tv_start_time_YMD:
                showStartYMDDialog();
                break;
            //选择结束时间
            case R.id.tv_end_time_YMD:
                showEndYMDDialog();
                break;
        }
    }

    /**
     * 结束日期对话框
     * */
    private void showEndYMDDialog(){
        // Opens on the stored end date, using the start value for any part still 0. It shares the
        // start dialog's bounds, so it does not itself keep the end on or after the start.
        DatePickerDialog datePickerDialog = new DatePickerDialog.Builder(this)
                .setSelectYear(mEndYear == 0 ? mStartYear: mEndYear )
                .setSelectMonth(mEndMon == 0 ? mStartMon: mEndMon)
                .setSelectDay(mEndDay == 0 ? mStartDay: mEndDay)
                .setMaxYear(maxYear)
                .setMaxMonth(maxMon)
                .setMaxDay(maxDay)
                .setMinYear(minYear)
                .setMinMonth(minMon)
                .setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dateInfo) {
                        mEndYear = dateInfo[0];
                        mEndMon = dateInfo[1];
                        mEndDay = dateInfo[2];
                        // Month and day are padded so the text matches the hyphenated form
                        // getIntentData parses; for example, month 3 and day 9 become "-03-09"
                        // after the year.
                        String endTime = mEndYear + "-" + handleZero(mEndMon + "") + "-" + handleZero(mEndDay + "");
                        tvEndTimeYMD.setText(endTime);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        datePickerDialog.show();
    }

    /**
     * 开始日期对话框
     * */
    private void showStartYMDDialog(){
        // Opens on the current start selection, which is either the default or the value from the
        // extra.
        DatePickerDialog datePickerDialog = new DatePickerDialog.Builder(this)
                .setSelectYear(mStartYear)
                .setSelectMonth(mStartMon)
                .setSelectDay(mStartDay)
                .setMaxYear(maxYear)
                .setMaxMonth(maxMon)
                .setMaxDay(maxDay)
                .setMinYear(minYear)
                .setMinMonth(minMon)
                .setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dateInfo) {
                        mStartYear = dateInfo[0];
                        mStartMon = dateInfo[1];
                        mStartDay = dateInfo[2];
                        String startTime = mStartYear + "-" + handleZero(mStartMon + "") + "-" + handleZero(mStartDay + "");
                        tvStartTimeYMD.setText(startTime);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        datePickerDialog.show();
    }

}
