/*
 * Shows one member's order detail in a collage course. onCreate inflates and binds the views, then
 * initData chooses the status text, its color and the time hint from the two-character orderStatus
 * code. It fills the remaining fields with fixed label text. The back icon returns through
 * onBackPressed.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class CollageCourseMemberDetailActivity extends BaseActivity {
    /**
     * Both colors are filled in during ButterKnife.bind, so they are set before initData reads
     * them.
     */
    @BindColor(R.color.weilai_color_1aac19)
    int greenColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    String orderStatus; // 00：已支付 01：已退款 02：取消订单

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_course_member_detail);
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTvTitle.setText("详情");
    }

    private void initData() {
        // TextUtils.equals accepts a null orderStatus. A code that matches none of 00, 01 or 02
        // runs no branch, so the status text, color and hint stay as the layout defines them. 00
        // uses green and a payment-time hint, while 01 and 02 use black and a refund-time hint.
        if (TextUtils.equals("00", orderStatus)) {
            mTvOrderStatus.setText("已支付");
            mTvOrderStatus.setTextColor(greenColor);
            mTvPayRefundTimeHint.setText("支付时间");
        } else if (TextUtils.equals("01", orderStatus)) {
            mTvOrderStatus.setText("已退款");
            mTvOrderStatus.setTextColor(blackColor);
            mTvPayRefundTimeHint.setText("退款时间");
        } else if (TextUtils.equals("02", orderStatus)) {
            mTvOrderStatus.setText("取消订单");
            mTvOrderStatus.setTextColor(blackColor);
            mTvPayRefundTimeHint.setText("退款时间");
        }
        // These lines set fixed text whatever the status is; mTvPayStatus is bound but gets no
        // text here.
        mTvOrderMoney.setText("¥");
        mTvPayType.setText("支付渠道");
        mTvPayRefundTime.setText("支付/退款时间");
        mTvBatch.setText("交易流水号");
        mTvStudentInfo.setText("学员信息");
        mTvStudentContactPhone.setText("学员联系电话");

    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }
}
