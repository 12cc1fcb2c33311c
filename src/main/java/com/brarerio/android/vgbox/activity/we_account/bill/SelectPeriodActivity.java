/*
 * Lets the user pick a start and end date for a bill period and hands them back to the caller as
 * "yyyy-MM-dd" strings. onCreate binds the views, then initView fills the two date labels from the
 * incoming BILL_BEGIN_TIME and BILL_END_TIME extras and sets the clear and confirm button states
 * through judgeCanClear. Tapping either label opens showYMDDialog, which sets the shared current,
 * minimum and maximum year/month/day fields to bound the picker. Its selection callback checks the
 * pick against the other label, stores it in the start or end fields, and runs judgeCanClear
 * again. Confirm returns any non-empty labels in the result intent and finishes; clear empties
 * both labels and zeroes the stored dates.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

public class SelectPeriodActivity extends BaseActivity{

    /**
     * The start and end fields stay 0 until a date is picked (or, for the start, parsed from the
     * begin extra), and every check treats any value <= 0 as "not set".
     */
    private int mStrYear;//记录起始日期年份
    private int mStrMon;//记录起始日期月份
    private int mStrDay;//记录起始日期天
    private int mEndYear;//记录结束时间年份
    private int mEndMon;
    private int mEndDay;
    /**
     * The date the next picker opens on; if any of the three is <= 0, showYMDDialog replaces all
     * three with today.
     */
    private int mCurYear;//记录当前选择的年份
    private int mCurMon;
    private int mCurDay;
    /**
     * The min and max fields are rewritten on every showYMDDialog call before the picker is built,
     * so values left by an earlier selection callback do not carry into the next dialog's bounds.
     */
    private int mMinyear;//记录可选时间的最小年份
    private int mMinMonth;//详情同上
    private int mMinDay;//详情同上
    private int maxYear;//记录可选时间的最大年份
    private int maxMonth;//详情同上
    private int maxDay;//详情同上
    private Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_clear_selection)
    TextView mTvClearSelection;
    @BindView(R.id.tv_select_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_select_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_do_select)
    TextView mTvDoSelect;

    /**
     * Captured once in initView, so the "today" used for defaults and for the reset after a
     * rejected start is the date when the activity was set up, not when the dialog opens.
     */
    private String mCuryMd;//记录当前日期的字串

    /**
     * Both keys are used to read the incoming dates and to return the picked ones; showYMDDialog
     * splits the begin value on '-' and parses three ints, so it must be in "yyyy-MM-dd" form.
     */
    public static final String BILL_BEGIN_TIME = "bill_begin_time";
    public static final String BILL_END_TIME = "bill_end_time";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_period);

        // Binding has to come before initView, which writes to the bound TextViews.
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvTitle.setText("选择时间");
        mCuryMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        // A label's text is replaced only when its extra is non-empty; otherwise it keeps the
        // layout's text.
        if (!StringUtils.isEmptyString(getIntent().getStringExtra(BILL_BEGIN_TIME))) {
            mTvStartTime.setText(getIntent().getStringExtra(BILL_BEGIN_TIME));
        }
        if (!StringUtils.isEmptyString(getIntent().getStringExtra(BILL_END_TIME))) {
            mTvEndTime.setText(getIntent().getStringExtra(BILL_END_TIME));
        }
        // The button states are derived from the label text, so they can only be set after the
        // labels have been filled.
        judgeCanClear();
    }

    private void initData() {

    }

    private void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // The Unbinder throws if it is unbound twice, so it is released only here, once, when
            // the activity is destroyed.
            unbinder.unbind();
        }
    }

    /**
     * Clear is highlighted when at least one label has text; confirm is selected and enabled only
     * when both do. For example, with a start label and an empty end label, clear is selected and
     * confirm is disabled.
     */
    private void judgeCanClear() {
        if (StringUtils.isEmptyString(mTvStartTime.getText().toString().trim()) &&
                StringUtils.isEmptyString(mTvEndTime.getText().toString().trim())) {
            mTvClearSelection.setSelected(false);
        } else {
            mTvClearSelection.setSelected(true);
        }
        if (!StringUtils.isEmptyString(mTvStartTime.getText().toString().trim()) &&
                !StringUtils.isEmptyString(mTvEndTime.getText().toString().trim())) {
            mTvDoSelect.setSelected(true);
            mTvDoSelect.setEnabled(true);
        } else {
            mTvDoSelect.setSelected(false);
            mTvDoSelect.setEnabled(false);
        }
    }

    /**
     * Pads a single digit to two: "3" gives "03", "12" stays "12", and "0" stays "0". This keeps
     * built labels in the same "yyyy-MM-dd" shape that is compared through TimeUtil and returned
     * to the caller.
     */
    private String handleZero(String month) {
        StringBuffer sb = new StringBuffer();
        if (month.length() == 1) {
            if (!month.equals("0")) {
                sb.append("0");
            }
        }
        sb.append(month);
        return sb.toString();
    }

    /**
     * 显示日期选择弹框 tvName 表示从哪个textView标识调用
     */
    private void showYMDDialog(final String tvName) {
        // Today's year, month and day, used as the fallback picker date and as the reset value
        // after a rejected start pick.
        String[] strCuryMd = mCuryMd.split("-");
        /* 记录系统当前时间 */
        final int todayYear = Integer.parseInt(strCuryMd[0]);
        final int todayMonth = Integer.parseInt(strCuryMd[1]);
        final int todayDay = Integer.parseInt(strCuryMd[2]);

        String[] currentTime = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        if (mCurYear <= 0 || mCurMon <= 0 || mCurDay <= 0) {
            mCurYear = todayYear;
            mCurMon = todayMonth;
            mCurDay = todayDay;
        }
        // Reduces to the current year plus 10: with mCurYear at Y and the current year at C this
        // is Y + (C − Y) + 10 = C + 10, so by default the upper bound is December 31 of C + 10.
        maxYear = mCurYear + (Integer.parseInt(currentTime[0]) - mCurYear) + 10;
        maxMonth = 12;
        maxDay = 31;

        // The tvName strings must match the ones onViewClicked passes; any other value takes the
        // end-date branch.
        if (tvName.equals("tvStartTime")) {//如果当前处理选择起始日期
            // The begin extra is parsed only while no start is stored, so a later pick is not
            // overwritten by it. It needs three '-'-separated numeric parts, or parsing fails.
            if (!StringUtils.isEmptyString(getIntent().getStringExtra(BILL_BEGIN_TIME))
                    && mStrYear <= 0) {
                String strBeginTime = getIntent().getStringExtra(BILL_BEGIN_TIME);
                String[] str = strBeginTime.split("-");
                mStrYear = Integer.parseInt(str[0]);
                mStrMon = Integer.parseInt(str[1]);
                mStrDay = Integer.parseInt(str[2]);
            }

            /* 最小时间 */
            mMinyear = 1960;
            mMinMonth = 1;
            mMinDay = 1;


            /* 当前选择时间->该日期 */
            if (mStrYear > 0 && mStrMon > 0 && mStrDay > 0) {
                mCurYear = mStrYear;
                mCurMon = mStrMon;
                mCurDay = mStrDay;
            }
            /* 最大时间->结束日期 */
            if (mEndYear > 0 && mEndMon > 0 && mEndDay > 0) {
                maxYear = mEndYear;
                maxMonth = mEndMon;
                maxDay = mEndDay;
            }
        } else {//如果当前处理选择结束日期
            /* 最小时间->该日期 */
            mMinyear = 1960;
            mMinMonth = 1;
            mMinDay = 1;
            if (mStrYear > 0 && mStrMon > 0 && mStrDay > 0) {
                mMinyear = mStrYear;
                mMinMonth = mStrMon;
                mMinDay = mStrDay;
            }
            /* 当前选择时间->已选择时间*/
            if (mEndYear > 0 && mEndMon > 0 && mEndDay > 0) {
                mCurYear = mEndYear;
                mCurMon = mEndMon;
                mCurDay = mEndDay;
            }
        }
        DatePickerDialog dateDialog = new DatePickerDialog.Builder(this)
                .setSelectYear(mCurYear)//设置默认选择年份
                .setSelectMonth(mCurMon)//设置默认选择月份
                .setSelectDay(mCurDay)//设置默认选择天
                .setMaxYear(maxYear)//设置最大年份
                .setMaxMonth(maxMonth)//设置最大月份
                .setMaxDay(maxDay)//设置最大天
                .setMinYear(mMinyear)//设置最小年份
                .setMinMonth(mMinMonth)//设置最小月份
                .setMinDay(mMinDay)//设置最小天
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] selectedDate) {
                        // The pick goes into the current fields first, so the next dialog opens on
                        // it unless it is reset or overwritten below.
                        mCurYear = selectedDate[0];
                        mCurMon = selectedDate[1];
                        mCurDay = selectedDate[2];
                        if ("tvStartTime".equals(tvName)) {//如果当前处理选择起始日期
                            if (!StringUtils.isEmptyString(mTvEndTime.getText().toString())) { //结束日期已经选择
                                // The pick is formatted with handleZero so it can be compared with
                                // the end label's "yyyy-MM-dd" text.
                                int compareDays = TimeUtil.getCompareDays(mCurYear + "-" + handleZero(mCurMon + "") +
                                                "-" + handleZero(mCurDay + ""),
                                        mTvEndTime.getText().toString());
                                // A positive result counts as the start falling after the end. The
                                // pick is rejected, the current fields go back to today, and the
                                // return skips judgeCanClear with both labels unchanged.
                                if (compareDays > 0) { //选择时间大于截止日期
                                    //恢复为系统时间
                                    mCurYear = todayYear;
                                    mCurMon = todayMonth;
                                    mCurDay = todayDay;
                                    ToastUtil.toastCenter(SelectPeriodActivity.this, "所选时间必须小于结束时间");
                                    return;
                                } else {
                                    /* 设置起始日期 */
                                    mStrYear = mCurYear;
                                    mStrMon = mCurMon;
                                    mStrDay = mCurDay;
                                    mTvStartTime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""));
                                    /* 恢复默认最大最小值 */
                                    mMinyear = todayYear;//记录可选时间的最小年份
                                    mMinMonth = todayMonth;//详情同上
                                    mMinDay = todayDay;//详情同上
                                    /* 下次弹出时间的最大最小值设置为上次选择的值 */
                                    if (mStrYear > 0 && mStrMon > 0 && mStrDay > 0) {
                                        mCurYear = mStrYear;
                                        mCurMon = mStrMon;
                                        mCurDay = mStrDay;
                                    }
                                    if (mEndYear > 0 && mEndMon > 0 && mEndDay > 0) {
                                        maxYear = mEndYear;
                                        maxMonth = mEndMon;
                                        maxDay = mEndDay;
                                    }
                                }
                            } else {//截止日期未选择
                                // With no end chosen the text and mStrYear, mStrMon and mStrDay
                                // are set to the pick.
                                mStrYear = mCurYear;
                                mStrMon = mCurMon;
                                mStrDay = mCurDay;
                                mTvStartTime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""));
                            }
                        } else { //如果当前处理选择结束日期
                            // The end pick is compared with the start label text, and a result of
                            // zero or more is accepted. On rejection only a toast is shown, and
                            // the current fields keep the rejected date.
                            int compareDays = TimeUtil.getCompareDays(mCurYear + "-" + handleZero(mCurMon + "") +
                                            "-" + handleZero(mCurDay + ""),
                                    mTvStartTime.getText().toString());
                            if (compareDays >= 0) { //截止日期不早于开始日期
                                mTvEndTime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + ""));
                                mEndYear = mCurYear;
                                mEndMon = mCurMon;
                                mEndDay = mCurDay;
                                mMinyear = todayYear;
                                mMinMonth = todayMonth;
                                mMinDay = todayDay;
                                if (mStrYear > 0 && mStrMon > 0 && mStrDay > 0) { //已经选择开始日期
                                    //下次弹出时间的最大最小值设置为上次选择的值
                                    mMinyear = mStrYear;
                                    mMinMonth = mStrMon;
                                    mMinDay = mStrDay;
                                }
                                if (mEndYear > 0 && mEndMon > 0 && mEndDay > 0) {
                                    //下次弹出时间的最大最小值设置为上次选择的值
                                    mCurYear = mEndYear;
                                    mCurMon = mEndMon;
                                    mCurDay = mEndDay;
                                }
                            } else {
                                ToastUtil.toastCenter(SelectPeriodActivity.this,"所选日期不能小于开始日期");
                            }
                        }
                        // The button states are recomputed after any accepted pick; a rejected
                        // start has already returned.
                        judgeCanClear();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        dateDialog.show();
    }

    @OnClick({R.id.iv_finish, R.id.tv_select_start_time, R.id.tv_do_select, R.id.tv_clear_selection, R.id.tv_select_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            // The text and the stored start and end are emptied, which unhighlights clear and
            // disables confirm.
            case R.id.tv_clear_selection:
                mTvStartTime.setText("");
                mTvEndTime.setText("");
                mStrYear = 0;
                mStrMon = 0;
                mStrDay = 0;
                mEndYear = 0;
                mEndMon = 0;
                mEndDay = 0;
                judgeCanClear();
                break;
            case R.id.tv_select_start_time:
                showYMDDialog("tvStartTime");
                break;
            case R.id.tv_select_end_time:
                showYMDDialog("tvEndTime");
                break;
            case R.id.tv_do_select:
                Intent intent = new Intent();
                // Only non-empty trimmed labels become extras, so a caller may receive either key
                // missing; the result is RESULT_OK in every case.
                if (!StringUtils.isEmptyString(mTvStartTime.getText().toString().trim())){
                    intent.putExtra(BILL_BEGIN_TIME,mTvStartTime.getText().toString().trim());
                }
                if (!StringUtils.isEmptyString(mTvEndTime.getText().toString().trim())){
                    intent.putExtra(BILL_END_TIME,mTvEndTime.getText().toString().trim());
                }
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
