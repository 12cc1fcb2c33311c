/*
 * Lets the user pick an end date in a date-picker dialog and returns it to the caller as a
 * yyyy-MM-dd string under CAMPAIGN_END_TIME. onCreate opens the picker at once, and tapping the
 * date text opens it again. The picker's last choice is kept in the mSelect fields, so a reopened
 * dialog starts where the user left off. The picker gets mCurYMD as its minimum and December 31,
 * ten years on, as its maximum. Save returns whatever text the date view shows, including a value
 * passed in by the caller, and refuses to close while that text is blank.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.basic_settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

public class SetEndTimeActivity extends BaseActivity implements View.OnClickListener {

    public static final String CAMPAIGN_END_TIME = "campaign_end_time";
    ImageView finishButton;
    TextView saveView, titleView, endTimeView;
    /**
     * Written only by the picker callback, which puts the chosen date into the view; Save reads
     * the view, not this field.
     */
    private String endtime;

    private String mCurYMD;
    private int mSelectYear, mSelectMon, mSelectDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_end_time);
        initView();
        initData();
        initListener();
        showYMDDialog();
    }

    private void initView() {
        finishButton = (ImageView) findViewById(R.id.iv_finish);
        titleView = (TextView) findViewById(R.id.tv_title);
        saveView = (TextView) findViewById(R.id.tv_save);
        endTimeView = findViewById(R.id.tv_end_time);

    }

    private void initData() {
        titleView.setText("报名截止");
        endTimeView.setText(getIntent().getStringExtra(CAMPAIGN_END_TIME));

        // showYMDDialog splits this string on "-" and parses the parts as year, month and day, so
        // the pattern must keep that order and separator.
        mCurYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");

    }

    private void initListener() {
        finishButton.setOnClickListener(this);
        saveView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
    }

    private void showYMDDialog() {
        String[] ymds = mCurYMD.split("-");
        final int minYear = Integer.parseInt(ymds[0]);
        final int minMon = Integer.parseInt(ymds[1]);
        final int minDay = Integer.parseInt(ymds[2]);
        final int maxYear = minYear + 10;
        // All three fields start at 0, so a zero day means nothing has been picked yet. The first
        // opening therefore starts at the minimum date, not at the date passed in by the caller.
        if (mSelectDay == 0) {
            mSelectYear = minYear;
            mSelectMon = minMon;
            mSelectDay = minDay;
        }
        new DatePickerDialog.Builder(this)
                .setSelectYear(mSelectYear)
                .setSelectMonth(mSelectMon)
                .setSelectDay(mSelectDay)
                .setMaxYear(maxYear)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(minYear)
                .setMinMonth(minMon)
                .setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        // An array that is null or not exactly three values long is ignored, and
                        // the earlier selection and text stay as they were.
                        if (dates == null || dates.length != 3) return;
                        mSelectYear = dates[0];
                        mSelectMon = dates[1];
                        mSelectDay = dates[2];

                        String year = handleZero(mSelectYear);
                        String month = handleZero(mSelectMon);
                        String day = handleZero(mSelectDay);

                        // Each part is zero-padded by handleZero, so year 2030, month 3, day 5
                        // becomes "2030-03-05".
                        endtime = year + "-" + month + "-" + day;
                        endTimeView.setText(endtime);

                    }

                    @Override
                    public void onCancel() {
                    }
                }).create().show();

    }

    /**
     * Adds one leading zero to any value below 10, so 7 becomes "07" and 12 stays "12"; the year
     * passes through unchanged.
     */
    private String handleZero(int show) {
        StringBuffer str = new StringBuffer();
        if (show < 10) {
            str.append("0" + show);
        } else {
            str.append(show);
        }
        return str.toString();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;

            case R.id.tv_save:
                // A blank or whitespace-only date shows a toast and keeps the screen open.
                if (endTimeView.getText().toString().trim().length() < 1) {
                    ToastUtil.toastCenter(this, "请选择报名截止时间！");
                    return;
                } else {
                    if (!StringUtils.isEmptyString(endTimeView.getText().toString())) {
                        Intent intent = new Intent();
                        intent.putExtra(CAMPAIGN_END_TIME, endTimeView.getText().toString());
                        setResult(RESULT_OK, intent);


                    }
                    // If StringUtils judges the text empty, finish runs without a result having
                    // been set, so the caller gets RESULT_CANCELED.
                    finish();
                }
                break;

            case R.id.tv_end_time:
                showYMDDialog();
                break;

        }
    }
}
