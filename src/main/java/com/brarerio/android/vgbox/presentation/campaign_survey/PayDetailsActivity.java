/*
 * Shows one registration and payment record, either passed in as a serialized extra or fetched
 * from the server by record id, and lets an org manager refund it. onCreate picks the source.
 * requestData fetches the record, stores it in dataBean and calls loadView, which sets each view's
 * text and visibility from the record's payment-method code. onResume reports the record as viewed
 * every time the screen comes back. A refund goes from the confirm dialog to doRefund, which sends
 * mMsgFlag with the bill id. On success it sets RESULT_OK and refetches, so loadView runs again on
 * the updated record.
 */
package com.brarerio.android.vgbox.presentation.campaign_survey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.RegistrationDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SignUpUsersInfoBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.campaign_survey.CampaignRefundModelImpl;
import com.brarerio.android.vgbox.domain.campaign_survey.ClickStudentRegistrationModelImpl;
import com.brarerio.android.vgbox.util.CollageCourseConfirmDialog;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

public class PayDetailsActivity extends BaseActivity{

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; the view fields below
     * are only valid between those two calls.
     */
    private Unbinder unbinder;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Status text colour used by loadView when the record is not marked refunded.
     */
    @BindColor(R.color.weilai_color_1aac19)
    int greenColor;
    /**
     * Status text colour used by loadView when cancelflg is "01".
     */
    @BindColor(R.color.list_item_text_gray_color)
    int grayColor;
    @BindView(R.id.pay_success_money)
    TextView paySuccessMoney;
    @BindView(R.id.tv_pay_success)
    TextView mTvPaySuccess;
    @BindView(R.id.pay_wait_money)
    TextView payWaitMoney;
    @BindView(R.id.pay_cancel_money)
    TextView payCancelMoney;
    @BindView(R.id.org_name_tv)
    TextView orgName;
    @BindView(R.id.org_address_tv)
    TextView orgAddress;
    @BindView(R.id.org_phone_number_tv)
    TextView orgPhoneNumber;
    @BindView(R.id.activity_name_tv)
    TextView activityName;
    @BindView(R.id.promulgator_tv)
    TextView promulgator;
    @BindView(R.id.pay_channel_tv)
    TextView payChannel;
    /**
     * Caption of the time row; loadView changes it to the registration-time caption in every
     * branch except a paid "01" record.
     */
    @BindView(R.id.pay_time)
    TextView payTimeView;
    /**
     * Value of the time row, filled with either the transaction date or the creation time.
     */
    @BindView(R.id.pay_time_tv)
    TextView payTime;
    @BindView(R.id.pay_number_tv)
    TextView payNumber;
    @BindView(R.id.student_info_tv)
    TextView studentInfo;
    @BindView(R.id.student_phone_number_tv)
    TextView studentPhoneNumber;
    @BindView(R.id.pay_success)
    LinearLayout paySuccessLayout;
    @BindView(R.id.sign_only)
    LinearLayout signOnlyLayout;
    @BindView(R.id.pay_wait)
    LinearLayout payWaitLayout;
    @BindView(R.id.pay_cancel)
    LinearLayout payCancelLayout;
    @BindView(R.id.pay_channel_ll)
    LinearLayout payChannelLayout;
    @BindView(R.id.pay_time_ll)
    LinearLayout payTimeLayout;
    @BindView(R.id.pay_number_ll)
    LinearLayout payNumberLayout;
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
    @BindView(R.id.ll_refresh)
    LinearLayout mllRefresh;
    /**
     * Container for the refund button; loadView shows it only for a cancellable "01" record viewed
     * by an org manager.
     */
    @BindView(R.id.fl_bottom)
    FrameLayout mFlRefund;

    /**
     * Current record, from the intent extra or replaced by a successful fetch; stays null when no
     * extra was passed and no fetch has succeeded.
     */
    private SignUpUsersInfoBean.DataBean dataBean;
    /**
     * Pattern "#,##0.00" groups thousands and fixes two decimals, so 1234.5 becomes "1,234.50";
     * used for the waiting and cancelled amounts only.
     */
    private DecimalFormat decimalFormat;
    /**
     * Payment-method code of the current record; it picks the branch of loadView's switch.
     */
    private String type;
    /**
     * Record id used by requestData; comes from the intent and is then overwritten by loadView
     * with the loaded record's own id.
     */
    private String mArid;
    //是否对k12打标识
    private String mK12;
    /**
     * Progress HUD shown by showLoading; doRefund's callbacks hide it again on every outcome.
     */
    private KProgressHUD mHud;

    /**
     * Flag sent with the refund request; the confirm dialog sets it to "00" or "01" before each
     * refund, and "00" is the default.
     */
    private String mMsgFlag = "00";

    /**
     * The id extra takes priority: if both an id and a record are passed, the record is shown only
     * after the fetch replaces it. The views must be bound before title.setText and before
     * loadView run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_details);
        unbinder = ButterKnife.bind(this);
        // Null when the caller passed no "student_info" extra, which forces the fetch path below.
        dataBean = (SignUpUsersInfoBean.DataBean) getIntent().getSerializableExtra("student_info");
        mK12 = getIntent().getStringExtra("arg_if_org_k12");
        mArid = getIntent().getStringExtra("arg_collage_course_ar_id");
        decimalFormat = new DecimalFormat("#,##0.00");
        title.setText("详情");
        mHud = HUDUtils.create(this);
        // With arid "123" and any extra, or no id and no extra, the record is fetched; with no id
        // and an extra, it is rendered at once with no request.
        if (!TextUtils.isEmpty(mArid) || dataBean == null){
            requestData();
        }else {
            loadView();
        }
    }

    /**
     * Unbinds the views, then cancels any request still registered with RxApiManager under this
     * tag plus the current user's cache-key suffix.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        RxApiManager.get().cancel("appClickRegistrationlist"+UserRepository.getInstance().getCacheKeySuffix());
    }

    /**
     * Prefers the loaded record's id over the intent id; with neither, no request is sent. The
     * reply is not used beyond the finishing checks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //每次打开标注为已查看
        String arid = dataBean == null ? mArid: dataBean.getArid();
        if(TextUtils.isEmpty(arid))return;
        HashMap<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("arid", arid);//报名表id
        new ClickStudentRegistrationModelImpl().clickStudentRegistration(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                if(isFinishing())return;
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(!data.isSucceed()){
                    if(isFinishing())return;
                }
            }
        });
    }

    /**
     * Handles the two clicks wired by the binding class: back closes the screen, and refund asks
     * for confirmation first.
     */
    @OnClick({R.id.img_back, R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_refund:
                new CollageCourseConfirmDialog(this, 0, new CollageCourseConfirmDialog.OnClickListener() {
                    @Override
                    public void onConfirm(boolean isCollageCourse) {
                        // The dialog's boolean picks the refund flag: true sends "00", false sends
                        // "01".
                        mMsgFlag = isCollageCourse?"00":"01";
                        // The label is set before showing so the HUD appears with the refund text.
                        mHud.setLabel("正在退款");
                        showLoading(true);
                        doRefund();
                    }
                }).show();
                break;
        }
    }

    /**
     * Needs dataBean to be non-null, since it is read directly. An empty bill id stops here with a
     * toast and no request. Every outcome hides the HUD.
     */
    private void doRefund() {
        if(StringUtils.isEmptyString(dataBean.getBillid())){
            ToastUtil.toastCenter(this,"订单无效，无法退款");
            showLoading(false);
            return;
        }
        new CampaignRefundModelImpl().doRefund(dataBean.getBillid(), mMsgFlag, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String message) {
                showLoading(false);
                ToastUtil.toastCenter(PayDetailsActivity.this,"退款失败"+message);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                if(!data.isSucceed()){
                    showLoading(false);
                    ToastUtil.toastCenter(PayDetailsActivity.this,"退款失败");
                    return;
                }
                ToastUtil.toastCenter(PayDetailsActivity.this,"退款成功");
                // Lets the activity that started this one learn that a refund went through.
                setResult(RESULT_OK);
                showLoading(false);
                // Refetches by mArid so the refund button and status reflect the server's new
                // cancel flag.
                requestData();
            }
        });
    }

    /**
     * Needs a non-null dataBean. It only sets visibility to GONE or VISIBLE where listed, so a
     * view hidden on an earlier call stays hidden unless a later branch shows it again.
     */
    private void loadView() {
        mArid = dataBean.getArid();
        mllRefresh.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        type = dataBean.getPaymethod();
        if (TextUtils.equals("01", type) &&
                TextUtils.equals("00",dataBean.getCancelflg()) &&
                UserRepository.getInstance().isOrgManager()){
            mFlRefund.setVisibility(View.VISIBLE);
        }else {
            mFlRefund.setVisibility(View.GONE);
        }
        orgName.setText(dataBean.getOname());
        orgAddress.setText(dataBean.getAddress());
        orgPhoneNumber.setText(dataBean.getContphone());
        activityName.setText(dataBean.getTitle());
        // Renders as publisher name followed by their phone in parentheses, e.g. "Li(138...)".
        promulgator.setText(dataBean.getPublisher() + "(" + dataBean.getCtphone() + ")");
        String info;
        // Any sex value other than Constants.SEX_MAN, including null, gets the female label. Name
        // "A", age 9 and SEX_MAN give "A/男/9岁".
        if (TextUtils.equals(Constants.SEX_MAN,dataBean.getSex())) {
            info = dataBean.getName() + "/男/" + dataBean.getAge() + "岁";
        } else {
            info = dataBean.getName() + "/女/" + dataBean.getAge() + "岁";
        }
        studentInfo.setText(info);
        studentPhoneNumber.setText(dataBean.getPhone());

        // School and grade rows appear only when the intent flag is "00", and each is still hidden
        // when its value is empty.
        if (TextUtils.equals("00", mK12)) {//有k12属性
            if (!StringUtils.isEmptyString(dataBean.getSchool())) {
                mLlSchool.setVisibility(View.VISIBLE);
                mTvSchool.setText(dataBean.getSchool());
            } else {
                mLlSchool.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmptyString(dataBean.getGrade())) {
                mLlGrade.setVisibility(View.VISIBLE);
                mTvGrade.setText(dataBean.getGrade());
            } else {
                mLlGrade.setVisibility(View.GONE);
            }
        } else {
            mLlSchool.setVisibility(View.GONE);
            mLlGrade.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(dataBean.getBackup())) {
            mLlBackup.setVisibility(View.VISIBLE);
            mTvBackup.setText(dataBean.getBackup());
        } else {
            mLlBackup.setVisibility(View.GONE);
        }
        // Switching on a String throws NullPointerException if paymethod is null. Codes other than
        // the four below leave the payment layouts as they were.
        switch (type) {
            case "01":
                if (TextUtils.equals("01",dataBean.getCancelflg())){
                    mTvPaySuccess.setText("已退款");
                    mTvPaySuccess.setTextColor(grayColor);
                }else {
                    mTvPaySuccess.setText("成功支付");
                    mTvPaySuccess.setTextColor(greenColor);
                }
                // A non-null paytype, even an empty one, counts as paid and uses the success
                // layout. A null paytype falls back to the same waiting layout as code "03".
                if (dataBean.getPaytype() != null) {
                    paySuccessLayout.setVisibility(View.VISIBLE);
                    signOnlyLayout.setVisibility(View.GONE);
                    payWaitLayout.setVisibility(View.GONE);
                    payTime.setText(dataBean.getTransactiondate());
                    // Unlike the other amounts, this one is not run through decimalFormat, so 12.5
                    // shows as "12.5" rather than "12.50".
                    paySuccessMoney.setText(String.valueOf(dataBean.getMoney()));
                    // Paytype "00", "01" and "02" map to three channel labels; anything else shows
                    // the "other" label.
                    if (!StringUtils.isEmptyString(dataBean.getPaytype()) && TextUtils.equals("00", dataBean.getPaytype())) {
                        payChannel.setText("支付宝支付");
                    } else if (!StringUtils.isEmptyString(dataBean.getPaytype()) && TextUtils.equals("01", dataBean.getPaytype())) {
                        payChannel.setText("微信支付");
                    } else if (!StringUtils.isEmptyString(dataBean.getPaytype()) && TextUtils.equals("02", dataBean.getPaytype())) {
                        payChannel.setText("银联支付");
                    } else {
                        payChannel.setText("其他");
                    }
                    payNumber.setText(dataBean.getBillno());
                } else {
                    paySuccessLayout.setVisibility(View.GONE);
                    signOnlyLayout.setVisibility(View.GONE);
                    payWaitLayout.setVisibility(View.VISIBLE);
                    payTimeView.setText("报名时间");
                    payWaitMoney.setText(decimalFormat.format(dataBean.getMoney()));
                    payTime.setText(dataBean.getCreatetime());
                    payNumber.setText(dataBean.getBillno());
                    payChannelLayout.setVisibility(View.GONE);
                }

                break;
            // Sign-up only: no amount, channel or bill number rows are shown.
            case "02":
                paySuccessLayout.setVisibility(View.GONE);
                signOnlyLayout.setVisibility(View.VISIBLE);
                payWaitLayout.setVisibility(View.GONE);
                payTimeView.setText("报名时间");
                payTime.setText(dataBean.getCreatetime());
                payChannelLayout.setVisibility(View.GONE);
                payNumberLayout.setVisibility(View.GONE);
                break;
            // Same layout as a paid record with no paytype: formatted amount, creation time and
            // bill number, with no channel row.
            case "03":
                paySuccessLayout.setVisibility(View.GONE);
                signOnlyLayout.setVisibility(View.GONE);
                payWaitLayout.setVisibility(View.VISIBLE);
                payTimeView.setText("报名时间");
                payWaitMoney.setText(decimalFormat.format(dataBean.getMoney()));
                payTime.setText(dataBean.getCreatetime());
                payNumber.setText(dataBean.getBillno());
                payChannelLayout.setVisibility(View.GONE);
                break;
            // Cancelled record: it shows the formatted amount and still fills the channel and bill
            // number using the same paytype mapping as a paid record.
            case "04":
                paySuccessLayout.setVisibility(View.GONE);
                signOnlyLayout.setVisibility(View.GONE);
                payWaitLayout.setVisibility(View.GONE);
                payCancelLayout.setVisibility(View.VISIBLE);
                payTimeView.setText("报名时间");
                payTime.setText(dataBean.getCreatetime());
                payCancelMoney.setText(decimalFormat.format(dataBean.getMoney()));
                if (!StringUtils.isEmptyString(dataBean.getPaytype()) && TextUtils.equals("00", dataBean.getPaytype())) {
                    payChannel.setText("支付宝支付");
                } else if (!StringUtils.isEmptyString(dataBean.getPaytype()) && TextUtils.equals("01", dataBean.getPaytype())) {
                    payChannel.setText("微信支付");
                } else if (!StringUtils.isEmptyString(dataBean.getPaytype()) && TextUtils.equals("02", dataBean.getPaytype())) {
                    payChannel.setText("银联支付");
                } else {
                    payChannel.setText("其他");
                }
                payNumber.setText(dataBean.getBillno());
                break;
        }
    }

    /**
     * Fetches by mArid. Only a successful response while the activity is alive replaces dataBean
     * and re-renders; errors and unsuccessful replies leave the screen unchanged.
     */
    private void requestData() {
        new ClickStudentRegistrationModelImpl().onGetRegistrationDetails(mArid, new CommonCallback<RegistrationDetailBean>() {
            @Override
            public void onError(String message) {
                if(isFinishing())return;
            }

            @Override
            public void onSuccess(RegistrationDetailBean data) {
                if(data.isSucceed()){
                    if(isFinishing())return;
                    dataBean = data.data;
                    loadView();
                }
            }
        });
    }

    /**
     * Skipped once the activity is finishing, so callbacks that arrive late do not touch the HUD.
     */
    public void showLoading(boolean isShow) {
        if(isFinishing())return;
        if(isShow){
            mHud.show();
        }else{
            mHud.dismiss();
        }
    }
}
