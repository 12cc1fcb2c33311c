/*
 * Edits one set of renewal settings (charge pattern, purchase count, dates, discount, payment
 * method and staff) and returns it to the caller. It receives a RenewalBean and a list of
 * CourseModeBean charge patterns in the launching Intent. onCreate copies the bean into the form
 * and then registers listeners, after which every picker, dialog and text watcher writes its value
 * straight back into that same bean. After most edits, checkSave decides whether the save button
 * is enabled. The typesign of the selected charge pattern controls which rows are visible and
 * whether start and end dates are derived from the purchase count. save stores the derived counts
 * and hands the bean back with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal;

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

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.charge_pattern.SetChargePatternActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.RenewalBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.widget.DropUpShowDialog;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * A form screen whose only state is the shared RenewalBean plus the two staff-selection maps.
 * Sub-pickers (charge pattern, handling person, belonger) are opened with startActivityForResult,
 * and their results come back through onActivityResult keyed by the request-code constants below.
 */
public class MutiRenewalSettingActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.rl_pay_count)
    RelativeLayout mRlPayCount;
    @BindView(R.id.rl_period_validity_on_class_hour)
    RelativeLayout mRlPeriodValidityOnClassHour;
    @BindView(R.id.rl_period_validity_on_time)
    RelativeLayout mRlPeriodValidityOnTime;
    @BindView(R.id.rl_discount_price)
    RelativeLayout mRlDiscountPrice;
    @BindView(R.id.rl_reduce_price)
    RelativeLayout mRlReducePrice;
    @BindView(R.id.tv_pay_method)
    TextView mTvPayMethod;
    @BindView(R.id.tv_handle_person)
    TextView mTvHandlePerson;
    @BindView(R.id.et_pay_count)
    EditText mEtPayCount;
    @BindView(R.id.et_give_class)
    EditText mEtGiveClass;
    @BindView(R.id.tv_period_validity_on_class_hour)
    TextView mTvPeriodValidityOnClassHour;
    @BindView(R.id.ll_discount_price)
    LinearLayout mLlDiscountPrice;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.et_reduce_price)
    EditText mEtReducePrice;
    @BindView(R.id.ll_reduce_price)
    LinearLayout mLlReducePrice;
    @BindView(R.id.iv_arrow_charge_pattern)
    ImageView mIvArrowChargePattern;
    @BindView(R.id.btn_top_bar_right)
    TextView mTvSave;
    @BindView(R.id.tv_charge_pattern)
    TextView mTvChargePattern;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.rl_give_class)
    RelativeLayout mRlGiveClass;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.tv_handle_date)
    TextView mTvHandleDate;
    @BindView(R.id.tv_belonger)
    TextView mTvBelonger;

    /**
     * Charge patterns passed in by the caller. The first entry is the fallback when the bean has
     * none, and a size above 1 is what lets the user open the pattern picker.
     */
    private ArrayList<CourseModeBean> mCourseModeList;
    /**
     * The bean received under "arg_data". The form edits it in place, and save returns this same
     * object under the same key.
     */
    private RenewalBean commonBean;


    /**
     * Request codes for the three sub-pickers. onActivityResult tells their results apart only by
     * these values, so they must stay distinct.
     */
    private static final int SET_CHARGE_PATTERN_CODE = 1;//设置收费模式
    private static final int HANDLE_PERSON_CODE = 2;//办理人Code
    private static final int BELONGER_CODE = 3;//归属人Code

    /**
     * Staff id-to-name maps for the handling person and the belonger. loadData seeds them from the
     * bean and onActivityResult replaces them. They are passed to the teacher picker so it opens
     * with the current choice.
     */
    private HashMap<String, String> mHandlePersonMap = new HashMap<>();
    private HashMap<String, String> mBelongerMap = new HashMap<>();

    /**
     * Kept in a field so showPayMethodDialog can see whether the sheet is already showing and
     * avoid opening it a second time.
     */
    private DropUpShowDialog payMethodDialog;

    /**
     * Launches the screen for a result, but returns without starting anything when the pattern
     * list is empty, so the caller then never receives a result. The extra keys used here must
     * match the keys read in getIntentData.
     */
    public static void start(Activity context, int requestCode, ArrayList<CourseModeBean> beans, RenewalBean bean) {
        if (CommonUtil.isListEmpty(beans))
            return;
        Intent intent = new Intent(context, MutiRenewalSettingActivity.class);
        intent.putExtra("course_intro", beans);
        intent.putExtra("arg_data", bean);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The order of the setup calls matters. getIntentData must run before initData, which reads
     * both extras. initListener runs before loadData, so the setText calls inside loadData already
     * fire the text watchers, which recompute dates and bean fields. The final checkSave then
     * evaluates the button against the fully loaded form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_student_renewal_setting);
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        initView();
        initListener();
        loadData();
        checkSave();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every setting unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SET_CHARGE_PATTERN_CODE:
                    // The returned pattern replaces the bean's pattern. changeViewByTypeSign then
                    // resets the count to 1, which fires the count watcher and recomputes dates
                    // for the new typesign.
                    commonBean.courseModeBean = (CourseModeBean) data.getSerializableExtra("charge_pattern_data");
                    changeViewByTypeSign();
                    mTvChargePattern.setText(CommonUtil.getChargeStandard2(commonBean.courseModeBean.typesign, commonBean.courseModeBean.hour, commonBean.courseModeBean.money));

                    // For typesign "03" or "05", the count is fixed at 1 and its row is hidden,
                    // and all date and give-class values are cleared from both the views and the
                    // bean. This overrides any dates that changeViewByTypeSign has just derived.
                    if (TextUtils.equals(commonBean.courseModeBean.typesign, "05") || TextUtils.equals(commonBean.courseModeBean.typesign, "03")) {
                        mEtPayCount.setText("1");
                        mRlPayCount.setVisibility(View.GONE);
                        mEtGiveClass.setText("");
                        mTvPeriodValidityOnClassHour.setText("");
                        mTvStartTime.setText("");
                        mTvEndTime.setText("");
                        commonBean.startTime = "";
                        commonBean.endTime = "";
                        commonBean.validityTime = "";
                    } else if (TextUtils.equals(commonBean.courseModeBean.typesign, "04")) {
                        mRlPayCount.setVisibility(View.VISIBLE);
                        mTvStartTime.setText("");
                        mTvEndTime.setText("");
                        commonBean.startTime = "";
                        commonBean.endTime = "";
                    } else {
                        mRlPayCount.setVisibility(View.VISIBLE);
                        mEtGiveClass.setText("");
                        mTvPeriodValidityOnClassHour.setText("");
                        commonBean.validityTime = "";
                    }

                    checkSave();
                    break;
                case HANDLE_PERSON_CODE://办理人
                    // The picker returns an id-to-name map, which is flattened into a display
                    // string and an id string.
                    mHandlePersonMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    if (mHandlePersonMap != null && mHandlePersonMap.size() > 0) {
                        StringBuffer nameBuffer = new StringBuffer();
                        StringBuffer idBuffer = new StringBuffer();
                        // Names are joined with "、" and ids with ",", and the trailing separator
                        // is removed afterwards. For example, {"7":"A","9":"B"} gives "A、B" and
                        // "7,9". The order follows HashMap iteration, not the order in which
                        // people were selected.
                        for (Map.Entry<String, String> entry : mHandlePersonMap.entrySet()) {
                            nameBuffer.append(entry.getValue() + "、");
                            idBuffer.append(entry.getKey() + ",");
                        }
                        if (nameBuffer.length() > 0)
                            nameBuffer.deleteCharAt(nameBuffer.length() - 1);
                        if (idBuffer.length() > 0)
                            idBuffer.deleteCharAt(idBuffer.length() - 1);
                        mTvHandlePerson.setText(nameBuffer.toString());
                        commonBean.handlePersonId = idBuffer.toString();
                        commonBean.handlePersonName = nameBuffer.toString();
                    } else {
                        mTvHandlePerson.setText("");
                        commonBean.handlePersonId = "";
                        commonBean.handlePersonName = "";
                    }
                    break;
                case BELONGER_CODE://归属人

                    // Same flattening as the handling-person case, but the results are written to
                    // the belonger fields.
                    mBelongerMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    if (mBelongerMap != null && mBelongerMap.size() > 0) {
                        StringBuffer nameBuffer = new StringBuffer();
                        StringBuffer idBuffer = new StringBuffer();
                        for (Map.Entry<String, String> entry : mBelongerMap.entrySet()) {
                            nameBuffer.append(entry.getValue() + "、");
                            idBuffer.append(entry.getKey() + ",");
                        }
                        if (nameBuffer.length() > 0)
                            nameBuffer.deleteCharAt(nameBuffer.length() - 1);
                        if (idBuffer.length() > 0)
                            idBuffer.deleteCharAt(idBuffer.length() - 1);
                        mTvBelonger.setText(nameBuffer.toString());
                        commonBean.belongerId = idBuffer.toString();
                        commonBean.belongerName = nameBuffer.toString();
                    } else {
                        mTvBelonger.setText("");
                        commonBean.belongerId = "";
                        commonBean.belongerName = "";
                    }
                    break;
            }
        }
    }

    /**
     * Shows or hides the count, give-class and class-hour-validity rows according to the current
     * typesign, then derives default dates. It does nothing when there is no bean or no pattern.
     */
    private void changeViewByTypeSign() {
        if (commonBean != null && commonBean.courseModeBean != null) {

            String typeSign = commonBean.courseModeBean.typesign;

            // The count row is hidden only for "03". Callers such as loadData and onActivityResult
            // adjust it again afterwards for "05".
            mRlPayCount.setVisibility(TextUtils.equals(typeSign, "03") ? View.GONE : View.VISIBLE);
            // Resetting the count to "1" fires the count watcher, which also recomputes the dates
            // and re-runs checkSave.
            mEtPayCount.setText("1");
            // The give-class and class-hour-validity rows are visible only for typesign "04".
            mRlGiveClass.setVisibility(TextUtils.equals(typeSign, "04") ? View.VISIBLE : View.GONE);
            mRlPeriodValidityOnClassHour.setVisibility(TextUtils.equals(typeSign, "04") ? View.VISIBLE : View.GONE);
            // Uses the bean's stored start time as the base. When it is empty,
            // setDefaultPeriodValidity falls back to its own default.
            setDefaultPeriodValidity(commonBean.startTime);
        }
    }

    /**
     * Copies the bean into the views. Because the watchers are already registered, each setText
     * call here can write derived values back into the bean.
     */
    private void loadData() {

        if (commonBean == null || commonBean.courseModeBean == null) {
            return;
        }

        mTvStartTime.setText(commonBean.startTime);
        mTvEndTime.setText(commonBean.endTime);

        // This runs after the stored dates are displayed. For typesigns "21", "22" and "24" it
        // then overwrites them with dates derived from the stored start time.
        changeViewByTypeSign();
        mTvChargePattern.setText(CommonUtil.getChargeStandard2(commonBean.courseModeBean.typesign, commonBean.courseModeBean.hour, commonBean.courseModeBean.money));
        if (TextUtils.equals(commonBean.courseModeBean.typesign, "05")) {
            mRlPayCount.setVisibility(View.GONE);
        } else {
            mRlPayCount.setVisibility(View.VISIBLE);
        }
        // This replaces the "1" written by changeViewByTypeSign with the stored count. Through the
        // watcher, it recomputes the end date from that count.
        mEtPayCount.setText(commonBean.buyCount + "");
        if (commonBean.giveClassHour > 0) {
            mEtGiveClass.setText(commonBean.giveClassHour + "");
        }
        mTvPeriodValidityOnClassHour.setText(commonBean.validityTime);
        // setDiscountsType clears both discount inputs, so the stored amount can only be written
        // after it has run.
        if (!TextUtils.isEmpty(commonBean.discountType)) {
            setDiscountsType(commonBean.discountType);
            if (TextUtils.equals(commonBean.discountType, "00") && commonBean.reducemoney > 0) {
                mEtReducePrice.setText(commonBean.reducemoney + "");
            }
            if (TextUtils.equals(commonBean.discountType, "01") && commonBean.discount > 0) {
                mTvDiscountPrice.setText(commonBean.discount + "");
            }
        }

        // The stored payment code is mapped to its label. Codes outside "01" to "04" leave the
        // label unchanged. This must stay in step with the codes assigned in showPayMethodDialog.
        switch (commonBean.payMethod + "") {
            case "01":
                mTvPayMethod.setText("现金");
                break;
            case "02":
                mTvPayMethod.setText("刷卡");
                break;
            case "03":
                mTvPayMethod.setText("微信");
                break;
            case "04":
                mTvPayMethod.setText("支付宝");
                break;
        }

        mTvHandlePerson.setText(commonBean.handlePersonName);
        mTvHandleDate.setText(commonBean.handleDate);

        // Seeds the selection maps with the current person, so the teacher picker opens with that
        // person already chosen.
        mHandlePersonMap.put(commonBean.handlePersonId, commonBean.handlePersonName);
        mBelongerMap.put(commonBean.belongerId, commonBean.belongerName);
        mTvBelonger.setText(commonBean.belongerName);
    }

    /**
     * Reads the bean and the pattern list under the same keys that start writes.
     */
    private void getIntentData() {

        commonBean = (RenewalBean) getIntent().getSerializableExtra("arg_data");
        mCourseModeList = (ArrayList<CourseModeBean>) getIntent().getSerializableExtra("course_intro");
    }

    /**
     * Ensures the bean has a charge pattern, defaulting to the first entry of the list, before any
     * view reads the pattern.
     */
    private void initData() {

        if (commonBean != null && commonBean.courseModeBean == null) {
            commonBean.courseModeBean = mCourseModeList.get(0);
        }

        mTvChargePattern.setText(CommonUtil.getChargeStandard2(commonBean.courseModeBean.typesign, commonBean.courseModeBean.hour, commonBean.courseModeBean.money));
        // The arrow is shown only when there is more than one pattern to choose from, which
        // matches the guard on the charge-pattern click.
        mIvArrowChargePattern.setVisibility(mCourseModeList.size() > 1 ? View.VISIBLE : View.GONE);
        checkSave();
    }

    /**
     * Sets the fixed title and the save-button label.
     */
    private void initView() {

        mTvTitle.setText("多人续费参数设置");
        mTvSave.setText("保存");
    }

    /**
     * Type "00" selects the reduce-amount row and "01" the discount row. Any other value,
     * including an empty string, deselects and hides both.
     */
    private void setDiscountsType(String type) {
        /*更改减免金额/折扣*/
        mLlReducePrice.setSelected(TextUtils.equals(type, "00"));
        mRlReducePrice.setVisibility(TextUtils.equals(type, "00") ? View.VISIBLE : View.GONE);
        mLlDiscountPrice.setSelected(TextUtils.equals(type, "01"));
        mRlDiscountPrice.setVisibility(TextUtils.equals(type, "01") ? View.VISIBLE : View.GONE);

        // Both inputs are cleared on every switch. Clearing the reduce field also fires its
        // watcher, which sets the bean's reducemoney to 0.
        mTvDiscountPrice.setText("");
        mEtReducePrice.setText("");
    }

    /**
     * Attaches text watchers to the count, give-class and reduce-amount fields, and sets the
     * reduce-amount input filter.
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
                // Every change to the count re-derives the end date from the displayed start date.
                // For example, with typesign "22", hour "3" and count "2", the value 6 is passed
                // to TimeUtil.addTimemonth.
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

                // An empty field stores 0. The give-class hours do not take part in checkSave.
                commonBean.giveClassHour = TextUtils.isEmpty(mEtGiveClass.getText().toString()) ? 0 : Integer.valueOf(mEtGiveClass.getText().toString());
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

                // Empty input stores 0 and checkSave is re-run, because a selected reduce row with
                // an empty amount disables save.
                commonBean.reducemoney = TextUtils.isEmpty(mEtReducePrice.getText().toString()) ? 0 : Double.valueOf(mEtReducePrice.getText().toString());
                checkSave();
            }
        });
        // The reduce-amount field is limited by an EditInputFilter built with 5000.0 and 2.
        mEtReducePrice.setFilters(new InputFilter[]{new EditInputFilter(5000.0, 2)});
    }

    /**
     * Replaces the filter installed in initListener with one built from the given value.
     */
    private void setReducePriceLimit(double max) {
        mEtReducePrice.setFilters(new InputFilter[]{new EditInputFilter(max, 2)});
    }

    @OnClick({R.id.btn_top_bar_left, R.id.rl_charge_pattern, R.id.rl_pay_method, R.id.rl_handle_person,
            R.id.rl_period_validity_on_class_hour, R.id.ll_discount_price, R.id.ll_reduce_price, R.id.btn_top_bar_right, R.id.tv_start_time, 2131301363, R.id.rl_discount_price, R.id.rl_handle_date, R.id.rl_belonger})
    public void onViewClicked(View view) {
        Intent intent;
        // Dispatches the tap by view id. Each branch opens a picker or dialog, toggles a discount
        // mode, finishes the screen or saves.
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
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
            // This is a toggle. Tapping the reduce row while "00" is already active sets the type
            // to empty and hides both rows. Tapping it otherwise switches to "00", and the
            // discount value is reset because only one mode applies at a time.
            case R.id.ll_reduce_price:
                commonBean.discount = 0;
                commonBean.discountType = TextUtils.equals(commonBean.discountType, "00") ? "" : "00";
                setDiscountsType(commonBean.discountType);
                checkSave();
                break;
            // The mirror of the reduce toggle, for type "01": the reduce amount is zeroed and the
            // type toggles between "01" and empty.
            case R.id.ll_discount_price:
                commonBean.reducemoney = 0;
                commonBean.discountType = TextUtils.equals(commonBean.discountType, "01") ? "" : "01";
                setDiscountsType(commonBean.discountType);
                checkSave();
                break;
            case R.id.rl_charge_pattern:

                // The pattern picker opens only when there is more than one pattern. It receives
                // the full list and the current choice, and replies with SET_CHARGE_PATTERN_CODE.
                if (mCourseModeList != null && mCourseModeList.size() > 1) {
                    intent = new Intent(this, SetChargePatternActivity.class);
                    intent.putExtra("charge_pattern_list", mCourseModeList);
                    intent.putExtra("charge_pattern_data", commonBean.courseModeBean);
                    startActivityForResult(intent, SET_CHARGE_PATTERN_CODE);
                }

                break;
            case R.id.rl_pay_method:
                showPayMethodDialog();
                break;
            case R.id.rl_handle_person://更改办理人
                NewCourseSelectTeachersActivity.startActivity(this, mHandlePersonMap, false, HANDLE_PERSON_CODE);
                break;
            case R.id.rl_belonger:
                NewCourseSelectTeachersActivity.startActivity(this, mBelongerMap, false, BELONGER_CODE);
                break;
            case R.id.rl_handle_date:
                showHandleDateDialog();
                break;
            case R.id.rl_period_validity_on_class_hour:
                showPeriodValidityDialog();
                break;
            case R.id.btn_top_bar_right:
                save();
                break;
        }
    }

    /**
     * Offers discount values from 9.9 down to 0.0 in steps of 0.1, a total of 100 entries, with
     * the first one preselected.
     */
    private void showDiscountDialog() {
        List<String> list = new ArrayList<>();

        Double num = 10.0;
        for (int i = 0; i < 100; i++) {
            // Each value is rounded to two decimals before the next subtraction, so floating-point
            // drift does not build up. For example, 10.0 gives 9.9, and after 100 steps the value
            // is 0.0. String.valueOf then yields "9.9", not "9.90".
            num = num - 0.1;
            // Locale.ROOT forces "." as the decimal separator, so Double.valueOf can always parse
            // the formatted text whatever the device locale.
            num = Double.valueOf(new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(num));
            list.add(String.valueOf(num));
        }

        new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDataSelected(String data, int position) {
                        mTvDiscountPrice.setText(data);
                        // The bean's discount is parsed back from the text just shown, then the
                        // save-button state is refreshed.
                        commonBean.discount = Double.valueOf(mTvDiscountPrice.getText().toString().trim());
                        checkSave();
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens a date picker for the start date, limited to a range from today to three years ahead.
     */
    private void showStartYMDDialog() {

        // Today's date is taken as "yyyy-MM-dd" and split into numbers. These numbers set both the
        // minimum date and the default selection.
        String dateStr = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] split = dateStr.split("-");
        int currentYear = Integer.parseInt(split[0]);
        int currentMonth = Integer.parseInt(split[1]);
        int currentDay = Integer.parseInt(split[2]);

        int selectYear = currentYear;
        int selectMonth = currentMonth;
        int selectDay = currentDay;

        // The field holds the same dash-separated year-month-day shape that onDateSelected writes,
        // so it splits into three numbers.
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {//之前选择过
            String[] split1 = mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(split1[0]);
            selectMonth = Integer.parseInt(split1[1]);
            selectDay = Integer.parseInt(split1[2]);
        }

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
                    public void onCancel() {

                    }

                    @Override
                    public void onDateSelected(int[] selected) {
                        // The chosen date is written in the same dash-separated form, with month
                        // and day passed through CommonUtil.handleZero, so it parses back the next
                        // time the picker opens.
                        mTvStartTime.setText(selected[0] + "-" + CommonUtil.handleZero(selected[1] + "") + "-" + CommonUtil.handleZero(selected[2] + ""));
                        commonBean.startTime = mTvStartTime.getText().toString();
                        // Picking a start date re-derives the end date for typesigns "21", "22"
                        // and "24". For other typesigns, setDefaultPeriodValidity clears both
                        // dates again.
                        setDefaultPeriodValidity(commonBean.startTime);
                        checkSave();
                    }
                })
                .create()
                .show();
    }

    /**
     * Same picker and limits as for the start date, but it reads and writes the end date and
     * derives nothing from it.
     */
    private void showEndYMDDialog() {

        String dateStr = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] split = dateStr.split("-");
        int currentYear = Integer.parseInt(split[0]);
        int currentMonth = Integer.parseInt(split[1]);
        int currentDay = Integer.parseInt(split[2]);

        int selectYear = currentYear;
        int selectMonth = currentMonth;
        int selectDay = currentDay;

        if (!TextUtils.isEmpty(mTvEndTime.getText())) {//之前选择过
            String[] split1 = mTvEndTime.getText().toString().split("-");
            selectYear = Integer.parseInt(split1[0]);
            selectMonth = Integer.parseInt(split1[1]);
            selectDay = Integer.parseInt(split1[2]);
        }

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
                    public void onCancel() {

                    }

                    @Override
                    public void onDateSelected(int[] selected) {
                        mTvEndTime.setText(selected[0] + "-" + CommonUtil.handleZero(selected[1] + "") + "-" + CommonUtil.handleZero(selected[2] + ""));
                        commonBean.endTime = mTvEndTime.getText().toString();
                        checkSave();
                    }
                })
                .create()
                .show();
    }

    /**
     * Date picker for the class-hour validity date. Its range runs from today to two years ahead.
     */
    private void showPeriodValidityDialog() {

        String dateStr = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] split = dateStr.split("-");
        int currentYear = Integer.parseInt(split[0]);
        int currentMonth = Integer.parseInt(split[1]);
        int currentDay = Integer.parseInt(split[2]);

        int selectYear = currentYear;
        int selectMonth = currentMonth;
        int selectDay = currentDay;

        // The initial selection is taken from the start-date field.
        if (!TextUtils.isEmpty(mTvStartTime.getText())) {//之前选择过
            String[] split1 = mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(split1[0]);
            selectMonth = Integer.parseInt(split1[1]);
            selectDay = Integer.parseInt(split1[2]);
        }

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
                    public void onCancel() {

                    }

                    @Override
                    public void onDateSelected(int[] selected) {
                        mTvPeriodValidityOnClassHour.setText(selected[0] + "-" + CommonUtil.handleZero(selected[1] + "") + "-" + CommonUtil.handleZero(selected[2] + ""));
                        // Only the bean is updated. This value is not part of checkSave.
                        commonBean.validityTime = mTvPeriodValidityOnClassHour.getText().toString();
                    }
                })
                .create()
                .show();
    }

    /**
     * Bottom sheet with four payment options. The option at position n stores code "0(n+1)", the
     * same codes loadData turns back into labels.
     */
    private void showPayMethodDialog() {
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
                switch (position) {
                    case 0:
                        mTvPayMethod.setText("现金");
                        commonBean.payMethod = "01";
                        break;
                    case 1:
                        mTvPayMethod.setText("刷卡");
                        commonBean.payMethod = "02";
                        break;
                    case 2:
                        mTvPayMethod.setText("微信");
                        commonBean.payMethod = "03";
                        break;
                    case 3:
                        mTvPayMethod.setText("支付宝");
                        commonBean.payMethod = "04";
                        break;
                }
                // Dismissed after any tap, including a position outside 0 to 3, which changes
                // nothing.
                payMethodDialog.dismiss();
            }
        });
        payMethodDialog.show();
    }

    /**
     * Date picker for the handling date, limited to a range from January 1 two years back to two
     * years ahead. Its cancel button is relabelled and acts as a clear.
     */
    private void showHandleDateDialog() {
        String dateStr = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] split = dateStr.split("-");
        int currentYear = Integer.parseInt(split[0]);
        int currentMonth = Integer.parseInt(split[1]);
        int currentDay = Integer.parseInt(split[2]);

        int selectYear = currentYear;
        int selectMonth = currentMonth;
        int selectDay = currentDay;

        if (!TextUtils.isEmpty(mTvHandleDate.getText())) {//之前选择过
            String[] split1 = mTvHandleDate.getText().toString().split("-");
            selectYear = Integer.parseInt(split1[0]);
            selectMonth = Integer.parseInt(split1[1]);
            selectDay = Integer.parseInt(split1[2]);
        }

        new DatePickerDialog.Builder(this)
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)
                .setMaxYear(currentYear + 2)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(currentYear - 2)
                .setMinMonth(1)
                .setMinDay(1)
                .setCancelText("清除")
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    // Cancelling empties the handling date in both the view and the bean, instead
                    // of keeping the previous value.
                    @Override
                    public void onCancel() {
                        mTvHandleDate.setText("");
                        commonBean.handleDate = "";
                    }

                    @Override
                    public void onDateSelected(int[] selected) {
                        mTvHandleDate.setText(selected[0] + "-" + CommonUtil.handleZero(selected[1] + "") + "-" + CommonUtil.handleZero(selected[2] + ""));
                        commonBean.handleDate = mTvHandleDate.getText().toString();
                    }
                })
                .create()
                .show();
    }

    /*根据收费模式设置默认起止时间*/
    private void setDefaultPeriodValidity(String startTime) {

        // An empty start date falls back to TimeUtil.getBuryPointTime(), so derived dates always
        // have a base.
        if (TextUtils.isEmpty(startTime)) {
            startTime = TimeUtil.getBuryPointTime();
        }

        // Typesigns "21", "22" and "24" share the same derivation and differ only in the TimeUtil
        // add call: addTimeday, addTimemonth and addTimeyear respectively. The end date is the
        // start date advanced by hour × count, where periodValidity is fixed at 1.
        if (TextUtils.equals(commonBean.courseModeBean.typesign, "21")) {
            commonBean.startTime = startTime;

            // A pattern without hours counts as 1. An empty count field also counts as 1. For
            // example, hour "" with count "5" advances the date by 5.
            int hour = TextUtils.isEmpty(commonBean.courseModeBean.hour) ? 1 : Integer.parseInt(commonBean.courseModeBean.hour);
            int periodValidity = 1;
            int count = TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim());
            String endDate = TimeUtil.addTimeday(TimeUtil.getTime(startTime), hour * periodValidity * count);

            commonBean.endTime = endDate;
            mTvStartTime.setText(commonBean.startTime);
            mTvEndTime.setText(commonBean.endTime);
        } else if (TextUtils.equals(commonBean.courseModeBean.typesign, "22")) {
            commonBean.startTime = startTime;

            int hour = TextUtils.isEmpty(commonBean.courseModeBean.hour) ? 1 : Integer.parseInt(commonBean.courseModeBean.hour);
            int periodValidity = 1;
            int count = TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim());
            // Same derivation as "21", passed to addTimemonth. For example, hour "3" with count
            // "2" advances by 6.
            String endDate = TimeUtil.addTimemonth(TimeUtil.getTime(startTime), hour * periodValidity * count);

            commonBean.endTime = endDate;
            mTvStartTime.setText(commonBean.startTime);
            mTvEndTime.setText(commonBean.endTime);
        } else if (TextUtils.equals(commonBean.courseModeBean.typesign, "24")) {
            commonBean.startTime = startTime;

            int hour = TextUtils.isEmpty(commonBean.courseModeBean.hour) ? 1 : Integer.parseInt(commonBean.courseModeBean.hour);
            int periodValidity = 1;
            int count = TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim());
            // Same derivation, passed to addTimeyear.
            String endDate = TimeUtil.addTimeyear(TimeUtil.getTime(startTime), hour * periodValidity * count);

            commonBean.endTime = endDate;
            mTvStartTime.setText(commonBean.startTime);
            mTvEndTime.setText(commonBean.endTime);
        } else {
            // For every other typesign the dates are cleared, because those patterns carry no
            // start or end date here.
            commonBean.startTime = "";
            commonBean.endTime = "";
            mTvStartTime.setText("");
            mTvEndTime.setText(commonBean.endTime);
        }
    }

    /**
     * Enables save only when the form is complete. A selected discount mode needs its value. For
     * "21", "22" and "24", start and end dates are required. In every remaining case, the count
     * must be positive and a charge pattern must be shown. Each change to these inputs must be
     * followed by a call to this method.
     */
    private void checkSave() {
        // The discount checks are tested first, so an empty amount in the selected mode disables
        // save whatever the other fields contain.
        if (mLlReducePrice.isSelected() && TextUtils.isEmpty(mEtReducePrice.getText().toString().trim())) {
            mTvSave.setSelected(false);
            mTvSave.setEnabled(false);
        } else if (mLlDiscountPrice.isSelected() && TextUtils.isEmpty(mTvDiscountPrice.getText().toString().trim())) {
            mTvSave.setSelected(false);
            mTvSave.setEnabled(false);
        } else if (TextUtils.equals(commonBean.courseModeBean.typesign, "21") ||
                        TextUtils.equals(commonBean.courseModeBean.typesign, "22") ||
                        TextUtils.equals(commonBean.courseModeBean.typesign, "24")) {
            // For typesigns with derived dates, both date fields must be filled as well as the
            // pattern and count. For example, a count of "0" fails the "> 0" test even when the
            // dates are set.
            mTvSave.setSelected(!TextUtils.isEmpty(mTvChargePattern.getText()) && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0&& !TextUtils.isEmpty(mTvStartTime.getText()) && !TextUtils.isEmpty(mTvEndTime.getText()));
            mTvSave.setEnabled(!TextUtils.isEmpty(mTvChargePattern.getText()) && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0&& !TextUtils.isEmpty(mTvStartTime.getText()) && !TextUtils.isEmpty(mTvEndTime.getText()));
        }
        else {
            // For the remaining typesigns, only the pattern text and a positive count are
            // required.
            mTvSave.setSelected(!TextUtils.isEmpty(mTvChargePattern.getText()) && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0);
            mTvSave.setEnabled(!TextUtils.isEmpty(mTvChargePattern.getText()) && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0);
        }
}

    /**
     * Derives the purchase numbers from the form and returns the bean to the caller.
     */
    private void save() {

        // An empty count is stored as 1, the same default used when deriving dates.
        commonBean.buyCount = TextUtils.isEmpty(mEtPayCount.getText().toString()) ? 1 : Integer.valueOf(mEtPayCount.getText().toString());
        if (!TextUtils.isEmpty(commonBean.courseModeBean.hour)){
            // The total hours are the pattern's hours times the count. For example, hour "10" with
            // count "3" gives 30. When the pattern has no hours, the total is 1.
            commonBean.buyClassHour = Integer.parseInt(commonBean.courseModeBean.hour) * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim()));
        }else {
            commonBean.buyClassHour = 1;
        }
        Intent intent = new Intent();
        // The edited bean goes back under "arg_data", the key it arrived with.
        intent.putExtra("arg_data", commonBean);
        setResult(RESULT_OK, intent);
        finish();
    }

}
