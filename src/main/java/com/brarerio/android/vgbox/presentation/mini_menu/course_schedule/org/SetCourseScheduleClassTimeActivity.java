/*
 * Lets the user pick a class date, start time and duration, optionally choosing start times or
 * durations from history lists fetched through a presenter, and returns the choice to the caller.
 * The date, time and duration TextViews hold the state; checkCanCommit reads them to decide
 * whether confirming is allowed and to keep both history adapters highlighting the current values.
 * mSelectFlag is set before a history fetch or popup so that getDetailDataSuccess and
 * showSelectPop know which list to show. On confirm the result goes back through setResult as
 * "class_time" in the form "yyyy-MM-dd HH:mm-HH:mm", the same form read from the starting intent.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.HistoryClassTimeBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerDialog;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for the history presenter, which calls back into getDetailDataSuccess,
 * getDetailDataFail and setPresenter.
 */
public class SetCourseScheduleClassTimeActivity extends BaseActivity implements OrgCourseScheduleContract.GetHistoryClassTimeView {

    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mTvConfirm;

    @BindView(R.id.tv_class_date)
    TextView mTvClassDate;                          //上课日期
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;                          //上课时间
    @BindView(R.id.tv_select_history_time)
    TextView mTvSelectHistoryTime;
    @BindView(R.id.v_bottom_divider1)
    View mVBottomDivider1;
    @BindView(R.id.tv_class_period)
    TextView mTvClassPeriod;                        //上课时长
    @BindView(R.id.tv_select_history_period)
    TextView mTvSelectHistoryPeriod;
    @BindView(R.id.v_bottom_divider2)
    View mVBottomDivider2;

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;                          //开始时间
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;                            //结束时间

    /**
     * Built once in initData and bound to mTvClassPeriod, so choosing a value writes straight into
     * that TextView and fires its TextWatcher.
     */
    Dialog classPeriodDialog;                         //上课时长弹框

    /**
     * The same "00"/"01" strings are passed to the adapters, and the flag stays set until the next
     * history button tap.
     */
    private String mSelectFlag = "00";              //00：选择上课时间点  01：选择上课时长
    /**
     * showYMDDialog splits this on "-" and parses three integers, so it must always hold a
     * yyyy-MM-dd value.
     */
    private String mTimeYMD;

    /**
     * Both lists stay null until getDetailDataSuccess gets a non-empty list; period entries are
     * bare minute numbers without the "分钟" suffix, so every comparison strips that suffix from the
     * TextView text first.
     */
    private List<String> mTimeList;
    private List<String> mPeriodList;

    private KProgressHUD mHud;

    private OrgCourseScheduleContract.GetHistoryClassTimePresenter mPresenter;

    private SelectClassTimePopAdapter mTimeAdapter, mPeriodAdapter;

    /**
     * mSelectDay stays 0 until the date dialog first opens, which is how showYMDDialog knows to
     * seed these three from mTimeYMD.
     */
    private int mSelectYear;
    private int mSelectMon;
    private int mSelectDay;
    /**
     * These mirror the displayed start and end times and seed the time pickers; they are not used
     * to build the result.
     */
    private int mStartHour, mStartMin;
    private int mEndHour, mEndMin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_course_schedule_class_time);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
        initListener();

        // the presenter registers itself through setPresenter
        new GetHistoryClassTimePresenter(this);
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes an open history popup and clears both arrow states; the
        // activity closes only when no popup is showing.
        if (PopUtils.isPopupWindowShowing()){
            PopUtils.popupWindowDismiss();
            mTvSelectHistoryTime.setSelected(false);
            mTvSelectHistoryPeriod.setSelected(false);
        }else {
            super.onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        hidePop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The popup is closed on pause, stop and destroy so it is never left attached to a window
        // that is going away.
        hidePop();
        super.onPause();
    }

    @Override
    public void onStop() {
        hidePop();
        super.onStop();
    }

    private void initView() {
        mTvTitle.setText("上课时间");
        mTvConfirm.setText("确定");

        mHud = HUDUtils.create(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //默认上课日期为今天
        mTimeYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mTvClassDate.setText(mTimeYMD);

        //默认上课时间为14:00，时长60分钟；结束时间为当前时间的1小时后
        mStartHour = 14;
        mStartMin = 00;
        // Example: at 09:25 this gives mEndHour 10 and mEndMin 25, matching the end text set
        // below.
        mEndHour = Integer.parseInt(TimeUtil.getDateWithFormater("HH:mm").split(":")[0]) + 1;
        mEndMin = Integer.parseInt(TimeUtil.getDateWithFormater("HH:mm").split(":")[1]);
        // The start view shows the current clock time, while the class time view and
        // mStartHour/mStartMin default to 14:00.
        mTvStartTime.setText(TimeUtil.getDateWithFormater("HH:mm"));
        mTvClassTime.setText("14:00");
        mTvClassPeriod.setText("60分钟");
        mTvEndTime.setText(TimeUtil.addTimeMinute("HH:mm", new Date(System.currentTimeMillis()), 60));

        // An earlier result handed back in reopens the screen on that choice: the part before the
        // space is the date and the part after is "start-end".
        String classTime = getIntent().getStringExtra("class_time");
        if (!TextUtils.isEmpty(classTime)){
            if (!TextUtils.isEmpty(classTime.split(" ")[0])){
                mTvClassDate.setText(classTime.split(" ")[0]);
                mTimeYMD = classTime.split(" ")[0];
            }

            if (!TextUtils.isEmpty(classTime.split(" ")[1])){
                // Hm[0] is the start and Hm[1] the end, each "HH:mm" and split on ":" into the
                // hour and minute fields.
                String[] Hm = classTime.split(" ")[1].split("-");
                if (!TextUtils.isEmpty(Hm[0])){
                    mTvStartTime.setText(Hm[0]);
                    mTvClassTime.setText(Hm[0]);
                    mStartHour = Integer.parseInt(Hm[0].split(":")[0]);
                    mStartMin = Integer.parseInt(Hm[0].split(":")[1]);
                }

                if (!TextUtils.isEmpty(Hm[1])){
                    mTvEndTime.setText(Hm[1]);
                    mEndHour = Integer.parseInt(Hm[1].split(":")[0]);
                    mEndMin = Integer.parseInt(Hm[1].split(":")[1]);
                }

                // A negative distance is moved forward by one day (24 * 60 = 1440 minutes), so for
                // example -1320 is shown as "120分钟".
                if (TimeUtil.getDistanceMinute(Hm[0], Hm[1], "HH:mm") < 0){
                    mTvClassPeriod.setText(TimeUtil.getDistanceMinute(Hm[0], Hm[1], "HH:mm") + 24 * 60 + "分钟");
                }else {
                    mTvClassPeriod.setText(TimeUtil.getDistanceMinute(Hm[0], Hm[1], "HH:mm") + "分钟");
                }

                // The duration picker opens on the matching entry of R.array.class_period if the
                // computed text is in it, and otherwise on index 11, as it also does when no time
                // was passed in.
                String[] periodArray = getResources().getStringArray(R.array.class_period);
                List<String> periodList = Arrays.asList(periodArray);
                if (periodList.contains(mTvClassPeriod.getText().toString())){
                    classPeriodDialog = DataPickerDialog.getClassPeriodPickerDialog(this, periodList.indexOf(mTvClassPeriod.getText().toString()), mTvClassPeriod);
                }else {
                    classPeriodDialog = DataPickerDialog.getClassPeriodPickerDialog(this, 11, mTvClassPeriod);
                }
            }else {
                classPeriodDialog = DataPickerDialog.getClassPeriodPickerDialog(this, 11, mTvClassPeriod);
            }

        }else {
            classPeriodDialog = DataPickerDialog.getClassPeriodPickerDialog(this, 11, mTvClassPeriod);
        }

        // Sets the confirm button's selected state for the starting values before the user touches
        // anything.
        checkCanCommit();

    }

    private void initListener(){
        // Only the duration view has a watcher; changes to date and start time call checkCanCommit
        // themselves in their callbacks.
        mTvClassPeriod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanCommit();
            }
        });
    }

    @OnClick({R.id.btn_top_bar_right, R.id.btn_top_bar_left, R.id.rl_set_class_date,
            R.id.tv_start_time, R.id.tv_class_time, R.id.tv_end_time, R.id.tv_select_history_time,
            R.id.tv_class_period, R.id.tv_select_history_period, R.id.ll_root})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                // The end time is start plus duration, not the end-time view. Example: class time
                // "14:00" and "60分钟" give 60 minutes, then "15:00", so the result is "yyyy-MM-dd
                // 14:00-15:00".
                if (checkCanCommit()){
                    String classTime = mTvClassDate.getText().toString() + " " + mTvClassTime.getText().toString()
                            + "-" + TimeUtil.addDateMinute(mTvClassTime.getText().toString(),
                            Integer.parseInt(mTvClassPeriod.getText().toString().replace("分钟", "")), "HH:mm", "HH:mm");
                    Intent intent = new Intent();
                    intent.putExtra("class_time", classTime);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    // When the check fails, the toast tells crossing midnight apart from a missing
                    // value.
                    if (TimeUtil.ifTimeOverDay(mTvClassDate.getText().toString() + " " + mTvClassTime.getText().toString(),
                            Integer.parseInt(mTvClassPeriod.getText().toString().replace("分钟", "")))){
                        ToastUtil.toastCenter(this, "上课时间不可跨天");
                    }else {
                        ToastUtil.toastCenter(this, "请选择上课时间");
                    }

                }

                break;
            case R.id.rl_set_class_date:
                hidePop();
                showYMDDialog();
                break;
            case R.id.tv_start_time:
            case R.id.tv_class_time:
                hidePop();
                showStartHmDialog();
                break;
            case R.id.tv_end_time:
                hidePop();
                showEndHmDialog();
                break;
            case R.id.tv_select_history_time:
                mSelectFlag = "00";
                // History is loaded on first tap only; getDetailDataSuccess then opens the popup,
                // and because one call fills both lists, the other button can open its popup at
                // once afterwards.
                if (mTimeList == null || mTimeList.isEmpty()){
                    mPresenter.getDetailInfo();
                }else {
                    showSelectPop();
                }
                break;
            case R.id.tv_class_period:
                hidePop();
                classPeriodDialog.show();
                break;
            case R.id.tv_select_history_period:
                mSelectFlag = "01";
                // mSelectFlag is set first so that the later success callback checks and shows the
                // period list.
                if (mPeriodList == null || mPeriodList.isEmpty()){
                    mPresenter.getDetailInfo();
                }else {
                    showSelectPop();
                }
                break;
            case R.id.ll_root:
                hidePop();
                break;

        }
    }

    /**
     * The || chain reaches ifTimeOverDay only when all three texts are non-empty. Besides
     * returning the result and setting the confirm button's selected state, a passing check also
     * moves each adapter's highlight to the current value, or to -1 when the value is not in the
     * history list.
     */
    private boolean checkCanCommit() {
        if (TextUtils.isEmpty(mTvClassDate.getText().toString())
                || TextUtils.isEmpty(mTvClassTime.getText().toString())
                || TextUtils.isEmpty(mTvClassPeriod.getText().toString())
                || TimeUtil.ifTimeOverDay(mTvClassDate.getText().toString() + " " + mTvClassTime.getText().toString(),
                Integer.parseInt(mTvClassPeriod.getText().toString().replace("分钟", "")))){
            mTvConfirm.setSelected(false);
            return false;
        }
        if (mTimeAdapter != null && mTimeList != null){
            if (mTimeList.contains(mTvClassTime.getText().toString())){
                mTimeAdapter.setSelectedPosition(mTimeList.indexOf(mTvClassTime.getText().toString()));
            }else {
                mTimeAdapter.setSelectedPosition(-1);
            }
        }

        if (mPeriodAdapter != null && mPeriodList != null){
            if (mPeriodList.contains(mTvClassPeriod.getText().toString().replace("分钟", ""))){
                mPeriodAdapter.setSelectedPosition(mPeriodList.indexOf(mTvClassPeriod.getText().toString().replace("分钟", "")));
            }else {
                mPeriodAdapter.setSelectedPosition(-1);
            }
        }
        mTvConfirm.setSelected(true);
        return true;
    }

    private void showSelectPop(){
        // A second tap on a history button while the popup is open closes it, so each button works
        // as a toggle.
        if (!PopUtils.isPopupWindowShowing()){
            View selView;
            SelectClassTimePopAdapter adapter;
            // Flag "00" anchors the popup under the first divider with the start-time adapter; any
            // other flag uses the second divider and the duration adapter.
            if (TextUtils.equals("00", mSelectFlag)){
                selView = mVBottomDivider1;
                adapter = mTimeAdapter;
                mTvSelectHistoryTime.setSelected(true);
            }else {
                selView = mVBottomDivider2;
                adapter = mPeriodAdapter;
                mTvSelectHistoryPeriod.setSelected(true);
            }
            PopUtils.showSelectClassTimePopupWindow(this, selView, adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PopUtils.updatePopupWindow(position);
                    // Selecting an entry closes the popup and clears both arrow states before the
                    // value is written.
                    PopUtils.popupWindowDismiss();
                    mTvSelectHistoryTime.setSelected(false);
                    mTvSelectHistoryPeriod.setSelected(false);
                    if (TextUtils.equals("00", mSelectFlag)){
                        mTvClassTime.setText(mTimeList.get(position));
                        // A chosen history time must be "HH:mm", since it is split on ":" to keep
                        // mStartHour/mStartMin in step with the view.
                        mStartHour = Integer.parseInt(mTimeList.get(position).split(":")[0]);
                        mStartMin = Integer.parseInt(mTimeList.get(position).split(":")[1]);
                    }else {
                        // The suffix is added back so the text has the same form that the parsing
                        // elsewhere strips.
                        mTvClassPeriod.setText(mPeriodList.get(position) + "分钟");
                    }
                    // Needed for a start-time pick, since that view has no watcher; for a duration
                    // pick the watcher has already run the check as well.
                    checkCanCommit();
                }
            });
        }else {
            PopUtils.popupWindowDismiss();
            mTvSelectHistoryTime.setSelected(false);
            mTvSelectHistoryPeriod.setSelected(false);
        }
    }

    /**
     * 隐藏下拉框
     */
    public void hidePop() {
        // Both arrow states are cleared even when no popup is open, so callers can use this freely
        // before opening a dialog.
        if (PopUtils.isPopupWindowShowing()){
            PopUtils.popupWindowDismiss();
        }
        mTvSelectHistoryTime.setSelected(false);
        mTvSelectHistoryPeriod.setSelected(false);
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        if (isViewFinished() && mHud != null) {
            return;
        }
        // True shows the progress HUD and false dismisses it.
        if (pullToRefresh) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    /**
     * 显示结束小时分钟选择框
     */
    private void showEndHmDialog(){
        new TimePickerDialog.Builder(this)
                .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int[] time) {
                        mEndHour = time[0];
                        mEndMin = time[1];
                        // A component equal to zero gets a literal "0" appended after handleZero's
                        // output, and each of the four branches covers one zero/non-zero
                        // combination of hour and minute.
                        if (mEndMin == 0 && mEndHour != 0){
                            mTvEndTime.setText(CommonUtil.handleZero(mEndHour + "") + ":" + CommonUtil.handleZero(mEndMin + "") + "0");
                        }else if (mEndHour == 0 && mEndMin != 0){
                            mTvEndTime.setText(CommonUtil.handleZero(mEndHour + "") + "0:" + CommonUtil.handleZero(mEndMin + ""));
                        }else if (mEndHour == 0 && mEndMin == 0){
                            mTvEndTime.setText(CommonUtil.handleZero(mEndHour + "") + "0:" + CommonUtil.handleZero(mEndMin + "") + "0");
                        } else {
                            mTvEndTime.setText(CommonUtil.handleZero(mEndHour + "") + ":" + CommonUtil.handleZero(mEndMin + ""));
                        }
                        // The end time is not read by checkCanCommit, so this only refreshes the
                        // highlights and confirm state for the other values.
                        checkCanCommit();
                    }

                })
                .setMaxHour(23)
                .setHour(mEndHour)
                .setMin(mEndMin)
                .create()
                .show();
    }

    /**
     * 显示开始小时分钟选择框
     */
    private void showStartHmDialog(){

        new TimePickerDialog.Builder(this)
                .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int[] time) {
                        mStartHour = time[0];
                        mStartMin = time[1];
                        // Every branch writes both the start-time and class-time views, so the two
                        // always show the same chosen time.
                        if (mStartMin == 0 && mStartHour != 0){
                            mTvStartTime.setText(CommonUtil.handleZero(mStartHour + "") + ":" + CommonUtil.handleZero(mStartMin + "") + "0");
                            mTvClassTime.setText(CommonUtil.handleZero(mStartHour + "") + ":" + CommonUtil.handleZero(mStartMin + "") + "0");
                        }else if (mStartHour == 0 && mStartMin != 0){
                            mTvStartTime.setText(CommonUtil.handleZero(mStartHour + "") + "0:" + CommonUtil.handleZero(mStartMin + ""));
                            mTvClassTime.setText(CommonUtil.handleZero(mStartHour + "") + "0:" + CommonUtil.handleZero(mStartMin + ""));
                        }else if (mStartHour == 0 && mStartMin == 0){
                            mTvStartTime.setText(CommonUtil.handleZero(mStartHour + "") + "0:" + CommonUtil.handleZero(mStartMin + "") + "0");
                            mTvClassTime.setText(CommonUtil.handleZero(mStartHour + "") + "0:" + CommonUtil.handleZero(mStartMin + "") + "0");
                        } else {
                            mTvStartTime.setText(CommonUtil.handleZero(mStartHour + "") + ":" + CommonUtil.handleZero(mStartMin + ""));
                            mTvClassTime.setText(CommonUtil.handleZero(mStartHour + "") + ":" + CommonUtil.handleZero(mStartMin + ""));
                        }
                        checkCanCommit();
                    }

                })
                .setMaxHour(23)
                .setHour(mStartHour)
                .setMin(mStartMin)
                .setInterval(true)
                .create()
                .show();
    }

    /**
     * 显示日期选择框
     */
    private void showYMDDialog(){
        // The earliest date offered is today; the latest year is the selected year plus 10, with
        // month and day limits fixed at 12 and 31.
        String[] split = mTimeYMD.split("-");
        String[] todaySplit = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");

        int selectYear = Integer.parseInt(split[0]);
        int selectMon = Integer.parseInt(split[1]);
        int selectDay = Integer.parseInt(split[2]);
        int maxYear = selectYear + 10;
        // Seeding happens only once; later openings start from the last date picked in this
        // dialog.
        if (mSelectDay == 0){
            mSelectDay = selectDay;
            mSelectMon = selectMon;
            mSelectYear = selectYear;
        }
        new DatePickerDialog.Builder(this)
                .setSelectYear(mSelectYear)
                .setSelectMonth(mSelectMon)
                .setSelectDay(mSelectDay)
                .setMaxYear(maxYear)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(Integer.parseInt(todaySplit[0]))
                .setMinMonth(Integer.parseInt(todaySplit[1]))
                .setMinDay(Integer.parseInt(todaySplit[2]))
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {

                        // A callback without exactly three values (year, month, day) is ignored
                        // and leaves the date unchanged.
                        if (date != null && date.length == 3){
                            mSelectYear = date[0];
                            mSelectMon = date[1];
                            mSelectDay = date[2];
                            // Rebuilding mTimeYMD keeps it parseable by the next showYMDDialog and
                            // puts the new date into the text used for the result.
                            mTimeYMD = CommonUtil.handleZero(mSelectYear + "") + "-" + CommonUtil.handleZero(mSelectMon + "") + "-" + CommonUtil.handleZero(mSelectDay + "");
                            mTvClassDate.setText(mTimeYMD);
                            checkCanCommit();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void getDetailDataSuccess(HistoryClassTimeBean detailBean) {
        if (detailBean != null){
            if (detailBean.starttimelist != null && !detailBean.starttimelist.isEmpty()){
                mTimeList = detailBean.starttimelist;
                mTimeAdapter = new SelectClassTimePopAdapter(SetCourseScheduleClassTimeActivity.this, mTimeList, "00");
                if (mTimeList.contains(mTvClassTime.getText().toString())){
                    mTimeAdapter.setSelectedPosition(mTimeList.indexOf(mTvClassTime.getText().toString()));
                }

            }

            if (detailBean.timelengthlist != null && !detailBean.timelengthlist.isEmpty()){
                mPeriodList = detailBean.timelengthlist;
                mPeriodAdapter = new SelectClassTimePopAdapter(SetCourseScheduleClassTimeActivity.this, mPeriodList, "01");
                if (mPeriodList.contains(mTvClassPeriod.getText().toString().replace("分钟", ""))){
                    mPeriodAdapter.setSelectedPosition(mPeriodList.indexOf(mTvClassPeriod.getText().toString().replace("分钟", "")));
                }
            }

            // This check comes after both lists are stored, so a response without one list still
            // makes the other list available for later taps.
            if (TextUtils.equals("00", mSelectFlag) && (detailBean.starttimelist == null || detailBean.starttimelist.isEmpty())){
                ToastUtil.toastCenter(this, "暂无历史记录");
                return;
            }
            if (TextUtils.equals("01", mSelectFlag) && (detailBean.timelengthlist == null || detailBean.timelengthlist.isEmpty())){
                ToastUtil.toastCenter(this, "暂无历史记录");
                return;
            }

            showSelectPop();
        }else {
            ToastUtil.toastCenter(this, "暂无历史记录");
        }
    }

    @Override
    public void getDetailDataFail(String errMsg) {
        // The presenter's error text is appended to the failure toast; no list or flag state
        // changes.
        ToastUtil.toastCenter(this, "获取历史纪录失败：" + errMsg);
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.GetHistoryClassTimePresenter presenter) {
        mPresenter = presenter;
    }
}
