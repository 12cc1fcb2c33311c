/*
 * Drives the screen for moving a student from one course to another, pricing the new course and
 * sending the transfer. The bean from the launching intent holds the outgoing course and student
 * data, and this screen adds the incoming course, class or teachers, charge pattern, count,
 * discount and validity dates to it. Each chosen course triggers a presenter call for its charge
 * patterns; the response decides which input rows are shown. Text watchers and picker callbacks
 * rerun the money calculation, the default validity dates and the save-button check. Save either
 * commits straight away when nothing is owed or refunded, or opens a confirmation screen first.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class.SetClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_confirm.ChangeConfirmActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.select_course.SelectCourseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.charge_pattern.SetChargePatternActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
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

public class ChangeCourseActivity extends BaseActivity implements ChangeCourseContract.View {

    @BindView(R.id.iv_arrow_charge_pattern)
    ImageView mIvArrowChargePattern;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.rl_course_bar)
    RelativeLayout mRlCourseBar;
    @BindView(R.id.rl_course_card)
    RelativeLayout mRlCourseCard;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.tv_course_name_bar)
    TextView mTvCourseNameBar;
    @BindView(R.id.tv_course_name_card)
    TextView mTvCourseNameCard;
    @BindView(R.id.tv_remain_course)
    TextView mTvRemainCourse;
    @BindView(R.id.tv_transfer_money_bar)
    TextView mTvTransferMoneyBar;
    @BindView(R.id.tv_transfer_money_card)
    TextView mTvTransferMoneyCard;
    @BindView(R.id.ll_remain_course)
    LinearLayout mLlRemainCourse;
    @BindView(R.id.ll_transfer_money_card)
    LinearLayout mLlTransferMoneyCard;
    @BindView(R.id.tv_charge_pattern)
    TextView mTvChargePattern;
    @BindView(R.id.rl_charge_pattern)
    RelativeLayout mRlChargePattern;
    @BindView(R.id.et_pay_count)
    EditText mEtPayCount;
    @BindView(R.id.rl_pay_count)
    RelativeLayout mRlPayCount;
    @BindView(R.id.rl_give_class)
    RelativeLayout mRlGiveClass;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.rl_class)
    RelativeLayout mRlClass;
    @BindView(R.id.tv_class_hint)
    TextView mTvClassHint;
    @BindView(R.id.ll_discount_price)
    LinearLayout mLlDiscountPrice;
    @BindView(R.id.rl_discount_price)
    RelativeLayout mRlDiscountPrice;
    @BindView(R.id.et_reduce_price)
    EditText mEtReducePrice;
    @BindView(R.id.ll_reduce_price)
    LinearLayout mLlReducePrice;
    @BindView(R.id.rl_reduce_price)
    RelativeLayout mRlReducePrice;
    @BindView(R.id.tv_change_in_course_type)
    TextView mTvChangeInCourseType;
    @BindView(R.id.tv_change_in_course_name)
    TextView mTvChangeInCourseName;
    @BindView(R.id.tv_course_label)
    TextView mTvCourseLabel;
    @BindView(R.id.et_give_class)
    EditText mEtGiveClass;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.rl_change_in_course)
    RelativeLayout mRlChangeInCourse;
    @BindView(R.id.tv_change_course)
    TextView mTvChangeCourse;
    @BindView(R.id.tv_subtotal_hint)
    TextView mTvSubtotalHint;
    @BindView(R.id.rl_select_course)
    RelativeLayout mRlSelectCourse;
    @BindView(R.id.tv_subtotal)
    TextView mTvSubtotal;
    @BindView(R.id.ll_subtotal)
    LinearLayout mLlSubtotal;
    @BindView(R.id.tv_subtotal_extra)
    TextView mTvSubtotalExtra;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_change_in_course)
    LinearLayout mLlChangeInCourse;
    @BindView(R.id.tv_on_class_hour)
    TextView mTvOnClassHour;
    @BindView(R.id.ll_on_class_hour)
    LinearLayout mLlOnClassHour;
    @BindView(R.id.tv_on_schedule)
    TextView mTvOnSchedule;
    @BindView(R.id.ll_on_schedule)
    LinearLayout mLlOnSchedule;
    @BindView(R.id.tv_on_time)
    TextView mTvOnTime;
    @BindView(R.id.ll_on_time)
    LinearLayout mLlOnTime;
    @BindView(R.id.tv_period_validity_on_class_hour)
    TextView mTvPeriodValidityOnClassHour;
    @BindView(R.id.rl_period_validity_on_class_hour)
    RelativeLayout mRlPeriodValidityOnClassHour;
    @BindView(R.id.rl_period_validity_on_time)
    RelativeLayout mRlPeriodValidityOnTime;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * which child screen returned, so each value must stay distinct.
     */
    private static final int SET_COURSE_CODE = 1;
    private static final int SET_CLASS_CODE = 2;
    private static final int SET_CHARGE_PATTERN_CODE = 3;
    private static final int SET_TEACHER_CODE = 4;
    private static final int CHANGE_CONFIRM_CODE = 5;
    /**
     * Extra key used by the static launcher below and read back in getIntentData; the bean travels
     * as a Serializable extra.
     */
    public static final String CHANGE_COURSE_BEAN = "change_course_bean";
    /**
     * The single shared state of the screen: every picker, watcher and callback writes into it,
     * and the presenter reads it through getCommitBean.
     */
    public ChangeCourseBean mChangeCourseBean;
    private ChangeCourseContract.Presenter presenter;
    /**
     * Charge patterns returned for the current incoming course; kept as one list instance that
     * onChargePatternSuccess clears and refills, and handed to SetChargePatternActivity.
     */
    private List<CourseModeBean> mCourseChargePatternList;
    /**
     * Selected teachers keyed by id with the name as value, as the teacher-result handler reads
     * it; passed back to the teacher picker so earlier choices stay selected.
     */
    private HashMap<String, String> mTeaHashMap = new HashMap<>();
    /**
     * One progress HUD reused for every presenter request; each request shows it, and each
     * presenter callback dismisses it if it is still showing.
     */
    private KProgressHUD mHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before getIntentData and initView: it creates the presenter and HUD,
        // and the bean it creates is replaced by the intent's bean, which initView then reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_course);
        unbinder = ButterKnife.bind(this);
        initData();
        getIntentData();
        initView();
        initListener();
        // When the launching bean already names an incoming course, its charge patterns are loaded
        // at once so the pricing rows can be built without the user reselecting the course.
        if (!TextUtils.isEmpty(mChangeCourseBean.inCourseId)) {
            mHud.show();
            presenter.getChargePattern(mChangeCourseBean.inCourseId);
        }
    }

    private void initData() {
        mChangeCourseBean = new ChangeCourseBean();
        mCourseChargePatternList = new ArrayList<>();
        presenter = new ChangeCoursePresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void getIntentData() {
        mChangeCourseBean = (ChangeCourseBean) getIntent().getSerializableExtra(CHANGE_COURSE_BEAN);
    }

    private void initView() {
        mTvTitle.setText("转课（" + mChangeCourseBean.stuName + "）");
        mTvSave.setEnabled(false);
        // The outgoing course is shown either as a compact bar (schedule or hour sign) or as a
        // card (time sign); the two checks are written to make only one of them visible.
        mRlCourseBar.setVisibility(CommonUtil.isOnSchedule(mChangeCourseBean.outCourseTypeSign) || CommonUtil.isOnHour(mChangeCourseBean.outCourseTypeSign) ? View.VISIBLE : View.GONE);
        mRlCourseCard.setVisibility(CommonUtil.isOnTime(mChangeCourseBean.outCourseTypeSign) ? View.VISIBLE : View.GONE);
        if (CommonUtil.isOnSchedule(mChangeCourseBean.outCourseTypeSign) || CommonUtil.isOnHour(mChangeCourseBean.outCourseTypeSign)) {
            mTvCourseNameBar.setText(mChangeCourseBean.outCourseName);
            mTvTransferMoneyBar.setText(CommonUtil.formatMoney(mChangeCourseBean.changeOutMoney));
        } else if (CommonUtil.isOnTime(mChangeCourseBean.outCourseTypeSign)) {
            // Outgoing course type "02" selects the card's alternate style and the 一对一 label; any
            // other type is labelled 班课.
            mRlCourseCard.setSelected(TextUtils.equals(mChangeCourseBean.outCourseType, "02"));
            mTvCourseType.setText(TextUtils.equals(mChangeCourseBean.outCourseType, "02") ? "一对一" : "班课");
            mTvCourseNameCard.setText(mChangeCourseBean.outCourseName);
            mTvRemainCourse.setText(mChangeCourseBean.remainDay + "天");
            mTvTransferMoneyCard.setText("￥" + CommonUtil.formatMoney(mChangeCourseBean.changeOutMoney));
        }
        //转入课程相关信息
        setInCourseView();
    }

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
                calculateMoney();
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
                calculateMoney();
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
                calculateMoney();
            }
        });
    }

    private void setReducePriceLimit(double originalMoney) {
        // Replaces any earlier filter on the reduction field with one built from the current
        // original total and 2; calculateMoney calls this each time, so the bound follows changes
        // to the count.
        mEtReducePrice.setFilters(new InputFilter[]{new EditInputFilter(originalMoney, 2)});
    }

    @OnClick({2131297751, 2131300887, 2131299916, 2131299554, 2131299546, 2131299838, 2131302795, 2131301363,
            2131298698, 2131298407, 2131299625, 2131302570})
    public void onViewClicked(View view) {
        // Dispatches clicks by view id against the R.id constants; both the empty course row and
        // the change-course text open the same course picker.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_select_course:
            case R.id.tv_change_course:
                Intent selectCourse = new Intent(ChangeCourseActivity.this, SelectCourseActivity.class);
                // The outgoing, excluded and current incoming course ids let the picker know which
                // courses relate to this transfer.
                selectCourse.putExtra("change_out_course_id", mChangeCourseBean.outCourseId);
                selectCourse.putExtra("exclude_course_id", mChangeCourseBean.excludeCourseId);
                selectCourse.putExtra("change_in_course_id", mChangeCourseBean.inCourseId);
                startActivityForResult(selectCourse, SET_COURSE_CODE);
                break;
            case R.id.rl_charge_pattern:
                // The pattern picker only opens when there is a choice: with one pattern it was
                // already selected automatically, and with none there is nothing to pick.
                if (mCourseChargePatternList != null && mCourseChargePatternList.size() > 1) {
                    Intent intent = new Intent(ChangeCourseActivity.this, SetChargePatternActivity.class);
                    intent.putExtra("charge_pattern_list", (Serializable) mCourseChargePatternList);
                    intent.putExtra("charge_pattern_data", mChangeCourseBean.courseModeBean);
                    startActivityForResult(intent, SET_CHARGE_PATTERN_CODE);
                }
                break;
            case R.id.rl_class:
                // For incoming course type "02" the row assigns teachers instead of a class, so a
                // different picker and request code are used.
                if (TextUtils.equals(mChangeCourseBean.inCourseType, "02")) {//一对一分配教师
                    NewCourseSelectTeachersActivity.startActivity(ChangeCourseActivity.this, mTeaHashMap, false, SET_TEACHER_CODE);
                } else {
                    Intent intent = new Intent(ChangeCourseActivity.this, SetClassActivity.class);
                    intent.putExtra("class_id", mChangeCourseBean.classId);
                    intent.putExtra("stu_name", mChangeCourseBean.stuName);
                    intent.putExtra("phone_number", mChangeCourseBean.phone);
                    intent.putExtra("phone_identity", mChangeCourseBean.phoneIdentity);
                    // With an incoming course chosen, the class picker is filtered by that course
                    // and set_class_type "01" is sent; otherwise "00". The returned type decides
                    // in onActivityResult whether one class or several are kept.
                    if (!TextUtils.isEmpty(mChangeCourseBean.inCourseId)) {
                        //已选转入课程时按课程筛选班级
                        intent.putExtra("course_id", mChangeCourseBean.inCourseId);
                        intent.putExtra("set_class_type", "01");
                    } else {
                        intent.putExtra("set_class_type", "00");
                    }
                    startActivityForResult(intent, SET_CLASS_CODE);
                }
                break;
            case R.id.tv_start_time:
                showStartYMDDialog();
                break;
            case R.id.tv_end_time:
                showEndYMDDialog();
                break;
            case R.id.tv_save:
                // An empty count is treated as 1; the same default is applied everywhere the count
                // is read so the committed value matches the subtotal shown.
                mChangeCourseBean.buyCount = TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim());
                if (!TextUtils.isEmpty(mChangeCourseBean.courseModeBean.hour)) {
                    // Purchased hours are the pattern's hour value times the count, e.g. hour "10"
                    // and count 3 give 30; a pattern without an hour value records 1.
                    mChangeCourseBean.buyHours = Integer.parseInt(mChangeCourseBean.courseModeBean.hour) * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim()));
                } else {
                    mChangeCourseBean.buyHours = 1;
                }
                // An empty free-class field is recorded as 0 hours.
                mChangeCourseBean.giveHours = TextUtils.isEmpty(mEtGiveClass.getText().toString().trim()) ? 0 : Integer.parseInt(mEtGiveClass.getText().toString());
                //转入金额为空时默认全额转
                if (StringUtils.isEmptyString(mChangeCourseBean.tmoney)) {
                    if (CommonUtil.isOnTime(mChangeCourseBean.outCourseTypeSign)) {
                        mChangeCourseBean.tmoney = String.valueOf(mChangeCourseBean.changeOutMoney);
                    }
                }
                // A zero difference between incoming and outgoing money means no payment or
                // refund, so the transfer is committed straight away; otherwise
                // ChangeConfirmActivity handles it and reports back through CHANGE_CONFIRM_CODE.
                if (mChangeCourseBean.actualMoney == 0.00) {
                    mHud.show();
                    presenter.changeCourse();
                } else {
                    Intent intent = new Intent(ChangeCourseActivity.this, ChangeConfirmActivity.class);
                    intent.putExtra("change_course_bean", mChangeCourseBean);
                    startActivityForResult(intent, CHANGE_CONFIRM_CODE);
                }
                break;
            case R.id.rl_discount_price:
                showDiscountDialog();
                break;
            case R.id.ll_discount_price:
                //打折
                if (mChangeCourseBean.courseModeBean == null) {
                    ToastUtil.toastCenter(ChangeCourseActivity.this, "请选择收费模式");
                    return;
                }
                // Discount and reduction exclude each other: turning on the discount zeroes the
                // stored reduction, and tapping again while "01" is active switches the mode back
                // off to an empty type.
                mChangeCourseBean.reduceMoney = 0.00;
                mChangeCourseBean.discountType = (TextUtils.equals(mChangeCourseBean.discountType, "01") ? "" : "01");
                setDiscountsType(mChangeCourseBean.discountType);
                break;
            case R.id.ll_reduce_price:
                //减免
                if (mChangeCourseBean.courseModeBean == null) {
                    ToastUtil.toastCenter(ChangeCourseActivity.this, "请选择收费模式");
                    return;
                }
                // Mirrors the discount toggle: the reduction mode "00" zeroes the stored discount,
                // and a second tap clears the mode.
                mChangeCourseBean.discount = 0;
                mChangeCourseBean.discountType = (TextUtils.equals(mChangeCourseBean.discountType, "00") ? "" : "00");
                setDiscountsType(mChangeCourseBean.discountType);
                break;
            case R.id.rl_period_validity_on_class_hour:
                //自定义课程有效期（年月日）
                showPeriodValidityDialog();
            default:
                break;
        }
    }

    private void showPeriodValidityDialog() {
        // The picker range runs from today to December 31 two years ahead; the current date is
        // split out of a yyyy-MM-dd string.
        String time = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] strings = time.split("-");
        int currentYear = Integer.parseInt(strings[0]);
        int currentMonth = Integer.parseInt(strings[1]);
        int currentDay = Integer.parseInt(strings[2]);
        int selectYear = currentYear;
        int selectMonth = currentMonth;
        int selectDay = currentDay;

        // When a start date has been entered, the dialog opens on that date instead of today.
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            String[] appointStrings = mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(appointStrings[0]);
            selectMonth = Integer.parseInt(appointStrings[1]);
            selectDay = Integer.parseInt(appointStrings[2]);
        }
        // 可选范围从今天到两年后的年底
        new DatePickerDialog.Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(currentYear + 2)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(currentYear)
                .setMinMonth(currentMonth)
                .setMinDay(currentDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] ymd) {
                        // The chosen date becomes the class-hour validity text and the bean's end
                        // time, which the save handler sends along.
                        mTvPeriodValidityOnClassHour.setText((ymd[0] + "-" + (CommonUtil.handleZero(ymd[1] + "")) + "-" + CommonUtil.handleZero(ymd[2] + "")));
                        mChangeCourseBean.endTime = mTvPeriodValidityOnClassHour.getText().toString();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }

    private void setDiscountsType(String type) {
        // Shows the input row only for the active mode and marks its toggle as selected; an empty
        // type hides both rows.
        mLlReducePrice.setSelected(TextUtils.equals(type, "00"));
        mRlReducePrice.setVisibility(TextUtils.equals(type, "00") ? View.VISIBLE : View.GONE);
        mLlDiscountPrice.setSelected(TextUtils.equals(type, "01"));
        mRlDiscountPrice.setVisibility(TextUtils.equals(type, "01") ? View.VISIBLE : View.GONE);
        // Both inputs are cleared on every switch; clearing the reduction text fires its watcher,
        // so the subtotal is recalculated without the old adjustment.
        mTvDiscountPrice.setText("");
        mEtReducePrice.setText("");
    }

    private void showDiscountDialog() {
        List<String> strings = new ArrayList<>();
        Double d = 10.0;
        // Builds the discount list 9.9, 9.8, down to 0.0 (100 entries): each step subtracts 0.10
        // and rounds to two decimals, which stops floating-point drift from piling up over the
        // steps.
        for (int i = 0; i < 100; i++) {
            d -= 0.10;
            // Locale.ROOT keeps the decimal separator a dot, so Double.valueOf can parse the
            // formatted text back on any device locale.
            DecimalFormat df = new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            d = Double.valueOf(df.format(d));
            strings.add(String.valueOf(d));
        }
        // Opens with the first entry, 9.9, selected; the chosen string is stored in the discount
        // text and read again by calculateMoney.
        new DataPickerDialog.Builder(ChangeCourseActivity.this)
                .setData(strings)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        mTvDiscountPrice.setText(data);
                        calculateMoney();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    /**
     * 计算转课后学员实付钱
     */
    private void calculateMoney() {
        // Without a selected charge pattern there is no unit price, so a toast asks for one and
        // the subtotal is left unchanged.
        if (mChangeCourseBean.courseModeBean == null) {
            ToastUtil.toastCenter(ChangeCourseActivity.this, "请选择收费模式");
            return;
        }
        mTvSubtotalHint.setVisibility(View.GONE);
        mLlSubtotal.setVisibility(View.VISIBLE);

        // Original total is unit price times count, e.g. money "300" and count 2 give 600; an
        // empty count counts as 1.
        double standardMoney = Double.valueOf(mChangeCourseBean.courseModeBean.money);
        double buyCount = Integer.parseInt(TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? "1" : mEtPayCount.getText().toString().trim());
        double originalMoney = standardMoney * buyCount;
        mChangeCourseBean.changeInOriginalMoney = originalMoney;
        // The original total is stored on the bean before any adjustment, and the reduction
        // field's filter is rebuilt from that same total.
        setReducePriceLimit(originalMoney);
        // A reduction, when present, takes precedence over a discount: 600 minus "50" gives 550.
        // The branches run in this order, so a discount is applied only when the reduction field
        // is empty.
        if (!TextUtils.isEmpty(mEtReducePrice.getText().toString().trim())) {
            originalMoney = originalMoney - Double.valueOf(mEtReducePrice.getText().toString().trim());
            mChangeCourseBean.reduceMoney = Double.valueOf(mEtReducePrice.getText().toString().trim());
        } else if (!TextUtils.isEmpty(mTvDiscountPrice.getText().toString().trim())) {
            // The discount value is in tenths, so "8.5" multiplies by 0.85: 600 becomes 510.
            originalMoney = originalMoney * (0.1 * (Double.parseDouble(mTvDiscountPrice.getText().toString().trim())));
            mChangeCourseBean.discount = Double.parseDouble(mTvDiscountPrice.getText().toString().trim());
        } else {
            mChangeCourseBean.reduceMoney = 0.00;
            mChangeCourseBean.discount = 0;
        }
        DecimalFormat df = new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // The incoming money is rounded to two decimals through the same Locale.ROOT format, so
        // the stored value matches the subtotal text.
        mChangeCourseBean.changeInMoney = Double.valueOf(df.format(originalMoney));
        mTvSubtotal.setText(df.format(originalMoney));
        // The difference is incoming minus outgoing money: 510 in against 400 out gives 110, shown
        // as 应补缴110.00元; 510 against 600 gives -90, shown as 应退费90.00元 in the other colour.
        mChangeCourseBean.actualMoney = mChangeCourseBean.changeInMoney - mChangeCourseBean.changeOutMoney;
        //如果应交钱跟应退钱相等，则文本默认隐藏
        if (mChangeCourseBean.actualMoney == 0) {
            mTvSubtotalExtra.setVisibility(View.GONE);
        } else {
            mTvSubtotalExtra.setVisibility(View.VISIBLE);
            mTvSubtotalExtra.setTextColor(getResources().getColor(mChangeCourseBean.actualMoney >= 0 ? R.color.weilai_color_1115 : R.color.weilai_color_112));
            mTvSubtotalExtra.setText((mChangeCourseBean.actualMoney >= 0 ? "应补缴" : "应退费") + df.format(Math.abs(mChangeCourseBean.actualMoney)) + "元");
        }
    }

    /**
     * 开始年月日
     */
    private void showStartYMDDialog() {
        String time = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] strings = time.split("-");
        int currentYear = Integer.parseInt(strings[0]);
        int currentMonth = Integer.parseInt(strings[1]);
        int currentDay = Integer.parseInt(strings[2]);
        int selectYear = currentYear;
        int selectMonth = currentMonth;
        int selectDay = currentDay;

        // Start and end pickers allow dates from today to December 31 three years ahead, opening
        // on the current field value when one is set.
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            String[] appointStrings = mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(appointStrings[0]);
            selectMonth = Integer.parseInt(appointStrings[1]);
            selectDay = Integer.parseInt(appointStrings[2]);
        }
        // 可选范围从今天到三年后的年底
        new DatePickerDialog.Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(currentYear + 3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(currentYear)
                .setMinMonth(currentMonth)
                .setMinDay(currentDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] ymd) {
                        // Stores the start date on the bean and then recomputes the end date from
                        // it, so for day, month and year patterns the end always follows the
                        // chosen start.
                        mTvStartTime.setText(ymd[0] + "-" + (CommonUtil.handleZero(ymd[1] + "")) + "-" + CommonUtil.handleZero(ymd[2] + ""));
                        mChangeCourseBean.startTime = mTvStartTime.getText().toString();
                        //设置有效期
                        setDefaultPeriodValidity(mChangeCourseBean.startTime);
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
     * 结束年月日
     */
    private void showEndYMDDialog() {
        String time = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] strings = time.split("-");
        int currentYear = Integer.parseInt(strings[0]);
        int currentMonth = Integer.parseInt(strings[1]);
        int currentDay = Integer.parseInt(strings[2]);
        int selectYear = currentYear;
        int selectMonth = currentMonth;
        int selectDay = currentDay;

        // The end-date picker preselects from the end-time text, not the start, so a date entered
        // by hand reopens where it was left.
        if (!TextUtils.isEmpty(mTvEndTime.getText())) {
            String[] appointStrings = mTvEndTime.getText().toString().split("-");
            selectYear = Integer.parseInt(appointStrings[0]);
            selectMonth = Integer.parseInt(appointStrings[1]);
            selectDay = Integer.parseInt(appointStrings[2]);
        }
        // 可选范围从今天到三年后的年底
        new DatePickerDialog.Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(currentYear + 3)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(currentYear)
                .setMinMonth(currentMonth)
                .setMinDay(currentDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] ymd) {
                        // A hand-picked end date replaces the computed one, but any later change
                        // to the count or start date recomputes it again.
                        mTvEndTime.setText(ymd[0] + "-" + (CommonUtil.handleZero(ymd[1] + "")) + "-" + CommonUtil.handleZero(ymd[2] + ""));
                        mChangeCourseBean.endTime = mTvEndTime.getText().toString();
                        checkSave();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create()
                .show();
    }


    private void changeViewByTypeSign() {
        // Clearing the pattern hides all pattern-dependent rows and empties the pattern label, and
        // that empty label also keeps save disabled in checkSave.
        if (mChangeCourseBean.courseModeBean == null) {
            //无选中收费模式时隐藏购买数量、赠送课时、有效期
            mRlPayCount.setVisibility(View.GONE);
            mRlGiveClass.setVisibility(View.GONE);
            mRlPeriodValidityOnClassHour.setVisibility(View.GONE);
            mRlPeriodValidityOnTime.setVisibility(View.GONE);
            mTvChargePattern.setText("");
            return;
        }
        mTvChargePattern.setText(CommonUtil.getChargeStandard2(mChangeCourseBean.courseModeBean.typesign, mChangeCourseBean.courseModeBean.hour, mChangeCourseBean.courseModeBean.money));
        // Typesigns "03" and "05" hide the count input; every other sign shows it.
        mRlPayCount.setVisibility(TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "03") || TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "05") ? View.GONE : View.VISIBLE);
        // Resetting the count to 1 fires the count watcher, which recalculates money, dates and
        // the save state before the rows below are toggled.
        mEtPayCount.setText("1");//购买数量默认为1
        // Only typesign "04" offers free classes and a class-hour validity date; "21", "22" and
        // "24" use the start and end date rows instead.
        mRlGiveClass.setVisibility(TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "04") ? View.VISIBLE : View.GONE);
        mRlPeriodValidityOnClassHour.setVisibility(TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "04") ? View.VISIBLE : View.GONE);
        mRlPeriodValidityOnTime.setVisibility(TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "21")
                || TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "22") || TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "24") ? View.VISIBLE : View.GONE);
        // Passing null makes the default start the value from TimeUtil.getBuryPointTime,
        // overriding whatever start the watcher used a moment earlier.
        setDefaultPeriodValidity(null);
    }

    /**
     * 设置默认有效期
     */
    private void setDefaultPeriodValidity(String startTime) {
        // Reads courseModeBean without a null check, so callers are expected to have a selected
        // pattern by this point.
        if (TextUtils.isEmpty(startTime)) {
            startTime = TimeUtil.getBuryPointTime();
        }
        if (TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "21")) {//按天
            mChangeCourseBean.startTime = startTime;
            // End offset is the pattern's hour value times the count, each defaulting to 1 when
            // empty: hour "30" and count 2 pass 60 to addTimeday. The month and year branches use
            // the same product.
            mChangeCourseBean.endTime = TimeUtil.addTimeday(TimeUtil.getTime(startTime),
                    1 * (TextUtils.isEmpty(mChangeCourseBean.courseModeBean.hour) ? 1 : Integer.parseInt(mChangeCourseBean.courseModeBean.hour))
                            * (!TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? Integer.parseInt(mEtPayCount.getText().toString().trim()) : 1));
            mTvStartTime.setText(mChangeCourseBean.startTime);
            mTvEndTime.setText(mChangeCourseBean.endTime);
        } else if (TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "22")) {//月视
            mChangeCourseBean.startTime = startTime;
            mChangeCourseBean.endTime = TimeUtil.addTimemonth(TimeUtil.getTime(startTime),
                    1 * (TextUtils.isEmpty(mChangeCourseBean.courseModeBean.hour) ? 1 : Integer.parseInt(mChangeCourseBean.courseModeBean.hour)) * (!TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                            ? Integer.parseInt(mEtPayCount.getText().toString().trim()) : 1));
            mTvStartTime.setText(mChangeCourseBean.startTime);
            mTvEndTime.setText(mChangeCourseBean.endTime);
        } else if (TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "24")) {//年视
            mChangeCourseBean.startTime = startTime;
            mChangeCourseBean.endTime = TimeUtil.addTimeyear(TimeUtil.getTime(startTime), 1 *
                    (TextUtils.isEmpty(mChangeCourseBean.courseModeBean.hour) ? 1 : Integer.parseInt(mChangeCourseBean.courseModeBean.hour)) *
                    (!TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? Integer.parseInt(mEtPayCount.getText().toString().trim()) : 1));
            mTvStartTime.setText(mChangeCourseBean.startTime);
            mTvEndTime.setText(mChangeCourseBean.endTime);
        } else {
            mChangeCourseBean.startTime = "";
            // For patterns without a period, start and end dates are cleared; typesign "04" keeps
            // the class-hour validity text as the end time so it survives the reset.
            mChangeCourseBean.endTime = TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "04") ? mTvPeriodValidityOnClassHour.getText().toString() : "";
            mTvStartTime.setText(mChangeCourseBean.startTime);
            mTvEndTime.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing; only RESULT_OK results are applied.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SET_COURSE_CODE:
                    //选中课程、班级
                    NewCourseBean.DataBean courseDataBean = (NewCourseBean.DataBean) data.getSerializableExtra("course_data");
                    ClassStuPayBean.DataBean classDataBean = (ClassStuPayBean.DataBean) data.getSerializableExtra("class_data");
                    // The course picker returns either a course or a class; a course leaves the
                    // subtotal hidden behind its hint until a pattern is chosen and money is
                    // recalculated.
                    if (courseDataBean != null) {//课程
                        mTvSubtotalHint.setVisibility(View.VISIBLE);
                        mLlSubtotal.setVisibility(View.GONE);
                        // A different incoming course invalidates the class and teacher chosen for
                        // the previous one, so both are cleared; picking the same course again
                        // keeps them.
                        if (!TextUtils.equals(mChangeCourseBean.inCourseId, courseDataBean.courseid)) {//转入课程变化时需要重新选班级
                            mChangeCourseBean.className = "";
                            mChangeCourseBean.classId = "";
                            mChangeCourseBean.teacherName = "";
                            mChangeCourseBean.teacherId = "";
                            mTvClass.setText("");
                        }
                        mChangeCourseBean.inCourseId = courseDataBean.courseid;
                        mChangeCourseBean.inCourseName = courseDataBean.cilname;
                        mChangeCourseBean.inCourseLabel = courseDataBean.coursename;
                        mChangeCourseBean.inCourseType = courseDataBean.type;//课程类型
                        //按收费类型分别拼接收费标准
                        StringBuffer onHour = new StringBuffer();
                        StringBuffer onSchedule = new StringBuffer();
                        StringBuffer onTime = new StringBuffer();
                        // Charge standards are grouped into three strings by typesign: "03"/"05",
                        // "04", and all others, each entry followed by "/".
                        for (int i = 0; i < courseDataBean.courseInfo.size(); i++) {
                            if (TextUtils.equals(courseDataBean.courseInfo.get(i).typesign, "03") || TextUtils.equals(courseDataBean.courseInfo.get(i).typesign, "05")) {
                                onSchedule.append(CommonUtil.getChargeStandard(courseDataBean.courseInfo.get(i).typesign, courseDataBean.courseInfo.get(i).hour, courseDataBean.courseInfo.get(i).money) + "/");
                            } else if (TextUtils.equals(courseDataBean.courseInfo.get(i).typesign, "04")) {
                                onHour.append(CommonUtil.getChargeStandard(courseDataBean.courseInfo.get(i).typesign, courseDataBean.courseInfo.get(i).hour, courseDataBean.courseInfo.get(i).money) + "/");
                            } else {
                                onTime.append(CommonUtil.getChargeStandard(courseDataBean.courseInfo.get(i).typesign, courseDataBean.courseInfo.get(i).hour, courseDataBean.courseInfo.get(i).money) + "/");
                            }
                        }
                        // Removes the trailing separator, so entries A and B read "A/B"; an empty
                        // group stays empty and its row is hidden by setInCourseView.
                        if (onHour.length() > 0) {
                            onHour.deleteCharAt(onHour.length() - 1);
                        }
                        if (onSchedule.length() > 0) {
                            onSchedule.deleteCharAt(onSchedule.length() - 1);
                        }
                        if (onTime.length() > 0) {
                            onTime.deleteCharAt(onTime.length() - 1);
                        }
                        mChangeCourseBean.inCourseOnHour = onHour.toString();
                        mChangeCourseBean.inCourseOnSchedule = onSchedule.toString();
                        mChangeCourseBean.inCourseOnTime = onTime.toString();

                        setInCourseView();
                    } else if (classDataBean != null) {//班级
                        // A class result fixes the incoming course type to "03" and takes the
                        // course summaries from the class itself instead of building them from
                        // charge standards.
                        mChangeCourseBean.inCourseId = classDataBean.courseid;
                        mChangeCourseBean.inCourseName = classDataBean.cilname;
                        mChangeCourseBean.inCourseLabel = "";
                        mChangeCourseBean.inCourseType = "03";
                        mChangeCourseBean.inCourseOnHour = classDataBean.classhour;
                        mChangeCourseBean.inCourseOnSchedule = classDataBean.phase;
                        mChangeCourseBean.inCourseOnTime = classDataBean.time;
                        setInCourseView();

                        // Picking a class through the course picker also fills the class field
                        // directly, so no separate class selection is needed.
                        mChangeCourseBean.classId = classDataBean.claid;
                        mChangeCourseBean.className = classDataBean.claname;
                        mTvClass.setText(classDataBean.claname);
                    }
                    // Charge patterns are reloaded after either kind of pick, because a new course
                    // can bring different patterns.
                    mHud.show();
                    presenter.getChargePattern(mChangeCourseBean.inCourseId);
                    break;
                case SET_TEACHER_CODE:
                    //添加老师
                    mTeaHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    if (mTeaHashMap != null && mTeaHashMap.size() > 0) {
                        StringBuffer teaName = new StringBuffer();
                        StringBuffer teaId = new StringBuffer();
                        // Names are joined with 、 and ids with commas in one pass over the same
                        // entry set, so the n-th id and n-th name belong to the same teacher even
                        // though HashMap order is not fixed.
                        for (Map.Entry<String, String> entry : mTeaHashMap.entrySet()) {
                            teaName.append(entry.getValue() + "、");
                            teaId.append(entry.getKey() + ",");
                        }
                        if (teaName.length() > 0) {
                            teaName.deleteCharAt(teaName.length() - 1);
                        }
                        if (teaId.length() > 0) {
                            teaId.deleteCharAt(teaId.length() - 1);
                        }
                        mTvClass.setText(teaName.toString());
                        mChangeCourseBean.teacherId = teaId.toString();
                        mChangeCourseBean.teacherName = teaName.toString();
                    } else {
                        mTvClass.setText("");
                        mChangeCourseBean.teacherId = "";
                        mChangeCourseBean.teacherName = "";
                    }
                    break;
                case SET_CLASS_CODE:
                    //添加班级
                    List<ClassStuPayBean.DataBean> classList = (List<ClassStuPayBean.DataBean>) data.getSerializableExtra("class_data");
                    String type = data.getStringExtra("set_class_type");
                    if (classList != null && classList.size() > 0) {
                        // Type "00" keeps only the first returned class; any other type joins all
                        // ids with commas and names with 、, removing the trailing separator.
                        if (TextUtils.equals(type, "00")) {
                            mChangeCourseBean.classId = classList.get(0).claid;
                            mChangeCourseBean.className = classList.get(0).claname;
                            mTvClass.setText(classList.get(0).claname);
                        } else {
                            StringBuffer classIdStr = new StringBuffer();
                            StringBuffer classNameStr = new StringBuffer();
                            for (int i = 0; i < classList.size(); i++) {
                                classIdStr.append(classList.get(i).claid + ",");
                                classNameStr.append(classList.get(i).claname + "、");
                            }
                            if (classIdStr.length() > 0) {
                                classIdStr.deleteCharAt(classIdStr.length() - 1);
                            }
                            if (classNameStr.length() > 0) {
                                classNameStr.deleteCharAt(classNameStr.length() - 1);
                            }
                            mChangeCourseBean.classId = classIdStr.toString();
                            mChangeCourseBean.className = classNameStr.toString();
                            mTvClass.setText(classNameStr.toString());
                        }
                    }
                    break;
                case SET_CHARGE_PATTERN_CODE:
                    //添加收费模式
                    mChangeCourseBean.courseModeBean = (CourseModeBean) data.getSerializableExtra("charge_pattern_data");
                    changeViewByTypeSign();
                    // Schedule-style signs "03"/"05" clear the count back to 1 and drop free
                    // classes and all dates.
                    if (TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "03") || TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "05")) {
                        //重置为默认值
                        mEtPayCount.setText("1");
                        mEtGiveClass.setText("");
                        mTvPeriodValidityOnClassHour.setText("");
                        mTvStartTime.setText("");
                        mTvEndTime.setText("");
                        mChangeCourseBean.startTime = "";
                        mChangeCourseBean.endTime = "";
                    } else if (TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "04")) {
                        mTvStartTime.setText("");
                        mTvEndTime.setText("");
                        mChangeCourseBean.startTime = "";
                        // Typesign "04" keeps the class-hour validity date as the end time and
                        // clears the start and end date fields.
                        mChangeCourseBean.endTime = mTvPeriodValidityOnClassHour.getText().toString();
                    } else {//按时段收费采用开始结束时间
                        mEtGiveClass.setText("");
                        mTvPeriodValidityOnClassHour.setText("");
                        // Period patterns discard free classes and the class-hour validity, and
                        // take the end time from the end-date field.
                        mChangeCourseBean.endTime = mTvEndTime.getText().toString();
                    }
                    // Money and the save state are refreshed last, after every field has been
                    // reset to match the new pattern.
                    calculateMoney();
                    checkSave();
                    break;
                case CHANGE_CONFIRM_CODE:
                    //转课成功后返回
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置转入课程显示框
     */
    private void setInCourseView() {
        // An empty incoming course id shows the select-course row; once set, the course card and
        // change link appear instead.
        mTvChangeCourse.setVisibility(TextUtils.isEmpty(mChangeCourseBean.inCourseId) ? View.GONE : View.VISIBLE);
        mRlSelectCourse.setVisibility(TextUtils.isEmpty(mChangeCourseBean.inCourseId) ? View.VISIBLE : View.GONE);
        mLlChangeInCourse.setVisibility(TextUtils.isEmpty(mChangeCourseBean.inCourseId) ? View.GONE : View.VISIBLE);
        // Course type "02" labels the row for teacher assignment; other types label it as the
        // class.
        mTvClassHint.setText(TextUtils.equals(mChangeCourseBean.inCourseType, "02") ? "分配教师" : "所在班级");
        mTvClass.setText(TextUtils.isEmpty(mChangeCourseBean.className) ? "" : mChangeCourseBean.className);
        mRlChangeInCourse.setSelected(TextUtils.equals(mChangeCourseBean.inCourseType, "02"));
        mTvChangeInCourseType.setText(TextUtils.equals(mChangeCourseBean.inCourseType, "02") ? "一对一" : "班课");
        mTvChangeInCourseName.setText(mChangeCourseBean.inCourseName);
        mTvCourseLabel.setVisibility(TextUtils.isEmpty(mChangeCourseBean.inCourseLabel) ? View.GONE : View.VISIBLE);
        mTvCourseLabel.setText(mChangeCourseBean.inCourseLabel);
        // Each summary row is hidden when its text is empty, so only the charge groups the course
        // actually has are shown.
        mLlOnClassHour.setVisibility(TextUtils.isEmpty(mChangeCourseBean.inCourseOnHour) ? View.GONE : View.VISIBLE);
        mTvOnClassHour.setText(mChangeCourseBean.inCourseOnHour);
        mLlOnSchedule.setVisibility(TextUtils.isEmpty(mChangeCourseBean.inCourseOnSchedule) ? View.GONE : View.VISIBLE);
        mTvOnSchedule.setText(mChangeCourseBean.inCourseOnSchedule);
        mLlOnTime.setVisibility(TextUtils.isEmpty(mChangeCourseBean.inCourseOnTime) ? View.GONE : View.VISIBLE);
        mTvOnTime.setText(mChangeCourseBean.inCourseOnTime);
    }

    @Override
    public void onChargePatternSuccess(List<CourseModeBean> list) {
        // Every presenter callback dismisses the HUD only if it is still showing.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        mCourseChargePatternList.clear();
        mCourseChargePatternList.addAll(list);
        // The arrow that hints at a choice appears only when more than one pattern exists.
        mIvArrowChargePattern.setVisibility(list != null && list.size() > 1 ? View.VISIBLE : View.GONE);
        // Exactly one pattern is selected automatically; zero or several leave it null, which
        // hides the pricing rows and disables save until a pattern is picked.
        mChangeCourseBean.courseModeBean = list.size() == 1 ? list.get(0) : null;
        changeViewByTypeSign();
        checkSave();
    }

    @Override
    public void onSuccessChange() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(ChangeCourseActivity.this, "已转课");
        // A direct commit finishes with RESULT_OK, the same result the confirmation path returns.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String errorMsg) {
        // Load failures only report the message; the screen stays open so the user can retry.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(ChangeCourseActivity.this, errorMsg);
    }

    @Override
    public void onFailChange(String errorMsg) {
        // A failed transfer keeps the screen and its entered data, so saving can be tried again.
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(ChangeCourseActivity.this, errorMsg);
    }

    @Override
    public ChangeCourseBean getCommitBean() {
        // Returns the live bean rather than a copy, so the values written by the save handler are
        // the ones the presenter sees.
        return mChangeCourseBean;
    }

    /**
     * 检测是否可以完成购买
     */
    private void checkSave() {
        // Save stays disabled and unselected until a charge pattern exists.
        if (mChangeCourseBean.courseModeBean == null) {//无选中收费模式
            mTvSave.setSelected(false);
            mTvSave.setEnabled(false);
        } else {
            // Period signs "21", "22" and "24" also require a start and end date; every branch
            // requires a pattern label and a count above 0. Selected mirrors enabled so the button
            // looks active only when it can be pressed.
            if (TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "21")
                    || TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "22")
                    || TextUtils.equals(mChangeCourseBean.courseModeBean.typesign, "24")) {
                //按时段收费还需要开始和结束时间
                mTvSave.setSelected(!(TextUtils.isEmpty(mTvChargePattern.getText())
                        || TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                        || Integer.valueOf(mEtPayCount.getText().toString().trim()) <= 0
                        || TextUtils.isEmpty(mTvStartTime.getText())
                        || TextUtils.isEmpty(mTvEndTime.getText())));
                mTvSave.setEnabled(!(TextUtils.isEmpty(mTvChargePattern.getText())
                        || TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                        || Integer.valueOf(mEtPayCount.getText().toString().trim()) <= 0
                        || TextUtils.isEmpty(mTvStartTime.getText())
                        || TextUtils.isEmpty(mTvEndTime.getText())));
            } else {
                mTvSave.setSelected(!(TextUtils.isEmpty(mTvChargePattern.getText()) || TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) || Integer.valueOf(mEtPayCount.getText().toString().trim()) <= 0));
                mTvSave.setEnabled(!(TextUtils.isEmpty(mTvChargePattern.getText()) || TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) || Integer.valueOf(mEtPayCount.getText().toString().trim()) <= 0));
            }
        }
    }

    /**
     * 跳转页面
     */
    public static void startActivityForResult(Activity mActivity, ChangeCourseBean bean, int requestCode) {
        // Launches this screen with the given bean; the caller receives RESULT_OK after a transfer
        // succeeds, whether directly or through the confirmation screen.
        Intent intent = new Intent(mActivity, ChangeCourseActivity.class);
        intent.putExtra(CHANGE_COURSE_BEAN, bean);
        mActivity.startActivityForResult(intent, requestCode);
    }

}
