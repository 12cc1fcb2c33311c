/*
 * Shows a full-screen dialog that summarises a student's course renewal and lets the user confirm
 * it. The constructor stores the renewal data and the two leftover values, inflates the layout,
 * binds the views with ButterKnife, fills them in initView and only then sets the content view.
 * initView writes each row's text, hides rows whose value is empty or zero, and works out the
 * hours and balance left after renewal. Save dismisses the dialog and then calls the registered
 * OnClickListener, while close only dismisses it.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.renewal_dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.RenewalBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RenewalConfirmDialog extends Dialog{

    @BindView(R.id.tv_stu_info)
    TextView mTvStuInfo;
    @BindView(R.id.ll_stu_info)
    LinearLayout mLlStuInfo;
    @BindView(R.id.tv_renewal_course)
    TextView mTvRenewalCourse;
    @BindView(R.id.ll_renewal_course)
    LinearLayout mLlRenewalCourse;
    @BindView(R.id.tv_charge_pattern)
    TextView mTvChargePattern;
    @BindView(R.id.ll_charge_pattern)
    LinearLayout mLlChargePattern;
    @BindView(R.id.tv_pay_count)
    TextView mTvPayCount;
    @BindView(R.id.ll_pay_count)
    LinearLayout mLlPayCount;
    @BindView(R.id.tv_give_hour)
    TextView mTvGiveHour;
    @BindView(R.id.ll_give_hour)
    LinearLayout mLlGiveHour;
    @BindView(R.id.tv_should_charge)
    TextView mTvShouldCharge;
    @BindView(R.id.ll_should_charge)
    LinearLayout mLlShouldCharge;
    @BindView(R.id.tv_course_discounts)
    TextView mTvCourseDiscounts;
    @BindView(R.id.ll_course_discounts)
    LinearLayout mLlCourseDiscounts;
    @BindView(R.id.tv_actual_pay)
    TextView mTvActualPay;
    @BindView(R.id.ll_actual_pay)
    LinearLayout mLlActualPay;
    @BindView(R.id.tv_period_validity)
    TextView mTvPeriodValidity;
    @BindView(R.id.ll_period_validity)
    LinearLayout mLlPeriodValidity;
    @BindView(R.id.tv_arrearage_course)
    TextView mTvArrearageCourse;
    @BindView(R.id.ll_arrearage_course)
    LinearLayout mLlArrearageCourse;
    @BindView(R.id.tv_pay_method)
    TextView mTvPayMethod;
    @BindView(R.id.ll_pay_method)
    LinearLayout mLlPayMethod;
    @BindView(R.id.tv_handle_date)
    TextView mTvHandleDate;
    @BindView(R.id.ll_handle_date)
    LinearLayout mLlHandleDate;
    @BindView(R.id.tv_handle_person)
    TextView mTvHandlePerson;
    @BindView(R.id.ll_handle_person)
    LinearLayout mLlHandlePerson;
    @BindView(R.id.tv_belonger)
    TextView mTvBelonger;
    @BindView(R.id.ll_belonger)
    LinearLayout mLlBelonger;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @BindView(R.id.tv_subtotal)
    TextView mTvSubtoal;
    @BindView(R.id.ll_subtotal)
    LinearLayout mLlSubtotal;
    private Context context;

    private RenewalBean dataBean;
    private OnClickListener listener;
    /**
     * surplus is a leftover quantity in course units and surplusmoney is its money value; a
     * negative surplusmoney means arrears and turns on the arrears row and possibly the subtotal
     * row.
     */
    private double surplusmoney,surplus;

    /**
     * Callback for the save button; the dialog holds at most one.
     */
    public interface OnClickListener{
        void onSaveClick();
    }

    public RenewalConfirmDialog(@NonNull Context context,RenewalBean dataBean,double surplus,double surplusmoney) {
        super(context);
        this.context = context;
        this.dataBean = dataBean;
        this.surplus = surplus;
        this.surplusmoney = surplusmoney;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ViewUtils.setDialogFullScreen(this);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_renewal_confirm, null, false);
        // Binding must happen before initView, because initView writes to the bound fields and
        // they are null until this call fills them.
        ButterKnife.bind(this, view);
        initView();
        setContentView(view);
    }

    private void initView() {
        // The phone is added in full-width brackets only when it is present, so a missing phone
        // leaves no empty brackets.
        if (TextUtils.isEmpty(dataBean.phone)){
            mTvStuInfo.setText(dataBean.stName);
        }else {
            mTvStuInfo.setText(dataBean.stName+"（"+dataBean.phone+"）");
        }
        mTvRenewalCourse.setText(dataBean.courseName);
        mTvChargePattern.setText(CommonUtil.getChargeStandard2(dataBean.courseModeBean.typesign,dataBean.courseModeBean.hour,dataBean.courseModeBean.money));
        mTvPayCount.setText(String.valueOf(dataBean.buyCount));

        mLlGiveHour.setVisibility(dataBean.giveClassHour>0?View.VISIBLE:View.GONE);
        mTvGiveHour.setText(String.valueOf(dataBean.giveClassHour));
        mTvShouldCharge.setText("￥"+ CommonUtil.formatMoney(dataBean.originalPrice));
        // The discount row shows if either field is non-zero; when both are set, the discount
        // branch below wins and reducemoney is not shown.
        mLlCourseDiscounts.setVisibility(dataBean.discount == 0 && dataBean.reducemoney == 0 ? View.GONE : View.VISIBLE);
        if (dataBean.discount != 0){
            // The discount is on a ten-point scale: discount 8 on originalPrice 200 gives
            // (10-8)*200*0.1 = 40.00 off. Locale.ROOT keeps a dot as the decimal mark, so
            // Double.valueOf can parse the rounded text; a comma would make it throw.
            DecimalFormat df = new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            double dun = Double.valueOf(df.format((10 - dataBean.discount) * dataBean.originalPrice
                    * 0.1));
            mTvCourseDiscounts.setText("￥"+CommonUtil.formatMoney(dun));
        }else if (dataBean.reducemoney != 0){
            mTvCourseDiscounts.setText("￥"+CommonUtil.formatMoney(dataBean.reducemoney));
        }
        mTvActualPay.setText("￥"+CommonUtil.formatMoney(dataBean.actualmoney));

        // Only one of endTime or validityTime is shown, and the row is hidden when the chosen one
        // is empty.
        if (CommonUtil.isOnTime(dataBean.typeSign)){
            mTvPeriodValidity.setText(dataBean.endTime);
            mLlPeriodValidity.setVisibility(TextUtils.isEmpty(dataBean.endTime)?View.GONE:View.VISIBLE);
        }else {//按时收费显示有效期
            mTvPeriodValidity.setText(dataBean.validityTime);
            mLlPeriodValidity.setVisibility(TextUtils.isEmpty(dataBean.validityTime)?View.GONE:View.VISIBLE);
        }

        mLlArrearageCourse.setVisibility(surplusmoney<0?View.VISIBLE:View.GONE);
        // The leftover is shown as a positive number with its unit label, followed by one of two
        // suffix texts chosen by whether renewalFlg equals "01".
        mTvArrearageCourse.setText(Math.abs(surplus)+CommonUtil.getChargePattern3(dataBean.courseModeBean.typesign)+(TextUtils.equals(dataBean.renewalFlg,"01")?"自动抵扣":"忽略清零"));

        mLlPayMethod.setVisibility(TextUtils.isEmpty(dataBean.payMethod)?View.GONE:View.VISIBLE);
        mTvPayMethod.setText(CommonUtil.getPayMethod(dataBean.payMethod));

        mLlHandleDate.setVisibility(TextUtils.isEmpty(dataBean.handleDate)?View.GONE:View.VISIBLE);
        mTvHandleDate.setText(dataBean.handleDate);

        mLlHandlePerson.setVisibility(TextUtils.isEmpty(dataBean.handlePersonName)?View.GONE:View.VISIBLE);
        mTvHandlePerson.setText(dataBean.handlePersonName);

        mLlBelonger.setVisibility(TextUtils.isEmpty(dataBean.belongerName)?View.GONE:View.VISIBLE);
        mTvBelonger.setText(dataBean.belongerName);

        mLlRemark.setVisibility(TextUtils.isEmpty(dataBean.backup)?View.GONE:View.VISIBLE);
        mTvRemark.setText(dataBean.backup);
        //分别代表：1、续费后剩余课时 2、续费之后余额 3、续费张数+剩余 含几个
        double chargePattern = Integer.parseInt(dataBean.courseModeBean.hour)*Double.valueOf(mTvPayCount.getText().toString())*CommonUtil.getUnitNum(dataBean.courseModeBean.typesign);
        double pattern = chargePattern + surplus;
        double money ;
        double aftermoney;
        if (CommonUtil.isOnHour(dataBean.courseModeBean.typesign)){//按时收费
            // The hourly price times all hours: money "500" over hour "10" is 50 per hour, and
            // with pattern 17 and 2 gift hours that is 50*19 = 950.
            money = Double.parseDouble(dataBean.courseModeBean.money)/Double.parseDouble(dataBean.courseModeBean.hour)*(pattern+dataBean.giveClassHour) ;
        }else {
            if (dataBean.giveClassHour > 0){
                // Only arrears beyond the gift hours are charged: with surplus -5, surplusmoney
                // -250 and 2 gift hours, the amount is actualmoney + (-250/5)*(5-2) = actualmoney
                // - 150. When surplus is 0, this test fails, so the division is never by zero.
                if (Math.abs(surplus)>dataBean.giveClassHour){//欠费大于赠送课时，按未被赠送课时抵扣的部分折算欠费金额
                    money = dataBean.actualmoney+surplusmoney/Math.abs(surplus)*(Math.abs(surplus)-dataBean.giveClassHour);
                }else {//欠费小于赠送课时，只显示原总金额之和
                    money = dataBean.actualmoney;
                }
            }else{
                // Without gift hours the whole leftover money is added, which lowers the total
                // when it is in arrears.
                money = dataBean.actualmoney+surplusmoney;
            }
        }
        // aftermoney is a quantity, not money: for example, pattern 17 plus 2 gift hours gives 19
        // units left.
        aftermoney = pattern + dataBean.giveClassHour;
        // The subtotal text is always built, but it is shown only when there are arrears and
        // renewalFlg is "01".
        mLlSubtotal.setVisibility(surplusmoney<0&&TextUtils.equals("01",dataBean.renewalFlg)?View.VISIBLE:View.GONE);
        mTvSubtoal.setText("续费后，剩余"+aftermoney+CommonUtil.getChargePattern3(dataBean.courseModeBean.typesign)+"，余额"+ CommonUtil.formatMoney(money)+"元");
    }

    @OnClick({R.id.iv_close, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_save:
                // With no listener set, save does nothing and the dialog stays open; otherwise the
                // dialog is dismissed before the callback runs.
                if (listener != null){
                    dismiss();
                    listener.onSaveClick();
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
