/*
 * Fills a full-screen confirmation dialog with a student's pending payment details and hands the
 * final confirmation back to the caller. The constructor stores the payment data, charge pattern
 * and course type, inflates the layout, binds the views and then populates them in initView. All
 * data must therefore be supplied up front, and it is shown once. Each optional row is hidden when
 * its source value is empty or zero, though its text is still set either way. Tapping save
 * dismisses the dialog and then notifies the listener registered through setOnClickListener.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.pay_dialog;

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
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.AddStudentCommitBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PayConfirmDialog extends Dialog {

    private Context context;

    @BindView(R.id.tv_stu_info)
    TextView mTvStuInfo;

    @BindView(R.id.ll_stu_info)
    LinearLayout mLlStuInfo;

    @BindView(R.id.tv_buy_course)
    TextView mTvBuyCourse;

    @BindView(R.id.ll_buy_course)
    LinearLayout mLlBuyCourse;

    @BindView(R.id.tv_assign_class_hint)
    TextView mTvAssignClassHint;

    @BindView(R.id.tv_assign_class)
    TextView mTvAssignClass;

    @BindView(R.id.ll_assign_class)
    LinearLayout mLlAssignClass;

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

    /**
     * Source of every row except the charge pattern; it is read only in initView, so later changes
     * to this object do not reach the screen.
     */
    private AddStudentCommitBean.PayInfoData mPayInfoData;

    /**
     * Supplies typesign, hour and money, which are passed together to CommonUtil to build the
     * charge pattern text; it must not be null, since its fields are read directly.
     */
    private CourseModeBean mCourseChargePatternData;

    /**
     * Compared with "02" to choose the label of the assignment row; any other value, including
     * null, selects the class label.
     */
    private String mCourseType;

    /**
     * Null until setOnClickListener is called; while it is null the save button does nothing at
     * all.
     */
    private OnClickListener listener;

    public PayConfirmDialog(@NonNull Context context, AddStudentCommitBean.PayInfoData mPayInfoData,
                            CourseModeBean mCourseChargePatternData, String mCourseType) {
        super(context);
        this.context = context;
        this.mPayInfoData = mPayInfoData;
        this.mCourseChargePatternData = mCourseChargePatternData;
        this.mCourseType = mCourseType;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ViewUtils.setDialogFullScreen(this);

        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_confirm, null, false);
        // Binding must come before initView, because initView writes to the bound fields, which
        // are null until this call fills them.
        ButterKnife.bind(this, view);
        initView();
        setContentView(view);
    }

    private void initView() {
        // Shows the name followed by the phone in full-width parentheses; a null value prints as
        // "null" through string concatenation.
        mTvStuInfo.setText(mPayInfoData.stuName + "（" + mPayInfoData.phone + "）");

        mTvBuyCourse.setText(mPayInfoData.courseName);

        // The row is shown only when a name exists and it is not the placeholder text meaning no
        // class has been assigned yet.
        mLlAssignClass.setVisibility(!TextUtils.isEmpty(mPayInfoData.classTeacherName)
                && !"暂未分配班级".equals(mPayInfoData.classTeacherName) ? View.VISIBLE : View.GONE);

        mTvAssignClassHint.setText(TextUtils.equals(mCourseType, "02") ? "分配教师" : "分配班级");

        mTvAssignClass.setText(mPayInfoData.classTeacherName);

        mTvChargePattern.setText(CommonUtil.getChargeStandard2(mCourseChargePatternData.typesign,
                mCourseChargePatternData.hour, mCourseChargePatternData.money));

        mTvPayCount.setText(String.valueOf(mPayInfoData.buyCount));

        // Gift hours show only for a positive integer, so "3" shows the row and "0" hides it; a
        // non-empty value must parse as an int, because Integer.parseInt throws
        // NumberFormatException otherwise.
        mLlGiveHour.setVisibility(!TextUtils.isEmpty(mPayInfoData.largess)
                && Integer.parseInt(mPayInfoData.largess) > 0 ? View.VISIBLE : View.GONE);
        mTvGiveHour.setText(mPayInfoData.largess);

        mTvShouldCharge.setText("￥" + CommonUtil.formatMoney(mPayInfoData.originalPrice));

        // The row appears when either a discount or a reduction amount is non-zero; if both are
        // set, only the discount is displayed below.
        mLlCourseDiscounts.setVisibility(mPayInfoData.discount != 0.00
                || mPayInfoData.reducemoney != 0.00 ? View.VISIBLE : View.GONE);

        if (mPayInfoData.discount != 0.00) {
            // Locale.ROOT fixes the decimal separator to '.', so Double.valueOf can parse the
            // formatted string under any device locale; the pattern rounds to two decimals.
            DecimalFormat df = new DecimalFormat("####0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            // The discount is read on a scale of 10 and the saving is price × (10 − discount) ×
            // 0.1; for originalPrice 200 and discount 8 this rounds to "40.00", shown as "￥40.0"
            // because String.valueOf drops the trailing zero.
            double discountAmt = Double.valueOf(df.format(mPayInfoData.originalPrice * (10 - mPayInfoData.discount) * 0.1));
            mTvCourseDiscounts.setText("￥" + String.valueOf(discountAmt));
        } else if (mPayInfoData.reducemoney != 0.00) {
            // A flat reduction is shown as stored, without the money formatting applied to the
            // other amounts.
            mTvCourseDiscounts.setText("￥" + String.valueOf(mPayInfoData.reducemoney));
        }

        // The payable amount is taken from actualmoney as given, not recomputed from the price and
        // discount shown above.
        mTvActualPay.setText("￥" + CommonUtil.formatMoney(mPayInfoData.actualmoney));

        mLlPeriodValidity.setVisibility(TextUtils.isEmpty(mPayInfoData.overtime) ? View.GONE : View.VISIBLE);
        mTvPeriodValidity.setText(mPayInfoData.overtime);

        mLlPayMethod.setVisibility(TextUtils.isEmpty(mPayInfoData.pmethod) ? View.GONE : View.VISIBLE);
        mTvPayMethod.setText(CommonUtil.getPayMethod(mPayInfoData.pmethod));

        mLlHandleDate.setVisibility(TextUtils.isEmpty(mPayInfoData.handletime) ? View.GONE : View.VISIBLE);
        mTvHandleDate.setText(mPayInfoData.handletime);

        mLlHandlePerson.setVisibility(TextUtils.isEmpty(mPayInfoData.handlePersonName) ? View.GONE : View.VISIBLE);
        mTvHandlePerson.setText(mPayInfoData.handlePersonName);

        mLlBelonger.setVisibility(!TextUtils.isEmpty(mPayInfoData.belongerName)
                ? View.VISIBLE : View.GONE);
        mTvBelonger.setText(mPayInfoData.belongerName);

        mLlRemark.setVisibility(TextUtils.isEmpty(mPayInfoData.payBackup) ? View.GONE : View.VISIBLE);
        mTvRemark.setText(mPayInfoData.payBackup);
    }

    /**
     * Close always dismisses. Save dismisses before calling onSaveClick, so the callback runs with
     * the dialog already closing. With no listener set, a save tap neither dismisses nor calls
     * back.
     */
    @OnClick({R.id.iv_close, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_save:
                if (listener != null) {
                    dismiss();
                    listener.onSaveClick();
                }
                break;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The only outcome reported to the caller; closing or cancelling the dialog is not reported
     * through this callback.
     */
    public interface OnClickListener {
        void onSaveClick();
    }

}
