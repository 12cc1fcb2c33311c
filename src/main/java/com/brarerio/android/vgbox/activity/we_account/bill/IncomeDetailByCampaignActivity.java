/*
 * Shows the details of one campaign income record read from the launching intent. onCreate sets
 * the layout, binds the views, then initView fills them; initData and initListener are empty. The
 * business type comes from two known transaction types, each other text falls back to "暂无" when
 * empty, and the finish view closes the screen.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class IncomeDetailByCampaignActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_campaign_title)
    TextView mTvCampaignTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_drawee)
    TextView mTvDrawee;
    @BindView(R.id.tv_payment_type)
    TextView mTvPaymentType;
    @BindView(R.id.tv_income_time)
    TextView mTvIncomeTime;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_business_type)
    TextView mTvBusinessType;

    private Unbinder unbinder;

    /**
     * 初始化界面控件值
     */
    private void initView() {
        mTvTitle.setText("收入详情");
        Intent intent = getIntent();
        // Reads the record the caller stored under "bill_detail". A null record leaves every view
        // at its layout text.
        AccountListBean.MapMonthsBean bean = (AccountListBean.MapMonthsBean) intent.getSerializableExtra("bill_detail");
        // Transaction type "招生报名" is shown as "报名活动", and "拼团活动" is shown unchanged. Any other
        // type, or a null record, leaves the business-type text as inflated.
        if(bean != null && TextUtils.equals("招生报名",bean.getTransactiontype())){
            mTvBusinessType.setText("报名活动");
        }else if(bean != null && TextUtils.equals("拼团活动",bean.getTransactiontype())){
            mTvBusinessType.setText("拼团活动");
        }
        if (bean != null) {
            // The amount is shown as stored, sign included.
            mTvCount.setText(bean.getAmount() + "");
            if (!StringUtils.isEmptyString(bean.getOperator())) {
                // The payer view shows the record's operator value.
                mTvDrawee.setText(bean.getOperator() + "");
            } else {
                mTvDrawee.setText("暂无");
            }
            if (!StringUtils.isEmptyString(bean.getTitle())) {
                mTvCampaignTitle.setText(bean.getTitle());
            } else {
                mTvCampaignTitle.setText("暂无");
            }
            if (!StringUtils.isEmptyString(bean.getPaytype())) {
                // The pay type is shown raw, with no mapping to a shorter label.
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
        setContentView(R.layout.activity_income_detail_by_campaign);
        // Bind before initView, because the fields it writes are null until then.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
