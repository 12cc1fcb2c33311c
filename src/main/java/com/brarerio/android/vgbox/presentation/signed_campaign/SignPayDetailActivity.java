/*
 * Shows read-only details of a signed-up campaign entry from a serialized
 * SignedCampaignInfo.DataBean passed in the Intent, including how and when it was paid. onCreate
 * binds the views, sets the title, and then initData copies each bean field into its view, with 暂无
 * or a hidden row for empty values. The only action is the back icon; there is no payment or
 * result handling.
 */
package com.brarerio.android.vgbox.presentation.signed_campaign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.StringUtils;

public class SignPayDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice_title)
    TextView mTvCamTitle;
    @BindView(R.id.tv_notice_place)
    TextView mTvNoticePlace;
    @BindView(R.id.tv_notice_author)
    TextView mTvNoticeAuthor;
    @BindView(R.id.tv_notice_time)
    TextView mTvNoticeTime;
    @BindView(R.id.tv_pay_count)
    TextView mTvPayCount;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_tea_contact_phone)
    TextView mTvTeaContactPhone;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_student_info)
    TextView mTvStuInfo;
    @BindView(R.id.tv_student_contact_phone)
    TextView mTvStuContactPhone;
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
    @BindView(R.id.ll_sign_and_pay)
    LinearLayout mLlSignAndPay;
    @BindView(R.id.ll_pay_method)
    LinearLayout mLlPayMethod;

    private Unbinder unbinder;
    /**
     * Read only inside initData. It stays null when the intent carries no bean.
     */
    private SignedCampaignInfo.DataBean mDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_pay_detail);
        // Binding must follow setContentView and come before initView and initData, which write to
        // the bound views.
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, so nothing may touch them once onDestroy has run.
        unbinder.unbind();
    }

    private void initListener() {

    }

    private void initView() {
        mTvTitle.setText("报名详情");
    }

    private void initData() {
        // A missing extra makes the method return here, so every view keeps its layout default.
        mDataBean = (SignedCampaignInfo.DataBean) getIntent().getSerializableExtra("arg_signed_campaign_detail_bean");
        if (mDataBean == null) return;
        //报名名称
        if (!StringUtils.isEmptyString(mDataBean.getTitle())) {
            mTvCamTitle.setText(mDataBean.getTitle());
        } else {
            mTvCamTitle.setText("暂无");
        }
        //机构名称
        if (!StringUtils.isEmptyString(mDataBean.getOname())) {
            mTvNoticePlace.setText(mDataBean.getOname());
            mTvOrgName.setText(mDataBean.getOname());
        } else {
            mTvNoticePlace.setText("暂无");
            mTvOrgName.setText("暂无");
        }
        //发布人显示与否
        if (TextUtils.equals("00", mDataBean.getHideflg()) && !StringUtils.isEmptyString(mDataBean.getNickname())) {
            mTvNoticeAuthor.setVisibility(View.VISIBLE);
            mTvNoticeAuthor.setText(mDataBean.getNickname());
        } else {
            mTvNoticeAuthor.setVisibility(View.GONE);
            mTvNoticeAuthor.setText("暂无");
        }
        //发布时间
        if (!StringUtils.isEmptyString(mDataBean.getCreatetime())) {
            mTvNoticeTime.setVisibility(View.VISIBLE);
            // Only the formatted form from TimeUtil.InformationTime is shown. This layout has no
            // raw signed-time row.
            mTvNoticeTime.setText(TimeUtil.InformationTime(mDataBean.getCreatetime()));
        } else {
            mTvNoticeTime.setVisibility(View.GONE);
            mTvNoticeTime.setText("暂无");
        }
        //线上缴费金额
        if (!StringUtils.isEmptyString(mDataBean.getMoney())) {
            // For example, money "50" becomes "（¥50）". With no else branch, an empty amount keeps
            // the layout's text.
            mTvPayCount.setText("（¥" + mDataBean.getMoney() + "）");
        }
        //机构地址
        if (!StringUtils.isEmptyString(mDataBean.getAddress())) {
            mTvOrgAddress.setText(mDataBean.getAddress());
        } else {
            mTvOrgAddress.setText("暂无");
        }
        //联系电话
        if (!StringUtils.isEmptyString(mDataBean.getContphone())) {
            mTvTeaContactPhone.setText(mDataBean.getContphone());
        } else {
            mTvTeaContactPhone.setText("暂无");
        }
        //缴费方式
        if (!StringUtils.isEmptyString(mDataBean.getPaytype())) {
            // The pay type string is shown as received, without mapping it to a label.
            mTvPayType.setText(mDataBean.getPaytype());
        } else {
            mTvPayType.setText("暂无");
        }
        //缴费时间
        if (!StringUtils.isEmptyString(mDataBean.getTransactiondate())) {
            // The transaction date is shown raw, not passed through TimeUtil.
            mTvPayTime.setText(mDataBean.getTransactiondate());
        } else {
            mTvPayTime.setText("暂无");
        }
        //报名批次
        if (!StringUtils.isEmptyString(mDataBean.getBillno())) {
            // The batch row is always visible here, and an empty bill number shows 暂无.
            mTvBatch.setText(mDataBean.getBillno());
        } else {
            mTvBatch.setText("暂无");
        }
        //学生信息
        String stuInfo;
        // Any sex value other than Constants.SEX_MAN, including null, is shown as female. For
        // example, name "Li", age "8" and the male constant give "Li/男/8岁".
        if (TextUtils.equals(Constants.SEX_MAN, mDataBean.getSex())) {
            stuInfo = mDataBean.getStname() + "/男/" + mDataBean.getAge() + "岁";
        } else {
            stuInfo = mDataBean.getStname() + "/女/" + mDataBean.getAge() + "岁";
        }
        mTvStuInfo.setText(stuInfo);
        //联系电话
        if (!StringUtils.isEmptyString(mDataBean.getPhone())) {
            mTvStuContactPhone.setText(mDataBean.getPhone());
        } else {
            mTvStuContactPhone.setText("暂无");
        }
        // School and grade rows are shown only when k12 is exactly "00". Otherwise both stay
        // hidden regardless of their values.
        if (TextUtils.equals("00", mDataBean.getK12())) {
            //学校
            if (!StringUtils.isEmptyString(mDataBean.getSchool())) {
                mLlSchool.setVisibility(View.VISIBLE);
                mTvSchool.setText(mDataBean.getSchool());
            } else {
                mLlSchool.setVisibility(View.GONE);
            }
            //年级
            if (!StringUtils.isEmptyString(mDataBean.getGrade())) {
                mLlGrade.setVisibility(View.VISIBLE);
                mTvGrade.setText(mDataBean.getGrade());
            } else {
                mLlGrade.setVisibility(View.GONE);
            }
        } else {
            mLlSchool.setVisibility(View.GONE);
            mLlGrade.setVisibility(View.GONE);
        }
        //报名备注
        if (!StringUtils.isEmptyString(mDataBean.getBackup())) {
            mLlBackup.setVisibility(View.VISIBLE);
            mTvBackup.setText(mDataBean.getBackup());
        } else {
            mLlBackup.setVisibility(View.GONE);
        }
    }

    /**
     * Only the back icon is handled, so the switch has a single case.
     */
    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                this.onBackPressed();
                break;
        }
    }
}
