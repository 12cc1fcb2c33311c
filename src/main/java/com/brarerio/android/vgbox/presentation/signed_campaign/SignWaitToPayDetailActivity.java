/*
 * Shows the details of a campaign sign-up that is still waiting for payment. The data comes from a
 * SignedCampaignInfo.DataBean passed in the starting intent. onCreate inflates the layout, binds
 * the views, and fills them from the bean, using the placeholder 暂无 or a hidden row where a value
 * is empty. The pay button opens SignUpCampaignActivity in a mode chosen from the bean's flags. A
 * RESULT_OK coming back from that activity closes this screen with RESULT_OK too. clickCancelPay
 * holds a confirm-then-request flow that cancels the sign-up by its bill number.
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

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.sign_up_campaign.SignUpCampaignActivity;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.signed_campaign.CancelSignCampaignModelImpl;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SignWaitToPayDetailActivity extends BaseActivity {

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
    @BindView(R.id.ll_batch)
    LinearLayout mLlBatch;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_signed_time)
    TextView mTvSignedTime;
    @BindView(R.id.tv_student_info)
    TextView mTvStuInfo;
    @BindView(R.id.tv_student_contact_phone)
    TextView mTvStuContactPhone;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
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
    @BindView(R.id.tv_pay_again)
    TextView mTvPay;

    /**
     * Stays null if the intent carried no bean; the pay button checks for that.
     */
    private SignedCampaignInfo.DataBean mDataBean;
    /**
     * Created in initView and reused as the waiting indicator for the cancel request.
     */
    private KProgressHUD hud;
    private Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_to_pay_detail);
        // Binding must follow setContentView so the ids resolve; the returned Unbinder is kept for
        // onDestroy.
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

    /**
     * 初始化控件
     */
    private void initView() {
        hud = KProgressHUD.create(this);
        mTvTitle.setText("报名详情");

    }


    /**
     * 绑定数据
     */
    private void initData() {
        // The same extra key is used when handing the bean on to SignUpCampaignActivity. If the
        // extra is absent, nothing below runs and every view keeps its layout default.
        mDataBean = (SignedCampaignInfo.DataBean) getIntent().getSerializableExtra("arg_signed_campaign_detail_bean");
        if(mDataBean!=null){
            if(!StringUtils.isEmptyString(mDataBean.getTitle())){
                mTvCamTitle.setText(mDataBean.getTitle());
            }else {
                mTvCamTitle.setText("暂无");
            }
            // Oname fills two views, the notice place and the organisation name, so both get the
            // placeholder together.
            if(!StringUtils.isEmptyString(mDataBean.getOname())){
                mTvNoticePlace.setText(mDataBean.getOname());
                mTvOrgName.setText(mDataBean.getOname());
            }else {
                mTvNoticePlace.setText("暂无");
                mTvOrgName.setText("暂无");
            }
            // The author is shown only when hideflg equals "00" and a nickname exists. Otherwise
            // the view is hidden, though its text is still set.
            if (TextUtils.equals("00",mDataBean.getHideflg()) &&  !StringUtils.isEmptyString(mDataBean.getNickname())) {
                mTvNoticeAuthor.setVisibility(View.VISIBLE);
                mTvNoticeAuthor.setText(mDataBean.getNickname());
            } else {
                mTvNoticeAuthor.setVisibility(View.GONE);
                mTvNoticeAuthor.setText("暂无");
            }
            // Createtime feeds two views: the notice time gets it formatted by
            // TimeUtil.InformationTime, and the signed time gets the raw string.
            if (!StringUtils.isEmptyString(mDataBean.getCreatetime())) {
                mTvNoticeTime.setVisibility(View.VISIBLE);
                mTvNoticeTime.setText(TimeUtil.InformationTime(mDataBean.getCreatetime()));
                mTvSignedTime.setText(mDataBean.getCreatetime());
            }else {
                mTvNoticeTime.setVisibility(View.GONE);
                mTvNoticeTime.setText("暂无");
                mTvSignedTime.setText("暂无");
            }
            // There is no else branch here, so an empty money value leaves the layout's own text.
            // For example, money "50" shows as "（¥50）".
            if(!StringUtils.isEmptyString(mDataBean.getMoney())){
                mTvPayCount.setText( "（¥"+mDataBean.getMoney()+"）" );
            }
            if(!StringUtils.isEmptyString(mDataBean.getAddress())){
                mTvOrgAddress.setText(mDataBean.getAddress());
            }else {
                mTvOrgAddress.setText("暂无");
            }
            if(!StringUtils.isEmptyString(mDataBean.getContphone())){
                mTvTeaContactPhone.setText(mDataBean.getContphone());
            }else {
                mTvTeaContactPhone.setText("暂无");
            }
            // The bill number drives both the batch row's visibility and its text; the same value
            // is later sent when cancelling.
            if(!StringUtils.isEmptyString(mDataBean.getBillno())){
                mLlBatch.setVisibility(View.VISIBLE);
                mTvBatch.setText(mDataBean.getBillno());
            }else {
                mLlBatch.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmptyString(mDataBean.getPaytype())){
                mTvPayType.setText(mDataBean.getPaytype());
            }else {
                mTvPayType.setText("暂无");
            }
            String stuInfo;
            // Any sex value other than Constants.SEX_MAN, including null, yields 女. For example,
            // stname "A", male and age "8" give "A/男/8岁".
            if (TextUtils.equals(Constants.SEX_MAN, mDataBean.getSex()))
                stuInfo = mDataBean.getStname() + "/" + "男" + "/" + mDataBean.getAge() + "岁";
            else
                stuInfo = mDataBean.getStname() + "/" + "女" + "/" + mDataBean.getAge() + "岁";

            mTvStuInfo.setText(stuInfo);

            if(!StringUtils.isEmptyString(mDataBean.getPhone())){
                mTvStuContactPhone.setText(mDataBean.getPhone());
            }else {
                mTvStuContactPhone.setText("暂无");
            }
            // School and grade rows appear only when k12 equals "00", and then each appears only
            // if its own value is non-empty. Any other k12 value hides both rows.
            if(TextUtils.equals("00",mDataBean.getK12())){
                if(!StringUtils.isEmptyString(mDataBean.getSchool())){
                    mLlSchool.setVisibility(View.VISIBLE);
                    mTvSchool.setText(mDataBean.getSchool());
                }else {
                    mLlSchool.setVisibility(View.GONE);
                }
                if(!StringUtils.isEmptyString(mDataBean.getGrade())){
                    mLlGrade.setVisibility(View.VISIBLE);
                    mTvGrade.setText(mDataBean.getGrade());
                }else {
                    mLlGrade.setVisibility(View.GONE);
                }
            }else {
                mLlSchool.setVisibility(View.GONE);
                mLlGrade.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmptyString(mDataBean.getBackup())){
                mLlBackup.setVisibility(View.VISIBLE);
                mTvBackup.setText(mDataBean.getBackup());
            }else {
                mLlBackup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {

    }


    /**
     * Asks for confirmation first; only the right button does anything. The request sends authId
     * and billno while the HUD is shown, and both callbacks dismiss it. A succeeded response
     * reports RESULT_OK and closes the screen; a failed one shows the server's errmsg.
     */
    private void clickCancelPay() {
        DialogUtil.showConcernDialog(SignWaitToPayDetailActivity.this, "确认取消支付？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                hud.setLabel("正在取消");
                hud.show();
                Map<String, String> map = new HashMap<>();
                map.put("authId", UserRepository.getInstance().getAuthId());
                map.put("billno", mDataBean.getBillno());
                new CancelSignCampaignModelImpl().appCancelSignCampaignInfo(map, new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String error) {
                        ToastUtil.toastCenter(SignWaitToPayDetailActivity.this, error);
                        hud.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        hud.dismiss();
                        // onSuccess only means a response arrived; isSucceed carries the server's
                        // own verdict.
                        if (data.isSucceed()) {
                            ToastUtil.toastCenter(SignWaitToPayDetailActivity.this, "报名已取消");
                            // RESULT_OK tells the calling screen that the sign-up changed.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.toastCenter(SignWaitToPayDetailActivity.this, data.errmsg);
                        }
                    }
                });

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the sign-up request closes this screen; cancelling out of the
        // payment screen leaves it open.
        if (requestCode == RequestCode.SIGN_UP_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_pay_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_pay_again:
                // Without a bean there is nothing to pay for, so the click is ignored.
                if (mDataBean == null) {
                    break;
                }
                // A delflg of "01" or "02" blocks online payment with a hint, matching the deleted
                // and closed messages; any other value continues to payment.
                if ("01".equals(mDataBean.getDelflg())) {
                    showHint("该报名活动已经被删除，不支持在线支付，您可直接与机构管理员联系了解详情。");
                } else if ("02".equals(mDataBean.getDelflg())) {
                    showHint("该报名活动已经被关闭，不支持在线支付，您可直接与机构管理员联系了解详情。");
                } else {
                    // The mode string is "arg_pay_continue" only when paymenttype is appAliPay or
                    // appWxPay and tradplattype is "yqx"; every other case sends "arg_pay_again".
                    // For example, appWxPay with tradplattype "abc" gives arg_pay_again.
                    if ("appAliPay".equals(mDataBean.getPaymenttype()) ||
                            "appWxPay".equals(mDataBean.getPaymenttype())) {
                        if ("yqx".equals(mDataBean.getTradplattype())) {
                            Intent intent = new Intent(SignWaitToPayDetailActivity.this, SignUpCampaignActivity.class);
                            intent.putExtra("arg_signed_campaign_detail_bean", mDataBean);
                            // The intent's type field carries the mode string that
                            // SignUpCampaignActivity receives, and the request code lets
                            // onActivityResult match the reply.
                            intent.setType("arg_pay_continue");
                            startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
                        } else {
                            Intent intent = new Intent(SignWaitToPayDetailActivity.this, SignUpCampaignActivity.class);
                            intent.putExtra("arg_signed_campaign_detail_bean", mDataBean);
                            intent.setType("arg_pay_again");
                            startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
                        }
                    } else {
                        Intent intent = new Intent(SignWaitToPayDetailActivity.this, SignUpCampaignActivity.class);
                        intent.putExtra("arg_signed_campaign_detail_bean", mDataBean);
                        intent.setType("arg_pay_again");
                        startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
                    }
                }
                break;
        }
    }

    /**
     * Shows a one-button notice with a fixed title and button text. The commit callback is empty,
     * so the dialog only informs and changes no state.
     */
    private void showHint(String message) {
        DialogUtil.showComfirmDialog(SignWaitToPayDetailActivity.this,
                "友情提示!",
                message,
                "我知道了",
                new int[]{0, 0, 0, R.color.weilai_color_101},
                new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {

                    }
                });
    }

}
