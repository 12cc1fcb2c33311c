/*
 * Shows the detail of a refund in the expense list, reusing the layout of the "other" expense
 * screen. It reads the "bill_detail" MapMonthsBean extra. The business type label depends on the
 * group status, the pay type is reduced to one of two labels, and when the original transaction
 * type is "99", the amount includes the handling fee and an extra note row appears. The back icon
 * closes the screen.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.AccountListBean;
import com.brarerio.android.vgbox.util.StringUtils;

/**
 * 支出明细-退款
 */
public class ExpenditureDetailByRefundActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_business_type)
    TextView mTvBusinessType;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_operator)
    TextView mTvOperator;
    /**
     * Bound to tv_payment_type, the same view the other screens call the payment type row.
     */
    @BindView(R.id.tv_payment_type)
    TextView mTvPayType;
    /**
     * Bound to tv_expenditure_time, so the entry time appears where the shared layout shows it.
     */
    @BindView(R.id.tv_expenditure_time)
    TextView mTvIncomeTime;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.ll_backup)
    LinearLayout mLlBackup;
    @BindView(R.id.tv_backup)
    TextView mTvBackup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared layout must also contain ll_backup and tv_backup, or binding fails on those
        // two ids.
        setContentView(R.layout.activity_expenditure_detail_by_other);
        // unbinder is not declared in this class, so this assigns a field inherited from
        // BaseActivity.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvTitle.setText("支出详情");
        AccountListBean.MapMonthsBean mapMonthsBean = (AccountListBean.MapMonthsBean) getIntent().getSerializableExtra("bill_detail");
        // Runs before the null check, so the business type is always set. Group status "08" shows
        // 报名退款, and any other value, including a missing extra, shows 拼团退款.
        if (mapMonthsBean != null && TextUtils.equals("08", mapMonthsBean.getGroupstatus())) {
            mTvBusinessType.setText("报名退款");
        } else {
            mTvBusinessType.setText("拼团退款");
        }

        if (mapMonthsBean != null) {
            mTvCount.setText("" + Math.abs(mapMonthsBean.getAmount()));
            if (!StringUtils.isEmptyString(mapMonthsBean.getOperator())) {
                mTvOperator.setText("" + mapMonthsBean.getOperator());
            } else {
                mTvOperator.setText("暂无");
            }
            if (!StringUtils.isEmptyString(mapMonthsBean.getCreatedate())) {
                mTvIncomeTime.setText("" + mapMonthsBean.getCreatedate());
            } else {
                mTvIncomeTime.setText("暂无");
            }
            if (!StringUtils.isEmptyString(mapMonthsBean.getBillno())) {
                mTvBatch.setText("" + mapMonthsBean.getBillno());
            } else {
                mTvBatch.setText("暂无");
            }
            if (!StringUtils.isEmptyString(mapMonthsBean.getPaytype())) {
                // Only the exact text 微信支付 maps to 微信; any other non-empty pay type shows 支付宝. An
                // empty pay type leaves the layout's own text.
                if (TextUtils.equals("微信支付",mapMonthsBean.getPaytype())) {
                    mTvPayType.setText("微信");
                } else {
                    mTvPayType.setText("支付宝");
                }
            }
            // For type "99", the shown amount replaces the one set above with the sum of both
            // magnitudes. For example, an amount of -100 and a fee of 2 give a total of 102, and
            // the note shows that total and the fee of 2.
            if (TextUtils.equals("99", mapMonthsBean.getOriginTransactiontype())) {
                mTvCount.setText("" + (Math.abs(mapMonthsBean.getAmount()) + (Math.abs(mapMonthsBean.getHandlingfee()))));
                mLlBackup.setVisibility(View.VISIBLE);
                String money = String.valueOf(Math.abs(mapMonthsBean.getAmount()) +(Math.abs(mapMonthsBean.getHandlingfee())));
                String handlingfee = String.valueOf(Math.abs(mapMonthsBean.getHandlingfee()));
                mTvBackup.setText("退款总金额"+ money + "元，含示例平台垫付手续费" + handlingfee + "元");
            } else {
                // For any other original type, the note row is hidden.
                mLlBackup.setVisibility(View.GONE);
            }
        }

    }


    @OnClick({R.id.iv_finish, R.id.tv_title})
    public void onViewClicked(View view) {
        // Only the back icon triggers navigation. A click on the title is received but ignored.
        if (view.getId() == R.id.iv_finish) {
            //返回
            onBackPressed();
        }
    }

    private void initData() {

    }

    private void initListener() {
    }
}
