/*
 * Renewal form for one student's course. onCreate asks the presenter for the course's payment
 * record; getCourseInfoSuccess then requests charge modes, and onChargePatternSuccess keeps the
 * compatible ones and calls loadView to fill the page. From then on, text watchers, pickers and
 * activity results write into one shared RenewalBean, mCommitBean, and call calculateMoeny for the
 * subtotal and checkSave for the save button; getCommitBean exposes that bean through the view
 * contract. showFlg decides how save ends: a batch launch returns the bean to the caller, an edit
 * launch calls editRenewal, and a default launch confirms in a dialog before calling renewal.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import java.util.Set;
import java.util.Locale;

/**
 * Three launch modes share one layout, and the int extra arg_common_flag chooses between them. A
 * default launch builds a fresh bean from id extras, while batch and edit launches receive a
 * filled bean to continue from.
 */
public class StudentRenewalFromClassActivity extends BaseActivity implements RenewalContract.RenewalFromClassView {
    /**
     * These views are bound by ButterKnife.bind in onCreate and are null before that, so none of
     * the helpers below may run before setContentView and bind.
     */
    @BindView(R.id.tv_belonger)
    TextView mTvBelonger;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.iv_out_of_date)
    ImageView mIvOutOfDate;
    @BindView(R.id.iv_owe)
    ImageView mIvOwe;
    @BindView(R.id.ll_charge_mode_card)
    LinearLayout mLlChargeModeCard;
    @BindView(R.id.ll_handle_time_card)
    LinearLayout mLlHandleTimeCard;
    @BindView(R.id.ll_buy_course_card)
    LinearLayout mLlBuyCourseCard;
    @BindView(R.id.ll_give_course_card)
    LinearLayout mLlGiveCourseCard;
    @BindView(R.id.ll_period_validity_card)
    LinearLayout mLlPeriodValidityCard;
    @BindView(R.id.ll_remain_course_card)
    LinearLayout mLlRemainCourseCard;
    @BindView(R.id.ll_current_balance_card)
    LinearLayout mLlCurrentBalanceCard;
    @BindView(R.id.ll_arrearage)
    LinearLayout mLlArrearage;
    @BindView(R.id.ll_ignore_reset)
    LinearLayout mLlIgnoreReset;
    @BindView(R.id.ll_auto_reduce)
    LinearLayout mLlAutoReduce;
    @BindView(R.id.tv_charge_mode_card)
    TextView mTvChargeModeCard;
    @BindView(R.id.tv_handle_time_card)
    TextView mTvHandleTimeCard;
    @BindView(R.id.tv_buy_course_card)
    TextView mTvBuyCourseCard;
    @BindView(R.id.tv_give_course_card)
    TextView mTvGiveCourseCard;
    @BindView(R.id.tv_period_validity_card)
    TextView mTvPeriodValidityCard;
    @BindView(R.id.tv_remain_course_card)
    TextView mTvRemainCourseCard;
    @BindView(R.id.tv_current_balance_card)
    TextView mTvCurrentBalanceCard;
    @BindView(R.id.tv_buy_course_hint_card)
    TextView mTvBuyCourseHintCard;
    @BindView(R.id.tv_remain_course_hint_card)
    TextView mTvRemainCourseHintCard;
    @BindView(R.id.tv_period_validity_card_hint)
    TextView mTvPeriodValidityCardHint;
    @BindView(R.id.iv_arrow_charge_pattern)
    ImageView mIvArrowChargePattern;
    @BindView(R.id.tv_charge_pattern)
    TextView mTvChargePattern;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_subtotal)
    TextView mTvSubtotal;
    @BindView(R.id.tv_enough_amount_tip)
    TextView mTvEnoughAmountTip;
    @BindView(R.id.tv_period_validity_on_class_hour)
    TextView mTvPeriodValidityOnClassHour;
    @BindView(R.id.tv_subtotal_renewal)
    TextView mTvSubtotalRenewal;
    @BindView(R.id.et_pay_count)
    EditText mEtPayCount;
    @BindView(R.id.et_give_class)
    EditText mEtGiveClass;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rl_course)
    RelativeLayout mRlCourse;
    @BindView(R.id.rl_charge_pattern)
    RelativeLayout mRlChargeModeCard;
    @BindView(R.id.et_reduce_price)
    EditText mEtReducePrice;
    @BindView(R.id.ll_reduce_price)
    LinearLayout mLlReducePrice;
    @BindView(R.id.tv_discount_price)
    TextView mTvDiscountPrice;
    @BindView(R.id.ll_discount_price)
    LinearLayout mLlDiscountPrice;
    @BindView(R.id.rl_reduce_price)
    RelativeLayout mRlReducePrice;
    @BindView(R.id.rl_discount_price)
    RelativeLayout mRlDiscountPrice;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.tv_handle_date)
    TextView mTvHandleDate;
    @BindView(R.id.tv_handle_person)
    TextView mTvHandlePerson;
    @BindView(R.id.tv_pay_method)
    TextView mTvPayMethod;
    @BindView(R.id.rl_pay_count)
    RelativeLayout mRlPayCount;
    @BindView(R.id.rl_give_class)
    RelativeLayout mRlGiveClass;
    @BindView(R.id.rl_period_validity_on_class_hour)
    RelativeLayout mRlPeriodValidityOnClassHour;
    @BindView(R.id.rl_period_validity_on_time)
    RelativeLayout mRlPeriodValidityOnTime;
    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;

    /**
     * Text color applied to the controls that edit mode locks for period-based courses.
     */
    @BindColor(R.color.weilai_color_104)
    int unableColor;

    public static final String COURSE_INFO_BEAN = "course_info_bean";
    public static final String PHONE = "phone";
    private static final String STD_ID = "stdid";

    /**
     * Request codes that onActivityResult routes on; the payment-method picker returns under the
     * literal 153 instead.
     */
    private static final int HANDLE_PERSON_CODE = 2;
    private static final int SET_CHARGE_PATTERN_CODE = 1;
    private static final int BELONGER_CODE = 3;

    private static final int FLG_DEFAULT = 0;//默认
    private static final int FLG_MUTI_RENEWAL = 1;//批量续费
    private static final int FLG_EDIT = 2;//编辑

    /**
     * Payment record and system ids sent to getStuCourseInfo. Default launches read them from
     * extras; batch and edit launches take them from the passed bean.
     */
    private String mPaymentId;
    private String mSystid;
    private String mStdid;
    /**
     * Server copy of the course being renewed, set in getCourseInfoSuccess. loadView and every
     * helper it calls read it, so none of them may run before that callback.
     */
    private StudentCourseDisplayBean.PayInfoBean mCourseInfoBean;
    /**
     * The single bean that holds every choice on the page. View callbacks write into it, save
     * fills the last fields, and getCommitBean hands it out.
     */
    private RenewalBean mCommitBean;
    private KProgressHUD mHud;
    private RenewalContract.Presenter presenter;
    /**
     * Charge modes of the same family as the course, filtered in onChargePatternSuccess. It is
     * null until then, which is why the charge-pattern click checks it.
     */
    private List<CourseModeBean> mCourseModeList;
    /**
     * True when the course balance is negative. setCourseView sets it, and calculateMoeny and
     * checkSave branch on it, so the course view must be drawn before the first total is worked
     * out.
     */
    private boolean isOwe;
    /**
     * One of the FLG_ values from the launch intent. It decides where initView takes its data
     * from, whether default dates are recomputed, and what save does.
     */
    private int showFlg = FLG_DEFAULT;
    /**
     * Teacher id to name selections. They are passed to the teacher picker so it opens with these
     * entries checked, and rebuilt from its result.
     */
    private HashMap<String, String> mHandlePersonMap = new HashMap<>();
    private HashMap<String, String> mBelongerMap = new HashMap<>();
    /**
     * Payable amount after any reduction or discount, rounded to two decimals by calculateMoeny
     * and compared with mAmount in showPaymethod.
     */
    private double mPayMoney;
    private DropUpShowDialog payMethodDialog;
    /**
     * Student account balance. It starts from the launch extra, or 0.0 when absent, and is
     * replaced by the fetched amount in getCourseInfoSuccess.
     */
    private double mAmount;
    private String phone;
    private String stid;
    private String stName;


    /**
     * Opens a default renewal from a fragment, with the result delivered to that fragment under
     * requestCode. It returns without opening anything when either id is empty, since onCreate
     * needs both for the course fetch.
     */
    public static void start(Fragment fragment, String stName, String paymentId, String systId, int requestCode) {
        if (TextUtils.isEmpty(paymentId) || TextUtils.isEmpty(systId)) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), StudentRenewalFromClassActivity.class);
        intent.putExtra("arg_paymentid", paymentId);
        intent.putExtra("systid", systId);
        intent.putExtra("student_name", stName);

        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the page in batch mode with a prepared bean; a null bean opens nothing.
     * select_position stays on the intent, and save returns that same intent, so the caller gets
     * the position back together with the edited bean.
     */
    public static void setRenewalInfo(Activity activity, RenewalBean data, int selectPosition, int requestCode) {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(activity, StudentRenewalFromClassActivity.class);
        intent.putExtra("arg_data", data);
        intent.putExtra("arg_common_flag", FLG_MUTI_RENEWAL);//批量续费标志
        intent.putExtra("select_position", selectPosition);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the page in edit mode with a saved bean. stdid is kept for presenter.editRenewal,
     * which runs when the user saves.
     */
    public static void edit(Activity activity, RenewalBean data, String stdid, int requestCode) {
        Intent intent = new Intent(activity, StudentRenewalFromClassActivity.class);
        intent.putExtra("arg_data", data);
        intent.putExtra("arg_common_flag", FLG_EDIT);//编辑标志
        intent.putExtra("stdid", stdid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the fragment overload, but it also passes the student account balance. That balance
     * is shown beside the account-deduction payment method until the fetched amount replaces it.
     */
    public static void start(Activity activity, String stName, String paymentId, String systId, double amount, int requestCode) {
        if (TextUtils.isEmpty(paymentId) || TextUtils.isEmpty(systId)) {
            return;
        }
        Intent intent = new Intent(activity, StudentRenewalFromClassActivity.class);
        intent.putExtra("arg_paymentid", paymentId);
        intent.putExtra("systid", systId);
        intent.putExtra("student_name", stName);
        intent.putExtra("arg_stu_account_money", amount);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_renewal);
        unbinder = ButterKnife.bind(this);

        // Reads the launch mode and bean first, because initView branches on showFlg and fills its
        // fields from mCommitBean.
        getIntentData();

        initData();

        // Fields are filled before initListener attaches the watchers. Restoring saved values
        // therefore does not fire calculateMoeny or setDefaultPeriodValidity while mCourseInfoBean
        // is still null.
        initView();

        initListener();

        //getStuCourseInfo
        mHud.show();
        // Starts the load chain; the success or failure callbacks dismiss the HUD. stid is only
        // assigned on batch and edit launches.
        presenter.getStuCourseInfo(mPaymentId, mSystid, stid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled picker leaves the form as it was.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case SET_CHARGE_PATTERN_CODE:
                        // Replaces the charge mode with the picked one. The views are then
                        // switched on the new mode's type sign, whereas loadView uses the course's
                        // own type sign.
                        mCommitBean.courseModeBean = (CourseModeBean) data.getSerializableExtra("charge_pattern_data");

                        changeViewByTypeSign(mCommitBean.courseModeBean.typesign);

                        mTvChargePattern.setText(CommonUtil.getChargeStandard2(mCommitBean.courseModeBean.typesign, mCommitBean.courseModeBean.hour, mCommitBean.courseModeBean.money));

                        //清空原来的赋值
                        if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "03")
                                || TextUtils.equals(mCommitBean.courseModeBean.typesign, "05")) {
                            //按期，连约班 (周期多少期)
                            mEtPayCount.setText("1");
                            // For modes "03" and "05" the count was forced to 1 just above, and
                            // the bonus hours, class-hour validity and start/end dates are cleared
                            // because these modes use none of them.
                            mEtGiveClass.setText("");
                            mTvPeriodValidityOnClassHour.setText("");
                            mTvStartTime.setText("");
                            mTvEndTime.setText("");
                            mCommitBean.startTime = "";
                            mCommitBean.endTime = "";
                            mCommitBean.validityTime = "";
                        } else if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "04")) {//点钟班
                            //清空之前的有效期
                            mTvStartTime.setText("");
                            // Mode "04" only loses its start and end dates; bonus hours and the
                            // class-hour validity stay because this mode uses them.
                            mTvEndTime.setText("");
                            mCommitBean.startTime = "";
                            mCommitBean.endTime = "";
                        } else {//按时,按天、按月、按年(周期时长)
                            //清空之前的有效期
                            mEtGiveClass.setText("");
                            mTvPeriodValidityOnClassHour.setText("");
                            mCommitBean.validityTime = "";
                        }

                        // Recomputed after the clears, so the subtotal reflects the new mode's
                        // price and the reset count.
                        calculateMoeny();

                        checkSave();
                        break;
                    case HANDLE_PERSON_CODE:
                        // The picker returns the whole id-to-name map. An empty or missing map
                        // clears the handler fields and returns early.
                        mHandlePersonMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                        if (mHandlePersonMap == null || mHandlePersonMap.size() <= 0) {
                            mTvHandlePerson.setText("");

                            mCommitBean.handlePersonId = "";

                            mCommitBean.handlePersonName = "";

                            return;
                        }

                        // Names are joined with 、 and ids with a comma in one pass over the same
                        // entries, so position i in both strings is the same person; {1=A, 2=B}
                        // gives "A、B" and "1,2". The trailing separator is removed afterwards.
                        StringBuffer persons = new StringBuffer();
                        StringBuffer ids = new StringBuffer();
                        Set<Map.Entry<String, String>> mHandlePersonEntry = mHandlePersonMap.entrySet();
                        for (Map.Entry<String, String> entry : mHandlePersonEntry) {
                            persons.append(entry.getValue() + "、");
                            ids.append(entry.getKey() + ",");
                        }
                        if (persons.length() > 0) {
                            persons.deleteCharAt(persons.length() - 1);
                        }
                        if (ids.length() > 0) {
                            ids.deleteCharAt(ids.length() - 1);
                        }
                        mTvHandlePerson.setText(persons.toString());

                        mCommitBean.handlePersonId = ids.toString();

                        mCommitBean.handlePersonName = persons.toString();
                        break;
                    case BELONGER_CODE:
                        // Same rebuild as for handlers, applied to the owner fields and
                        // mBelongerMap.
                        mBelongerMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                        if (mBelongerMap == null || mBelongerMap.size() <= 0) {
                            mTvBelonger.setText("");
                            mCommitBean.belongerId = "";
                            mCommitBean.belongerName = "";
                            return;
                        }
                        StringBuffer belonger = new StringBuffer();
                        StringBuffer belongerIds = new StringBuffer();
                        Set<Map.Entry<String, String>> mBelongerMapEntry = mBelongerMap.entrySet();
                        for (Map.Entry<String, String> entry : mBelongerMapEntry) {
                            belonger.append(entry.getValue() + "、");
                            belongerIds.append(entry.getKey() + ",");
                        }
                        if (belonger.length() > 0) {
                            belonger.deleteCharAt(belonger.length() - 1);
                        }
                        if (belongerIds.length() > 0) {
                            belongerIds.deleteCharAt(belongerIds.length() - 1);
                        }
                        mTvBelonger.setText(belonger.toString());
                        mCommitBean.belongerId = belongerIds.toString();
                        mCommitBean.belongerName = belonger.toString();
                        break;
                    // Payment-method picker result. The code string is stored as given;
                    // showPaymethod checks it for a comma to tell a single code from a
                    // combination.
                    case 153:
                        if (data != null) {
                            String paymethod = data.getStringExtra("arg_paymethod");
                            mCommitBean.payMethod = paymethod;
                            showPaymethod(paymethod);
                        }
                        break;
                }
                break;
        }
    }

    private void getIntentData() {
        // Without the extra, showFlg falls back to FLG_DEFAULT and the balance falls back to 0.0.
        showFlg = getIntent().getIntExtra("arg_common_flag", FLG_DEFAULT);
        mAmount = getIntent().getDoubleExtra("arg_stu_account_money", 0.0);
        if (showFlg != FLG_DEFAULT) {
            mCommitBean = (RenewalBean) getIntent().getSerializableExtra("arg_data");
            mStdid = getIntent().getStringExtra("stdid");
            // Non-default launches require the arg_data bean, because its fields are read here
            // without a check; both launchers for those flags put it on the intent.
            this.stName = mCommitBean.stName;
            this.mPaymentId = mCommitBean.paymentId;
            this.mSystid = mCommitBean.systid;
            this.stid = mCommitBean.stid;
        } else {
            stName = getIntent().getStringExtra("student_name");
            mPaymentId = getIntent().getStringExtra("arg_paymentid");
            mSystid = getIntent().getStringExtra("systid");
            // A default launch starts from an empty bean, and initView then fills in the default
            // date and handler.
            mCommitBean = new RenewalBean();
        }
    }

    private void initData() {
        presenter = new RenewalPresenter(this, this);

        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("续费（" + stName + "）");

        mTvPeriodValidityCard.setCompoundDrawables(null, null, null, null);

        if (showFlg != FLG_DEFAULT) {
            if (mCommitBean != null) {
                // Restores the bean's values into the fields. The watchers are not attached yet,
                // so none of these setText calls triggers a recalculation.
                mEtPayCount.setText(mCommitBean.buyCount + "");

                mTvStartTime.setText(mCommitBean.startTime);
                mTvEndTime.setText(mCommitBean.endTime);

                //点课班 赠送多少课时,
                if (mCommitBean.giveClassHour > 0) {
                    // Bonus hours are only written when positive, so a zero leaves the field empty
                    // instead of showing 0.
                    mEtGiveClass.setText(mCommitBean.giveClassHour + "");
                }

                // The saved end date fills both the course card and the class-hour validity field;
                // changeViewByTypeSign later shows only the field that fits the mode.
                mTvPeriodValidityCard.setText(mCommitBean.endTime);
                //按课时班 设置有效期
                mTvPeriodValidityOnClassHour.setText(mCommitBean.endTime);

                //设置优惠类型金额
                if (TextUtils.equals(mCommitBean.discountType, "00")) {
                    // setDiscountsType zeroes reducemoney, so the saved value is copied first and
                    // written back after the reset.
                    double reducemoney = mCommitBean.reducemoney;
                    setDiscountsType("00");
                    mCommitBean.reducemoney = reducemoney;
                    mEtReducePrice.setText(mCommitBean.reducemoney + "");
                }

                if (TextUtils.equals(mCommitBean.discountType, "01")) {
                    // Edit launches bring the stored discount, ten times the picked value; batch
                    // launches bring the picked value itself.
                    double discount = showFlg == FLG_EDIT ? mCommitBean.discount / 10 : mCommitBean.discount;
                    // The same copy-and-restore protects the discount from the reset inside
                    // setDiscountsType.
                    setDiscountsType("01");
                    mCommitBean.discount = discount;
                    mTvDiscountPrice.setText(CommonUtil.getDoubleString(mCommitBean.discount));
                }

                //00从学员账户抵扣扣款01现金提交02-刷卡提交03-微信提交04-支付宝提交
                String payMethod = mCommitBean.payMethod + "";
                // Appending "" turns a null code into the string "null", which matches no case
                // instead of failing in the switch. Code "00" and combined codes leave the text
                // alone here; showPaymethod writes it later from calculateMoeny.
                switch (payMethod) {
                    case "00":
                        break;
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

                mTvHandleDate.setText(mCommitBean.handleDate);

                //经手人（一人或者多人）
                mHandlePersonMap = new HashMap<>();
                // Names may be stored with either separator, so the split accepts both. Each id is
                // paired with the name at the same index, so the stored names must be at least as
                // many as the ids.
                if (!TextUtils.isEmpty(mCommitBean.handlePersonId) && !TextUtils.isEmpty(mCommitBean.handlePersonName)) {
                    String[] ids = mCommitBean.handlePersonId.split(",");
                    String[] names = mCommitBean.handlePersonName.split("[,、]");
                    for (int i = 0; i < ids.length; i++) {
                        mHandlePersonMap.put(ids[i], names[i]);
                    }
                    mTvHandlePerson.setText(mCommitBean.handlePersonName);
                }

                //所属人（一人或者多人）
                if (!TextUtils.isEmpty(mCommitBean.belongerId) && !TextUtils.isEmpty(mCommitBean.belongerName)) {
                    // Same pairing for owners. mBelongerMap is not reset here and starts empty
                    // from its initializer.
                    String[] ids = mCommitBean.belongerId.split(",");
                    String[] names = mCommitBean.belongerName.split("[,、]");
                    for (int i = 0; i < ids.length; i++) {
                        mBelongerMap.put(ids[i], names[i]);
                    }
                    mTvBelonger.setText(mCommitBean.belongerName);
                }

                //备注
                if (!TextUtils.isEmpty(mCommitBean.backup)) {
                    mEtContent.setText(mCommitBean.backup);
                }
            }
        } else {
            //办理日期默认今天
            mCommitBean.handleDate = TimeUtil.getBuryPointTime();
            // Default launches use today as the handling date, taken from
            // TimeUtil.getBuryPointTime, which is also where setDefaultPeriodValidity gets a
            // missing start date.
            mTvHandleDate.setText(mCommitBean.handleDate);

            //经手人默认为当前账号
            mCommitBean.handlePersonName = UserRepository.getInstance().getUserBean().getTeacher().getName();
            // The logged-in teacher becomes the default handler. They are also put in the map so
            // the teacher picker opens with them already checked.
            mCommitBean.handlePersonId = UserRepository.getInstance().getUserBean().getTeacher().getUid();
            mTvHandlePerson.setText(mCommitBean.handlePersonName);
            mHandlePersonMap.put(mCommitBean.handlePersonId, mCommitBean.handlePersonName);
        }

        //编辑标识 按周期班时 不可编辑
        if (showFlg == FLG_EDIT) {
            mTvTitle.setText("编辑");

            // In edit mode, period-based courses lock the charge mode, the start and end dates,
            // and the purchase count, and grey them with unableColor.
            if (CommonUtil.isOnTime(mCommitBean.typeSign)) {
                //按周期班时 不可编辑
                mRlChargeModeCard.setEnabled(false);

                mTvStartTime.setClickable(false);
                mTvEndTime.setClickable(false);
                mTvStartTime.setTextColor(unableColor);
                mTvEndTime.setTextColor(unableColor);

                mTvChargePattern.setEnabled(false);
                mTvChargePattern.setTextColor(unableColor);

                mEtPayCount.setEnabled(false);
                mEtPayCount.setTextColor(unableColor);
            }
        }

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
                if (s == null) {
                    return;
                }

                // Recalculates first, because calculateMoeny has its own null check on the charge
                // mode. The date and save-state steps below dereference the mode, so they come
                // after the guard.
                calculateMoeny();

                if (mCommitBean.courseModeBean == null) {
                    return;
                }

                // Keeps the chosen start date and moves the end date to cover the new count.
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
                if (s == null) {
                    return;
                }
                // Parsed with Integer.valueOf, so the field must hold digits only; an empty field
                // counts as 0 bonus hours.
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
                // An empty field stores a reduction of 0. calculateMoeny reads the field's text
                // directly, not this stored value.
                mCommitBean.reducemoney = TextUtils.isEmpty(mEtReducePrice.getText().toString()) ? 0 : Double.valueOf(mEtReducePrice.getText().toString());

                calculateMoeny();
            }
        });
    }

    /**
     * Works out the subtotal as list price times count, then subtracts a fixed reduction or
     * applies a discount, rounds to two decimals, and stores the result in actualmoney. For
     * example, price "500" with count 2 gives 1000; a reduction of 100 gives 900, while a discount
     * of 8.5 gives 850. It does nothing until a charge mode is set.
     */
    private void calculateMoeny() {
        if (mCommitBean.courseModeBean == null) {
            return;
        }

        //按期、连约班总数为1
        String totalHour = "1";
        // Mode "04" counts the hours bought plus the bonus hours: count 2 at hour "10" with 3
        // bonus hours gives "23".
        if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "04")) {
            totalHour = Integer.parseInt(TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? "0"
                    : mEtPayCount.getText().toString().trim()) * Integer.parseInt(mCommitBean.courseModeBean.hour) + (TextUtils.isEmpty(mEtGiveClass.getText().toString().trim()) ? 0 : Integer.parseInt(mEtGiveClass.getText().toString().trim())) + "";
        } else if (!TextUtils.equals(mCommitBean.courseModeBean.typesign, "03")
                && !TextUtils.equals(mCommitBean.courseModeBean.typesign, "05")) {
            // Day, month and year modes count units, and an empty hour counts as 1, so count 3
            // with hour "" gives "3". Modes "03" and "05" keep "1".
            totalHour = Integer.parseInt(TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? "0" : mEtPayCount.getText().toString().trim()) * (TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? 1 : Integer.parseInt(mCommitBean.courseModeBean.hour)) + "";
        }

        //单位
        String unit = "";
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
        // The price uses only the mode's money and the count. Hours and bonus hours change the
        // displayed total but not the amount.
        double money = Double.valueOf(TextUtils.isEmpty(mCommitBean.courseModeBean.money) ? "0" : mCommitBean.courseModeBean.money);
        // An empty count parses as 0, so the subtotal stays 0 until a count is entered.
        double count = Double.valueOf(Integer.parseInt(!TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? mEtPayCount.getText().toString().trim() : "0"));
        mPayMoney = money * count;
        // originalPrice is captured before any reduction or discount is applied.
        mCommitBean.originalPrice = mPayMoney;

        //设置减免金额限制
        setReducePriceLimit(mPayMoney);
        // The reduction filter was rebuilt just above from the pre-discount total. A non-empty
        // reduction field takes precedence over the discount; setDiscountsType clears both when
        // the kind changes, so only one is normally filled.
        if (!TextUtils.isEmpty(mEtReducePrice.getText().toString().trim())) {//设置的固定金额
            mPayMoney -= Double.valueOf(mEtReducePrice.getText().toString().trim());
        } else if (!TextUtils.isEmpty(mTvDiscountPrice.getText().toString().trim())) {//设置的折扣
            // The discount text is in tenths: 8.5 means 85 percent of the total.
            mPayMoney = mPayMoney * (Double.parseDouble(mTvDiscountPrice.getText().toString().trim()) * 0.1d);
        }
        // Locale.ROOT keeps '.' as the decimal separator, so Double.valueOf can parse the
        // formatted text back; for example, 123.456 becomes 123.46.
        DecimalFormat df = new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        mPayMoney = Double.valueOf(df.format(mPayMoney));

        // The total and amount are wrapped in red font tags that Html.fromHtml renders.
        mTvSubtotal.setText(Html.fromHtml("共<font color='#ff4443'>" + totalHour + "</font>" + unit
                + "，<font color='#ff4443'>" + CommonUtil.formatMoney(mPayMoney) + "</font>元"));

        mCommitBean.actualmoney = mPayMoney;

        // Owed courses also preview the balance after renewal. Unless flag "02" is chosen, the old
        // remaining count and the negative balance are added; paying 900 on a balance of -200
        // shows 700.
        if (isOwe) {
            double subAfterRenewalCount = Double.valueOf(totalHour) + (!TextUtils.equals(mCommitBean.renewalFlg, "02") ? mCourseInfoBean.surplus : 0);
            double subAfterRenewalBalance = mPayMoney + (!TextUtils.equals(mCommitBean.renewalFlg, "02") ? mCourseInfoBean.surplusmoney : 0);
            mTvSubtotalRenewal.setText("续费后，剩余" + subAfterRenewalCount + unit + "，余额" + CommonUtil.formatMoney(subAfterRenewalBalance) + "元");
        }

        // Refreshes the payment text, so the insufficient-balance tip follows the new payable
        // amount.
        showPaymethod(mCommitBean.payMethod);
    }

    /**
     * 设置减免金额的上限
     *
     * @param payMoney
     */
    private void setReducePriceLimit(double payMoney) {
        // The filter array is replaced rather than added to, so the limit always follows the
        // latest pre-discount total.
        mEtReducePrice.setFilters(new InputFilter[]{new EditInputFilter(payMoney, 2)});
    }

    /**
     * Runs once charge modes arrive. It copies the course identity into the bean, picks a default
     * mode and draws the page. If the bean has no mode and the filtered list is empty, it stops
     * and the form is left without a charge mode.
     */
    private void loadView() {
        if (mCourseInfoBean == null) {
            return;
        }

        mCommitBean.stid = mCourseInfoBean.stid;
        mCommitBean.stName = stName;
        mCommitBean.phone = phone;
        mCommitBean.courseId = mCourseInfoBean.courseid;
        mCommitBean.courseName = mCourseInfoBean.claname;
        mCommitBean.paymentId = mCourseInfoBean.paymentid;

        if (mCommitBean.courseModeBean == null) {
            if (mCourseModeList.isEmpty()) {
                return;
            }
            // The first compatible mode becomes the default; batch and edit beans keep the mode
            // they brought.
            mCommitBean.courseModeBean = mCourseModeList.get(0);
        }

        if (mCommitBean.courseModeBean != null) {
            mCommitBean.typeSign = mCommitBean.courseModeBean.typesign;
        }

        mTvChargePattern.setText(CommonUtil.getChargeStandard2(mCommitBean.courseModeBean.typesign, mCommitBean.courseModeBean.hour, mCommitBean.courseModeBean.money));

        // The arrow appears only when there is another mode to switch to.
        mIvArrowChargePattern.setVisibility(mCourseModeList.size() <= 1 ? View.GONE : View.VISIBLE);

        //设置交费模式对应的显示
        changeViewByTypeSign(mCourseInfoBean.typesign);

        // changeViewByTypeSign, just above, must run after a mode is set, because its date
        // defaulting reads mCommitBean.courseModeBean. setCourseView must come before
        // calculateMoeny and checkSave, because it sets isOwe.
        setCourseView();

        calculateMoeny();

        checkSave();
    }

    /**
     * 由交费模式 设置对应的显示
     *
     * @param typeSign
     */
    private void changeViewByTypeSign(String typeSign) {
        // The count row is hidden for "03"/"05", the bonus-hour and class-hour validity rows show
        // only for "04", and the start/end rows show only for "21", "22" and "24".
        mRlPayCount.setVisibility(TextUtils.equals(typeSign, "03")
                || TextUtils.equals(typeSign, "05") ? View.GONE : View.VISIBLE);//不是按期和连约班
        mRlGiveClass.setVisibility(TextUtils.equals(typeSign, "04") ? View.VISIBLE : View.GONE);//点课班
        mRlPeriodValidityOnClassHour.setVisibility(TextUtils.equals(typeSign, "04") ? View.VISIBLE : View.GONE);//点课班
        mRlPeriodValidityOnTime.setVisibility(TextUtils.equals(typeSign, "21")
                || TextUtils.equals(typeSign, "22")
                || TextUtils.equals(typeSign, "24") ? View.VISIBLE : View.GONE);//按天，月，年
        // Edit launches keep the dates saved in the bean. Other launches recompute defaults: a
        // period course still running (getOutOfDateDays above 0) continues from the day after its
        // end, and any other case starts from the current time.
        if (showFlg != FLG_EDIT) {
            //若是按周期班，且 原课程 有效期还有效，须从 原课程有效期的后一天 开始 ，重新设置有效期
            if (CommonUtil.isOnTime(typeSign)
                    && TimeUtil.getOutOfDateDays(mCourseInfoBean.endtime) > 0) {//按周期班且大于0，表示没有过期
                setDefaultPeriodValidity(TimeUtil.addTimeday(mCourseInfoBean.endtime, "yyyy-MM-dd", 1));
            } else {
                setDefaultPeriodValidity(null);
            }
        }
    }

    /**
     * 设置课程view
     */
    private void setCourseView() {
        //02 一对一，其余 班课
        mRlCourse.setSelected(TextUtils.equals(mCourseInfoBean.type, "02"));
        mTvCourseType.setText(TextUtils.equals(mCourseInfoBean.type, "02") ? "一对一" : "班课");

        // A negative balance marks the course as owed, which shows the owe badge, the renewal-type
        // row and the after-renewal preview.
        isOwe = mCourseInfoBean.surplusmoney < 0;
        mIvOwe.setVisibility(isOwe ? View.VISIBLE : View.GONE);
        mIvOutOfDate.setVisibility(TextUtils.equals(mCourseInfoBean.usestatus, "01") ? View.VISIBLE : View.GONE);
        mTvCourseName.setText(mCourseInfoBean.claname);
        mTvChargeModeCard.setText(CommonUtil.getChargePattern(mCourseInfoBean.typesign));
        mTvHandleTimeCard.setText(mCourseInfoBean.paytime);

        //购买课时或者课程
        mTvBuyCourseHintCard.setText(CommonUtil.isOnTime(mCourseInfoBean.typesign) ? "购买时长" : "购买课时");
        mTvBuyCourseCard.setText(mCourseInfoBean.allhour + CommonUtil.getChargePattern4(mCourseInfoBean.typesign));
        //赠送xx课时
        mTvGiveCourseCard.setText(mCourseInfoBean.alllargess + "课时");
        mLlGiveCourseCard.setVisibility(CommonUtil.isOnHour(mCourseInfoBean.typesign) ? View.VISIBLE : View.GONE);//点钟班才显示 赠送多少课时
        //有效期
        mTvPeriodValidityCard.setText(TextUtils.isEmpty(mCourseInfoBean.endtime) ? "暂无" : mCourseInfoBean.endtime);
        if (CommonUtil.isOnTime(mCourseInfoBean.typesign)) {//按周期班
            mTvPeriodValidityCardHint.setText("有效期　");
            // Period courses show start 至 end, while other courses show the end date, or 暂无 when
            // it is missing.
            mTvPeriodValidityCard.setText(mCourseInfoBean.starttime + "至" + mCourseInfoBean.endtime);
        } else {
            mTvPeriodValidityCardHint.setText("有效期至");
            mTvPeriodValidityCard.setText(!TextUtils.isEmpty(mCourseInfoBean.endtime) ? mCourseInfoBean.endtime : "暂无");
        }
        //剩余课时
        if (TextUtils.equals(mCourseInfoBean.typesign, "03") || TextUtils.equals(mCourseInfoBean.typesign, "05")) {
            // The remaining-count label follows the type: periods for "03"/"05", class hours for
            // "04"/"01"/"00", days for everything else.
            mTvRemainCourseHintCard.setText("剩余期数");
        } else if (TextUtils.equals(mCourseInfoBean.typesign, "04")
                || TextUtils.equals(mCourseInfoBean.typesign, "01")
                || TextUtils.equals(mCourseInfoBean.typesign, "00")) {
            mTvRemainCourseHintCard.setText("剩余课时");
        } else {
            mTvRemainCourseHintCard.setText("剩余天数");
        }
        mTvRemainCourseCard.setText(mCourseInfoBean.surplus + CommonUtil.getChargePattern3(mCourseInfoBean.typesign));
        //当前余额
        if (isOwe) {
            // An owed balance is shown as a minus sign before ¥ and the absolute value.
            mTvCurrentBalanceCard.setText("-¥" + CommonUtil.formatMoney(Math.abs(mCourseInfoBean.surplusmoney)));
        } else {
            mTvCurrentBalanceCard.setText("¥" + CommonUtil.formatMoney(mCourseInfoBean.surplusmoney));
        }
        mLlArrearage.setVisibility(isOwe ? View.VISIBLE : View.GONE);//欠费显示自动扣减

        //设置续费方式，并根据此计算相关属性，如金额
        if (mCommitBean.renewalFlg == null) {
            // Set only when the flag is unset, so batch and edit beans keep their choice. Owed
            // courses default to "01" and others to "02".
            mCommitBean.renewalFlg = isOwe ? "01" : "02";//01自动扣减02忽略重置  ，默认欠费自动扣减，否则忽略重置
        }
        // setRenewalType also recalculates the subtotal and save state, since the flag changes the
        // after-renewal preview.
        setRenewalType();

        mTvSubtotalRenewal.setVisibility(isOwe ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置默认有效期
     *
     * @param startTime (指定新的开始时间 , 不指定则默认当前时间)
     */
    private void setDefaultPeriodValidity(String startTime) {
        // An empty start means the current time. The caller must have set
        // mCommitBean.courseModeBean, because every branch below reads it.
        if (TextUtils.isEmpty(startTime)) {
            startTime = TimeUtil.getBuryPointTime();
        }
        if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "21")) {//按天班
            mCommitBean.startTime = startTime;
            // Day modes count both the first and last day: hour "30" bought twice adds 30 × 2 − 1
            // = 59 days to the start. Here an empty hour or count counts as 1, while
            // calculateMoeny treats an empty count as 0.
            mCommitBean.endTime = TimeUtil.addTimeday(TimeUtil.getTime(startTime), (TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? 1 : Integer.parseInt(mCommitBean.courseModeBean.hour)) * 1 * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())) - 1);
            mTvStartTime.setText(mCommitBean.startTime);
            mTvEndTime.setText(mCommitBean.endTime);
        } else if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "22")) {//按月班
            mCommitBean.startTime = startTime;

            // When the comparison with the course end holds, the end is the start plus hour ×
            // count months. Otherwise the base moves back one day before the months are added, so
            // the end falls on the day before the same day of the month.
            if (!StringUtils.isEmptyString(mCourseInfoBean.endtime) && TimeUtil.compareTwoTimeWithoutCurrentDay(TimeUtil.getDateWithFormater("yyyy-MM-dd"), mCourseInfoBean.endtime, "yyyy-MM-dd")) {//当前时间在班级结束时间之前，则有效期从班级结束时间之后开始算
                mCommitBean.endTime = TimeUtil.addTimemonth(TimeUtil.getTime(startTime), (TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? 1 : Integer.parseInt(mCommitBean.courseModeBean.hour)) * 1 * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
            } else { //当前时间在班级结束时间之后
                mCommitBean.endTime = TimeUtil.addTimemonth(TimeUtil.getTime(TimeUtil.addTimeday(TimeUtil.getTime(startTime), -1)), (TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? 1 : Integer.parseInt(mCommitBean.courseModeBean.hour)) * 1 * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
            }

            mTvStartTime.setText(mCommitBean.startTime);
            mTvEndTime.setText(mCommitBean.endTime);
        } else if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "24")) {//按年班
            mCommitBean.startTime = startTime;

            // Year modes follow the same two cases, adding years instead of months.
            if (!StringUtils.isEmptyString(mCourseInfoBean.endtime) && TimeUtil.compareTwoTimeWithoutCurrentDay(TimeUtil.getDateWithFormater("yyyy-MM-dd"), mCourseInfoBean.endtime, "yyyy-MM-dd")) {//当前时间在班级结束时间之前，则有效期从班级结束时间之后开始算
                mCommitBean.endTime = TimeUtil.addTimeyear(TimeUtil.getTime(startTime), (TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? 1 : Integer.parseInt(mCommitBean.courseModeBean.hour)) * 1 * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
            } else { //当前时间在班级结束时间之后
                mCommitBean.endTime = TimeUtil.addTimeyear(TimeUtil.getTime(TimeUtil.addTimeday(TimeUtil.getTime(startTime),-1)), (TextUtils.isEmpty(mCommitBean.courseModeBean.hour) ? 1 : Integer.parseInt(mCommitBean.courseModeBean.hour)) * 1 * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim())));
            }

            mTvStartTime.setText(mCommitBean.startTime);
            mTvEndTime.setText(mCommitBean.endTime);
        } else {
            // Other modes have no start or end date, so both the bean and the fields are blanked.
            mCommitBean.startTime = "";
            mCommitBean.endTime = "";
            mTvStartTime.setText("");
            mTvEndTime.setText(mCommitBean.endTime);
        }
    }

    /**
     * One click handler covers every bound control; each case opens a picker or toggles a flag in
     * mCommitBean.
     */
    @OnClick({R.id.iv_finish, R.id.tv_save, R.id.ll_ignore_reset, R.id.ll_auto_reduce,
            R.id.ll_reduce_price, R.id.ll_discount_price, R.id.tv_start_time, R.id.tv_end_time, R.id.rl_charge_pattern, R.id.rl_period_validity_on_class_hour,
            R.id.rl_handle_person, R.id.rl_handle_date, R.id.rl_belonger, R.id.rl_discount_price, R.id.rl_pay_method, 2131302570})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_method:
                // Opens the payment-method picker with the balance and the current codes; its
                // result comes back under 153.
                SelectPaymethodActivity.start(this, mAmount, true, mCommitBean.payMethod, 153);
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_save:
                //确定之前把 购买课时赋值
                save();
                break;
            case R.id.tv_start_time:
                showStartYMDDialog();
                break;
            case R.id.tv_end_time:
                showEndYMDDialog();
                break;
            case R.id.ll_ignore_reset:
                // Tapping the selected option again clears renewalFlg to "", which checkSave
                // treats as incomplete for owed courses.
                mCommitBean.renewalFlg = TextUtils.equals(mCommitBean.renewalFlg, "02") ? "" : "02";
                setRenewalType();
                break;
            case R.id.ll_auto_reduce:
                mCommitBean.renewalFlg = TextUtils.equals(mCommitBean.renewalFlg, "01") ? "" : "01";
                setRenewalType();
                break;
            case R.id.ll_reduce_price:
                mCommitBean.discount = 0;
                // Picking one discount kind zeroes the other kind's amount; tapping the active
                // kind again clears discountType and hides both inputs.
                mCommitBean.discountType = TextUtils.equals(mCommitBean.discountType, "00") ? "" : "00";
                setDiscountsType(mCommitBean.discountType);
                break;
            case R.id.ll_discount_price:
                mCommitBean.reducemoney = 0;
                mCommitBean.discountType = TextUtils.equals(mCommitBean.discountType, "01") ? "" : "01";
                setDiscountsType(mCommitBean.discountType);
                break;
            case R.id.rl_discount_price:
                showDiscountDialog();
                break;
            case R.id.rl_charge_pattern:
                // Guarded because the mode list stays null until onChargePatternSuccess.
                if (mCourseModeList != null) {
                    Intent intent = new Intent(this, SetChargePatternActivity.class);
                    intent.putExtra("charge_pattern_list", (Serializable) mCourseModeList);
                    intent.putExtra("charge_pattern_data", mCommitBean.courseModeBean);
                    startActivityForResult(intent, SET_CHARGE_PATTERN_CODE);
                }
                break;
            case R.id.rl_period_validity_on_class_hour:
                //设置有效期
                showPeriodValidityDialog();
                break;
            case R.id.rl_handle_person:
                //选择经手人
                NewCourseSelectTeachersActivity.startActivity(this, mHandlePersonMap, false, HANDLE_PERSON_CODE);
                break;
            case R.id.rl_belonger:
                NewCourseSelectTeachersActivity.startActivity(this, mBelongerMap, false, BELONGER_CODE);
                break;
            case R.id.rl_handle_date:
                //修改办理时间
                showHandleDateDialog();
                break;
        }
    }

    /**
     * 设置优惠类型view状态
     *
     * @param discountType
     */
    private void setDiscountsType(String discountType) {
        mLlReducePrice.setSelected(TextUtils.equals(discountType, "00"));
        mRlReducePrice.setVisibility(TextUtils.equals(discountType, "00") ? View.VISIBLE : View.GONE);

        mLlDiscountPrice.setSelected(TextUtils.equals(discountType, "01"));
        mRlDiscountPrice.setVisibility(TextUtils.equals(discountType, "01") ? View.VISIBLE : View.GONE);

        //清空之前录入的金额
        mTvDiscountPrice.setText("");
        // The discount text is cleared first, so the watcher this setText fires recalculates the
        // subtotal with neither a reduction nor a discount.
        mEtReducePrice.setText("");
        mCommitBean.discount = 0;
        mCommitBean.reducemoney = 0;
    }

    /**
     * The save button is selected and enabled under one condition, written once with AND and once
     * negated with OR. It needs charge-mode text and a positive count in all cases, a renewal flag
     * when the course is owed, and start and end dates for modes "21", "22" and "24". The isEmpty
     * test before each Integer.valueOf short-circuits, so an empty count is never parsed.
     */
    private void checkSave() {
        if (isOwe) {
            if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "21")
                    || TextUtils.equals(mCommitBean.courseModeBean.typesign, "22")
                    || TextUtils.equals(mCommitBean.courseModeBean.typesign, "24")) {//按周期班
                mTvSave.setSelected(!TextUtils.isEmpty(mCommitBean.renewalFlg)
                        && !TextUtils.isEmpty(mTvChargePattern.getText())
                        && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                        && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0
                        && !TextUtils.isEmpty(mTvStartTime.getText())
                        && !TextUtils.isEmpty(mTvEndTime.getText()));
                mTvSave.setEnabled(!(TextUtils.isEmpty(mCommitBean.renewalFlg)
                        || TextUtils.isEmpty(mTvChargePattern.getText())
                        || TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                        || Integer.valueOf(mEtPayCount.getText().toString().trim()) <= 0
                        || TextUtils.isEmpty(mTvStartTime.getText())
                        || TextUtils.isEmpty(mTvEndTime.getText())));
            } else {
                mTvSave.setSelected(!TextUtils.isEmpty(mCommitBean.renewalFlg)
                        && !TextUtils.isEmpty(mTvChargePattern.getText())
                        && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                        && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0);
                mTvSave.setEnabled(!(TextUtils.isEmpty(mCommitBean.renewalFlg)
                        || TextUtils.isEmpty(mTvChargePattern.getText())
                        || TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                        || Integer.valueOf(mEtPayCount.getText().toString().trim()) <= 0));
            }
        } else {
            if (TextUtils.equals(mCommitBean.courseModeBean.typesign, "21")
                    || TextUtils.equals(mCommitBean.courseModeBean.typesign, "22")
                    || TextUtils.equals(mCommitBean.courseModeBean.typesign, "24")) {//按周期班
                mTvSave.setSelected(!TextUtils.isEmpty(mTvChargePattern.getText())
                        && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                        && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0
                        && !TextUtils.isEmpty(mTvStartTime.getText())
                        && !TextUtils.isEmpty(mTvEndTime.getText()));
                mTvSave.setEnabled(!(TextUtils.isEmpty(mTvChargePattern.getText())
                        || TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                        || Integer.valueOf(mEtPayCount.getText().toString().trim()) <= 0
                        || TextUtils.isEmpty(mTvStartTime.getText())
                        || TextUtils.isEmpty(mTvEndTime.getText())));
            } else {
                mTvSave.setSelected(!TextUtils.isEmpty(mTvChargePattern.getText())
                        && !TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                        && Integer.valueOf(mEtPayCount.getText().toString().trim()) > 0);
                mTvSave.setEnabled(!(TextUtils.isEmpty(mTvChargePattern.getText())
                        || TextUtils.isEmpty(mEtPayCount.getText().toString().trim())
                        || Integer.valueOf(mEtPayCount.getText().toString().trim()) <= 0));
            }
        }
    }

    private void setRenewalType() {
        // Marks the chosen option, then recalculates, because the flag changes the after-renewal
        // preview and, for owed courses, the save condition.
        mLlAutoReduce.setSelected(TextUtils.equals(mCommitBean.renewalFlg, "01"));
        mLlIgnoreReset.setSelected(TextUtils.equals(mCommitBean.renewalFlg, "02"));

        calculateMoeny();

        checkSave();
    }

    /**
     * 保存
     */
    private void save() {
        // An empty count is saved as 1.
        mCommitBean.buyCount = TextUtils.isEmpty(mEtPayCount.getText().toString()) ? 1 : Integer.valueOf(mEtPayCount.getText().toString());
        //购买课时
        if (!TextUtils.isEmpty(mCommitBean.courseModeBean.hour)) {
            // buyClassHour is hour × count, so "10" × 2 = 20; with no hour it is 1 whatever the
            // count.
            mCommitBean.buyClassHour = Integer.parseInt(mCommitBean.courseModeBean.hour) * (TextUtils.isEmpty(mEtPayCount.getText().toString().trim()) ? 1 : Integer.parseInt(mEtPayCount.getText().toString().trim()));
        } else {
            mCommitBean.buyClassHour = 1;
        }
        mCommitBean.backup = mEtContent.getText().toString().trim();

        // Batch mode returns the bean in the launching intent, which still carries
        // select_position. A reduction is kept only when type "00" is selected.
        if (showFlg == FLG_MUTI_RENEWAL) {//批量续费
            Intent intent = getIntent();
            if (!TextUtils.equals(mCommitBean.discountType, "00")) {
                mCommitBean.reducemoney = 0;
            }
            intent.putExtra("arg_data", mCommitBean);
            setResult(RESULT_OK, intent);
            finish();
        } else if (showFlg == FLG_EDIT) {
            // Edit mode submits at once, and onSuccess or onFail hides the HUD.
            mHud.show();
            presenter.editRenewal(mStdid);
        } else {
            // Default mode shows the bean beside the old remaining count and balance for
            // confirmation; only the dialog's save button submits.
            RenewalConfirmDialog renewalConfirmDialog = new RenewalConfirmDialog(this,
                    mCommitBean,
                    mCourseInfoBean.surplus,
                    mCourseInfoBean.surplusmoney);
            renewalConfirmDialog.setOnClickListener(new RenewalConfirmDialog.OnClickListener() {
                @Override
                public void onSaveClick() {
                    mHud.setLabel("正在提交");
                    mHud.show();
                    presenter.renewal();
                }
            });
            renewalConfirmDialog.show();
        }
    }

    /**
     * Builds 100 picker entries from 9.9 down to 0.0 in steps of 0.1. Each step is rounded to two
     * decimals, so repeated subtraction does not leave values with long fraction tails. The
     * entries are in tenths, which is how calculateMoeny reads them.
     */
    private void showDiscountDialog() {
        List<String> data = new ArrayList<>();
        Double showNum = 10.0;
        for (int i = 0; i < 100; i++) {
            Double showNum2 = showNum;
            showNum2 = showNum2 - 0.1;
            DecimalFormat df = new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            showNum2 = Double.valueOf(df.format(showNum2));
            data.add(showNum2 + "");

            showNum = showNum2;
        }
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(this);
        DataPickerDialog dialog = builder.setData(data)
                .setSelection(0)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        // The picked text goes to the screen and to mCommitBean.discount, and then
                        // the subtotal is recalculated.
                        mTvDiscountPrice.setText(data);

                        mCommitBean.discount = Double.valueOf(mTvDiscountPrice.getText().toString().trim());

                        calculateMoeny();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        dialog.show();
    }

    /**
     * 结束日期
     */
    private void showEndYMDDialog() {
        // The picker's lower bound is today and its upper bound three years ahead, and it
        // preselects the current end date if one is set. Date text is split on '-', so it must
        // stay in yyyy-MM-dd form.
        String currentDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");

        String[] currentDateFormat = currentDate.split("-");
        int year = Integer.parseInt(currentDateFormat[0]);
        int month = Integer.parseInt(currentDateFormat[1]);
        int day = Integer.parseInt(currentDateFormat[2]);

        int selectYear = year;
        int selectMonth = month;
        int selectDay = day;

        if (!TextUtils.isEmpty(mTvEndTime.getText())) {
            String[] dateFormat = mTvEndTime.getText().toString().split("-");
            selectYear = Integer.parseInt(dateFormat[0]);
            selectMonth = Integer.parseInt(dateFormat[1]);
            selectDay = Integer.parseInt(dateFormat[2]);
        }

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        DatePickerDialog dialog = builder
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
                    public void onCancel() {
                    }

                    @Override
                    public void onDateSelected(int[] selectedDate) {
                        // The picked end date is stored without touching the start date. checkSave
                        // runs again because a date can complete the form.
                        mTvEndTime.setText(selectedDate[0] + "-" + CommonUtil.handleZero(selectedDate[1] + "") + "-" + CommonUtil.handleZero(selectedDate[2] + ""));

                        mCommitBean.endTime = mTvEndTime.getText().toString();

                        checkSave();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 修改有效期
     */
    private void showPeriodValidityDialog() {
        // Class-hour validity picker, from today to two years ahead. Its result goes to
        // validityTime only and changes neither the subtotal nor the save state.
        String currentDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");

        String[] currentDateFormat = currentDate.split("-");
        int year = Integer.parseInt(currentDateFormat[0]);
        int month = Integer.parseInt(currentDateFormat[1]);
        int day = Integer.parseInt(currentDateFormat[2]);

        int selectYear = year;
        int selectMonth = month;
        int selectDay = day;

        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            String[] dateFormat = mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(dateFormat[0]);
            selectMonth = Integer.parseInt(dateFormat[1]);
            selectDay = Integer.parseInt(dateFormat[2]);
        }

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        DatePickerDialog dialog = builder
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)

                .setMaxYear(year + 2)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(year)
                .setMinMonth(month)
                .setMinDay(day)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDateSelected(int[] selectedDate) {
                        mTvPeriodValidityOnClassHour.setText(selectedDate[0] + "-" + CommonUtil.handleZero(selectedDate[1] + "") + "-" + CommonUtil.handleZero(selectedDate[2] + ""));

                        mCommitBean.validityTime = mTvPeriodValidityOnClassHour.getText().toString();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 开始日期
     */
    private void showStartYMDDialog() {
        String currentDate = "";
        int year = 0;
        int month = 0;
        int day = 0;

        //若是按周期班，且 原课程 有效期还有效，须从 原课程有效期的后一天 开始 ，重新设置有效期
        if (!TextUtils.isEmpty(mCourseInfoBean.endtime) && TimeUtil.getOutOfDateDays(mCourseInfoBean.starttime, mCourseInfoBean.endtime) > 0) {//按周期班且大于0，表示没有过期
            // The earliest selectable start is the day after the old course ends if
            // getOutOfDateDays shows it still running; otherwise it is today. The upper bound is
            // three years after that earliest year.
            currentDate = TimeUtil.addTimeday(mCourseInfoBean.endtime, "yyyy-MM-dd", 1);
            String[] currentDateFormat = currentDate.split("-");
            year = Integer.parseInt(currentDateFormat[0]);
            month = Integer.parseInt(currentDateFormat[1]);
            day = Integer.parseInt(currentDateFormat[2]);
        } else {
            currentDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
            String[] currentDateFormat = currentDate.split("-");
            year = Integer.parseInt(currentDateFormat[0]);
            month = Integer.parseInt(currentDateFormat[1]);
            day = Integer.parseInt(currentDateFormat[2]);
        }

        int selectYear = year;
        int selectMonth = month;
        int selectDay = day;

        if (!TextUtils.isEmpty(mTvStartTime.getText())) {
            String[] dateFormat = mTvStartTime.getText().toString().split("-");
            selectYear = Integer.parseInt(dateFormat[0]);
            selectMonth = Integer.parseInt(dateFormat[1]);
            selectDay = Integer.parseInt(dateFormat[2]);
        }

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        DatePickerDialog dialog = builder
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
                    public void onCancel() {
                    }

                    @Override
                    public void onDateSelected(int[] selectedDate) {
                        mTvStartTime.setText(selectedDate[0] + "-" + CommonUtil.handleZero(selectedDate[1] + "") + "-" + CommonUtil.handleZero(selectedDate[2] + ""));

                        mCommitBean.startTime = mTvStartTime.getText().toString();

                        // A new start recomputes the end from the current mode and count.
                        setDefaultPeriodValidity(mCommitBean.startTime);

                        checkSave();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 更改办理时间
     */
    private void showHandleDateDialog() {
        // The handling-date picker spans two years before to two years after the current year and
        // preselects the existing handling date.
        String currentDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");

        String[] currentDateFormat = currentDate.split("-");
        int year = Integer.parseInt(currentDateFormat[0]);
        int month = Integer.parseInt(currentDateFormat[1]);
        int day = Integer.parseInt(currentDateFormat[2]);

        int selectYear = year;
        int selectMonth = month;
        int selectDay = day;

        if (!TextUtils.isEmpty(mTvHandleDate.getText())) {
            String[] dateFormat = mTvHandleDate.getText().toString().split("-");
            selectYear = Integer.parseInt(dateFormat[0]);
            selectMonth = Integer.parseInt(dateFormat[1]);
            selectDay = Integer.parseInt(dateFormat[2]);
        }

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        DatePickerDialog dialog = builder
                .setSelectYear(selectYear)
                .setSelectMonth(selectMonth)
                .setSelectDay(selectDay)

                .setMaxYear(year + 2)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(year - 2)
                .setMinMonth(1)
                .setMinDay(1)

                .setCancelText("清除")
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onCancel() {
                        // The cancel button is labelled 清除 and empties the handling date instead
                        // of just closing.
                        mTvHandleDate.setText("");
                        mCommitBean.handleDate = "";
                    }

                    @Override
                    public void onDateSelected(int[] selectedDate) {
                        mTvHandleDate.setText(selectedDate[0] + "-" + CommonUtil.handleZero(selectedDate[1] + "") + "-" + CommonUtil.handleZero(selectedDate[2] + ""));

                        mCommitBean.handleDate = mTvHandleDate.getText().toString();
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public RenewalBean getCommitBean() {
        // Returns the field itself, not a copy, so whoever holds it sees every later edit.
        return mCommitBean;
    }

    @Override
    public void getCourseInfoSuccess(StudentCourseDisplayBean.PayInfoBean payInfoBean) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (payInfoBean == null) {
            ToastUtil.toastCenter(this, "学员缴费信息获取失败");
            // A missing record leaves the form unloaded after the toast; the charge-mode request
            // is never sent.
            return;
        }
        mCourseInfoBean = payInfoBean;
        // The fetched amount replaces any launch extra, and a positive balance preselects account
        // deduction "00" before the charge modes load.
        mAmount = mCourseInfoBean.amount;
        if (mAmount > 0) {
            showPaymethod("00");
            mCommitBean.payMethod = "00";
        }
        //获取courseMode
        if (!TextUtils.isEmpty(mCourseInfoBean.courseid)) {
            // Second request in the chain, continued by onChargePatternSuccess; an empty course id
            // stops the chain with a toast.
            presenter.getChargePattern(mCourseInfoBean.courseid);
        } else {
            ToastUtil.toastCenter(this, "学员缴费信息获取失败");
        }
    }

    @Override
    public void onChargePatternSuccess(List<CourseModeBean> payInfoBean) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // Keeps only the modes in the same family as the course, as decided by checkTypeSign, and
        // then draws the page.
        mCourseModeList = new ArrayList<>();
        for (CourseModeBean bean : payInfoBean) {
            if (checkTypeSign(mCourseInfoBean.typesign, bean.typesign)) {
                mCourseModeList.add(bean);
            }
        }
        loadView();
    }

    @Override
    public void onChargePatternFail(String msg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // The page stays open without charge modes; mCourseModeList remains null, so the
        // charge-pattern row does nothing.
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * 判断输入的课程类型的类型符号是否有效
     *
     * @param sourceTypeSign 原来课程的类型符号
     * @param targetTypeSign 当前课程类型的类型符号
     * @return 是否有效
     */
    private boolean checkTypeSign(String sourceTypeSign, String targetTypeSign) {
        // True only when both signs pass the same one of CommonUtil's three family tests; a pair
        // from different families never matches.
        if ((CommonUtil.isOnSchedule(sourceTypeSign) && CommonUtil.isOnSchedule(targetTypeSign))) {
            //说明都是按期或者连约班
            return true;
        } else if (CommonUtil.isOnHour(sourceTypeSign) && CommonUtil.isOnHour(targetTypeSign)) {
            //说明都是按时班
            return true;
        }
        if (CommonUtil.isOnTime(sourceTypeSign) && CommonUtil.isOnTime(targetTypeSign)) {
            //说明都是按周期班
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(this, "续费成功");
        // RESULT_OK is returned without data.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String msg) {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        // The page stays open with all input kept, so the user can submit again.
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * 显示选择的付款方式
     *
     * @param payMethod
     */
    private void showPaymethod(String payMethod) {
        if (TextUtils.isEmpty(payMethod)) {
            mTvPayMethod.setText("");
        } else {
            // A lone "00" shows the balance in color and shows the tip when it falls short: a
            // balance of 500 against 900 payable shows the tip, and 900 against 900 hides it.
            // Combinations are shown through getPaymethodText.
            if (payMethod.contains("00") && !payMethod.contains(",")) {
                if (mAmount - mPayMoney >= 0) {
                    mTvEnoughAmountTip.setVisibility(View.GONE);
                } else {
                    mTvEnoughAmountTip.setVisibility(View.VISIBLE);
                }
                TextViewUtil.setSpanColorText(new String[]{"从学员账户扣减（余额", "¥" + CommonUtil.formatMoney(mAmount), "）"}, new int[]{0xff333333, 0xffff9700, 0xff333333}, mTvPayMethod);
            } else {
                mTvPayMethod.setText(getPaymethodText(payMethod));
            }
        }
    }

    /**
     * 显示支付方式选择组合的文本
     *
     * @param payMethod 支付方式组合
     * @return 显示的文本
     */
    private String getPaymethodText(String payMethod) {
        if (TextUtils.isEmpty(payMethod)) {
            return "";
        }
        StringBuilder paymentTextBuilder = new StringBuilder();
        // Each test is a substring check on the combined code string, so "00,03" gives 从学员账户扣减、微信.
        if (payMethod.contains("00")) {
            paymentTextBuilder.append("从学员账户扣减、");
        }
        if (payMethod.contains("01")) {
            paymentTextBuilder.append("现金、");
        }
        if (payMethod.contains("02")) {
            paymentTextBuilder.append("刷卡、");
        }
        if (payMethod.contains("03")) {
            paymentTextBuilder.append("微信、");
        }
        if (payMethod.contains("04")) {
            paymentTextBuilder.append("支付宝、");
        }
        // Removes the trailing 、 left after the last match.
        if (paymentTextBuilder.length() > 1) {
            paymentTextBuilder.deleteCharAt(paymentTextBuilder.length() - 1);
        }
        return paymentTextBuilder.toString();
    }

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
}
