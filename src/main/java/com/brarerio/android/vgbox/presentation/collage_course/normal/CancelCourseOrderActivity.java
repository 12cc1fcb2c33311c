/*
 * Shows the refund details of a cancelled course order, read once from the launching Intent.
 * onCreate inflates the layout and binds the view fields through ButterKnife into the inherited
 * unbinder. initData then fills them: the amount, a status label chosen by status code, the refund
 * number, student info and phone, school and grade rows for K12-flagged orders, and an optional
 * remark row. The only interaction is the back arrow, which acts like the system back button.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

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
import com.brarerio.android.vgbox.bean.CancelCollageCourseBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

public class CancelCourseOrderActivity extends BaseActivity {

    /**
     * Intent extra keys for the optional school, grade and remark strings; the bean and the K12
     * flag are read with literal keys in initData instead.
     */
    public static final String K12_SCHOOL = "k12_school";
    public static final String K12_GRADE = "k12_grade";
    public static final String BACKUP = "backup";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_refund_count)
    TextView mTvRefundCount;
    @BindView(R.id.tv_refund_status)
    TextView mTvRefundStatus;
    @BindView(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @BindView(R.id.ll_refund_time)
    LinearLayout mLlRefundTime;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_student_info)
    TextView mTvStudentInfo;
    @BindView(R.id.tv_student_contact_phone)
    TextView mTvStudentContactPhone;
    @BindView(R.id.ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.ll_grade)
    LinearLayout mLlGrade;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.ll_backup)
    LinearLayout mLlBackup;
    @BindView(R.id.tv_backup)
    TextView mTvBackup;


    private CancelCollageCourseBean cancelBean;
    private String mK12;
    private String mSchool;
    private String mGrade;
    private String mBackup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_course_order);
        // Binding has to follow setContentView, since views are found in the inflated hierarchy,
        // and has to come before initView and initData, which write to the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTvTitle.setText("取消订单");
    }

    private void initData() {
        // The bean extra must be present, since getData is called on it without a check; the
        // string extras may be absent and are then null, which the visibility checks below treat
        // as empty.
        cancelBean = (CancelCollageCourseBean) getIntent().getSerializableExtra("arg_cancel_collage_course");
        mK12 = getIntent().getStringExtra("arg_if_org_k12");
        mSchool = getIntent().getStringExtra(K12_SCHOOL);
        mGrade = getIntent().getStringExtra(K12_GRADE);
        mBackup = getIntent().getStringExtra(BACKUP);

        CancelCollageCourseBean.DataBean data = cancelBean.getData();
        if (data != null) {
            // The amount's default string form is appended to the ¥ sign, so no currency
            // formatting or rounding is applied here.
            mTvRefundCount.setText("¥" + String.valueOf(data.getAmount()));
            // Code "01" shows the refunded label with the transaction date and leaves the time row
            // as the layout declares it. "00" shows pending, and any other code, null included,
            // shows failure; both of those hide the time row.
            if (TextUtils.equals("01", data.getStatus())) {
                mTvRefundStatus.setText("已退款");
                mTvRefundTime.setText(data.getTransactiondate());
            } else if (TextUtils.equals("00", data.getStatus())){
                mTvRefundStatus.setText("待退款");
                mLlRefundTime.setVisibility(View.GONE);
            } else {
                mTvRefundStatus.setText("退款失败");
                mLlRefundTime.setVisibility(View.GONE);
            }
            mTvBatch.setText(data.getRefundno());
            mTvStudentInfo.setText(CommonUtil.getStudentInfo(data.getSex(), data.getName(), data.getAge()));
            mTvStudentContactPhone.setText(data.getPhone());
            // School and grade rows appear only when the K12 flag equals "00" and that row's value
            // is non-empty; otherwise both are hidden. When data is null they are not touched at
            // all.
            if (TextUtils.equals("00", mK12)) {
                if (!StringUtils.isEmptyString(mSchool)) {
                    mLlSchool.setVisibility(View.VISIBLE);
                    mTvSchool.setText(mSchool);
                } else {
                    mLlSchool.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmptyString(mGrade)) {
                    mLlGrade.setVisibility(View.VISIBLE);
                    mTvGrade.setText(mGrade);
                } else {
                    mLlGrade.setVisibility(View.GONE);
                }
            } else {
                mLlSchool.setVisibility(View.GONE);
                mLlGrade.setVisibility(View.GONE);
            }
        }
        // The remark row sits outside the data check, so it is shown or hidden even when the bean
        // carries no data.
        if (!StringUtils.isEmptyString(mBackup)) {
            mLlBackup.setVisibility(View.VISIBLE);
            mTvBackup.setText(mBackup);
        } else {
            mLlBackup.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        // The id check makes a click from any view other than iv_finish do nothing.
        if (view.getId() == R.id.iv_finish) {
            onBackPressed();
        }
    }

}
