/*
 * Builds a single course-schedule record (CourseScheduleCommitBean) for one class, either new or
 * loaded for editing, and hands it back to the calling screen. initData seeds the shared
 * mDataBean, initView fills the title and the hours-per-session field, and initListener attaches
 * the watchers. Tapping a row opens a picker screen with startActivityForResult. onActivityResult
 * copies each picker's answer into both the visible TextViews and mDataBean. Confirm writes the
 * hours count and subject ids into the bean and returns it as "course_schedule_bean" with
 * RESULT_OK. Delete returns RESULT_OK with no data.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.add_edit_course_schedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_course_subject.SelectCourseSubjectActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.SetCourseScheduleClassTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.SetCourseScheduleRepeatTypeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.SetCourseScheduleNormalConditionActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新增/编辑排课
 */
public class AddOrEditCourseScheduleActivity extends BaseActivity {

    /**
     * Intent extra key for the class name shown in the class row; when it is missing or empty,
     * initData shows a placeholder label instead, so that row is never blank.
     */
    public static final String CLASS_NAME = "class_name";
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mTvConfirm;
    @BindView(R.id.tv_delete_course_plan)
    TextView mTvDeleteCoursePlan;
    @BindView(R.id.tv_select_class)
    TextView mTvSelectClass;
    @BindView(R.id.tv_select_course_subject)
    TextView mTvSelectCourseSubject;
    @BindView(R.id.rl_select_course_subject)
    RelativeLayout mRlSelectCourseSubject;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.tv_repeat_type)
    TextView mTvRepeatType;
    @BindView(R.id.et_exp_num)
    EditText mEtExpNum;
    @BindView(R.id.ll_reduce)
    LinearLayout mLlReduce;
    @BindView(R.id.ll_increase)
    LinearLayout mLlIncrease;
    @BindView(R.id.ll_repeat_type)
    LinearLayout mLlRepeatType;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_repeat_statistic)
    TextView mTvRepeatStatistic;

    /**
     * Gray is used on the repeat-type row when a repeat rule is set; black is used with the text
     * "无" when cycle is "03".
     */
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.weilai_color_102)
    int grayColor;

    /**
     * Teacher picker state: select_id and if_edit come back from
     * SetCourseScheduleNormalConditionActivity and are only sent back to it on the next launch.
     * The bean gets the separate teacher_id extra instead.
     */
    private String mTeacherId;
    private boolean mTeacherIfEdit;
    /**
     * Seeded from the bean's classroomId in edit mode so the address picker opens with the
     * existing room selected; later overwritten by each address result.
     */
    private String mAddressId;
    private boolean mAddressIfEdit;
    /**
     * Set only in initData from arg_edit_flag; initView and the confirm handler branch on it.
     */
    private boolean mEditFlag;//编辑排课标识
    /**
     * Subject id to subject name. It is passed into the subject picker, replaced as a whole by
     * each picker result, and its keys are joined into subjectid on confirm. It starts empty, in
     * edit mode too.
     */
    private HashMap<String, String> mCourseSubjectHashMap;  // key id
    // value 科目名称
    private CourseScheduleCommitBean mDataBean;

    /**
     * "03" is the cycle value that setHintText and onActivityResult treat as the no-repeat case,
     * showing "无", so a new schedule starts without repetition.
     */
    private void initData() {
        mCourseSubjectHashMap = new HashMap<>();
        mDataBean = new CourseScheduleCommitBean();
        mDataBean.cycle = "03";

        String className = getIntent().getStringExtra(CLASS_NAME);
        mTvSelectClass.setText(TextUtils.isEmpty(className) ? "暂无班级名" : className);

        // Edit mode loads the passed bean and rebuilds the labels from it before any watcher
        // exists.
        if (getIntent().getBooleanExtra("arg_edit_flag", false)) {
            mEditFlag = true;
            mDataBean =
                    (CourseScheduleCommitBean) getIntent().getSerializableExtra("course_schedule_bean");
            // Rebuilds the class time as "date start-end", the same space-and-dash format that the
            // SET_CLASS_TIME result is later split on. For example, date D, start 08:00 and end
            // 09:00 give "D 08:00-09:00".
            mTvClassTime.setText(mDataBean.exactDate + " " + mDataBean.startTime + "-" + mDataBean.endTime);
            if (!StringUtils.isEmptyString(mDataBean.teacherText)) {
                mTvTeacher.setText(mDataBean.teacherText);
            }
            if (!StringUtils.isEmptyString(mDataBean.classroomText)) {
                mTvClassAddress.setText(mDataBean.classroomText);
            }
            // Only the address id is restored here; mTeacherId stays null in edit mode until a
            // teacher is picked.
            if (!StringUtils.isEmptyString(mDataBean.classroomId)) {
                mAddressId = mDataBean.classroomId;
            }
            // checkCanCommit is called directly because the text watchers are only attached later
            // in initListener, so the setText calls above did not trigger it.
            setHintText();
            checkCanCommit();
        }
    }

    private void initListener() {
        // Class time and teacher are two of the three fields checkCanCommit needs, so every change
        // to them, including ones from onActivityResult, refreshes the confirm button's selected
        // state.
        mTvClassTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCanCommit();
            }
        });
        mTvTeacher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkCanCommit();
            }
        });

        mEtExpNum.clearFocus();
        // Typed input goes through EditInputFilter. The plus/minus buttons apply their own limits
        // in setIncreaseConsume and setReduceConsume.
        mEtExpNum.setFilters(new InputFilter[]{new EditInputFilter(999, 1)});
        // When the field loses focus it is normalized. Empty becomes "1", and a trailing dot is
        // stripped, so "2." becomes "2". The cursor is then moved to the end.
        mEtExpNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (mEtExpNum.getText().toString().isEmpty()) {
                        mEtExpNum.setText("1");
                    } else {
                        if (mEtExpNum.getText().toString().endsWith(".")) {
                            mEtExpNum.setText(mEtExpNum.getText().toString().replace(".", ""));
                        }
                    }
                    mEtExpNum.setSelection(mEtExpNum.getText().toString().length());
                }
            }
        });
        mEtExpNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The minus button is disabled only when the text is exactly "0".
                if (TextUtils.equals(mEtExpNum.getText().toString(), "0")) {
                    mLlReduce.setEnabled(false);
                } else {
                    mLlReduce.setEnabled(true);
                }
                // The watcher unregisters itself while it rewrites the text and re-registers
                // afterwards; otherwise its own setText would fire afterTextChanged again.
                mEtExpNum.removeTextChangedListener(this);
                if (s != null && s.toString() != null) {
                    String text = s.toString();
                    if (text != null) {
                        double d = 1;
                        try {
                            // Text that can't be parsed falls back to 1. Since 1 is already a
                            // multiple of 0.5, nothing is rewritten in that case.
                            d = Double.parseDouble(MoneyUtil.handleStartZero(text));
                        } catch (NumberFormatException e) {
                            d = 1;
                        }
                        // 向下取整到 0.5 的倍数
                        double f = Math.floor(d / 0.5);
                        if (f * 0.5 != d) {
                            mEtExpNum.setText(f * 0.5 + "");
                            mEtExpNum.setSelection(mEtExpNum.getText().toString().trim().length());
                        }
                    }
                }
                mEtExpNum.addTextChangedListener(this);
            }
        });
    }

    private void initView() {
        // Reads arg_edit_flag again rather than mEditFlag. Both come from the same extra, so they
        // agree.
        if (getIntent().getBooleanExtra("arg_edit_flag", false)) {
            mTvTitle.setText("编辑排课");
            mTvDeleteCoursePlan.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setText("新增排课");
            mTvDeleteCoursePlan.setVisibility(View.GONE);
        }

        mTvConfirm.setText("确定");

        if (mEditFlag) {
            // Whole counts are shown without a decimal part. For example, 2.0 shows as "2" and 1.5
            // stays "1.5".
            double n = mDataBean.expendcnt;
            mEtExpNum.setText(n == (int) n ? String.valueOf((int) n) : String.valueOf(n));
        } else {
            mEtExpNum.setText("1");
        }
        // Puts the cursor after the last character so typing appends.
        mEtExpNum.setSelection(mEtExpNum.getText().toString().length());
    }

    /**
     * Only styles the confirm button: it is selected when class time, class name and teacher are
     * all non-empty. The confirm click does not read this state and does its own checks on time
     * and teacher. The class label is always filled by initData.
     */
    private void checkCanCommit() {
        boolean isValid = true;
        if (StringUtils.isEmptyString(mTvClassTime.getText().toString().trim())) {
            isValid = false;
        } else if (StringUtils.isEmptyString(mTvSelectClass.getText().toString().trim())) {
            isValid = false;
        } else if (StringUtils.isEmptyString(mTvTeacher.getText().toString().trim())) {
            isValid = false;
        }
        if (isValid) {
            mTvConfirm.setSelected(true);
        } else {
            mTvConfirm.setSelected(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_course_schedule_create_class);
        // Views must be bound before the init methods below, because all three read or write bound
        // views.
        unbinder = ButterKnife.bind(this);

        // Order matters: initView sets the count field after initData has run, and
        // initListener comes last so the watchers miss both setups.
        initData();
        initView();
        initListener();
    }

    /**
     * One handler serves every bound row and button, switching on the view id.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.rl_set_class_time, R.id.rl_teacher,
            R.id.rl_class_address, R.id.rl_repeat_type, R.id.ll_reduce, R.id.ll_increase,
            R.id.rl_select_course_subject, R.id.tv_delete_course_plan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                this.onBackPressed();
                break;
            // Confirm: requires class time and teacher, then copies the remaining form state into
            // the bean and returns it to the caller.
            case R.id.btn_top_bar_right:
                //确认
                if (StringUtils.isEmptyString(mTvClassTime.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请选择上课时间");
                } else if (StringUtils.isEmptyString(mTvTeacher.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请选择教师/教练");
                } else {
                    //从上课时间中取出开始日期
                    if (mEditFlag && TextUtils.equals("03", mDataBean.cycle)) {
                        String date = mTvClassTime.getText().toString().split(" ")[0];
                        mDataBean.startDate = date;
                    }

                    // An empty field leaves the bean's current expendcnt unchanged.
                    if (!TextUtils.isEmpty(mEtExpNum.getText().toString().trim())) {
                        mDataBean.expendcnt = Double.parseDouble(mEtExpNum.getText().toString().trim());
                    }
                    // Overwritten on every confirm from the current map keys, so in edit mode it
                    // reflects only subjects chosen on this screen.
                    mDataBean.subjectid = CommonUtil.getSetString(mCourseSubjectHashMap.keySet());
                    Intent mIntent = new Intent();
                    mIntent.putExtra("course_schedule_bean", mDataBean);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
                break;
            // The current class time text, if any, is passed so the picker can open on it.
            case R.id.rl_set_class_time:
                //设置上课时间
                Intent classTimeIntent = new Intent(this, SetCourseScheduleClassTimeActivity.class);
                if (!StringUtils.isEmptyString(mTvClassTime.getText().toString())) {
                    classTimeIntent.putExtra("class_time", mTvClassTime.getText().toString());
                }
                startActivityForResult(classTimeIntent, RequestCode.SET_CLASS_TIME);
                break;
            case R.id.rl_select_course_subject:
                SelectCourseSubjectActivity.startActivity(this, mCourseSubjectHashMap, RequestCode.SELECT_SUBJECT);
                break;
            // Teacher and address share one picker activity: view_type 0 is used here for the
            // teacher, and 1 for the address. if_edit, select_id and the current label round-trip
            // from the previous result.
            case R.id.rl_teacher:
                //选择老师
                Intent mIntentTeacher = new Intent(this, SetCourseScheduleNormalConditionActivity.class);
                mIntentTeacher.putExtra("view_type", 0);
                mIntentTeacher.putExtra("if_edit", mTeacherIfEdit);
                mIntentTeacher.putExtra("select_id", mTeacherId);
                mIntentTeacher.putExtra("common_input_content", mTvTeacher.getText().toString());
                startActivityForResult(mIntentTeacher, RequestCode.SET_COURSE_TEACHER);
                break;
            case R.id.rl_class_address:
                //选择教室地址
                Intent mIntentAddress = new Intent(this, SetCourseScheduleNormalConditionActivity.class);
                mIntentAddress.putExtra("view_type", 1);
                mIntentAddress.putExtra("if_edit", mAddressIfEdit);
                mIntentAddress.putExtra("select_id", mAddressId);
                mIntentAddress.putExtra("common_input_content", mTvClassAddress.getText().toString());
                startActivityForResult(mIntentAddress, RequestCode.SET_CLASS_ADDRESS);
                break;
            case R.id.ll_reduce:
                //减少
                setReduceConsume(mEtExpNum);
                break;
            case R.id.ll_increase:
                //添加
                setIncreaseConsume(mEtExpNum);
                break;
            // The repeat picker needs a class time first; only its date part, the text before the
            // first space, is sent.
            case R.id.rl_repeat_type:
                //选择重复类型
                if (StringUtils.isEmptyString(mTvClassTime.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请先选择上课时间");
                } else {
                    Intent mIntentRepeatType = new Intent(this, SetCourseScheduleRepeatTypeActivity.class);
                    mIntentRepeatType.putExtra("class_time",
                            mTvClassTime.getText().toString().trim().split(" ")[0]);
                    if (!StringUtils.isEmptyString(mDataBean.cycle)) {
                        mIntentRepeatType.putExtra("course_repeat_type", mDataBean.cycle);
                        // The rest of the current rule is sent only when a repeat cycle is set,
                        // that is, when cycle is not "03". A repeat count goes for rptype "00" to
                        // "02", the weekday list always, and the end date only for rptype "03".
                        if (!TextUtils.equals("03", mDataBean.cycle)) {

                            String courseEndRepeatType = mDataBean.rptype;
                            if (TextUtils.equals(courseEndRepeatType, "00") ||
                                    TextUtils.equals(courseEndRepeatType, "01") ||
                                    TextUtils.equals(courseEndRepeatType, "02")) {
                                mIntentRepeatType.putExtra("repeat_num", mDataBean.repeatNum);
                            }

                            TextUtils.equals(courseEndRepeatType, "00");
                            // The stored comma-joined week string is split back into the list form
                            // the picker takes.
                            List<String> weekList = CommonUtil.stringToList(mDataBean.week, ",");

                            mIntentRepeatType.putStringArrayListExtra("repeat_week_list",
                                    (ArrayList<String>) weekList);

                            if (TextUtils.equals(courseEndRepeatType, "03")) {
                                mIntentRepeatType.putExtra("arg_course_end_time", mDataBean.endDate);
                            }
                            mIntentRepeatType.putExtra("course_end_repeat_type", courseEndRepeatType);
                        }
                    }
                    startActivityForResult(mIntentRepeatType, RequestCode.COURSE_REPEAT_TYPE);
                }
                break;
            case R.id.tv_delete_course_plan:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Steps the count down by 0.5. Empty becomes "1", and a value of zero or below is left as it
     * is. Worked examples: 1 becomes "0.5" by the special case, which returns early with the
     * cursor at 3, the length of "0.5". 3 gives 2.5, shown as "2.5". 2.5 gives 2.0, which has no
     * ".5" and is shown as "2". 0.5 gives "0", and the watcher then disables minus.
     */
    private void setReduceConsume(EditText mEtExpNum) {
        mEtExpNum.requestFocus();
        if (mEtExpNum.getText().toString().equals("")) {
            mEtExpNum.setText(String.valueOf(1));
        } else if (Float.parseFloat(mEtExpNum.getText().toString()) - 0.0 > 0) {
            float f = Float.parseFloat(mEtExpNum.getText().toString());
            if (f == 1.0) {
                mEtExpNum.setText("0.5");
                mEtExpNum.setSelection(3);
                return;
            }
            float v = (float) (f - 0.5);
            if (String.valueOf(v).contains(".5")) {
                mEtExpNum.setText(String.valueOf(v));
            } else {
                mEtExpNum.setText(String.valueOf((int) v));
            }
        }
        //光标移动到末尾
        mEtExpNum.setSelection(mEtExpNum.getText().toString().length());
    }

    /**
     * Steps the count up by 0.5, treating empty as 1, so the first press shows "1.5". At 50 or
     * more it shows a toast and only re-renders the value, so 50.0 shows as "50". Otherwise 2
     * becomes "2.5" and 2.5 becomes 3.0, shown as "3".
     */
    private void setIncreaseConsume(EditText mEtExpNum) {
        mEtExpNum.requestFocus();
        float f = mEtExpNum.getText().toString().equals("") ? 1 :
                Float.parseFloat(mEtExpNum.getText().toString());
        if (f >= 50) {
            ToastUtil.toastCenter(this, "打卡课时数不可大于50");
        } else {
            f = (float) (f + 0.5);
        }

        if (String.valueOf(f).contains(".5")) {
            mEtExpNum.setText(String.valueOf(f));
        } else {
            mEtExpNum.setText(String.valueOf((int) f));
        }
        //光标移动到末尾
        mEtExpNum.setSelection(mEtExpNum.getText().toString().length());
    }

    /**
     * Results are handled only for RESULT_OK with a non-null intent; cancelled pickers change
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case RequestCode.SET_CLASS_TIME:
                        //设置了上课时间
                        String classTime = data.getStringExtra("class_time");
                        mTvClassTime.setText(classTime);
                        String startDate = classTime.split(" ")[0];
                        String startTime = classTime.split(" ")[1];
                        // startDate, exactDate and endDate all become the chosen date. Picking a
                        // new time after a repeat rule with an end date therefore resets endDate
                        // to the start date.
                        mDataBean.startDate = startDate;
                        mDataBean.exactDate = startDate;
                        mDataBean.startTime = startTime.split("-")[0];
                        mDataBean.endTime = startTime.split("-")[1];
                        mDataBean.endDate = startDate;
                        // The repeat summary is rebuilt because the dates it depends on just
                        // changed.
                        mTvRepeatStatistic.setText(CommonUtil.getCourseRepeatInfoTxt(mDataBean));
                        break;
                    case RequestCode.SET_COURSE_TEACHER:
                        //选择了老师
                        String teacherName = data.getStringExtra("teacher_name");
                        String teacherId = data.getStringExtra("teacher_id");
                        // if_edit and select_id are kept only to reopen the picker in the same
                        // state; the bean stores the name and teacher_id.
                        mTeacherIfEdit = data.getBooleanExtra("if_edit", false);
                        mTeacherId = data.getStringExtra("select_id");
                        mTvTeacher.setText(StringUtils.handleString(teacherName));
                        mDataBean.teacherText = StringUtils.handleString(teacherName);
                        mDataBean.teacherId = StringUtils.handleString(teacherId);
                        break;
                    case RequestCode.SET_CLASS_ADDRESS:
                        //选择教室地址
                        String classRoomName = data.getStringExtra("arg_class_address");
                        String classRoomId = data.getStringExtra("arg_class_address_id");
                        // Same round-trip as for the teacher: if_edit and select_id return to the
                        // picker on its next launch, while the bean gets the room name and id.
                        mAddressIfEdit = data.getBooleanExtra("if_edit", false);
                        mAddressId = data.getStringExtra("select_id");
                        mTvClassAddress.setText(StringUtils.handleString(classRoomName));
                        mDataBean.classroomText = StringUtils.handleString(classRoomName);
                        mDataBean.classroomId = StringUtils.handleString(classRoomId);
                        break;
                    // The cycle is always stored. For any cycle other than "03", the rest of the
                    // rule is copied in; for "03", rptype, week and repeatNum keep their old
                    // values and only the display is reset.
                    case RequestCode.COURSE_REPEAT_TYPE:
                        //选择了重复类型
                        String courseRepeatType = data.getStringExtra("course_repeat_type");
                        mDataBean.cycle = courseRepeatType;

                        if (!TextUtils.equals("03", courseRepeatType)) {
                            String courseEndRepeatType = data.getStringExtra("course_end_repeat_type");
                            if (TextUtils.equals(courseEndRepeatType, "00") ||
                                    TextUtils.equals(courseEndRepeatType, "01") ||
                                    TextUtils.equals(courseEndRepeatType, "02")) {
                                // A missing repeat_num extra defaults to 1.
                                mDataBean.repeatNum = data.getIntExtra("repeat_num", 1);
                            }

                            List<String> weekResultList = data.getStringArrayListExtra(
                                    "repeat_week_list");
                            mDataBean.week = CommonUtil.listToString(weekResultList, ",");

                            // An end date is kept only for rptype "03"; any other ending clears
                            // it, so a stale date from an earlier choice does not remain.
                            if (TextUtils.equals(courseEndRepeatType, "03")) {
                                mDataBean.endDate = data.getStringExtra("arg_course_end_time");
                            } else {
                                mDataBean.endDate = "";
                            }

                            mDataBean.rptype = courseEndRepeatType;
                            // The picker supplies the readable rule text here. setHintText builds
                            // it locally only when an existing schedule is loaded.
                            mTvRepeatType.setText(data.getStringExtra("repeat_hint"));
                            mTvRepeatType.setTextColor(grayColor);

                            if (getIntent().getBooleanExtra("arg_edit_flag", false)) {
                                mTvRepeatStatistic.setText(CommonUtil.getCourseRepeatInfoTxt(mDataBean));
                            } else {
                                mTvRepeatStatistic.setText(CommonUtil.getCourseRepeatInfoTxt(mDataBean));
                            }
                        } else {
                            mTvRepeatType.setText("无");
                            mTvRepeatType.setTextColor(blackColor);
                            mTvRepeatStatistic.setText("");
                        }
                        break;
                    // Subject result: a non-empty map replaces mCourseSubjectHashMap, and its
                    // names are joined with "、". The trailing separator is removed, so names A and
                    // B show as "A、B" in HashMap order. A null or empty result clears both the
                    // label and the map.
                    case RequestCode.SELECT_SUBJECT:
                        //选择了科目
                        @SuppressWarnings("unchecked") HashMap<String, String> courseSubjectHashMapData =
                                (HashMap<String,
                                        String>) data.getSerializableExtra("arg_course_subject_hashmap");
                        if (courseSubjectHashMapData != null && courseSubjectHashMapData.size() > 0) {
                            mCourseSubjectHashMap = courseSubjectHashMapData;
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String value : courseSubjectHashMapData.values()) {
                                stringBuilder.append(value).append("、");
                            }
                            mTvSelectCourseSubject.setText(
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString());
                        } else {
                            mTvSelectCourseSubject.setText("");
                            mCourseSubjectHashMap = new HashMap<>();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Turns the bean's cycle, week and rptype into a readable rule, used only when loading an
     * existing schedule. Worked example: cycle "01", week "2,4", rptype "00", repeatNum 3 gives
     * "每周一、周三重复，直到3周后结束".
     */
    private void setHintText() {
        if (!TextUtils.equals("03", mDataBean.cycle)) {
            mTvRepeatType.setTextColor(grayColor);
            StringBuilder str = new StringBuilder();
            if (TextUtils.equals("01", mDataBean.cycle)) {
                str.append("每");
            } else if (TextUtils.equals("02", mDataBean.cycle)) {
                str.append("隔周");
            }

            // Week values "2" to "7" map to Monday through Saturday and "1" maps to Sunday. Names
            // are emitted in Monday-first order, whatever order they are stored in.
            String courseRepeatWeek = mDataBean.week;
            if (courseRepeatWeek != null && !courseRepeatWeek.isEmpty()) {
                List<String> weekList = CommonUtil.stringToList(mDataBean.week, ",");
                StringBuilder weekBuilder = new StringBuilder();
                if (weekList.contains("2")) {
                    weekBuilder.append("周一、");
                }

                if (weekList.contains("3")) {
                    weekBuilder.append("周二、");
                }

                if (weekList.contains("4")) {
                    weekBuilder.append("周三、");
                }

                if (weekList.contains("5")) {
                    weekBuilder.append("周四、");
                }

                if (weekList.contains("6")) {
                    weekBuilder.append("周五、");
                }

                if (weekList.contains("7")) {
                    weekBuilder.append("周六、");
                }

                if (weekList.contains("1")) {
                    weekBuilder.append("周日、");
                }
                // Drops the trailing "、". An empty or unmatched week list adds no weekday text.
                if (weekBuilder.length() > 0) {
                    str.append(weekBuilder.subSequence(0, weekBuilder.length() - 1));
                }

            }
            str.append("重复，");
            str.append("直到");

            // The ending clause depends on rptype: "00" is weeks, "01" is months and "02" is a
            // number of sessions, each using repeatNum, while "03" uses endDate. Any other value
            // leaves "直到" with nothing after it.
            if (TextUtils.equals("00", mDataBean.rptype)) {
                str.append(mDataBean.repeatNum);
                str.append("周后结束");
            } else if (TextUtils.equals("01", mDataBean.rptype)) {
                str.append(mDataBean.repeatNum);
                str.append("个月后结束");
            } else if (TextUtils.equals("02", mDataBean.rptype)) {
                str.append(mDataBean.repeatNum);
                str.append("次后结束");
            } else if (TextUtils.equals("03", mDataBean.rptype)) {
                str.append(mDataBean.endDate);
                str.append("后结束");
            }
            mTvRepeatType.setText(str);
            mTvRepeatType.setTextColor(grayColor);
            mTvRepeatStatistic.setText(CommonUtil.getCourseRepeatInfoTxt(mDataBean));
        } else {
            mTvRepeatType.setText("无");
            mTvRepeatType.setTextColor(blackColor);
            mTvRepeatStatistic.setText("");
        }
    }

    /**
     * Confirming deletion finishes with RESULT_OK but, unlike confirm, attaches no intent, so no
     * "course_schedule_bean" comes back. The cancel callback does nothing.
     */
    private void showDeleteDialog() {
        DialogUtil.showCommonDialog(this, "", "确定要删除次排课？", "取消", "删除", new int[]{0, 0, 0, R.color.weilai_color_112},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });

    }

}
