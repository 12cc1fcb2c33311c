/*
 * Shows a recharge payment detail screen. It inflates its layout, binds eleven views covering the
 * pay status, organisation, amount, time, package and batch, and wires a back button and a
 * pay-again button.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

/**
 * 充值缴费详情
 */
public class RechargePayDetailActivity extends BaseActivity{
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.tv_pay_again)
    TextView mTvPayAgain;
    @BindView(R.id.ll_wait_to_pay_layout)
    LinearLayout mLlWaitToPayLayout;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_recharge_time)
    TextView mTvRechargeTime;
    @BindView(R.id.tv_package_name)
    TextView mTvPackageName;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.ll_cancel_success_layout)
    LinearLayout mLlCancelSuccessLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_pay_detail);
        ButterKnife.bind(this);
        // The Unbinder returned by bind is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);

        // initListener needs the views bound above, since it sets click handlers on mIvFinish and
        // mTvPayAgain.
        initView();
        initData();
        initListener();
    }

    private void initData() {

    }

    private void initView() {
    }

    private void initListener() {
        // The back button delegates to onBackPressed, so it acts the same as the system back key.
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mTvPayAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
