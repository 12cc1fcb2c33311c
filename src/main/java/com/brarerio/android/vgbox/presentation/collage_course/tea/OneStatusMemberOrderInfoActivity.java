/*
 * Shows the detail of one member's group-course order and, for an organisation manager, offers
 * refund and group-price actions on it. onCreate binds the views, builds a
 * CollageCourseTeaPresenter around this view and asks it to load the order. The presenter answers
 * through getOrderInfoSuccess or getOrderInfoFail. setData then keeps the order, picks the paid,
 * refunded or cancelled look, and decides which bottom buttons to show. A confirmed dialog records
 * a message flag and calls the presenter, which reads the order through the getters here and
 * reports back through the success or fail callbacks.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OneStatusMemberOrderInfo;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract;
import com.brarerio.android.vgbox.util.CollageCourseConfirmDialog;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class OneStatusMemberOrderInfoActivity extends BaseActivity implements CollageCourseTeaContract.GetOneStatusMemberOrderInfoView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_pay_refund_time_hint)
    TextView mTvPayRefundTimeHint;
    @BindView(R.id.tv_pay_refund_time)
    TextView mTvPayRefundTime;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_student_info)
    TextView mTvStudentInfo;
    @BindView(R.id.tv_student_contact_phone)
    TextView mTvStudentContactPhone;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.ll_grade)
    LinearLayout mLlGrade;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.ll_backup)
    LinearLayout mLlBackup;
    @BindView(R.id.tv_backup)
    TextView mTvBackup;
    @BindView(R.id.tv_refund)
    TextView mTvRefund;
    @BindView(R.id.tv_rates)
    TextView mTvRates;
    @BindView(R.id.fl_bottom)
    FrameLayout mRlBottom;
    @BindView(R.id.tv_give_benefit_price_hint)
    TextView mTvGiveBenefitPriceHint;
    @BindView(R.id.ll_un_handle)
    LinearLayout mLlUnHandle;
    @BindColor(R.color.weilai_color_1aac19)
    int greenColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;


    private CollageCourseTeaContract.GetOneStatusMemberOrderInfoPresenter mPresenter;
    private KProgressHUD mHud;
    /**
     * Null until the first successful load; setData, the state helpers and the getters used by the
     * presenter all dereference it, so none of them may run before getOrderInfoSuccess.
     */
    private OneStatusMemberOrderInfo.DataBean order;
    private String groupId;
    /**
     * Handed to the presenter by getMsgFlag; starts as "00" and each confirmed dialog overwrites
     * it.
     */
    private String mMsgFlag = "00";
    /**
     * Read from the intent; only the value "00" lets setData show the school and grade rows.
     */
    private String mK12;

    @Override
    public void showLoading(boolean open) {
        // Skips HUD and view work once the activity is finishing, so a late presenter callback
        // does not touch a closing window.
        if (isViewFinished()) {
            return;
        }
        if (open) {
            mHud.show();
        } else {
            mHud.dismiss();
            // The refresh row is hidden on every close of the loader, whether or not the load
            // succeeded.
            mLlRefresh.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_course_member_detail);
        ButterKnife.bind(this);
        // The presenter has to hand itself back through setPresenter before the load call below,
        // or mPresenter is still null there.
        new CollageCourseTeaPresenter(this);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        // Runs after initData, so groupId from the intent is already set when the presenter reads
        // it through getGroupId.
        mPresenter.getOneStatusMemberOrderInfo();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    private void initData() {
        groupId = getIntent().getStringExtra("arg_collage_course_group_id");
        mK12 = getIntent().getStringExtra("arg_if_org_k12");
    }

    private void initView() {
        mTvTitle.setText("详情");
        mHud = HUDUtils.create(this);
        mTvRefund.setSelected(true);
        mTvRates.setSelected(true);
    }

    @Override
    public void setPresenter(CollageCourseTeaContract.GetOneStatusMemberOrderInfoPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getOrderInfoSuccess(OneStatusMemberOrderInfo data) {
        setData(data);
        showLoading(false);
    }

    private void setData(OneStatusMemberOrderInfo data) {
        order = data.getData();
        order.getGroupstatus();
        // An empty cancel flag becomes "02". This happens before showRefundOrRatesBtn, so such an
        // order falls into the branches for flags other than "00" and "01", both here and there.
        if(StringUtils.isEmptyString(order.getCancelflg())) {
            order.setCancelflg("02");
        }

        // Passed the same order object, so it sees the defaulted cancel flag.
        showRefundOrRatesBtn(order);

        // Refund date and refund number must both be present to count as a finished refund. For
        // example, a date with an empty number still goes by the cancel flag: "00" shows the paid
        // state (both give-group-price branches do the same), "01" shows refunded, and anything
        // else, such as the defaulted "02", shows cancelled.
        if (StringUtils.isEmptyString(order.getRefunddate()) || StringUtils.isEmptyString(order.getRefundno())) {
            if (TextUtils.equals("00", order.getCancelflg())) {
                if (TextUtils.equals("00", order.getGivegroupprice())) {
                    //未处理
                    setSuccessPayState();
                } else {
                    //已给予拼团价格优惠
                    setSuccessPayState();
                }
            } else if (TextUtils.equals("01", order.getCancelflg())) {
                //已退款
                setRefundState(false);
            } else {
                //取消订单
                setRefundState(true);
            }
        } else {
            //已完成退款
            setRefundState(false);
        }
        // The amount is appended as String.valueOf gives it, with no currency formatting beyond
        // the prefix.
        mTvOrderMoney.setText("¥" + String.valueOf(order.getMoney()));
        mTvPayType.setText(order.getPaytype());
        // Only a value equal to Constants.SEX_MAN gets the 男 label; any other value, null
        // included, gets 女.
        String stuInfo = TextUtils.equals(Constants.SEX_MAN, order.getSex())
                ?
                order.getName() + "/男/" + order.getAge() + "岁"
                :
                order.getName() + "/女/" + order.getAge() + "岁";
        mTvStudentInfo.setText(stuInfo);
        mTvStudentContactPhone.setText(order.getPhone());

        // School and grade rows appear only when mK12 is "00" and their own value is non-empty;
        // otherwise they are hidden.
        if(TextUtils.equals("00", mK12)) {
            if (!StringUtils.isEmptyString(order.getSchool())) {
                mLlSchool.setVisibility(View.VISIBLE);
                mTvSchool.setText(order.getSchool());
            } else {
                mLlSchool.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyString(order.getGrade())) {
                mLlGrade.setVisibility(View.VISIBLE);
                mTvGrade.setText(order.getGrade());
            } else {
                mLlGrade.setVisibility(View.GONE);
            }
        } else {
            mLlSchool.setVisibility(View.GONE);
            mLlGrade.setVisibility(View.GONE);
        }



        // The remarks row is shown only for non-empty text, so an earlier value never lingers in a
        // hidden row.
        if (!StringUtils.isEmptyString(order.getBackup())) {
            mLlBackup.setVisibility(View.VISIBLE);
            mTvBackup.setText(order.getBackup());
        } else {
            mLlBackup.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the refunded and cancelled cases; only the order-status text differs, while the
     * pay rows always read as refunded with the refund date and refund number.
     */
    private void setRefundState(boolean isCancel) {
        mTvOrderStatus.setTextColor(blackColor);
        if (isCancel) {
            mTvOrderStatus.setText("取消订单");
        } else {
            mTvOrderStatus.setText("已退款");
        }
        mTvPayStatus.setText("已退款");
        mTvPayRefundTimeHint.setText("退款时间");
        mTvPayRefundTime.setText(order.getRefunddate());
        mTvBatch.setText(order.getRefundno());
    }

    /**
     * Fills the same rows as setRefundState but with the transaction date and bill number, and
     * turns the status green instead of black.
     */
    private void setSuccessPayState() {
        mTvOrderStatus.setTextColor(greenColor);
        mTvOrderStatus.setText("已支付");
        mTvPayStatus.setText("已支付");
        mTvPayRefundTimeHint.setText("支付时间");
        mTvPayRefundTime.setText(order.getTransactiondate());
        mTvBatch.setText(order.getBillno());
    }

    /**
     * Refund data wins over everything and hides the bottom bar. Otherwise the bar appears only
     * when the cancel flag is "00" and UserRepository reports an organisation manager; every other
     * case hides it.
     */
    private void showRefundOrRatesBtn(OneStatusMemberOrderInfo.DataBean order) {
        String status = order.getGroupstatus();
        if (!StringUtils.isEmptyString(order.getRefunddate()) && !StringUtils.isEmptyString(order.getRefundno())) {
            //退款时间与交易编号不为空 退款优先
            mRlBottom.setVisibility(View.GONE);
        } else if(TextUtils.equals("00",order.getCancelflg())  && UserRepository.getInstance().isOrgManager()) {
            //已支付 且 管理员
            if (TextUtils.equals("00", status) || TextUtils.equals("07", status) || TextUtils.equals("01", status)) {
                // Group status "00", "07" or "01" offers only the refund button.
                mRlBottom.setVisibility(View.VISIBLE);
                mTvRates.setVisibility(View.GONE);
                mTvRefund.setVisibility(View.VISIBLE);
            } else {
                // For other group statuses, a give-group-price value of "01" shows the benefit
                // hint and hides the pending-actions row; any other value shows both the refund
                // and the rates buttons.
                if (TextUtils.equals("01", order.getGivegroupprice())) {
                    mRlBottom.setVisibility(View.VISIBLE);
                    mTvGiveBenefitPriceHint.setVisibility(View.VISIBLE);
                    mLlUnHandle.setVisibility(View.GONE);
                } else {
                    mRlBottom.setVisibility(View.VISIBLE);
                    mTvRefund.setVisibility(View.VISIBLE);
                    mTvRates.setVisibility(View.VISIBLE);
                }
            }
        } else {//cancelflg==“01” 已退款  or 非机构管理员
            // Both branches hide the bar, so a refunded order and a non-manager viewer look the
            // same.
            if(TextUtils.equals("01", order.getCancelflg())){
                mRlBottom.setVisibility(View.GONE);
            } else{
                mRlBottom.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_rates, R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_rates:
                CollageCourseConfirmDialog rateDialog =
                        new CollageCourseConfirmDialog(this, 1,
                                new CollageCourseConfirmDialog.OnClickListener() {
                                    @Override
                                    public void onConfirm(boolean msgshow) {
                                        // The confirm callback's boolean maps to the flag: true
                                        // gives "00" and false gives "01". The presenter reads it
                                        // through getMsgFlag during the call just below.
                                        mMsgFlag = msgshow ? "00" : "01";
                                        mHud.setLabel("正在处理");
                                        showLoading(true);
                                        // The HUD stays up until the presenter reports back; the
                                        // success callbacks finish the activity.
                                        mPresenter.giveGroupPriceInDetailPage();
                                    }
                                });
                rateDialog.show();
                break;
            case R.id.tv_refund:
                CollageCourseConfirmDialog refundDialog =
                        new CollageCourseConfirmDialog(this, 0,
                                new CollageCourseConfirmDialog.OnClickListener() {
                                    @Override
                                    public void onConfirm(boolean msgshow) {
                                        mMsgFlag = msgshow ? "00" : "01";
                                        mHud.setLabel("正在退款");
                                        showLoading(true);
                                        mPresenter.collageCourseRefundInDetailPage();
                                    }
                                });
                refundDialog.show();

                break;
        }
    }

    @Override
    public void getOrderInfoFail(String errmsg) {
        // A load failure only shows a toast; the HUD is not dismissed here and the views stay
        // empty.
        ToastUtil.toastCenter(this, errmsg);
    }

    /**
     * These getters read the loaded order, so the presenter may call them only after a successful
     * load.
     */
    @Override
    public String getArId() {
        return order.getArid();
    }

    @Override
    public String getBillId() {
        return order.getBillid();
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getGroupStatus() {
        return order.getGroupstatus();
    }

    @Override
    public String getMsgFlag() {
        return mMsgFlag;
    }

    @Override
    public void giveGroupPriceSuccess() {
        ToastUtil.toastCenter(this, "处理成功");
        // RESULT_OK tells the starting activity that the order changed before this page closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void giveGroupPriceFail(String msg) {
        // On failure the page stays open, and the presenter's message is appended to a fixed
        // prefix.
        ToastUtil.toastCenter(this, "给予拼团价优惠失败" + msg);

    }

    @Override
    public void collageCourseRefundSuccess() {
        ToastUtil.toastCenter(this, "退款成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void collageCourseRefundFail(String msg) {
        ToastUtil.toastCenter(this, "退款失败" + msg);
    }
}
