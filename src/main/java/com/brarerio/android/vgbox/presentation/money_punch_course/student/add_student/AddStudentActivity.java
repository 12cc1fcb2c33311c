/*
 * Runs the screen for adding a new student or editing an existing one, and collects every field
 * into an AddStudentCommitBean that the presenter reads back through getStuCommitBean. The launch
 * intent picks the mode: EDIT_BEAN fills the form for editing, and arg_data fixes the course and
 * class from a class detail. Rows open picker dialogs or child activities, and onActivityResult
 * copies each returned value into the bean and the matching label, calling checkSave where the
 * buttons depend on it. Course, class and teacher choices stay in their own fields until save()
 * copies them into the bean. A chosen course needs payment data first, so save detours through
 * StudentPayActivity, whose result calls save() again.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.activity.face_photo.TakeFacePhotoActivity;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.bean.StudentInfoBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.SetCommonTextActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.AddStudentFromListActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course.BindCourseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class.SetClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_name.SetNameActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_phone.SetPhoneActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.StudentPayActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends TakeFacePhotoActivity so the photo row can call the inherited takePhoto flow. It
 * implements the contract view, so the presenter reports add and update results through the four
 * on...Success/Fail callbacks.
 */
public class AddStudentActivity extends TakeFacePhotoActivity implements AddStudentContract.View {

    /**
     * onActivityResult dispatches on the request code alone, so these codes must stay distinct
     * from each other and from RequestCode.REQUEST_CODE_ADD_STUDENT, which also arrives in that
     * switch.
     */
    public static final int SET_NAME_CODE = 2;
    public static final int SET_PHONE_CODE = 3;
    public static final int SET_CLASS_CODE = 4;
    public static final int TO_PAY_CODE = 5;
    public static final int SET_TEACHER_CODE = 6;
    public static final int SET_INTEREST_CODE = 7;
    public static final int SET_CHARACTER_CODE = 8;
    public static final int SET_PARENT_EVALUATE_CODE = 9;
    public static final int SET_LEARN_EXPECT_CODE = 16;
    public static final int SET_COURSE_CODE = 17;

    /**
     * EDIT_BEAN is the extra read in getIntentData to enter edit mode; EDIT_FLG is the key under
     * which the current edit flag is passed on to SetNameActivity.
     */
    public static final String EDIT_FLG = "edit_flg";
    public static final String EDIT_BEAN = "edit_bean";

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone_red_point_hint)
    TextView mTvPhoneRedPoint;
    /**
     * Shows the phone number plus identity in brackets. Its text being non-empty is what checkSave
     * and the course and class guards treat as "phone entered", so it must only be filled once
     * mCommitBean.phone is set.
     */
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.et_school)
    EditText mEtSchool;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rl_number)
    RelativeLayout mRlNumber;
    @BindView(R.id.rl_grade)
    RelativeLayout mRlGrade;
    @BindView(R.id.rl_school)
    RelativeLayout mRlSchool;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_more_class_info)
    TextView mTvMoreClassInfo;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.ll_more_info)
    LinearLayout mLlMoreInfo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;
    @BindView(R.id.rl_interest)
    RelativeLayout mRlInterest;
    @BindView(R.id.tv_character)
    TextView mTvCharacter;
    @BindView(R.id.rl_character)
    RelativeLayout mRlCharacter;
    @BindView(R.id.tv_parent_evaluate)
    TextView mTvParentEvaluate;
    @BindView(R.id.rl_parent_evaluate)
    RelativeLayout mRlParentEvaluate;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.tv_class_hint)
    TextView mTvClassHint;
    @BindView(R.id.tv_to_pay)
    TextView mTvToPay;
    @BindView(R.id.tv_create_new)
    TextView mTvCreateNew;
    @BindView(R.id.tv_create_new_tip)
    TextView mTvCreateNewTip;
    @BindView(R.id.ll_select_org_stu)
    LinearLayout mLlSelectOrgStu;
    @BindView(R.id.rl_select_course)
    RelativeLayout mRlSelectCourse;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.iv_course_arrow)
    ImageView mIvCourseArrow;
    @BindView(R.id.rl_course_class)
    RelativeLayout mRlCourseClass;
    @BindView(R.id.iv_class_arrow)
    ImageView mIvClassArrow;
    @BindView(R.id.ll_stu_info)
    LinearLayout mLlStuInfo;
    @BindView(R.id.tv_course_class_hint)
    TextView mTvCourseClassHint;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.tv_learn_expect)
    TextView mTvLearnExpect;
    @BindView(R.id.rl_learn_expect)
    RelativeLayout mRlLearnExpect;

    /**
     * Created in initData with this activity as both context and view; it pulls the form through
     * getStuCommitBean rather than taking arguments.
     */
    private AddStudentContract.Presenter presenter;
    /**
     * Single mutable form state shared by every handler. It must exist before getIntentData runs,
     * because setViewFromEdit writes into it.
     */
    private AddStudentCommitBean mCommitBean;
    /**
     * Progress HUD shown just before the presenter call in save(); every presenter callback
     * dismisses it if it is still showing.
     */
    private KProgressHUD mHud;
    /**
     * True only when EDIT_BEAN was supplied. It relaxes checkSave to require just a name, and
     * routes save() to updateStudent instead of addStudent.
     */
    private boolean mEditFlg;
    /**
     * Set when the screen was opened from a class detail. toStudentPay sends pay_type "02" in this
     * case and "00" otherwise.
     */
    private boolean mAddFromClass;
    /**
     * Original student record in edit mode. save() compares its phone with the edited one, and
     * setViewFromEdit reads its relation and inviteflg to decide whether the phone row stays
     * editable.
     */
    private StudentInfoBean.StuInfoBean mOldStuBean;
    /**
     * Identifier taken from the edited student and passed to presenter.updateStudent.
     */
    private String mSystid;
    private String courseId;
    /**
     * Course type from BindCourseActivity or the pay screen. "02" switches the class row to
     * teacher selection and makes save() send teacherId instead of claId.
     */
    private String courseType;
    /**
     * May hold one class id or several joined with commas, as built in the SET_CLASS_CODE result
     * branch.
     */
    private String classId;
    /**
     * Teacher id to name map. It is handed to NewCourseSelectTeachersActivity as the current
     * selection and replaced from its result; a course change resets it to empty.
     */
    private HashMap<String, String> mTeaHashMap = new HashMap<>();
    /**
     * Comma-joined teacher ids built from mTeaHashMap keys, used only when courseType is "02".
     */
    private String teacherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initData must create mCommitBean and the presenter first, and
        // initView sets the default "add" title before getIntentData may overwrite it with the
        // edit or class title.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_student);
        ButterKnife.bind(this);
        // The binding returned here is kept in the inherited unbinder field so the base class can
        // release the views later.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        getIntentData();
    }

    @Override
    public boolean isFaceFunctionUsed() {
        // Tells the TakeFacePhotoActivity base that this screen uses the face function that the
        // photo row's takePhoto call relies on.
        return true;
    }

    private void getIntentData() {
        //编辑
        Intent intent = getIntent();
        // An edit bean in the intent switches the screen into edit mode and pre-fills every field
        // from it.
        mOldStuBean = (StudentInfoBean.StuInfoBean) intent.getSerializableExtra(EDIT_BEAN);
        if (mOldStuBean != null){
            mTvTitle.setText("编辑学员信息");
            mEditFlg = true;
            setViewFromEdit(mOldStuBean);
        }

        //创建新学员或者学员详情里的添加学员
        classDetail = (ClassDetailBean.DataBean) intent.getSerializableExtra("arg_data");

        // A class detail fixes both course and class. The save button is hidden and the course and
        // class labels can't be tapped, so the remaining path is the pay button or picking an
        // existing student. If both extras are present, this branch runs last and its title wins.
        if (classDetail != null){
            mAddFromClass = true;

            courseId = classDetail.courseid;
            mTvCourse.setText(classDetail.cilname + "（班课）");
            classId = classDetail.claid;
            mTvClass.setText(classDetail.claname);

            mTvTitle.setText("添加学员");

            mTvSave.setVisibility(View.GONE);

            // Arrows are set INVISIBLE rather than GONE so the row layout keeps its spacing while
            // showing that the field is locked.
            mTvCourse.setClickable(false);
            mIvCourseArrow.setVisibility(View.INVISIBLE);

            mTvClass.setClickable(false);
            mIvClassArrow.setVisibility(View.INVISIBLE);

            // Starts with "create new" selected and the student info form hidden. A tap on
            // tv_create_new then reveals the form, while rl_select_course picks from the list
            // instead.
            mTvCreateNew.setSelected(true);
            mLlSelectOrgStu.setVisibility(View.VISIBLE);
            mTvCreateNewTip.setVisibility(View.GONE);
            mLlStuInfo.setVisibility(View.GONE);

        }
    }

    private void setViewFromEdit(StudentInfoBean.StuInfoBean oldStuBean) {
        // Copies each old field into mCommitBean and then onto its view, so the bean matches what
        // is displayed before any edit.
        mSystid = oldStuBean.systid;

        mCommitBean.picUrl = oldStuBean.picurl;
        PicassoUtil.showImage(this, mCommitBean.picUrl, mIvPhoto);

        mCommitBean.stuName = oldStuBean.stname;
        mCommitBean.stuRemarkName = oldStuBean.notename;

        // The display is the name with the remark name in brackets only when a remark exists; for
        // example "Tom" and "TT" show "Tom(TT)", while "Tom" and an empty remark show "Tom".
        mTvName.setText(mCommitBean.stuName + (TextUtils.isEmpty(mCommitBean.stuRemarkName) ? "" : "("+mCommitBean.stuRemarkName+")"));
        mCommitBean.phone = oldStuBean.phone;
        mCommitBean.phoneIdentity = oldStuBean.relation;

        if (!TextUtils.isEmpty(mCommitBean.phone)) {

            // The phone label shows the parent identity in brackets when one is set, and otherwise
            // the phone identity (the old relation).
            if (TextUtils.isEmpty(mCommitBean.identity)) {
                mTvPhone.setText(CommonUtil.getDifferentPhoneShow(mCommitBean.phone) + "("+mCommitBean.phoneIdentity+")");
            } else {
                mTvPhone.setText(CommonUtil.getDifferentPhoneShow(mCommitBean.phone) + "("+ mCommitBean.identity+")");
            }
        }
        // In edit mode a phone already exists, so the required-field red marker is hidden.
        mTvPhoneRedPoint.setVisibility(View.INVISIBLE);

        // 家长，或邀请标记全部为 "03" 时手机号可编辑
        boolean canEdit = false;
        // The phone stays editable when the relation is "家长", or when every comma-separated
        // inviteflg entry equals "03". For example, "03,03" allows editing and "03,01" does not.
        // An empty inviteflg with any other relation leaves canEdit false.
        if (TextUtils.equals("家长", mOldStuBean.relation)){
            canEdit = true;
        } else if (!TextUtils.isEmpty(mOldStuBean.inviteflg)){
            String[] inviteids = mOldStuBean.inviteflg.split(",");
            canEdit = true;
            for (String s : inviteids) {
                if (!TextUtils.equals("03", s)){
                    canEdit = false;
                    break;
                }
            }
        }
        // The user must also pass isOverClassHeaderTeacher. Otherwise the row is disabled and
        // greyed, so its click handler never fires.
        if (!canEdit || !UserRepository.getInstance().isOverClassHeaderTeacher()){
            mRlPhone.setEnabled(false);
            mTvPhone.setTextColor(getResources().getColor(R.color.weilai_color_104));
        }

        // An empty sex falls back to Constants.SEX_MAN, so the gender label and the committed
        // value are never blank in edit mode.
        mCommitBean.gender = TextUtils.isEmpty(oldStuBean.sex) ? Constants.SEX_MAN : oldStuBean.sex;
        mTvGender.setText(CommonUtil.findSexByValue(mCommitBean.gender));

        mCommitBean.birthday = oldStuBean.birthday;
        mTvBirthday.setText(mCommitBean.birthday);

        mCommitBean.number = oldStuBean.stcode;
        mEtNumber.setText(mCommitBean.number);

        mCommitBean.grade = oldStuBean.grade;
        mTvGrade.setText(mCommitBean.grade);

        mCommitBean.school = oldStuBean.school;
        mEtSchool.setText(mCommitBean.school);

        mCommitBean.homeAddress = oldStuBean.address;
        mEtAddress.setText(mCommitBean.homeAddress);

        mCommitBean.remark = oldStuBean.backup;
        mEtContent.setText(mCommitBean.remark);

        mCommitBean.interest = oldStuBean.hobby;
        mTvInterest.setText(mCommitBean.interest);

        mCommitBean.character = oldStuBean.traits;
        mTvCharacter.setText(mCommitBean.character);

        mCommitBean.parentEvaluate = oldStuBean.evaluation;
        mTvParentEvaluate.setText(mCommitBean.parentEvaluate);

        mCommitBean.learnExpect = oldStuBean.expect;
        mTvLearnExpect.setText(mCommitBean.learnExpect);

        // Edit mode opens all the optional rows at once (the same views tv_more_class_info would
        // reveal). It hides the course, class and pay section, because those are not changed here.
        mRlNumber.setVisibility(View.VISIBLE);
        mRlGrade.setVisibility(View.VISIBLE);
        mRlSchool.setVisibility(View.VISIBLE);
        mRlAddress.setVisibility(View.VISIBLE);
        mEtContent.setVisibility(View.VISIBLE);
        mLlMoreInfo.setVisibility(View.VISIBLE);
        mTvMoreClassInfo.setVisibility(View.GONE);
        mTvCourseClassHint.setVisibility(View.GONE);
        mRlCourseClass.setVisibility(View.GONE);
        mTvToPay.setVisibility(View.GONE);

        // Sets the save button state from the pre-filled name, since edit mode needs only a name.
        checkSave();

    }

    // 从班级详情进入添加学员
    public static void addStuFromClassDetail(Activity fromActivity, ClassDetailBean.DataBean classDetailBean, int reqCode){
        // The class detail travels as "arg_data", which getIntentData reads to fix the course and
        // class. The caller receives RESULT_OK under reqCode after a successful add or after
        // adding from the student list.
        Intent intent = new Intent(fromActivity, AddStudentActivity.class);

        intent.putExtra("arg_data", classDetailBean);
        fromActivity.startActivityForResult(intent, reqCode);
    }

    private void initData() {
        // Must run before getIntentData, because setViewFromEdit writes into this bean
        // immediately.
        mCommitBean = new AddStudentCommitBean();
        presenter = new AddStudentPresenter(this,this);
        mHud = HUDUtils.create(this, "正在保存");

    }

    private void initView() {
        mTvTitle.setText("添加学员");
        // Both buttons start disabled; checkSave enables them once a name (and, when adding, a
        // phone) is entered.
        mTvSave.setEnabled(false);
        mTvToPay.setEnabled(false);

    }

    private void initListener() {
        // Limits the remark input to 50 characters and shows the given message when the limit is
        // hit.
        CommonUtil.setMaxInputFilter(this,mEtContent,50,"不能超过50字");
    }

    /**
     * Set only from the "arg_data" extra; when non-null it also supplies the status that
     * checkCourseEnabled checks.
     */
    ClassDetailBean.DataBean classDetail;


    /**
     * When adding, both save and pay need a non-empty name and phone label; when editing, save
     * needs only the name, and the pay button is hidden anyway. The selected state mirrors the
     * enabled state so the buttons also change look.
     */
    private void checkSave(){
        if (!mEditFlg){
            mTvSave.setSelected(!TextUtils.isEmpty(mTvName.getText()) && !TextUtils.isEmpty(mTvPhone.getText()));
            mTvSave.setEnabled(!TextUtils.isEmpty(mTvName.getText()) && !TextUtils.isEmpty(mTvPhone.getText()));

            mTvToPay.setSelected(!TextUtils.isEmpty(mTvName.getText()) && !TextUtils.isEmpty(mTvPhone.getText()));
            mTvToPay.setEnabled(!TextUtils.isEmpty(mTvName.getText()) && !TextUtils.isEmpty(mTvPhone.getText()));
        }else{
            mTvSave.setSelected(!TextUtils.isEmpty(mTvName.getText()));
            mTvSave.setEnabled(!TextUtils.isEmpty(mTvName.getText()));
        }
    }

    @OnClick({R.id.iv_finish,R.id.rl_photo, R.id.rl_name,
            R.id.rl_phone, R.id.rl_gender, R.id.rl_birthday,
            R.id.rl_grade,R.id.tv_more_class_info,R.id.tv_save
        ,R.id.rl_interest,R.id.rl_parent_evaluate,R.id.rl_character,
            R.id.rl_select_course,R.id.tv_create_new, R.id.tv_class,
            R.id.tv_course,R.id.tv_to_pay, R.id.rl_learn_expect
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_photo:
                // Only onCheckSuccess stores the picture. The URL is written to the bean and
                // displayed; a failure shows its message, and cancel or check-and-update leave the
                // current photo untouched.
                takePhoto(Flag.STUDENT_CHECK, null, new TakeFacePhotoActivity.ResultListener() {
                    @Override
                    public void onCheckAndUpdateSuccess(String picUrl) {

                    }

                    @Override
                    public void onCheckSuccess(String picUrl) {
                        PicassoUtil.showImage(AddStudentActivity.this, picUrl, mIvPhoto);
                        mCommitBean.picUrl = picUrl;
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.toastCenter(AddStudentActivity.this, msg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });


                break;
            case R.id.rl_name:

                // Passes the current phone and identity as well as the name, so the name screen
                // sees the full context, together with the edit flag.
                Intent intent = new Intent(this, SetNameActivity.class);
                intent.putExtra("phone_number",mCommitBean.phone);
                intent.putExtra("phone_identity",mCommitBean.phoneIdentity);
                intent.putExtra("stu_name",mCommitBean.stuName);
                intent.putExtra("stu_remark_name",mCommitBean.stuRemarkName);
                intent.putExtra(EDIT_FLG,mEditFlg);
                startActivityForResult(intent,SET_NAME_CODE);

                break;
            case R.id.rl_phone:
                // Repeats the permission test also applied in setViewFromEdit, so a user who
                // doesn't pass it can't open the phone editor even in add mode.
                if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
                    Intent phoneIntent = new Intent(this, SetPhoneActivity.class);
                    phoneIntent.putExtra("phone_number",mCommitBean.phone);
                    phoneIntent.putExtra("phone_identity",mCommitBean.phoneIdentity);
                    phoneIntent.putExtra("parent_identity",mCommitBean.identity);
                    phoneIntent.putExtra("STU_NAME",mCommitBean.stuName);
                    phoneIntent.putExtra("arg_edit_flag",mEditFlg);
                    startActivityForResult(phoneIntent,SET_PHONE_CODE);
                }
                break;
            case R.id.rl_gender:
                showGenderDialog();
                break;
            case R.id.rl_birthday:
                showBirthdayDialog();
                break;
            case R.id.rl_grade:
                showGradePickerDialog();
                break;
            case R.id.rl_interest:
                // The four free-text rows share this launcher and differ only in title, current
                // value and request code; each returns "text_content", which onActivityResult
                // stores under its own code.
                SetCommonTextActivity.startActivity(this,"兴趣爱好",mCommitBean.interest,
                        200, "01",
                        5,SET_INTEREST_CODE);
                break;
            case R.id.rl_character:
                SetCommonTextActivity.startActivity(this,"性格特点",mCommitBean.character,
                        200, "01",
                        5,SET_CHARACTER_CODE);
                break;
            case R.id.rl_parent_evaluate:
                SetCommonTextActivity.startActivity(this,"家长评价",mCommitBean.parentEvaluate,
                        200, "01",
                        5,SET_PARENT_EVALUATE_CODE);
                break;
            case R.id.rl_learn_expect:
                SetCommonTextActivity.startActivity(this,"学习期望",mCommitBean.learnExpect,
                        200, "01",
                        5,SET_LEARN_EXPECT_CODE);
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_to_pay:

                // Paying needs a course. A course with neither a class nor teachers asks for
                // confirmation first; otherwise it goes straight to the pay screen.
                if (TextUtils.isEmpty(courseId)) {
                    ToastUtil.toastCenter(this, "请选择课程/班级");
                    return;
                }
                if (!TextUtils.isEmpty(courseId) &&
                        TextUtils.isEmpty(classId) &&
                            TextUtils.isEmpty(teacherId)){
                    showNoClassTeaToPayDialog();
                    return;
                }

                toStudentPay();

                break;
            case R.id.tv_create_new:
                // Acts only while "create new" is still selected: the first tap reveals the
                // new-student form and later taps do nothing. A course whose status fails
                // checkCourseEnabled blocks it.
                if (checkCourseEnabled()) {
                    if (mTvCreateNew.isSelected()) {
                        mTvCreateNew.setSelected(false);
                        mTvCreateNewTip.setVisibility(View.VISIBLE);
                        mLlStuInfo.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_more_class_info:
                // Reveals the optional rows and hides this link, so it works only once per screen.
                mRlNumber.setVisibility(View.VISIBLE);
                mRlGrade.setVisibility(View.VISIBLE);
                mRlSchool.setVisibility(View.VISIBLE);
                mRlAddress.setVisibility(View.VISIBLE);
                mEtContent.setVisibility(View.VISIBLE);
                mLlMoreInfo.setVisibility(View.VISIBLE);
                mTvMoreClassInfo.setVisibility(View.GONE);
                break;


            case R.id.rl_select_course:
                if (checkCourseEnabled()) {
                    // Picking an existing student returns under REQUEST_CODE_ADD_STUDENT, which
                    // closes this screen with RESULT_OK.
                    AddStudentFromListActivity.start(this, classDetail, RequestCode.REQUEST_CODE_ADD_STUDENT);
                }
                break;
            case R.id.tv_class:

                // Class and course selection both require a name and phone first; the class screen
                // receives the name and phone along with the current class id.
                if (TextUtils.isEmpty(mTvName.getText()) || TextUtils.isEmpty(mTvPhone.getText())) {
                    ToastUtil.toastCenter(this, "请先输入姓名和手机号");
                } else {

                    // For a "02" course the class row picks teachers instead, seeded with the
                    // current teacher map.
                    if (TextUtils.equals(courseType, "02")){
                        NewCourseSelectTeachersActivity.startActivity(this, mTeaHashMap, true, SET_TEACHER_CODE);

                        return;
                    }

                    Intent setClassIntent = new Intent(this, SetClassActivity.class);
                    setClassIntent.putExtra("class_id", classId);
                    setClassIntent.putExtra("stu_name",mCommitBean.stuName);
                    setClassIntent.putExtra("phone_number",mCommitBean.phone);
                    setClassIntent.putExtra("phone_identity",mCommitBean.phoneIdentity);

                    // With a course chosen, the class screen is limited to it ("01"). Without one
                    // ("00") the chosen class also sets the course on return.
                    if (!TextUtils.isEmpty(courseId)) {
                        setClassIntent.putExtra("course_id", courseId);
                        setClassIntent.putExtra("set_class_type", "01");

                    } else {
                        setClassIntent.putExtra("set_class_type", "00");

                    }
                    startActivityForResult(setClassIntent, SET_CLASS_CODE);
                }
                break;
            case R.id.tv_course:
                if (TextUtils.isEmpty(mTvName.getText()) || TextUtils.isEmpty(mTvPhone.getText())) {
                    ToastUtil.toastCenter(this, "请先输入姓名和手机号");
                } else {

                    Intent courseIntent = new Intent(this,BindCourseActivity.class);
                    courseIntent.putExtra("course_type", "01");
                    // Passes the current course id only when one has been chosen.
                    if (courseId != null){
                        courseIntent.putExtra("course_id", courseId);
                    }
                    startActivityForResult(courseIntent,SET_COURSE_CODE);
                }
                break;
        }
    }

    boolean checkCourseEnabled(){
        // A class detail with status "01" shows a dialog saying the course is disabled and can't
        // be bought, and blocks the caller. It reads classDetail, so it relies on the screen
        // having been opened with arg_data.
        if (TextUtils.equals(classDetail.status, "01")){
            DialogUtil.showCommitDialog(this, "提示", "该课程已停用，不支持缴费购买", null, null, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                    DialogUtil.dissmiss();
                }
            });
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing, because every case below runs only on
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case SET_COURSE_CODE:
                    NewCourseBean.DataBean courseBean = (NewCourseBean.DataBean) data.getSerializableExtra("course_data");
                    if (courseBean != null) {
                        // Switching to a different course invalidates the earlier class, teachers
                        // and payment data, so they are cleared. Picking the same course again
                        // keeps them.
                        if (!TextUtils.equals(courseId, courseBean.courseid)) {
                            classId = "";
                            mCommitBean.payInfoData = null;
                            teacherId = "";
                            mTeaHashMap = new HashMap<>();
                            mTvClass.setText("");
                        }
                        courseId = courseBean.courseid;
                        courseType = courseBean.type;
                        mTvCourse.setText(courseBean.cilname + (TextUtils.equals(courseBean.type, "02") ? "（一对一）" : "（班课）"));
                    } else {
                        // No course returned clears course, class, teachers and payment together,
                        // and courseType becomes empty, so the hint below falls back to the class
                        // label.
                        courseId = courseType = classId = teacherId = "";
                        mTeaHashMap = new HashMap<>();
                        mCommitBean.payInfoData = null;
                        mTvCourse.setText("");
                        mTvClass.setText("");
                        mCommitBean.payInfoData = null;
                    }
                    // The hint follows courseType: "02" gets the teacher label and anything else
                    // the class label.
                    mTvClassHint.setText(TextUtils.equals(courseType, "02") ? "分配教师" : "分配班级");
                    break;
                case RequestCode.REQUEST_CODE_ADD_STUDENT:
                    //从班级学员列表中添加学员后返回
                    setResult(RESULT_OK);
                    finish();
                    break;
                case SET_NAME_CODE:
                    mCommitBean.stuName = data.getStringExtra("stu_name");
                    mCommitBean.stuRemarkName = data.getStringExtra("stu_remark_name");
                    // Uses the same name-plus-bracketed-remark format as setViewFromEdit, then
                    // re-checks the buttons because the name may now be filled.
                    mTvName.setText(mCommitBean.stuName + (TextUtils.isEmpty(mCommitBean.stuRemarkName) ? "" : "("+mCommitBean.stuRemarkName+")"));
                    checkSave();
                    break;
                case SET_PHONE_CODE:
                    String contactName = data.getStringExtra("contact_name");
                    mCommitBean.phone = data.getStringExtra("phone_number");
                    mCommitBean.phoneIdentity = data.getStringExtra("phone_identity");
                    mCommitBean.identity = data.getStringExtra("parent_identity");
                    // A parent identity takes precedence over the phone identity in the bracketed
                    // label.
                    if (!TextUtils.isEmpty(mCommitBean.identity)) {
                        mTvPhone.setText(CommonUtil.getDifferentPhoneShow(mCommitBean.phone) + "("+ mCommitBean.identity+")");
                    } else {
                        mTvPhone.setText(CommonUtil.getDifferentPhoneShow(mCommitBean.phone) + "("+mCommitBean.phoneIdentity+")");
                    }
                    // Fills an empty name from the contact name, but only when the phone belongs
                    // to "本人". An existing name is never overwritten.
                    if (TextUtils.isEmpty(mCommitBean.stuName) && !TextUtils.isEmpty(contactName) && TextUtils.equals(mCommitBean.phoneIdentity, "本人")) {
                        mCommitBean.stuName = contactName;
                        mTvName.setText(contactName);
                    }
                    checkSave();
                    break;
                case SET_CLASS_CODE:
                    List<ClassStuPayBean.DataBean> classTransferInfoBeans = (List<ClassStuPayBean.DataBean>)
                            data.getSerializableExtra("class_data");
                    String setClassType = data.getStringExtra("set_class_type");
                    if (classTransferInfoBeans != null && classTransferInfoBeans.size() > 0) {

                        // Type "00" takes the course and class from the first returned entry.
                        // Other types join every entry: ids 11 and 12 named A and B give classId
                        // "11,12" and the label "A、B". The trailing separator is removed with
                        // deleteCharAt.
                        if (TextUtils.equals(setClassType, "00")) {
                            courseId = classTransferInfoBeans.get(0).courseid;
                            mTvCourse.setText(classTransferInfoBeans.get(0).cilname + "（班课）");
                            classId = classTransferInfoBeans.get(0).claid;
                            mTvClass.setText(classTransferInfoBeans.get(0).claname);
                        } else {
                            StringBuffer str1 = new StringBuffer();
                            StringBuffer str2 = new StringBuffer();
                            for (int j = 0; j < classTransferInfoBeans.size(); j++) {
                                str1.append(classTransferInfoBeans.get(j).claid + ",");
                                str2.append(classTransferInfoBeans.get(j).claname + "、");
                            }
                            if (str1.length() > 0) {
                                str1.deleteCharAt(str1.length() - 1);
                            }
                            if (str2.length() > 0) {
                                str2.deleteCharAt(str2.length() - 1);
                            }
                            classId = str1.toString();
                            mTvClass.setText(str2.toString());
                        }
                    } else {
                        // An empty result clears the class, and in "00" mode also the course that
                        // the class screen had supplied.
                        if (TextUtils.equals(setClassType, "00")) {
                            courseId = "";
                            mTvCourse.setText("");
                        }
                        classId = "";
                        mTvClass.setText("");
                    }
                    break;
                case SET_TEACHER_CODE:
                    mTeaHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    // A null or empty map means no teachers, so the label and teacherId are
                    // cleared.
                    if (mTeaHashMap == null || mTeaHashMap.size() <= 0) {
                        mTvClass.setText("");
                        teacherId = "";
                    } else {
                        StringBuffer teastr = new StringBuffer();
                        StringBuffer teaIds = new StringBuffer();
                        // Names and ids are appended from the same entry, so their positions match
                        // even though HashMap order is not fixed. For example, {t1=A, t2=B} gives
                        // the label "A、B" and the ids "t1,t2" in whatever order the map yields.
                        for (Map.Entry<String, String> entry : mTeaHashMap.entrySet()) {
                            teastr.append(entry.getValue() + "、");
                            teaIds.append(entry.getKey() + ",");
                        }

                        if (teastr.length() > 0) {
                            teastr.deleteCharAt(teastr.length() - 1);
                        }
                        if (teaIds.length() > 0) {
                            teaIds.deleteCharAt(teaIds.length() - 1);
                        }

                        mTvClass.setText(teastr.toString());
                        teacherId = teaIds.toString();
                    }
                    break;
                case SET_INTEREST_CODE:
                    mCommitBean.interest = data.getStringExtra("text_content");
                    mTvInterest.setText(mCommitBean.interest);
                    break;
                case SET_CHARACTER_CODE:
                    mCommitBean.character = data.getStringExtra("text_content");
                    mTvCharacter.setText(mCommitBean.character);
                    break;
                case SET_PARENT_EVALUATE_CODE:
                    mCommitBean.parentEvaluate = data.getStringExtra("text_content");
                    mTvParentEvaluate.setText(mCommitBean.parentEvaluate);
                    break;
                case SET_LEARN_EXPECT_CODE:
                    mCommitBean.learnExpect = data.getStringExtra("text_content");
                    mTvLearnExpect.setText(mCommitBean.learnExpect);
                    break;
                case TO_PAY_CODE:
                    // The pay screen returns the full selection, which may have changed there, so
                    // all of it replaces the local state before saving.
                    mCommitBean.payInfoData = (AddStudentCommitBean.PayInfoData) data.getSerializableExtra("pay_info_data");
                    courseType = data.getStringExtra("course_type");
                    courseId = data.getStringExtra("course_id");
                    String course_text = data.getStringExtra("course_text");
                    classId = data.getStringExtra("class_id");
                    teacherId = data.getStringExtra("teacher_id");
                    String class_text = data.getStringExtra("class_text");

                    mTvCourse.setText(course_text);
                    mTvClass.setText(class_text);
                    mTvClassHint.setText(TextUtils.equals(courseType, "02") ? "分配教师" : "分配班级");
                    // Saves straight away. With payInfoData now set, save() passes its payment
                    // check; if the pay screen returned no payInfoData, the pay prompt appears
                    // again.
                    save();
                    break;
            }
        }

    }

    private void showGradePickerDialog() {
        // "不选择" is the first entry and clears the grade when picked.
        final List<String> gradeData = new ArrayList<>();
        gradeData.add("不选择");
        gradeData.add("小班");
        gradeData.add("中班");
        gradeData.add("大班");
        gradeData.add("一年级");
        gradeData.add("二年级");
        gradeData.add("三年级");
        gradeData.add("四年级");
        gradeData.add("五年级");
        gradeData.add("六年级");
        gradeData.add("初一");
        gradeData.add("初二");
        gradeData.add("初三");
        gradeData.add("高一");
        gradeData.add("高二");
        gradeData.add("高三");

        // With no grade yet, the picker starts at the middle: 16 entries / 2 = index 8, which is
        // "五年级". Otherwise it starts at the current grade's index.
        new DataPickerDialog.Builder(this)
                .setData(gradeData)
                .setSelection(TextUtils.isEmpty(mTvGrade.getText().toString()) ? (gradeData.size() / 2) : gradeData.indexOf(mTvGrade.getText().toString()))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        if (TextUtils.equals(data, "不选择")){
                            mTvGrade.setText("");
                        } else {
                            mTvGrade.setText(data);
                        }
                        // The bean takes the label's text, so choosing "不选择" commits an empty
                        // grade.
                        mCommitBean.grade = mTvGrade.getText().toString();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    private void showBirthdayDialog() {
        DialogUtil.showYMDDialog(this, mTvBirthday.getText().toString(), new DialogUtil.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] result) {
                // Each of year, month and day goes through StringUtils.handleZero and they are
                // joined with dashes; the bean copies the resulting label.
                mTvBirthday.setText(StringUtils.handleZero(result[0]) + "-" + StringUtils.handleZero(result[1]) + "-" + StringUtils.handleZero(result[2]));
                mCommitBean.birthday = mTvBirthday.getText().toString();
            }
        });
    }

    private void showGenderDialog() {
        final List<String> genderData = new ArrayList<>();
        genderData.add("男");
        genderData.add("女");

        // Starts on the first option when no gender is shown; otherwise on the current one.
        new DataPickerDialog.Builder(this)
                .setData(genderData)
                .setSelection(TextUtils.isEmpty(mTvGender.getText()) ? 0 : genderData.indexOf(mTvGender.getText().toString()))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        mTvGender.setText(data);
                        // The label keeps the display text while the bean stores the value from
                        // CommonUtil.getGender.
                        mCommitBean.gender = CommonUtil.getGender(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    private void save() {
        // The text inputs are read only here, trimmed, so typed values reach the bean only when
        // saving.
        mCommitBean.number = mEtNumber.getText().toString().trim();
        mCommitBean.school = mEtSchool.getText().toString().trim();
        mCommitBean.homeAddress = mEtAddress.getText().toString().trim();
        mCommitBean.remark = mEtContent.getText().toString().trim();
        // Only one of teacherId or claId is written, chosen by courseType. A value written into
        // the bean on an earlier save is not cleared.
        if (TextUtils.equals(courseType, "02")){
            mCommitBean.teacherId = teacherId;
        } else {
            mCommitBean.claId = classId;
        }

        if (mCommitBean.payInfoData != null){
            // Stamps the current course type onto the payment data, since the course may have
            // changed after payment was entered.
            mCommitBean.payInfoData.courseType = courseType;
        }
        // A chosen course without payment data stops the save and asks the user to enter payment;
        // the pay screen's result comes back through TO_PAY_CODE and calls save() again.
        if (!TextUtils.isEmpty(courseId) && mCommitBean.payInfoData == null){
            showToPayDialog();
            return;
        }

        mHud.show();

        if (!mEditFlg) {
            presenter.addStudent();
        } else {
            // An unchanged phone is sent as null. This changes the bean itself, so the presenter
            // receives null for the phone from then on.
            if (TextUtils.equals(mCommitBean.phone, mOldStuBean.phone)){
                mCommitBean.phone = null;
            }
            presenter.updateStudent(mSystid);
        }

    }

    @Override
    public AddStudentCommitBean getStuCommitBean() {
        // The presenter reads the whole form from here, so every field must be written into this
        // bean before addStudent or updateStudent is called.
        return mCommitBean;

    }

    @Override
    public void onAddSuccess() {
        // Dismisses the HUD only if it is showing; it may not be shown if the call came without
        // save().
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAddFail(String msg) {
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onUpdateSuccess() {
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "编辑成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUpdateFail(String msg) {
        if (mHud.isShowing()){
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, msg);
    }

    private void showToPayDialog() {
        // The left button does nothing, leaving the save aborted; the right opens the pay screen,
        // whose result triggers save().
        DialogUtil.showCommonDialog(this, "提示", "您已选择“购买课程”项，需先录入缴费信息。", "取消", "去缴费", null, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                toStudentPay();
            }

            @Override
            public void onLeftClick() {
            }
        });
    }

    private void showNoClassTeaToPayDialog(){
        // The question names teachers for a "02" course and classes otherwise; confirming goes to
        // the pay screen without either.
        DialogUtil.showCommonDialog(this, "提示", TextUtils.equals(courseType, "02")? "确定不分配教师直接缴费吗？": "确定不选择班级直接缴费吗？", "取消", "确定", null, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                toStudentPay();
            }

            @Override
            public void onLeftClick() {
            }
        });
    }
    private void toStudentPay(){
        // Sends the current selection and any earlier payment data so the pay screen starts from
        // them. Its result, under TO_PAY_CODE, overwrites these fields and saves.
        Intent intent = new Intent(this, StudentPayActivity.class);
        intent.putExtra("title_text",mTvName.getText());
        intent.putExtra("course_type",courseType);
        intent.putExtra("course_id",courseId);
        intent.putExtra("course_text",mTvCourse.getText());
        intent.putExtra("class_id",classId);
        intent.putExtra("teacher_id",teacherId);
        intent.putExtra("class_text",mTvClass.getText());
        intent.putExtra("stu_name",mCommitBean.stuName);
        intent.putExtra("phone_number",mCommitBean.phone);
        intent.putExtra("phone_identity",mCommitBean.phoneIdentity);
        intent.putExtra("pay_info_data",mCommitBean.payInfoData);
        // "02" marks a launch from a class detail and "00" any other launch, matching
        // mAddFromClass.
        intent.putExtra("pay_type",mAddFromClass? "02":"00");
        startActivityForResult(intent, TO_PAY_CODE);
    }
}
