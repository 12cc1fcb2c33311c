/*
 * Builds a new class by copying an existing one. Starting values come either from a bean passed in
 * the intent or from a class-detail fetch. Each editable row opens another screen under its own
 * request code, and onActivityResult writes the returned value into the view and into mCommitBean,
 * which getCommitBean returns to callers of the view contract. The save button stays disabled
 * until checkSave sees both a bound course id and a non-blank class name. save copies the
 * consumption text and the serialized schedules into the bean, then calls copyClass with the
 * systid extra; onSuccess or onError then closes the progress HUD that save opened.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.SetCommonTextActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.add_edit_course_schedule.AddOrEditCourseScheduleActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.add_edit_course_schedule.CourseScheduleCommitBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course.BindCourseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments.ClassFragment;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the create-class view contract, so the presenter reports copy success, errors and
 * fetched class details back to this screen.
 */
public class CopyClassActivity extends BaseActivity implements CreateClassContract.View {

    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.et_consume)
    EditText mEtConsume;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_brief_intro)
    TextView mTvBriefIntro;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.ll_on_class_hour)
    LinearLayout mLlOnClassHour;
    @BindView(R.id.ll_on_schedule)
    LinearLayout mLlOnSchedule;
    @BindView(R.id.ll_on_time)
    LinearLayout mLlOnTime;
    @BindView(R.id.tv_on_class_hour)
    TextView mTvOnClassHour;
    @BindView(R.id.tv_on_schedule)
    TextView mTvOnSchedule;
    @BindView(R.id.tv_on_time)
    TextView mTvOnTime;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.ll_subject)
    LinearLayout mLlSubject;
    @BindView(R.id.rl_course_info)
    RelativeLayout mRlCourseInfo;
    @BindView(R.id.rl_bind_course)
    RelativeLayout mRlBindCourse;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_label)
    TextView mTvCourseLabel;
    @BindView(R.id.rl_brief_intro)
    RelativeLayout mRlBriefIntro;
    @BindView(R.id.rl_remark)
    RelativeLayout mRlRemark;
    @BindView(R.id.tv_more_class_info)
    TextView mTvMoreClassInfo;
    @BindView(R.id.tv_class_num)
    TextView mTvClassNum;
    @BindView(R.id.tv_class_num_hint)
    TextView mTvClassNumHint;
    @BindView(R.id.tv_teacher_num)
    TextView mTvTeacherNum;
    @BindView(R.id.tv_address_num)
    TextView mTvAddressNum;
    @BindView(R.id.ll_address_placeholder)
    LinearLayout mLlAddressPlaceholder;
    @BindView(R.id.ll_teacher_placeholder)
    LinearLayout mLlTeacherPlaceholder;
    @BindView(R.id.ll_class_placeholder)
    LinearLayout mLlClassPlaceholder;
    @BindView(R.id.ll_class_teacher_address)
    LinearLayout mLlClassTeacherAddress;
    @BindView(R.id.ll_charge_standard)
    LinearLayout mLlChargeStandard;
    @BindView(R.id.rv_course_scheduling)
    RecyclerView mRvCourseScheduling;
    @BindView(R.id.tv_add_course_schedule)
    TextView mTvAddCourseSchedule;

    /**
     * Request codes 1 through 7, this one and those below, are all distinct, so onActivityResult
     * can tell which launched screen has returned.
     */
    private static final int BIND_COURSE_CODE = 1;
    private static final int CLASS_NAME_CODE = 2;
    private static final String EDIT_CLASS_NAME = "班级名称";
    /**
     * Holds every value to be submitted. onGetClassDetailSuccess replaces the whole object, so a
     * reference to an earlier instance no longer sees later edits.
     */
    private CreateClassCommitBean mCommitBean;
    /**
     * Course chosen on the bind-course screen. Null means no course is bound, and setBindCourse
     * then clears courseId.
     */
    private NewCourseBean.DataBean mBindCourseBean;
    private static final int BRIEF_INTRO_CODE = 3;
    private static final int REMARK_CODE = 4;
    private static final int TEACHER_CODE = 5;
    private CreateClassContract.Presenter presenter;
    private KProgressHUD mHud;
    /**
     * Maps teacher id to display name. It is passed to the teacher picker so current selections
     * show there, and it is replaced by the map the picker returns.
     */
    private HashMap<String, String> mTeaHashMap;
    private CourseScheduleAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified,
     * and it is never reassigned after initView.
     */
    private List<CourseScheduleCommitBean> mCourseScheduleList;
    private static final int ADD_COURSE_SCHEDULE = 6;
    private static final int EDIT_COURSE_SCHEDULE = 7;
    /**
     * Row index of the schedule opened for editing, read back when the edit screen returns so that
     * the same row is replaced or removed.
     */
    private int selectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_create_class);
        unbinder = ButterKnife.bind(this);
        // Order matters: initData creates the presenter and HUD used below, and initView builds
        // the adapter that initListener then attaches its click handler to.
        initData();
        initView();
        initListener();

        // There are two entry paths: a ready-made bean from the activity launcher, or only a class
        // id from the fragment launcher, whose details arrive later in onGetClassDetailSuccess.
        // With neither extra the form starts blank.
        if (getIntent().getSerializableExtra("arg_data") != null) {
            mCommitBean = (CreateClassCommitBean) getIntent().getSerializableExtra("arg_data");
            loadData();
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("arg_claid"))) {
            // The HUD shown here is dismissed by onGetClassDetailSuccess or by onError.
            mHud.show();
            presenter.getClassDetail(getIntent().getStringExtra("arg_claid"));
        }
    }

    private void initData() {
        mCommitBean = new CreateClassCommitBean();

        presenter = new CreateClassPresenetr(this, this);
        // One HUD instance serves both the detail fetch and the save.
        mHud = HUDUtils.create(this, "正在保存");
        mTeaHashMap = new HashMap<>();
    }

    private void initView() {
        mTvTitle.setText("复制建班");
        mBtnTopBarRight.setText("保存");
        // Stays disabled until checkSave sees both a course and a class name.
        mBtnTopBarRight.setEnabled(false);

        mCourseScheduleList = new ArrayList<>();
        adapter = new CourseScheduleAdapter(mCourseScheduleList);
        mRvCourseScheduling.setLayoutManager(new LinearLayoutManager(this));
        mRvCourseScheduling.setAdapter(adapter);

        // Sets the schedule button text for the still-empty list.
        courseScheduleChange();
    }

    private void initListener() {
        // Input first passes the EditInputFilter built with 999 and 1; the watcher below then
        // normalizes whatever text results.
        mEtConsume.setFilters(new InputFilter[]{new EditInputFilter(999, 1)});
        mEtConsume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //解除监听，避免修改文本后二次回调
                mEtConsume.removeTextChangedListener(this);

                // Empty input is replaced by "0", so neither the field nor a later save ever sees
                // an empty string.
                if (TextUtils.isEmpty(s.toString())) {
                    mEtConsume.setText("0");
                    Editable etable = mEtConsume.getText();
                    // Moves the cursor back to the end, because setText would otherwise leave it
                    // at the start.
                    Selection.setSelection(etable, mEtConsume.getText().toString().trim().length());
                } else {
                    //末尾为小数点时暂不处理
                    if (TextUtils.equals(String.valueOf(s.charAt(s.length() - 1)), ".")) {
                        // A trailing dot is kept as typed so the user can go on to enter decimals.
                        // The listener is re-attached before returning because it was removed
                        // above.
                        mEtConsume.addTextChangedListener(this);
                        return;
                    }

                    // The text passes through MoneyUtil.handleStartZero before parsing; if parsing
                    // fails, the value falls back to 1.
                    String valueAccuracy = MoneyUtil.handleStartZero(mEtConsume.getText().toString());
                    double originValueNumber = 1;
                    //解析失败时使用默认值
                    try {
                        originValueNumber = Double.parseDouble(valueAccuracy);
                    } catch (NumberFormatException e) {

                    }

                    //向下取整到0.5的倍数
                    double currentValueNumber = Math.floor(originValueNumber / 0.5) * 0.5;

                    // Example: "2.7" gives floor(5.4) = 5, times 0.5 = 2.5, shown as "2.5"; "3"
                    // gives 3.0, and removing ".0" shows "3". Setting the text would re-enter this
                    // watcher, which is why it was detached first.
                    mEtConsume.setText(String.valueOf(currentValueNumber).replace(".0", ""));
                    Editable etable = mEtConsume.getText();
                    Selection.setSelection(etable, mEtConsume.getText().toString().trim().length());
                }

                //打开监听
                mEtConsume.addTextChangedListener(this);
            }
        });

        adapter.setOnClickListener(new CourseScheduleAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored so the EDIT_COURSE_SCHEDULE result handler targets this row.
                selectPosition = position;
                Intent intent = new Intent(CopyClassActivity.this, AddOrEditCourseScheduleActivity.class);

                //编辑标志
                intent.putExtra("arg_edit_flag", true);
                //班级名称
                intent.putExtra("class_name", mTvClassName.getText().toString());
                //待编辑的排课数据
                intent.putExtra("course_schedule_bean", mCourseScheduleList.get(position));

                // The edit screen returns either an updated bean or no data at all, and
                // onActivityResult treats no data as a deletion.
                startActivityForResult(intent, EDIT_COURSE_SCHEDULE);
            }
        });
    }

    /**
     * Copies bean values into the views and rebuilds the teacher map. Setting the consumption text
     * runs it through the watcher, so the shown value is rounded down to a multiple of 0.5. Class
     * name and bound course are not filled here, so save stays disabled until the user picks them.
     */
    private void loadData() {
        if (mCommitBean != null) {
            mTvTeacher.setText(mCommitBean.teaName);

            if (!TextUtils.isEmpty(mCommitBean.consume)) {
                mEtConsume.setText(mCommitBean.consume);
                Editable etable = mEtConsume.getText();
                Selection.setSelection(etable, mEtConsume.getText().toString().trim().length());
            }
            mTvStartTime.setText(mCommitBean.startTime);
            mTvEndTime.setText(mCommitBean.endTime);
            mTvBriefIntro.setText(mCommitBean.briefInfo);
            mTvRemark.setText(mCommitBean.remark);

            // Teacher names and ids are comma-separated parallel lists. They are paired by index
            // only when both have the same count; for example names "A,B" with ids "11,12" give
            // {11=A, 12=B}. Otherwise the map stays empty.
            mTeaHashMap = new HashMap<>();
            if (!TextUtils.isEmpty(mCommitBean.teacherId) && !TextUtils.isEmpty(mCommitBean.teaName)) {
                String[] tNameArray = mCommitBean.teaName.split(",");
                String[] tIdArray = mCommitBean.teacherId.split(",");

                if (tNameArray != null && tIdArray != null && tNameArray.length == tIdArray.length) {
                    for (int i = 0; i < tNameArray.length; i++) {
                        mTeaHashMap.put(tIdArray[i], tNameArray[i]);
                    }
                }
            }
        }
    }

    /**
     * Shows either the empty bind prompt or the course card, and keeps mCommitBean.courseId in
     * step with mBindCourseBean, since courseId is what checkSave tests.
     */
    private void setBindCourse() {
        if (mBindCourseBean == null) {
            mRlBindCourse.setVisibility(View.VISIBLE);
            mRlCourseInfo.setVisibility(View.GONE);
            mCommitBean.courseId = "";

        } else {
            mRlBindCourse.setVisibility(View.GONE);
            mRlCourseInfo.setVisibility(View.VISIBLE);

            // Type "02" picks the one-to-one label and the selected style; any other type shows
            // the class-course label.
            mTvCourseType.setText(TextUtils.equals(mBindCourseBean.type, "02") ? "一对一" : "班课");
            mTvCourseType.setSelected(TextUtils.equals(mBindCourseBean.type, "02"));
            mTvCourseName.setText(mBindCourseBean.cilname);
            mTvCourseLabel.setVisibility(TextUtils.isEmpty(mBindCourseBean.coursename) ? View.GONE : View.VISIBLE);
            mTvCourseLabel.setText(mBindCourseBean.coursename);
            mLlSubject.setVisibility(TextUtils.isEmpty(mBindCourseBean.sname) ? View.GONE : View.VISIBLE);
            mTvSubject.setText(mBindCourseBean.sname);

            //收费标准
            StringBuffer onClassHourChargeStr = new StringBuffer();
            StringBuffer onScheduleChargeStr = new StringBuffer();
            StringBuffer onTimeChargeStr = new StringBuffer();
            // Each courseInfo entry is sorted by typesign into one of three groups: "03" or "05"
            // go to the schedule group, entries accepted by CommonUtil.isOnHour go to the
            // class-hour group, and all others go to the per-time group. Each entry adds its
            // CommonUtil.getChargeStandard text followed by "/".
            for (int i = 0; i < mBindCourseBean.courseInfo.size(); i++) {
                String chargeStandard = "";

                //判断是课时、排课还是计次
                String typeSign = mBindCourseBean.courseInfo.get(i).typesign;

                if (TextUtils.equals(typeSign, "03") || TextUtils.equals(typeSign, "05")) {
                    //排课、免费
                    chargeStandard = CommonUtil.getChargeStandard(mBindCourseBean.courseInfo.get(i).typesign, mBindCourseBean.courseInfo.get(i).hour, mBindCourseBean.courseInfo.get(i).money);

                    onScheduleChargeStr.append(chargeStandard + "/");
                } else if (CommonUtil.isOnHour(typeSign)) {
                    //课时
                    chargeStandard = CommonUtil.getChargeStandard(mBindCourseBean.courseInfo.get(i).typesign, mBindCourseBean.courseInfo.get(i).hour, mBindCourseBean.courseInfo.get(i).money);

                    onClassHourChargeStr.append(chargeStandard + "/");
                } else {
                    //计次
                    chargeStandard = CommonUtil.getChargeStandard(mBindCourseBean.courseInfo.get(i).typesign, mBindCourseBean.courseInfo.get(i).hour, mBindCourseBean.courseInfo.get(i).money);

                    onTimeChargeStr.append(chargeStandard + "/");
                }
            }
            //删除字符串末尾的"/"
            if (onClassHourChargeStr.length() > 0) {
                // The final separator is dropped only when the group has entries, so class-hour
                // entries X and Y give "X/Y" and an empty group stays empty.
                onClassHourChargeStr.deleteCharAt(onClassHourChargeStr.length() - 1);
            }
            if (onScheduleChargeStr.length() > 0) {
                onScheduleChargeStr.deleteCharAt(onScheduleChargeStr.length() - 1);
            }
            if (onTimeChargeStr.length() > 0) {
                onTimeChargeStr.deleteCharAt(onTimeChargeStr.length() - 1);
            }

            //无数据的情况，控件不显示
            mLlClass.setVisibility(mBindCourseBean.classCnt > 0 ? View.VISIBLE : View.GONE);
            // Each count row and its placeholder are shown one at a time: a zero class, teacher or
            // classroom count hides the row and shows its placeholder. The whole block is hidden
            // only when all three counts are zero.
            mLlClassPlaceholder.setVisibility(mLlClass.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // For one-to-one courses the count is labelled as current students instead of open
            // classes.
            mTvClassNumHint.setText(TextUtils.equals(mBindCourseBean.type, "02") ? "在读学员" : "开课班级");
            mTvClassNum.setText(String.valueOf(mBindCourseBean.classCnt));
            mLlTeacher.setVisibility(mBindCourseBean.teaCnt > 0 ? View.VISIBLE : View.GONE);
            mLlTeacherPlaceholder.setVisibility(mLlTeacher.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            mTvTeacherNum.setText(String.valueOf(mBindCourseBean.teaCnt));
            mLlAddress.setVisibility(mBindCourseBean.classroomCnt > 0 ? View.VISIBLE : View.GONE);
            mLlAddressPlaceholder.setVisibility(mLlAddress.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            mTvAddressNum.setText(String.valueOf(mBindCourseBean.classroomCnt));
            mLlClassTeacherAddress.setVisibility(mBindCourseBean.classCnt == 0 && mBindCourseBean.teaCnt == 0 && mBindCourseBean.classroomCnt == 0 ? View.GONE : View.VISIBLE);

            // Each charge row is visible only when its group produced text.
            mLlOnClassHour.setVisibility(onClassHourChargeStr.length() > 0 ? View.VISIBLE : View.GONE);
            mTvOnClassHour.setText(onClassHourChargeStr.toString());
            mLlOnSchedule.setVisibility(onScheduleChargeStr.length() > 0 ? View.VISIBLE : View.GONE);
            mTvOnSchedule.setText(onScheduleChargeStr.toString());
            mLlOnTime.setVisibility(onTimeChargeStr.length() > 0 ? View.VISIBLE : View.GONE);
            mTvOnTime.setText(onTimeChargeStr.toString());

            // This value enables save through checkSave, which the caller runs right after this
            // method.
            mCommitBean.courseId = mBindCourseBean.courseid;
        }
    }

    /**
     * Routes clicks from the top bar and from every form row. Text rows open SetCommonTextActivity
     * with their title, current text, fixed arguments and their own request code, and each result
     * comes back through onActivityResult.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.rl_class_name, R.id.rl_start_time, R.id.rl_end_time,
            R.id.rl_teacher, R.id.rl_bind_course, R.id.rl_course_info, R.id.rl_brief_intro, R.id.rl_remark, R.id.tv_more_class_info, R.id.ll_course_scheduling})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
            case R.id.rl_class_name:
                SetCommonTextActivity.startActivity(this, EDIT_CLASS_NAME, mTvClassName.getText().toString(), 30, "00", 1, CLASS_NAME_CODE);
                break;
            case R.id.rl_start_time:
                showStartYMDDialog();
                break;
            case R.id.rl_end_time:
                showEndYMDDialog();
                break;
            case R.id.rl_teacher:
                // Passes the current teacher map and the bound course id; the id is empty while no
                // course is bound.
                NewCourseSelectTeachersActivity.startActivity(this, mTeaHashMap, mCommitBean.courseId, TEACHER_CODE);
                break;
            case R.id.rl_bind_course:
            case R.id.rl_course_info:
                Intent intent = new Intent(this, BindCourseActivity.class);
                // When a course is already bound, its id is sent too.
                intent.putExtra("course_type", "00");
                if (mBindCourseBean != null) {
                    intent.putExtra("course_id", mBindCourseBean.courseid);
                }
                startActivityForResult(intent, BIND_COURSE_CODE);
                break;
            case R.id.rl_brief_intro:
                SetCommonTextActivity.startActivity(this, "说明简介", mTvBriefIntro.getText().toString(), 100, "01", 5, BRIEF_INTRO_CODE);
                break;
            case R.id.rl_remark:
                SetCommonTextActivity.startActivity(this, "内部备注", mTvRemark.getText().toString(), 100, "01", 5, REMARK_CODE);
                break;
            case R.id.tv_more_class_info:
                // Shows the brief-intro and remark rows and hides this link, so it works once per
                // screen instance.
                mRlBriefIntro.setVisibility(View.VISIBLE);
                mRlRemark.setVisibility(View.VISIBLE);
                mTvMoreClassInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_course_scheduling:
                Intent intent1 = new Intent(this, AddOrEditCourseScheduleActivity.class);

                //编辑标志
                intent1.putExtra("arg_edit_flag", false);
                //班级名称
                intent1.putExtra("class_name", mTvClassName.getText().toString());

                // Add mode sends no schedule bean, and the result is added as a new row.
                startActivityForResult(intent1, ADD_COURSE_SCHEDULE);
                break;
        }
    }

    private void save() {
        // The HUD stays up until the presenter answers through onSuccess or onError.
        mHud.show();
        // A value ending in "." (allowed by the watcher while typing) loses the dot, so "2." is
        // saved as "2". delete edits the field's own Editable, so the dot also disappears from the
        // field.
        if (TextUtils.equals(String.valueOf(mEtConsume.getText().charAt(mEtConsume.getText().length() - 1)), ".")) {
            mCommitBean.consume = String.valueOf(mEtConsume.getText().delete(mEtConsume.getText().length() - 1, mEtConsume.getText().length()));
        } else {
            mCommitBean.consume = mEtConsume.getText().toString().trim();
        }

        // Every schedule takes the class name at save time, so a rename after adding schedules
        // still reaches them. With no schedules, courseScheduleJson is cleared.
        if (mCourseScheduleList != null && mCourseScheduleList.size() > 0) {
            for (int i = 0; i < mCourseScheduleList.size(); i++) {
                mCourseScheduleList.get(i).classText = mCommitBean.className;
            }

            mCommitBean.courseScheduleJson = new Gson().toJson(mCourseScheduleList);
        } else {
            mCommitBean.courseScheduleJson = null;
        }

        // The systid extra set by either launcher is passed to copyClass.
        presenter.copyClass(getIntent().getStringExtra("systid"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen leaves the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CLASS_NAME_CODE:
                    String text = data.getStringExtra("text_content");
                    mTvClassName.setText(text);
                    mCommitBean.className = text;
                    // Only the name and course results re-run checkSave, because those are the two
                    // inputs it tests.
                    checkSave();
                    break;
                case BIND_COURSE_CODE:
                    // A missing extra gives null, which setBindCourse treats as unbinding.
                    mBindCourseBean = (NewCourseBean.DataBean) data.getSerializableExtra("course_data");
                    setBindCourse();
                    checkSave();
                    break;
                case BRIEF_INTRO_CODE:
                    String text1 = data.getStringExtra("text_content");
                    mTvBriefIntro.setText(text1);
                    mCommitBean.briefInfo = text1;
                    break;
                case REMARK_CODE:
                    String text2 = data.getStringExtra("text_content");
                    mTvRemark.setText(text2);
                    mCommitBean.remark = text2;
                    break;
                case TEACHER_CODE:
                    // The picker returns the whole new selection, which replaces the map.
                    mTeaHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");

                    if (mTeaHashMap != null && mTeaHashMap.size() > 0) {
                        StringBuffer teaName = new StringBuffer();
                        StringBuffer teaId = new StringBuffer();
                        // Names are joined with "、" for display and ids with "," for submission,
                        // and the last separator is removed: {11=A, 12=B} gives ids "11,12" and
                        // text "A、B", in HashMap iteration order. An empty or missing map clears
                        // both.
                        for (Map.Entry<String, String> entry : mTeaHashMap.entrySet()) {
                            teaName.append(entry.getValue() + "、");
                            teaId.append(entry.getKey() + ",");
                        }
                        mCommitBean.teacherId = teaId.deleteCharAt(teaId.length() - 1).toString();
                        mTvTeacher.setText(teaName.deleteCharAt(teaName.length() - 1).toString());
                    } else {
                        mCommitBean.teacherId = "";
                        mTvTeacher.setText("");
                    }
                    break;
                case ADD_COURSE_SCHEDULE:
                    CourseScheduleCommitBean courseScheduleCommitBean = (CourseScheduleCommitBean) data.getSerializableExtra("course_schedule_bean");
                    // Adds the returned schedule and redraws the whole list.
                    mCourseScheduleList.add(courseScheduleCommitBean);
                    adapter.notifyDataSetChanged();

                    courseScheduleChange();
                    break;
                case EDIT_COURSE_SCHEDULE:
                    // Non-null data replaces the row at selectPosition; null data removes that
                    // row.
                    if (data != null) {
                        CourseScheduleCommitBean c = (CourseScheduleCommitBean) data.getSerializableExtra("course_schedule_bean");
                        mCourseScheduleList.set(selectPosition, c);
                        adapter.notifyDataSetChanged();
                    } else {
                        mCourseScheduleList.remove(selectPosition);
                        adapter.notifyItemRemoved(selectPosition);
                        adapter.notifyDataSetChanged();
                    }

                    // Both the add and edit paths refresh the button text, in case the list just
                    // became empty or non-empty.
                    courseScheduleChange();
                    break;
            }
        }
    }

    private void courseScheduleChange() {
        // The button text changes between adding another schedule and scheduling this class for
        // the first time, depending on whether any schedule exists.
        mTvAddCourseSchedule.setText(mCourseScheduleList != null && mCourseScheduleList.size() > 0 ? "新增排课" : "为该班排课");
    }

    //检测保存按钮
    private void checkSave() {
        // Selected and enabled are set from the same condition, so the button's look matches
        // whether it can be pressed.
        mBtnTopBarRight.setSelected(!TextUtils.isEmpty(mCommitBean.courseId) && !TextUtils.isEmpty(mTvClassName.getText().toString().trim()));
        mBtnTopBarRight.setEnabled(!TextUtils.isEmpty(mCommitBean.courseId) && !TextUtils.isEmpty(mTvClassName.getText().toString().trim()));
    }

    @Override
    public void onSuccess(String systid) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "复制新建成功");
        setResult(RESULT_OK);

        ClassDetailActivity.copyClassSuccessActivity(this, systid, mCommitBean.className);
        finish();
    }

    @Override
    public void onError(String msg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onGetClassDetailSuccess(ClassDetailBean.DataBean dataBean) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        mCommitBean = new CreateClassCommitBean();
        mCommitBean.teacherId = dataBean.tuids;
        mCommitBean.teaName = dataBean.tnames;
        mCommitBean.startTime = dataBean.opentime;
        mCommitBean.endTime = dataBean.classendtime;
        mCommitBean.remark = dataBean.claforname;
        mCommitBean.briefInfo = dataBean.clabackname;
        mCommitBean.consume = String.valueOf(dataBean.expendcnt);

        loadData();
    }

    @Override
    public CreateClassCommitBean getCommitBean() {
        return mCommitBean;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEtConsume.clearFocus();
    }

    /**
     * 开课日期
     */
    private void showStartYMDDialog() {
        // Today's date, read as yyyy-MM-dd, is the earliest day that can be picked, and that year
        // plus three is the latest year.
        String startTime = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] year_month_day = startTime.split("-");
        int minYear = Integer.parseInt(year_month_day[0]);
        int minMonth = Integer.parseInt(year_month_day[1]);
        int minDay = Integer.parseInt(year_month_day[2]);

        int selectYear;
        int selectMonth;
        int selectDay;

        // The preselected date is the field text split on "-", so that text must hold three
        // numeric parts; an empty field starts the picker on today.
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            String selectTime = mTvStartTime.getText().toString();
            String[] year_month_day1 = selectTime.split("-");

            selectYear = Integer.parseInt(year_month_day1[0]);
            selectMonth = Integer.parseInt(year_month_day1[1]);
            selectDay = Integer.parseInt(year_month_day1[2]);
        } else {
            selectYear = minYear;
            selectMonth = minMonth;
            selectDay = minDay;
        }

        new DatePickerDialog
                .Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(minYear + 3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(minYear)
                .setMinMonth(minMonth)
                .setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] selectedDate) {
                        // Month and day pass through CommonUtil.handleZero, and the same text is
                        // stored as startTime so that the view and the bean agree.
                        mTvStartTime.setText(selectedDate[0] + "-" + CommonUtil.handleZero(selectedDate[1] + "") + "-" + CommonUtil.handleZero(selectedDate[2] + ""));

                        mCommitBean.startTime = mTvStartTime.getText().toString();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create()
                .show();
    }

    /**
     * 结课日期
     */
    private void showEndYMDDialog() {
        // Uses the same bounds and defaulting as the start-date picker, but reads and writes the
        // end-date field.
        String startTime = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] year_month_day = startTime.split("-");
        int minYear = Integer.parseInt(year_month_day[0]);
        int minMonth = Integer.parseInt(year_month_day[1]);
        int minDay = Integer.parseInt(year_month_day[2]);

        int selectYear;
        int selectMonth;
        int selectDay;

        if (!TextUtils.isEmpty(mTvEndTime.getText())) {
            String selectTime = mTvEndTime.getText().toString();
            String[] year_month_day1 = selectTime.split("-");

            selectYear = Integer.parseInt(year_month_day1[0]);
            selectMonth = Integer.parseInt(year_month_day1[1]);
            selectDay = Integer.parseInt(year_month_day1[2]);
        } else {
            selectYear = minYear;
            selectMonth = minMonth;
            selectDay = minDay;
        }

        new DatePickerDialog
                .Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(minYear + 3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(minYear)
                .setMinMonth(minMonth)
                .setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] selectedDate) {
                        // Stored as endTime from the field text, so the view and the bean agree.
                        mTvEndTime.setText(selectedDate[0] + "-" + CommonUtil.handleZero(selectedDate[1] + "") + "-" + CommonUtil.handleZero(selectedDate[2] + ""));

                        mCommitBean.endTime = mTvEndTime.getText().toString();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create()
                .show();
    }

    /**
     * Launches from an activity that already holds the class details. Teacher, dates, notes and
     * consumption are copied into a bean sent as arg_data, so onCreate fills the form without a
     * fetch. Class name and course are left for the user to choose.
     */
    public static void startCopyClassActivity(Activity activity, ClassDetailBean.DataBean dataBean, String systid, int requestCode) {
        Intent intent = new Intent(activity, CopyClassActivity.class);
        CreateClassCommitBean createClassCommitBean = new CreateClassCommitBean();

        createClassCommitBean.teacherId = dataBean.tuids;
        createClassCommitBean.teaName = dataBean.tnames;
        createClassCommitBean.startTime = dataBean.opentime;
        createClassCommitBean.endTime = dataBean.classendtime;
        createClassCommitBean.remark = dataBean.claforname;
        createClassCommitBean.briefInfo = dataBean.clabackname;
        createClassCommitBean.consume = String.valueOf(dataBean.expendcnt);

        intent.putExtra("arg_data", createClassCommitBean);
        intent.putExtra("systid", systid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches from ClassFragment with only the class id, so onCreate fetches the details. The
     * result goes to the fragment through its own startActivityForResult.
     */
    public static void startCopyClassActivity(ClassFragment fragment, String claid, String systid, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CopyClassActivity.class);
        intent.putExtra("arg_claid", claid);
        intent.putExtra("systid", systid);
        fragment.startActivityForResult(intent, requestCode);
    }
}
