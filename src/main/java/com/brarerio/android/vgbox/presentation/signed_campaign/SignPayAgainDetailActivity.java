/*
 * Shows the details of one signed-up campaign entry that arrives as a serialized
 * SignedCampaignInfo.DataBean in the launching Intent, and lets the user try the online payment
 * again. onCreate binds the views, sets the title, and then initData copies each bean field into
 * its view, showing 暂无 or hiding a row when the value is empty. The pay-again button first checks
 * the entry's delete flag, then passes the same bean to SignUpCampaignActivity for a result. If
 * that screen returns RESULT_OK, this screen returns RESULT_OK to its own caller and finishes.
 * mDataBean is the state that initData and the click handler share.
 */
package com.brarerio.android.vgbox.presentation.signed_campaign;

import android.content.Intent;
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
import com.brarerio.android.vgbox.activity.sign_up_campaign.SignUpCampaignActivity;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;

public class SignPayAgainDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_signed_time)
    TextView mTvSignedTime;
    @BindView(R.id.ll_batch)
    LinearLayout mLlBatch;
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

    private Unbinder unbinder;
    /**
     * Set once in initData from the intent extra and read again by onViewClicked. It stays null
     * when the extra is missing.
     */
    private SignedCampaignInfo.DataBean mDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_pay_detail);
        // Binding must come after setContentView so the views exist, and before initView and
        // initData, which write to the bound fields.
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are null, so no view may be touched once onDestroy
        // has run.
        unbinder.unbind();
    }

    private void initListener() {

    }

    private void initView() {
        mTvTitle.setText("报名详情");
    }

    private void initData() {
        // The bean is read under the same extra key that onViewClicked uses when it forwards the
        // bean. If the extra is absent, the method returns here and every view keeps its layout
        // default.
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
            // The same createtime appears twice: the header shows it formatted by
            // TimeUtil.InformationTime, and the signed-time row shows the raw string.
            mTvNoticeTime.setText(TimeUtil.InformationTime(mDataBean.getCreatetime()));
            mTvSignedTime.setText(mDataBean.getCreatetime());
        } else {
            mTvNoticeTime.setVisibility(View.GONE);
            mTvNoticeTime.setText("暂无");
            mTvSignedTime.setText("暂无");
        }
        //线上缴费金额
        if (!StringUtils.isEmptyString(mDataBean.getMoney())) {
            // The amount is wrapped in full-width brackets with a yen sign, so money "50" shows as
            // "（¥50）". There is no else branch, so an empty amount leaves the layout's own text.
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
        //报名批次
        if (!StringUtils.isEmptyString(mDataBean.getBillno())) {
            // The whole batch row is hidden when there is no bill number, instead of showing the
            // 暂无 placeholder.
            mLlBatch.setVisibility(View.VISIBLE);
            mTvBatch.setText(mDataBean.getBillno());
        } else {
            mLlBatch.setVisibility(View.GONE);
        }
        //学生信息
        String stuInfo;
        // Any sex value other than Constants.SEX_MAN, including null, takes the female branch. For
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
        // School and grade are considered only when k12 is exactly "00". For any other value both
        // rows are hidden, whatever their content.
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
     * One handler serves both the back icon and the pay-again button, dispatching on the clicked
     * view's id.
     */
    @OnClick({R.id.iv_finish, R.id.tv_pay_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                this.onBackPressed();
                break;
            case R.id.tv_pay_again:
                // The two hint messages describe "01" as a deleted campaign and "02" as a closed
                // one. Either flag stops before the payment screen is launched. Any other value,
                // including null, goes on to payment.
                if ("01".equals(mDataBean.getDelflg())) {
                    showHint("该报名活动已经被删除，不支持在线支付，您可直接与机构管理员联系了解详情。");
                    return;
                }
                if ("02".equals(mDataBean.getDelflg())) {
                    showHint("该报名活动已经被关闭，不支持在线支付，您可直接与机构管理员联系了解详情。");
                    return;
                }
                // The bean is forwarded under the key initData read it from, and the k12 flag is
                // sent as a separate extra. setType puts the "arg_pay_again" marker in the
                // intent's type field, where the receiver can read it with getType.
                Intent intent = new Intent(this, SignUpCampaignActivity.class);
                intent.putExtra("arg_signed_campaign_detail_bean", mDataBean);
                intent.putExtra("arg_if_org_k12", mDataBean.getK12());
                intent.setType("arg_pay_again");

                // The request code must match the check in onActivityResult, or a successful
                // payment would not close this screen.
                this.startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
                break;
        }
    }

    /**
     * 弹框提示
     *
     * @param hint
     */
    private void showHint(String hint) {
        // The hint is shown in a confirm dialog with a single "我知道了" button. The commit callback
        // does nothing further.
        DialogUtil.showComfirmDialog(this, "友情提示!", hint, "我知道了",
                new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {

                    }
                });
    }

    // 报名界面返回成功后回传结果并关闭
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the sign-up request is passed upward. A cancelled or unrelated
        // result leaves this screen open.
        if (requestCode == RequestCode.SIGN_UP_CODE &&
                resultCode == RESULT_OK) {
            this.setResult(RESULT_OK);
            this.finish();
        }
    }
}
