/*
 * Shows the details of one expenditure record that carries a withdrawal account, passed in the
 * launching intent. onCreate sets the layout, binds the views, then fills them from the record in
 * initView; initData and initListener are empty. Each text falls back to the placeholder "暂无" when
 * the record's value is empty, and the finish view closes the screen.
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

public class ExpenditureDetailByWDActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_operator)
    TextView mTvOperator;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_present_account)
    TextView mTvPresentAccount;
    @BindView(R.id.tv_income_time)
    TextView mTvIncomeTime;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_payment_type)
    TextView mTvPayType;

    private Unbinder unbinder;

    /**
     * 初始化界面控件值
     */
    private void initView() {
        mTvTitle.setText("支出详情");
        Intent intent = getIntent();
        // The caller must store an AccountListBean.MapMonthsBean under "bill_detail". If the extra
        // is absent, every view keeps its layout text; an extra of another type makes this cast
        // throw.
        AccountListBean.MapMonthsBean bean = (AccountListBean.MapMonthsBean) intent.getSerializableExtra("bill_detail");
        if (bean != null) {
            // The absolute value is shown, so a stored amount such as -50 appears without its
            // minus sign.
            mTvCount.setText(Math.abs(bean.getAmount()) + "");
            if (!StringUtils.isEmptyString(bean.getOperator())) {
                mTvOperator.setText(bean.getOperator() + "");
            } else {
                mTvOperator.setText("暂无");
            }
            if (!StringUtils.isEmptyString(bean.getWithdrawalaccount())) {
                mTvPresentAccount.setText(bean.getWithdrawalaccount() + "");
            } else {
                mTvPresentAccount.setText("暂无");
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
            // Only the exact string "微信支付" maps to "微信"; any other non-empty pay type shows "支付宝".
            // An empty pay type leaves the layout's text, because this branch has no placeholder
            // case.
            if(!StringUtils.isEmptyString(bean.getPaytype())){
                if(TextUtils.equals("微信支付",bean.getPaytype())){
                    mTvPayType.setText("微信");
                }else{
                    mTvPayType.setText("支付宝");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenditure_detail_by_wd);
        // Binding must come before initView, because the annotated fields it writes stay null
        // until bind runs.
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
     * Both ids get listeners from the binding class. The finish view triggers back navigation,
     * while a title click matches its case and does nothing.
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
