/*
 * Records a follow-up on a prospective student and, when the student is converted to status "03",
 * also collects full student details, a course with its class or teachers, and payment before
 * saving the student. The screen has two forms that are swapped by visibility. The follow-up form
 * is driven by mCommitBean, guarded by checkCommit and sent through presenter.allocateFillRecord.
 * The add-student form is driven by mAddStuCommitBean, guarded by checkSave and sent through
 * mAddStuPresenter.addStudent; onAddSuccess then chains into the same follow-up submission. Child
 * screens return through onActivityResult, keyed by request code, and a duplicate-name check
 * through SetNamePresenter can send the user to RepeatStudentActivity.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.FollowPeopleBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.bean.PicVideoData;
import com.brarerio.android.vgbox.bean.StudentListBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.CreateShareAddDescActivity;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.PicVideoViewHolder;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.SetCourseScheduleNormalConditionActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.SetCommonTextActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_follow_person.FollowPersonAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.follow_method.SetFollowMethodActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.update_stu_status.UpdateStudentStatusActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course.BindCourseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.AddStudentCommitBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.AddStudentContract;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.AddStudentPresenter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.repeat_student.RepeatStudentActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class.SetClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_name.SetNameActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_name.SetNameContract;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_name.SetNamePresenter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_phone.SetPhoneActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.StudentPayActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements three view contracts, so its presenters call back into this one object: follow-person
 * and allocation results, add-student results, and duplicate-student results.
 */
public class AllocateFillRecordActivity extends BaseActivity implements AllocateFillRecordContact.View, AddStudentContract.View, SetNameContract.View {
    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView btnTopBarRight;
    @BindView(R.id.iv_photo)
    CircleImageView mIvPhoto;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Despite the id it is bound to, this view shows the phone number plus identity label, and
     * checkSave and the course and class guards test whether it is empty.
     */
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_number)
    EditText mEtNumber;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.et_school)
    EditText mEtSchool;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;
    @BindView(R.id.tv_character)
    TextView mTvCharacter;
    @BindView(R.id.tv_parent_evaluate)
    TextView mTvParentEvaluate;
    @BindView(R.id.tv_learn_expect)
    TextView mTvLearnExpect;
    @BindView(R.id.rl_interest)
    RelativeLayout mRlInterest;
    @BindView(R.id.rl_character)
    RelativeLayout mRlCharacter;
    @BindView(R.id.rl_parent_evaluate)
    RelativeLayout mRlParentEvaluate;
    @BindView(R.id.rl_learn_expect)
    RelativeLayout mRlLearnExpect;
    @BindView(R.id.rl_grade)
    RelativeLayout mRlGrade;
    @BindView(R.id.rl_school)
    RelativeLayout mRlSchool;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.rl_number)
    RelativeLayout mRlNumber;
    @BindView(R.id.ll_more_info)
    LinearLayout mLlMoreInfo;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_more_class_info)
    TextView mTvMoreClassInfo;
    @BindView(R.id.ll_stu_info)
    LinearLayout mLlStuInfo;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;
    @BindView(R.id.rl_select_course)
    RelativeLayout mRlSelectCourse;
    @BindView(R.id.rl_course_class)
    RelativeLayout mRlCourseClass;
    @BindView(R.id.ll_add_stu)
    LinearLayout mLlAddStu;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_to_pay)
    TextView mTvToPay;
    /**
     * Label above the class row; onActivityResult switches it between teacher and class wording
     * depending on whether courseType is "02".
     */
    @BindView(R.id.tv_course_class_hint)
    TextView mTvCourseClassHint;
    @BindView(R.id.tv_class_hint)
    TextView mTvClassHint;
    @BindView(R.id.tv_phone_red_point_hint)
    TextView mTvPhoneRedPoint;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.tv_create_new)
    TextView mTvCreateNew;
    @BindView(R.id.iv_course_arrow)
    ImageView mIvCourseArrow;
    @BindView(R.id.iv_class_arrow)
    ImageView mIvClassArrow;
    @BindView(R.id.tv_create_new_tip)
    TextView mTvCreateNewTip;
    @BindView(R.id.rv_mutiple_imgs)
    RecyclerView rvMutipleImgs;
    @BindView(R.id.ll_potential)
    LinearLayout mLlPotential;
    @BindView(R.id.rl_follow_time)
    RelativeLayout rlFollowTime;
    @BindView(R.id.rl_follow_method)
    RelativeLayout rlFollowMethod;
    @BindView(R.id.rl_next_follow_time)
    RelativeLayout rlNextFollowTime;
    @BindView(R.id.ll_fast_follow)
    LinearLayout llFastFollow;
    @BindView(R.id.ll_normal_follow)
    LinearLayout llNormalFollow;
    @BindView(R.id.ll_long_follow)
    LinearLayout llLongFollow;
    @BindView(R.id.rl_allocate_follow_person)
    RelativeLayout rlAllocateFollowPerson;
    @BindView(R.id.rl_student_status)
    RelativeLayout rlStudentStatus;
    @BindView(R.id.rl_audition_time)
    RelativeLayout rlAuditionTime;
    @BindView(R.id.rl_audition_course)
    RelativeLayout rlAuditionCourse;
    @BindView(R.id.rl_sign_up_date)
    RelativeLayout rlSignUpDate;
    @BindView(R.id.rl_sign_up_course)
    RelativeLayout rlSignUpCourse;
    @BindView(R.id.rl_pay_money)
    RelativeLayout rlPayMoney;
    @BindView(R.id.rl_performance_attribution)
    RelativeLayout rlPerformanceAttribution;
    @BindView(R.id.rl_priority)
    RelativeLayout rlPriority;
    @BindView(R.id.et_other_content)
    EditText etOtherContent;
    @BindView(R.id.tv_student_status)
    TextView tvStudentStatus;
    @BindView(R.id.tv_next_follow_time)
    TextView tvNextFollowTime;
    @BindView(R.id.tv_allocate_follow_person)
    TextView tvAllocateFollowPerson;
    @BindView(R.id.tv_audition_time)
    TextView tvAuditionTime;
    @BindView(R.id.tv_audition_course)
    TextView tvAuditionCourse;
    @BindView(R.id.tv_sign_up_date)
    TextView tvSignUpDate;
    @BindView(R.id.tv_sign_up_course)
    TextView tvSignUpCourse;
    @BindView(R.id.et_pay_money)
    EditText etPayMoney;
    @BindView(R.id.tv_performance_attribution)
    TextView tvPerformanceAttribution;
    @BindView(R.id.tv_follow_time)
    TextView tvFollowTime;
    @BindView(R.id.tv_follow_method)
    TextView tvFollowMethod;
    @BindView(R.id.iv_follow_method_arrow)
    ImageView ivFollowMethodArrow;
    /**
     * The visibility of the two star views decides whether audition time and course are required:
     * checkCommit only demands them while the star is visible, and initView hides both stars when
     * the entry status is "02".
     */
    @BindView(R.id.tv_audition_time_star)
    TextView tvAuditionTimeStar;
    @BindView(R.id.tv_audition_course_star)
    TextView tvAuditionCourseStar;

    /**
     * Progress overlay shown before the duplicate-student check and before addStudent; the success
     * and failure callbacks dismiss it, each only when it is still showing.
     */
    private KProgressHUD mHud;
    private AllocateFillRecordContact.Presenter presenter;
    private AddStudentContract.Presenter mAddStuPresenter;
    private SetNameContract.Presenter mCheckPresenter;
    /**
     * Payload of the follow-up record. getIntentData seeds it, the pickers and result handlers
     * mutate it, save() blanks fields whose rows are hidden, and getCommitBean hands it out for
     * submission.
     */
    private AllocateFillRecordCommitBean mCommitBean;
    /**
     * Intent extra keys a caller uses to start this screen; getIntentData reads each of them.
     */
    public static final String STU_STATUS = "stu_status";
    public static final String PRIORITY = "priority";
    public static final String ID = "id";
    public static final String SYSTEM_STU = "system_stu";
    public static final String PURCHASE_FLAG = "purchase_flag";
    public static final String FOLLOW_UID = "follow_uid";
    private String id;
    /**
     * Status the student had on entry. It is compared with mCommitBean's current status to decide
     * which rows show and whether the follow method is locked to an automatic value.
     */
    private String previousStuStatus;
    private String priority;
    private String mStuName;
    private String mStuPhone;
    private String mStuGender;
    private String mStuAge;
    /**
     * Both adapters wrap the same followPersonList instance, so one fetch in onSuccessFollowPerson
     * refills the list for both the follow-person dialog and the performance-attribution dialog.
     */
    private FollowPersonAdapter followPersonAdapter;
    private FollowPersonAdapter belongPersonAdapter;
    private List<FollowPeopleBean.ListBean> followPersonList;
    /**
     * True when the last fetched list came from a search filter; the row click handlers then
     * refetch the full list instead of reusing the filtered one.
     */
    private boolean isSearchResult;
    /**
     * Tells onSuccessFollowPerson which dialog to open once a fetch returns: "01" opens the
     * follow-person dialog and "02" opens the performance-attribution dialog.
     */
    private String selectPersonFlg;
    /**
     * Student-details payload for the add-student form, filled field by field from the pickers and
     * child screens and read through getStuCommitBean.
     */
    private AddStudentCommitBean mAddStuCommitBean;
    private PicVideoAdapter picVideoAdapter;
    /**
     * Grid items. The last element is the default "add" tile. imageFiles holds only real image
     * paths in the same order, so index i refers to the same picture in both lists; every insert,
     * move and removal must update both.
     */
    private List<PicVideoData> mPicVideoDataList;
    /**
     * Set when the description editor is opened and read back when request code 1 returns, so the
     * new description lands on the item that was tapped.
     */
    private PicVideoData curSelection;
    private int currentPos;
    private List<String> imageFiles;
    private String mStuSystem = "00";//学员系统标识，默认00
    private boolean mPurchaseFlag = false;//是否选择了购买课程

    /**
     * These request codes must stay different from the literal codes 1–9, 16, 17, 23 and 256 used
     * elsewhere, because one switch in onActivityResult dispatches all of them.
     */
    private static final int STU_STATUS_CODE = 18;
    private static final int SIGN_UP_COURSE_CODE = 20;
    private static final int AUDITION_COURSE_CODE = 19;
    private static final int METHOD_CODE = 21;

    /**
     * Chosen course id. It is empty or null until a course is picked, and clearing the course also
     * clears classId and teacherId.
     */
    private String mCourseId;
    /**
     * May hold several class ids joined with "," when several classes are picked (request code 4);
     * it is sent as claId unless courseType is "02".
     */
    private String classId;
    /**
     * Comma-joined ids of the teachers picked for a course whose type is "02", built from
     * mTeaHashMap when request code 6 returns.
     */
    private String teacherId;
    private String courseType;
    /**
     * Teacher id mapped to teacher name, passed to and returned from the teacher picker; it is
     * replaced with an empty map whenever the course changes.
     */
    private HashMap<String, String> mTeaHashMap = new HashMap<>();
    private String mCourseName;
    ClassDetailBean.DataBean classDetail;

    /**
     * The order of the init calls matters. initData creates the beans, presenters and HUD that
     * getIntentData writes to and may show. getIntentData fills mCommitBean before initView reads
     * its status and priority. initImageRecyclerView must run before any picture is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocate_fill_record);
        unbinder = ButterKnife.bind(this);
        initData();
        getIntentData();
        initImageRecyclerView();
        initView();
        initListener();
    }

    /**
     * Builds the presenters, the shared follow-person list with its two adapters, the student
     * payload and the HUD; it holds no view state.
     */
    private void initData() {
        presenter = new AllocateFillRecordPresenter(this);
        ((AllocateFillRecordPresenter) presenter).setView(this);
        mCheckPresenter = new SetNamePresenter(this,this);
        followPersonList = new ArrayList<>();
        followPersonAdapter = new FollowPersonAdapter(followPersonList);
        belongPersonAdapter = new FollowPersonAdapter(followPersonList);
        mAddStuCommitBean = new AddStudentCommitBean();
        mAddStuPresenter = new AddStudentPresenter(this,this);
        mHud = HUDUtils.create(this, "正在保存");//加点显示
    }

    /**
     * Reads the launch extras into mCommitBean (student id, status, organisation, follow uid,
     * priority, today's follow time) and into mAddStuCommitBean, where empty extras leave the
     * defaults, then applies the status-dependent layout.
     */
    private void getIntentData() {
        id = getIntent().getStringExtra(ID);
        previousStuStatus = getIntent().getStringExtra(STU_STATUS);
        priority = getIntent().getStringExtra(PRIORITY);
        // The system flag stays at its default "00" unless a non-empty extra overrides it;
        // changeViewFromStuStatus compares it with "00".
        if (!StringUtils.isEmptyString(getIntent().getStringExtra(SYSTEM_STU))) {
            mStuSystem = getIntent().getStringExtra(SYSTEM_STU);
        }
        mPurchaseFlag = getIntent().getBooleanExtra(PURCHASE_FLAG, false);
        mCommitBean = new AllocateFillRecordCommitBean();
        mCommitBean.setStuId(id);
        mCommitBean.setStuStatus(previousStuStatus);
        mCommitBean.setOrgid(UserRepository.getInstance().getCurrentOId());
        // Without a follow uid in the intent, the follow-up is attributed to the current user.
        if (!StringUtils.isEmptyString(getIntent().getStringExtra(FOLLOW_UID))) {
            mCommitBean.setFollowUid(getIntent().getStringExtra(FOLLOW_UID));
        } else {
            mCommitBean.setFollowUid(UserRepository.getInstance().getUid());
        }
        mCommitBean.setPriority(priority);
        // The follow time starts as today's date. showFollowTimeDialog later splits this string on
        // "-" into year, month and day, so it must keep that three-part form.
        mCommitBean.setFollowTime(TimeUtil.getBuryPointTime());
        tvFollowTime.setText(mCommitBean.getFollowTime());

        mStuName = getIntent().getStringExtra("student_name");
        mStuPhone = getIntent().getStringExtra("student_phone");
        mStuGender = getIntent().getStringExtra("arg_student_gender");
        mStuAge = getIntent().getStringExtra("arg_student_age");
        String grade = getIntent().getStringExtra("student_grade");
        String school = getIntent().getStringExtra("student_school");
        String address = getIntent().getStringExtra("student_address");
        String hobby = getIntent().getStringExtra("student_hobby");

        // The assignment inside setText both stores the name in the payload and shows it.
        mTvName.setText(mAddStuCommitBean.stuName = mStuName);
        // Only a non-empty phone gets the default identity "本人", and the display becomes
        // phone(identity), for example "P(本人)" for phone P.
        if (!TextUtils.isEmpty(mAddStuCommitBean.phone = mStuPhone)) {
            mAddStuCommitBean.phoneIdentity = "本人";
            mTvPhone.setText(mAddStuCommitBean.phone + "(" + mAddStuCommitBean.phoneIdentity + ")");
        }
        // Gender falls back to Constants.SEX_MAN when no gender extra is given, so the gender row
        // is never blank.
        mAddStuCommitBean.gender = TextUtils.isEmpty(mStuGender) ? Constants.SEX_MAN : mStuGender;
        mTvGender.setText(CommonUtil.findSexByValue(mAddStuCommitBean.gender));
        if(!StringUtils.isEmptyString(mStuAge)){
            // The age extra must be numeric: Integer.parseInt throws NumberFormatException
            // otherwise. TimeUtil turns the age into a birthday string.
            mAddStuCommitBean.birthday = TimeUtil.getBirthdayByAge(Integer.parseInt(mStuAge));
            mTvBirthday.setText(mAddStuCommitBean.birthday);
        }
        if(!StringUtils.isEmptyString(grade)){
            mAddStuCommitBean.grade = grade;
            mTvGrade.setText(grade);
        }
        if(!StringUtils.isEmptyString(school)){
            mAddStuCommitBean.school = school;
            mEtSchool.setText(school);
        }
        if(!StringUtils.isEmptyString(address)){
            mAddStuCommitBean.homeAddress = address;
            mEtAddress.setText(address);
        }
        if(!StringUtils.isEmptyString(hobby)){
            mAddStuCommitBean.interest = hobby;
            mTvInterest.setText(hobby);
        }
        // Runs last because it reads mCommitBean's status and may show mHud and start the
        // duplicate check, both of which are set up above.
        changeViewFromStuStatus();
    }

    /**
     * Chooses between two layouts. For a system-"00" student entered as status "03" with a
     * purchase request, it shows the add-student form and starts a duplicate-name check. Otherwise
     * it shows or hides each follow-up row from the current status, for example "02" shows the
     * audition rows and "03" the sign-up, money and attribution rows.
     */
    private void changeViewFromStuStatus() {
        if (TextUtils.equals("00", mStuSystem) && TextUtils.equals("03", previousStuStatus) && mPurchaseFlag) {
            //转为正式学员并购买课程：显示学员资料录入，并检查是否有重名学员
            rlAllocateFollowPerson.setVisibility(View.GONE);
            // In purchase mode every follow-up row is hidden, so checkCommit treats none of them
            // as required; the bottom Save and Pay buttons take over.
            rlPriority.setVisibility(View.GONE);
            rlAuditionTime.setVisibility(View.GONE);
            rlAuditionCourse.setVisibility(View.GONE);
            rlSignUpDate.setVisibility(View.GONE);
            rlSignUpCourse.setVisibility(View.GONE);
            rlPayMoney.setVisibility(View.GONE);
            rlPerformanceAttribution.setVisibility(View.GONE);
            rlStudentStatus.setVisibility(View.GONE);
            tvTitle.setText("购买课程");
            mLlAddStu.setVisibility(View.VISIBLE);
            btnTopBarRight.setVisibility(View.GONE);
            mLlBottomBar.setVisibility(View.VISIBLE);
            mLlPotential.setVisibility(View.GONE);
            // The HUD stays up until onSuccess or onFail from the name check dismisses it; a
            // non-empty result opens RepeatStudentActivity with request code 256.
            mHud.show();
            mCheckPresenter.getRepeatStudent(mTvName.getText().toString().trim(),
                    StringUtils.handleString(mAddStuCommitBean.phone),null);
        } else {
            //之前为待跟进且是机构管理员时才显示分配跟进人
            rlAllocateFollowPerson.setVisibility(TextUtils.equals(previousStuStatus, "00")
                    && UserRepository.getInstance().isOrgManager() ? View.VISIBLE : View.GONE);

            // These rows follow the current status, not the entry status, so the method runs again
            // after the status changes (request code STU_STATUS_CODE) to reshape the form.
            rlPriority.setVisibility((TextUtils.equals(mCommitBean.getStuStatus(), "03") ? View.GONE : View.VISIBLE));//正式学员隐藏优先跟进
            rlAuditionTime.setVisibility((TextUtils.equals(mCommitBean.getStuStatus(), "02") ? View.VISIBLE : View.GONE));
            rlAuditionCourse.setVisibility((TextUtils.equals(mCommitBean.getStuStatus(), "02") ? View.VISIBLE : View.GONE));
            rlSignUpDate.setVisibility((TextUtils.equals(mCommitBean.getStuStatus(), "03") ? View.VISIBLE : View.GONE));
            rlSignUpCourse.setVisibility((TextUtils.equals(mCommitBean.getStuStatus(), "03") ? View.VISIBLE : View.GONE));
            rlPayMoney.setVisibility((TextUtils.equals(mCommitBean.getStuStatus(), "03") ? View.VISIBLE : View.GONE));
            rlPerformanceAttribution.setVisibility((TextUtils.equals(mCommitBean.getStuStatus(), "03") ? View.VISIBLE : View.GONE));
        }
    }

    /**
     * Sets up a four-column picture grid that ends with a permanent "add" tile. Items can be
     * reordered by dragging after a long press, described through CreateShareAddDescActivity,
     * deleted, or opened in the browser. Each change keeps mPicVideoDataList and imageFiles in
     * step.
     */
    private void initImageRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvMutipleImgs.setLayoutManager(gridLayoutManager);
        rvMutipleImgs.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 4dp of horizontal spacing on each side of every cell.
                outRect.left = SizeUtil.dip2px(AllocateFillRecordActivity.this, 4);
                outRect.right = SizeUtil.dip2px(AllocateFillRecordActivity.this, 4);
            }
        });
        mPicVideoDataList = new ArrayList<>();
        imageFiles = new ArrayList<>();
        picVideoAdapter = new PicVideoAdapter();
        picVideoAdapter.setShowDescFlag(false);
        // The default "add" tile is the first element added, and addItem always inserts before the
        // last position, so the tile stays last.
        PicVideoData defaultData = new PicVideoData();
        defaultData.isDefault = true;
        mPicVideoDataList.add(defaultData);
        picVideoAdapter.setListData(mPicVideoDataList);
        rvMutipleImgs.setAdapter(picVideoAdapter);
        // Only drag is enabled (swipe flags are 0). The drag directions cover all four ways
        // because items move across grid rows and columns.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //拖拽的方向
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                //返回int表示监听的方向
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int dragPosition = viewHolder.getAdapterPosition();
                int movePosition = target.getAdapterPosition();
                //加号项(类型1)及最后一项不参与移动
                if (target.getItemViewType() != 1 &&
                        viewHolder.getItemViewType() != 1 &&
                        movePosition != mPicVideoDataList.size() - 1) {
                    // Example: items [A,B,C,+] with a drag from 0 to 2 gives [B,C,A,+], and
                    // imageFiles [A,B,C] becomes [B,C,A]. A target at index 3, the "add" tile, is
                    // refused. onMove still returns true when it refuses.
                    PicVideoData moveItem = mPicVideoDataList.remove(dragPosition);
                    String imagePath = imageFiles.remove(dragPosition);
                    mPicVideoDataList.add(movePosition, moveItem);
                    imageFiles.add(movePosition, imagePath);
                    picVideoAdapter.notifyItemMoved(dragPosition, movePosition);
                }
                return true;
            }

            // Returning false stops ItemTouchHelper from starting drags by itself; drags begin
            // only from onLongClick below, which filters out the "add" tile.
            @Override
            public boolean isLongPressDragEnabled() {
                //是否可长按拖拽
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                //滑动删除的回调
            }
        });
        itemTouchHelper.attachToRecyclerView(rvMutipleImgs);

        picVideoAdapter.setImgListener(new PicVideoAdapter.ImgListener() {
            @Override
            public void onClickButton() {
                // At most 9 pictures. The picker is asked only for the remainder: with 7 selected
                // it allows 2 more.
                int size = imageFiles.size();
                if (size >= 9) {
                    ToastUtil.toastCenter(AllocateFillRecordActivity.this, "你最多只能选择9个图片");
                    return;
                }
                MatissePhotoHelper.selectPhoto(AllocateFillRecordActivity.this, 9 - imageFiles.size(), MimeType.ofImage());//只选图片
            }

            @Override
            public void onClickImg(PicVideoData data, PicVideoViewHolder vh) {
                Intent intent = new Intent(AllocateFillRecordActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", vh.getAdapterPosition());
                intent.putStringArrayListExtra("list", (ArrayList<String>) imageFiles);
                // Builds one description per image by repeating the note text, joined with commas:
                // 3 images with note "x" give "x,x,x". The trailing comma is removed. An empty
                // note sends "".
                StringBuffer stringBuffer = new StringBuffer();
                if(!TextUtils.isEmpty(etOtherContent.getText())) {
                    for (int i = 0; i < imageFiles.size(); i++) {
                        stringBuffer.append(etOtherContent.getText().toString() + ",");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
                intent.putExtra("describe",stringBuffer.toString());
                startActivity(intent);
            }

            @Override
            public void onLongClick(PicVideoData data, PicVideoViewHolder vh) {
                // Only positions before the last one, the "add" tile, may start a drag.
                if (vh.getAdapterPosition() < mPicVideoDataList.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                }
            }
        });

        picVideoAdapter.setDescListener(new PicVideoAdapter.DescListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder vh) {
                Intent intent = new Intent(AllocateFillRecordActivity.this, CreateShareAddDescActivity.class);
                intent.putExtra("arg_desc", data.description);
                if (!TextUtils.isEmpty(data.videoPath)) {
                    intent.putExtra("desc_type", "video_desc");
                } else {
                    intent.putExtra("desc_type", "img_desc");
                }
                // Remembers the tapped item and its position for the request-code-1 result;
                // FLAG_ACTIVITY_NO_USER_ACTION is added to the launch intent.
                curSelection = data;
                currentPos = vh.getAdapterPosition();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivityForResult(intent, 1);
            }
        });

        picVideoAdapter.setDelListener(new PicVideoAdapter.DelListener() {
            @Override
            public void onClick(PicVideoData data, PicVideoViewHolder vh) {
                // The same adapter position is removed from both lists, which keeps image indexes
                // aligned.
                int pos = vh.getAdapterPosition();
                mPicVideoDataList.remove(pos);
                imageFiles.remove(pos);
                picVideoAdapter.setListData(mPicVideoDataList);
                picVideoAdapter.notifyItemRemoved(pos);
            }
        });
    }

    /**
     * Inserts a picture just before the "add" tile and appends its path to imageFiles. Example:
     * [A,+] with paths [A], adding B gives [A,B,+] and [A,B], so both lists keep the same order.
     */
    public void addItem(PicVideoData data) {
        mPicVideoDataList.add(mPicVideoDataList.size() - 1, data);
        imageFiles.add(data.imgPath);

        picVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the title, disables both forms' submit buttons until their checks pass, hides rows that
     * a "03" entry does not use, and fills in labels and defaults from the entry status.
     */
    private void initView() {
        if (TextUtils.equals(previousStuStatus, "00")) {
            tvTitle.setText(UserRepository.getInstance().isOrgManager()? "分配/我要跟进" : "我要跟进");
        }else {
            tvTitle.setText("填写跟进记录");
        }
        // The purchase-mode title overrides whichever title was set just above.
        if (TextUtils.equals("00", mStuSystem) && TextUtils.equals("03", previousStuStatus) && mPurchaseFlag) {
            tvTitle.setText("购买课程");
        }
        // Both forms start disabled; checkSave and checkCommit, called at the end and after each
        // edit, turn them on.
        mTvSave.setEnabled(false);
        mTvToPay.setEnabled(false);
        btnTopBarRight.setClickable(false);

        // For a status "03" entry these rows are hidden again here, after changeViewFromStuStatus
        // has shown the sign-up rows, so checkCommit does not require them.
        if (TextUtils.equals(mCommitBean.getStuStatus(), "03")) {
            rlStudentStatus.setVisibility(View.GONE);
            rlSignUpDate.setVisibility(View.GONE);
            rlSignUpCourse.setVisibility(View.GONE);
            rlPayMoney.setVisibility(View.GONE);
            rlPerformanceAttribution.setVisibility(View.GONE);
            rlNextFollowTime.setVisibility(View.GONE);
        }

        //默认分配跟进人是自己
        if (TextUtils.equals(mCommitBean.getStuStatus(), "00")) {
            // For a pending ("00") student the follow person defaults to the current user,
            // replacing any FOLLOW_UID extra that getIntentData set.
            mCommitBean.setFollowPerson(UserRepository.getInstance().getUserBean().getTeacher().getName());
            mCommitBean.setFollowUid(UserRepository.getInstance().getUid());
        } else if (TextUtils.equals(mCommitBean.getStuStatus(), "01")) {
            tvStudentStatus.setText("跟进中");
        } else if (TextUtils.equals(mCommitBean.getStuStatus(), "02")) {
            tvStudentStatus.setText("试听报名");
            // In "02" the audition fields become optional: checkCommit only requires them while
            // the star views are visible.
            tvAuditionTimeStar.setVisibility(View.GONE);
            tvAuditionCourseStar.setVisibility(View.GONE);
            tvAuditionTime.setHint("选填");
            tvAuditionCourse.setHint("选填");
        } else if (TextUtils.equals(mCommitBean.getStuStatus(), "03")) {
            tvStudentStatus.setText("转为正式学员");
        }

        // Also runs checkCommit, so the top-right submit state is correct before any user input.
        setPriority(mCommitBean.getPriority());
        tvAllocateFollowPerson.setText(UserRepository.getInstance().getUserBean().getTeacher().getName());
        checkSave();
    }

    /**
     * Limits the note field to 100 characters and rejects emoji, then wires the two person pickers
     * and the money field so that each change updates mCommitBean and rechecks the submit button.
     */
    private void initListener() {
        etOtherContent.setFilters(new InputFilter[]{CommonUtil.getMaxInputFilter(this, 100,
                "不能超过100字"), CommonUtil.getEmojiInputFilter(this, "不能输入表情符号")});
        followPersonAdapter.setOnClickListener(new FollowPersonAdapter.OnClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // A negative position means the selection was cleared. Emptying the uid makes
                // checkCommit disable submit while the allocate row is visible.
                if (pos < 0) {
                    //取消分配跟进人
                    tvAllocateFollowPerson.setText("");
                    mCommitBean.setFollowPerson("");
                    mCommitBean.setFollowUid("");
                    checkCommit();
                } else {
                    tvAllocateFollowPerson.setText(followPersonList.get(pos).getName());
                    mCommitBean.setFollowPerson(followPersonList.get(pos).getName());
                    mCommitBean.setFollowUid(followPersonList.get(pos).getUid());
                    // The follow time and follow method rows appear only when the chosen person is
                    // the current user; if they are hidden, save() blanks them before submitting.
                    rlFollowTime.setVisibility(TextUtils.equals(followPersonList.get(pos).getUid(),
                            UserRepository.getInstance().getUid()) ? View.VISIBLE : View.GONE);
                    rlFollowMethod.setVisibility(TextUtils.equals(followPersonList.get(pos).getUid(),
                            UserRepository.getInstance().getUid()) ? View.VISIBLE : View.GONE);
                    // When the student is assigned to someone else, a tip naming the current user
                    // and the assignee is stored on the record; assigning to oneself clears it.
                    if(!TextUtils.equals(followPersonList.get(pos).getUid(), UserRepository.getInstance().getUid())) {
                        //分配的跟进人不是自己
                        mCommitBean.setTips(UserRepository.getInstance().getUserBean().getTeacher().getName()
                                + "分配该生源给“"+ followPersonList.get(pos).getName() + "”");
                    }else {
                        mCommitBean.setTips("");
                    }
                    checkCommit();
                }
                // Closes the selection dialog after any choice, including a cleared one.
                DialogUtil.dissmiss();
            }
        });

        belongPersonAdapter.setOnClickListener(new FollowPersonAdapter.OnClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if (pos < 0) {
                    //取消业绩归属
                    tvPerformanceAttribution.setText("");
                    mCommitBean.setBelongUid("");
                    mCommitBean.setBelongName("");
                } else {
                    // Both dialogs index into the same followPersonList, which holds the most
                    // recent fetch, filtered or not.
                    tvPerformanceAttribution.setText(followPersonList.get(pos).getName());
                    mCommitBean.setBelongName(followPersonList.get(pos).getName());
                    mCommitBean.setBelongUid(followPersonList.get(pos).getUid());
                }
                checkCommit();
                DialogUtil.dissmiss();
            }
        });

        etPayMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the amount is copied, trimmed, into the record so that checkCommit
                // sees it immediately.
                mCommitBean.setPayMoney(etPayMoney.getText().toString().trim());
                checkCommit();
            }
        });
    }

    /**
     * One handler for every clickable row in both forms; the child screens it opens report back
     * through onActivityResult with the request code given here.
     */
    @OnClick({R.id.btn_top_bar_right, R.id.btn_top_bar_left, R.id.ll_fast_follow, R.id.ll_normal_follow, R.id.ll_long_follow,
            R.id.rl_follow_time, R.id.rl_follow_method, R.id.rl_next_follow_time, R.id.rl_allocate_follow_person,
            R.id.rl_student_status, R.id.rl_audition_time, R.id.rl_audition_course, R.id.rl_sign_up_date,
            R.id.rl_sign_up_course, R.id.rl_performance_attribution, R.id.tv_save,
            R.id.rl_photo, R.id.rl_name, R.id.rl_gender, R.id.rl_birthday, R.id.rl_grade, R.id.tv_more_class_info,
            R.id.tv_course, R.id.tv_class, R.id.tv_to_pay, R.id.rl_interest, R.id.rl_character, R.id.rl_parent_evaluate,
            R.id.rl_learn_expect, R.id.rl_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
            case R.id.ll_fast_follow:
                setPriority("01");
                break;
            case R.id.ll_normal_follow:
                setPriority("02");
                break;
            case R.id.ll_long_follow:
                setPriority("03");
                break;
            case R.id.rl_follow_time:
                showFollowTimeDialog();
                break;
            case R.id.rl_follow_method:
                Intent intent = new Intent(this, SetFollowMethodActivity.class);
                intent.putExtra("follow_method", mCommitBean.getFollowMethod());
                startActivityForResult(intent, METHOD_CODE);
                break;
            case R.id.rl_next_follow_time:
                showNextFollowTimeDialog();
                break;
            case R.id.rl_allocate_follow_person:
                selectPersonFlg = "01";
                // The cached list is reused only when it is non-empty and unfiltered. Otherwise a
                // full fetch is started, and onSuccessFollowPerson opens the dialog, selected by
                // selectPersonFlg, when it returns.
                if (!isSearchResult && followPersonList.size() != 0) {
                    showSelectFollowPersonDialog();
                } else {
                    presenter.getFollowPersonList("");
                }
                break;
            case R.id.rl_student_status:
                // The status screen gets both the entry status and the current one; its result
                // returns under STU_STATUS_CODE.
                Intent statusIntent = new Intent(this, UpdateStudentStatusActivity.class);
                statusIntent.putExtra("previous_status", previousStuStatus);
                statusIntent.putExtra("current_status", mCommitBean.getStuStatus());
                statusIntent.putExtra("stid", mCommitBean.getStuId());
                startActivityForResult(statusIntent, STU_STATUS_CODE);
                break;
            case R.id.rl_audition_time:
                showAuditionTimeDialog();
                break;
            case R.id.rl_audition_course:
                Intent intent2 = new Intent(this, SetCourseScheduleNormalConditionActivity.class);
                intent2.putExtra("view_type", 2);
                // if_edit is true only while no audition course id has been chosen.
                intent2.putExtra("if_edit", TextUtils.isEmpty(mCommitBean.getAuditionCourseId()));
                intent2.putExtra("select_id", mCommitBean.getAuditionCourseId());
                intent2.putExtra("common_input_content", mCommitBean.getAuditionCourse());
                intent2.putExtra("arg_common_flag", false);
                startActivityForResult(intent2, AUDITION_COURSE_CODE);
                break;
            case R.id.rl_sign_up_date:
                showSignUpTimeDialog();
                break;
            case R.id.rl_sign_up_course:
                Intent intent3 = new Intent(this, SetCourseScheduleNormalConditionActivity.class);
                intent3.putExtra("view_type", 2);
                intent3.putExtra("if_edit", TextUtils.isEmpty(mCommitBean.getSignUpCourseId()));
                intent3.putExtra("select_id", mCommitBean.getSignUpCourseId());
                intent3.putExtra("common_input_content", mCommitBean.getSignUpCourse());
                intent3.putExtra("arg_common_flag", false);
                startActivityForResult(intent3, SIGN_UP_COURSE_CODE);
                break;
            case R.id.rl_performance_attribution:
                selectPersonFlg = "02";
                if (!isSearchResult && followPersonList.size() != 0) {
                    showSelectBelongPersonDialog();
                } else {
                    presenter.getFollowPersonList("");
                }
                break;
            case R.id.tv_save:
                saveStu();
                break;
            case R.id.rl_photo:
                // Single-image picker. Because the add-student form is visible in this mode, the
                // result under code 23 goes to cropping instead of the picture grid.
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.rl_name:
                Intent setNameIntent = new Intent(this, SetNameActivity.class);
                setNameIntent.putExtra("phone_number", mAddStuCommitBean.phone);
                setNameIntent.putExtra("phone_identity", mAddStuCommitBean.phoneIdentity);
                setNameIntent.putExtra("stu_name", mAddStuCommitBean.stuName);
                setNameIntent.putExtra("stu_remark_name", mAddStuCommitBean.stuRemarkName);
                setNameIntent.putExtra("edit_flg", false);//不是编辑态
                startActivityForResult(setNameIntent, 2);
                break;
            case R.id.rl_phone://修改手机号功能开放给班主任，校管
                // The phone can be changed only when isOverClassHeaderTeacher() is true; for other
                // users the click does nothing.
                if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
                    Intent intent1 = new Intent(this, SetPhoneActivity.class);
                    intent1.putExtra("phone_number", mAddStuCommitBean.phone);
                    intent1.putExtra("phone_identity", mAddStuCommitBean.phoneIdentity);
                    intent1.putExtra("parent_identity", mAddStuCommitBean.identity);
                    intent1.putExtra("STU_NAME", mAddStuCommitBean.stuName);
                    intent1.putExtra("arg_edit_flag", false);//不是编辑态
                    startActivityForResult(intent1, 3);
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
            case R.id.tv_more_class_info:
                // Reveals the extra student fields and hides the link itself, so the expansion
                // happens once per screen.
                mRlNumber.setVisibility(View.VISIBLE);
                mRlGrade.setVisibility(View.VISIBLE);
                mRlSchool.setVisibility(View.VISIBLE);
                mRlAddress.setVisibility(View.VISIBLE);
                mEtContent.setVisibility(View.VISIBLE);
                mLlMoreInfo.setVisibility(View.VISIBLE);
                mTvMoreClassInfo.setVisibility(View.GONE);
                break;
            case R.id.tv_course:
                // Course and class selection need both a name and a phone, which the child screens
                // receive.
                if (TextUtils.isEmpty(mTvName.getText()) || TextUtils.isEmpty(mTvPhone.getText())) {
                    ToastUtil.toastCenter(this, "请先输入姓名和手机号");
                    return;
                }
                Intent bindCourseIntent = new Intent(this, BindCourseActivity.class);
                bindCourseIntent.putExtra("course_type", "01");//只选择班课
                if (mCourseId != null) {
                    bindCourseIntent.putExtra("course_id", mCourseId);
                }
                startActivityForResult(bindCourseIntent, 17);
                break;
            case R.id.tv_class://跳转班级选择
                if (TextUtils.isEmpty(mTvName.getText()) || TextUtils.isEmpty(mTvPhone.getText())) {
                    ToastUtil.toastCenter(this, "请先输入姓名和手机号");
                    return;
                }
                // For a course of type "02" the "class" row picks teachers (request code 6,
                // several allowed); otherwise it opens class selection (request code 4), with
                // set_class_type "01" when a course is already chosen and "00" when the class also
                // decides the course.
                if (TextUtils.equals(courseType, "02")) {
                    //选择教师，一对一课程，一对一课程支持多教师
                    NewCourseSelectTeachersActivity.startActivity(this, mTeaHashMap, false, 6);
                } else {
                    //选择班级
                    Intent intent1 = new Intent(this, SetClassActivity.class);
                    intent1.putExtra("class_id", classId);
                    intent1.putExtra("stu_name", mAddStuCommitBean.stuName);
                    intent1.putExtra("phone_number", mAddStuCommitBean.phone);
                    intent1.putExtra("phone_identity", mAddStuCommitBean.phoneIdentity);
                    if (!TextUtils.isEmpty(mCourseId)) {
                        intent1.putExtra("course_id", mCourseId);
                        intent1.putExtra("set_class_type", "01");
                    } else {
                        intent1.putExtra("set_class_type", "00");
                    }
                    startActivityForResult(intent1, 4);
                }
                break;
            case R.id.tv_to_pay:
                if (TextUtils.isEmpty(mCourseId)) {
                    ToastUtil.toastCenter(this, "请选择课程/班级");
                    break;
                }
                // With a course but neither a class nor a teacher, the user must confirm paying
                // without one; otherwise the payment screen opens directly.
                if (!TextUtils.isEmpty(mCourseId) && TextUtils.isEmpty(classId) && TextUtils.isEmpty(teacherId)) {
                    showNoClassTeaToPayDialog();
                } else {
                    toStudentPay();
                }
                break;
            case R.id.rl_interest://兴趣爱好
                // Each text editor returns under its own request code (7, 8, 9 or 16), whose case
                // in onActivityResult stores the text in the matching payload field.
                SetCommonTextActivity.startActivity(this, "兴趣爱好", mAddStuCommitBean.interest, 200, "01",
                        5, 7);
                break;
            case R.id.rl_character://性格特点
                SetCommonTextActivity.startActivity(this, "性格特点", mAddStuCommitBean.character, 200, "01",
                        5, 8);
                break;
            case R.id.rl_parent_evaluate://家长评价
                SetCommonTextActivity.startActivity(this, "家长评价", mAddStuCommitBean.parentEvaluate,
                        200, "01", 5,
                        9);
                break;
            case R.id.rl_learn_expect://学习期望
                SetCommonTextActivity.startActivity(this, "学习期望", mAddStuCommitBean.learnExpect, 200, "01",
                        5, 16);
                break;
        }
    }

    boolean checkCourseAvailable() {
        if (TextUtils.equals(classDetail.status, "01")) {//课程被停用
            DialogUtil.showCommitDialog(this, "提示", "该课程已停用，不支持缴费购买", null, null,
                    new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                            DialogUtil.dissmiss();
                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * 保存学员跟进记录
     */
    private void save() {
        if (rlFollowTime.getVisibility() == View.GONE) {
            mCommitBean.setFollowTime("");
        }
        if (rlFollowMethod.getVisibility() == View.GONE) {
            mCommitBean.setFollowMethod("");
        }
        if (rlAuditionTime.getVisibility() == View.GONE) {
            mCommitBean.setAuditionTime("");
        }
        if (rlAuditionCourse.getVisibility() == View.GONE) {
            mCommitBean.setAuditionCourse("");
            mCommitBean.setAuditionCourseId("");
        }
        if (rlSignUpDate.getVisibility() == View.GONE) {
            mCommitBean.setSignUpTime("");
        }
        if (rlSignUpCourse.getVisibility() == View.GONE) {
            mCommitBean.setSignUpCourse("");
            mCommitBean.setSignUpCourseId("");
        }
        if (rlPayMoney.getVisibility() == View.GONE) {
            mCommitBean.setPayMoney("");
        }
        if (rlPerformanceAttribution.getVisibility() == View.GONE) {
            mCommitBean.setBelongName("");
            mCommitBean.setBelongUid("");
        }
        presenter.allocateFillRecord();
    }

    /**
     * 保存学员资料
     */
    private void saveStu() {
        // The free-text fields are read only at save time, while the picker fields were written to
        // the payload when they were chosen.
        mAddStuCommitBean.number = mEtNumber.getText().toString().trim();
        mAddStuCommitBean.school = mEtSchool.getText().toString().trim();
        mAddStuCommitBean.homeAddress = mEtAddress.getText().toString().trim();
        mAddStuCommitBean.remark = mEtContent.getText().toString().trim();
        // A type "02" course sends the teacher ids; any other type sends the class ids.
        if (TextUtils.equals(courseType, "02")) {
            mAddStuCommitBean.teacherId = teacherId;
        } else {
            mAddStuCommitBean.claId = classId;
        }
        if(mAddStuCommitBean.payInfoData!=null) {
            mAddStuCommitBean.payInfoData.courseType = courseType;
        }
        // A chosen course without payment data forces the payment prompt. When payment returns
        // (request code 5) this method runs again with payInfoData set and proceeds to addStudent;
        // on success onAddSuccess submits the follow-up.
        if (!TextUtils.isEmpty(mCourseId) && mAddStuCommitBean.payInfoData == null) {
            showToPayDialog();
        } else {
            mHud.show();
            mAddStuPresenter.addStudent();
        }
    }

    /**
     * Left-pads a single-digit value with "0", leaving "0" itself and longer values as they are:
     * "7" becomes "07", "12" stays "12", "0" stays "0".
     */
    private String handleZero(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        if (str.length() == 1 && !str.equals("0")) {
            stringBuffer.append("0");
        }
        stringBuffer.append(str);
        return stringBuffer.toString();
    }

    /**
     * Only one of the three priority options is shown as selected; an unknown value leaves all
     * three unselected.
     */
    private void setPriority(String priority) {
        mCommitBean.setPriority(priority);
        llFastFollow.setSelected(TextUtils.equals(priority, "01"));
        llNormalFollow.setSelected(TextUtils.equals(priority, "02"));
        llLongFollow.setSelected(TextUtils.equals(priority, "03"));
        checkCommit();
    }

    /**
     * 分配跟进人选择框
     */
    private void showSelectFollowPersonDialog() {
        DialogUtil.showSelectFollowPerson(this, "分配跟进人员", followPersonAdapter, new DialogUtil.OnSelectFollowPersonCallBack() {
            @Override
            public void onSearchCallBack(String query) {
                presenter.getFollowPersonList(query);
            }
        });
    }

    private void showSelectBelongPersonDialog() {
        DialogUtil.showSelectFollowPerson(this, "业绩归属", belongPersonAdapter, new DialogUtil.OnSelectFollowPersonCallBack() {
            @Override
            public void onSearchCallBack(String query) {
                presenter.getFollowPersonList(query);
            }
        });
    }

    private void showBirthdayDialog() {
        DialogUtil.showYMDDialog(this, mTvBirthday.getText().toString(), new DialogUtil.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // The picked parts are joined with "-" in year-month-day order and stored as the
                // student's birthday.
                mTvBirthday.setText(StringUtils.handleZero(dates[0]) + "-" + StringUtils.handleZero(dates[1]) + "-"
                        + StringUtils.handleZero(dates[2]));
                mAddStuCommitBean.birthday = mTvBirthday.getText().toString();
            }
        });
    }

    private void showGenderDialog() {
        List<String> pickerList = new ArrayList<>();
        pickerList.add("男");
        pickerList.add("女");
        DataPickerDialog dialog = new DataPickerDialog.Builder(this)
                .setData(pickerList)
                .setSelection(TextUtils.isEmpty(mTvGender.getText()) ? 0 : pickerList.indexOf(mTvGender.getText().toString()))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int index) {
                        mTvGender.setText(data);
                        // CommonUtil converts the shown label into the stored gender value.
                        mAddStuCommitBean.gender = CommonUtil.getGender(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();
    }

    private void showGradePickerDialog() {
        List<String> pickerList = new ArrayList<>();
        pickerList.add("不选择");
        pickerList.add("小班");
        pickerList.add("中班");
        pickerList.add("大班");
        pickerList.add("一年级");
        pickerList.add("二年级");
        pickerList.add("三年级");
        pickerList.add("四年级");
        pickerList.add("五年级");
        pickerList.add("六年级");
        pickerList.add("初一");
        pickerList.add("初二");
        pickerList.add("初三");
        pickerList.add("高一");
        pickerList.add("高二");
        pickerList.add("高三");
        DataPickerDialog dialog = new DataPickerDialog.Builder(this)
                .setData(pickerList)
                .setSelection(TextUtils.isEmpty(mTvGrade.getText().toString()) ? pickerList.size() / 2 : pickerList.indexOf(mTvGrade.getText().toString()))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int index) {
                        // "不选择" clears the grade, so the payload gets "" instead of that label.
                        if (TextUtils.equals(data, "不选择")) {
                            mTvGrade.setText("");
                        } else {
                            mTvGrade.setText(data);
                        }
                        mAddStuCommitBean.grade = mTvGrade.getText().toString();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();
    }

    private void showFollowTimeDialog() {
        // Parses the stored follow time, so it must be a non-empty "Y-M-D" string; getIntentData
        // seeds it with today's date. Selectable years run from two before to two after the
        // current year.
        String[] int_time = mCommitBean.getFollowTime().split("-");
        int year = Integer.valueOf(int_time[0]);
        int month = Integer.valueOf(int_time[1]);
        int date = Integer.valueOf(int_time[2]);
        String[] int_time_max = TimeUtil.getBuryPointTime().split("-");
        int yearMax = Integer.valueOf(int_time_max[0]);
        int monthMax = Integer.valueOf(int_time_max[1]);
        int dateMax = Integer.valueOf(int_time_max[2]);
        DatePickerDialog dialog = new DatePickerDialog.Builder(this)
                .setSelectYear(year)
                .setSelectMonth(month)
                .setSelectDay(date)
                .setMaxYear(yearMax + 2)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(yearMax - 2)
                .setMinMonth(1)
                .setMinDay(1)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        // Month and day are padded: month 3 and day 5 of year Y give "Y-03-05".
                        tvFollowTime.setText(dates[0] + "-" + handleZero(dates[1] + "") + "-" + handleZero(dates[2] + ""));
                        mCommitBean.setFollowTime(tvFollowTime.getText().toString());
                        checkCommit();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();
    }

    private void showNextFollowTimeDialog() {
        List<String> pickerList = new ArrayList<>();
        // Builds 60 options, "1天后" to "60天后"; with no earlier choice the picker starts at index
        // 29, the 30-day option.
        for (int i = 1; i < 61; i++) {
            pickerList.add(String.valueOf(i) + "天后");
        }
        DataPickerDialog dialog = new DataPickerDialog.Builder(this)
                .setData(pickerList)
                .setSelection(TextUtils.isEmpty(mCommitBean.getNextFollowTimeHint()) ? 29 : pickerList.indexOf(mCommitBean.getNextFollowTimeHint()))
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int index) {
                        mCommitBean.setNextFollowTimeHint(data);
                        // Option index i means i+1 days from today: index 29 stores today plus 30
                        // days, and the label is kept as the hint so the picker can reselect it.
                        mCommitBean.setNextFollowTime(TimeUtil.addTimeday(TimeUtil.getTime(TimeUtil.getBuryPointTime()), index + 1));
                        tvNextFollowTime.setText(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();
    }

    private void showAuditionTimeDialog() {
        // Starts on the stored audition date, or today if none is set. The lower bound is today's
        // full date, so past dates cannot be chosen, and the upper bound is three years ahead.
        String[] int_time = (TextUtils.isEmpty(mCommitBean.getAuditionTime())?
                TimeUtil.getBuryPointTime(): mCommitBean.getAuditionTime()).split("-");
        int year = Integer.valueOf(int_time[0]);
        int month = Integer.valueOf(int_time[1]);
        int date = Integer.valueOf(int_time[2]);
        String[] int_time_minmax = TimeUtil.getBuryPointTime().split("-");
        int yearMin = Integer.valueOf(int_time_minmax[0]);
        int monthMin = Integer.valueOf(int_time_minmax[1]);
        int dateMin = Integer.valueOf(int_time_minmax[2]);
        DatePickerDialog dialog = new DatePickerDialog.Builder(this)
                .setSelectYear(year)
                .setSelectMonth(month)
                .setSelectDay(date)
                .setMaxYear(yearMin + 3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(yearMin)
                .setMinMonth(monthMin)
                .setMinDay(dateMin)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        tvAuditionTime.setText(dates[0] + "-" + handleZero(dates[1] + "") + "-" + handleZero(dates[2] + ""));
                        mCommitBean.setAuditionTime(tvAuditionTime.getText().toString());
                        checkCommit();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();
    }

    private void showSignUpTimeDialog() {
        // The same two-years-either-side window as the follow time, starting on the stored sign-up
        // date or today.
        String[] int_time = (TextUtils.isEmpty(mCommitBean.getSignUpTime())?
                TimeUtil.getBuryPointTime() : mCommitBean.getSignUpTime()).split("-");
        int year = Integer.valueOf(int_time[0]);
        int month = Integer.valueOf(int_time[1]);
        int date = Integer.valueOf(int_time[2]);
        String[] int_time_max = TimeUtil.getBuryPointTime().split("-");
        int yearMax = Integer.valueOf(int_time_max[0]);
        int monthMax = Integer.valueOf(int_time_max[1]);
        int dateMax = Integer.valueOf(int_time_max[2]);
        DatePickerDialog dialog = new DatePickerDialog.Builder(this)
                .setSelectYear(year)
                .setSelectMonth(month)
                .setSelectDay(date)
                .setMaxYear(yearMax + 2)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(yearMax - 2)
                .setMinMonth(1)
                .setMinDay(1)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        tvSignUpDate.setText(dates[0] + "-" + handleZero(dates[1] + "") + "-" + handleZero(dates[2] + ""));
                        mCommitBean.setSignUpTime(tvSignUpDate.getText().toString());
                        checkCommit();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 检查提交按钮是否可以使用
     */
    private void checkCommit() {
        if ((rlStudentStatus.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvStudentStatus.getText()))//学员状态
                || (rlAllocateFollowPerson.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCommitBean.getFollowUid())) //分配跟进人
                || (rlPriority.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCommitBean.getPriority()))//优先跟进
                || (rlFollowTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCommitBean.getFollowTime()))//跟进时间
                || (rlFollowMethod.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCommitBean.getFollowMethod()))//跟进方式
                || (rlAuditionTime.getVisibility() == View.VISIBLE && tvAuditionTimeStar.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCommitBean.getAuditionTime()))//试听时间
                || (rlAuditionCourse.getVisibility() == View.VISIBLE && tvAuditionCourseStar.getVisibility() == View.VISIBLE&&  TextUtils.isEmpty(mCommitBean.getAuditionCourse()))//试听课程
                || (rlSignUpDate.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCommitBean.getSignUpTime()))//报名时间
                || (rlSignUpCourse.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCommitBean.getSignUpCourse()))//报名课程
                || (rlPayMoney.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCommitBean.getPayMoney()))//金额
                || (rlPerformanceAttribution.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCommitBean.getBelongUid()))) {//业绩归属
            btnTopBarRight.setSelected(false);
            btnTopBarRight.setClickable(false);
        } else {
            btnTopBarRight.setSelected(true);
            btnTopBarRight.setClickable(true);
        }
    }

    /**
     * The bottom Save and Pay buttons depend only on the name and phone labels being non-empty;
     * this runs after either one changes.
     */
    private void checkSave() {
        mTvSave.setSelected(!TextUtils.isEmpty(mTvName.getText()) && !TextUtils.isEmpty(mTvPhone.getText()));
        mTvSave.setEnabled(!TextUtils.isEmpty(mTvName.getText()) && !TextUtils.isEmpty(mTvPhone.getText()));
        mTvToPay.setSelected(!TextUtils.isEmpty(mTvName.getText()) && !TextUtils.isEmpty(mTvPhone.getText()));
        mTvToPay.setEnabled(!TextUtils.isEmpty(mTvName.getText()) && !TextUtils.isEmpty(mTvPhone.getText()));
    }

    /**
     * The right button opens the payment screen; the left one just closes the dialog, so the
     * student is not saved.
     */
    private void showToPayDialog() {
        DialogUtil.showCommonDialog(this, "提示", "您已选择“购买课程”项，需先录入缴费信息。",
                "取消", "去缴费", null, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        //跳转缴费页面
                        toStudentPay();
                    }
                });
    }

    private void showNoClassTeaToPayDialog() {
        // Wording depends on the course type: teachers for "02", classes otherwise.
        DialogUtil.showCommonDialog(this, "提示", TextUtils.equals(courseType, "02") ? "确定不分配教师直接缴费吗？" : "确定不选择班级直接缴费吗？", "取消",
                "确定", null, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        //跳转缴费页面
                        toStudentPay();
                    }
                });
    }

    /**
     * Sends the current course, class, teacher and student choices plus any existing payment data
     * to the payment screen. Its result (request code 5) updates these choices and triggers
     * saveStu.
     */
    private void toStudentPay() {
        //跳转缴费页面
        Intent intent = new Intent(this, StudentPayActivity.class);
        intent.putExtra("title_text", mTvName.getText());
        intent.putExtra("course_type", courseType);
        intent.putExtra("course_id", mCourseId);
        intent.putExtra("course_text", mTvCourse.getText());
        intent.putExtra("class_id", classId);
        intent.putExtra("teacher_id", teacherId);
        intent.putExtra("class_text", mTvClass.getText());
        intent.putExtra("stu_name", mAddStuCommitBean.stuName);
        intent.putExtra("phone_number", mAddStuCommitBean.phone);
        intent.putExtra("phone_identity", mAddStuCommitBean.phoneIdentity);
        intent.putExtra("pay_info_data", mAddStuCommitBean.payInfoData);
        intent.putExtra("pay_type", "00");
        startActivityForResult(intent, 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Uses the position saved when the editor opened; if the grid changed
                    // meanwhile, the description goes to whatever item now holds that position.
                    if (curSelection != null) {
                        String desc = data.getStringExtra("arg_desc");
                        mPicVideoDataList.get(currentPos).description = desc;
                        picVideoAdapter.notifyItemChanged(currentPos);
                    }
                    break;
                case 23:
                    // In add-student mode the first picked image is sent to a 1:1 crop at 500×500
                    // for the student photo; otherwise every picked path is added to the picture
                    // grid.
                    if (mLlAddStu.getVisibility() == View.VISIBLE) {
                        //编辑学生头像
                        String path = Matisse.obtainPathResult(data, AllocateFillRecordActivity.this).get(0);
                        Intent intent = new Intent(this, CropViewActivity.class);
                        CropOption option = new CropOption();
                        option.setSourceUri(path);
                        option.setAspectX(1);
                        option.setAspectY(1);
                        option.setOutputWidth(500);
                        option.setOutputHeight(500);
                        intent.putExtra("crop_option", option);
                        startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
                    } else {
                        for (int i = 0; i < Matisse.obtainPathResult(data, AllocateFillRecordActivity.this).size(); i++) {
                            addItem(new PicVideoData("", Matisse.obtainPathResult(data, AllocateFillRecordActivity.this).get(i), null, false));
                        }
                    }
                    break;
                case 2:
                    //获取学生名
                    mAddStuCommitBean.stuName = data.getStringExtra("stu_name");
                    mAddStuCommitBean.stuRemarkName = data.getStringExtra("stu_remark_name");
                    // A remark name is shown in parentheses: name "A" with remark "B" shows
                    // "A(B)", and without a remark only "A".
                    mTvName.setText(mAddStuCommitBean.stuName + (!TextUtils.isEmpty(mAddStuCommitBean.stuRemarkName) ? ("(" + mAddStuCommitBean.stuRemarkName + ")") : ""));
                    checkSave();
                    break;
                case 3: {
                    //获取学生电话号码
                    String stuName2 = data.getStringExtra("contact_name");
                    mAddStuCommitBean.phone = data.getStringExtra("phone_number");
                    mAddStuCommitBean.phoneIdentity = data.getStringExtra("phone_identity");
                    mAddStuCommitBean.identity = data.getStringExtra("parent_identity");
                    // A parent identity, when present, is used as the label instead of the phone
                    // identity.
                    if (!TextUtils.isEmpty(mAddStuCommitBean.identity)) {
                        mTvPhone.setText(CommonUtil.getDifferentPhoneShow(mAddStuCommitBean.phone)
                                + "(" + mAddStuCommitBean.identity + ")");
                    } else {
                        mTvPhone.setText(CommonUtil.getDifferentPhoneShow(mAddStuCommitBean.phone)
                                + "(" + mAddStuCommitBean.phoneIdentity + ")");
                    }
                    // The contact's name fills the student name only when no name exists yet and
                    // the number is the student's own ("本人").
                    if (TextUtils.isEmpty(mAddStuCommitBean.stuName) && !TextUtils.isEmpty(stuName2)
                            && TextUtils.equals(mAddStuCommitBean.phoneIdentity, "本人")){//第一次选人
                        mAddStuCommitBean.stuName = stuName2;
                        mTvName.setText(stuName2);
                    }
                    checkSave();
                    break;
                }
                case RequestCode.CROP_VIEW_CODE: {
                    //剪裁成功
                    String cachePath = data.getStringExtra("arg_crop_view_uri");
                    PicassoUtil.showImage(this, cachePath, mIvPhoto);
                    // The cropped image's local path is stored as picUrl.
                    mAddStuCommitBean.picUrl = cachePath;
                    break;
                }
                case 5: {
                    // Copies the choices made on the payment screen back into both payloads:
                    // course and sign-up course, the money if above 0, handling time and
                    // performance owner. It then calls saveStu, which now finds payInfoData and
                    // goes on to addStudent.
                    mAddStuCommitBean.payInfoData = (AddStudentCommitBean.PayInfoData) data.getSerializableExtra("pay_info_data");
                    courseType = data.getStringExtra("course_type");
                    mCourseId = data.getStringExtra("course_id");
                    String cilName = data.getStringExtra("course_text");//课程名称
                    classId = data.getStringExtra("class_id");
                    teacherId = data.getStringExtra("teacher_id");
                    String claName = data.getStringExtra("class_text");//班级名称相关
                    mTvCourse.setText(cilName);
                    mTvClass.setText(claName);
                    mTvClassHint.setText(TextUtils.equals(courseType, "02")? "分配教师" : "分配班级");
                    mCommitBean.setSignUpCourse(cilName);
                    mCommitBean.setSignUpCourseId(mCourseId);
                    double moneyPay = mAddStuCommitBean.payInfoData.actualmoney;
                    if(moneyPay >0 ){
                        mCommitBean.setPayMoney(String.valueOf(moneyPay));
                    }
                    mCommitBean.setSignUpTime(StringUtils.handleString(mAddStuCommitBean.payInfoData.handletime));
                    mCommitBean.setBelongName(StringUtils.handleString(mAddStuCommitBean.payInfoData.belongerName));
                    saveStu();
                    break;
                }
                case 4: {
                    List<ClassStuPayBean.DataBean> classData = (List<ClassStuPayBean.DataBean>) data.getSerializableExtra("class_data");
                    String setClassType = data.getStringExtra("set_class_type");
                    if (classData != null && classData.size() > 0) {
                        // Mode "00" means the course came from the class, so the first class's
                        // course id and name are taken too. Mode "01" joins every picked class:
                        // ids 11 and 12 become "11,12", and names are joined with "、".
                        if (TextUtils.equals(setClassType, "00")) {
                            //这种情况比较特殊，有班级课程id，cilName
                            mCourseId = classData.get(0).courseid;
                            mTvCourse.setText(classData.get(0).cilname + "（班课）");
                            classId = classData.get(0).claid;
                            mTvClass.setText(classData.get(0).claname);
                        } else {
                            StringBuffer classIdSb = new StringBuffer();
                            StringBuffer classNameSb = new StringBuffer();
                            for (int i = 0; i < classData.size(); i++) {
                                classIdSb.append(classData.get(i).claid + ",");
                                classNameSb.append(classData.get(i).claname + "、");
                            }
                            if (classIdSb.length() > 0)
                                classIdSb.deleteCharAt(classIdSb.length() - 1);
                            if (classNameSb.length() > 0)
                                classNameSb.deleteCharAt(classNameSb.length() - 1);
                            classId = classIdSb.toString();
                            mTvClass.setText(classNameSb.toString());
                        }
                    } else {
                        // An empty selection clears the class. In mode "00" it also clears the
                        // course, because the course came from the class.
                        if (TextUtils.equals(setClassType, "00")) {//01表示是明确了课程类型的，就只需要清除班级id就可以了
                            mCourseId = "";
                            mTvCourse.setText("");
                        }
                        classId = "";
                        mTvClass.setText("");
                    }
                    break;
                }
                case 17:
                    NewCourseBean.DataBean dataBean = (NewCourseBean.DataBean) data.getSerializableExtra("course_data");
                    if (dataBean != null) {
                        // Choosing a different course clears the class, teachers and teacher map.
                        // Reselecting the same course keeps them.
                        if (!TextUtils.equals(mCourseId, dataBean.courseid)) {
                            classId = "";
                            teacherId = "";
                            mTeaHashMap = new HashMap<>();
                            mTvClass.setText("");
                        }
                        mCourseId = dataBean.courseid;
                        courseType = dataBean.type;
                        // The label gets a type suffix, "（一对一）" for type "02" and "（班课）"
                        // otherwise, while the follow-up record stores the bare course name.
                        mTvCourse.setText(dataBean.cilname + (TextUtils.equals(dataBean.type, "02") ? "（一对一）" : "（班课）"));
                        mCommitBean.setSignUpCourse(dataBean.cilname);
                        mCommitBean.setSignUpCourseId(mCourseId);
                    } else {
                        mCourseId = "";
                        courseType = "";
                        classId = "";
                        teacherId = "";
                        mTeaHashMap = new HashMap<>();
                        mAddStuCommitBean.payInfoData = null;
                        mTvCourse.setText("");
                        mTvClass.setText("");
                        mAddStuCommitBean.payInfoData = null;
                        mCourseName = "";
                        mCommitBean.setSignUpCourse("");
                        mCommitBean.setSignUpCourseId("");
                    }
                    mTvClassHint.setText(TextUtils.equals(courseType, "02")? "分配教师" : "分配班级");
                    break;
                case 256://重复学生结果
                    // Returning OK from the duplicate list reopens the name editor with a hint, so
                    // the new student can be given a distinguishing name.
                    Intent intent = new Intent(this, SetNameActivity.class);
                    intent.putExtra("phone_number", mAddStuCommitBean.phone);
                    intent.putExtra("phone_identity", mAddStuCommitBean.phoneIdentity);
                    intent.putExtra("stu_name", mAddStuCommitBean.stuName);
                    intent.putExtra("stu_remark_name", mAddStuCommitBean.stuRemarkName);
                    intent.putExtra("edit_flg", false);//不是编辑态
                    intent.putExtra("show_hint_flg", true);
                    startActivityForResult(intent, 2);
                    break;
                case 6://选择教师返回，一对一课程使用
                    //选中教师列表 支持多教师
                    mTeaHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    // Names and ids are built from the same entry iteration, so their positions
                    // match even though HashMap order is unspecified; the teacher ids are
                    // comma-joined and the names joined with "、".
                    if (mTeaHashMap != null && mTeaHashMap.size() > 0) {
                        StringBuffer nameBuffer = new StringBuffer();
                        StringBuffer idBuffer = new StringBuffer();
                        for (Map.Entry<String, String> entry : mTeaHashMap.entrySet()) {
                            nameBuffer.append(entry.getValue() + "、");
                            idBuffer.append(entry.getKey() + ",");
                        }
                        if (nameBuffer.length() > 0) {
                            nameBuffer.deleteCharAt(nameBuffer.length() - 1);
                        }
                        if (idBuffer.length() > 0) {
                            idBuffer.deleteCharAt(idBuffer.length() - 1);
                        }
                        mTvClass.setText(nameBuffer.toString());
                        teacherId = idBuffer.toString();
                    } else {
                        mTvClass.setText("");
                        teacherId = "";
                    }
                    break;
                case 7:
                    //兴趣爱好
                    mAddStuCommitBean.interest = data.getStringExtra("text_content");
                    mTvInterest.setText(mAddStuCommitBean.interest);
                    break;
                case 8:
                    //性格特点
                    mAddStuCommitBean.character = data.getStringExtra("text_content");
                    mTvCharacter.setText(mAddStuCommitBean.character);
                    break;
                case 9:
                    //家长评价
                    mAddStuCommitBean.parentEvaluate = data.getStringExtra("text_content");
                    mTvParentEvaluate.setText(mAddStuCommitBean.parentEvaluate);
                    break;
                case 16:
                    //学习期望
                    mAddStuCommitBean.learnExpect = data.getStringExtra("text_content");
                    mTvLearnExpect.setText(mAddStuCommitBean.learnExpect);
                    break;
                case STU_STATUS_CODE://修改学员状态成功
                    if (data != null) {
                        // stuStatus keeps the status from before this change; the branches below
                        // use it to decide whether an automatically filled follow method must be
                        // cleared.
                        String stuStatus = mCommitBean.getStuStatus();
                        mCommitBean.setStuStatus(data.getStringExtra("current_status"));
                        if (TextUtils.equals(mCommitBean.getStuStatus(), "00")) {
                            tvStudentStatus.setText("待跟进");
                        } else if (TextUtils.equals(mCommitBean.getStuStatus(), "01")) {
                            tvStudentStatus.setText("跟进中");
                            // Moving to "01" from "02" or "03" clears the follow method those
                            // statuses may have filled in automatically, then makes it editable
                            // again.
                            if (!TextUtils.isEmpty(stuStatus) && (TextUtils.equals(stuStatus, "02")
                                    || TextUtils.equals(stuStatus, "03"))) {
                                tvFollowMethod.setText("");
                                mCommitBean.setFollowMethod("");
                            }
                            rlFollowMethod.setClickable(true);
                            tvFollowMethod.setTextColor(getResources().getColor(R.color.weilai_color_101));
                            ivFollowMethodArrow.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(mCommitBean.getStuStatus(), "02")) {
                            tvStudentStatus.setText("试听报名");
                            // Switching into "02" from another entry status locks the follow
                            // method to "邀请前来试听". Returning to the entry status "02" unlocks it
                            // and clears the method if the previous status differed.
                            if (!TextUtils.equals(mCommitBean.getStuStatus(), previousStuStatus)) {
                                tvFollowMethod.setText("邀请前来试听");
                                mCommitBean.setFollowMethod("邀请前来试听");
                                rlFollowMethod.setClickable(false);
                                tvFollowMethod.setTextColor(getResources().getColor(R.color.weilai_color_102));
                                ivFollowMethodArrow.setVisibility(View.GONE);
                            } else {
                                if (!TextUtils.equals(stuStatus, previousStuStatus)) {
                                    tvFollowMethod.setText("");
                                    mCommitBean.setFollowMethod("");
                                }
                                rlFollowMethod.setClickable(true);
                                tvFollowMethod.setTextColor(getResources().getColor(R.color.weilai_color_101));
                                ivFollowMethodArrow.setVisibility(View.VISIBLE);
                            }
                        } else if (TextUtils.equals(mCommitBean.getStuStatus(), "03")) {
                            tvStudentStatus.setText("转为正式学员");
                            // Switching into "03" locks the method to "转为正式学员" and starts the
                            // duplicate-name check. In every "03" case the performance owner
                            // defaults to the current user.
                            if (!TextUtils.equals(mCommitBean.getStuStatus(), previousStuStatus)) {
                                tvFollowMethod.setText("转为正式学员");
                                mCommitBean.setFollowMethod("转为正式学员");
                                rlFollowMethod.setClickable(false);
                                tvFollowMethod.setTextColor(getResources().getColor(R.color.weilai_color_102));
                                ivFollowMethodArrow.setVisibility(View.GONE);
                                mHud.show();
                                mCheckPresenter.getRepeatStudent(mTvName.getText().toString().trim(),
                                        StringUtils.handleString(mAddStuCommitBean.phone),null);
                            } else {
                                rlFollowMethod.setClickable(true);
                                tvFollowMethod.setTextColor(getResources().getColor(R.color.weilai_color_101));
                                ivFollowMethodArrow.setVisibility(View.VISIBLE);
                            }
                            tvPerformanceAttribution.setText(UserRepository.getInstance().getUserBean().getTeacher().getName());
                            mCommitBean.setBelongName(UserRepository.getInstance().getUserBean().getTeacher().getName());
                            mCommitBean.setBelongUid(UserRepository.getInstance().getUid());
                        } else if (TextUtils.equals(mCommitBean.getStuStatus(), "10")) {
                            // Status "10" ends the screen at once and returns the status to the
                            // caller.
                            Intent intent1 = new Intent();
                            intent1.putExtra("stu_status", "10");
                            setResult(RESULT_OK, intent1);
                            finish();
                        }
                        // Status "03" swaps in the add-student form and its bottom bar; any other
                        // status restores the follow-up form and its title.
                        if (TextUtils.equals(mCommitBean.getStuStatus(), "03")) {
                            mLlAddStu.setVisibility(View.VISIBLE);
                            btnTopBarRight.setVisibility(View.GONE);
                            mLlBottomBar.setVisibility(View.VISIBLE);
                            mLlPotential.setVisibility(View.GONE);
                            tvTitle.setText("转为正式学员");
                        } else {
                            btnTopBarRight.setVisibility(View.VISIBLE);
                            mLlAddStu.setVisibility(View.GONE);
                            mLlBottomBar.setVisibility(View.GONE);
                            mLlPotential.setVisibility(View.VISIBLE);
                            if (TextUtils.equals(previousStuStatus, "00")) {
                                tvTitle.setText(UserRepository.getInstance().isOrgManager()? "分配/我要跟进" : "我要跟进");
                            }else {
                                tvTitle.setText("填写跟进记录");
                            }
                        }
                        // Row visibility is recomputed before checkCommit, because the required
                        // fields depend on which rows are visible.
                        changeViewFromStuStatus();
                        checkCommit();
                    }
                    break;
                case AUDITION_COURSE_CODE: {
                    // Course picker results are stored by name and id; checkCommit needs the name
                    // to be non-empty.
                    String name = data.getStringExtra("arg_course_name");
                    String id = data.getStringExtra("arg_course_id");
                    tvAuditionCourse.setText(name);
                    mCommitBean.setAuditionCourse(name);
                    mCommitBean.setAuditionCourseId(id);
                    checkCommit();
                    break;
                }
                case SIGN_UP_COURSE_CODE: {
                    String name = data.getStringExtra("arg_course_name");
                    String id = data.getStringExtra("arg_course_id");
                    tvSignUpCourse.setText(name);
                    mCommitBean.setSignUpCourse(name);
                    mCommitBean.setSignUpCourseId(id);
                    checkCommit();
                    break;
                }
                case METHOD_CODE: {
                    String method = data.getStringExtra("follow_method");
                    tvFollowMethod.setText(method);
                    mCommitBean.setFollowMethod(method);
                    checkCommit();
                    break;
                }
            }
        } else if(resultCode == RESULT_CANCELED&&requestCode ==256){
            //销毁当页
            finish();
        }
    }

    @Override
    public void onSuccessFollowPerson(List<FollowPeopleBean.ListBean> list, boolean isFilter) {
        // Refills the shared list in place, so both adapters see the new data, marks whether it
        // was filtered, preselects the current choice and opens the dialog named by
        // selectPersonFlg.
        isSearchResult = isFilter;
        followPersonList.clear();
        followPersonList.addAll(list);
        if (TextUtils.equals(selectPersonFlg, "01")) {
            followPersonAdapter.setSelectUid(mCommitBean.getFollowUid());
            showSelectFollowPersonDialog();
        } else if (TextUtils.equals(selectPersonFlg, "02")) {
            belongPersonAdapter.setSelectUid(mCommitBean.getBelongUid());
            showSelectBelongPersonDialog();
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtil.toastCenter(this, error);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public void onFailFollowPerson(String error) {
        followPersonList.clear();
        followPersonAdapter.notifyDataSetChanged();
        ToastUtil.toastCenter(this, "获取跟进人失败");
    }

    @Override
    public void onSuccessAllocate() {
        ToastUtil.toastCenter(this, "提交成功");
        Intent intent = new Intent();
        intent.putExtra("stu_status", mCommitBean.getStuStatus());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFailAllocate(String error) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "提交失败");
    }

    @Override
    public AllocateFillRecordCommitBean getCommitBean() {
        if(!StringUtils.isEmptyString(etOtherContent.getText().toString().trim())){
            mCommitBean.getContent().setTextContent(etOtherContent.getText().toString().trim());
        }
        return mCommitBean;
    }

    @Override
    public List<String> getImgList() {
        return imageFiles;
    }

    @Override
    public void uploadImageFail(String error) {
        ToastUtil.toastCenter(this, "上传图片失败");
    }

    @Override
    public boolean isFaceFunctionUsed() {
        return true;
    }

    @Override
    public AddStudentCommitBean getStuCommitBean() {
        return mAddStuCommitBean;
    }

    @Override
    public void onAddSuccess() {
        //学生添加成功 并执行跟进动作
        mCommitBean.setStuStatus("03");
        mCommitBean.setSystemstu("01");
        mCommitBean.getContent().setTextContent(mEtContent.getText().toString().trim());
        presenter.allocateFillRecord();
    }

    @Override
    public void onAddFail(String error) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, error);
    }

    @Override
    public void onSuccess(List<StudentListBean.DataBean> list) {
        //存在重名学员时跳转重复学员页面
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if(!CommonUtil.isListEmpty(list)){
            Intent intent = new Intent(this, RepeatStudentActivity.class);
            intent.putExtra("repeat_student_list", (Serializable) list);
            intent.putExtra("repeat_type","00");
            startActivityForResult(intent, 256);
        }
    }

    @Override
    public void onUpdateSuccess() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "编辑成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUpdateFail(String error) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, error);
    }
}
