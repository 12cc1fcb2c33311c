/*
 * Shows the details of one recharge income record passed in the launching intent. onCreate sets
 * the layout, binds the views, and initView fills in the amount, pay type, time and bill number.
 * Each text falls back to "暂无" when empty, and the finish view closes the screen.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AccountListBean;
import com.brarerio.android.vgbox.util.StringUtils;

public class IncomeDetailByRechargeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_operator)
    TextView mTvOperator;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_payment_type)
    TextView mTvPaymentType;
    @BindView(R.id.tv_income_time)
    TextView mTvIncomeTime;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;

    private Unbinder unbinder;

    /**
     * 初始化界面控件值
     */
    private void initView() {
        mTvTitle.setText("收入详情");
        Intent intent = getIntent();
        // The caller must store an AccountListBean.MapMonthsBean under "bill_detail". A missing
        // extra leaves every view at its layout text.
        AccountListBean.MapMonthsBean bean = (AccountListBean.MapMonthsBean) intent.getSerializableExtra("bill_detail");
        if (bean != null) {
            // The amount is shown as stored, sign included, through string concatenation.
            mTvCount.setText(bean.getAmount() + "");
            if (!StringUtils.isEmptyString(bean.getPaytype())) {
                // The pay type is displayed raw, without mapping.
                mTvPaymentType.setText("" + bean.getPaytype());
            } else {
                mTvPaymentType.setText("暂无");
            }
            if (!StringUtils.isEmptyString(bean.getCreatedate())) {
                mTvIncomeTime.setText(bean.getCreatedate() + "");
            } else {
                mTvIncomeTime.setText("暂无");
            }
            if (!StringUtils.isEmptyString(bean.getBillno())) {
                mTvBatch.setText(bean.getBillno() + "");
            } else {
                mTvBatch.setText("暂无");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail_by_recharge);
        // Bind before initView, because the fields it writes are null until then.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unbinding if onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 数据初始化
     */
    private void initData() {

    }

    /**
     * 点击事件监听
     */
    private void initListener() {

    }


    /**
     * The finish view calls onBackPressed. The title id is bound as well, but its case does
     * nothing.
     */
    @OnClick({R.id.iv_finish, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_title:
                break;
        }
    }
}
