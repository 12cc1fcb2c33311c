/*
 * Shows the sign-up details of one campaign a student registered for, taken from a
 * SignedCampaignInfo.DataBean that the launching Intent carries under
 * "arg_signed_campaign_detail_bean". onCreate sets the layout, binds the annotated views through
 * ButterKnife, then fills them in initView and initData. Both of those methods write into the
 * bound fields, so binding must come first. Empty text values fall back to the placeholder "暂无",
 * and optional rows are hidden instead. The back icon closes the screen through onBackPressed, and
 * onDestroy releases the bindings.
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

/**
 * 学生-我的报名-已报名：活动通知的单个活动报名详情
 */
public class SignedOnlyDetailActivity extends BaseActivity {

    /**
     * ButterKnife.bind assigns each view field below from the view with the given id, and unbind
     * clears it again, so these fields are usable only between bind in onCreate and unbind in
     * onDestroy.
     */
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

    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;

    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;

    @BindView(R.id.tv_tea_contact_phone)
    TextView mTvTeaContactPhone;

    @BindView(R.id.tv_signed_time)
    TextView mTvSignedTime;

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

    /**
     * Handle returned by ButterKnife.bind; calling unbind on it sets every bound view field back
     * to null.
     */
    private Unbinder unbinder;

    /**
     * Detail passed in through the Intent; it stays null when the extra is missing, and the views
     * then keep their layout defaults.
     */
    private SignedCampaignInfo.DataBean mDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signed_only_detail);

        // This must follow setContentView so the ids resolve in the inflated layout, and precede
        // initView and initData, which dereference the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initView() {
        mTvTitle.setText("报名详情");
    }

    private void initData() {
        // The cast assumes the extra is a SignedCampaignInfo.DataBean; any other Serializable
        // stored under this key throws ClassCastException.
        SignedCampaignInfo.DataBean dataBean =
                (SignedCampaignInfo.DataBean) getIntent().getSerializableExtra("arg_signed_campaign_detail_bean");
        mDataBean = dataBean;

        if (mDataBean != null) {
            if (!StringUtils.isEmptyString(dataBean.getTitle())) mTvCamTitle.setText(mDataBean.getTitle());
            else mTvCamTitle.setText("暂无");

            // The organization name fills both the notice place and the organization name views.
            if (!StringUtils.isEmptyString(mDataBean.getOname())) {
                mTvNoticePlace.setText(mDataBean.getOname());
                mTvOrgName.setText(mDataBean.getOname());
            } else {
                mTvNoticePlace.setText("暂无");
                mTvOrgName.setText("暂无");
            }

            // The author is shown only when hideflg equals "00" and a nickname exists;
            // TextUtils.equals is false for a null hideflg, so any other value hides the view.
            if (TextUtils.equals("00", mDataBean.getHideflg()) && !StringUtils.isEmptyString(mDataBean.getNickname())) {
                mTvNoticeAuthor.setVisibility(View.VISIBLE);
                mTvNoticeAuthor.setText(mDataBean.getNickname());
            } else {
                mTvNoticeAuthor.setVisibility(View.GONE);
                mTvNoticeAuthor.setText("暂无");
            }

            // One create time feeds two views: the notice time is formatted by
            // TimeUtil.InformationTime, while the signed time shows the raw string.
            if (!StringUtils.isEmptyString(mDataBean.getCreatetime())) {
                mTvNoticeTime.setVisibility(View.VISIBLE);
                mTvNoticeTime.setText(TimeUtil.InformationTime(mDataBean.getCreatetime()));
                mTvSignedTime.setText(mDataBean.getCreatetime());
            } else {
                mTvNoticeTime.setVisibility(View.GONE);
                mTvNoticeTime.setText("暂无");
                mTvSignedTime.setText("暂无");
            }

            if (!StringUtils.isEmptyString(mDataBean.getAddress())) mTvOrgAddress.setText(mDataBean.getAddress());
            else mTvOrgAddress.setText("暂无");

            if (!StringUtils.isEmptyString(mDataBean.getContphone())) mTvTeaContactPhone.setText(mDataBean.getContphone());
            else mTvTeaContactPhone.setText("暂无");

            String stuInfo;
            // Any sex value other than Constants.SEX_MAN, null included, shows 女. For example,
            // stname "Li", age 8 and SEX_MAN give "Li/男/8岁", and a null stname prints as "null".
            if (TextUtils.equals(Constants.SEX_MAN, mDataBean.getSex())) {
                stuInfo = mDataBean.getStname() + "/男/" + mDataBean.getAge() + "岁";
            } else {
                stuInfo = mDataBean.getStname() + "/女/" + mDataBean.getAge() + "岁";
            }
            mTvStuInfo.setText(stuInfo);

            if (!StringUtils.isEmptyString(mDataBean.getPhone())) mTvStuContactPhone.setText(mDataBean.getPhone());
            else mTvStuContactPhone.setText("暂无");

            // The school and grade rows are considered only when k12 equals "00"; each row is then
            // hidden on its own if its value is empty, and both are hidden otherwise.
            if (TextUtils.equals("00", mDataBean.getK12())) {
                if (!StringUtils.isEmptyString(mDataBean.getSchool())) {
                    mLlSchool.setVisibility(View.VISIBLE);
                    mTvSchool.setText(mDataBean.getSchool());
                } else {
                    mLlSchool.setVisibility(View.GONE);
                }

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

            if (!StringUtils.isEmptyString(mDataBean.getBackup())) {
                mLlBackup.setVisibility(View.VISIBLE);
                mTvBackup.setText(mDataBean.getBackup());
            } else {
                mLlBackup.setVisibility(View.GONE);
            }
        }
    }

    private void initListener() {

    }

    /**
     * Bound to iv_finish; the switch on the clicked id routes it to onBackPressed.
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
