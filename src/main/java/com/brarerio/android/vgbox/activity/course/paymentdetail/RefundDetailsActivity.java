/*
 * Shows one refund record that the launching Intent supplies, read only. onCreate inflates the
 * layout and binds the views, then has to run initdata before initView, because initView reads
 * paymentBean and stuInfo, which initdata fills from Intent extras. A text view is overwritten
 * only when its value is non-empty, so the layout's default text stays otherwise. Tapping the back
 * icon closes the screen.
 */
package com.brarerio.android.vgbox.activity.course.paymentdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.text.DecimalFormat;

public class RefundDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.pro_name_tv)
    TextView mProNameTv;
    @BindView(R.id.stu_infor_tv)
    TextView mStuInforTv;
    @BindView(R.id.class_name_tv)
    TextView mClassNameTv;
    @BindView(R.id.course_name_tv)
    TextView mCourseNameTv;
    @BindView(R.id.tv_backup)
    TextView mTvBackup;
    @BindView(R.id.tv_refund_way)
    TextView mTvRefundWay;
    @BindView(R.id.agent_tv)
    TextView mAgentTv;
    @BindView(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_payment_pkg_name)
    TextView mTvPaymentPkgName;


    /**
     * Handle returned by ButterKnife; onDestroy unbinds it, which nulls the bound view fields and
     * detaches the back-icon listener.
     */
    private Unbinder unbinder;

    private DecimalFormat decimalFormat;

    /**
     * Refund record deserialized from the "arg_details_payment_data" extra; initView dereferences
     * it, so the launcher must supply it.
     */
    CoursePayListBean.DataBean paymentBean;

    private String className;//班级名称
    /**
     * Student text from the "arg_details_payment_stu_info" extra; shown only when non-empty.
     */
    private String stuInfo;//学生信息

    /**
     * Copies the record's fields into the views and turns the stored refund-method code into a
     * display label.
     */
    private void initView() {
        String deposit = paymentBean.getActualmoney();
        // The formatted amount gets a leading "-" so the refund reads as money paid back.
        mTvMoney.setText("-"+CommonUtil.formartDouble(deposit));

        mTitle.setText("退费详情");
        mProNameTv.setText("课程退费");
        String contractNo = paymentBean.getBackupCode();//合同编号
        String cname = paymentBean.getClaname();//课程名称
        paymentBean.getChoose();
        paymentBean.getAllhour();//课时数
        String reason = paymentBean.getBackup();//退费原因
        String refundMethod = paymentBean.getPmethod();//退费方式
        String refundDate = paymentBean.getPaytime();//退费时间
        String refundAgent = paymentBean.getName();//退费代理人
        String org = paymentBean.getOname();//机构名称

        //退费方式
        String refundMethodStr;

        // Code to label: null or empty gives 暂无, "01" gives 现金, "02" gives 刷卡, "03" gives 微信, and
        // any other code, such as "04" or "99", falls through to 支付宝.
        if (refundMethod == null || refundMethod.equals("")) {
            refundMethodStr = "暂无";
        } else if (refundMethod.equals("01")) {
            refundMethodStr = "现金";
        } else if (refundMethod.equals("02")) {
            refundMethodStr = "刷卡";
        } else if (refundMethod.equals("03")) {
            refundMethodStr = "微信";
        } else {
            refundMethodStr = "支付宝";
        }

        // Each guard leaves the layout's default text in place for an empty value. For example, a
        // blank reason keeps whatever text tv_backup was inflated with.
        if (!StringUtils.isEmptyString(stuInfo))
            mStuInforTv.setText(stuInfo);
        if (!StringUtils.isEmptyString(paymentBean.getClassName()))
            mClassNameTv.setText(paymentBean.getClassName());
        if (!StringUtils.isEmptyString(contractNo))
            mTvPaymentPkgName.setText(contractNo);
        if (!StringUtils.isEmptyString(cname))
            mCourseNameTv.setText(cname);
        if (!StringUtils.isEmptyString(reason))
            mTvBackup.setText(reason);
        if (!refundMethodStr.equals(null))
            mTvRefundWay.setText(refundMethodStr);
        if (!StringUtils.isEmptyString(refundAgent))
            mAgentTv.setText(refundAgent);
        if (!StringUtils.isEmptyString(refundDate))
            mTvRefundTime.setText(refundDate);
        if (!StringUtils.isEmptyString(org))
            mTvOrgName.setText(org);
    }

    /**
     * Reads the three extras under fixed keys; getSerializableExtra and getStringExtra return null
     * when a key is absent.
     */
    private void initdata() {
        Intent intent = getIntent();
        paymentBean= (CoursePayListBean.DataBean) intent.getSerializableExtra("arg_details_payment_data");
        className = intent.getStringExtra("arg_details_payment_class_name");
        stuInfo = intent.getStringExtra("arg_details_payment_stu_info");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        decimalFormat = new DecimalFormat("#,##0.00");
        initdata();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * The generated binding sends clicks on iv_finish here, and finish() returns to the caller.
     */
    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.iv_finish){
            finish();
        }
    }
}
