/*
 * Runs the screen where a staff member fills in or edits one payment for a student: course, class
 * or teacher, charge pattern, quantity, bonus hours, validity dates, discount, payment method,
 * handler and owner. The static launchers onlyPay and editPay pack the inputs into an Intent, and
 * getIntentData unpacks them into fields and views. A single AddStudentCommitBean.PayInfoData
 * object collects every edit, and calculateMoeny recomputes its totals whenever an input changes.
 * Each sub-picker returns through onActivityResult, which writes its result into that object. On
 * save the object either goes back to the caller as a result, or the StudentPayContract presenter
 * submits it and reads it back through getCommitBean, getClassIds and getTeacherId.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course.BindCourseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.AddStudentCommitBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class.SetClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account.SelectPaymethodActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.charge_pattern.SetChargePatternActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.pay_dialog.PayConfirmDialog;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * Acts as the contract's View: the presenter calls back into onPaySuccess, onPayFail,
 * onChargePatternSuccess and onChargePatternFail, and pulls the form state through the three
 * getters at the end of the class.
 */
public class StudentPayActivity extends BaseActivity implements StudentPayContract.View {

    /**
     * Intent extra keys shared by the two launchers, getIntentData and the result Intent built in
     * save; a caller that reads the result must use the same keys.
     */
    public static final String STUDENT_ID = "student_id";
    public static final String TEACHER_ID = "teacher_id";
    public static final String CLASS_ID = "class_id";
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_TYPE = "course_type"; // 课程类型
    /**
     * Stored in mDiscountsType. With "00" the reduce amount is subtracted from the total. With
     * "01" the picked discount is multiplied by 0.1 and the total is scaled by it, so 9.5 means
     * 95%.
     */
    public static final String DISCOUNTS_TYPE_REDUCE = "00"; // 减免类型：优惠减免
    public static final String DISCOUNTS_TYPE_DISCOUNT = "01"; // 减免类型：折扣

    public static final String COURSE_TEXT = "course_text";
    public static final String CLASS_TEXT = "class_text";
    public static final String TITLE_TEXT = "title_text";
    public static final String PAY_TYPE = "pay_type"; // 缴费类型
    /**
     * Request codes that onActivityResult switches on; the payment-method picker uses the literal
     * 153 instead of a named constant.
     */
    private static final int SET_COURSE_CODE = 1;
    private static final int HANDLE_PERSON_CODE = 2; //经手人
    private static final int SET_CLASS_CODE = 3; // 设置班级
    private static final int SET_CHARGE_PATTERN_CODE = 4; // 设置收费模式
    private static final int SET_TEACHER_CODE = 5; // 指定教师
    private static final int BELONGER_CODE = 6; // 所属人

    public static final String PAY_INFO_DATA = "pay_info_data";

    @BindView(R.id.tv_handle_date)
    TextView mTvHandleDate;
    @BindView(R.id.tv_handle_person)
    TextView mTvHandlePerson;
    @BindView(R.id.tv_pay_method)
    TextView mTvPayMethod;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.iv_arrow_course)
    ImageView mIvCourseArrow;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.iv_arrow_class)
    ImageView mIvClassArrow;
    @BindView(R.id.iv_arrow_charge_pattern)
    ImageView mIvArrowChargePattern;
    @BindView(R.id.tv_charge_pattern)
    TextView mTvChargePattern;
    @BindView(R.id.et_pay_count)
    EditText mEtPayCount;
    @BindView(R.id.rl_pay_count)
    RelativeLayout mRlPayCount;
    @BindView(R.id.rl_give_class)
    RelativeLayout mRlGiveClass;
    @BindView(R.id.et_give_class)
    EditText mEtGiveClass;
    @BindView(R.id.rl_period_validity_on_class_hour)
    RelativeLayout mRlPeriodValidityOnClassHour;
    @BindView(R.id.tv_period_validity_on_class_hour)
    TextView mTvPeriodValidityOnClassHour;
    @BindView(R.id.rl_period_validity_on_time)
    RelativeLayout mRlPeriodValidityOnTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_reduce_price)
    LinearLayout mLlReducePrice;
    @BindView(R.id.rl_reduce_price)
    RelativeLayout mRlReducePrice;
    @BindView(R.id.et_reduce_price)
    EditText mEtReducePrice;
    @BindView(R.id.ll_discount_price)
    LinearLayout mLlDiscountPrice;
    @BindView(R.id.rl_discount_price)
    RelativeLayout mRlDiscountPrice;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.ll_info_hint)
    LinearLayout mLlInfoHint;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.tv_subtotal)
    TextView mTvSubtotal;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_class_hint)
    TextView mTvClassHint;
    @BindView(R.id.tv_belonger)
    TextView mTvBelonger;
    @BindView(R.id.rl_charge_pattern)
    RelativeLayout mRlChargePattern;
    @BindView(R.id.tv_enough_amount_tip)
    TextView mTvEnoughAmountTip;

    /**
     * Created in initData, which runs before getIntentData, so the presenter exists before any
     * view is filled from the Intent.
     */
    private StudentPayContract.Presenter presenter;
    private KProgressHUD mHud;
    /**
     * The one payment record this screen edits. It is filled field by field as the user works,
     * returned under PAY_INFO_DATA or handed to the presenter via getCommitBean, so every edit
     * must land here and not only in a view.
     */
    private AddStudentCommitBean.PayInfoData mPayInfoData;

    /**
     * Decides the screen's mode and what saving does: "00" and "02" return the data to the caller,
     * "01", "03" and "05" submit a new payment, and "04" edits an existing record.
     */
    private String mPayType;
    private String mStdid;
    private String mStid; //学员编号
    /**
     * Balance from the Intent extra, or from mPayInfoData.balance when editing. It is compared
     * with mPayMoney to show the "not enough balance" tip, and a positive value makes the balance
     * the default payment method.
     */
    private double mAmount; // 学员账户余额

    /**
     * Filled by onChargePatternSuccess with every pattern the server offers for the course; the
     * pattern picker opens only when it holds more than one.
     */
    private List<CourseModeBean> mCourseChargePatternList; // 所有收费方式
    /**
     * The chosen pattern. Its typesign sets which rows show and how quantity and dates are
     * computed, and null means nothing is chosen, which blocks calculation and saving.
     */
    private CourseModeBean mCourseChargePatternData; // 收费模式
    /**
     * Amount due after discount, rounded to two decimals by calculateMoeny; showPaymethod compares
     * it with the balance.
     */
    private double mPayMoney; // 应付金额
    /**
     * Either DISCOUNTS_TYPE_REDUCE, DISCOUNTS_TYPE_DISCOUNT or "" when neither is active; the two
     * toggle clicks switch between these.
     */
    private String mDiscountsType; // 减免类型 00：优惠减免（减，金额） 01：折扣（折，9.9折）

    /**
     * For one-to-one courses (type "02") the class row holds teachers instead, and this field
     * holds their ids joined with ",".
     */
    private String teacherId; // 当前选中的教师id
    /**
     * Class ids joined with "," when several classes are picked in SetClassActivity; cleared
     * whenever the course changes.
     */
    private String classId; // 当前选中的班级id
    private String courseId;
    private String courseType; // 课程类型
    private String phone; // 电话号码
    private String phoneIdentity; // 学员身份
    private String stuName; // 学员名

    @BindColor(R.color.weilai_color_104)
    int unableColor;

    private DropUpShowDialog payMethodDialog;
    /**
     * Set only by onlyPay and passed on to BindCourseActivity whenever the course row is tapped.
     */
    private String mExcludeCourseId; //当前已选中的课程

    /**
     * Each map goes from teacher id to name, is passed to NewCourseSelectTeachersActivity to
     * preselect entries, and is replaced by the map that activity returns.
     */
    private HashMap<String, String> mAssignTeaHashMap = new HashMap<>(); // 指定教师
    private HashMap<String, String> mTeaHashMap = new HashMap<>(); // 经手人
    private HashMap<String, String> mBelongerMap = new HashMap<>(); // 所属人

    /**
     * Set false by setViewFromData so that the first charge-pattern response keeps the restored
     * pattern instead of replacing it. onChargePatternSuccess sets it back to true, so only that
     * one response is skipped.
     */
    private boolean isLoadChargePattern = true;

    /**
     * 只缴费
     *
     * @param activity     上下文
     * @param payInfoBean  缴费数据
     * @param stuName      学员名（同时作为标题）
     * @param phone        电话号码
     * @param phoneIdentity 学员身份
     * @param classText    班级名
     * @param classId      班级id
     * @param amount       学员账户余额
     * @param requestCode  请求码
     */
    public static void onlyPay(Activity activity, StudentCourseDisplayBean.PayInfoBean payInfoBean,
                               String stuName, String phone, String phoneIdentity, String classText, String classId,
                               double amount, int requestCode) {
        // Starts the screen in mode "05" with the course fixed. The course id is also sent as
        // exclude_course_id, which is forwarded to the course picker; the balance is sent so it
        // can become the default payment method.
        Intent intent = new Intent(activity, StudentPayActivity.class);
        intent.putExtra(STUDENT_ID, payInfoBean.stid);
        intent.putExtra(TITLE_TEXT, stuName);
        intent.putExtra(COURSE_TYPE, payInfoBean.type);
        intent.putExtra(COURSE_ID, payInfoBean.courseid);
        intent.putExtra(COURSE_TEXT, payInfoBean.claname);
        intent.putExtra(PAY_TYPE, "05");
        intent.putExtra("exclude_course_id", payInfoBean.courseid);
        intent.putExtra("stu_name", stuName);
        intent.putExtra("phone_number", phone);
        intent.putExtra("phone_identity", phoneIdentity);
        intent.putExtra(CLASS_ID, classId);
        intent.putExtra(CLASS_TEXT, classText);
        intent.putExtra("arg_stu_account_money", amount);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 修改缴费信息
     *
     * @param activity    上下文
     * @param studentId   显示名字
     * @param courseId    课程id（可能为空）
     * @param courseText  课程名（可能为空）
     * @param classId     班级id（可能为空）
     * @param teacherId   教师id（可能为空）
     * @param classText   班级名（可能为空）
     * @param studentNum  学员编号
     * @param phone       电话号码
     * @param courseType  课程类型
     * @param stdid       缴费记录编号
     * @param payInfoData 缴费信息
     * @param requestCode 请求码
     */
    public static void editPay(Activity activity,
                               String studentId,
                               String courseId,
                               String courseText,
                               String classId,
                               String teacherId,
                               String classText,
                               String studentNum,
                               String phone,
                               String courseType,
                               String stdid,
                               AddStudentCommitBean.PayInfoData payInfoData,
                               int requestCode) {

        // Starts the screen in mode "04" with an existing PayInfoData. The value passed as
        // studentId is used both as the title and as the student name stored on save; std_id
        // identifies the record for presenter.editPay.
        Intent intent = new Intent(activity, StudentPayActivity.class);
        intent.putExtra(TITLE_TEXT, studentId);
        intent.putExtra(COURSE_ID, courseId);
        intent.putExtra(COURSE_TEXT, courseText);
        intent.putExtra(CLASS_ID, classId);
        intent.putExtra(TEACHER_ID, teacherId);
        intent.putExtra(CLASS_TEXT, classText);
        intent.putExtra(STUDENT_ID, studentNum);
        intent.putExtra(COURSE_TYPE, courseType);
        intent.putExtra("stu_name", studentId);
        intent.putExtra("phone_number", phone);
        intent.putExtra("std_id", stdid);
        intent.putExtra(PAY_INFO_DATA, payInfoData);
        intent.putExtra(PAY_TYPE, "04");

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Must run after ButterKnife.bind and initListener, because it writes into bound views and
     * those writes fire the text watchers. Fields come first, then the layout for whether a course
     * exists, then either the restored record or fresh defaults, and finally locks that depend on
     * the mode.
     */
    private void getIntentData() {
        mStdid = getIntent().getStringExtra("std_id");
        mPayType = getIntent().getStringExtra(PAY_TYPE);
        mStid = getIntent().getStringExtra(STUDENT_ID);
        mPayInfoData = (AddStudentCommitBean.PayInfoData) getIntent().getSerializableExtra(PAY_INFO_DATA);
        String titleName = getIntent().getStringExtra(TITLE_TEXT);
        courseType = getIntent().getStringExtra(COURSE_TYPE);
        courseId = getIntent().getStringExtra(COURSE_ID);
        mExcludeCourseId = getIntent().getStringExtra("exclude_course_id");
        teacherId = getIntent().getStringExtra(TEACHER_ID);
        String courseText = getIntent().getStringExtra(COURSE_TEXT);
        classId = getIntent().getStringExtra(CLASS_ID);
        String classText = getIntent().getStringExtra(CLASS_TEXT);
        stuName = getIntent().getStringExtra("stu_name");
        phone = getIntent().getStringExtra("phone_number");
        phoneIdentity = getIntent().getStringExtra("phone_identity");
        mAmount = getIntent().getDoubleExtra("arg_stu_account_money", 0.0);
        this.mTvTitle.setText(titleName);
        this.mTvCourse.setText(TextUtils.isEmpty(courseText) ? "" : courseText);
        this.mTvClass.setText(TextUtils.isEmpty(classText) ? "" : classText);
        // Course type "02" makes the class row a teacher assignment, which onViewClicked also
        // checks to choose the picker.
        this.mTvClassHint.setText(TextUtils.equals(courseType, "02") ? "分配教师" : "分配班级");
        // Runs before setViewFromData because it only looks at courseId; with no course, the info
        // section is hidden and save is disabled.
        setPayInfoLayout();
        // A non-null record means editing or returning to a record built earlier, so its values
        // are restored. Otherwise a new record starts with today's date and the logged-in teacher
        // as handler.
        if (mPayInfoData != null) {
            setViewFromData();
        } else {
            mPayInfoData = new AddStudentCommitBean.PayInfoData();
            // paytime and handletime start out equal; showHandleDateDialog keeps them equal on
            // every change.
            mPayInfoData.paytime = TimeUtil.getDateWithFormater("yyyy-MM-dd");
            mTvHandleDate.setText(mPayInfoData.paytime);
            mPayInfoData.handletime = mPayInfoData.paytime;

            mPayInfoData.handlePersonName = UserRepository.getInstance().getUserBean().getTeacher().getName(); // 当前登录账户的老师姓名
            mPayInfoData.ttnameid = UserRepository.getInstance().getUserBean().getTeacher().getUid();  // 当前登录账户的老师id
            // Seeds the handler map so the teacher picker opens with the current handler already
            // selected.
            mTeaHashMap.put(mPayInfoData.ttnameid, mPayInfoData.handlePersonName);
            mTvHandlePerson.setText(mPayInfoData.handlePersonName);
        }

        // 不能修改课程
        if ("02".equals(mPayType) || "03".equals(mPayType)) {
            // Modes "02" and "03" lock both course and class; mode "05" below locks only the
            // course, so a class can still be chosen for a repeat purchase.
            this.mTvCourse.setClickable(false);
            this.mTvClass.setClickable(false);
            this.mIvCourseArrow.setVisibility(View.GONE);
            this.mIvClassArrow.setVisibility(View.GONE);
        } else if ("05".equals(mPayType)) {
            this.mIvCourseArrow.setVisibility(View.GONE);
            this.mTvCourse.setClickable(false);
        }

        // 编辑收费
        if ("04".equals(mPayType)) {
            // Editing locks course, class and charge pattern, and hides their arrows with
            // INVISIBLE so the row layout keeps its width.
            this.mTvTitle.setText("编辑");
            this.mTvCourse.setClickable(false);
            this.mIvArrowChargePattern.setVisibility(View.INVISIBLE);
            this.mTvChargePattern.setClickable(false);
            this.mTvClass.setClickable(false);
            this.mIvClassArrow.setVisibility(View.INVISIBLE);
            this.mTvCourse.setClickable(false);
            this.mIvCourseArrow.setVisibility(View.INVISIBLE);

            // 按时收费的记录不能修改收费模式、购买数量和起止日期
            if(CommonUtil.isOnTime(mPayInfoData.mCourseModeBean.typesign)){
                // Records whose pattern CommonUtil.isOnTime accepts also lock quantity and both
                // dates, since in setDefaultPeriodValidity the end date follows from those values.
                mRlChargePattern.setEnabled(false);
                mTvChargePattern.setTextColor(unableColor);
                mEtPayCount.setTextColor(unableColor);
                mEtPayCount.setEnabled(false);
                mTvStartTime.setClickable(false);
                mTvEndTime.setClickable(false);
                mTvStartTime.setTextColor(unableColor);
                mTvEndTime.setTextColor(unableColor);
            }
        }else{
            // 有余额 并且不为编辑时，设置默认付款方式为余额
            if(mAmount > 0){
                // The code "00" alone is what showPaymethod treats as paying from the account
                // balance.
                mPayInfoData.pmethod = "00";
                showPaymethod("00");
            }

        }
    }

    /**
     * HUDUtils.create builds the progress overlay that the presenter callbacks dismiss; the
     * pattern list is created empty so onChargePatternSuccess can clear and refill it.
     */
    private void initData() {
        this.presenter = new StudentPayPresenter(this, this);
        mHud = HUDUtils.create(this);
        mCourseChargePatternList = new ArrayList<>();
    }

    /**
     * Every change to pay count, bonus hours or reduce amount recalculates the total. Because
     * setText fires these watchers too, programmatic writes elsewhere (for example
     * changeViewByTypeSign setting the count to "1") also trigger a recalculation.
     */
    private void initListener() {
        this.mEtPayCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Order matters here: the total is computed first, then the end date is
                // recalculated from the current start date and the new count, then the save button
                // is checked against the updated dates.
                calculateMoeny();
                setDefaultPeriodValidity(mTvStartTime.getText().toString());
                checkSave();
            }
        });

        this.mEtGiveClass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateMoeny();
            }
        });

        this.mEtReducePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateMoeny();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The listeners are registered before getIntentData, so the values it restores already run
        // through the calculations; a course id from the Intent triggers a fresh pattern load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_pay_fees);
        unbinder = ButterKnife.bind(this);
        initData();
        initListener();
        getIntentData();
        // 选中的有课程，查询下最新数据
        if(!TextUtils.isEmpty(courseId)) {
            // The overlay stays up until onChargePatternSuccess or onChargePatternFail closes it.
            this.mHud.show();
            this.presenter.getChargePattern(courseId);
        }

    }

    private void showStartYMDDialog() {
        // Picks the service start date. It opens on the current start date if there is one,
        // otherwise on today. The range runs from ten years back to three years ahead, and the
        // text must be in yyyy-MM-dd form for the split and parse below.
        String[] split = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);

        int selectYear = year;
        int selectMonth = month;
        int selectDay = day;
        if (!TextUtils.isEmpty(this.mTvStartTime.getText())) {
            String[] strings = this.mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(strings[0]);
            selectMonth = Integer.parseInt(strings[1]);
            selectDay = Integer.parseInt(strings[2]);
        }

        DatePickerDialog.Builder builder =
                new DatePickerDialog.Builder(StudentPayActivity.this).setSelectYear(selectYear)
                        .setSelectMonth(selectMonth).setSelectDay(selectDay).setMaxYear(year + 3).setMaxMonth(12).setMaxDay(31)
                        .setMinYear(year - 10).setMinMonth(1).setMinDay(1);

        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDateSelected(int[] selectedDate) {
                // Month and day are passed through CommonUtil.handleZero before the date is built
                // and stored as starttime. setDefaultPeriodValidity then rebuilds the end date
                // from it, so a new start moves the end as well.
                mTvStartTime.setText(selectedDate[0] + "-" + CommonUtil.handleZero("" + selectedDate[1]) + "-" + CommonUtil.handleZero("" + selectedDate[2]));
                mPayInfoData.starttime = mTvStartTime.getText().toString();
                setDefaultPeriodValidity(mPayInfoData.starttime);
                checkSave();
            }
        }).create().show();
    }

    private void showEndYMDDialog() {
        // Picks the end date directly. Only dates from today up to three years ahead are offered,
        // and the choice is stored as overtime without recomputing the start.
        String[] split = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);

        int selectYear = year;
        int selectMonth = month;
        int selectDay = day;
        if (!TextUtils.isEmpty(this.mTvEndTime.getText())) {
            String[] strings = this.mTvEndTime.getText().toString().split("-");
            selectYear = Integer.parseInt(strings[0]);
            selectMonth = Integer.parseInt(strings[1]);
            selectDay = Integer.parseInt(strings[2]);
        }
        new DatePickerDialog.Builder(StudentPayActivity.this).setSelectYear(selectYear)
                .setSelectMonth(selectMonth).setSelectDay(selectDay).setMaxYear(year + 3).setMaxMonth(12).setMaxDay(31)
                .setMinYear(year).setMinMonth(month).setMinDay(day).setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDateSelected(int[] selectedDate) {
                mTvEndTime.setText(selectedDate[0] + "-" + CommonUtil.handleZero("" + selectedDate[1]) + "-" + CommonUtil.handleZero("" + selectedDate[2]));
                mPayInfoData.overtime = mTvEndTime.getText().toString();
                checkSave();
            }
        }).create().show();
    }

    private void showPeriodValidityDialog() {
        // Picks the expiry date for hour-based patterns ("04"), from today up to ten years ahead;
        // the cancel button is labelled as a clear action and empties both the view and overtime.
        String[] split = TimeUtil.getDateWithFormater("yyyy-MM-dd").split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);

        int selectYear = year;
        int selectMonth = month;
        int selectDay = day;
        if (!TextUtils.isEmpty(this.mTvPeriodValidityOnClassHour.getText())) {
            String[] strings = this.mTvPeriodValidityOnClassHour.getText().toString().split("-");
            selectYear = Integer.parseInt(strings[0]);
            selectMonth = Integer.parseInt(strings[1]);
            selectDay = Integer.parseInt(strings[2]);
        }

        DatePickerDialog.Builder builder =
                new DatePickerDialog.Builder(StudentPayActivity.this).setSelectYear(selectYear)
                        .setSelectMonth(selectMonth).setSelectDay(selectDay).setMaxYear(year + 10).setMaxMonth(12).setMaxDay(31)
                        .setMinYear(year).setMinMonth(month).setMinDay(day).setCancelText("清除");
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onCancel() {
                mTvPeriodValidityOnClassHour.setText("");
                mPayInfoData.overtime =  "";
            }

            @Override
            public void onDateSelected(int[] selectedDate) {
                mTvPeriodValidityOnClassHour.setText(selectedDate[0] + "-" + CommonUtil.handleZero("" + selectedDate[1]) + "-" + CommonUtil.handleZero("" + selectedDate[2]));
                mPayInfoData.overtime =  mTvPeriodValidityOnClassHour.getText().toString();
            }
        }).create().show();
    }

    private void showDiscountDialog() {
        // Builds 100 entries by subtracting 0.1 from 10 and rounding to two decimals each step, so
        // the list runs 9.9, 9.8, and so on down to 0.0. Rounding every step stops floating-point
        // drift from building up across the 100 subtractions. Locale.ROOT keeps the decimal point
        // a dot so Double.valueOf can parse it back.
        List<String> discountData = new ArrayList<>();
        Double item = 10d;
        Double last ;
        DecimalFormat df = new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        for (int i = 0; i < 100; i++) {
            last=item-0.1;
            item =  Double.valueOf(df.format(last));
            discountData.add(item + "");
        }

        // Opens on index 0, which is 9.9. The chosen text goes straight into mTvDiscountPrice, and
        // calculateMoeny reads the discount back from there.
        new DataPickerDialog.Builder(StudentPayActivity.this).setData(discountData).setSelection(0).setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDataSelected(String selected, int index) {
                mTvDiscountPrice.setText(selected);
                calculateMoeny();
            }
        }).create().show();

    }

    private void showHandleDateDialog() {
        // Picks the payment date, from two years back to two years ahead. Selecting or clearing
        // writes paytime and handletime together so they never differ.
        String timeNow = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] split = timeNow.split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);

        int selectYear = year;
        int selectMonth = month;
        int selectDay = day;
        if (!TextUtils.isEmpty(this.mTvHandleDate.getText())) {
            String[] strings = this.mTvHandleDate.getText().toString().split("-");
            selectYear = Integer.parseInt(strings[0]);
            selectMonth = Integer.parseInt(strings[1]);
            selectDay = Integer.parseInt(strings[2]);
        }

        new DatePickerDialog.Builder(StudentPayActivity.this).setSelectYear(selectYear)
                .setSelectMonth(selectMonth).setSelectDay(selectDay).setMaxYear(year + 2).setMaxMonth(12).setMaxDay(31)
                .setMinYear(year - 2).setMinMonth(1).setMinDay(1).setCancelText("清除").

                setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onCancel() {
                        StudentPayActivity.this.mTvHandleDate.setText("");
                        mPayInfoData.paytime =  "";
                        mPayInfoData.handletime =  "";
                    }

                    @Override
                    public void onDateSelected(int[] selectedDate) {
                        StudentPayActivity.this.mTvHandleDate.setText(selectedDate[0] + "-" + CommonUtil.handleZero("" + selectedDate[1]) + "-" + CommonUtil.handleZero("" + selectedDate[2]));
                        mPayInfoData.paytime = StudentPayActivity.this.mTvHandleDate.getText().toString();
                        mPayInfoData.handletime = StudentPayActivity.this.mTvHandleDate.getText().toString();
                    }
                }).create().show();
    }

    /**
     * 显示付款方式dialog
     */
    private void showPayMethodDialog() {
        // The early return stops a second dialog from stacking over one already shown. Each
        // position maps to a payment code: 0 gives "01", 1 gives "02", 2 gives "03" and 3 gives
        // "04". These differ from the balance code "00".
        if (payMethodDialog != null && payMethodDialog.isShowing()) {
            return;
        }

        payMethodDialog = new DropUpShowDialog(this, R.style.transdialog);
        payMethodDialog.setTvTitle("付款方式");

        final List<View> viewList = new ArrayList<>();
        viewList.add(DialogUtil.generateMiddleItemView(this, "现金", -1));
        viewList.add(DialogUtil.generateMiddleItemView(this, "刷卡", -1));
        viewList.add(DialogUtil.generateMiddleItemView(this, "微信", -1));
        viewList.add(DialogUtil.generateMiddleItemView(this, "支付宝", -1));

        payMethodDialog.addViews(viewList);

        payMethodDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 0:
                        mTvPayMethod.setText("现金");
                        mPayInfoData.pmethod = "01";
                        break;
                    case 1:
                        mTvPayMethod.setText("刷卡");
                        mPayInfoData.pmethod = "02";
                        break;
                    case 2:
                        mTvPayMethod.setText("微信");
                        mPayInfoData.pmethod = "03";
                        break;
                    case 3:
                        mTvPayMethod.setText("支付宝");
                        mPayInfoData.pmethod = "04";
                        break;
                    default:
                        break;
                }
                payMethodDialog.dismiss();
            }
        });

        payMethodDialog.show();
    }

    private void save() {
        // Copies the form into mPayInfoData, shows PayConfirmDialog, and only on confirmation
        // returns or submits according to mPayType. It relies on checkSave having enabled the
        // button only when the pay count is a positive integer, since the count is parsed without
        // a guard.
        if (mCourseChargePatternData == null) {
            ToastUtil.toastCenter(this, "请选择收费模式");
            return;
        }
        mPayInfoData.stuName = stuName;
        mPayInfoData.phone = phone;
        // Strips the type suffix that onActivityResult adds to the course text, so "Piano（班课）" is
        // stored as the name "Piano"; text with neither suffix is kept whole.
        if(mTvCourse.getText().toString().lastIndexOf("（班课）") > -1){
            mPayInfoData.courseName = mTvCourse.getText().toString().substring(0,mTvCourse.getText().toString().lastIndexOf("（班课）"));
        }else if(mTvCourse.getText().toString().lastIndexOf("（一对一）") > -1){
            mPayInfoData.courseName = mTvCourse.getText().toString().substring(0,mTvCourse.getText().toString().lastIndexOf("（一对一）"));
        }else{
            mPayInfoData.courseName = mTvCourse.getText().toString();
        }
        mPayInfoData.classTeacherName = mTvClass.getText().toString();
        mPayInfoData.buyCount = Integer.parseInt(mEtPayCount.getText().toString().trim());
        mPayInfoData.courseId = courseId;
        mPayInfoData.courseType = courseType;
        mPayInfoData.mCourseModeBean = mCourseChargePatternData;

        // 购买总计课时
        if (!TextUtils.isEmpty(mCourseChargePatternData.hour)) {
            // Total hours bought is the pattern's hour times the count: hour "10" and count 3 give
            // "30". An empty hour gives "1".
            mPayInfoData.time = String.valueOf(Integer.parseInt(mCourseChargePatternData.hour) * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
        } else {
            mPayInfoData.time = "1";
        }

        // An empty bonus field is stored as "0", which setViewFromData turns back into an empty
        // field.
        mPayInfoData.largess = TextUtils.isEmpty(mEtGiveClass.getText().toString().trim()) ? "0" : mEtGiveClass.getText().toString().trim();
        // Only the active discount type is written. The other value keeps whatever was there, and
        // the toggle clicks reset both values to 0, so at most one of them is non-zero once a
        // toggle has been used.
        if (TextUtils.equals(mDiscountsType, DISCOUNTS_TYPE_REDUCE)) {
            if (!TextUtils.isEmpty(mEtReducePrice.getText().toString().trim())) {
                mPayInfoData.reducemoney = Double.valueOf(mEtReducePrice.getText().toString().trim());
            } else {
                mPayInfoData.reducemoney = 0;
            }
        } else if(TextUtils.equals(mDiscountsType, DISCOUNTS_TYPE_DISCOUNT)){
            if (!TextUtils.isEmpty(mTvDiscountPrice.getText().toString().trim())) {
                mPayInfoData.discount = Double.valueOf(mTvDiscountPrice.getText().toString().trim());
            } else {
                mPayInfoData.discount = 0;
            }
        }
        mPayInfoData.payBackup = this.mEtContent.getText().toString().trim();
        // The alias is the pattern label from CommonUtil.getChargePattern, then "/", then the
        // stripped course name.
        mPayInfoData.aliasname = CommonUtil.getChargePattern(mPayInfoData.mCourseModeBean.typesign)+"/"+mPayInfoData.courseName;
        PayConfirmDialog dialog = new PayConfirmDialog(this, mPayInfoData, mCourseChargePatternData,courseType);
        dialog.setOnClickListener(new PayConfirmDialog.OnClickListener() {
            @Override
            public void onSaveClick() {
                // Modes "00" and "02" only return the record plus the course and class choices to
                // the caller and close, without sending anything to the server.
                if (TextUtils.equals(mPayType, "00")) {// 返回缴费信息
                    Intent intent = new Intent();
                    intent.putExtra(PAY_INFO_DATA, mPayInfoData);
                    intent.putExtra(COURSE_TYPE, courseType);
                    intent.putExtra(COURSE_ID, courseId);
                    intent.putExtra(COURSE_TEXT, mTvCourse.getText().toString());
                    intent.putExtra(CLASS_ID, classId);
                    intent.putExtra(TEACHER_ID, teacherId);
                    intent.putExtra(CLASS_TEXT, mTvClass.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (TextUtils.equals(mPayType, "01")) {
                    // The presenter builds the request from getCommitBean, getClassIds and
                    // getTeacherId; onPaySuccess or onPayFail then dismisses the overlay.
                    mHud.show();
                    presenter.commitPay(mStid);
                } else if(TextUtils.equals(mPayType, "02")){ // 返回缴费信息
                    Intent intent = new Intent();
                    intent.putExtra(PAY_INFO_DATA, mPayInfoData);
                    intent.putExtra(COURSE_TYPE, courseType);
                    intent.putExtra(COURSE_ID, courseId);
                    intent.putExtra(COURSE_TEXT, mTvCourse.getText().toString());
                    intent.putExtra(CLASS_ID, classId);
                    intent.putExtra(TEACHER_ID, teacherId);
                    intent.putExtra(CLASS_TEXT, mTvClass.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (TextUtils.equals(mPayType, "03")) {// 选择已有学员并缴费
                    Debug.log(BaseActivity.d, "选择已有学员并缴费");
                    mHud.show();
                    presenter.commitPay(mStid);
                } else if (TextUtils.equals(mPayType, "04")) {// 学员详情编辑缴费记录
                    Debug.log(BaseActivity.d, "学员详情编辑缴费记录");
                    mHud.show();
                    // Editing also sends mStdid, the record number that editPay put into the
                    // Intent.
                    presenter.editPay(mStid, mStdid);
                } else if (TextUtils.equals(mPayType, "05")) {// 再次购买
                    Debug.log(BaseActivity.d, "再次购买");
                    mHud.show();
                    presenter.commitPay(mStid);
                }
            }
        });
        dialog.show();

    }

    /**
     * 计算应付金额
     */
    private void calculateMoeny() {

        // Computes the hint "共N<unit>，￥X元" and the amount due. It shows a toast and stops whenever
        // no pattern is chosen, and since every watched field calls it, typing before a pattern is
        // chosen shows that toast.
        if (mCourseChargePatternData == null) {
            ToastUtil.toastCenter(StudentPayActivity.this, "请选择收费模式");
            return;
        }
        // 总计课时
        String time = "1";
        // For hour-based patterns ("04"), total hours are count times pattern hours plus bonus
        // hours. The hours and bonus values are both passed through CommonUtil.getDoubleString
        // before parsing, and an empty count counts as 0.
        if (TextUtils.equals(mCourseChargePatternData.typesign, "04")) {
            time = String.valueOf(Integer.parseInt(TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? "0" : mEtPayCount.getText().toString().trim()) * Integer.parseInt(CommonUtil.getDoubleString(mCourseChargePatternData.hour)) + (TextUtils.isEmpty(mEtGiveClass.getText().toString().trim()) ? 0 : Integer.parseInt(CommonUtil.getDoubleString(mEtGiveClass.getText().toString().trim()))));
        } else if (!TextUtils.equals(mCourseChargePatternData.typesign, "03") &&
                !TextUtils.equals(mCourseChargePatternData.typesign, "05") ) {
            // Types other than "03", "05" and "04" use count times hour, with empty hour taken as
            // 1. For "03" and "05" the quantity stays "1".
            time = String.valueOf(Integer.parseInt(TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? "0" : mEtPayCount.getText().toString().trim()) * Integer.parseInt(TextUtils.isEmpty(mCourseChargePatternData.hour) ? "1" : mCourseChargePatternData.hour));
        }

        // 共6期
        String unit = "";
        // Unit label by typesign: "03" and "05" give 期, "04" gives 课时, "21" gives 天, "22" gives 月
        // and "24" gives 年. Any other typesign shows no unit.
        if (TextUtils.equals(mCourseChargePatternData.typesign, "03")
                || TextUtils.equals(mCourseChargePatternData.typesign, "05")) {
            unit = "期";
        } else if (TextUtils.equals(mCourseChargePatternData.typesign, "04")) {
            unit = "课时";
        } else if (TextUtils.equals(mCourseChargePatternData.typesign, "21")) {
            unit = "天";
        } else if (TextUtils.equals(mCourseChargePatternData.typesign, "22")) {
            unit = "月";
        } else if (TextUtils.equals(mCourseChargePatternData.typesign, "24")) {
            unit = "年";
        }

        // Original price is the pattern's money times the count. For example typesign "21" with
        // hour "30", money "200" and count 2 gives 共60天 and 400.00; an empty count gives 0.
        double priceFloat = Double.valueOf(mCourseChargePatternData.money);
        double value = Integer.parseInt(!TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? mEtPayCount.getText().toString().trim() : "0");
        mPayMoney = priceFloat * value;
        mPayInfoData.originalPrice = mPayMoney;
        // The reduce field's filter is rebuilt here so it is given the latest price before
        // discount.
        setReducePriceLimit(mPayMoney);

        // 共15课时，￥1500.00元
        if (!TextUtils.isEmpty(mEtReducePrice.getText().toString().trim())) {
            // A reduce amount takes precedence over a discount. For 400 with reduce 50 the result
            // is 350.00; with discount "8.5" instead it is 400 × 0.85 = 340.00.
            mPayMoney = mPayMoney - Double.valueOf(mEtReducePrice.getText().toString().trim());
        } else if (!TextUtils.isEmpty(mTvDiscountPrice.getText().toString().trim())) {
            mPayMoney = mPayMoney * (Double.parseDouble(mTvDiscountPrice.getText().toString().trim()) * 0.1);
        }
        DecimalFormat df = new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Rounding to two decimals through a string keeps mPayMoney equal to the amount shown and
        // stored in actualmoney.
        mPayMoney = Double.valueOf(df.format(mPayMoney));
        mTvSubtotal.setText(Html.fromHtml("共" + "<font color='#ff4443'>" + time + "</font>" + unit + "，" + "<font color='#ff4443'>" + CommonUtil.formatMoney(mPayMoney) + "</font>元"));
        mPayInfoData.actualmoney = mPayMoney;

        // Refreshed because the balance tip depends on the new amount due.
        showPaymethod(mPayInfoData.pmethod);
    }

    private void showPaymethod(String s) {
        // Empty means none chosen. A code containing "00" and no "," means balance only: the text
        // shows the balance, and the tip shows when balance minus amount due is negative, so
        // balance 100 against 250 shows it. Any other code is shown via
        // CommonUtil.getPayMethodWithDialog.
        if(TextUtils.isEmpty(s)){
            this.mTvPayMethod.setText("");
        }else if(s.contains("00")&& !s.contains(",")){
            if(mAmount-mPayMoney>=0){
                mTvEnoughAmountTip.setVisibility(View.GONE);
            }else{
                mTvEnoughAmountTip.setVisibility(View.VISIBLE);
            }
            TextViewUtil.setSpanColorText(new String[]{"从学员账户扣减（余额","\u00a5"+ CommonUtil.formatMoney(mAmount),"）"},
                    new int[]{0xFF333333,0xFFFF9700,0xFF333333},this.mTvPayMethod);
        }else{
            this.mTvPayMethod.setText(CommonUtil.getPayMethodWithDialog(s));
        }
    }


    private void setViewFromData() {

        // Restores a previously built record into the views. The step order matters because
        // several setters fire the pay-count watcher, which overwrites starttime and overtime.
        isLoadChargePattern = false;

        // Saved before any view is touched: setChargePattern sets the count to "1", whose watcher
        // runs setDefaultPeriodValidity and replaces both dates in mPayInfoData, so they are put
        // back from these copies below.
        String starttime = mPayInfoData.starttime;
        String overtime = mPayInfoData.overtime;


        // 编辑收费
        if ("04".equals(mPayType)) {
            // In edit mode an empty class or teacher shows a "not yet assigned" text matching the
            // course type; other modes show the prompt to choose.
            this.mTvClass.setText(!TextUtils.isEmpty(mPayInfoData.classTeacherName) ?
                    mPayInfoData.classTeacherName :
                    TextUtils.equals(courseType, "02")?
                            "暂未分配教师":
                            "暂未分配班级");
        } else {
            this.mTvClass.setText(!TextUtils.isEmpty(mPayInfoData.classTeacherName) ? mPayInfoData.classTeacherName : "请选择");
        }
        mCourseChargePatternData = mPayInfoData.mCourseModeBean;
        setChargePattern(mCourseChargePatternData);
        // Written after setChargePattern, because changeViewByTypeSign has just reset the count to
        // "1".
        this.mEtPayCount.setText(String.valueOf(mPayInfoData.buyCount));
        this.mEtGiveClass.setText(TextUtils.equals(mPayInfoData.largess, "0") ? "" : mPayInfoData.largess);
        // Hour-based records keep only an expiry date. Other records get both dates back,
        // overriding any dates the watcher generated.
        if (TextUtils.equals(mPayInfoData.mCourseModeBean.typesign, "04")) {
            mPayInfoData.overtime = overtime;
            this.mTvPeriodValidityOnClassHour.setText(overtime);
        } else {
            mPayInfoData.starttime = starttime;
            mPayInfoData.overtime = overtime;
            this.mTvStartTime.setText(starttime);
            this.mTvEndTime.setText(mPayInfoData.overtime);
        }

        // setDiscountsType clears both discount fields, so the stored value is written after it.
        // The reduce amount wins if both values are positive.
        if (mPayInfoData.reducemoney > 0) {
            mDiscountsType = DISCOUNTS_TYPE_REDUCE;
            setDiscountsType(DISCOUNTS_TYPE_REDUCE);
            this.mEtReducePrice.setText(String.valueOf(mPayInfoData.reducemoney));
        } else if (mPayInfoData.discount > 0) {
            mDiscountsType = DISCOUNTS_TYPE_DISCOUNT;
            setDiscountsType(DISCOUNTS_TYPE_DISCOUNT);
            this.mTvDiscountPrice.setText(String.valueOf(mPayInfoData.discount));
        }

        // When editing, the balance comes from the record instead of the Intent.
        mAmount = mPayInfoData.balance;
        mTvPayMethod.setText(CommonUtil.getPayMethodWithDialog(mPayInfoData.pmethod));

        // The handle date shown is handletime, or paytime if that is empty.
        if (!StringUtils.isEmptyString(mPayInfoData.handletime)) {
            this.mTvHandleDate.setText(mPayInfoData.handletime);
        } else {
            this.mTvHandleDate.setText(mPayInfoData.paytime);
        }

        this.mTvHandlePerson.setText(mPayInfoData.handlePersonName);
        // Seeding both maps lets the teacher pickers open with the stored handler and owner
        // selected.
        mTeaHashMap.put(mPayInfoData.ttnameid, mPayInfoData.handlePersonName);
        mBelongerMap.put(mPayInfoData.belongerId, mPayInfoData.belongerName);
        if (!StringUtils.isEmptyString(mPayInfoData.belongerName)) {
            mTvBelonger.setText(StringUtils.handleString(mPayInfoData.belongerName));
        } else {
            mTvBelonger.setText(StringUtils.handleString(mPayInfoData.ascriptionname));
        }
        this.mEtContent.setText(mPayInfoData.payBackup);
        // Run again at the end so the subtotal and save button reflect the restored discount and
        // count, which were set after earlier recalculations.
        calculateMoeny();
        checkSave();
    }

    /**
     * 设置收费模式
     */
    private void setChargePattern(CourseModeBean patternData) {
        // A null pattern clears the label and hides the quantity, bonus and date rows; otherwise
        // the label comes from CommonUtil.getChargeStandard2 using typesign, hour and money.
        if (patternData == null) {
            mTvChargePattern.setText(null);
            changeViewByTypeSign(null);
            return;
        }
        String time = patternData.hour;
        String price = patternData.money;
        String typesign = patternData.typesign;
        this.mTvChargePattern.setText(CommonUtil.getChargeStandard2(typesign, time, price));
        changeViewByTypeSign(typesign);
    }

    /**
     * 根据typeSign，改变视图结构
     */
    private void changeViewByTypeSign(String typesign) {

        // Shows only the rows that the pattern type uses. Quantity is hidden for "03" and "05",
        // bonus hours and expiry show only for "04", and start and end dates show for "21", "22"
        // and "24".
        if(TextUtils.isEmpty(typesign)){
            this.mRlPayCount.setVisibility(View.GONE);
            this.mRlGiveClass.setVisibility(View.GONE);
            this.mRlPeriodValidityOnClassHour.setVisibility(View.GONE);
            this.mRlPeriodValidityOnTime.setVisibility(View.GONE);
            return;
        }
        // 按期收费时，不能选购份数
        this.mRlPayCount.setVisibility(TextUtils.equals(typesign, "03") ||
                TextUtils.equals(typesign, "05") ? View.GONE : View.VISIBLE
        );
        // Every pattern change resets the count to "1", and through the watcher this recalculates
        // the total and the dates.
        mEtPayCount.setText("1");
        this.mRlGiveClass.setVisibility(TextUtils.equals(typesign, "04") ? View.VISIBLE : View.GONE);
        this.mRlPeriodValidityOnClassHour.setVisibility(TextUtils.equals(typesign, "04") ? View.VISIBLE : View.GONE);
        this.mRlPeriodValidityOnTime.setVisibility(TextUtils.equals(typesign, "21") ||
                TextUtils.equals(typesign, "22") ||
                TextUtils.equals(typesign, "24")? View.VISIBLE : View.GONE);
        // Passing null makes the start date default to TimeUtil.getBuryPointTime().
        setDefaultPeriodValidity(null);
    }

    /**
     * 设置默认服务开始时间和结束时间
     * @param startTime 开始时间
     */
    private void setDefaultPeriodValidity(String startTime){
        // For time-based patterns the end date is the start plus hour × count units. Typesign "22"
        // with hour "3" and count 2 adds 6 months through TimeUtil.addTimemonth, and empty hour or
        // count count as 1. It reads mCourseChargePatternData.typesign, so a pattern must already
        // be set when it runs.
        if(TextUtils.isEmpty(startTime)){
            startTime = TimeUtil.getBuryPointTime();
        }
        if(TextUtils.equals(this.mCourseChargePatternData.typesign,"21")) {
            mPayInfoData.starttime = startTime;
            mPayInfoData.overtime =  TimeUtil.addTimeday(TimeUtil.getTime(startTime),
                    (TextUtils.isEmpty(mCourseChargePatternData.hour) ? 1 : Integer.parseInt(mCourseChargePatternData.hour))
                            * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
            this.mTvStartTime.setText(mPayInfoData.starttime);
            this.mTvEndTime.setText( mPayInfoData.overtime);
        }else if(TextUtils.equals(this.mCourseChargePatternData.typesign,"22")) {
            mPayInfoData.starttime = startTime;
            mPayInfoData.overtime =  TimeUtil.addTimemonth(TimeUtil.getTime(startTime),
                    (TextUtils.isEmpty(mCourseChargePatternData.hour) ? 1 : Integer.parseInt(mCourseChargePatternData.hour))
                            * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
            this.mTvStartTime.setText(mPayInfoData.starttime);
            this.mTvEndTime.setText( mPayInfoData.overtime);
        }else if(TextUtils.equals(this.mCourseChargePatternData.typesign,"24")) {
            mPayInfoData.starttime = startTime;
            mPayInfoData.overtime =  TimeUtil.addTimeyear(TimeUtil.getTime(startTime),
                    (TextUtils.isEmpty(mCourseChargePatternData.hour) ? 1 : Integer.parseInt(mCourseChargePatternData.hour))
                            * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
            this.mTvStartTime.setText(mPayInfoData.starttime);
            this.mTvEndTime.setText( mPayInfoData.overtime);
        }else if(this.mRlPeriodValidityOnClassHour.getVisibility() == View.GONE){//清空数据
                mPayInfoData.starttime = "";
                mPayInfoData.overtime =  "";
                this.mTvStartTime.setText("");
                this.mTvEndTime.setText(mPayInfoData.overtime);
        }
    }

    /**
     * 设置减免类型
     *
     * @param type 类型
     */
    private void setDiscountsType(String type) {
        // An empty type hides both discount rows. Both fields are emptied on every switch, so a
        // value never carries over from one discount type to the other.
        mLlReducePrice.setSelected(TextUtils.equals(type, DISCOUNTS_TYPE_REDUCE));
        this.mRlReducePrice.setVisibility(TextUtils.equals(type, DISCOUNTS_TYPE_REDUCE) ? View.VISIBLE : View.GONE);
        mLlDiscountPrice.setSelected(TextUtils.equals(type, DISCOUNTS_TYPE_DISCOUNT));
        this.mRlDiscountPrice.setVisibility(TextUtils.equals(type, DISCOUNTS_TYPE_DISCOUNT) ? View.VISIBLE : View.GONE);
        this.mTvDiscountPrice.setText("");
        this.mEtReducePrice.setText("");
    }

    /**
     * 控制当前界面的视图
     */
    private void setPayInfoLayout() {
        // Without a course the form body is replaced by a hint, the subtotal shows "-" and save is
        // disabled; checkSave later refines the button state once a pattern exists.
        this.mLlInfo.setVisibility(!TextUtils.isEmpty(courseId) ? View.VISIBLE : View.GONE);
        this.mLlInfoHint.setVisibility(TextUtils.isEmpty(courseId) ? View.VISIBLE : View.GONE);

        this.mTvSave.setSelected(!TextUtils.isEmpty(courseId));
        this.mTvSave.setEnabled(!TextUtils.isEmpty(courseId));
        if (TextUtils.isEmpty(courseId)) {
            this.mTvSubtotal.setText("-");
            this.mTvSave.setSelected(false);
            this.mTvSave.setEnabled(false);
        }
    }

    /**
     * 设置优惠减免金额输入框
     *
     * @param payMoney 应付金额
     */
    private void setReducePriceLimit(double payMoney) {
        // Gives EditInputFilter the current price before discount with 2 as its second argument;
        // it replaces any earlier filter on the field.
        mEtReducePrice.setFilters(new InputFilter[]{new EditInputFilter(payMoney, 2)});
    }

    /**
     * 控制保存按钮是否可点击
     */
    private void checkSave() {

        // Save needs a pattern label and a positive pay count. Time-based types ("21", "22", "24")
        // also need both dates. selected and enabled are set from the same conditions so the
        // button's look matches whether it works.
        String type = mCourseChargePatternData!=null?mCourseChargePatternData.typesign:null;
        //按时逻辑
        if(TextUtils.equals(type,"21")||TextUtils.equals(type,"22")
                ||TextUtils.equals(type,"24")) {
            mTvSave.setSelected(!TextUtils.isEmpty(mTvChargePattern.getText()) && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                    && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0&& !TextUtils.isEmpty(mTvStartTime.getText())
                    &&!TextUtils.isEmpty(mTvEndTime.getText()));

            mTvSave.setEnabled(!(TextUtils.isEmpty(mTvChargePattern.getText()) || TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                    || Integer.valueOf(mEtPayCount.getText().toString().trim()) <= 0|| TextUtils.isEmpty(mTvStartTime.getText())
                    ||TextUtils.isEmpty(mTvEndTime.getText())));
        }else{
            mTvSave.setSelected(!TextUtils.isEmpty(mTvChargePattern.getText()) && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0);

            mTvSave.setEnabled(!(TextUtils.isEmpty(mTvChargePattern.getText()) || TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) || Integer.valueOf(mEtPayCount.getText().toString().trim()) <= 0));
        }

    }

    /**
     * One handler for every tappable row. Pickers are started for a result so onActivityResult can
     * apply their answers, and the discount toggles and dialogs are handled in place.
     */
    @OnClick({R.id.iv_finish, R.id.tv_course, R.id.tv_class,
            R.id.rl_charge_pattern,R.id.ll_reduce_price, R.id.ll_discount_price, R.id.rl_discount_price, R.id.rl_period_validity_on_class_hour,
            R.id.tv_start_time, R.id.tv_end_time,
            R.id.rl_handle_date,
            R.id.rl_handle_person,
            R.id.rl_belonger,
            R.id.rl_pay_method,
            R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_course:
                // The course picker is always asked for type "01". It also receives the current
                // course and any excluded course.
                Intent intent = new Intent(StudentPayActivity.this, BindCourseActivity.class);
                intent.putExtra("course_type", "01");
                if (courseId != null) {
                    intent.putExtra("course_id", courseId);
                }
                if (!StringUtils.isEmptyString(mExcludeCourseId)) {
                    intent.putExtra("exclude_course_id", mExcludeCourseId);
                }
                startActivityForResult(intent, SET_COURSE_CODE);
                break;
            case R.id.tv_class:
                if (TextUtils.equals(courseType, "02")) {
                    // For one-to-one courses the teacher picker is used. An empty map is seeded
                    // with the current teacher id and shown name so a teacher passed in through
                    // the Intent appears selected.
                    if(mAssignTeaHashMap.size() == 0 && !TextUtils.isEmpty(teacherId) && !TextUtils.isEmpty(mTvClass.getText().toString())){
                        mAssignTeaHashMap.put(teacherId, mTvClass.getText().toString());
                    }
                    NewCourseSelectTeachersActivity.startActivity(StudentPayActivity.this, mAssignTeaHashMap, true, SET_TEACHER_CODE);
                } else {
                    // Class picker mode "01" limits it to the chosen course. Mode "00" lets the
                    // user pick a class without a course, and onActivityResult then derives the
                    // course from that class.
                    Intent intent1 = new Intent(StudentPayActivity.this, SetClassActivity.class);
                    intent1.putExtra("class_id", classId);
                    intent1.putExtra("stu_name", stuName);
                    intent1.putExtra("phone_number", phone);
                    intent1.putExtra("phone_identity", phoneIdentity);
                    if(!TextUtils.isEmpty(this.courseId)) {
                        intent1.putExtra("course_id", this.courseId);
                        intent1.putExtra("set_class_type", "01");
                    }else{
                        intent1.putExtra("set_class_type", "00");
                    }
                    startActivityForResult(intent1, SET_CLASS_CODE);
                }
                break;
            case R.id.rl_charge_pattern:

                // Editing never changes the pattern. With one or no patterns there is nothing to
                // choose, because onChargePatternSuccess already applied the only one.
                if ("04".equals(mPayType)) {// 编辑收费
                    return;
                }
                if(mCourseChargePatternList != null && mCourseChargePatternList.size()>1) {
                    Intent chargeIntent = new Intent(StudentPayActivity.this, SetChargePatternActivity.class);
                    chargeIntent.putExtra("charge_pattern_list", (Serializable) mCourseChargePatternList);
                    chargeIntent.putExtra("charge_pattern_data", mCourseChargePatternData);
                    startActivityForResult(chargeIntent, SET_CHARGE_PATTERN_CODE);
                }
                break;
            case R.id.ll_reduce_price:
                if (mCourseChargePatternData == null) {
                    ToastUtil.toastCenter(StudentPayActivity.this, "请选择收费模式");
                    return;
                }
                // Both stored discounts are reset before switching. Tapping the active type again
                // sets the type to "" and hides both rows.
                mPayInfoData.reducemoney = 0;
                mPayInfoData.discount = 0;
                mDiscountsType = TextUtils.equals(mDiscountsType,DISCOUNTS_TYPE_REDUCE)?"":DISCOUNTS_TYPE_REDUCE;
                setDiscountsType(mDiscountsType);
                break;
            case R.id.ll_discount_price:
                if (mCourseChargePatternData == null) {
                    ToastUtil.toastCenter(StudentPayActivity.this, "请选择收费模式");
                    return;
                }
                mPayInfoData.reducemoney = 0;
                mPayInfoData.discount = 0;
                mDiscountsType = TextUtils.equals(mDiscountsType,DISCOUNTS_TYPE_DISCOUNT)?"":DISCOUNTS_TYPE_DISCOUNT;
                setDiscountsType(mDiscountsType);
                break;
            case R.id.rl_discount_price:
                showDiscountDialog();
                break;
            case R.id.tv_start_time:
                showStartYMDDialog();
                break;
            case R.id.tv_end_time:
                showEndYMDDialog();
                break;
            case R.id.rl_handle_date:
                showHandleDateDialog();
                break;
            case R.id.rl_handle_person:// 经手人
                NewCourseSelectTeachersActivity.startActivity(StudentPayActivity.this, mTeaHashMap, false, HANDLE_PERSON_CODE);
                break;
            case R.id.rl_belonger:// 所属人
                NewCourseSelectTeachersActivity.startActivity(StudentPayActivity.this, mBelongerMap, false, BELONGER_CODE);
                break;
            case R.id.rl_period_validity_on_class_hour:
                showPeriodValidityDialog();
                break;
            case R.id.rl_pay_method:
                // Request code 153 is matched by the literal case in onActivityResult; the current
                // balance and code are passed so the picker can offer the balance.
                SelectPaymethodActivity.start(this, mAmount, true,mPayInfoData.pmethod,153);
                break;
            case R.id.tv_save:// 保存
                save();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SET_COURSE_CODE:
                    NewCourseBean.DataBean bean = (NewCourseBean.DataBean) data.getSerializableExtra("course_data");
                    if(bean!= null){
                        // Only a different course clears class, teacher and the teacher map.
                        // Reselecting the same course keeps them, and a fresh pattern load runs in
                        // both cases.
                        if(!TextUtils.equals(courseId, bean.courseid)){
                            classId = "";
                            teacherId = "";
                            this.mAssignTeaHashMap = new HashMap<>();
                            this.mTvClass.setText("");
                        }
                        this.courseType = bean.type;
                        this.courseId = bean.courseid;
                        this.mTvCourse.setText(bean.cilname + (TextUtils.equals(bean.type, "02")? "（一对一）" : "（班课）"));
                        this.mHud.show();
                        this.presenter.getChargePattern(this.courseId);
                    }else{
                        // No course returned clears course, class and teacher, and
                        // setPayInfoLayout then hides the form.
                        this.courseType = "";
                        this.courseId = "";
                        this.mTvCourse.setText("");
                        this.classId = "";
                        this.mTvClass.setText("");
                        this.teacherId = "";
                        this.mAssignTeaHashMap = new HashMap<>();
                    }
                    this.mTvClassHint.setText(TextUtils.equals(courseType,"02")? "分配教师":"分配班级");
                    setPayInfoLayout();
                    break;
                case HANDLE_PERSON_CODE:  //经手人
                    // The returned id-to-name map becomes the handler. Names are joined with "、"
                    // and ids with ",", so a map {a:"A", b:"B"} gives "A、B" and "a,b" in the map's
                    // own order. An empty or missing map clears the handler.
                    mTeaHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    if (mTeaHashMap != null && mTeaHashMap.size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        StringBuffer tecIds = new StringBuffer();
                        for (Map.Entry<String, String> entry : mTeaHashMap.entrySet()) {
                            sb.append(entry.getValue() + "、");
                            tecIds.append(entry.getKey() + ",");
                        }
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        if (tecIds.length() > 0) {
                            tecIds.deleteCharAt(tecIds.length() - 1);
                        }
                        mTvHandlePerson.setText(sb.toString());
                        mPayInfoData.ttnameid = tecIds.toString();
                        mPayInfoData.handlePersonName = sb.toString();
                    }else{
                        mTvHandlePerson.setText("");
                        mPayInfoData.ttnameid = "";
                        mPayInfoData.handlePersonName = "";
                    }
                    break;
                case BELONGER_CODE:  //所属人
                    // Same joining as for the handler, stored as belongerId and belongerName;
                    // setViewFromData shows ascriptionname when belongerName is empty.
                    mBelongerMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    if (mBelongerMap != null && mBelongerMap.size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        StringBuffer tecIds = new StringBuffer();
                        for (Map.Entry<String, String> entry : mBelongerMap.entrySet()) {
                            sb.append(entry.getValue() + "、");
                            tecIds.append(entry.getKey() + ",");
                        }
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        if (tecIds.length() > 0) {
                            tecIds.deleteCharAt(tecIds.length() - 1);
                        }
                        mTvBelonger.setText(sb.toString());
                        mPayInfoData.belongerId = tecIds.toString();
                        mPayInfoData.belongerName = sb.toString();
                    }else{
                        mTvBelonger.setText("");
                        mPayInfoData.belongerId = "";
                        mPayInfoData.belongerName = "";
                    }
                    break;
                case SET_CLASS_CODE:
                    // set_class_type tells how the class picker was opened, so the result is read
                    // the same way.
                    List<ClassStuPayBean.DataBean> dataList = (List<ClassStuPayBean.DataBean>) data.getSerializableExtra("class_data");
                    String type = data.getStringExtra("set_class_type");
                    if(dataList != null &&dataList.size()>0) {

                        // In mode "00" the first class also sets the course, treated as a class
                        // course ("01"), and patterns are loaded for it.
                        if(TextUtils.equals(type,"00")) {
                            this.courseId = dataList.get(0).courseid;
                            this.courseType = "01";
                            this.mTvClassHint.setText("分配班级");
                            this.mTvCourse.setText(dataList.get(0).cilname + "（班课）");
                            this.classId = dataList.get(0).claid;
                            this.mTvClass.setText(dataList.get(0).claname);
                            this.presenter.getChargePattern(courseId);
                        }else{
                            // Several classes are joined the same way as teachers: ids with ","
                            // into classId and names with "、" for display.
                            StringBuffer classId = new StringBuffer();
                            StringBuffer classText = new StringBuffer();
                            for(int i=0;i<dataList.size();i++) {
                                classId.append(dataList.get(i).claid + ",");
                                classText.append(dataList.get(i).claname + "、");
                            }
                            if (classId.length() > 0) {
                                classId.deleteCharAt(classId.length() - 1);
                            }
                            if (classText.length() > 0) {
                                classText.deleteCharAt(classText.length() - 1);
                            }
                            this.classId = classId.toString();
                            this.mTvClass.setText(classText.toString());

                        }
                    }else{
                        // An empty result clears the class. It also clears the course only when
                        // that course had been derived from a class.
                        if(TextUtils.equals(type,"00")) {
                            this.courseId = "";
                            this.courseType = "";
                            this.mTvCourse.setText("");
                        }
                        this.classId = "";
                        this.mTvClass.setText("");
                    }
                    // Runs for every outcome because courseId may have changed.
                    setPayInfoLayout();
                    break;
                case SET_TEACHER_CODE:
                    // For one-to-one courses the picked teachers fill the class row, and their
                    // joined ids become teacherId.
                    mAssignTeaHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    if (mAssignTeaHashMap != null && mAssignTeaHashMap.size() > 0) {
                        StringBuffer sb = new StringBuffer();
                        StringBuffer tecIds = new StringBuffer();
                        for (Map.Entry<String, String> entry : mAssignTeaHashMap.entrySet()) {
                            sb.append(entry.getValue() + "、");
                            tecIds.append(entry.getKey() + ",");
                        }
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        if (tecIds.length() > 0) {
                            tecIds.deleteCharAt(tecIds.length() - 1);
                        }
                        mTvClass.setText(sb.toString());
                        teacherId = tecIds.toString();
                    }else{
                        mTvClass.setText("");
                        teacherId = "";
                    }
                    break;
                case SET_CHARGE_PATTERN_CODE:
                    // changeViewByTypeSign resets the count to "1" before the label is set. The
                    // lines that follow clear the values the new type does not use, so stale dates
                    // or bonus hours are not saved.
                    mCourseChargePatternData = (CourseModeBean) data.getSerializableExtra("charge_pattern_data");
                    changeViewByTypeSign(mCourseChargePatternData.typesign);

                    this.mTvChargePattern.setText(CommonUtil.getChargeStandard2(mCourseChargePatternData.typesign, mCourseChargePatternData.hour,
                            mCourseChargePatternData.money)
                    );

                    if(TextUtils.equals(mCourseChargePatternData.typesign, "03") ||
                            TextUtils.equals(mCourseChargePatternData.typesign, "05")){
                        // For period-based types the count stays "1" and every date is cleared.
                        mEtPayCount.setText("1");
                        mEtGiveClass.setText("");
                        mTvPeriodValidityOnClassHour.setText("");
                        mTvStartTime.setText("");
                        mTvEndTime.setText("");
                        mPayInfoData.starttime = "";
                        mPayInfoData.overtime = "";
                    }else if(TextUtils.equals(mCourseChargePatternData.typesign, "04")){
                        // For hour-based types only the expiry picker applies, so overtime is
                        // taken from it.
                        mTvStartTime.setText("");
                        mTvEndTime.setText("");
                        mPayInfoData.starttime = "";
                        mPayInfoData.overtime = mTvPeriodValidityOnClassHour.getText().toString();
                    }else{
                        // For time-based types the bonus and expiry are cleared and overtime
                        // follows the end date shown.
                        mEtGiveClass.setText("");
                        mTvPeriodValidityOnClassHour.setText("");
                        mPayInfoData.overtime = mTvEndTime.getText().toString();

                    }

                    // Recalculated explicitly because clearing fields to values they already held
                    // may not fire the watchers.
                    calculateMoeny();
                    checkSave();
                    break;
                case 153:
                    if(data != null) {
                        // Writes the picked code into the record and refreshes its text and the
                        // balance tip.
                        String pmethod = data.getStringExtra("arg_paymethod");
                        mPayInfoData.pmethod = pmethod;
                        showPaymethod(pmethod);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 获取选中的班级
     */
    @Override
    public String getClassIds() {
        // Read by the presenter when it submits; may hold several ids joined with ",".
        return classId;
    }

    /**
     * 获取提交的缴费信息
     */
    @Override
    public AddStudentCommitBean.PayInfoData getCommitBean() {
        // The presenter submits this same object, so it holds exactly what save and the pickers
        // wrote into it.
        return mPayInfoData;
    }

    /**
     * 获取选中的老师信息
     */
    @Override
    public String getTeacherId() {
        // Ids joined with "," when several teachers were assigned.
        return teacherId;
    }

    @Override
    public void onPaySuccess() {
        // Returns RESULT_OK with no extras, so a caller can only tell that the submission
        // succeeded.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayFail(String message) {
        // The form stays open with its data so the user can retry.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void onChargePatternSuccess(List<CourseModeBean> data) {

        // The list is refilled in place because onViewClicked passes it to the pattern picker.
        mCourseChargePatternList.clear();
        mCourseChargePatternList.addAll(data);

        //有两个以上才显示
        mIvArrowChargePattern.setVisibility((data != null && data.size() > 1)?View.VISIBLE:View.GONE);
        // Only when loading is allowed: a single pattern is chosen automatically and anything else
        // clears the choice. After a course change that leaves the user to pick when several
        // exist.
        if(isLoadChargePattern) {
            mCourseChargePatternData = data.size() == 1 ? data.get(0) : null;
            setChargePattern(mCourseChargePatternData);
            checkSave();
        }

        // Set back after every response, so only the first response after restoring a record is
        // skipped.
        isLoadChargePattern = true;

        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public void onChargePatternFail(String message) {
        // A failed pattern load shows the message and closes the screen, since nothing can be
        // calculated without patterns.
        ToastUtil.toastCenter(this, message);
        finish();
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

}
