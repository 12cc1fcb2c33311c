/*
 * Shows the detail of an expense entry that has a campaign title. It follows the same steps as the
 * other detail screen: inflate, bind with ButterKnife, then fill the views from the "bill_detail"
 * MapMonthsBean extra. It shows the payer, the campaign title, the amount magnitude, the pay type,
 * the time and the bill number. Empty strings become 暂无, and nothing but the title is set when the
 * extra is missing.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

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

public class ExpenditureDetailByPSCActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_campaign_title)
    TextView mTvCampaignTitle;
    @BindView(R.id.tv_drawee)
    TextView mTvDrawee;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_payment_type)
    TextView mTvPaymentType;
    @BindView(R.id.tv_expenditure_time)
    TextView mTvExpenditureTime;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    /**
     * Released in onDestroy so the views bound here do not outlive the activity.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenditure_detail_by_psc);
        // Binding needs the layout in place and must finish before initView touches any field.
        unbinder = ButterKnife.bind(this);
        initView();

        initData();

        initListener();

    }

    private void initView() {
        mTvTitle.setText("支出详情");

        // Cast without a type check, so the extra must be a MapMonthsBean.
        AccountListBean.MapMonthsBean mapMonthsBean = (AccountListBean.MapMonthsBean) getIntent().getSerializableExtra("bill_detail");
        if (mapMonthsBean!=null){
            // The payer row takes its text from the operator field of the entry.
            if (!StringUtils.isEmptyString(mapMonthsBean.getOperator())) {
                mTvDrawee.setText("" + mapMonthsBean.getOperator());
            } else {
                mTvDrawee.setText("暂无");
            }

            // Math.abs drops the sign, so an expense stored as negative reads as a positive
            // amount.
            mTvCount.setText(""+ Math.abs(mapMonthsBean.getAmount()));



            // The campaign row is filled from the entry's title, with 暂无 when StringUtils reports
            // it empty.
            if (!StringUtils.isEmptyString(mapMonthsBean.getTitle())) {
                mTvCampaignTitle.setText("" + mapMonthsBean.getTitle());
            } else {
                mTvCampaignTitle.setText("暂无");
            }
            if (!StringUtils.isEmptyString(mapMonthsBean.getPaytype())) {
                mTvPaymentType.setText("" + mapMonthsBean.getPaytype());
            } else {
                mTvPaymentType.setText("暂无");
            }
            if (!StringUtils.isEmptyString(mapMonthsBean.getCreatedate())) {
                mTvExpenditureTime.setText("" + mapMonthsBean.getCreatedate());
            } else {
                mTvExpenditureTime.setText("暂无");
            }
            if (!StringUtils.isEmptyString(mapMonthsBean.getBillno())) {

                mTvBatch.setText("" + mapMonthsBean.getBillno());
            } else {
                mTvBatch.setText("暂无");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unbinding when bind never assigned the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * Title clicks reach this method but match no branch, so only the back icon has an effect.
     */
    @OnClick({R.id.iv_finish, R.id.tv_title})
    public void onViewClicked(View view) {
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
