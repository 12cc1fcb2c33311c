/*
 * Collects the fields of one course-schedule entry and hands them to a presenter, which creates,
 * updates or deletes the entry. initData fills two commit beans, one for adding and one for
 * editing, either from a serialized ClasstableBean in edit mode or from the class extras that
 * start puts on the Intent. initView then sets the title, the visibility of the delete button and
 * the lesson count, and initListener attaches the watchers. Each picker screen is opened with
 * startActivityForResult, and onActivityResult writes its result into the matching label and,
 * except for the subject picker, into both beans. On confirm, onClick validates the labels, copies
 * subjects and lesson count into the bean for the current mode and calls the presenter, which
 * reports back through the success and fail callbacks.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_course_subject.SelectCourseSubjectActivity;
import com.brarerio.android.vgbox.bean.AddCourseScheduleCommitBean;
import com.brarerio.android.vgbox.bean.CustomAddStuBean;
import com.brarerio.android.vgbox.bean.EditCourseScheduleCommitBean;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.SetCourseScheduleClassTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.SetCourseScheduleRepeatTypeActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * View half of the add/edit contract. mPresenter is assigned only in setPresenter, so the
 * presenter built in onCreate must hand itself back through that method before any click that
 * submits or deletes.
 */
public class AddOrEditCourseScheduleActivity extends BaseActivity implements OrgCourseScheduleContract.AddOrEditCourseScheduleView{
    /**
     * Text colour of the repeat-type label when the entry does not repeat (cycle "03").
     */
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    /**
     * Text colour of the repeat-type label when a repeat rule is set.
     */
    @BindColor(R.color.weilai_color_102)
    int grayColor;
    @BindView(R.id.tv_class_type)
    TextView mTvClassType;
    @BindView(R.id.ll_by_class)
    LinearLayout mLlByClass;
    @BindView(R.id.ll_by_stu)
    LinearLayout mLlByStu;
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.rl_select_course_subject)
    RelativeLayout mRlSelectCourseSubject;
    @BindView(R.id.tv_select_course_subject)
    TextView mTvSelectCourseSubject;
    @BindView(R.id.iv_reduce)
    ImageView mIvReduce;
    @BindView(R.id.tv_delete_course_plan)
    TextView mTvDeleteCoursePlan;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;
    @BindView(R.id.tv_assist_teacher)
    TextView mTvAssistTeacher;
    @BindView(R.id.btn_top_bar_right)
    TextView mTvConfirm;
    @BindView(R.id.tv_select_class_hint)
    TextView mTvSelectClassHint;
    @BindView(R.id.iv_arrow_select_class)
    ImageView mIvArrowSelectClass;
    @BindView(R.id.tv_select_class)
    TextView mTvSelectClass;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.et_exp_num)
    EditText mEtExpNum;
    @BindView(R.id.ll_increase)
    LinearLayout mLlIncrease;
    @BindView(R.id.ll_reduce)
    LinearLayout mLlReduce;
    @BindView(R.id.tv_repeat_type)
    TextView mTvRepeatType;
    @BindView(R.id.tv_repeat_statistic)
    TextView mTvRepeatStatistic;
    @BindView(R.id.ll_repeat_type)
    LinearLayout mLlRepeatType;

    private KProgressHUD mHud;
    /**
     * Set only in edit mode by initData. initView reads its createuid, so initData has to run
     * first.
     */
    OrgCoursePlanDetailBean.ClasstableBean classTableBean;
    private OrgCourseScheduleContract.AddOrEditCourseSchedulePresenter mPresenter;

    /**
     * Commit bean used when mEditFlag is false. Its cycle starts as "03", and picker results keep
     * it filled even in edit mode.
     */
    private AddCourseScheduleCommitBean mAddCommitBean;
    /**
     * Commit bean used when mEditFlag is true. Pickers update it in add mode as well, so the two
     * beans stay in step whatever the mode.
     */
    private EditCourseScheduleCommitBean mEditCommitBean;

    /**
     * Set to true only in initData when arg_edit_flag is present. It chooses the bean, the
     * messages and the presenter call used on submit.
     */
    private boolean mEditFlag;

    /**
     * Each *IfEdit flag is returned by its picker as "if_edit" and sent back to the same picker on
     * the next open, together with the matching id below.
     */
    private boolean mClassIfEdit;
    private boolean mTeacherIfEdit;
    private boolean mAddressIfEdit;
    private boolean mCourseIfEdit;
    private boolean mAssistTeacherIfEdit;

    /**
     * Ids returned by the pickers as "select_id". They are passed back to reopen each picker with
     * its previous choice, and mCourseId is also sent to both teacher pickers.
     */
    private String mAssistTeacherId;
    private String mTeacherId;
    private String mClassId;
    private String mCourseId;
    private String mAddressId;
    /**
     * Cycle as loaded in edit mode. The repeat-type picker never changes it, so getEditCommitBean
     * can compare it with the current cycle of the edit bean.
     */
    private String mCycleType;

    /**
     * Student-picker state kept only so the picker can be reopened with the same choice. It is
     * cleared whenever the class/student mode switches.
     */
    private List<CustomAddStuBean> mCustomAddStuBeans;
    private ArrayList<RemindPostBean> mRemindPostBeans;

    /**
     * Subject id to subject name. On submit its keys become the subject id of the active bean, and
     * the subject picker receives the whole map.
     */
    private HashMap<String,String> mCourseSubjectHashMap;

    /**
     * Stays "0" unless the repeat-course delete dialog replaces it with the index of the chosen
     * option. The presenter reads it through getDeleteType.
     */
    private String mDeleteType="0";

    /**
     * @param expcnt   默认的消耗课时
     */
    public static void start(Activity activity,String id,String name,String courseId,double expcnt, int requestCode) {
        // Opens the screen in add mode, because arg_edit_flag is not put. initData therefore takes
        // the class_id branch and preselects this class, and initView shows expcnt as the starting
        // lesson count. The outcome reaches the caller under requestCode.
        Intent intent = new Intent(activity, AddOrEditCourseScheduleActivity.class);
        intent.putExtra("class_id",id);
        intent.putExtra("class_name",name);
        intent.putExtra("arg_course_id",courseId);
        intent.putExtra("expcnt",expcnt);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Highlights the confirm button only when the class time, the class/student text and the
     * teacher are all non-blank after trimming. The highlight is only visual, because onClick
     * checks the same fields again before submitting.
     */
    private void checkCanCommit() {
        String classTime = mTvClassTime.getText().toString().trim();
        String classText = mTvSelectClass.getText().toString().trim();
        String teacher = mTvTeacher.getText().toString().trim();
        if (!(StringUtils.isEmptyString(classTime)) && !(StringUtils.isEmptyString(classText))&& !StringUtils.isEmptyString(teacher)) {
            mTvConfirm.setSelected(true);
        } else {
            mTvConfirm.setSelected(false);
        }
    }

    private void initData(){
        mLlByClass.setSelected(true);
        mCourseSubjectHashMap = new HashMap<>();
        mAddCommitBean = new AddCourseScheduleCommitBean();
        mEditCommitBean = new EditCourseScheduleCommitBean();
        // A single occurrence is the default. onActivityResult depends on this, because it copies
        // the start date into endDate while the cycle is still "03".
        mAddCommitBean.setCycle("03");       //默认单次排课
        Intent intent = getIntent();
        // The same flag is read again by initView and by the repeat-type branch of
        // onActivityResult.
        boolean edit = intent.getBooleanExtra("arg_edit_flag", false);
        if (edit) {
            //这是编辑课程表的情况
            mEditFlag = true;
            // Edit launches must put this bean, because the fields below are read from it without
            // a null check.
            classTableBean = (OrgCoursePlanDetailBean.ClasstableBean) getIntent().getSerializableExtra("course_schedule_bean");
            if (!StringUtils.isEmptyString(classTableBean.ctid)) {
                mEditCommitBean.ctID = classTableBean.ctid;
            }
            if (!StringUtils.isEmptyString(classTableBean.sdcid)) {
                mEditCommitBean.sdcid = classTableBean.sdcid;
            }
            if (!StringUtils.isEmptyString(classTableBean.startdate)) {
                mEditCommitBean.startDate = classTableBean.startdate;
            }
            if (!StringUtils.isEmptyString(classTableBean.exactdate)) {
                mEditCommitBean.exactDate = classTableBean.exactdate;
                // The label uses the form "<date> <start>-<end>". Later code splits it on the
                // space and then on the dash, so this form must be kept.
                mTvClassTime.setText(classTableBean.exactdate + " " + classTableBean.starttime + "-" + classTableBean.endtime);
                // The confirm highlight is set directly because the watchers are not attached yet.
                // The first later change to a watched label recomputes it.
                mTvConfirm.setSelected(true);
            }
            // String.valueOf turns a missing extra into the text "null", which matches neither "0"
            // nor "1" in the checks that follow.
            mEditCommitBean.updateType = String.valueOf(getIntent().getStringExtra("arg_update_type"));

            // The repeat row is hidden only when the edit targets one occurrence (update type "0")
            // of a course that the caller marked as repeating.
            if (getIntent().getBooleanExtra("arg_repeat_course", false) && TextUtils.equals("0", mEditCommitBean.updateType)) {
                mLlRepeatType.setVisibility(View.GONE);
            } else {
                mLlRepeatType.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmptyString(classTableBean.classtext)) {
                mEditCommitBean.classText = classTableBean.classtext;
            }
            if (!StringUtils.isEmptyString(classTableBean.stid)) {
                // The comma-separated ids are wrapped in a new ArrayList because the list from
                // Arrays.asList has a fixed size.
                mEditCommitBean.stidList = new ArrayList<>(Arrays.asList(classTableBean.stid.split(",")));
            }
            if (!StringUtils.isEmptyString(classTableBean.claid)) {
                mEditCommitBean.claidList = new ArrayList<>(Arrays.asList(classTableBean.claid.split(",")));
            }
            if (!StringUtils.isEmptyString(classTableBean.starttime)) {
                mEditCommitBean.startTime = classTableBean.starttime;
            }
            // A single occurrence does not keep the stored end date. Its end date is set again
            // from the class time when a new time is picked.
            if(!StringUtils.isEmptyString(classTableBean.enddate) && !TextUtils.equals("03",classTableBean.cycle)){
                mEditCommitBean.endDate = classTableBean.enddate;
            }
            if (!StringUtils.isEmptyString(classTableBean.endtime)) {
                mEditCommitBean.endTime = classTableBean.endtime;
            }
            if (!StringUtils.isEmptyString(classTableBean.cilid)) {
                //课程id
                mCourseId = mEditCommitBean.cilid = classTableBean.cilid;
            }
            if (!StringUtils.isEmptyString(classTableBean.ciltext)) {
                //课程名称
                mEditCommitBean.cilidText = classTableBean.ciltext;
                mTvCourseName.setText(classTableBean.ciltext);
            }
            if (!StringUtils.isEmptyString(classTableBean.uid)) {
                mTeacherId = mEditCommitBean.teacherId = classTableBean.uid;
            }
            if (!StringUtils.isEmptyString(classTableBean.uText)) {
                //老师名称
                mEditCommitBean.teacherText = classTableBean.uText;
                mTvTeacher.setText(classTableBean.uText);
            }
            if (!StringUtils.isEmptyString(classTableBean.assistantid)) {
                mAssistTeacherId = mEditCommitBean.assistantid = classTableBean.assistantid;
            }
            if (!StringUtils.isEmptyString(classTableBean.assistantname)) {
                //助教名称有没有都行
                mEditCommitBean.assistantname = classTableBean.assistantname;
                mTvAssistTeacher.setText(classTableBean.assistantname);
            }
            if (!StringUtils.isEmptyString(classTableBean.classroom)) {
                //教室地点有无都行
                mEditCommitBean.classroomText = classTableBean.classroom;
                mTvClassAddress.setText(classTableBean.classroom);
            }
            if (!StringUtils.isEmptyString(classTableBean.classroomid)) {
                //教室地址id
                mAddressId = mEditCommitBean.classroomId = classTableBean.classroomid;
            }
            // The formatted count is what initView puts into the lesson-count field in edit mode.
            mEditCommitBean.setExpendcnt(CommonUtil.formartDouble(classTableBean.expendcnt));
            if (!StringUtils.isEmptyString(classTableBean.cycle)) {
                // The cycle is written to both fields, which lets getEditCommitBean detect a later
                // change away from the original cycle.
                mCycleType = mEditCommitBean.cycle = classTableBean.cycle;
            }
            if (!StringUtils.isEmptyString(classTableBean.orgid)) {
                mEditCommitBean.orgid = new ArrayList<>(Arrays.asList(classTableBean.orgid.split(",")));
            }
            if (!StringUtils.isEmptyString(classTableBean.studentText)) {
                mEditCommitBean.studentText = classTableBean.studentText;
            }
            // Weekdays are kept only when the update is not limited to one occurrence (update type
            // other than "0").
            if (!StringUtils.isEmptyString(classTableBean.rpweek) && !TextUtils.equals("0", mEditCommitBean.updateType)) {
                mEditCommitBean.week = new ArrayList<>(Arrays.asList(classTableBean.rpweek.split(",")));
            }
            if (classTableBean.frequency > 0) {
                //重复次数
                mEditCommitBean.repeatNum = classTableBean.frequency;
            }
            if (!StringUtils.isEmptyString(classTableBean.rptype)) {
                //重复结束类型 00周后结束 01月后结束 02次后结束 03指定日期结束
                mEditCommitBean.rptype = classTableBean.rptype;
            }
            if (!StringUtils.isEmptyString(classTableBean.remarks)) {
                mEditCommitBean.remarks = classTableBean.remarks;
            }

            // Student mode is chosen when student ids exist. Ids and names are paired by position
            // into one RemindPostBean so the student picker reopens with them, for example "a,b"
            // with "Ann,Bob" gives two entries. When the counts differ, the list stays empty.
            if (!TextUtils.isEmpty(classTableBean.stid)) {
                mLlByClass.setSelected(false);
                mLlByStu.setSelected(true);
                mTvClassType.setText("按学员");
                mTvSelectClassHint.setText("选择学员");
                mTvSelectClass.setText(classTableBean.studentText);
                mRemindPostBeans = new ArrayList<>();
                String[] stidArray = classTableBean.stid.split(",");
                String[] studentTextArray = classTableBean.studentText.split(",");
                if(stidArray.length == studentTextArray.length) {
                    RemindPostBean remindPostBean = new RemindPostBean();
                    List<RemindPostBean.StuListBean> remindPostStuList = new ArrayList<>();
                    for (int i = 0; i < stidArray.length; i++) {
                        RemindPostBean.StuListBean stuListBean = new RemindPostBean.StuListBean();
                        String stid = stidArray[i];
                        String studentText = studentTextArray[i];
                        stuListBean.setStid(stid);
                        stuListBean.setStname(studentText);
                        remindPostStuList.add(stuListBean);
                    }
                    remindPostBean.setStuList(remindPostStuList);
                    mRemindPostBeans.add(remindPostBean);
                }
            }
            // This runs after the student block, so when both claid and stid are present the label
            // shows the class text while the hints stay in student mode.
            if (!TextUtils.isEmpty(classTableBean.claid)) {
                mClassIfEdit = false;
                mClassId = classTableBean.claid;
                mTvSelectClass.setText(classTableBean.classtext);
            }

            // Ids and names are paired by index, which requires sname to have at least as many
            // comma-separated parts as subjectid.
            if(!TextUtils.isEmpty(classTableBean.subjectid)){
                String[] cids = classTableBean.subjectid.split(",");
                String[] names = classTableBean.sname.split(",");
                for(int i=0;i<cids.length;i++){
                    mCourseSubjectHashMap.put(cids[i],names[i]);
                }
            }
            mTvSelectCourseSubject.setText(classTableBean.sname);

            // Builds the repeat summary from the fields just copied into mEditCommitBean.
            setHintText();
        }
        // This branch depends only on the class_id extra and not on the edit flag, and it fills
        // only the add bean.
        if (getIntent().getStringExtra("class_id") != null) {
            String className = getIntent().getStringExtra("class_name");
            mClassId = getIntent().getStringExtra("class_id");
            mCourseId = getIntent().getStringExtra("arg_course_id");
            mTvSelectClass.setText(StringUtils.handleString(className));
            mAddCommitBean.setClassText(StringUtils.handleString(className));
            //班级id可能为空，在这里处理
            ArrayList<String> list = new ArrayList<>();
            if(mClassId != null) {
                list.add(mClassId);
            }
            mAddCommitBean.setClaidList(list);
        }
    }

    private void initListener() {
        // Each of the three watchers recomputes the confirm highlight after its label changes.
        // setText calls from pickers and mode switches are included.
        mTvClassTime.addTextChangedListener(new TextWatcher() {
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
        mTvSelectClass.addTextChangedListener(new TextWatcher() {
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
        mTvTeacher.addTextChangedListener(new TextWatcher() {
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

        mEtExpNum.clearFocus();

        mEtExpNum.setFilters(new InputFilter[]{new EditInputFilter(999.0, 1)});

        // On blur, an empty field becomes "1" and a trailing dot is removed, so "2." becomes "2".
        // The caret then moves to the end.
        mEtExpNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if(mEtExpNum.getText().toString().isEmpty()){
                        mEtExpNum.setText("1");
                    }else if (mEtExpNum.getText().toString().endsWith(".")) {
                        mEtExpNum.setText(mEtExpNum.getText().toString().replace(".", ""));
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
            public void afterTextChanged(Editable editable) {
                // The reduce icon switches only for the exact text "0", so "0.0" keeps the other
                // icon.
                if(TextUtils.equals(mEtExpNum.getText().toString(),"0")){
                    mIvReduce.setImageResource(R.mipmap.reduce_keshi_0);
                }else{
                    mIvReduce.setImageResource(R.mipmap.reduce_keshi_1);
                }

                // 修改文本期间移除监听，避免递归触发
                mEtExpNum.removeTextChangedListener(this);
                if (editable != null && editable.toString() != null){
                    String tempStr = editable.toString();
                    if (tempStr != null) {
                        String tempStrNew = MoneyUtil.handleStartZero(tempStr);
                        // Text that cannot be parsed leaves 1.0 here. Since 1.0 is already a
                        // multiple of 0.5, such text is not rewritten.
                        double inputDouble = 1.0;
                        try{
                            inputDouble = Double.parseDouble(tempStrNew);
                        }catch (NumberFormatException ex){
                        }
                        // 向下取整到0.5的倍数，保持半课时的形式
                        double adjustDouble = 0.5*Math.floor(inputDouble/0.5);
                        // Only values that change after rounding are rewritten. For example, "1.7"
                        // gives 1.7/0.5 = 3.4, floor 3, 1.5, shown as "1.5", while "2.3" becomes
                        // "2.0" and "2" stays as typed.
                        if (adjustDouble != inputDouble){
                            mEtExpNum.setText(adjustDouble+"");
                            mEtExpNum.setSelection(mEtExpNum.getText().toString().trim().length());
                        }
                    }
                }
                // The listener is attached again so that the next user edit is checked.
                mEtExpNum.addTextChangedListener(this);
            }
        });

    }

    private void initView(){
        // The HUD is created before any path that can show it. showLoading skips a null HUD.
        mHud = HUDUtils.create(this);
        //默认的课时
        mEtExpNum.setText("1");
        Intent intent = getIntent();
        boolean edit = intent.getBooleanExtra("arg_edit_flag", false);
        if (edit) {
            mTvTitle.setText("编辑排课");
            // The delete button is shown to managers, and to class-header teachers whose uid
            // equals the entry's createuid.
            if (UserRepository.getInstance().isManager() || (UserRepository.getInstance().isClassHeaderTeacher() && TextUtils.equals(UserRepository.getInstance().getUid(),classTableBean.createuid))) {
                mTvDeleteCoursePlan.setVisibility(View.VISIBLE);
            } else {
                mTvDeleteCoursePlan.setVisibility(View.GONE);
            }
            // The count formatted in initData replaces the default "1".
            mEtExpNum.setText(mEditCommitBean.getExpendcnt());
        } else {
            mTvTitle.setText("新增排课");
            mTvDeleteCoursePlan.setVisibility(View.GONE);

            //默认的课时
            if(getIntent().getStringExtra("class_id") != null){
                // The double is turned into text, so a passed 2 appears as "2.0". The fallback is
                // 1.0 when the extra is missing.
                mEtExpNum.setText(getIntent().getDoubleExtra("expcnt", 1.0)+"");
            }

        }
        mTvConfirm.setText("确定");
        // Puts the caret after the prefilled count so typing appends to it.
        mEtExpNum.setSelection(mEtExpNum.getText().toString().length());
    }

    @Override
    public AddCourseScheduleCommitBean getAddCommitBean() {
        // Read by the presenter for add requests. onClick has already copied subjects and lesson
        // count into it.
        return mAddCommitBean;
    }

    @Override
    public EditCourseScheduleCommitBean getEditCommitBean() {
        // The update type is raised from "0" to "1" only under all of these conditions: the entry
        // was loaded as a single occurrence, the user has since picked a repeating cycle, and the
        // launch was not marked as a repeat course. The change is written into the bean, so
        // repeated calls return the same result.
        if(!StringUtils.isEmptyString(mCycleType)){
            if(TextUtils.equals("03",mCycleType) && !TextUtils.equals("03",mEditCommitBean.cycle) && !getIntent().getBooleanExtra("arg_repeat_course", false) && TextUtils.equals("0", mEditCommitBean.updateType)){
                mEditCommitBean.updateType = "1";
            }
        }
        return mEditCommitBean;
    }

    @Override
    public String getSdcid() {
        // Value taken from the loaded entry in edit mode. It stays null in add mode.
        return mEditCommitBean.sdcid;
    }

    @Override
    public void editSuccess(String courseScheduleId) {
        // The toast text depends on the mode. A non-empty id is returned to the caller as
        // arg_course_id, and otherwise only RESULT_OK is set.
        if (mEditFlag) {
            ToastUtil.toastCenter(this, "编辑成功");
        } else {
            ToastUtil.toastCenter(this, "提交成功");
        }
        showLoading(false);
        if (!StringUtils.isEmptyString(courseScheduleId)) {
            Intent intent = new Intent();
            intent.putExtra("arg_course_id",courseScheduleId);
            setResult(RESULT_OK,intent);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void editFail(String msg) {
        // The HUD is hidden and the screen stays open, so the user can correct the input and
        // submit again.
        showLoading(false);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public String getCtid() {
        // Entry id copied from ClasstableBean.ctid. The presenter uses it to delete.
        return mEditCommitBean.ctID;
    }

    @Override
    public String getDeleteType() {
        // "0" for a single occurrence. For a repeat course, it is the index chosen in the delete
        // dialog.
        return mDeleteType;
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.toastCenter(this, "删除成功");
        Intent intent = new Intent();
        // The "00" flag lets the caller tell a deletion apart from a save, which returns RESULT_OK
        // without this extra.
        intent.putExtra("arg_common_flag", "00");
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void deleteFail(String msg) {
        // The server message is prefixed with a "delete failed" label, and the screen stays open.
        ToastUtil.toastCenter(this, "删除失败：" + msg);
    }

    @Override
    public void addSuccess() {
        // Add-mode success always reports RESULT_OK without extras and closes the screen.
        ToastUtil.toastCenter(this, "提交成功");
        showLoading(false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addFail(String msg) {
        showLoading(false);
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    protected String getCacheKeys() {
        // Two cache keys, both ending with the current user's suffix, are joined by a comma into
        // one string.
        String createClassTable = "appCreateClassTable" + UserRepository.getInstance().getCacheKeySuffix();
        String classTableEdit = "appClassTableEdit" + UserRepository.getInstance().getCacheKeySuffix();
        String cacheKeys = createClassTable + "," + classTableEdit;
        return cacheKeys;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The views must be bound before initData writes to them, initData must
        // set classTableBean before initView reads it, and the listeners come last so the setup
        // setText calls do not trigger them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_course_schedule);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);

        initData();

        initView();

        initListener();

        new AddOrEditCourseSchedulePresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the fields keep their
        // previous values.
        if (resultCode == RESULT_OK && data != null) {
            String addressName;
            String addressId;
            String className;
            String classId;
            ArrayList<String> classId2;
            switch (requestCode) {
                case RequestCode.SET_CLASS_TIME:
                    // The returned text must hold a space and then a dash, or the indexing below
                    // fails. For example, "D 08:00-09:30" gives start date "D", start "08:00" and
                    // end "09:30".
                    String classTime = data.getStringExtra("class_time");
                    mTvClassTime.setText(classTime);
                    String startDate = classTime.split(" ")[0];
                    String timeSlot = classTime.split(" ")[1];
                    mAddCommitBean.setStartDate(startDate);
                    mAddCommitBean.setStartTime(timeSlot.split("-")[0]);
                    mAddCommitBean.setEndTime(timeSlot.split("-")[1]);

                    // In the edit bean, both startDate and exactDate take the new date.
                    mEditCommitBean.startDate = startDate;
                    mEditCommitBean.exactDate = startDate;
                    mEditCommitBean.startTime = timeSlot.split("-")[0];
                    mEditCommitBean.endTime = timeSlot.split("-")[1];

                    // A single occurrence ends on the day it starts. For a repeating cycle, the
                    // end date set by the repeat picker is kept.
                    if(TextUtils.equals("03", mAddCommitBean.getCycle())){
                        mAddCommitBean.setEndDate(startDate);
                    }

                    if(TextUtils.equals("03", mEditCommitBean.cycle)){
                        mEditCommitBean.endDate = startDate;
                    }

                    // The repeat summary is computed again because the start date it depends on
                    // has changed.
                    mTvRepeatStatistic.setText(CommonUtil.getCourseRepeatInfoTxt(mAddCommitBean));
                    break;
                case RequestCode.SELECT_CLASS:
                    className = data.getStringExtra("class_name");
                    // A non-empty lesson count from the class picker replaces the current field.
                    // It then passes through the rounding watcher like typed text.
                    String expcnt = data.getStringExtra("expcnt");
                    // class_id holds the list of class ids for the beans. select_id is the
                    // separate value kept for reopening the picker.
                    classId2 = (ArrayList<String>) data.getSerializableExtra("class_id");
                    mClassIfEdit = data.getBooleanExtra("if_edit", false);
                    mClassId = data.getStringExtra("select_id");
                    mTvSelectClass.setText(StringUtils.handleString(className));
                    if(!StringUtils.isEmptyString(expcnt)) {
                        mEtExpNum.setText(expcnt);
                        mEtExpNum.setSelection(mEtExpNum.getText().toString().length());
                    }
                    mAddCommitBean.setClassText(StringUtils.handleString(className));
                    mEditCommitBean.classText = StringUtils.handleString(className);
                    // A missing id list becomes an empty list in both beans, so ids from an
                    // earlier choice are not submitted.
                    if (classId2 != null) {
                        mAddCommitBean.setClaidList(classId2);
                        mEditCommitBean.claidList = classId2;
                    } else {//如果没有班级id要记得把班级id设置为空
                        mAddCommitBean.setClaidList(new ArrayList<String>());
                        mEditCommitBean.claidList = new ArrayList<String>();
                    }
                    break;
                case RequestCode.SET_COURSE_TEACHER:

                    // The class* locals are reused here for the teacher name and id.
                    className = data.getStringExtra("teacher_name");
                    classId = data.getStringExtra("teacher_id");
                    mTeacherIfEdit = data.getBooleanExtra("if_edit", false);
                    mTeacherId = data.getStringExtra("select_id");
                    mTvTeacher.setText(StringUtils.handleString(className));
                    mAddCommitBean.setTeacherText(StringUtils.handleString(className));
                    mAddCommitBean.setTeacherId(StringUtils.handleString(classId));
                    mEditCommitBean.teacherText = StringUtils.handleString(className);
                    mEditCommitBean.teacherId = StringUtils.handleString(classId);
                    break;
                case RequestCode.SELECT_STU:
                    // Names and ids go into both beans. The custom and remind data are kept only
                    // to reopen the student picker with the same selection.
                    className = data.getStringExtra("arg_set_course_scheme_stu_names");
                    ArrayList<String> stuId = data.getStringArrayListExtra("arg_set_course_scheme_stu_id");
                    mTvSelectClass.setText(StringUtils.handleString(className));
                    mAddCommitBean.setStudentText(StringUtils.handleString(className));
                    mEditCommitBean.studentText = StringUtils.handleString(className);
                    if (stuId != null) {
                        mAddCommitBean.setStidList(stuId);
                        mEditCommitBean.stidList = stuId;
                    } else {//没有学员id时置为空列表
                        mAddCommitBean.setStidList(new ArrayList<String>());
                        mEditCommitBean.stidList = new ArrayList<String>();
                    }
                    mCustomAddStuBeans = (List<CustomAddStuBean>) data.getSerializableExtra("arg_set_course_scheme_custom_stu_data");
                    mRemindPostBeans = (ArrayList<RemindPostBean>) data.getSerializableExtra("arg_set_course_scheme_stu_data");

                    break;
                // The course id stored here is later sent to both teacher pickers as
                // arg_course_id.
                case RequestCode.SET_COURSE_NAME:
                    className = data.getStringExtra("arg_course_name");
                    classId = data.getStringExtra("arg_course_id");
                    mCourseIfEdit = data.getBooleanExtra("if_edit",false);
                    mCourseId = data.getStringExtra("select_id");
                    mTvCourseName.setText(StringUtils.handleString(className));
                    mAddCommitBean.setCilidText(StringUtils.handleString(className));
                    mAddCommitBean.setCilid(StringUtils.handleString(classId));
                    mEditCommitBean.cilidText = StringUtils.handleString(className);
                    mEditCommitBean.cilid = StringUtils.handleString(classId);
                    break;
                case RequestCode.SET_ASSIST_COURSE_TEACHER:
                    className = data.getStringExtra("teacher_name");
                    classId = data.getStringExtra("teacher_id");
                    mAssistTeacherIfEdit = data.getBooleanExtra("if_edit", false);
                    mAssistTeacherId = data.getStringExtra("select_id");
                    mTvAssistTeacher.setText(StringUtils.handleString(className));
                    mAddCommitBean.setAssistantname(StringUtils.handleString(className));
                    mAddCommitBean.setAssistantid(StringUtils.handleString(classId));
                    mEditCommitBean.assistantname = StringUtils.handleString(className);
                    mEditCommitBean.assistantid = StringUtils.handleString(classId);
                    break;
                case RequestCode.SET_CLASS_ADDRESS:
                    addressName = data.getStringExtra("arg_class_address");
                    addressId = data.getStringExtra("arg_class_address_id");
                    mAddressIfEdit = data.getBooleanExtra("if_edit", false);
                    mAddressId = data.getStringExtra("select_id");
                    mTvClassAddress.setText(StringUtils.handleString(addressName));
                    mAddCommitBean.setClassroomText(StringUtils.handleString(addressName));
                    mAddCommitBean.setClassroomId(StringUtils.handleString(addressId));
                    mEditCommitBean.classroomText = StringUtils.handleString(addressName);
                    mEditCommitBean.classroomId = StringUtils.handleString(addressId);
                    break;
                // Any cycle other than "03" is a repeating one and brings the rest of the repeat
                // rule with it.
                case RequestCode.COURSE_REPEAT_TYPE:
                    int repeatNum;

                    String courseRepeatType = data.getStringExtra("course_repeat_type");
                    mAddCommitBean.setCycle(courseRepeatType);
                    mEditCommitBean.cycle = courseRepeatType;
                    if(!TextUtils.equals("03", courseRepeatType)) {
                        String endRepeatType = data.getStringExtra("course_end_repeat_type");
                        // A repeat count is read only for end types based on counts, meaning end
                        // after N weeks, N months or N occurrences. When the extra is missing, it
                        // defaults to 1.
                        if (TextUtils.equals(endRepeatType, "00") || TextUtils.equals(endRepeatType, "01") || TextUtils.equals(endRepeatType, "02")) {
                            repeatNum = data.getIntExtra("repeat_num", 1);

                            mAddCommitBean.setRepeatNum(repeatNum);
                            mEditCommitBean.repeatNum = data.getIntExtra("repeat_num", 1);
                        }
                        mAddCommitBean.setWeek(data.getStringArrayListExtra("repeat_week_list"));
                        mEditCommitBean.week = data.getStringArrayListExtra("repeat_week_list");
                        // Only the end type "03", end on a chosen date, keeps an end date. For the
                        // other end types it is cleared to "".
                        if (TextUtils.equals(endRepeatType, "03")) {
                            mAddCommitBean.setEndDate(data.getStringExtra("arg_course_end_time"));
                            mEditCommitBean.endDate = data.getStringExtra("arg_course_end_time");

                        } else {
                            mAddCommitBean.setEndDate("");
                            mEditCommitBean.endDate = "";
                        }
                        mAddCommitBean.setRptype(endRepeatType);
                        mEditCommitBean.rptype = endRepeatType;
                        mTvRepeatType.setText(data.getStringExtra("repeat_hint"));
                        mTvRepeatType.setTextColor(grayColor);
                        // The summary is computed from the bean of the current mode.
                        if (getIntent().getBooleanExtra("arg_edit_flag", false)) {
                            mTvRepeatStatistic.setText(CommonUtil.getCourseRepeatInfoTxt(mEditCommitBean));
                        } else {
                            mTvRepeatStatistic.setText(CommonUtil.getCourseRepeatInfoTxt(mAddCommitBean));
                        }
                    }else{
                        // Choosing no repeat clears the weekdays and the summary. The repeat
                        // count, end type and end date stay in both beans.
                        mTvRepeatType.setText("无");
                        mTvRepeatType.setTextColor(blackColor);
                        mAddCommitBean.setWeek(new ArrayList<String>());
                        mEditCommitBean.week = new ArrayList<String>();
                        mTvRepeatStatistic.setText("");
                    }
                    break;
                case RequestCode.SELECT_SUBJECT:
                    // An empty or missing map clears both the label and the stored map.
                    HashMap<String,String> selectedHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_course_subject_hashmap");
                    if(selectedHashMap != null && selectedHashMap.size() > 0){
                        mCourseSubjectHashMap = selectedHashMap;
                        StringBuilder sb = new StringBuilder();
                        for(String s : selectedHashMap.values()){
                            sb.append(s).append("、");
                        }
                        // Removes the trailing separator. For example, names X and Y give "X、Y",
                        // in HashMap iteration order.
                        sb.deleteCharAt(sb.length()-1);
                        mTvSelectCourseSubject.setText(sb.toString());
                    }else{
                        mTvSelectCourseSubject.setText("");
                        mCourseSubjectHashMap = new HashMap<>();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Accepts whatever MoneyUtil.isConformRules accepts, and also the exact text "0".
     */
    private boolean isCorrectNumber(){
        if(MoneyUtil.isConformRules(mEtExpNum.getText().toString())||"0".equals(mEtExpNum.getText().toString())){
            return true;
        } else {
            return false;
        }
    }

    /**
     * One handler for every clickable row and button, dispatched on the view id.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.ll_by_class, R.id.ll_by_stu, R.id.rl_set_class_time,
            R.id.rl_assist_teacher, R.id.rl_select_class, R.id.rl_teacher, R.id.rl_course_name, R.id.rl_class_address,
            R.id.ll_increase, R.id.ll_reduce, R.id.rl_repeat_type, R.id.tv_delete_course_plan,R.id.rl_select_course_subject,2131299946})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_course_plan:
                // A single occurrence gets a plain confirm, and mDeleteType stays "0". A repeat
                // course gets a two-option dialog, and the chosen index becomes the delete type
                // the presenter reads.
                if(TextUtils.equals("03",mEditCommitBean.cycle)){
                    DialogUtil.showCommonHintDialog(this, "提示", "删除排课后将不可恢复，确定删除？", "取消", "确定删除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            mHud.setLabel("正在删除");
                            mPresenter.doDeleteCourseSchedule();
                        }
                    });
                }else{
                    DialogUtil.showEditOrDeleteCourseSchedule(this, "删除提示", "这是一个重复排课，确定要删除？","仅删除当前排课","删除当前和今后所有排课",new int[]{R.color.weilai_color_101,R.color.weilai_color_112},"取消", "确定删除", new DialogUtil.EditOrDeleteCourseCallBack() {
                        @Override
                        public void getSelection(int selection) {
                            mHud.setLabel("正在删除");
                            mDeleteType = String.valueOf(selection);
                            mPresenter.doDeleteCourseSchedule();
                        }
                    });
                }
                break;
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            case R.id.btn_top_bar_right:
                // Checks run in order: time, then class or student with a message matching the
                // mode, then teacher, then lesson count. The first failure shows a toast and
                // stops.
                if (StringUtils.isEmptyString(mTvClassTime.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请选择上课时间");
                    return;
                }
                if (StringUtils.isEmptyString(mTvSelectClass.getText().toString().trim())) {
                    if (mLlByClass.isSelected()) {
                        ToastUtil.toastCenter(this, "请选择班级");
                    } else {
                        ToastUtil.toastCenter(this, "请选择学员");
                    }
                    return;
                }
                if (StringUtils.isEmptyString(mTvTeacher.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请选择教师/教练");
                    return;
                }

                if(!isCorrectNumber()){
                    ToastUtil.toastCenter(this,"请输入正确的扣减课时");
                    return;
                }

                // Subject ids go only into the bean for the current mode. When the map is empty,
                // this step leaves the bean's subject id unchanged.
                if(mCourseSubjectHashMap != null && mCourseSubjectHashMap.size() >0 ){
                    if (!mEditFlag){
                        mAddCommitBean.setSubjectid(CommonUtil.getSetString(mCourseSubjectHashMap.keySet()));
                    }else{
                        mEditCommitBean.setSubjectid(CommonUtil.getSetString(mCourseSubjectHashMap.keySet()));
                    }
                }

                // The lesson count is copied as shown, for example "1.5" or "2.0", without further
                // formatting.
                if (mEditFlag){
                    mEditCommitBean.setExpendcnt(mEtExpNum.getText().toString());
                }else{
                    mAddCommitBean.setExpendcnt(mEtExpNum.getText().toString());
                }
                mHud.setLabel("正在提交");
                showLoading(true);
                if (mEditFlag) {
                    // For a single occurrence, the start date comes again from the first token of
                    // the time label before the edit is sent.
                    if(TextUtils.equals("03",mEditCommitBean.cycle)){
                        String startDate = mTvClassTime.getText().toString().split(" ")[0];
                        mEditCommitBean.startDate = startDate;
                    }
                    mPresenter.doEditCourseSchedule();
                } else {
                    mPresenter.doAddCourseSchedule();
                }
                break;
            case R.id.rl_set_class_time:
                // Passes the current label so the time picker can start from it. When the label is
                // empty, nothing is passed.
                Intent intent = new Intent(AddOrEditCourseScheduleActivity.this, SetCourseScheduleClassTimeActivity.class);
                if (!StringUtils.isEmptyString(mTvClassTime.getText().toString())) {
                    intent.putExtra("class_time", mTvClassTime.getText().toString());
                }
                startActivityForResult(intent, RequestCode.SET_CLASS_TIME);
                break;
            case R.id.rl_repeat_type:
                // A time is required first, because only its date part is passed as the start of
                // the repeat rule.
                if (StringUtils.isEmptyString(mTvClassTime.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "请先选择上课时间");
                    return;
                }
                Intent repeatTypeIntent = new Intent(this, SetCourseScheduleRepeatTypeActivity.class);
                repeatTypeIntent.putExtra("class_time", mTvClassTime.getText().toString().trim().split(" ")[0]);
                //判断更新数据
                if (!mEditFlag) {
                    // The repeat picker is prefilled with the add bean's rule, using the same keys
                    // onActivityResult reads back. The repeat count is sent only for end types
                    // based on counts, and the end date only for end type "03". The weekday list
                    // must be an ArrayList for the cast to work.
                    if (!StringUtils.isEmptyString(mAddCommitBean.getCycle())) {
                        repeatTypeIntent.putExtra("course_repeat_type", mAddCommitBean.getCycle());
                        if (!TextUtils.equals("03", mAddCommitBean.getCycle())){
                            String rptype = mAddCommitBean.getRptype();

                            if (TextUtils.equals(rptype, "00") || TextUtils.equals(rptype, "01") || TextUtils.equals(rptype, "02")) {
                                repeatTypeIntent.putExtra("repeat_num", mAddCommitBean.getRepeatNum());
                            }
                            repeatTypeIntent.putStringArrayListExtra("repeat_week_list",(ArrayList<String>) mAddCommitBean.getWeek());

                            if (TextUtils.equals(rptype, "03")) {
                                repeatTypeIntent.putExtra("arg_course_end_time", mAddCommitBean.getEndDate());
                            }
                            repeatTypeIntent.putExtra("course_end_repeat_type", rptype);
                        }
                    }
                } else {
                    // The same prefill as above, taken from the edit bean.
                    if (!StringUtils.isEmptyString(mEditCommitBean.cycle)) {
                        repeatTypeIntent.putExtra("course_repeat_type", mEditCommitBean.cycle);
                        if (!TextUtils.equals("03", mEditCommitBean.cycle)) {
                            String rptype = mEditCommitBean.rptype;

                            if (TextUtils.equals(rptype, "00") || TextUtils.equals(rptype, "01") || TextUtils.equals(rptype, "02")) {
                                repeatTypeIntent.putExtra("repeat_num",mEditCommitBean.repeatNum);
                            }
                            repeatTypeIntent.putStringArrayListExtra("repeat_week_list",(ArrayList<String>) mEditCommitBean.week);

                            if (TextUtils.equals(rptype, "03")) {
                                repeatTypeIntent.putExtra("arg_course_end_time", mEditCommitBean.endDate);
                            }
                            repeatTypeIntent.putExtra("course_end_repeat_type", rptype);
                        }
                    }
                }
                startActivityForResult(repeatTypeIntent, RequestCode.COURSE_REPEAT_TYPE);
                break;
            case R.id.ll_increase:
                // Both buttons step by 0.5 and then move the caret to the end. Their setText calls
                // also pass through the rounding watcher.
                setIncreaseConsume(mEtExpNum);
                break;
            case R.id.ll_reduce:
                setReduceConsume(mEtExpNum);
                break;
            case R.id.ll_by_class:
                // A switch of mode clears the class and student selection in both beans and the
                // student-picker state, so the two kinds of selection never coexist. Clicking the
                // mode that is already active does nothing.
                if (mLlByClass.isSelected()) {
                    return;
                }
                mTvSelectClassHint.setText("选择班级");
                mLlByClass.setSelected(true);
                mLlByStu.setSelected(false);
                mTvSelectClass.setText("");
                mAddCommitBean.setClassText("");
                mAddCommitBean.setClaidList(new ArrayList<String>());
                mAddCommitBean.setStudentText("");
                mAddCommitBean.setStidList(new ArrayList<String>());

                mEditCommitBean.classText = "";
                mEditCommitBean.claidList = new ArrayList<String>();
                mEditCommitBean.studentText = "";
                mEditCommitBean.stidList = new ArrayList<String>();
                mCustomAddStuBeans = null;
                mRemindPostBeans = null;
                break;
            case R.id.ll_by_stu:
                if (mLlByStu.isSelected()) {
                    return;
                }
                mTvSelectClassHint.setText("选择学员");
                mLlByClass.setSelected(false);
                mLlByStu.setSelected(true);
                mTvSelectClass.setText("");

                mAddCommitBean.setClassText("");
                mAddCommitBean.setClaidList(new ArrayList<String>());
                mAddCommitBean.setStudentText("");
                mAddCommitBean.setStidList(new ArrayList<String>());

                mEditCommitBean.classText = "";
                mEditCommitBean.claidList = new ArrayList<String>();
                mEditCommitBean.studentText = "";
                mEditCommitBean.stidList = new ArrayList<String>();
                mCustomAddStuBeans = null;
                mRemindPostBeans = null;
                break;
            case R.id.rl_course_name:
                // A single picker screen is used for several lists, and view_type tells it which
                // one. The previous choice is passed back through if_edit, select_id and the
                // visible text.
                Intent courseNameIntent = new Intent(AddOrEditCourseScheduleActivity.this, SetCourseScheduleNormalConditionActivity.class);
                courseNameIntent.putExtra("view_type", 2);
                courseNameIntent.putExtra("if_edit", mCourseIfEdit);
                courseNameIntent.putExtra("select_id", mCourseId);
                courseNameIntent.putExtra("common_input_content", mTvCourseName.getText().toString());
                startActivityForResult(courseNameIntent, RequestCode.SET_COURSE_NAME);
                break;
            case R.id.rl_teacher:
                // 带上课程ID
                Intent teacherIntent = new Intent(AddOrEditCourseScheduleActivity.this, SetCourseScheduleNormalConditionActivity.class);
                teacherIntent.putExtra("view_type", 0);
                teacherIntent.putExtra("if_edit", mTeacherIfEdit);
                teacherIntent.putExtra("select_id", mTeacherId);
                teacherIntent.putExtra("common_input_content", mTvTeacher.getText().toString());
                teacherIntent.putExtra("arg_course_id",mCourseId);
                startActivityForResult(teacherIntent, RequestCode.SET_COURSE_TEACHER);
                break;
            case R.id.rl_assist_teacher:
                Intent assistIntent = new Intent(AddOrEditCourseScheduleActivity.this, SetCourseScheduleNormalConditionActivity.class);
                assistIntent.putExtra("view_type", 0);
                assistIntent.putExtra("if_edit", mAssistTeacherIfEdit);
                assistIntent.putExtra("select_id", mAssistTeacherId);
                assistIntent.putExtra("common_input_content", mTvAssistTeacher.getText().toString());
                assistIntent.putExtra("arg_course_id",mCourseId);
                startActivityForResult(assistIntent, RequestCode.SET_ASSIST_COURSE_TEACHER);
                break;
            case R.id.rl_class_address:
                Intent addressIntent = new Intent(AddOrEditCourseScheduleActivity.this, SetCourseScheduleNormalConditionActivity.class);
                addressIntent.putExtra("view_type", 1);
                addressIntent.putExtra("if_edit", mAddressIfEdit);
                addressIntent.putExtra("select_id", mAddressId);
                addressIntent.putExtra("common_input_content", mTvClassAddress.getText().toString());
                startActivityForResult(addressIntent, RequestCode.SET_CLASS_ADDRESS);
                break;
            case R.id.rl_select_class:
                // In class mode the shared picker opens with view_type 4. In student mode the
                // student screen opens with the kept custom and remind data.
                if(mLlByClass.isSelected()){
                    Intent selectClassIntent = new Intent(AddOrEditCourseScheduleActivity.this, SetCourseScheduleNormalConditionActivity.class);
                    selectClassIntent.putExtra("view_type", 4);
                    selectClassIntent.putExtra("if_edit", mClassIfEdit);
                    selectClassIntent.putExtra("select_id", mClassId);
                    selectClassIntent.putExtra("common_input_content", mTvSelectClass.getText().toString());
                    startActivityForResult(selectClassIntent, RequestCode.SELECT_CLASS);
                }else{
                    SetCourseScheduleWayByStuActivity.startActivity(AddOrEditCourseScheduleActivity.this, mCustomAddStuBeans, mRemindPostBeans, RequestCode.SELECT_STU);
                }
                break;
            case R.id.rl_select_course_subject:
                // The subject picker receives the current map and returns the full new selection.
                SelectCourseSubjectActivity.startActivity(this,mCourseSubjectHashMap,RequestCode.SELECT_SUBJECT);
                break;
            default:
        }
    }

    @Override
    public boolean isViewFinished() {
        // Both the HUD helper and the presenter can use this to skip UI work once the screen is
        // finishing.
        return isFinishing();
    }

    @Override
    public void showLoading(boolean isShow) {
        // Showing or dismissing is skipped after finish, or before initView has created the HUD.
        if (!isViewFinished() && mHud != null) {
            if (isShow) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    /**
     * Empty text counts as 1. At 999 or below the value rises by 0.5, and above 999 a toast is
     * shown and the value stays the same. Whole results are shown without a decimal, so "2"
     * becomes "2.5" and "2.5" becomes "3.0", shown as "3".
     */
    private void setIncreaseConsume(EditText et) {
        et.requestFocus();
        float num;
        if (et.getText().toString().equals("")) {
            num = 1;
        } else {
            num = Float.parseFloat(et.getText().toString());
        }
        if (num > 999) {
            ToastUtil.toastCenter(AddOrEditCourseScheduleActivity.this, "打卡课时数不可大于999");
        } else {
            num += 0.5;
        }
        if(String.valueOf(num).contains(".5")){
            et.setText(String.valueOf(num));
        }else{
            et.setText(String.valueOf((int) num));
        }
        et.setSelection(et.getText().toString().length());
    }

    /**
     * Empty text becomes "1". A positive value goes down by 0.5, and 0 stays unchanged. For
     * example, "2" gives 1.5, shown as "1.5", and "0.5" gives 0.0, shown as "0", which switches
     * the reduce icon.
     */
    private void setReduceConsume(EditText et) {
        et.requestFocus();
        if (et.getText().toString().equals("")) {
            et.setText(String.valueOf(1));
        } else {
            float num = Float.parseFloat(et.getText().toString()) - 0f;
            if (num > 0.0f) {
                // The value 1 is handled separately: "0.5" is written directly and the caret is
                // set after its three characters.
                if(Float.parseFloat(et.getText().toString()) == 1){
                    et.setText("0.5");
                    et.setSelection(3);
                    return;
                }
                num = Float.parseFloat(et.getText().toString());
                num -= 0.5;
                if(String.valueOf(num).contains(".5")){
                    et.setText(String.valueOf(num));
                }else{
                    et.setText(String.valueOf((int) num));
                }
            }
        }
        et.setSelection(et.getText().toString().length());
    }

    /**
     * Builds the repeat summary for a loaded repeating entry. For example, cycle "01", weekdays
     * ["4","2"], end type "02" and count 5 give every Monday and Wednesday, ending after 5
     * occurrences. Codes "2" to "7" stand for Monday to Saturday and "1" for Sunday, and the days
     * are listed starting with Monday whatever the list order.
     */
    private void setHintText() {
        if(!TextUtils.equals("03",mEditCommitBean.cycle)){
            mTvRepeatType.setTextColor(grayColor);
            StringBuilder sb = new StringBuilder();
            if(TextUtils.equals("01",mEditCommitBean.cycle)){
                sb.append("每");
            }else if(TextUtils.equals("02",mEditCommitBean.cycle)){
                sb.append("隔周");
            }
            if (mEditCommitBean.week != null && !mEditCommitBean.week.isEmpty()){
                List<String> weeks = mEditCommitBean.week;
                StringBuilder week = new StringBuilder();
                if(weeks.contains("2")){
                    week.append("周一、");
                }
                if(weeks.contains("3")){
                    week.append("周二、");
                }
                if(weeks.contains("4")){
                    week.append("周三、");
                }
                if(weeks.contains("5")){
                    week.append("周四、");
                }
                if(weeks.contains("6")){
                    week.append("周五、");
                }
                if(weeks.contains("7")){
                    week.append("周六、");
                }
                if(weeks.contains("1")){
                    week.append("周日、");
                }
                if(week.length()>0) {
                    // Leaves out the separator after the last weekday. If no known code is
                    // present, no day text is added.
                    sb.append(week.subSequence(0, week.length() - 1));
                }
            }
            sb.append("重复，");
            sb.append("直到");
            if(TextUtils.equals("00",mEditCommitBean.rptype)){
                sb.append(mEditCommitBean.repeatNum).append("周后结束");
            }else if(TextUtils.equals("01",mEditCommitBean.rptype)){
                sb.append(mEditCommitBean.repeatNum).append("个月").append("后结束");
            }else if(TextUtils.equals("02",mEditCommitBean.rptype)){
                sb.append(mEditCommitBean.repeatNum).append("次").append("后结束");
            }else if(TextUtils.equals("03",mEditCommitBean.rptype)){
                sb.append(mEditCommitBean.endDate).append("后结束");
            }
            mTvRepeatType.setText(sb);
            mTvRepeatType.setTextColor(grayColor);
            mTvRepeatStatistic.setText(CommonUtil.getCourseRepeatInfoTxt(mAddCommitBean));
        }else{
            // For a single occurrence the label shows "none" in the darker colour and the summary
            // is cleared.
            mTvRepeatType.setText("无");
            mTvRepeatType.setTextColor(blackColor);
            mTvRepeatStatistic.setText("");
        }
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.AddOrEditCourseSchedulePresenter presenter) {
        // The only place mPresenter is set. The submit and delete handlers need it.
        mPresenter = presenter;
    }
}
