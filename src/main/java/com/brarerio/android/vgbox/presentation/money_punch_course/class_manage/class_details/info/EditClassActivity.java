/*
 * Edits an existing class. The launch intent carries a CreateClassCommitBean under arg_data, and
 * initData clones it into mOldCommitBean as the unchanged baseline. loadData fills the form from
 * the bean and asks the presenter for the bound course, whose callback sets canChangeCourse, the
 * consume value and the course rows. Most rows open a child screen or date picker, whose results
 * are written into the views and mCommitBean, while checkSave recomputes whether saving is
 * allowed. save hands off to presenter.updateClassInfo, which can read state back through
 * getCommitBean, getChangedTeaInfo and claNameChanged. Leaving compares mCommitBean with the
 * baseline and asks before discarding edits.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.bean.ClassBindCourseBean;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.SetCommonTextActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.CreateClassCommitBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.add_edit_course_schedule.AddOrEditCourseScheduleActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course.BindCourseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments.ClassFragment;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EditClassActivity extends BaseActivity implements ClassDetailContact.EditClassView {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, so they must
     * stay distinct from one another; ADD_COURSE_SCHEDULE is sent by the course scheduling row.
     */
    private static final int BIND_COURSE_CODE = 1;
    private static final int CLASS_NAME_CODE = 2;
    private static final int BRIEF_INTRO_CODE = 3;
    private static final int REMARK_CODE = 4;
    private static final int TEACHER_CODE = 5;
    private static final int ADD_COURSE_SCHEDULE = 6;
    private static final int EDIT_COURSE_SCHEDULE = 7;
    @BindView(R.id.txt_title)
    TextView        mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView        mBtnTopBarRight;
    @BindView(R.id.ll_course_scheduling)
    LinearLayout    mLlCourseScheduling;
    @BindView(R.id.tv_more_class_info)  //更多班级信息
    TextView        mTvMoreClassInfo;
    @BindView(R.id.rl_brief_intro)
    RelativeLayout  mRlBriefIntro;      //说明简介
    @BindView(R.id.tv_brief_intro)
    TextView        mTvBriefIntro;
    @BindView(R.id.rl_remark)
    RelativeLayout  mRlRemark;
    @BindView(R.id.tv_remark)           //内部备注
    TextView        mTvRemark;
    @BindView(R.id.tv_add_course_schedule)
    TextView        mTvAddCourseSchedule;

    @BindView(R.id.rl_bind_course)      //未绑定课程
    RelativeLayout  mRlBindCourse;
    @BindView(R.id.rl_course_info) //多个复杂的布局,已绑定课程
    RelativeLayout  mRlCourseInfo;
    @BindView(R.id.tv_course_type) //绑定课程类型
    TextView mTvCourseType;            //一对一｜班课
    @BindView(R.id.tv_course_name) //绑定课程名称
    TextView mTvCourseName;
    @BindView(R.id.tv_course_label) //课程标签
    TextView mTvCourseLabel;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    @BindView(R.id.tv_subject) //所属科目
    TextView mTvSubject;
    @BindView(R.id.ll_on_class_hour)
    LinearLayout mLlOnClassHour;
    @BindView(R.id.tv_on_class_hour) //按课时
    TextView mTvOnClassHour;
    @BindView(R.id.ll_on_schedule)
    LinearLayout mLlOnSchedule;
    @BindView(R.id.tv_on_schedule) //按课次计费
    TextView mTvOnSchedule;
    @BindView(R.id.ll_on_time)
    LinearLayout mLlOnTime;
    @BindView(R.id.tv_on_time)
    TextView mTvOnTime; //按时段计费
    @BindView(R.id.ll_class)
    LinearLayout mLlClass; //班级有数量
    @BindView(R.id.ll_class_placeholder)     //班级没数量，替位符
    LinearLayout mLlClassPlaceholder;
    @BindView(R.id.tv_class_num)
    TextView     mTvClassNum;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.ll_teacher_placeholder)
    LinearLayout mLlTeacherPlaceholder;
    @BindView(R.id.tv_teacher_num)
    TextView     mTvTeacherNum;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_address_placeholder)
    LinearLayout mLlAddressPlaceholder;
    @BindView(R.id.tv_address_num)
    TextView     mTvAddressNum;
    @BindView(R.id.ll_class_teacher_address)
    LinearLayout mLlClassTeacherAddress;
    @BindView(R.id.ll_charge_standard)
    LinearLayout mLlChargeStandard;

    @BindView(R.id.tv_class_name)
    TextView     mTvClassName;       //班级名称
    @BindView(R.id.tv_teacher)
    TextView     mTvTeacher;
    @BindView(R.id.et_consume)
    EditText     mEtConsume;         //班级课消

    @BindView(R.id.tv_start_time)
    TextView     mTvStartTime;       //开班日期
    @BindView(R.id.tv_end_time)
    TextView     mTvEndTime;         //结班日期


    /**
     * Working copy that the edit rows write into and the presenter reads through getCommitBean;
     * the launch intent must supply it, because loadData and setBindCourse use it and
     * mOldCommitBean without null checks.
     */
    private CreateClassCommitBean mCommitBean;
    private CreateClassCommitBean mOldCommitBean; //记录班级原始信息
    /**
     * Assigned only in setPresenter; onCreate reaches loadData, which calls getBindCourseInfo on
     * it, so setPresenter must have been called before then.
     */
    private ClassDetailContact.EditClassPresenter  presenter;
    /**
     * Course bound to the class, taken from the server reply or from the course picker; null hides
     * the course details, makes checkSave ignore courseId and blocks opening the course picker.
     */
    private NewCourseBean.DataBean            mBindCourseBean; //绑定的课程，没有的话可选择

    private KProgressHUD mHud;
    /**
     * Set by loadData to false when the server reports stdByCourseNum above zero; while false,
     * taps on the course rows do nothing.
     */
    private boolean      canChangeCourse=true; //标识默认可更改绑定的课程

    private HashMap<String,String> mOldTeaHashMap; //已选择的老师的id-name集合，内部用
    /**
     * Selected teachers keyed by id, first built from the comma lists in the launch bean, then
     * replaced as a whole by the teacher picker's result and handed back to it on the next visit.
     */
    private HashMap<String,String> mTeaHashMap;  //已选择的老师的id-name集合
    /**
     * Change list returned by the teacher picker and exposed to the presenter through
     * getChangedTeaInfo; it stays null until the picker returns OK.
     */
    private String[]               changeTeaArray;  //记录即将修改的老师id-name
    /**
     * Class name at launch, the reference point for claNameChanged.
     */
    private String oldClaName; //原来的班级名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_class);
        ButterKnife.bind(this);
        unbinder=ButterKnife.bind(this);
        // initData must run first because it sets mCommitBean, the baseline and the presenter used
        // later; initListener runs before loadData so the consume value loadData writes already
        // passes through the watcher's rounding.
        initData();
        initView();
        initListener();
        loadData();
    }

    /**
     * Recomputes the save button after any change that affects it. Without a bound course only a
     * non-blank class name is needed; with one, mCommitBean.courseId must also be non-empty, and
     * the selected and enabled states are that same condition written two ways. Intro and remark
     * edits skip this call because neither affects the result.
     */
    private void checkSave() {
        if(mBindCourseBean == null) {
            mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mTvClassName.getText().toString().trim()));
            mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mTvClassName.getText().toString().trim()));
        }else{
            mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mCommitBean.courseId) &&
                    !TextUtils.isEmpty(mTvClassName.getText().toString().trim()));
            mBtnTopBarRight.setEnabled(!(TextUtils.isEmpty(mCommitBean.courseId) ||
                    TextUtils.isEmpty(mTvClassName.getText().toString().trim())));
        }
    }

    private void initData() {
        mCommitBean =(CreateClassCommitBean) getIntent().getSerializableExtra("arg_data");
        if(mCommitBean!=null)
           mOldCommitBean=(CreateClassCommitBean) mCommitBean.clone();
        if(mCommitBean!=null){
            oldClaName = mCommitBean.className;
        }
        // The new instance is not stored here; the presenter field is filled only through
        // setPresenter.
        new EditClassPresenterImpl(this);
        mHud= HUDUtils.create(this);

    }

    private void initListener() {
        // Input first passes EditInputFilter built with 50.0 and 1, then the watcher below rounds
        // whatever it lets through.
        mEtConsume.setFilters(new InputFilter[]{new EditInputFilter(50.0, 1)});
        mEtConsume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detached while the text is rewritten so that setText does not re-enter this
                // method; every exit path attaches it again.
                mEtConsume.removeTextChangedListener(this);
                if (!TextUtils.isEmpty(s.toString())) {
                    // A trailing dot is left as typed so the user can go on to enter the
                    // fractional digit, e.g. "2." stays until "2.5" is complete.
                    if (TextUtils.equals(s.charAt(s.length() - 1) + "", ".")) {
                        mEtConsume.addTextChangedListener(this);
                        return;
                    }
                    String str = MoneyUtil.handleStartZero(mEtConsume.getText().toString());
                    // Falls back to 1 when the cleaned text does not parse as a number.
                    double value = 1.0d;
                    try {
                        value = Double.parseDouble(str);
                    } catch (NumberFormatException e) {
                    }

                    //都是0.5的倍数
                    value = Math.floor(value / 0.5) * 0.5;
                    // Rounds down to a multiple of 0.5 and drops a ".0" suffix: "2.7" gives
                    // floor(5.4) * 0.5 = 2.5 shown as "2.5", while "3" gives 3.0 shown as "3"; the
                    // cursor is then moved to the end.
                    mEtConsume.setText(String.valueOf(value).replace(".0",""));
                    mEtConsume.setSelection(mEtConsume.getText().toString().trim().length());
                } else {
                    // An emptied field is refilled with "0", so the field is never empty after an
                    // edit.
                    mEtConsume.setText("0");
                    mEtConsume.setSelection(mEtConsume.getText().toString().trim().length());
                }
                mEtConsume.addTextChangedListener(this);
            }
        });
    }

    private void initView() {
        // The layout is shared with class creation, so the differences are set here: the edit
        // title, a save button disabled until checkSave allows it, the intro and remark rows shown
        // up front with the more-info toggle hidden, and the scheduling row hidden.
        mTvTitle.setText("编辑班级资料");
        mBtnTopBarRight.setText("保存");
        mBtnTopBarRight.setEnabled(false);//初始时禁用提交按钮

        mRlBriefIntro.setVisibility(View.VISIBLE);
        mRlRemark.setVisibility(View.VISIBLE);
        mTvMoreClassInfo.setVisibility(View.GONE);

        mLlCourseScheduling.setVisibility(View.GONE);//编辑时隐藏课程规划
    }

    /**
     * 原有的信息
     */
    private void loadData() {
        // The HUD is dismissed in both callbacks; the fields below are filled straight away, so if
        // the reply arrives later its consume value replaces the one from the launch bean.
        mHud.show();
        presenter.getBindCourseInfo(mCommitBean.claid, new CommonCallback<ClassBindCourseBean.DataBean>() {
            @Override
            public void onError(String msg) {
                mHud.dismiss();
                Log.e(BaseActivity.TAG, "onError: "+msg );
            }

            @Override
            public void onSuccess(ClassBindCourseBean.DataBean data) {
                mHud.dismiss();
                if(data!=null){
                    // The course stays changeable only while stdByCourseNum is zero or less.
                    canChangeCourse= data.stdByCourseNum <= 0;
                    mBindCourseBean=data.courseInfo;
                    // A non-positive expendcnt keeps the consume value the field already holds.
                    // The baseline takes the field text after the watcher has rounded it, so an
                    // untouched field compares equal on back press.
                    if(data.expendcnt>0){
                        mEtConsume.setText(data.expendcnt+"");
                        mEtConsume.setSelection(mEtConsume.getText().toString().trim().length());
                        mOldCommitBean.consume = mEtConsume.getText().toString().trim();
                    }

                    // setBindCourse writes the course id into both beans, so the working copy and
                    // baseline agree before checkSave runs.
                    setBindCourse();
                    checkSave();
                }
            }
        });

        //班级关键数据刷新显示
        mTvClassName.setText(mCommitBean.className);
        mTvTeacher.setText(mCommitBean.teaName);
        // Same baseline update as in the callback: the rounded field text becomes the baseline
        // consume, so leaving without edits needs no confirmation.
        if(!TextUtils.isEmpty(mCommitBean.consume)){
            mEtConsume.setText(mCommitBean.consume);
            mEtConsume.setSelection(mEtConsume.getText().toString().trim().length());
            mOldCommitBean.consume = mEtConsume.getText().toString().trim();
        }
        mTvStartTime.setText(mCommitBean.startTime);
        mTvEndTime.setText(mCommitBean.endTime);
        mTvBriefIntro.setText(mCommitBean.briefInfo);
        mTvRemark.setText(mCommitBean.remark);

        mTeaHashMap = new HashMap<>();
        mOldTeaHashMap=new HashMap<>();
        //1、赋值
        if(!TextUtils.isEmpty(mCommitBean.teacherId) && !TextUtils.isEmpty(mCommitBean.teaName)){
            String[] names=mCommitBean.teaName.split(",");
            String[] ids=mCommitBean.teacherId.split(",");
            if(names!=null && ids!=null && names.length == ids.length){
                for (int i = 0; i < names.length; i++) {
                    mTeaHashMap.put(ids[i],names[i]);
                    mOldTeaHashMap.put(ids[i],names[i]);
                }
            }
        }
        // Runs before the reply can have set mBindCourseBean, so at this point the button depends
        // only on the class name.
        checkSave();
    }

    /**
     * 保存新的数据
     */

    private void save() {
        mHud.setLabel("正在保存");
        mHud.show();
        // The field can still be empty when neither the launch data nor the server gave a value.
        // A trailing "." is deleted from the field itself as well as from the value sent, e.g.
        // "2." is saved as "2".
        if (mEtConsume.getText().length() > 0 && TextUtils.equals(mEtConsume.getText().charAt(mEtConsume.getText().length() - 1) + "", ".")) {
            mCommitBean.consume =     mEtConsume.getText().
                    delete(mEtConsume.getText().length() - 1, mEtConsume.getText().length()).toString();
        } else {
            mCommitBean.consume = mEtConsume.getText().toString().trim();
        }
        // The outcome comes back through onSuccess or onError; the HUD shown above is not closed
        // in this method.
        presenter.updateClassInfo();
    }

    //设置绑定的课程
    private void setBindCourse() {
        // Without a course the unbound row is shown and courseId is cleared, leaving checkSave to
        // require only a class name.
        if(mBindCourseBean!=null){
            mRlBindCourse.setVisibility(View.GONE);
            mRlCourseInfo.setVisibility(View.VISIBLE);
        }else{
            mRlBindCourse.setVisibility(View.VISIBLE);
            mRlCourseInfo.setVisibility(View.GONE);
            mCommitBean.courseId="";
            return;
        }

        // Type "02" gets the one-to-one label and marks the view selected; any other type is
        // labelled as a group class.
        mTvCourseType.setText(TextUtils.equals(mBindCourseBean.type,"02")?"一对一":"班课");
        mTvCourseType.setSelected(TextUtils.equals(mBindCourseBean.type,"02"));
        mTvCourseName.setText(mBindCourseBean.cilname);
        mTvCourseLabel.setVisibility(TextUtils.isEmpty(mBindCourseBean.coursename)?View.GONE:View.VISIBLE);
        mTvCourseLabel.setText(mBindCourseBean.coursename);

        mLlSubject.setVisibility(TextUtils.isEmpty(mBindCourseBean.sname)?View.GONE:View.VISIBLE);
        mTvSubject.setText(mBindCourseBean.sname);

        StringBuffer hour = new StringBuffer();
        StringBuffer schedule = new StringBuffer();
        StringBuffer time = new StringBuffer();

        // Sorts the charge entries by typesign: "03" and "05" go to the per-session line, "04" to
        // the per-hour line, and any other value to the per-period line; each is formatted by
        // CommonUtil.getChargeStandard and followed by a slash.
        for (int i = 0; i < mBindCourseBean.courseInfo.size(); i++) {
            if (TextUtils.equals(mBindCourseBean.courseInfo.get(i).typesign, "03") ||
                    TextUtils.equals(mBindCourseBean.courseInfo.get(i).typesign, "05")) {
                schedule.append(CommonUtil.getChargeStandard(mBindCourseBean.courseInfo.get(i).typesign,
                        mBindCourseBean.courseInfo.get(i).hour, mBindCourseBean.courseInfo.get(i).money) + "/");
            } else if (TextUtils.equals(mBindCourseBean.courseInfo.get(i).typesign, "04")) {
                hour.append(CommonUtil.getChargeStandard(mBindCourseBean.courseInfo.get(i).typesign,
                        mBindCourseBean.courseInfo.get(i).hour, mBindCourseBean.courseInfo.get(i).money) + "/");
            } else {
                time.append(CommonUtil.getChargeStandard(mBindCourseBean.courseInfo.get(i).typesign,
                        mBindCourseBean.courseInfo.get(i).hour, mBindCourseBean.courseInfo.get(i).money) + "/");
            }
        }

        //去除最后一个/
        if (hour.length() > 0) {
            hour.deleteCharAt(hour.length() - 1);
        }
        if (schedule.length() > 0) {
            schedule.deleteCharAt(schedule.length() - 1);
        }
        if (time.length() > 0) {
            time.deleteCharAt(time.length() - 1);
        }
        mLlOnClassHour.setVisibility(hour.length() > 0 ? View.VISIBLE : View.GONE);
        mTvOnClassHour.setText(hour.toString());
        mLlOnSchedule.setVisibility(schedule.length() > 0 ? View.VISIBLE : View.GONE);
        mTvOnSchedule.setText(schedule.toString());
        mLlOnTime.setVisibility(time.length() > 0 ? View.VISIBLE : View.GONE);
        mTvOnTime.setText(time.toString());

        // For the class, teacher and classroom counts the row appears only when the count is above
        // zero, otherwise its placeholder does, so one of each pair is visible.
        mLlClass.setVisibility(mBindCourseBean.classCnt > 0 ? View.VISIBLE : View.GONE);
        mLlClassPlaceholder.setVisibility(mLlClass.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mTvClassNum.setText(String.valueOf(mBindCourseBean.classCnt));

        mLlTeacher.setVisibility(mBindCourseBean.teaCnt > 0 ? View.VISIBLE : View.GONE);
        mLlTeacherPlaceholder.setVisibility(mLlTeacher.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mTvTeacherNum.setText(String.valueOf(mBindCourseBean.teaCnt));

        mLlAddress.setVisibility(mBindCourseBean.classroomCnt > 0 ? View.VISIBLE : View.GONE);
        mLlAddressPlaceholder.setVisibility(mLlAddress.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mTvAddressNum.setText(String.valueOf(mBindCourseBean.classroomCnt));

        // Both beans get the same id, so binding alone never makes the form look changed; when the
        // user picks a new course, onActivityResult restores the baseline's id afterwards.
        mOldCommitBean.courseId = mBindCourseBean.courseid;
        mCommitBean.courseId=mBindCourseBean.courseid;
    }

    /**
     * 结班日期
     */
    private void showEndYMDDialog() {
        // Today's date, split from a yyyy-MM-dd string, is both the earliest selectable day and
        // the default choice.
        String date = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] arrsy = date.split("-");
        int year = Integer.parseInt(arrsy[0]);
        int month = Integer.parseInt(arrsy[1]);
        int day = Integer.parseInt(arrsy[2]);

        int selectYear, selectMonth, selectDay;
        // The field's current value preselects the picker; it must be three dash-separated
        // integers, as written by onDateSelected or supplied by the launch bean, or parseInt
        // throws.
        if (!TextUtils.isEmpty(mTvEndTime.getText())) {
            String[] endValue = mTvEndTime.getText().toString().split("-");
            selectYear = Integer.parseInt(endValue[0]);
            selectMonth = Integer.parseInt(endValue[1]);
            selectDay = Integer.parseInt(endValue[2]);
        } else {
            selectYear = year;
            selectMonth = month;
            selectDay = day;
        }

        // The range runs from today to December 31 of the year three years after the current one.
        DatePickerDialog dialog = new DatePickerDialog
                .Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(year + 3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(year)
                .setMinMonth(month)
                .setMinDay(day)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] data) {
                        // Month and day go through CommonUtil.handleZero before being joined with
                        // dashes, and the same string is stored in mCommitBean so the saved end
                        // date matches what is shown.
                        mTvEndTime.setText(data[0] + "-" + CommonUtil.handleZero(data[1] + "") + "-" + CommonUtil.handleZero(data[2] + ""));
                        mCommitBean.endTime = mTvEndTime.getText().toString();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 开班日期
     */
    private void showStartYMDDialog() {
        // Built the same way as the end-date picker, bounded by today and the three-year cap, but
        // reading and writing the start date.
        String date = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] arrsy = date.split("-");
        int year = Integer.parseInt(arrsy[0]);
        int month = Integer.parseInt(arrsy[1]);
        int day = Integer.parseInt(arrsy[2]);

        int selectYear, selectMonth, selectDay;
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            String[] endValue = mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(endValue[0]);
            selectMonth = Integer.parseInt(endValue[1]);
            selectDay = Integer.parseInt(endValue[2]);
        } else {
            selectYear = year;
            selectMonth = month;
            selectDay = day;
        }

        DatePickerDialog dialog = new DatePickerDialog
                .Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(year + 3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(year)
                .setMinMonth(month)
                .setMinDay(day)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] data) {
                        mTvStartTime.setText(data[0] + "-" + CommonUtil.handleZero(data[1] + "") + "-" + CommonUtil.handleZero(data[2] + ""));
                        // Stored in mCommitBean exactly as displayed.
                        mCommitBean.startTime = mTvStartTime.getText().toString();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.rl_bind_course, R.id.rl_course_info,
            R.id.rl_class_name, R.id.rl_start_time, R.id.rl_end_time, R.id.rl_teacher, R.id.rl_brief_intro,
    R.id.rl_remark,R.id.tv_more_class_info,R.id.ll_course_scheduling})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                // Routed through onBackPressed so the top-left button gets the same
                // unsaved-changes check as the system back key.
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
            case R.id.rl_bind_course:
            case R.id.rl_course_info:
                // A class without a bound course cannot gain one here and gets a toast; a bound
                // course that canChangeCourse forbids changing is ignored without a message.
                if(mBindCourseBean==null) {
                    ToastUtil.toastCenter(this,"老班级不支持添加/绑定课程的操作");
                    return;
                }
                if(!canChangeCourse)
                    return;
                Intent bind = new Intent(this, BindCourseActivity.class);
                // The picker receives type "00" and the current course id, and its result returns
                // under BIND_COURSE_CODE.
                bind.putExtra("course_type", "00");
                if (mBindCourseBean != null) {
                    bind.putExtra("course_id", mBindCourseBean.courseid);
                }
                startActivityForResult(bind, BIND_COURSE_CODE);
                break;
            case R.id.rl_class_name:
                // The child screen returns the edited text under text_content, handled as
                // CLASS_NAME_CODE; the numeric and code arguments are passed to
                // SetCommonTextActivity as they stand.
                SetCommonTextActivity.startActivity(this, "班级名称", mTvClassName.getText().toString(),
                        30, "00", 1, CLASS_NAME_CODE);
                break;
            case R.id.rl_brief_intro:
                SetCommonTextActivity.startActivity(this, "说明简介", mTvBriefIntro.getText().toString(), 100, "01", 5, BRIEF_INTRO_CODE);
                break;
            case R.id.rl_remark:
                SetCommonTextActivity.startActivity(this, "内部备注", mTvRemark.getText().toString(), 100, "01", 5, REMARK_CODE);
                break;
            case R.id.rl_start_time:
                showStartYMDDialog();
                break;
            case R.id.rl_end_time:
                showEndYMDDialog();
                break;
            case R.id.rl_teacher:
                // The current id-name map and id list go to the picker, which returns a new map
                // and a change array under TEACHER_CODE.
                NewCourseSelectTeachersActivity.startActivityRetrunChangedInfo(this,mTeaHashMap,true,mCommitBean.teacherId,TEACHER_CODE);
                break;
            case R.id.tv_more_class_info:
                // Reveals the intro and remark rows and hides this toggle, the same state initView
                // already sets.
                mRlBriefIntro.setVisibility(View.VISIBLE);
                mRlRemark.setVisibility(View.VISIBLE);
                mTvMoreClassInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_course_scheduling:
                // Opens the schedule editor in add mode with the current class name; initView
                // hides this row.
                Intent addcourse = new Intent(this, AddOrEditCourseScheduleActivity.class);
                addcourse.putExtra("arg_edit_flag",false);
                addcourse.putExtra("class_name",mTvClassName.getText().toString());
                startActivityForResult(addcourse,ADD_COURSE_SCHEDULE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave all state untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BIND_COURSE_CODE:
                    // The picker's course replaces the bound one; setBindCourse also copies its id
                    // into both beans, so the launch snapshot's id is put back afterwards.
                    mBindCourseBean=(NewCourseBean.DataBean)data.getSerializableExtra("course_data");
                    String oldCourseId = mOldCommitBean.courseId;
                    setBindCourse();
                    mOldCommitBean.courseId = oldCourseId;
                    checkSave();
                    break;
                case CLASS_NAME_CODE:
                    String claName=data.getStringExtra("text_content");
                    mTvClassName.setText(claName);
                    // The name also goes into mCommitBean, and checkSave runs again because a
                    // blank name disables saving.
                    mCommitBean.className=claName;
                    checkSave();
                    break;
                case BRIEF_INTRO_CODE:
                    String briefIntroContent=data.getStringExtra("text_content");
                    mTvBriefIntro.setText(briefIntroContent);
                    mCommitBean.briefInfo=briefIntroContent;
                    break;
                case REMARK_CODE:
                    String remarkContent=data.getStringExtra("text_content");
                    mTvRemark.setText(remarkContent);
                    mCommitBean.remark=remarkContent;
                    break;
                case TEACHER_CODE:
                    // The returned map replaces the old one entirely; if it is null or empty, the
                    // else branch clears the teacher ids and label.
                    mTeaHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    changeTeaArray = data.getStringArrayExtra("changed_string_array");

                    if (mTeaHashMap != null && mTeaHashMap.size() > 0) {
                        StringBuffer strBuff = new StringBuffer();
                        StringBuffer ids= new StringBuffer();
                        Set entrySet = mTeaHashMap.entrySet();
                        // One pass builds both lists from the same iteration, so names and ids
                        // stay aligned, e.g. {a=X, b=Y} gives teacherId "a,b" and the label "X、Y"
                        // in HashMap order.
                        for (Iterator iterator = entrySet.iterator(); iterator.hasNext();) {
                            Map.Entry mapEntry = (Map.Entry) iterator.next();
                            strBuff.append(mapEntry.getValue() + "、");
                            ids.append(mapEntry.getKey()+",");
                        }
                        // Drops the trailing separator from each list; the size check above
                        // guarantees at least one entry, so deleteCharAt has a character to
                        // remove.
                        mCommitBean.teacherId=ids.deleteCharAt(ids.length()-1).toString();
                        mTvTeacher.setText(strBuff.deleteCharAt(strBuff.length() - 1).toString());
                    } else {
                        mCommitBean.teacherId="";
                        mTvTeacher.setText("");
                    }
                    break;

            }
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Skipped once the activity is finishing, so late presenter calls leave the HUD alone.
        if(isViewFinished())
            return;

        if(show)
            mHud.show();
        else
            mHud.dismiss();
    }

    @Override
    public void onError(String error) {
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void onSuccess() {
        ToastUtil.toastCenter(this,"编辑成功");
        // The launching screen receives RESULT_OK with no data before this screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEtConsume.clearFocus();

    }

    @Override
    public void setPresenter(ClassDetailContact.EditClassPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public boolean isViewFinished() {
        // True once finish has been called, which is how showLoading knows to stop touching the
        // HUD.
        return isFinishing();
    }

    /**
     * Maps the class detail into a fresh commit bean: claname to className, tuids and tnames to
     * the comma-separated teacher ids and names, opentime and classendtime to the dates,
     * claforname to remark, clabackname to briefInfo. consume and courseId stay unset here; the
     * result returns to the activity under REQU.
     */
    public static void startEditClassActivity(Activity activity, ClassDetailBean.DataBean data,int REQU){
        Intent addClass=new Intent(activity, EditClassActivity.class);
        CreateClassCommitBean mCommitBean=new CreateClassCommitBean();
        mCommitBean.className=data.claname;
        mCommitBean.teacherId=data.tuids;
        mCommitBean.teaName =data.tnames;
        mCommitBean.startTime=data.opentime;
        mCommitBean.endTime=data.classendtime;
        mCommitBean.remark=data.claforname;
        mCommitBean.briefInfo=data.clabackname;
        mCommitBean.claid=data.claid;
        addClass.putExtra("arg_data",mCommitBean);
        activity.startActivityForResult(addClass,REQU);
    }

    @Override
    public String[] getChangedTeaInfo() {
        // Null until the teacher picker has returned OK.
        return changeTeaArray;
    }

    @Override
    public CreateClassCommitBean getCommitBean() {
        // Hands out the live bean rather than a copy, so the presenter sees every edit made so
        // far.
        return mCommitBean;
    }

    @Override
    public boolean claNameChanged() {
        // Compares with the name at launch, so renaming and then restoring the original name
        // counts as unchanged.
        return !TextUtils.equals(oldClaName,mCommitBean.className);
    }

    @Override
    public void onBackPressed() {
        // The field text is copied in only when non-empty, so an empty field keeps the bean's
        // earlier consume; the check then relies on CreateClassCommitBean.equals against the
        // baseline.
        if (mEtConsume.getText().length() > 0)
            mCommitBean.consume = mEtConsume.getText().toString().trim();
        if(mOldCommitBean.equals(mCommitBean))
            super.onBackPressed();
        else{
            // Confirming finishes without saving and without setting a result; the other button
            // only closes the dialog and editing continues.
            DialogUtil.showConcernDialog(this, "确认放弃编辑班级？", "确认放弃", "我再看看", new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    finish();
                }

                @Override
                public void onLeftClick() {

                }
            });
        }
    }

    /**
     * Builds the same bean as the activity overload but starts from the fragment, so the result is
     * delivered to the fragment's onActivityResult under requestCode.
     */
    public static void startEditClassActivity(ClassFragment classFragment, ClassDetailBean.DataBean data, int requestCode) {
        Intent addClass=new Intent(classFragment.getActivity(), EditClassActivity.class);
        CreateClassCommitBean mCommitBean=new CreateClassCommitBean();
        mCommitBean.className=data.claname;
        mCommitBean.teacherId=data.tuids;
        mCommitBean.teaName =data.tnames;
        mCommitBean.startTime=data.opentime;
        mCommitBean.endTime=data.classendtime;
        mCommitBean.remark=data.claforname;
        mCommitBean.briefInfo=data.clabackname;
        mCommitBean.claid=data.claid;
        addClass.putExtra("arg_data",mCommitBean);
        classFragment.startActivityForResult(addClass,requestCode);
    }
}
