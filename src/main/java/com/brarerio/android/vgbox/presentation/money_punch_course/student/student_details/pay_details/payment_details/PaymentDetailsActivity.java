/*
 * Shows one payment record for a student: a payment, renewal, refund or one of the transfer types
 * "05", "06" and "07". onCreate reads the record id and context from the Intent, builds the
 * presenter and asks it for the record. onSuccess stores the record in dataBean and
 * setViewFromData fills the views, showing or hiding each row from the record's type and fields.
 * Users who pass the head-teacher check can open a menu that hands a copy of the record to the
 * renewal or pay editor, or asks the presenter to revoke a refund. An OK result from the editor is
 * passed up and this screen closes.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details.payment_details;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.PaymentBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.AddStudentCommitBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.StudentPayActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.RenewalBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.StudentRenewalFromClassActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen is driven through the contract View methods onSuccess, onFail, revokeSuccess and
 * isViewFinished; every row's visibility is decided again each time setViewFromData runs.
 */
public class PaymentDetailsActivity extends BaseActivity implements PaymentDetailsContract.View {

    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_top_hint)
    TextView mTvTopHint;//上方的悬浮提示
    @BindView(R.id.ll_project_type)
    LinearLayout mLlProjectType;
    @BindView(R.id.tv_project_type)
    TextView mTvProjectType;//顶部大标题
    @BindView(R.id.tv_money)
    TextView mTvMoney;//实际到账金额
    @BindView(R.id.ll_student_info)
    LinearLayout mLlStudentInfo;
    @BindView(R.id.tv_student_info)
    TextView mTvStudentInfo;//用户信息
    @BindView(R.id.tv_course_hint)
    TextView mTvCourseHint;//课程标题
    @BindView(R.id.tv_course)
    TextView mTvCourse;//课程信息
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.tv_assign_class_hint)
    TextView mTvAssignClassHint;//分配班级标题
    @BindView(R.id.tv_class)
    TextView mTvClass;//分配班级信息
    //缴费相关
    @BindView(R.id.ll_charge_pattern)
    LinearLayout mLlChargePattern;//收费标准
    @BindView(R.id.tv_charge_pattern)
    TextView mTvChargePattern;//收费标准
    @BindView(R.id.ll_buy_count)
    LinearLayout mLlBuyCount;//购买期数/次数
    @BindView(R.id.tv_buy_count)
    TextView mTvBuyCount;//购买期数/次数
    @BindView(R.id.ll_give_hour)
    LinearLayout mLlGiveHour;//赠送课时/次数
    @BindView(R.id.tv_give_hour)
    TextView mTvGiveHour;//赠送课时/次数
    @BindView(R.id.ll_fees_payable)
    LinearLayout mLlFeesPayable;//应缴费用
    @BindView(R.id.tv_fees_payable_hint)
    TextView mTvFeesPayableHint;//应缴费用标题
    @BindView(R.id.tv_fees_payable)
    TextView mTvFeesPayable;//应缴费用金额
    @BindView(R.id.ll_course_discount)
    LinearLayout mLlCourseDiscount;//优惠
    @BindView(R.id.tv_course_discount)
    TextView mTvCourseDiscount;//优惠折扣
    @BindView(R.id.ll_arrearage)
    LinearLayout mLlArrearage;//欠费拖欠
    @BindView(R.id.tv_arrearage)
    TextView mTvArrearage;//欠费拖欠
    @BindView(R.id.ll_course_in_money)
    LinearLayout mLlCourseInMoney;
    @BindView(R.id.tv_course_in_money)
    TextView mTvCourseInMoney;
    @BindView(R.id.ll_fees_actual)
    LinearLayout mLlFeesActual;//实际花费
    @BindView(R.id.tv_fees_actual_hint)
    TextView mTvFeesActualHint;//实际金额标题
    @BindView(R.id.tv_fees_actual)
    TextView mTvFeesActual;//实际花费
    @BindView(R.id.ll_belonger)
    LinearLayout mLlBelonger;
    @BindView(R.id.tv_belonger)
    TextView mTvBelonger;
    @BindView(R.id.ll_period_validity)
    LinearLayout mLlPeriodValidity;//有效截止期
    @BindView(R.id.tv_period_validity)
    TextView mTvPeriodValidity;//有效截止期
    @BindView(R.id.ll_pay_method)
    LinearLayout mLlPayMethod;//缴费方式
    @BindView(R.id.tv_pay_method)
    TextView mTvPayMethod;//缴费方式
    @BindView(R.id.ll_backup)
    LinearLayout mLlBackup;
    @BindView(R.id.tv_backup)
    TextView mTvBackup;//缴费备注
    @BindView(R.id.ll_handle_person)
    LinearLayout mLlHandlePerson;
    @BindView(R.id.tv_handle_person)
    TextView mTvHandlePerson;//办理人员
    @BindView(R.id.tv_pay_method_hint)
    TextView mTvPayMethodHint;//缴费方式标题
    @BindView(R.id.tv_give_hour_hint)
    TextView mTvGiveHourHint;
    @BindView(R.id.tv_arrearage_hint)
    TextView mTvArrearageHint;
    @BindView(R.id.ll_handle_date)
    LinearLayout mLlHandleDate;
    @BindView(R.id.tv_handle_date)
    TextView mTvHandleDate;
    @BindView(R.id.ll_org_name)
    LinearLayout mLlOrgName;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;

    /**
     * The loaded record, null until onSuccess; setViewFromData changes purchasenum in place, so
     * the edit methods see the adjusted value.
     */
    private PaymentBean.PaymentDetailsBean.DataBean dataBean;
    private PaymentDetailsContract.Presenter presenter;
    private KProgressHUD mHud;
    /**
     * Record id from the Intent; used for loading, for revoking a refund and as the id given to
     * both edit screens.
     */
    private String mStdid;
    /**
     * Read from the "systid" extra and only forwarded to the renewal editor.
     */
    private String mSystid;
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Intent extra keys; "systid" and "arg_course_id" are read with literal keys instead.
     */
    public static final String STD_ID = "std_id";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String TRANSFERRECORD = "transferrecord";
    private String paymentType;
    private String transferrecord;
    /**
     * Course id from the Intent's "arg_course_id" extra; it only gates the more button and is
     * separate from dataBean.courseid.
     */
    private String courseid;
    @BindView(R.id.ll_course_out)
    LinearLayout mLlCourseOut;
    @BindView(R.id.tv_course_out)
    TextView mTvCourseOut;
    @BindView(R.id.ll_course_in)
    LinearLayout mLlCourseIn;
    @BindView(R.id.tv_course_in)
    TextView mTvCourseIn;
    @BindView(R.id.ll_course)
    LinearLayout mLlCourse;
    @BindView(R.id.ll_course_out_money)
    LinearLayout mLlCourseOutMoney;
    @BindView(R.id.tv_course_out_money)
    TextView mTvCourseOutMoney;
    @BindView(R.id.ll_refund_money)
    LinearLayout mLlRefundMoney;
    @BindView(R.id.tv_refund_money)
    TextView mTvRefundMoney;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Only an OK result from an editor started with EDIT_STUDENT_INFO_CODE is handled; any other
     * result leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(RESULT_OK==resultCode&&RequestCode.EDIT_STUDENT_INFO_CODE==requestCode){
            // The OK result is passed on to whoever opened this screen before closing, so the
            // caller learns the record changed.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        // Binding must come before any view field is touched, including the refresh layout on the
        // next line.
        unbinder = ButterKnife.bind(this);
        // The refresh placeholder stays visible until setDataStatus hides it after a successful
        // load; a failed load leaves it shown.
        mLlRefresh.setVisibility(View.VISIBLE);
        // The order matters: the ids must be read and the presenter built in initData before
        // getData runs, or presenter would still be null.
        getIntentData();
        initData();
        presenter.getData(mStdid, paymentType);
    }

    private void getIntentData() {
        mStdid = getIntent().getStringExtra(STD_ID);
        paymentType = getIntent().getStringExtra(PAYMENT_TYPE);
        // The payment type is read twice; both reads give the same value.
        mSystid = getIntent().getStringExtra("systid");
        courseid = getIntent().getStringExtra("arg_course_id");
        paymentType = getIntent().getStringExtra(PAYMENT_TYPE);
        transferrecord = getIntent().getStringExtra(TRANSFERRECORD);

    }

    /**
     * Creates the presenter and the progress HUD that later callbacks dismiss; it has to run
     * before any presenter call or mHud use.
     */
    private void initData() {
        presenter = new PaymentDetailsPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    /**
     * Fills every row from dataBean and returns at once when no record is loaded. Most rows are
     * shown or hidden by the record type: "00" and "01" get the course payment and renewal titles,
     * "03" the refund title, and "05", "06" and "07" the transfer title.
     */
    private void setViewFromData() {
        if (dataBean == null){
            return;
        }
        // The refund hint appears only for usestatus "03" on records whose type is not "03" or
        // "06". Its text is set every time, even when it stays hidden.
        boolean showHint = TextUtils.equals("03", dataBean.usestatus)
                && !TextUtils.equals("03", dataBean.type)
                && !TextUtils.equals("06", dataBean.type);

        mTvTopHint.setText("该条记录在" + dataBean.refundtime + "已进行退费操作");
        mTvTopHint.setVisibility(showHint ? View.VISIBLE : View.GONE);

        boolean showMore;
        //如果是班主，才显示更多
        if(UserRepository.getInstance().isOverClassHeaderTeacher()){
            if(TextUtils.isEmpty(courseid)){
                showMore = false;
            } else {
                if (TextUtils.equals("01", transferrecord)) {
                    showMore = false;
                }else {
                    if(TextUtils.equals("00", paymentType) || TextUtils.equals("01", paymentType)){
                        showMore = true;
                    }
                    else showMore = false;
                }
            }
            if (showMore){
                mIvMore.setVisibility(View.VISIBLE);
                //只有缴费和续费可编辑
                if(!(TextUtils.equals("00", dataBean.type)||TextUtils.equals("01", dataBean.type))){
                    mIvMore.setVisibility(View.GONE);
                } else {
                    if(TextUtils.equals(dataBean.usestatus,"03")){
                        mIvMore.setVisibility(View.GONE);
                    }
                    else {
                        if(StringUtils.isEmptyString(dataBean.courseid)||!TextUtils.equals("00",dataBean.istransfer)){
                            mIvMore.setVisibility(View.GONE);
                        } else {
                            mIvMore.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            else {
                mIvMore.setVisibility(View.GONE);
            }
        } else {
            mIvMore.setVisibility(View.GONE);
        }

        //设置金额
        if (TextUtils.equals(dataBean.type,"05") ||
                TextUtils.equals(dataBean.type,"06") ||
                TextUtils.equals(dataBean.type,"07")){
            // The absolute value is taken so the sign comes only from the prefix. Transfers use
            // transferMoney and refunds use actualmoney, both with a minus sign; every other type
            // shows actualmoney with a plus sign, so an actualmoney of -200 on a type "00" record
            // still reads "+￥" and 200.
            mTvMoney.setText("-￥" + CommonUtil.formatMoney(Math.abs(dataBean.transferMoney)));
            mTvMoney.setTextColor(getResources().getColor(R.color.weilai_color_101));
        } else if (TextUtils.equals(dataBean.type,"03")){
            mTvMoney.setText("-￥" + CommonUtil.formatMoney(Math.abs(dataBean.actualmoney)));
            mTvMoney.setTextColor(getResources().getColor(R.color.weilai_color_101));
        } else {
            mTvMoney.setText("+￥" + CommonUtil.formatMoney(Math.abs(dataBean.actualmoney)));
            mTvMoney.setTextColor(getResources().getColor(R.color.weilai_color_117));
        }


        //是 缴费还是续费 还是退费
        if (TextUtils.equals(dataBean.type, "00")) {
            mTvProjectType.setText("课程缴费");
            mTvCourseHint.setText("购买课程");
            mTvPayMethodHint.setText("付款方式");
        } else if (TextUtils.equals(dataBean.type, "01")) {
            mTvProjectType.setText("课程续费");
            mTvCourseHint.setText("购买课程");
            mTvPayMethodHint.setText("付款方式");
        } else if (TextUtils.equals(dataBean.type, "03")) {
            mTvProjectType.setText("课程退费");
            mTvCourseHint.setText("退费课程");
            mTvPayMethodHint.setText("退费方式");
        } else if (TextUtils.equals(dataBean.type, "05")) {
            mTvProjectType.setText("转课");
            mTvPayMethodHint.setText("付款方式");
        } else if (TextUtils.equals(dataBean.type, "06")) {
            mTvProjectType.setText("转课");
            mTvPayMethodHint.setText("退费方式");
        } else if (TextUtils.equals(dataBean.type, "07")) {
            mTvProjectType.setText("转课");
            mTvPayMethodHint.setText("付款方式");
        }

        //htmlText
        Spanned spanned = Html.fromHtml(dataBean.stname + "（" + CommonUtil.findSexByValue(dataBean.stsex) + "/" + dataBean.stage +
                "岁/<font color='#576b95'>" + dataBean.stphone + "</font>）");

        mTvStudentInfo.setText(spanned);

        //如果转出时
        mLlCourse.setVisibility(TextUtils.equals(dataBean.type, "05") || TextUtils.equals(dataBean.type, "06") ||
                TextUtils.equals(dataBean.type, "07") ? View.GONE : View.VISIBLE);
        mTvCourse.setText(!StringUtils.isEmptyString(dataBean.claname) ? dataBean.claname : "暂无课程名");

        // Course type "02" lists the assigned teachers and other types list classes. Commas become
        // "、", so "A,B" shows as "A、B". The class row is shown only for types "00" and "01".
        if (TextUtils.equals(dataBean.cutype, "02")) {
            if (!StringUtils.isEmptyString(dataBean.tname)) {
                mTvAssignClassHint.setText("分配教师");
                mTvClass.setText(dataBean.tname.replaceAll(",", "、"));
                mLlClass.setVisibility(View.VISIBLE);
            } else {
                mLlClass.setVisibility(View.GONE);
            }
        } else {
            if (!StringUtils.isEmptyString(dataBean.classname)) {
                mTvAssignClassHint.setText("分配班级");
                mTvClass.setText(dataBean.classname.replaceAll(",", "、"));
                mLlClass.setVisibility((!TextUtils.equals("00", dataBean.type) && !TextUtils.equals("01"
                        , dataBean.type)) ? View.GONE : View.VISIBLE);
            } else {
                mLlClass.setVisibility(View.GONE);
            }
        }

        //收费标准仅缴费和续费显示
        mLlChargePattern.setVisibility((!TextUtils.equals("00", dataBean.type) && !TextUtils.equals("01"
                , dataBean.type)) ? View.GONE : View.VISIBLE);
        // This text is set even when the row is hidden; the end of the method also hides the row
        // when the record has no courseid.
        mTvChargePattern.setText(CommonUtil.getChargeStandard2(dataBean.typesign, dataBean.hour, dataBean.price));

        //购买课时
        mLlBuyCount.setVisibility(TextUtils.equals(dataBean.type, "03") ? View.GONE : View.VISIBLE);
        //购买期数为0时按1显示
        if (dataBean.purchasenum == 0){
            dataBean.purchasenum = 1;
        }
        mTvBuyCount.setText(String.valueOf(dataBean.purchasenum));

        //赠送课时
        mLlGiveHour.setVisibility(dataBean.alllargess > 0 ? View.VISIBLE : View.GONE);
        mTvGiveHour.setText(String.valueOf(dataBean.alllargess));

        if (TextUtils.equals("01", dataBean.typesign)) {
            //缴费方式不同，提示语不同
            mTvArrearageHint.setText("欠费次数");
            mTvGiveHourHint.setText("赠送次数");
        } else {
            mTvArrearageHint.setText("欠费课时");
            mTvGiveHourHint.setText("赠送课时");
        }

        //转课时
        mLlCourseOut.setVisibility(TextUtils.equals(dataBean.type, "05") || TextUtils.equals(dataBean.type, "06") ||
                TextUtils.equals(dataBean.type, "07") ? View.VISIBLE : View.GONE);
        mTvCourseOut.setText(dataBean.outputclaname);
        //转出课时金额
        mLlCourseOutMoney.setVisibility(TextUtils.equals(dataBean.type, "05") || TextUtils.equals(dataBean.type, "06") ||
                TextUtils.equals(dataBean.type, "07") ? View.VISIBLE : View.GONE);
        // Transfer-out text includes hours only when outputhour is positive; for example, 4 hours
        // and 320 give "4课时，320元", while 0 hours gives only "320元".
        if (dataBean.outputhour > 0) {
            mTvCourseOutMoney.setText(dataBean.outputhour + "课时，" + dataBean.outputmoney + "元");
        } else {
            mTvCourseOutMoney.setText(dataBean.outputmoney + "元");
        }
        //转入课时
        mLlCourseIn.setVisibility(TextUtils.equals(dataBean.type, "05") || TextUtils.equals(dataBean.type, "06") ||
                TextUtils.equals(dataBean.type, "07") ? View.VISIBLE : View.GONE);
        // With hour "10" and price "300", an on-schedule course reads "name（1期=300元，含10课时）". Other
        // charge types put the unit from getChargePattern5 between the hour and "=" price. An
        // empty or non-positive hour falls back to inputmoney.
        if (!StringUtils.isEmptyString(dataBean.hour) && Double.valueOf(dataBean.hour) > 0) {
            if (CommonUtil.isOnSchedule(dataBean.typesign)) {
                mTvCourseIn.setText(dataBean.inputclaname + "（1期=" + dataBean.price + "元，含" + dataBean.hour + "课时）");
            } else {
                mTvCourseIn.setText(dataBean.inputclaname + "（" + dataBean.hour + CommonUtil.getChargePattern5(dataBean.typesign)
                        + "=" + dataBean.price + "元）");
            }
        } else {
            mTvCourseIn.setText(dataBean.inputclaname + "（" + dataBean.inputmoney + "元）");
        }

        //根据类型判断是否隐藏，如果为03就隐藏，否则显示
        mLlFeesPayable.setVisibility(TextUtils.equals(dataBean.type, "03") ? View.GONE : View.VISIBLE);
        //05、06、07 为转课
        if(TextUtils.equals(dataBean.type, "05") || TextUtils.equals(dataBean.type, "06") ||
            TextUtils.equals(dataBean.type, "07")){
            // Transfers show the course total as purchasenum times the parsed price; 2 periods at
            // price "150" give ￥300.
            mTvFeesPayableHint.setText("课程总价");
            mTvFeesPayable.setText("￥" + CommonUtil.formatMoney(dataBean.purchasenum * CommonUtil.parseDouble(dataBean.price)));
        }
        else{
            mTvFeesPayableHint.setText("应缴费用");
            mTvFeesPayable.setText("￥" + CommonUtil.formatMoney(dataBean.courseprice));
            // For other types, a courseprice of zero or less hides the row after its text has been
            // set.
            if (dataBean.courseprice <= 0) {
                mLlFeesPayable.setVisibility(View.GONE);
            }
        }

        //如果有优惠则显示
        mLlCourseDiscount.setVisibility(dataBean.discount > 0 || dataBean.reducemoney > 0 ? View.VISIBLE : View.GONE);
        // A positive discount wins over reducemoney; the stored discount is divided by 10 before
        // the "折" suffix is added. Otherwise the amount taken off is shown with a ￥ prefix.
        mTvCourseDiscount.setText(dataBean.discount > 0 ? CommonUtil.getDoubleString(dataBean.discount / 10) + "折" :
                "￥" + CommonUtil.getDoubleString(dataBean.reducemoney));

        //如果有欠费课时
        if (TextUtils.equals("01", dataBean.disposal) && dataBean.deducthour > 0 ||
                TextUtils.equals("02", dataBean.disposal) && dataBean.clearhour > 0) {
            mLlArrearage.setVisibility(View.VISIBLE);
        } else {
            mLlArrearage.setVisibility(View.GONE);
        }
        //根据收费方式显示欠费单位
        String title = TextUtils.equals("01", dataBean.typesign) ? "次数" : "课时";
        if (TextUtils.equals("01", dataBean.disposal)) {
            mTvArrearage.setText(CommonUtil.getDoubleString(dataBean.deducthour) + title + "（￥" + CommonUtil.getDoubleString(dataBean.deducthour * dataBean.everycost) + "）自动抵扣");
        } else {
            mTvArrearage.setText(CommonUtil.getDoubleString(dataBean.clearhour) + title + "（￥" + CommonUtil.getDoubleString(dataBean.clearhour * dataBean.everycost) + "）忽略清零");
        }

        if (dataBean.inputmoney > 0) {
            mLlCourseInMoney.setVisibility(View.VISIBLE);
            mTvCourseInMoney.setText("￥" + CommonUtil.formatMoney(dataBean.inputmoney));
        } else {
            mLlCourseInMoney.setVisibility(View.GONE);
        }

        //实际缴费或续费
        if (TextUtils.equals(dataBean.type, "00") || TextUtils.equals(dataBean.type, "01")) {
            mLlFeesActual.setVisibility(View.VISIBLE);
            mTvFeesActualHint.setText("实际缴费");
            mTvFeesActual.setText("￥" + CommonUtil.formatMoney(Math.max(0, dataBean.actualmoney - dataBean.inputmoney)));
        } else if (TextUtils.equals(dataBean.type, "05") || TextUtils.equals(dataBean.type, "07")) {
            mLlFeesActual.setVisibility(View.VISIBLE);
            mTvFeesActualHint.setText("实际补缴");
            mTvFeesActual.setText("￥" + CommonUtil.formatMoney(dataBean.actualmoney));
        } else {
            mLlFeesActual.setVisibility(View.GONE);
        }

        //转课、退费不显示有效截止期

        mLlPeriodValidity.setVisibility(TextUtils.isEmpty(dataBean.endtime) || TextUtils.equals(dataBean.type, "03") ||
                        TextUtils.equals(dataBean.type, "05") || TextUtils.equals(dataBean.type, "06") ||
                TextUtils.equals(dataBean.type, "07") ?
                View.GONE : View.VISIBLE);
        mTvPeriodValidity.setText(dataBean.endtime);

        //如果为退费或退款就显示
        mLlRefundMoney.setVisibility(TextUtils.equals(dataBean.type, "03") || TextUtils.equals(dataBean.type, "06") ? View.VISIBLE : View.GONE);
        mTvRefundMoney.setTextColor(getResources().getColor(TextUtils.equals(dataBean.type, "03") ?
                R.color.weilai_color_101 : R.color.weilai_color_112));
        mTvRefundMoney.setText("￥" + CommonUtil.formatMoney(dataBean.actualmoney));

        mLlBackup.setVisibility(TextUtils.isEmpty(dataBean.backup) ? View.GONE : View.VISIBLE);
        mTvBackup.setText(TextUtils.isEmpty(dataBean.backup) ? "暂无备注" : dataBean.backup);
        // The row is hidden when pmethod is empty; otherwise CommonUtil.getPayMethod gives the
        // label, and "暂无" is used when that label is empty.
        mLlPayMethod.setVisibility(StringUtils.isEmptyString(dataBean.pmethod) ? View.GONE : View.VISIBLE);
        mTvPayMethod.setText(TextUtils.isEmpty(CommonUtil.getPayMethod(dataBean.pmethod)) ? "暂无" : CommonUtil.getPayMethod(dataBean.pmethod));
        // The handle-date row is hidden when handletime is empty, so only a non-empty handletime
        // is ever visible here.
        mLlHandleDate.setVisibility(TextUtils.isEmpty(dataBean.handletime)?View.GONE:View.VISIBLE);
        mTvHandleDate.setText(TextUtils.isEmpty(dataBean.handletime)?
                TimeUtil.changeTimePattern(dataBean.createtime,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")
                :dataBean.handletime);
        mLlHandlePerson.setVisibility(StringUtils.isEmptyString(dataBean.ttname) ? View.GONE : View.VISIBLE);
        mTvHandlePerson.setText(dataBean.ttname + "(" + dataBean.ttnamephone + ")");

        mLlBelonger.setVisibility(TextUtils.isEmpty(dataBean.ascriptionname) ? View.GONE : View.VISIBLE);
        mTvBelonger.setText(dataBean.ascriptionname + "(" + dataBean.ascriptionphone + ")");

        mTvOrgName.setText(dataBean.orgname);
        // This runs last so it overrides the earlier type-based visibility of the charge-standard
        // row.
        if (TextUtils.isEmpty(dataBean.courseid)) {
            mLlChargePattern.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(PaymentBean.PaymentDetailsBean.DataBean dataBean) {
        // The record is stored before the views are filled, because setViewFromData and both edit
        // methods read it from the field.
        this.dataBean = dataBean;
        setViewFromData();
        setDataStatus();
    }
    @Override
    public boolean isViewFinished(){
        return isFinishing();
    }

    //批量设置状态
    private void setDataStatus(){
        mLlRefresh.setVisibility(View.GONE);
        if(mHud.isShowing()){
            mHud.dismiss();
        }
    }

    @Override
    public void onFail(String msg) {
        // On failure the refresh placeholder stays visible and the message is shown as a centred
        // toast.
        mHud.dismiss();
        ToastUtil.toastCenter(this, msg);
    }
    @Override
    public void revokeSuccess(){
        mHud.dismiss();
        ToastUtil.toastCenter(this,"撤销成功");
       setResult(RESULT_OK);
       finish();
    }

    @OnClick({R.id.iv_finish, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_more:
                showMoreDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The menu holds "编辑" only when paymentType is "00" or "01", so the click handler only sees
     * position 0 in that case. The handler picks an action from paymentType, not from the record's
     * type.
     */
    private void showMoreDialog() {
        List<String> menu = new ArrayList<>();
        if(TextUtils.equals("00", paymentType) || TextUtils.equals("01", paymentType)){
            menu.add("编辑");
        }

        String[] menuItemsName = menu.toArray(new String[menu.size()]);
        int[] menuItemsColor = new int[]{R.color.weilai_color_101};
        dialogMultiSelect = new DialogMultiSelect(PaymentDetailsActivity.this,
                menuItemsName, menuItemsColor, true, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    // Adding "" turns a null paymentType into the string "null", so the switch
                    // never gets a null; unmatched values do nothing.
                    switch (paymentType+"") {
                        case "03":
                        case "06":
                            DialogUtil.showCommonHintDialog(PaymentDetailsActivity.this, "提示!", "是否撤销退费？", "取消",
                                    "确认", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                                        @Override
                                        public void onLeftClick() {

                                        }

                                        @Override
                                        public void onRightClick() {
                                            // The HUD is shown before the revoke request;
                                            // revokeSuccess or onFail dismisses it.
                                            mHud.show();
                                            presenter.revokeRefund(mStdid);
                                        }
                                    });
                            break;
                        case "00":
                            editPayInfo();
                            break;
                        case "01":
                            editRenewalInfo();
                            break;
                    }
                }
                // The dialog is kept in a field so this listener can close it after any item
                // click, whether or not an action ran.
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    /**
     * 编辑续费记录，数据取自当前详情
     */
    private void editRenewalInfo() {
        // Copies the loaded record into a RenewalBean and opens the renewal editor with
        // EDIT_STUDENT_INFO_CODE, so a saved edit comes back through onActivityResult.
        RenewalBean renewalBean = new RenewalBean();
        String typeSign = dataBean.typesign;

        renewalBean.typeSign = typeSign;
        renewalBean.stName = dataBean.stname;
        renewalBean.stid = dataBean.stid;
        CourseModeBean mode = new CourseModeBean(dataBean.price,dataBean.hour,dataBean.cilid,typeSign);
        renewalBean.courseModeBean = mode;
        renewalBean.buyCount = dataBean.purchasenum;
        // The int cast drops any fraction of alllargess, so 2.5 would become 2.
        renewalBean.giveClassHour = (int) dataBean.alllargess;
        renewalBean.startTime = dataBean.starttime;
        renewalBean.endTime = dataBean.endtime;
        renewalBean.reducemoney = dataBean.reducemoney;
        renewalBean.discount = dataBean.discount;
        renewalBean.reducemoney = dataBean.reducemoney;
        // A positive reducemoney takes precedence: reducemoney 50 with discount 90 gives type
        // "00". Type "01" is set only when the discount alone is positive, and with neither set
        // discountType keeps its default.
        if(renewalBean.reducemoney>0){
            renewalBean.discountType = "00";
        }else if(renewalBean.discount>0){
            renewalBean.discountType = "01";
        }
        renewalBean.payMethod = dataBean.pmethod;
        renewalBean.handlePersonName = dataBean.ttname;
        renewalBean.handlePersonId = dataBean.ttnameid;
        renewalBean.handleDate = dataBean.handletime;
        renewalBean.backup = dataBean.backup;
        renewalBean.paymentId = dataBean.paymentid;
        renewalBean.courseId = dataBean.courseid;
        renewalBean.systid = mSystid;
        renewalBean.belongerId = dataBean.ascription;
        renewalBean.belongerName = dataBean.ascriptionname;

        StudentRenewalFromClassActivity.edit(this,renewalBean,mStdid,RequestCode.EDIT_STUDENT_INFO_CODE);
    }

    /**
     * 编辑缴费记录，需要的数据与缴费相同
     */
    private void editPayInfo() {

        // Builds the pay editor's data from the loaded record. Unlike the renewal path, the
        // discount is divided by 10.0 here, so 85 becomes 8.5.
        AddStudentCommitBean.PayInfoData payInfoData = new AddStudentCommitBean.PayInfoData();
        payInfoData.mCourseModeBean = new CourseModeBean(dataBean.price, dataBean.hour,dataBean.cilid,dataBean.typesign);
        payInfoData.buyCount = dataBean.purchasenum;
        payInfoData.largess = String.valueOf((int) dataBean.alllargess);
        payInfoData.starttime = dataBean.starttime;
        payInfoData.overtime = dataBean.endtime;
        payInfoData.discount = dataBean.discount / 10.0;
        payInfoData.reducemoney = dataBean.reducemoney;
        payInfoData.pmethod = dataBean.pmethod;
        payInfoData.handlePersonName = dataBean.ttname;
        payInfoData.ttnameid = dataBean.ttnameid;
        payInfoData.payBackup = dataBean.backup;
        payInfoData.paymentid = dataBean.paymentid;
        payInfoData.courseId = dataBean.courseid;
        payInfoData.claids = dataBean.claids;
        payInfoData.belongerName = dataBean.ascriptionname;
        payInfoData.belongerId = dataBean.ascription;
        payInfoData.ascriptionname = dataBean.ascriptionname;
        payInfoData.ascription = dataBean.ascription;
        payInfoData.handletime = dataBean.handletime;
        // Chooses teacher names for course type "02" and class names otherwise, the same rule the
        // class row uses on this screen.
        if(TextUtils.equals("02",dataBean.cutype)){
            payInfoData.classTeacherName = dataBean.tname;
        }else {
            payInfoData.classTeacherName = dataBean.classname;
        }
        payInfoData.balance = dataBean.balance;
        // The editor gets the student and course fields directly and the rest in payInfoData;
        // mStdid identifies the record, and the request code lets onActivityResult close this
        // screen after a save.
        StudentPayActivity.editPay(this,dataBean.stname,dataBean.courseid,dataBean.claname
                ,dataBean.claids,dataBean.tid,dataBean.classname,dataBean.stid,dataBean.stphone
                ,dataBean.cutype,mStdid,payInfoData,RequestCode.EDIT_STUDENT_INFO_CODE);
    }

}
