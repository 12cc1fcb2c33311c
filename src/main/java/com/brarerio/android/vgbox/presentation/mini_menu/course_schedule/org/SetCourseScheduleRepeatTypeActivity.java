/*
 * Lets the user choose how a course schedule repeats (never, weekly or every other week) and on
 * which weekdays. It also sets when the repetition ends: after a number of weeks, months or
 * sessions, or on a date. initView restores the state passed in the starting intent. Clicks then
 * flip selections on the type and weekday rows, while the end-type drop-up list and the number or
 * date pickers write into mTvEndCondition. After each change checkCanCommit rebuilds the colored
 * summary in mTvRepeatHint through setHintText and sets the confirm button's selected state.
 * Confirming packs the choices into a result intent under the same keys initView reads, then
 * finishes the activity.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TextViewUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置重复
 */

public class SetCourseScheduleRepeatTypeActivity extends BaseActivity
        implements DropUpListDialog.DialogItemClickListener {


    /**
     * Views bound by ButterKnife in onCreate; they stay null until then, and the seven weekday
     * rows' selected state is the only record of which days are chosen.
     */
    @BindView(R.id.ll_every_other_week)
    LinearLayout mLlEveryOtherWeek;
    @BindView(R.id.ll_friday)
    LinearLayout  mLlFriday;
    @BindView(R.id.ll_monday)
    LinearLayout  mLlMonday;
    @BindView(R.id.ll_never)
    LinearLayout  mLlNever;
    @BindView(R.id.ll_repeat_period)
    LinearLayout  mLlRepeatPeriod;
    @BindView(R.id.ll_saturday)
    LinearLayout  mLlSaturday;
    @BindView(R.id.ll_sunday)
    LinearLayout  mLlSunday;
    @BindView(R.id.ll_thursday)
    LinearLayout  mLlThursday;
    @BindView(R.id.ll_tuesday)
    LinearLayout  mLlTuesday;
    @BindView(R.id.ll_wednesday)
    LinearLayout  mLlWednesday;
    @BindView(R.id.ll_weekly)
    LinearLayout  mLlWeekly;
    @BindView(R.id.btn_top_bar_right)
    TextView      mTvConfirm;
    @BindView(R.id.tv_end_condition)
    TextView      mTvEndCondition;
    @BindView(R.id.tv_end_hint)
    TextView      mTvEndHint;
    @BindView(R.id.tv_repeat_end_type)
    TextView      mTvRepeatEndType;
    @BindView(R.id.tv_repeat_hint)
    TextView      mTvRepeatHint;
    @BindView(R.id.txt_title)
    TextView      mTvTitle;


    /**
     * 03 不重复 01 每周重复 02 隔周重复
     */
    private String mRepeatType = "03";
    /**
     * 结束重复类型 00  按周 01 按月 02，按课程节数，03 按日期
     */
    private String mEndRepeatType = "00";

    /**
     * Kept so a second list is not opened while one is showing, and so the item callback can
     * dismiss it.
     */
    private DropUpListDialog mDropUpShowDialog;

    /**
     * Rebuilt each time the matching number picker opens; only the last one is held.
     */
    private Dialog          mByWeekDialog;
    private Dialog          mByMonthDialog;
    private Dialog          mBySecondDialog;
    /**
     * Value lists for the by-week, by-month and by-session pickers; the current end-condition text
     * is looked up in them with indexOf to preselect a row.
     */
    private List<String>    weekList = CommonUtil.mockList(52);
    private List<String>    monthList = CommonUtil.mockList(12);
    private List<String>    secondList = CommonUtil.mockList(100);
    /**
     * Class date from the class_time extra; showYMDDialog splits it on '-' into year, month and
     * day, so it needs three numeric parts.
     */
    private String          mClassTime;
    /**
     * End date used when the by-date option is chosen; starts from
     * TimeUtil.getSpecifiedYearAfter(mClassTime) and then follows the last date picked.
     */
    private String          mTimeYMD;
    /**
     * Last date picked in showYMDDialog; mSelectDay stays 0 until the first open seeds all three.
     */
    private int             mSelectYear;
    private int             mSelectMon;
    private int             mSelectDay;

    /**
     * Single ButterKnife handler for the top bar, the repeat-type rows, the weekday rows, the
     * end-type selector and the end-condition field, dispatched on the view id.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.fl_repeat_end_type, R.id.ll_weekly,
            R.id.ll_monday, R.id.ll_tuesday, R.id.ll_wednesday, R.id.ll_thursday, R.id.ll_friday,
            R.id.ll_saturday, R.id.ll_sunday, R.id.ll_every_other_week, R.id.ll_never,
            R.id.tv_end_condition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                //返回
                onBackPressed();
                break;

            case R.id.btn_top_bar_right:
                //完成
                if(checkCanCommit(true)){
                    getConfirmData();
                }
                break;

            case R.id.fl_repeat_end_type:
                //重复截止
                if(mDropUpShowDialog!=null&&mDropUpShowDialog.isShowing()){
                    return;
                }
                // A new dialog is made on each open, so its items always match the current repeat
                // type.
                mDropUpShowDialog = new DropUpListDialog(SetCourseScheduleRepeatTypeActivity.this, R.style.transdialog);
                // Every other week uses a list without the by-week entry, which changes what each
                // position means in onClick(int, String).
                if(TextUtils.equals("02",mRepeatType)) {
                    mDropUpShowDialog.addViews(Arrays.asList(getResources().getStringArray(R.array.repeat_end_type_without_by_week)), new int[0]);
                }else{
                    mDropUpShowDialog.addViews(Arrays.asList(getResources().getStringArray(R.array.repeat_end_type)), new int[0]);

                }
                mDropUpShowDialog.setTvTitle("重复截止");
                mDropUpShowDialog.setDialogItemClickListener(this);
                mDropUpShowDialog.show();
                break;
            case R.id.ll_weekly:
                // Re-tapping the current type does nothing; otherwise the three type rows and the
                // period row are refreshed.
                if(TextUtils.equals("01",mRepeatType)){
                    return;
                }
                mRepeatType = "01";
                setSelectType(true);
                break;
            case R.id.ll_never:
                if(TextUtils.equals("03",mRepeatType)){
                    return;
                }
                mRepeatType = "03";
                setSelectType(true);
                break;
            case R.id.ll_every_other_week:
                if(TextUtils.equals("02",mRepeatType)){
                    return;
                }
                mRepeatType = "02";
                setSelectType(true);
                // The every-other-week list has no by-week option, so an active by-week end is
                // swapped for by-session with a default of 100. The test is on the shown label,
                // not on mEndRepeatType.
                if(TextUtils.equals("按周",mTvRepeatEndType.getText().toString())){
                    mTvRepeatEndType.setText("按次");
                    mTvEndHint.setText("次后结束");
                    mEndRepeatType="02";
                    mTvEndCondition.setText("100");
                }
                break;
            case R.id.ll_monday:
                // Each weekday row toggles on its own; re-running the check updates the hint and
                // the confirm button.
                mLlMonday.setSelected(!mLlMonday.isSelected());
                checkCanCommit(false);
                break;
            case R.id.ll_tuesday:
                mLlTuesday.setSelected(!mLlTuesday.isSelected());
                checkCanCommit(false);
                break;
            case R.id.ll_wednesday:
                mLlWednesday.setSelected(!mLlWednesday.isSelected());
                checkCanCommit(false);
                break;
            case R.id.ll_thursday:
                mLlThursday.setSelected(!mLlThursday.isSelected());
                checkCanCommit(false);
                break;
            case R.id.ll_friday:
                mLlFriday.setSelected(!mLlFriday.isSelected());
                checkCanCommit(false);
                break;
            case R.id.ll_saturday:
                mLlSaturday.setSelected(!mLlSaturday.isSelected());
                checkCanCommit(false);
                break;
            case R.id.ll_sunday:
                mLlSunday.setSelected(!mLlSunday.isSelected());
                checkCanCommit(false);
                break;
            case R.id.tv_end_condition:
                // Opens the picker that matches the end type, seeded with the current text; end
                // type 01 is only reached when it comes in through the intent, since the list
                // never sets it.
                if(TextUtils.equals(mEndRepeatType,"00")){
                    showByWeekDialog(mTvEndCondition.getText().toString());
                }else if(TextUtils.equals(mEndRepeatType,"01")){
                    showByMonthDialog(mTvEndCondition.getText().toString());
                }else if(TextUtils.equals(mEndRepeatType,"02")){
                    showBySecondDialog(mTvEndCondition.getText().toString());
                }else if(TextUtils.equals(mEndRepeatType,"03")){
                    showYMDDialog();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before binding, and binding must happen before initView, which
        // reads the bound views; the binder is kept in unbinder, a field inherited from
        // BaseActivity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_course_repeat_type);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("重复");
        mTvConfirm.setText("确定");
        // The repeat type is only replaced by a non-empty extra; otherwise the default 03 stays.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("course_repeat_type"))){
            mRepeatType = getIntent().getStringExtra("course_repeat_type");
        }
        // false skips checkCanCommit here, because the end type and days are not restored yet; the
        // check runs once at the end.
        setSelectType(false);
        if(TextUtils.isEmpty(mClassTime)){
            mClassTime = getIntent().getStringExtra("class_time");
        }

        // End type, count or date, and weekdays are restored only when the caller passed a
        // repeating type; for no repeat the defaults stay, with end type 00.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("course_repeat_type"))&&!TextUtils.equals("03",mRepeatType)){
            if(!TextUtils.isEmpty(getIntent().getStringExtra("course_end_repeat_type"))){
                mEndRepeatType = getIntent().getStringExtra("course_end_repeat_type");
                if(TextUtils.equals(mEndRepeatType,"00")){
                    mTvRepeatEndType.setText("按周");
                    mTvEndHint.setText("周后结束");
                }else if(TextUtils.equals(mEndRepeatType,"01")){
                    mTvRepeatEndType.setText("按月");
                    mTvEndHint.setText("月后结束");
                }else if(TextUtils.equals(mEndRepeatType,"02")){
                    mTvRepeatEndType.setText("按次");
                    mTvEndHint.setText("次后结束");
                }else if(TextUtils.equals(mEndRepeatType,"03")){
                    mTvRepeatEndType.setText("按日期");
                    mTvEndHint.setText("后结束");
                }
            }
            if(TextUtils.equals(mEndRepeatType,"00") || TextUtils.equals(mEndRepeatType,"01") || TextUtils.equals(mEndRepeatType,"02")){
                // Count-based end types read repeat_num, which defaults to 1 when absent.
                mTvEndCondition.setText(String.valueOf(getIntent().getIntExtra("repeat_num",1)));
            }
            if(TextUtils.equals(mEndRepeatType,"03")){
                if(!StringUtils.isEmptyString(getIntent().getStringExtra("arg_course_end_time"))){
                    mTvEndCondition.setText(getIntent().getStringExtra("arg_course_end_time"));
                }
            }
            // Day codes run from 1 for Sunday to 7 for Saturday, the same numbering getConfirmData
            // writes back.
            List<String> arrayList = getIntent().getStringArrayListExtra("repeat_week_list");
            if(arrayList!=null&&!arrayList.isEmpty()){
                if(arrayList.contains("1")){
                    mLlSunday.setSelected(true);
                }
                if(arrayList.contains("2")){
                    mLlMonday.setSelected(true);
                }
                if(arrayList.contains("3")){
                    mLlTuesday.setSelected(true);
                }
                if(arrayList.contains("4")){
                    mLlWednesday.setSelected(true);
                }
                if(arrayList.contains("5")){
                    mLlThursday.setSelected(true);
                }
                if(arrayList.contains("6")){
                    mLlFriday.setSelected(true);
                }
                if(arrayList.contains("7")){
                    mLlSaturday.setSelected(true);
                }
            }


        }
        if(TextUtils.equals("01",mRepeatType)){
            mLlWeekly.setSelected(true);
        }else if(TextUtils.equals("02",mRepeatType)){
            mLlEveryOtherWeek.setSelected(true);
        }else{
            mLlNever.setSelected(true);
        }
        // Seeds the default end date for the by-date option; it must run after mClassTime is read,
        // since it is derived from it.
        mTimeYMD = TimeUtil.getSpecifiedYearAfter(mClassTime);
        // Builds the first hint text and confirm state from everything restored above.
        checkCanCommit(false);
    }

    private void showYMDDialog() {
        // Both dates are split on '-' and parsed as year, month and day; a value without three
        // numeric parts makes parsing throw an exception.
        String[] classTime = mClassTime.split("-");
        String[] endTime = TimeUtil.getSpecifiedYearAfter(mClassTime).split("-");
        final int startYear = Integer.parseInt(classTime[0]);
        final int startMon = Integer.parseInt(classTime[1]);
        final int startDay = Integer.parseInt(classTime[2]);
        int endYear;
        int endMon;
        int endDay;
        // The first pick comes from the arg_course_end_time extra when present, else from the
        // latest allowed date; the displayed text is not consulted.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("arg_course_end_time"))){
            String endTime2 = getIntent().getStringExtra("arg_course_end_time");
            String[] selectTime = endTime2.split("-");
            endYear = Integer.parseInt(selectTime[0]);
            endMon =  Integer.parseInt(selectTime[1]);
            endDay = Integer.parseInt(selectTime[2]);
        }else{
            endYear = Integer.parseInt(endTime[0]);
            endMon = Integer.parseInt(endTime[1]);
            endDay =  Integer.parseInt(endTime[2]);
        }

        // The class date is the earliest choice and the date from TimeUtil.getSpecifiedYearAfter
        // is the latest.
        final int maxYear = Integer.parseInt(endTime[0]);
        final int maxMon = Integer.parseInt(endTime[1]);
        final int maxDay = Integer.parseInt(endTime[2]);

        // Seeds the selection only on the first open; later opens start from the last date picked,
        // which is kept in the three fields.
        if(mSelectDay==0){
            mSelectDay = endDay;
            mSelectMon = endMon;
            mSelectYear = endYear;
        }
        new DatePickerDialog.Builder(this)
                .setSelectYear(mSelectYear)
                .setSelectMonth(mSelectMon)
                .setSelectDay(mSelectDay)
                .setMaxYear(maxYear)
                .setMaxMonth(maxMon)
                .setMaxDay(maxDay)
                .setMinYear(startYear)
                .setMinMonth(startMon)
                .setMinDay(startDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Only a full year, month, day triple is accepted. It is stored as numbers
                        // for the next open and as text, joined with '-' after
                        // CommonUtil.handleZero, in mTimeYMD and the end field.
                        if (date != null && date.length == 3) {
                            //选中的年月日
                            mSelectYear = date[0];
                            mSelectMon = date[1];
                            mSelectDay = date[2];
                            mTimeYMD = CommonUtil.handleZero(mSelectYear + "") + "-"
                                    + CommonUtil.handleZero(mSelectMon + "") + "-"
                                    + CommonUtil.handleZero(mSelectDay + "");
                            mTvEndCondition.setText(mTimeYMD);
                            checkCanCommit(false);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create()
                .show();
    }

    /**
     * Makes the three type rows act as a single choice that matches mRepeatType, and hides the
     * period row for no repeat. checkCommit lets initView defer the check until its restore is
     * done.
     */
    private void setSelectType(boolean checkCommit) {
        mLlNever.setSelected(TextUtils.equals("03",mRepeatType));
        mLlWeekly.setSelected(TextUtils.equals("01",mRepeatType));
        mLlEveryOtherWeek.setSelected(TextUtils.equals("02",mRepeatType));
        if(TextUtils.equals("03",mRepeatType)){
            mLlRepeatPeriod.setVisibility(View.GONE);
        }else{
            mLlRepeatPeriod.setVisibility(View.VISIBLE);
        }

        if(checkCommit){
            checkCanCommit(false);
        }
    }

    /**
     * Refreshes the hint first, then decides whether confirming is allowed: always for no repeat,
     * otherwise only with at least one weekday. The confirm button's selected state mirrors the
     * result, and toast controls whether a missing weekday is reported to the user.
     */
    private boolean checkCanCommit(boolean toast) {
        setHintText();
        if (TextUtils.equals("03",mRepeatType)) {
            mTvRepeatHint.setVisibility(View.GONE);
        }else {
            if(!mLlMonday.isSelected()&&!mLlTuesday.isSelected()&&
                            !mLlWednesday.isSelected()&&!mLlThursday.isSelected()&&
                            !mLlFriday.isSelected()&&!mLlSaturday.isSelected()&&
                            !mLlSunday.isSelected()){
                // With no day chosen the hint is hidden, since setHintText leaves its text
                // unchanged in that case.
                mTvRepeatHint.setVisibility(View.GONE);
                if(toast){
                    ToastUtil.toastCenter(SetCourseScheduleRepeatTypeActivity.this,"请选择重复周期");
                }

                mTvConfirm.setSelected(false);
                return false;

            }else{
                mTvRepeatHint.setVisibility(View.VISIBLE);
                if (TextUtils.equals(mEndRepeatType, "03")) {
                    //按日期
                }
            }
        }
        mTvConfirm.setSelected(true);
        return true;

    }
    private void getConfirmData() {
        Intent intent = new Intent();
        // Only a repeating type carries days and end settings. For 03 the result holds just the
        // type and the hint, which setHintText has already cleared during checkCanCommit.
        if(!TextUtils.equals("03",mRepeatType)){

            // Repeats the weekday check from checkCanCommit, so this method also refuses an empty
            // day set when called on its own.
            if(!mLlMonday.isSelected()&&!mLlTuesday.isSelected()&&
                            !mLlWednesday.isSelected()&&!mLlThursday.isSelected()&&
                            !mLlFriday.isSelected()&&!mLlSaturday.isSelected()&&
                            !mLlSunday.isSelected()){
                ToastUtil.toastCenter(SetCourseScheduleRepeatTypeActivity.this,"请选择重复周期");
                return;
            }else{
                if (TextUtils.equals(mEndRepeatType, "03")) {
                    //按日期
                }
            }
            // Days are written in Sunday-to-Saturday order as codes 1 to 7, the format initView
            // reads from repeat_week_list; for example, Monday and Friday give ["2", "6"].
            ArrayList<String> arrayList = new ArrayList<>();
            if(mLlSunday.isSelected()){
                arrayList.add("1");
            }
            if(mLlMonday.isSelected()){
                arrayList.add("2");
            }
            if(mLlTuesday.isSelected()){
                arrayList.add("3");
            }
            if(mLlWednesday.isSelected()){
                arrayList.add("4");
            }
            if(mLlThursday.isSelected()){
                arrayList.add("5");
            }
            if(mLlFriday.isSelected()){
                arrayList.add("6");
            }
            if(mLlSaturday.isSelected()){
                arrayList.add("7");
            }
            intent.putExtra("repeat_week_list",arrayList);
            // For count types the end field must hold digits only, because Integer.parseInt throws
            // otherwise. The field is filled from the pickers, the defaults 52 or 100, or
            // repeat_num.
            if(TextUtils.equals(mEndRepeatType,"00") || TextUtils.equals(mEndRepeatType,"01") || TextUtils.equals(mEndRepeatType,"02")){
                intent.putExtra("repeat_num",Integer.parseInt(mTvEndCondition.getText().toString().trim()));
            }
            if(TextUtils.equals(mEndRepeatType,"03")){
                intent.putExtra("arg_course_end_time",mTvEndCondition.getText().toString().trim());
            }
            intent.putExtra("course_end_repeat_type",mEndRepeatType);
        }
        intent.putExtra("course_repeat_type",mRepeatType);
        // Sends the plain text of the hint; toString drops the color spans.
        intent.putExtra("repeat_hint",mTvRepeatHint.getText().toString());

        // RESULT_OK with this intent hands the choices back to the caller, which reads the keys
        // set above.
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Builds a summary such as 每周一、周五重复，直到52周后结束 and colors it in three parts so the end value
     * stands out. Example: type 01, Monday and Friday selected, end type 00, field 52. The builder
     * holds 每 + 周一、周五 + 重复，直到 + 52 + 周后结束, and endLength is 2, so the middle piece is exactly 52.
     */
    private void setHintText() {
        StringBuilder stringBuilder = new StringBuilder();
        if(TextUtils.equals(mRepeatType,"01")){
            stringBuilder.append("每");
        }else if(TextUtils.equals(mRepeatType,"02")){
            stringBuilder.append("隔周");
        }else{
            // For "03" nothing is rebuilt and mTvRepeatHint is cleared.
            mTvRepeatHint.setText("");
            return;
        }
        StringBuilder weekBuilder = new StringBuilder();
        if(mLlMonday.isSelected()){
            weekBuilder.append("周一、");
        }
        if(mLlTuesday.isSelected()){
            weekBuilder.append("周二、");
        }
        if(mLlWednesday.isSelected()){
            weekBuilder.append("周三、");
        }
        if(mLlThursday.isSelected()){
            weekBuilder.append("周四、");
        }
        if(mLlFriday.isSelected()){
            weekBuilder.append("周五、");
        }
        if(mLlSaturday.isSelected()){
            weekBuilder.append("周六、");
        }
        if(mLlSunday.isSelected()){
            weekBuilder.append("周日、");
        }
        // Nothing is written when no weekday is selected, so the previous text stays; the trailing
        // '、' is dropped by cutting off the last character.
        if(weekBuilder.length()>0) {
            stringBuilder.append(weekBuilder.subSequence(0, weekBuilder.length() - 1));
            stringBuilder.append("重复，");
            stringBuilder.append("直到");
            if (TextUtils.equals(mEndRepeatType, "00")) {
                //按周
                if(TextUtils.isEmpty(mTvEndCondition.getText().toString().trim())){
                    // An empty count is shown as 0 so the highlighted piece is never empty;
                    // endLength is set to 1 below to match.
                    stringBuilder.append("0");
                }else{
                    stringBuilder.append(mTvEndCondition.getText().toString().trim());
                }
                stringBuilder.append("周后结束");
            } else if (TextUtils.equals(mEndRepeatType, "01")) {
                //按月
                if(TextUtils.isEmpty(mTvEndCondition.getText().toString().trim())){
                    stringBuilder.append("0");
                }else{
                    stringBuilder.append(mTvEndCondition.getText().toString().trim());
                }
                stringBuilder.append("个月后结束");
            } else if (TextUtils.equals(mEndRepeatType, "02")) {
                //按课节数
                if(TextUtils.isEmpty(mTvEndCondition.getText().toString().trim())){
                    stringBuilder.append("0");
                }else{
                    stringBuilder.append(mTvEndCondition.getText().toString().trim());
                }
                stringBuilder.append("次后结束");
            } else if (TextUtils.equals(mEndRepeatType, "03")) {
                //按日期
                stringBuilder.append(mTvEndCondition.getText().toString().trim());
                stringBuilder.append("后结束");
            }
            // endLength is the length of the value appended after 直到, so the middle span covers
            // exactly that value. The date case uses the untrimmed length and the others use the
            // trimmed one.
            int endLength=0;
            if (TextUtils.equals(mEndRepeatType, "03")) {
                endLength = mTvEndCondition.getText().length();
            }else{
                if(TextUtils.isEmpty(mTvEndCondition.getText().toString().trim())){
                    endLength = 1;
                }else{
                    endLength = mTvEndCondition.getText().toString().trim().length();
                }
            }
            // Pieces: the text up to and including 直到 in 0xff333333, the value in 0xffffcd18, and
            // the rest in 0xff333333 again. indexOf finds the first 直到, which the prefix and day
            // names never contain.
            TextViewUtil.setSpanColorText(new String[]{
                    stringBuilder.toString().substring(0,stringBuilder.toString().indexOf("直到")+2),
                    stringBuilder.toString().substring(stringBuilder.toString().indexOf("直到")+2,stringBuilder.toString().indexOf("直到")+endLength+2),
                    stringBuilder.toString().substring(stringBuilder.toString().indexOf("直到")+endLength+2,stringBuilder.toString().length())
            },new int[]{0xff333333,
                    0xffffcd18,
                    0xff333333,},mTvRepeatHint);
        }

    }

    /**
     * Handles a pick in the end-type list: the label takes the chosen text, and the position maps
     * to an end type that depends on which list was shown. For every other week, 0 means by
     * session and 1 means by date; otherwise 0 means by week, 1 by session and 2 by date. Each
     * choice sets a default of 52 weeks, 100 sessions or mTimeYMD, then the hint is rebuilt and
     * the list dismissed.
     */
    @Override
    public void onClick(int position, String bank) {
        mTvRepeatEndType.setText(bank);

        if (TextUtils.equals("02",mRepeatType)) {
            if (position == 0) {
                //按次
                mTvEndHint.setText("次后结束");
                mEndRepeatType = "02";
                mTvEndCondition.setText("100");

            } else if (position == 1) {
                //按日期
                mTvEndHint.setText("后结束");
                mEndRepeatType = "03";
                mTvEndCondition.setText(mTimeYMD);

            }
        } else {
            if (position == 0) {
                //按周
                mTvEndHint.setText("周后结束");
                mEndRepeatType = "00";
                mTvEndCondition.setText("52");
            } else if (position == 1) {
                //按次
                mTvEndHint.setText("次后结束");
                mEndRepeatType = "02";
                mTvEndCondition.setText("100");

            } else if (position == 2) {
                //按日期
                mTvEndHint.setText("后结束");
                mEndRepeatType = "03";
                mTvEndCondition.setText(mTimeYMD);

            }
        }
        checkCanCommit(false);
        mDropUpShowDialog.dismiss();
    }

    /**
     * Builds a new picker over monthList each time and preselects the row equal to the current
     * text. A pick replaces the end value and refreshes the hint and confirm state; cancel changes
     * nothing.
     */
    public void showByMonthDialog(String initData) {
        mByMonthDialog = new DataPickerDialog.Builder(this)
                .setData(monthList)
                .setSelection(monthList.indexOf(initData))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {

                    @Override
                    public void onDataSelected(String data, int position) {
                        mTvEndCondition.setText(data);
                        checkCanCommit(false);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();

        mByMonthDialog.show();

    }

    /**
     * Same flow as showByMonthDialog but over secondList, used for the by-session end type.
     */
    public void showBySecondDialog(String initData) {
        mBySecondDialog = new DataPickerDialog.Builder(this)
                .setData(secondList)
                .setSelection(secondList.indexOf(initData))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {

                    @Override
                    public void onDataSelected(String data, int position) {
                        mTvEndCondition.setText(data);
                        checkCanCommit(false);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();

        mBySecondDialog.show();

    }


    /**
     * Same flow over weekList, used for the by-week end type.
     */
    public void showByWeekDialog(String initData) {
        mByWeekDialog = new DataPickerDialog.Builder(this)
                .setData(weekList)
                .setSelection(weekList.indexOf(initData))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {

                    @Override
                    public void onDataSelected(String data, int position) {
                        mTvEndCondition.setText(data);
                        checkCanCommit(false);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();

        mByWeekDialog.show();

    }
}
