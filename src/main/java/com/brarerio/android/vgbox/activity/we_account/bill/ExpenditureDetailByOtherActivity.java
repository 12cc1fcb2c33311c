/*
 * Shows the read-only detail of one expense entry. onCreate inflates the layout, binds views with
 * ButterKnife, then initView fills them from the MapMonthsBean passed as the "bill_detail"
 * serializable extra. When the extra is absent, only the title is set. onDestroy releases the
 * bindings, and the back icon closes the screen.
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

public class ExpenditureDetailByOtherActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_business_type)
    TextView mTvBusinessType;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_operator)
    TextView mTvOperator;
    @BindView(R.id.tv_payment_type)
    TextView mTvPaymentType;
    @BindView(R.id.tv_expenditure_time)
    TextView mTvExpenditureTime;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    /**
     * Kept from bind so that onDestroy can release the bound view references.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenditure_detail_by_other);
        // Must run after setContentView so the ids resolve, and before initView, which reads the
        // bound fields.
        unbinder = ButterKnife.bind(this);


        initView();

        initData();

        initListener();


    }

    private void initView() {
        mTvTitle.setText("支出详情");

        // The extra is cast directly, so a "bill_detail" value of another type fails here.
        AccountListBean.MapMonthsBean mapMonthsBean = (AccountListBean.MapMonthsBean) getIntent().getSerializableExtra("bill_detail");
        if (mapMonthsBean!=null){

            // Shows the amount as a magnitude, so a negative stored amount appears without its
            // sign.
            mTvCount.setText(""+ Math.abs(mapMonthsBean.getAmount()));

            // Any field that StringUtils.isEmptyString reports as empty shows the placeholder 暂无
            // instead of blank text.
            if (!StringUtils.isEmptyString(mapMonthsBean.getTransactiontype())) {
                mTvBusinessType.setText("" + mapMonthsBean.getTransactiontype());
            } else {
                mTvBusinessType.setText("暂无");
            }

            if (!StringUtils.isEmptyString(mapMonthsBean.getOperator())) {
                mTvOperator.setText("" + mapMonthsBean.getOperator());
            } else {
                mTvOperator.setText("暂无");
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
        // Guarded so that onDestroy does not fail if binding never completed.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * The title is also wired to this handler, but only the back icon acts. Title clicks fall
     * through and do nothing.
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
