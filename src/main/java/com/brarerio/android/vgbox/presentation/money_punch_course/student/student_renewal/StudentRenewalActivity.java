/*
 * Renews an existing course payment for one student and submits the renewal through a presenter.
 * onCreate reads the current payment bean, student name and phone from the intent and seeds one
 * shared RenewalBean (mCommitBean). It then draws the read-only card for the current course and
 * asks the presenter for the course's charge patterns. Every later input (count, gift hours,
 * reduction or discount, dates, handler, belonger, pay method) writes into mCommitBean and calls
 * calculateMoeny and checkSave, which recompute the totals and enable saving. save fills the
 * remaining fields and shows a confirm dialog. The presenter then reads mCommitBean through
 * getCommitBean and reports back through onSuccess or onFail.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account.SelectPaymethodActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.charge_pattern.SetChargePatternActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.renewal_dialog.RenewalConfirmDialog;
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
 * The presenter drives this view through the RenewalContract callbacks. onChargePatternSuccess and
 * onChargePatternFail answer the pattern request made in onCreate, onSuccess and onFail answer
 * presenter.renewal, and getCommitBean hands over the data to submit.
 */
public class StudentRenewalActivity extends BaseActivity implements RenewalContract.View {

    //经办人，从选择老师界面返回的id、name
    private HashMap<String, String> mHandlePersonMap = new HashMap<>();
    /**
     * The request codes 1, 2 and 3 tell the branches of onActivityResult apart. The pay-method
     * picker uses its own literal code, 153, in both places.
     */
    private static final int HANDLE_PERSON_CODE = 2;

    /**
     * COURSE_INFO_BEAN and PHONE are intent extra keys read in getIntentData. The student name
     * uses the literal key "student_name" instead.
     */
    public static final String COURSE_INFO_BEAN = "course_info_bean";
    private static final int SET_CHARGE_PATTERN_CODE = 1;
    private static final int BELONGER_CODE = 3;
    public static final String PHONE = "phone";


    /**
     * Maps teacher id to name for the belonger. The current map is passed to the teacher picker as
     * its preselection and is replaced by whatever the picker returns.
     */
    private HashMap<String, String> mBelongerMap = new HashMap<>();

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_course)
    RelativeLayout mRlCourse;
    @BindView(R.id.iv_owe)
    ImageView mIvOwe;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.iv_out_of_date)
    ImageView mIvOutOfDate;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.ll_charge_mode_card)
    LinearLayout mLlChargeModeCard;
    @BindView(R.id.rl_period_validity_on_class_hour)
    RelativeLayout mRlPeriodValidityOnClassHour;
    @BindView(R.id.tv_handle_time_card)
    TextView mTvHandleTimeCard;
    @BindView(R.id.tv_buy_course_hint_card)
    TextView mTvBuyCourseHintCard;
    @BindView(R.id.tv_buy_course_card)
    TextView mTvBuyCourseCard;
    @BindView(R.id.ll_give_course_card)
    LinearLayout mLlGiveCourseCard;
    @BindView(R.id.tv_give_course_card)
    TextView mTvGiveCourseCard;
    @BindView(R.id.tv_period_validity_card_hint)
    TextView mTvPeriodValidityCardHint;
    @BindView(R.id.tv_period_validity_card)
    TextView mTvPeriodValidityCard;
    @BindView(R.id.tv_remain_course_hint_card)
    TextView mTvRemainCourseHintCard;
    @BindView(R.id.tv_remain_course_card)
    TextView mTvRemainCourseCard;
    @BindView(R.id.ll_remain_course_card)
    LinearLayout mLlRemainCourseCard;
    @BindView(R.id.tv_current_balance_card)
    TextView mTvCurrentBalanceCard;
    @BindView(R.id.ll_handle_time_card)
    LinearLayout mLlHandleTimeCard;
    @BindView(R.id.ll_buy_course_card)
    LinearLayout mLlBuyCourseCard;
    @BindView(R.id.ll_period_validity_card)
    LinearLayout mLlPeriodValidityCard;
    @BindView(R.id.ll_current_balance_card)
    LinearLayout mLlCurrentBalanceCard;
    @BindView(R.id.tv_charge_mode_card)
    TextView mTvChargeModeCard;
    @BindView(R.id.et_pay_count)
    EditText mEtPayCount;
    @BindView(R.id.rl_pay_count)
    RelativeLayout mRlPayCount;
    @BindView(R.id.et_give_class)
    EditText mEtGiveClass;
    @BindView(R.id.rl_give_class)
    RelativeLayout mRlGiveClass;
    @BindView(R.id.tv_period_validity_on_class_hour)
    TextView mTvPeriodValidityOnClassHour;
    @BindView(R.id.rl_period_validity_on_time)
    RelativeLayout mRlPeriodValidityOnTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_subtotal)
    LinearLayout mLlSubTotal;
    @BindView(R.id.tv_subtotal_renewal)
    TextView mTvSubtotalRenewal;
    @BindView(R.id.tv_subtotal)
    TextView mTvSubtotal;

    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.tv_handle_date)
    TextView mTvHandleDate;
    @BindView(R.id.tv_handle_person)
    TextView mTvHandlePerson;
    @BindView(R.id.tv_pay_method)
    TextView mTvPayMethod;
    @BindView(R.id.tv_enough_amount_tip)
    TextView mTvEnoughAmountTip;

    @BindView(R.id.iv_arrow_charge_pattern)
    ImageView mIvArrowChargePattern;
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

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.ll_arrearage)
    LinearLayout mLlArrearage;
    @BindView(R.id.tv_charge_pattern)
    TextView mTvChargePattern;

    @BindView(R.id.ll_auto_reduce)
    LinearLayout mLlAutoReduce;
    @BindView(R.id.ll_ignore_reset)
    LinearLayout mLlIgnoreReset;

    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_belonger)
    TextView mTvBelonger;

    /**
     * Holds only the charge patterns in the same billing family as the original course. It stays
     * null until onChargePatternSuccess runs, and the charge-pattern row checks for that null
     * before opening the picker.
     */
    private List<CourseModeBean> mCourseModeList;

    private RenewalContract.Presenter presenter;


    /**
     * The one mutable object that collects everything to submit. The presenter gets this same
     * instance from getCommitBean, so every edit made here is what gets sent.
     */
    private RenewalBean mCommitBean;
    private KProgressHUD mHud;
    private String stName;
    /**
     * The payable amount after any reduction or discount, rounded to two decimals. calculateMoeny
     * rewrites it, and showPaymethod compares it with the account balance.
     */
    private double mPayMoney;
    private StudentCourseDisplayBean.PayInfoBean courseInfoBean;
    private String phone;
    /**
     * The student account balance from the payment bean. When it is above zero, initView
     * preselects account deduction ("00") as the pay method.
     */
    private double mAmount;
    /**
     * Set once in setCourseView from a negative surplusmoney. It decides whether the arrears
     * options, the renewal flag check and the after-renewal summary apply.
     */
    private boolean isOwe;
    private DropUpShowDialog payMethodDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_student_renewal);

        // Views must be bound before anything below touches them. unbinder is inherited from
        // BaseActivity.
        unbinder = ButterKnife.bind(this);

        // Must run first, because initData and initView read courseInfoBean and stName directly.
        getIntentData();

        initData();

        initView();

        initListener();

        // The HUD stays up until onChargePatternSuccess or onChargePatternFail dismisses it.
        mHud.show();

        presenter.getChargePattern(courseInfoBean.courseid);

    }

    private void getIntentData() {
        courseInfoBean = (StudentCourseDisplayBean.PayInfoBean) getIntent().getSerializableExtra(COURSE_INFO_BEAN);
        stName = getIntent().getStringExtra("student_name");
        phone = getIntent().getStringExtra(PHONE);
    }


    /**
     * Seeds the commit bean with ids and names from the current payment. The CourseModeBean made
     * here carries only the original typesign, so setDefaultPeriodValidity can pick its date
     * branch before any real pattern has loaded. The presenter is created here, before the pattern
     * request in onCreate uses it.
     */
    private void initData() {
        presenter = new RenewalPresenter(this, this);

        mHud = HUDUtils.create(this);

        mCommitBean = new RenewalBean();
        mCommitBean.stid = courseInfoBean.stid;
        mCommitBean.stName = stName;
        mCommitBean.phone = phone;
        mCommitBean.courseId = courseInfoBean.courseid;
        mCommitBean.courseName = courseInfoBean.claname;
        mCommitBean.paymentId = courseInfoBean.paymentid;

        CourseModeBean courseModeBean = new CourseModeBean();
        courseModeBean.typesign = courseInfoBean.typesign;
        mCommitBean.courseModeBean = courseModeBean;

        mAmount = courseInfoBean.amount;
    }


    /**
     * Attached after initView, so the setText("1") inside changeViewByTypeSign during startup does
     * not fire these watchers. Later calls from onActivityResult do fire them.
     */
    private void initListener() {
        mEtPayCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The purchase count scales both the price and the length of a time-based period.
                // The end date is therefore recomputed from the current start text (empty means
                // today) before the save check runs.
                calculateMoeny();
                setDefaultPeriodValidity(mTvStartTime.getText().toString());
                checkSave();
            }
        });

        mEtGiveClass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty gift field counts as 0 gift hours. The total is recomputed because for
                // typesign "04" the displayed count adds gift hours.
                mCommitBean.giveClassHour = TextUtils.isEmpty(mEtGiveClass.getText().toString()) ? 0 : Integer.valueOf(mEtGiveClass.getText().toString());
                calculateMoeny();
            }
        });

        mEtReducePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty reduction counts as 0. setDiscountsType clears this field, so switching
                // discount mode passes through here too.
                mCommitBean.reducemoney = TextUtils.isEmpty(mEtReducePrice.getText().toString()) ? 0 : Double.valueOf(mEtReducePrice.getText().toString());
                calculateMoeny();
            }
        });

    }


    private void initView() {

        // Sets up the editable parts: the title, field visibility from the original typesign, the
        // read-only course card, and defaults for handle date, handler and pay method.
        mTvTitle.setText("续费（" + stName + "）");
        changeViewByTypeSign(courseInfoBean.typesign);

        // Time-based courses start with the count and date rows hidden. onChargePatternSuccess
        // shows them again when there is at most one matching pattern.
        if (CommonUtil.isOnTime(courseInfoBean.typesign)) {
            mRlPayCount.setVisibility(View.GONE);
            mRlPeriodValidityOnTime.setVisibility(View.GONE);
        }

        //初始化班级等信息，不可编辑
        setCourseView();

        // The handle date defaults to TimeUtil.getBuryPointTime(). showHandleDateDialog later
        // splits this text on "-" into year, month and day.
        mCommitBean.handleDate = TimeUtil.getBuryPointTime();
        mTvHandleDate.setText(mCommitBean.handleDate);

        // The handler defaults to the logged-in teacher. That teacher is also put into
        // mHandlePersonMap so the teacher picker opens with them already selected.
        mCommitBean.handlePersonName = UserRepository.getInstance().getUserBean().getTeacher().getName();
        mCommitBean.handlePersonId = UserRepository.getInstance().getUserBean().getTeacher().getUid();
        mTvHandlePerson.setText(mCommitBean.handlePersonName);
        mHandlePersonMap.put(mCommitBean.handlePersonId, mCommitBean.handlePersonName);

        // Account deduction is preselected only when the balance is positive. showPaymethod gets
        // the code as an argument because payMethod is assigned on the next line.
        if (mAmount > 0) {
            showPaymethod("00");
            mCommitBean.payMethod = "00";
        }
    }

    /**
     * 根据课程模式，改变部分界面的显示
     *
     * @param typesign
     */
    private void changeViewByTypeSign(String typesign) {
        //按期收费不显示购买数量
        mRlPayCount.setVisibility(TextUtils.equals(typesign, "03") || TextUtils.equals(typesign, "05") ? View.GONE : View.VISIBLE);
        // Every layout change resets the purchase count to 1. Once the watchers are attached, this
        // also recomputes the money, the dates and the save state.
        mEtPayCount.setText("1");
        //课时收费显示赠送课时
        mRlGiveClass.setVisibility(TextUtils.equals(typesign, "04") ? View.VISIBLE : View.GONE);
        //课时收费显示课时有效期
        mRlPeriodValidityOnClassHour.setVisibility(TextUtils.equals(typesign, "04") ? View.VISIBLE : View.GONE);
        //包天、包月、包年显示有效期
        mRlPeriodValidityOnTime.setVisibility(TextUtils.equals(typesign, "21") || TextUtils.equals(typesign, "22") || TextUtils.equals(typesign, "24") ? View.VISIBLE : View.GONE);

        //并且设置有效的日期范围
        if (CommonUtil.isOnTime(typesign)) {
            // The new period starts the day after the current end date when
            // TimeUtil.getOutOfDateDays reports a positive count for the current start and end.
            // Otherwise, passing null makes setDefaultPeriodValidity start from today.
            long days = TimeUtil.getOutOfDateDays(courseInfoBean.starttime, courseInfoBean.endtime);
            if (days > 0) {
                setDefaultPeriodValidity(TimeUtil.addTimeday(courseInfoBean.endtime, "yyyy-MM-dd", 1));
            } else {
                setDefaultPeriodValidity(null);
            }
        } else {
            setDefaultPeriodValidity(null);
        }
    }




    /**
     * 重新设置收费标准的有效期
     *
     * @param startTime
     */
    private void setDefaultPeriodValidity(String startTime) {
        // Branches on courseModeBean.typesign, which is the original course's sign until a pattern
        // loads and the selected pattern's sign after that. An empty start means today.
        if (TextUtils.isEmpty(startTime)) {
            startTime = TimeUtil.getBuryPointTime();
        }
        //天数
        if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "21")) {
            mCommitBean.startTime = startTime;
            // Day periods count the start day itself, so end = start + hour × count − 1 days. For
            // example, hour "30" and count 2 add 59 days, giving 60 days inclusive. An empty hour
            // or count counts as 1.
            mCommitBean.endTime = TimeUtil.addTimeday(TimeUtil.getTime(startTime), (TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? 1 : Integer.parseInt(mCommitBean.courseModeBean.hour)) * 1 *
                    (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())) - 1);
            mTvStartTime.setText(mCommitBean.startTime);
            mTvEndTime.setText(mCommitBean.endTime);
        }
        //月数
        else if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "22")) {
            mCommitBean.startTime = startTime;

            // Month periods: when the course has an end time and
            // compareTwoTimeWithoutCurrentDay(today, endtime) is true, the months are added to the
            // start directly. Otherwise the start is first moved back one day. For example, hour
            // "1" and count 3 add 3 months either way.
            if (!StringUtils.isEmptyString(courseInfoBean.endtime) && TimeUtil.compareTwoTimeWithoutCurrentDay(TimeUtil.getDateWithFormater("yyyy-MM-dd"), courseInfoBean.endtime, "yyyy-MM-dd")) {
                mCommitBean.endTime = TimeUtil.addTimemonth(TimeUtil.getTime(startTime), (TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? 1 : Integer.parseInt(mCommitBean.courseModeBean.hour)) * 1 *
                        (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
            } else {
                mCommitBean.endTime = TimeUtil.addTimemonth(TimeUtil.getTime(TimeUtil.addTimeday(TimeUtil.getTime(startTime), -1)), (TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? 1 : Integer.parseInt(mCommitBean.courseModeBean.hour)) * 1 *
                        (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
            }

            mTvStartTime.setText(mCommitBean.startTime);
            mTvEndTime.setText(mCommitBean.endTime);
        }
        //年数
        else if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "24")) {
            mCommitBean.startTime = startTime;

            // Year periods follow the same rule as months, with hour × count years. For example,
            // hour "1" and count 2 add 2 years to the start, or to the day before it.
            if (!StringUtils.isEmptyString(courseInfoBean.endtime) && TimeUtil.compareTwoTimeWithoutCurrentDay(TimeUtil.getDateWithFormater("yyyy-MM-dd"), courseInfoBean.endtime, "yyyy-MM-dd")) {
                mCommitBean.endTime = TimeUtil.addTimeyear(TimeUtil.getTime(startTime), (TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? 1 : Integer.parseInt(mCommitBean.courseModeBean.hour)) * 1 *
                        (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
            } else {
                mCommitBean.endTime = TimeUtil.addTimeyear(TimeUtil.getTime(TimeUtil.addTimeday(TimeUtil.getTime(startTime), -1)), (TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? 1 : Integer.parseInt(mCommitBean.courseModeBean.hour)) * 1 *
                        (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
            }

            mTvStartTime.setText(mCommitBean.startTime);
            mTvEndTime.setText(mCommitBean.endTime);
        } else {
            // Other typesigns have no date range, so both dates are cleared in the bean and the
            // views. checkSave requires dates only for "21", "22" and "24".
            mCommitBean.startTime = "";
            mCommitBean.endTime = "";
            mTvStartTime.setText("");
            mTvEndTime.setText(mCommitBean.endTime);
        }
    }






    /**
     * 初始化课程等信息
     */
    private void setCourseView() {
        // Type "02" marks the course row selected and labels it 一对一. Every other type is labelled
        // 班课.
        mRlCourse.setSelected(TextUtils.equals(courseInfoBean.type, "02"));
        mTvCourseType.setText(TextUtils.equals(courseInfoBean.type, "02") ? "一对一" : "班课");

        //欠费显示
        isOwe = courseInfoBean.surplusmoney < 0;
        // A negative surplusmoney is what counts as owing here, and the owe badge follows it.
        mIvOwe.setVisibility(isOwe ? View.VISIBLE : View.GONE);

        //过期显示
        mIvOutOfDate.setVisibility(TextUtils.equals(courseInfoBean.usestatus, "01") ? View.VISIBLE : View.GONE);

        //班级名字
        mTvCourseName.setText(courseInfoBean.claname);

        //收费方式
        mTvChargeModeCard.setText(CommonUtil.getChargePattern(courseInfoBean.typesign));

        // For time- or hour-based originals, the validity, gift and count rows are hidden here.
        // They come back either in onChargePatternSuccess (when there is at most one pattern) or
        // through changeViewByTypeSign after a pattern is picked.
        if (CommonUtil.isOnTime(courseInfoBean.typesign) || CommonUtil.isOnHour(courseInfoBean.typesign)) {
            mRlPeriodValidityOnClassHour.setVisibility(View.GONE);
            mRlGiveClass.setVisibility(View.GONE);
            mRlPayCount.setVisibility(View.GONE);
        }

        //收费时间
        mTvHandleTimeCard.setText(courseInfoBean.paytime);

        //购买课时
        mTvBuyCourseHintCard.setText(CommonUtil.isOnTime(courseInfoBean.typesign) ? "购买时长" : "购买课时");
        // The purchased amount gets the unit suffix from CommonUtil.getChargePattern4 for the
        // original typesign.
        mTvBuyCourseCard.setText(courseInfoBean.allhour + CommonUtil.getChargePattern4(courseInfoBean.typesign));

        //赠送课时（学时）
        mTvGiveCourseCard.setText(courseInfoBean.alllargess + "课时");
        // Gift hours appear only for hour-based courses that actually have a positive alllargess.
        mLlGiveCourseCard.setVisibility(CommonUtil.isOnHour(courseInfoBean.typesign) && courseInfoBean.alllargess > 0 ? View.VISIBLE : View.GONE);

        //课时有效
        mTvPeriodValidityCard.setText(TextUtils.isEmpty(courseInfoBean.endtime) ? "设置有效期" : courseInfoBean.endtime);
        // Time-based courses show the full start 至 end range. All others show only the end date,
        // or 设置有效期 when there is none.
        if (CommonUtil.isOnTime(courseInfoBean.typesign)) {
            mTvPeriodValidityCardHint.setText("有效期　");
            mTvPeriodValidityCard.setText(courseInfoBean.starttime + "至" + courseInfoBean.endtime);
        } else {
            mTvPeriodValidityCardHint.setText("有效期至");
            mTvPeriodValidityCard.setText(TextUtils.isEmpty(courseInfoBean.endtime) ? "设置有效期" : courseInfoBean.endtime);
        }

        //剩余课时（次数/天数）
        if (TextUtils.equals(courseInfoBean.typesign, "03") || TextUtils.equals(courseInfoBean.typesign, "05")) {
            // 03/05 count remaining periods; 04, 01 and 00 count remaining class hours; every
            // other sign counts remaining days.
            mTvRemainCourseHintCard.setText("剩余期数");
        } else if (TextUtils.equals(courseInfoBean.typesign, "04") || TextUtils.equals(courseInfoBean.typesign, "01") || TextUtils.equals(courseInfoBean.typesign, "00")) {
            mTvRemainCourseHintCard.setText("剩余课时");
        } else {
            mTvRemainCourseHintCard.setText("剩余天数");
        }
        mTvRemainCourseCard.setText(courseInfoBean.surplus + CommonUtil.getChargePattern3(courseInfoBean.typesign));

        //当前余额
        if (isOwe) {
            // A negative balance is shown as "-￥" plus its absolute value. For example, −120.5 is
            // shown as -￥ followed by the formatted 120.5.
            mTvCurrentBalanceCard.setText("-￥" + CommonUtil.formatMoney(Math.abs(courseInfoBean.surplusmoney)));
        } else {
            mTvCurrentBalanceCard.setText("￥" + CommonUtil.formatMoney(courseInfoBean.surplusmoney));
        }

        //如果没欠费则隐藏
        mLlArrearage.setVisibility(isOwe ? View.VISIBLE : View.GONE);
        // The renewal flag defaults to "01" (auto deduct) when owing and "02" otherwise. The two
        // option rows show that choice, and the after-renewal summary appears only when owing.
        mCommitBean.renewalFlg = isOwe ? "01" : "02";
        mLlAutoReduce.setSelected(TextUtils.equals(mCommitBean.renewalFlg, "01"));
        mLlIgnoreReset.setSelected(TextUtils.equals(mCommitBean.renewalFlg, "02"));
        mTvSubtotalRenewal.setVisibility(isOwe ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled. Every branch except the pay-method one dereferences
        // data without checking it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SET_CHARGE_PATTERN_CODE:
                    //设置收费标准
                    mCommitBean.courseModeBean = (CourseModeBean) data.getSerializableExtra("charge_pattern_data");

                    // The pattern returned by SetChargePatternActivity replaces the placeholder
                    // mode bean before the layout is rebuilt. Because changeViewByTypeSign sets
                    // the count to "1", the count watcher also fires.
                    changeViewByTypeSign(mCommitBean.courseModeBean.typesign);
                    mTvChargePattern.setText(CommonUtil.getChargeStandard2(mCommitBean.courseModeBean.typesign, mCommitBean.courseModeBean.hour, mCommitBean.courseModeBean.money));
                    // Stale inputs are reset by family. Period-based 03/05 clear gift hours,
                    // validity and dates. 04 shows the hour rows and clears the time range. All
                    // others clear the hour inputs.
                    if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "03") || TextUtils.equals(mCommitBean.courseModeBean.typesign, "05")) {
                        mEtPayCount.setText("1");
                        mEtGiveClass.setText("");
                        mTvPeriodValidityOnClassHour.setText("");
                        mTvStartTime.setText("");
                        mTvEndTime.setText("");
                        mCommitBean.startTime = "";
                        mCommitBean.endTime = "";
                        mCommitBean.validityTime = "";
                    } else if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "04")) {
                        mRlPeriodValidityOnClassHour.setVisibility(View.VISIBLE);
                        mRlGiveClass.setVisibility(View.VISIBLE);
                        mRlPayCount.setVisibility(View.VISIBLE);
                        mTvStartTime.setText("");
                        mTvEndTime.setText("");
                        mCommitBean.startTime = "";
                        mCommitBean.endTime = "";
                    } else {
                        mEtGiveClass.setText("");
                        mTvPeriodValidityOnClassHour.setText("");
                        if (CommonUtil.isOnTime(mCommitBean.courseModeBean.typesign)) {
                            // For time-based patterns, validityTime copies the end date computed
                            // just before, when the layout was rebuilt.
                            mCommitBean.validityTime = mTvEndTime.getText().toString();
                        } else {
                            mCommitBean.validityTime = "";
                        }
                    }
                    calculateMoeny();
                    checkSave();
                    break;

                case HANDLE_PERSON_CODE:
                    // The teacher picker returns an id-to-name map. Names are joined with "、" and
                    // ids with ",", and the trailing separator is dropped. For example,
                    // {"7":"A","9":"B"} gives "A、B" and "7,9", in HashMap iteration order.
                    mHandlePersonMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    if (mHandlePersonMap != null && mHandlePersonMap.size() > 0) {
                        StringBuffer parnameSb = new StringBuffer();
                        StringBuffer paridSb = new StringBuffer();

                        for (Map.Entry<String, String> entry : mHandlePersonMap.entrySet()) {
                            parnameSb.append(entry.getValue() + "、");
                            paridSb.append(entry.getKey() + ",");
                        }
                        if (parnameSb.length() > 0)
                            parnameSb.deleteCharAt(parnameSb.length() - 1);
                        if (paridSb.length() > 0)
                            paridSb.deleteCharAt(paridSb.length() - 1);

                        mTvHandlePerson.setText(parnameSb.toString());
                        mCommitBean.handlePersonId = paridSb.toString();
                        mCommitBean.handlePersonName = parnameSb.toString();
                    } else {
                        // An empty or missing selection clears the handler in both the view and
                        // the bean.
                        mTvHandlePerson.setText("");
                        mCommitBean.handlePersonId = "";
                        mCommitBean.handlePersonName = "";
                    }
                    break;

                case BELONGER_CODE:
                    // Handled the same way as the handler, but the result goes to the belonger
                    // fields.
                    mBelongerMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    if (mBelongerMap != null && mBelongerMap.size() > 0) {
                        StringBuffer parnameSb = new StringBuffer();
                        StringBuffer paridSb = new StringBuffer();

                        for (Map.Entry<String, String> entry : mBelongerMap.entrySet()) {
                            parnameSb.append(entry.getValue() + "、");
                            paridSb.append(entry.getKey() + ",");
                        }
                        if (parnameSb.length() > 0)
                            parnameSb.deleteCharAt(parnameSb.length() - 1);
                        if (paridSb.length() > 0)
                            paridSb.deleteCharAt(paridSb.length() - 1);

                        mTvBelonger.setText(parnameSb.toString());
                        mCommitBean.belongerId = paridSb.toString();
                        mCommitBean.belongerName = parnameSb.toString();
                    } else {
                        mTvBelonger.setText("");
                        mCommitBean.belongerId = "";
                        mCommitBean.belongerName = "";
                    }
                    break;

                // Matches the request code given to SelectPaymethodActivity.start. The returned
                // string may hold several codes, which showPaymethod renders.
                case 153:
                    if (data != null) {
                        String paymethod = data.getStringExtra("arg_paymethod");
                        mCommitBean.payMethod = paymethod;
                        showPaymethod(paymethod);
                    }
                    break;
            }


        }


    }


    /**
     * 检查保存按钮是否可用
     */
    private void checkSave() {

        // Without a selected pattern, saving stays off. This is the state after
        // onChargePatternSuccess finds zero or several matching patterns.
        CourseModeBean modeBean = mCommitBean.courseModeBean;
        if (modeBean == null) {
            mTvSave.setSelected(false);
            mTvSave.setEnabled(false);
            return;
        }


        // To enable saving, the charge pattern text must be non-empty and the count must be above
        // 0. When owing, a renewal flag is also required, and signs 21/22/24 also need both dates.
        // For example, owing with typesign "22" and an empty flag keeps saving disabled even with
        // count 1.
        if (isOwe) {
            if (TextUtils.equals(modeBean.typesign, "21") ||
                    TextUtils.equals(mCommitBean.courseModeBean.typesign, "22") ||
                    TextUtils.equals(mCommitBean.courseModeBean.typesign, "24")) {
                mTvSave.setSelected(!TextUtils.isEmpty(mCommitBean.renewalFlg) && !TextUtils.isEmpty(mTvChargePattern.getText()) &&
                        !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0 &&
                        !TextUtils.isEmpty(mTvStartTime.getText()) && !TextUtils.isEmpty(mTvEndTime.getText()));
                mTvSave.setEnabled(!TextUtils.isEmpty(mCommitBean.renewalFlg) && !TextUtils.isEmpty(mTvChargePattern.getText()) &&
                        !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0 &&
                        !TextUtils.isEmpty(mTvStartTime.getText()) && !TextUtils.isEmpty(mTvEndTime.getText()));
            } else {
                mTvSave.setSelected(!TextUtils.isEmpty(mCommitBean.renewalFlg) && !TextUtils.isEmpty(mTvChargePattern.getText()) &&
                        !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0);
                mTvSave.setEnabled(!TextUtils.isEmpty(mCommitBean.renewalFlg) && !TextUtils.isEmpty(mTvChargePattern.getText()) &&
                        !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0);
            }
        } else {

            if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "21") ||
                    TextUtils.equals(mCommitBean.courseModeBean.typesign, "22") ||
                    TextUtils.equals(mCommitBean.courseModeBean.typesign, "24")) {
                mTvSave.setSelected(!TextUtils.isEmpty(mTvChargePattern.getText()) && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0 &&
                        !TextUtils.isEmpty(mTvStartTime.getText()) && !TextUtils.isEmpty(mTvEndTime.getText()));
                mTvSave.setEnabled(!TextUtils.isEmpty(mTvChargePattern.getText()) && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0 &&
                        !TextUtils.isEmpty(mTvStartTime.getText()) && !TextUtils.isEmpty(mTvEndTime.getText()));
            } else {
                mTvSave.setSelected(!TextUtils.isEmpty(mTvChargePattern.getText()) && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0);
                mTvSave.setEnabled(!TextUtils.isEmpty(mTvChargePattern.getText()) && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0);
            }

        }

    }

    /**
     * 计算模块
     */
    private void calculateMoeny() {
        // With no pattern selected there is nothing to price, so neither the subtotal nor
        // actualmoney changes.
        if (mCommitBean.courseModeBean == null) return;

        String count = "1";
        String unit = "";
        // For hour billing, the displayed count is bought units × hours per unit + gift hours. For
        // example, count 2, hour "10" and gift 3 show 23 课时.
        if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "04")) {//如果选择的是课时收费标准
            //总课时 = 购买课时 + 赠送课时
            count = String.valueOf(Integer.parseInt(TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? "0" : mEtPayCount.getText().toString().trim()) *
                    Integer.parseInt(mCommitBean.courseModeBean.hour) + (TextUtils.isEmpty(mEtGiveClass.getText().toString().trim()) ? 0 : Integer.parseInt(mEtGiveClass.getText().toString().trim())));
        } else if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "03") || TextUtils.equals(mCommitBean.courseModeBean.typesign, "05")) {
            count = "1";
        } else {
            // For other billings, the displayed count is the purchase count × hour, with an empty
            // hour counting as 1. For example, count 3 and hour "1" show 3.
            count = String.valueOf(Integer.parseInt(TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? "0" : mEtPayCount.getText().toString().trim()) * Integer.parseInt(TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? "1" : mCommitBean.courseModeBean.hour));
        }

        if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "03") || TextUtils.equals(mCommitBean.courseModeBean.typesign, "05")) {
            unit = "期";
        } else if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "04")) {
            unit = "课时";
        } else if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "21")) {
            unit = "天";
        } else if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "22")) {
            unit = "月";
        } else if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "24")) {
            unit = "年";
        }

        // The unit price comes from the pattern's money string, and empty means 0.
        double price = Double.valueOf(TextUtils.isEmpty(mCommitBean.courseModeBean.money) ? "0" : mCommitBean.courseModeBean.money);

        // The original price is the unit price × purchase count, for example 200 × 3 = 600. An
        // empty count makes it 0.
        mPayMoney = price * Integer.parseInt(TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? "0" : mEtPayCount.getText().toString().trim());
        mCommitBean.originalPrice = mPayMoney;

        // The reduction field's limit follows the original price, so changing the count also moves
        // the largest reduction that can be typed.
        setReducePriceLimit(mCommitBean.originalPrice);

        //减免金额
        if (!TextUtils.isEmpty(mEtReducePrice.getText().toString().trim())) {
            // A reduction and a discount never apply together, and a non-empty reduction wins. For
            // example, 600 − 50 = 550.
            mPayMoney -= Double.valueOf(mEtReducePrice.getText().toString().trim());
        }
        //折扣
        else if (!TextUtils.isEmpty(mTvDiscountPrice.getText().toString().trim())) {
            // The discount is in tenths: "8.5" multiplies by 0.85, turning 600 into 510.
            mPayMoney *= (Double.parseDouble(mTvDiscountPrice.getText().toString().trim()) * .1);
        }

        // Rounds to two decimals with Locale.ROOT so the decimal point is always "." and
        // Double.valueOf can parse the result on any device locale. For example, 333.333 becomes
        // 333.33.
        DecimalFormat df = new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        mPayMoney = Double.valueOf(df.format(mPayMoney));

        //如果剩余金额大于0，则就隐藏那个续费后剩余多少多少的提示
        mTvSubtotalRenewal.setVisibility(courseInfoBean.surplus < 0 && TextUtils.equals("01", mCommitBean.renewalFlg) ? View.VISIBLE : View.GONE);

        // The count and the rounded amount appear in red, with the unit picked above between them.
        mTvSubtotal.setText(Html.fromHtml("共<font color='#ff4443'>" + count + "</font>" + unit + "，<font color='#ff4443'>" + CommonUtil.formatMoney(mPayMoney) + "</font>元"));

        mCommitBean.actualmoney = mPayMoney;

        //欠费的情况，要把欠费的钱扣除了
        if (isOwe) {
            // After renewal, the remaining units are the new count plus the old surplus, unless
            // the flag is "02". For example, surplus −3 with count 20 and flag "01" gives 17.0.
            double endSurplus = Double.valueOf(count) + (TextUtils.equals(mCommitBean.renewalFlg, "02") ? 0 : courseInfoBean.surplus);

            double endSurplusMoney = 0.0;
            // Without gift hours, the final balance is the payable plus the old surplusmoney, or
            // the payable alone when the flag is "02".
            if (StringUtils.isEmptyString(mEtGiveClass.getText().toString())) {
                endSurplusMoney = mPayMoney + (TextUtils.equals(mCommitBean.renewalFlg, "02") ? 0 : courseInfoBean.surplusmoney);
            } else {
                //如果欠费已经被赠送课时全部抵消了，那么就只用计算续费的金额
                if (Math.abs(courseInfoBean.surplus) <= Double.valueOf(mEtGiveClass.getText().toString())) {
                    endSurplusMoney = mPayMoney;
                } else {
                    endSurplusMoney = mPayMoney + (courseInfoBean.surplusmoney / Math.abs(courseInfoBean.surplus)) * (Math.abs(courseInfoBean.surplus) - Double.valueOf(mEtGiveClass.getText().toString()));
                }
            }

            mTvSubtotalRenewal.setText("续费后，剩余" + endSurplus + unit + "，余额" + CommonUtil.formatMoney(endSurplusMoney) + "元");
        }

        // The pay-method line is refreshed because the shortfall tip compares the balance with the
        // new mPayMoney.
        showPaymethod(mCommitBean.payMethod);

    }

    @Override
    public void onChargePatternFail(String msg) {
        // Only the HUD and a toast react here. mCourseModeList stays null, so the charge-pattern
        // row will not open.
        if (mHud.isShowing())
            mHud.dismiss();

        ToastUtil.toastCenter(this, msg);
    }


    @Override
    public void onChargePatternSuccess(List<CourseModeBean> list) {
        if (mHud.isShowing())
            mHud.dismiss();

        // Keeps only patterns in the same billing family as the original course, as decided by
        // checkTypeSign.
        mCourseModeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (checkTypeSign(courseInfoBean.typesign, list.get(i).typesign)) {
                mCourseModeList.add(list.get(i));
            }
        }

        // A pattern is preselected only when exactly one matches. With none or several,
        // courseModeBean becomes null and saving stays off until one is picked.
        mCommitBean.courseModeBean = mCourseModeList.size() == 1 ? mCourseModeList.get(0) : null;  //默认选中

        if (mCommitBean.courseModeBean != null) {
            mTvChargePattern.setText(CommonUtil.getChargeStandard2(mCommitBean.courseModeBean.typesign, mCommitBean.courseModeBean.hour, mCommitBean.courseModeBean.money));
        }

        // The arrow appears only when there is a real choice, which is the same condition the
        // charge-pattern click handler checks.
        mIvArrowChargePattern.setVisibility(mCourseModeList.size() > 1 ? View.VISIBLE : View.GONE);

        // With at most one pattern, no picker will rebuild the layout. So the rows hidden by
        // initView and setCourseView are shown again from the original typesign.
        if (mCourseModeList.size() < 2) { //最多一种收费方式，对应检查课程类型来显示
            if (CommonUtil.isOnTime(courseInfoBean.typesign)) {
                mRlPeriodValidityOnTime.setVisibility(View.VISIBLE);
                mRlPayCount.setVisibility(View.VISIBLE);
            }
            if (CommonUtil.isOnHour(courseInfoBean.typesign)) {
                mRlPeriodValidityOnClassHour.setVisibility(View.VISIBLE);
                mRlGiveClass.setVisibility(View.VISIBLE);
                mRlPayCount.setVisibility(View.VISIBLE);
            }
        }
        calculateMoeny();
        checkSave();
    }

    /**
     * Returns true only when both signs fall in the same CommonUtil family (schedule, hour or
     * time). Mixed families return false.
     */
    private boolean checkTypeSign(String oldSign, String newSign) {
        if (CommonUtil.isOnSchedule(oldSign) && CommonUtil.isOnSchedule(newSign))
            return true;
        if (CommonUtil.isOnHour(oldSign) && CommonUtil.isOnHour(newSign))
            return true;
        if (CommonUtil.isOnTime(oldSign) && CommonUtil.isOnTime(newSign))
            return true;

        return false;
    }


    @OnClick({2131297751, 2131302253, 2131298232, 2131298487, 2131299546, 2131299838, 2131302795, 2131301363,
            2131298698, 2131298407, 2131299625, 2131299831, 2131299673, 2131299674, 2131299501, 2131302570})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Each branch either opens a picker whose result
        // comes back through onActivityResult or a dialog callback, or updates mCommitBean and the
        // views directly.
        switch (view.getId()) {
            case R.id.rl_pay_method:
                // The account balance and the current codes are passed in, and the chosen methods
                // return under request code 153.
                SelectPaymethodActivity.start(this, mAmount, true, mCommitBean.payMethod, 153);
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_start_time:
                showStartYMDDialog();
                break;
            case R.id.tv_end_time:
                showEndYMDDialog();
                break;
            case R.id.rl_period_validity_on_class_hour:
                showPeriodValidityDialog();
                break;
            case R.id.rl_discount_price:
                showDiscountDialog();
                break;

            case R.id.ll_auto_reduce:
                // Tapping the selected renewal option clears the flag to "", while tapping the
                // other option switches to it. At most one can be set, and an empty flag blocks
                // saving when owing.
                mCommitBean.renewalFlg = TextUtils.equals(mCommitBean.renewalFlg, "01") ? "" : "01";
                setRenewalType();
                break;

            case R.id.ll_ignore_reset:
                mCommitBean.renewalFlg = TextUtils.equals(mCommitBean.renewalFlg, "02") ? "" : "02";
                setRenewalType();
                break;

            case R.id.rl_charge_pattern:
                // The picker opens only when there is more than one pattern to choose between.
                if (mCourseModeList == null || mCourseModeList.size() <= 1)
                    return;

                Intent intent = new Intent(this, SetChargePatternActivity.class);
                // mCourseModeList is always the ArrayList built in onChargePatternSuccess, which
                // is why the Serializable cast works.
                intent.putExtra("charge_pattern_list", (Serializable) mCourseModeList);
                intent.putExtra("charge_pattern_data", mCommitBean.courseModeBean);
                startActivityForResult(intent, SET_CHARGE_PATTERN_CODE);
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.ll_reduce_price:
                // Reduction ("00") and discount ("01") toggle the same way as the renewal flags.
                // Both stored values are zeroed before the views reset.
                mCommitBean.discount = 0;
                mCommitBean.reducemoney = 0;
                mCommitBean.discountType = TextUtils.equals(mCommitBean.discountType, "00") ? "" : "00";
                setDiscountsType(mCommitBean.discountType);
                break;
            case R.id.ll_discount_price:
                mCommitBean.discount = 0;
                mCommitBean.reducemoney = 0;
                mCommitBean.discountType = TextUtils.equals(mCommitBean.discountType, "01") ? "" : "01";
                setDiscountsType(mCommitBean.discountType);
                break;

            case R.id.rl_handle_date:
                showHandleDateDialog();
                break;

            case R.id.rl_handle_person:
                NewCourseSelectTeachersActivity.startActivity(this, mHandlePersonMap, false, HANDLE_PERSON_CODE);
                break;

            case R.id.rl_belonger:
                NewCourseSelectTeachersActivity.startActivity(this, mBelongerMap, false, BELONGER_CODE);
                break;
        }
    }


    /**
     * The handle-date picker covers today ± 2 years and opens on the current handle date when one
     * is set. Its 清除 button empties the date.
     */
    private void showHandleDateDialog() {
        String defaultdate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] dates = defaultdate.split("-");

        String date = dates[0];
        int year = Integer.parseInt(date);

        String month = dates[1];
        int mon = Integer.parseInt(month);
        String day = dates[2];
        int day_i = Integer.parseInt(day);
        int selectYear = year;
        if (!TextUtils.isEmpty(mTvHandleDate.getText())) {
            String[] dat = mTvHandleDate.getText().toString().split("-");
            selectYear = Integer.parseInt(dat[0]);
            mon = Integer.parseInt(dat[1]);
            day_i = Integer.parseInt(dat[2]);
        }
        new DatePickerDialog.Builder(this).setSelectYear(selectYear)
                .setSelectMonth(mon)
                .setSelectDay(day_i)
                .setMaxYear(year + 2)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(year - 2)
                .setMinMonth(1)
                .setMinDay(1)
                .setCancelText("清除")
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] days) {
                        // Month and day go through CommonUtil.handleZero before being joined with
                        // "-". That keeps the text in the form the split above expects.
                        mTvHandleDate.setText(days[0] + "-" + CommonUtil.handleZero("" + days[1]) + "-" + CommonUtil.handleZero("" + days[2]));
                        mCommitBean.handleDate = mTvHandleDate.getText().toString();
                    }

                    @Override
                    public void onCancel() {
                        mTvHandleDate.setText("");
                        mCommitBean.handleDate = "";
                    }
                })
                .create()
                .show();
    }

    /**
     * 设置折扣类型
     *
     * @param type
     */
    private void setDiscountsType(String type) {
        // Only the chosen mode's input row is visible. Both inputs are cleared so a leftover value
        // from the other mode cannot feed calculateMoeny.
        mLlReducePrice.setSelected(TextUtils.equals(type, "00"));
        mRlReducePrice.setVisibility(TextUtils.equals(type, "00") ? View.VISIBLE : View.GONE);
        mLlDiscountPrice.setSelected(TextUtils.equals(type, "01"));
        mRlDiscountPrice.setVisibility(TextUtils.equals(type, "01") ? View.VISIBLE : View.GONE);

        mTvDiscountPrice.setText("");
        mEtReducePrice.setText("");
        mCommitBean.discount = 0;
        mCommitBean.reducemoney = 0;
    }

    /**
     * 设置续费类型（自动抵扣/不计算，重新计算）
     */
    private void setRenewalType() {
        // The option rows follow the flag. Money is recomputed because the after-renewal summary
        // depends on the flag, and the save check runs again because owing requires one.
        mLlAutoReduce.setSelected(TextUtils.equals(mCommitBean.renewalFlg, "01"));
        mLlIgnoreReset.setSelected(TextUtils.equals(mCommitBean.renewalFlg, "02"));

        calculateMoeny();
        checkSave();
    }

    /**
     * Offers 100 discounts from 9.9 down to 0.0 in steps of 0.1. Each step is rounded to two
     * decimals so repeated subtraction does not leave values like 9.8999999.
     */
    private void showDiscountDialog() {
        List<String> data = new ArrayList<>();
        Double dat = 10.0d;
        for (int i = 0; i < 100; i++) {
            dat = dat - 0.1;
            dat = Double.valueOf(new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(dat));
            data.add(String.valueOf(dat));
        }

        new DataPickerDialog.Builder(StudentRenewalActivity.this)
                .setData(data)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String dat, int position) {
                        mTvDiscountPrice.setText(dat);
                        // The chosen value is stored and then used by calculateMoeny as tenths.
                        // For example, "9.0" charges 90%.
                        mCommitBean.discount = Double.valueOf(mTvDiscountPrice.getText().toString().trim());
                        calculateMoeny();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create()
                .show();
    }

    private void showPayMethodDialog() {
        // Returns early if the dialog is already open, so a second sheet is not stacked on top.
        if (payMethodDialog != null && payMethodDialog.isShowing()) {
            return;
        }
        payMethodDialog = new DropUpShowDialog(this, R.style.transdialog);
        payMethodDialog.setTvTitle("付款方式");
        List<View> views = new ArrayList<>();
        views.add(DialogUtil.generateMiddleItemView(this, "现金", -1));
        views.add(DialogUtil.generateMiddleItemView(this, "刷卡", -1));
        views.add(DialogUtil.generateMiddleItemView(this, "微信", -1));
        views.add(DialogUtil.generateMiddleItemView(this, "支付宝", -1));
        payMethodDialog.addViews(views);
        payMethodDialog.setDialogItemClickListener(new DropUpShowDialog.DialogItemClickListener() {
            @Override
            public void onClick(int position) {
                // Positions 0–3 map to codes "01"–"04", the same codes getPaymethodText turns back
                // into labels.
                switch (position) {
                    case 0:
                        mTvPayMethod.setText("现金");
                        mCommitBean.payMethod = "01";
                        break;
                    case 1:
                        mTvPayMethod.setText("刷卡");
                        mCommitBean.payMethod = "02";
                        break;
                    case 2:
                        mTvPayMethod.setText("微信");
                        mCommitBean.payMethod = "03";
                        break;
                    case 3:
                        mTvPayMethod.setText("支付宝");
                        mCommitBean.payMethod = "04";
                        break;
                }
                payMethodDialog.dismiss();
            }
        });
        payMethodDialog.show();
    }


    /**
     * The class-hour validity can only be chosen between today and ten years ahead. Its initial
     * selection comes from mTvStartTime when that field has text.
     */
    private void showPeriodValidityDialog() {
        String defaultdate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] dates = defaultdate.split("-");

        String date = dates[0];
        int year = Integer.parseInt(date);

        String month = dates[1];
        int mon = Integer.parseInt(month);
        String day = dates[2];
        int day_i = Integer.parseInt(day);
        int selectYear = year;
        int selectMon = mon;
        int selectDay = day_i;
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            String[] dat = mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(dat[0]);
            selectMon = Integer.parseInt(dat[1]);
            selectDay = Integer.parseInt(dat[2]);
        }
        new DatePickerDialog.Builder(this).setSelectYear(selectYear)
                .setSelectMonth(selectMon)
                .setSelectDay(selectDay)
                .setMaxYear(year + 10)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(year)
                .setMinMonth(mon)
                .setMinDay(day_i)
                .setCancelText("清除")
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] days) {
                        mTvPeriodValidityOnClassHour.setText(days[0] + "-" + CommonUtil.handleZero("" + days[1]) + "-" + CommonUtil.handleZero("" + days[2]));
                        // validityTime takes the formatted date, and 清除 sets it back to "".
                        mCommitBean.validityTime = mTvPeriodValidityOnClassHour.getText().toString();
                    }

                    @Override
                    public void onCancel() {
                        mTvPeriodValidityOnClassHour.setText("");
                        mCommitBean.validityTime = "";
                    }
                })
                .create()
                .show();
    }

    /**
     * The anchor date is the day after the current course end when that end is set and
     * getOutOfDateDays is positive; otherwise it is today. The picker range runs from 10 years
     * before the anchor to 3 years after it.
     */
    private void showStartYMDDialog() {

        int year, mon, day_i;

        //课程设置了结束时间时，默认从结束时间的下一天开始
        if (!TextUtils.isEmpty(courseInfoBean.endtime) && TimeUtil.getOutOfDateDays(courseInfoBean.starttime, courseInfoBean.endtime) > 0) {
            String defaultDate = TimeUtil.addTimeday(courseInfoBean.endtime, "yyyy-MM-dd", 1);
            String[] dates = defaultDate.split("-");

            year = Integer.parseInt(dates[0]);
            mon = Integer.parseInt(dates[1]);
            day_i = Integer.parseInt(dates[2]);
        } else {
            String defaultdate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
            String[] dates = defaultdate.split("-");

            year = Integer.parseInt(dates[0]);
            mon = Integer.parseInt(dates[1]);
            day_i = Integer.parseInt(dates[2]);
        }

        int selectYear = year;
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            String[] dat = mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(dat[0]);
            mon = Integer.parseInt(dat[1]);
            day_i = Integer.parseInt(dat[2]);
        }


        new DatePickerDialog.Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(mon)
                .setSelectDay(day_i)
                .setMaxYear(year + 3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(year - 10)
                .setMinMonth(1)
                .setMinDay(1)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] days) {


                        mTvStartTime.setText(days[0] + "-" + CommonUtil.handleZero("" + days[1]) + "-" + CommonUtil.handleZero("" + days[2]));
                        mCommitBean.startTime = mTvStartTime.getText().toString();
                        // A new start date moves the end date through setDefaultPeriodValidity,
                        // and then the save check runs again.
                        setDefaultPeriodValidity(mCommitBean.startTime);
                        checkSave();


                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    /**
     * The end-date picker runs from today to 3 years ahead. Picking a date overrides the computed
     * end until the count or the start date changes, which recomputes it.
     */
    private void showEndYMDDialog() {

        String defaultdate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] dates = defaultdate.split("-");

        String date = dates[0];
        int year = Integer.parseInt(date);

        String month = dates[1];
        int mon = Integer.parseInt(month);
        String day = dates[2];
        int day_i = Integer.parseInt(day);
        int selectYear = year;
        int selectMon = mon;
        int selectDay = day_i;
        if (!TextUtils.isEmpty(mTvEndTime.getText())) {
            String[] dat = mTvEndTime.getText().toString().split("-");
            selectYear = Integer.parseInt(dat[0]);
            selectMon = Integer.parseInt(dat[1]);
            selectDay = Integer.parseInt(dat[2]);
        }

        new DatePickerDialog.Builder(this).setSelectYear(selectYear)
                .setSelectMonth(selectMon)
                .setSelectDay(selectDay)
                .setMaxYear(year + 3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(year)
                .setMinMonth(mon)
                .setMinDay(day_i)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] days) {

                        mTvEndTime.setText(days[0] + "-" + CommonUtil.handleZero("" + days[1]) + "-" + CommonUtil.handleZero("" + days[2]));
                        mCommitBean.endTime = mTvEndTime.getText().toString();
                        checkSave();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create()
                .show();

    }


    /**
     * 保存
     */
    private void save() {

        //购买数量
        mCommitBean.buyCount = TextUtils.isEmpty(mEtPayCount.getText().toString()) ? 1 : Integer.valueOf(mEtPayCount.getText().toString());
        // The class hours bought are hour × count. For example, hour "10" and count 3 give 30. An
        // empty hour gives 1, and an empty count counts as 1.
        if (!TextUtils.isEmpty(mCommitBean.courseModeBean.hour)) {
            mCommitBean.buyClassHour = Integer.parseInt(mCommitBean.courseModeBean.hour) * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim()));
        } else {
            mCommitBean.buyClassHour = 1;
        }

        mCommitBean.backup = mEtContent.getText().toString();
        if (mCommitBean.courseModeBean != null) {
            mCommitBean.typeSign = mCommitBean.courseModeBean.typesign;
        }

        // The confirm dialog gets the live commit bean plus the old surplus values. Only its save
        // button starts the request, which reads mCommitBean through getCommitBean.
        RenewalConfirmDialog dialog = new RenewalConfirmDialog(StudentRenewalActivity.this, mCommitBean, courseInfoBean.surplus, courseInfoBean.surplusmoney);
        dialog.setOnClickListener(new RenewalConfirmDialog.OnClickListener() {
            @Override
            public void onSaveClick() {
                mHud.setLabel("正在提交");
                mHud.show();
                presenter.renewal();
            }
        });
        dialog.show();

    }


    /**
     * 提交成功
     */
    @Override
    public void onSuccess() {
        if (mHud.isShowing())
            mHud.dismiss();

        ToastUtil.toastCenter(this, "续费成功");
        // RESULT_OK lets the calling screen know the renewal went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String msg) {
        if (mHud.isShowing())
            mHud.dismiss();

        // On failure the screen stays open with its inputs intact, so the user can try again.
        ToastUtil.toastCenter(this, msg);
    }


    /**
     * 设置减免金额输入最大值
     *
     * @param shouldMax
     */
    private void setReducePriceLimit(double shouldMax) {
        // Each call replaces every filter on the reduction field with one built from the new
        // maximum and 2.
        mEtReducePrice.setFilters(new InputFilter[]{new EditInputFilter(shouldMax, 2)});
    }

    /**
     * 显示支付方式
     */

    private void showPaymethod(String paymethod) {
        // A lone "00" with no comma means the whole amount comes from the account. The shortfall
        // tip shows when the balance is below the payable, for example a balance of 100 against a
        // payable of 150.
        if (TextUtils.isEmpty(paymethod)) {
            mTvPayMethod.setText("");
        } else if (paymethod.contains("00") && !paymethod.contains(",")) {
            if (mAmount - mPayMoney >= 0) {
                mTvEnoughAmountTip.setVisibility(View.GONE);
            } else {
                mTvEnoughAmountTip.setVisibility(View.VISIBLE);
            }
            TextViewUtil.setSpanColorText(new String[]{"从学员账户扣减（余额", "¥" + CommonUtil.formatMoney(mAmount), "）"},
                    new int[]{0xff333333, 0xffff9700, 0xff333333}, mTvPayMethod);
        } else {
            // Several codes, or a single code other than "00", are shown as a joined label list.
            mTvPayMethod.setText(getPaymethodText(paymethod));
        }
    }

    private String getPaymethodText(String paymethod) {
        if (TextUtils.isEmpty(paymethod))
            return "";

        StringBuilder sb = new StringBuilder();
        // Uses substring checks, so "00,03" gives 从学员账户扣减、微信. The final deleteCharAt removes the
        // trailing "、".
        if (paymethod.contains("00")) {
            sb.append("从学员账户扣减、");
        }
        if (paymethod.contains("01")) {
            sb.append("现金、");
        }
        if (paymethod.contains("02")) {
            sb.append("刷卡、");
        }
        if (paymethod.contains("03")) {
            sb.append("微信、");
        }
        if (paymethod.contains("04")) {
            sb.append("支付宝、");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    @Override
    public RenewalBean getCommitBean() {
        // Returns the live bean rather than a copy, so the presenter sees every field exactly as
        // this screen last set it.
        return mCommitBean;
    }

}
