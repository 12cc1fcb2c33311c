/*
 * Shows one income record on a detail screen. startActiviy puts the record into an Intent under
 * the key "data". onCreate binds the layout's views, then initdata reads the record back into
 * dataBean, and only after that does initView fill each text field from it. The close button
 * returns to the previous screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.IncomeListResponse;
import com.brarerio.android.vgbox.util.CommonUtil;

public class IncomeAccountDetailsActivity extends BaseActivity {
    /**
     * Set only by initdata and read throughout initView, so it must not be null by the time
     * initView runs.
     */
    IncomeListResponse.DataBean dataBean;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_event_name)
    TextView mTvEventName;
    @BindView(R.id.tv_pay_name_phone)
    TextView mTvPayNamePhone;
    @BindView(R.id.tv_pay_method)
    TextView mTvPayMethod;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_type)
    TextView mTvType;

    /**
     * The "data" key here must match the key initdata reads, or the detail screen receives no
     * record.
     */
    public static void startActiviy(Context activty, IncomeListResponse.DataBean dataBean) {
        Intent intent = new Intent(activty, IncomeAccountDetailsActivity.class);
        intent.putExtra("data", dataBean);
        activty.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_account_details);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // initdata has to run before initView because initView dereferences dataBean. If the
        // Intent has no "data" extra, dataBean stays null and initView fails on its first getter.
        initdata();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mTvTitle.setText("收入详情");
        mTvMoney.setText("+"+CommonUtil.formartDouble(dataBean.getActualmoney()));
        // The literal goes first, so a null type is safe. Only "06" picks the first label; any
        // other value, including null, picks the second.
        if ("06".equals(dataBean.getType())) {
            mTvType.setText("报名活动（蔚来账户）");

        } else {
            mTvType.setText("拼团活动（蔚来账户）");

        }
        mTvEventName.setText(dataBean.getClaname());
        String pmethod = dataBean.getPmethod();
        // This placeholder stays when pmethod is null or empty.
        String method="暂无";
        if (pmethod!=null&&!pmethod.equals("")){
            // "01", "02" and "03" each map to their own label. Any other non-empty code, such as
            // "07", falls through to the last branch.
            if (pmethod.equals("01")) {
                //现金
               method="现金";

            } else if (pmethod.equals("02")) {
                method="刷卡";
                // 刷卡
            } else if (pmethod.equals("03")) {
                method="微信";

                // 微信
            } else {
                // 支付宝
                method="支付宝";
            }
        }

        mTvPayMethod.setText(method);
        mTvTime.setText(dataBean.getTransactiondate());
        mTvOrderNum.setText(dataBean.getBillno());
        // A null or empty name shows "暂无" and a null or empty phone "暂无手机号". The name is always
        // followed by full-width parentheses.
        String pchaser = (TextUtils.isEmpty(dataBean.getStname()) ? "暂无" : dataBean.getStname()) + "（" +
                (TextUtils.isEmpty(dataBean.getPhone()) ? "暂无手机号" : dataBean.getPhone())
                + "）";

        mTvPayNamePhone.setText(pchaser);
    }

    private void initdata() {
        Intent intent = getIntent();
        dataBean = (IncomeListResponse.DataBean) intent.getSerializableExtra("data");

    }

    /**
     * Only iv_finish is routed here, so the switch has a single case. A click on it goes back like
     * the system back button.
     */
    @OnClick(R.id.iv_finish)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }
}
