/*
 * Runs the payment step of a campaign sign-up: it shows the fee from the SignUpInfoBean passed in
 * the intent and lets the user pick Alipay ("00") or WeChat ("01"). On confirm it asks
 * SignUpCampaignPresenter to sign up. The sign-up response then decides among three paths: reuse
 * an existing pending bill, sign up once more with changePaytype set, or request fresh order info
 * from the Alipay or WeChat presenter. The presenters read their request data back through the
 * many getters. Payment results arrive in doAliPaySuccess/doAliPayFail or the WeChat event
 * callback, a successful payment is followed by QueryOrderPresenter.checkOrder, and
 * onQuerySuccessed finishes with RESULT_OK.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.sign_up_campaign.mvp.SignUpCampaignContact;
import com.brarerio.android.vgbox.activity.sign_up_campaign.mvp.SignUpCampaignPresenter;
import com.brarerio.android.vgbox.bean.SignUpCampaignBean;
import com.brarerio.android.vgbox.bean.SignUpInfoBean;
import com.brarerio.android.vgbox.bean.WeChatInfoBean;
import com.brarerio.android.vgbox.bean.WeChatResult;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.pay.QueryOrderPresenter;
import com.brarerio.android.vgbox.pay.alipay.AliPayContact;
import com.brarerio.android.vgbox.pay.alipay.AliPayOrderInfoBean;
import com.brarerio.android.vgbox.pay.alipay.AliPayPresenter;
import com.brarerio.android.vgbox.pay.alipay.PayResult;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayContact;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DoPayActivity extends BaseActivity implements AliPayContact.IAliPayView,
        WeChatPayContact.IWeChatPayView, SignUpCampaignContact.ISignUpView {

    public static final String PAY_INFO_BEAN = "pay_info_bean";

    /**
     * 00：支付宝，01：微信
     */
    private String payType;

    /**
     * 报名流程拿到参数之后 存在这里
     */
    private SignUpInfoBean signUpInfoBean;

    /**
     * Filled from the sign-up response in signUpSuccess and null before that, so getOperatorName
     * and getOperatorPhone must not run until a sign-up has succeeded, while getActivityId returns
     * null instead.
     */
    private SignUpCampaignBean.ActivityBean campaignBean;

    /**
     * Bill number and id of the current order. They are filled from order-info responses or from a
     * reusable pending bill, and cleared to null on payment failure, cancel or re-order. The
     * presenters read them through getOrderNo and getBillId.
     */
    private String billno;
    private String billid;
    @BindView(R.id.img_pay_confirm_zfb)
    ImageView mImgPayConfirmZfb;
    @BindView(R.id.img_pay_confirm_wx)
    ImageView mImgPayConfirmWx;
    @BindView(R.id.tv_pay_confirm_money)
    TextView mTvPayConfirmMoney;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_pay_confrim)
    LinearLayout mLlPayConfirm;
    private KProgressHUD progressHUD;
    private AliPayPresenter aliPayPresenter;
    private WeChatPayPresenter weChatPayPresenter;
    private SignUpCampaignPresenter presenter;
    //是否已重新下单过一次
    boolean hasRetriedOrder = false;
    /**
     * Becomes "01" once the user chooses to continue in the signAgain dialog and is not reset
     * afterwards.
     */
    private String signAgainFlg = "00";//默认传00
    private String paymentType;
    /**
     * When true, signUpSuccess ignores any bill in the response and requests new order info for
     * the selected method.
     */
    private boolean changePaytype = false;//默认没有改变付款方式
    private Unbinder unbinder;
    /**
     * Flow marker taken from the intent's type field; "arg_pay_again" makes getActivityId use the
     * id carried in signUpInfoBean.
     */
    private String type;
    private String mK12;
    /**
     * Set after a failed or cancelled payment with that method and cleared on its success; tapping
     * that method's row then sets changePaytype to false, so the next response's pending bill is
     * examined instead of skipped.
     */
    private boolean wxCancelFlg = false;
    private boolean aliCancelFlg = false;
    private QueryOrderPresenter queryOrderPresenter;


    /**
     * Binding must come before initData, which writes the fee into mTvPayConfirmMoney, and
     * initView creates the presenters before any click can start a sign-up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_pay);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }


    }

    private void initListener() {

    }


    /**
     * A missing intent type falls back to "arg_pay_default". The fee is shown with grouping and
     * two decimals, e.g. 1234.5 becomes "1,234.50" and 20 becomes "20.00".
     */
    private void initData() {
        signUpInfoBean = (SignUpInfoBean) getIntent().getSerializableExtra("arg_signed_info_bean");
        mK12 = getIntent().getStringExtra("arg_if_org_k12");
        type = getIntent().getType();
        if (type == null) {
            type = "arg_pay_default";
        }
        if (!StringUtils.isEmptyString(signUpInfoBean.getSignUpFee() + "")) {
            DecimalFormat df = new DecimalFormat("#,##0.00");
            mTvPayConfirmMoney.setText(df.format(signUpInfoBean.getSignUpFee()));
        }
    }

    private void initView() {

        mTvTitle.setText("支付");

        progressHUD = KProgressHUD.create(this);
        aliPayPresenter = new AliPayPresenter(this, this);
        weChatPayPresenter = new WeChatPayPresenter(this);
        presenter = new SignUpCampaignPresenter(this);
        queryOrderPresenter = new QueryOrderPresenter(this);
    }

    /**
     * The commit callback is empty, so the dialog only informs and triggers nothing.
     */
    private void showHint(String hint) {

        DialogUtil.showComfirmDialog(this, "友情提示!", hint, "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClickCommit() {

            }
        });
    }

    /**
     * The toast shows even while finishing; otherwise the bill ids are dropped, Alipay is marked
     * as cancelled and the confirm button is enabled again for another attempt.
     */
    @Override
    public void doAliPayFail(String errorMsg) {

        Debug.log(BaseActivity.d, "doAliPayFail:" + errorMsg);
        ToastUtil.toastCenter(this, "支付失败！" + errorMsg);
        if (isFinishing()) {
            return;
        }
        aliCancelFlg = true;

        billno = null;
        billid = null;
        mLlPayConfirm.setEnabled(true);
    }

    /**
     * Payment is not taken as complete here; the order is checked with
     * QueryOrderPresenter.checkOrder first.
     */
    @Override
    public void doAliPaySuccess(PayResult result) {
        aliCancelFlg = false;
        queryOrderPresenter.checkOrder();
    }


    /**
     * Receives the WeChat SDK result as a greenrobot EventBus event. errCode 0 starts the order
     * check, -1 is reported as a failure and any other code is treated as a cancel. Both non-zero
     * branches clear the bill ids, set wxCancelFlg and re-enable the confirm button.
     */
    @Subscribe
    @Override
    public void doWeChatPayCallBack(WeChatResult weChatResult) {
        int errCode = weChatResult.baseResp.errCode;
        if (isFinishing()) {
            return;
        }
        if (errCode == 0) {
            queryOrderPresenter.checkOrder();
            wxCancelFlg = false;
        } else if (errCode == -1) {
            Debug.log(BaseActivity.d, "doWeChatPayCallBack:" + weChatResult.baseResp.errStr);
            ToastUtil.toastCenter(this, "支付失败！" + errCode);
            billno = null;
            billid = null;
            wxCancelFlg = true;
            if (!isFinishing()) {
                mLlPayConfirm.setEnabled(true);
            }
        } else {
            ToastUtil.toastCenter(this, "支付已取消");
            wxCancelFlg = true;
            billno = null;
            billid = null;
            if (!isFinishing()) {
                mLlPayConfirm.setEnabled(true);
            }
        }
    }

    @Override
    public String getActivityId() {
        if ("arg_pay_again".equals(type)) {
            return signUpInfoBean.getActivityId();
        } else {
            if (campaignBean != null) {
                return campaignBean.getArid();
            }
            return null;
        }
    }

    @Override
    public String getAliNewsId() {
        return signUpInfoBean.getNewsId();
    }

    @Override
    public String getBackup() {
        return signUpInfoBean.getBackup();
    }

    @Override
    public String getBillId() {
        return billid;
    }

    @Override
    public String getBusinessType() {
        return "00";
    }

    @Override
    public String getCampaignOrgId() {
        return signUpInfoBean.getCampaignOrgId();
    }

    @Override
    public String getGrade() {
        return signUpInfoBean.getGrade();
    }

    @Override
    public String getNewsId() {
        return signUpInfoBean.getNewsId();
    }

    @Override
    public String getOperatorName() {
        return campaignBean.getName();
    }

    @Override
    public String getOperatorPhone() {
        return campaignBean.getPhone();
    }

    /**
     * Re-enables the confirm button so the user can retry; the null check covers a call after the
     * views were unbound.
     */
    @Override
    public void getOrderInfoFail(String errorMsg) {
        if (isFinishing()) {
            return;
        }
        progressHUD.dismiss();
        Debug.log(BaseActivity.d, "getOrderInfoFail:" + errorMsg);
        ToastUtil.toastCenter(this, errorMsg);
        if (mLlPayConfirm != null) {
            mLlPayConfirm.setEnabled(true);
        }

    }

    /**
     * Stores the ids later returned by getOrderNo and getBillId, but only while the activity is
     * not finishing.
     */
    @Override
    public void getOrderInfoSuccess(AliPayOrderInfoBean orderInfoBean) {
        if (isFinishing()) {
            return;
        }
        billno = orderInfoBean.getBillno();
        billid = orderInfoBean.getBillid();
        progressHUD.dismiss();
        Debug.log(BaseActivity.d, "getOrderInfoSuccess:" + orderInfoBean.getOrderInfo());
    }

    @Override
    public String getOrderNo() {
        return billno;
    }

    @Override
    public String getPayType() {
        return payType;
    }

    @Override
    public String getPaymentType() {
        return payType;
    }

    @Override
    public String getSchool() {
        return signUpInfoBean.getSchool();
    }

    @Override
    public String getSignAgainFlg() {
        return signAgainFlg;
    }

    @Override
    public String getSignChannel() {
        return signUpInfoBean.getSignChannel();
    }

    @Override
    public String getSignType() {
        return signUpInfoBean.getSignType();
    }

    @Override
    public double getSignUpFee() {
        return signUpInfoBean.getSignUpFee();
    }

    @Override
    public String getSignerAge() {
        return signUpInfoBean.getSignerAge();
    }

    @Override
    public String getSignerGender() {
        return signUpInfoBean.getSignerGender();
    }

    @Override
    public String getSignerName() {
        return signUpInfoBean.getSignerName();
    }

    @Override
    public String getSignerPhone() {
        return signUpInfoBean.getSignerPhone();
    }

    @Override
    public String getSingleFlag() {
        return null;
    }

    /**
     * True only for the exact string "00"; a missing extra gives null, which TextUtils.equals
     * treats as unequal.
     */
    @Override
    public boolean ifK12() {
        return TextUtils.equals("00", mK12) ? true : false;
    }

    /**
     * Both progress hooks do nothing once the activity is finishing, so a late presenter callback
     * leaves the HUD of a closing screen alone.
     */
    @Override
    public void onProgressDismiss() {
        if (isFinishing()) {
            return;
        }
        if (null != progressHUD && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void onProgressShow() {
        if (isFinishing()) {
            return;
        }
        progressHUD.show();
    }

    /**
     * Also called from signUpSuccess once the single re-order is used up. The toast shows even
     * while finishing; the button is re-enabled only otherwise.
     */
    @Override
    public void onQueryFailed(String msg) {

        Debug.log(BaseActivity.d, "校验订单支付 ： error" + msg);
        ToastUtil.toastCenter(this, "支付失败");
        if (isFinishing()) {
            return;
        }
        mLlPayConfirm.setEnabled(true);
    }

    /**
     * Hands RESULT_OK to the caller and closes the screen; signUpSuccess also calls it directly
     * when the bill's paystatus is already "01".
     */
    @Override
    public void onQuerySuccessed() {
        setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * Asks whether to sign up again for an activity already joined. Cancel only re-enables the
     * confirm button. Continue keeps the button disabled, shows the HUD, switches signAgainFlg to
     * "01" and repeats doSignUp.
     */
    @Override
    public void signAgain() {
        if (isFinishing()) {
            return;
        }
        progressHUD.dismiss();
        DialogUtil.showCommonHintDialog(this, "提示", "您已报名该活动，确定要继续报名吗？", "取消", "继续报名",
                new int[]{0, 0, 0, R.color.weilai_color_003},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                        mLlPayConfirm.setEnabled(true);
                    }

                    @Override
                    public void onRightClick() {
                        mLlPayConfirm.setEnabled(false);
                        progressHUD.show();
                        signAgainFlg = "01";
                        presenter.doSignUp();
                    }
                });
    }

    /**
     * errorMsg must be non-null. Messages containing "成功报名" go to a dialog via showHint and all
     * others to a toast; the button is re-enabled either way.
     */
    @Override
    public void signUpFail(String errorMsg) {
        if (isFinishing()) {
            return;
        }
        progressHUD.dismiss();
        mLlPayConfirm.setEnabled(true);
        if (errorMsg.contains("成功报名")) {
            showHint(errorMsg);
        } else {
            ToastUtil.toastCenter(this, errorMsg);
        }
        Debug.log(BaseActivity.d, "报名失败：" + errorMsg);
    }

    /**
     * Decision point after every doSignUp. A response not marked succeed only re-enables the
     * button. Otherwise the joined activity is recorded, and then the bill decides the path. With
     * a bill and changePaytype false, its status picks between reusing it, finishing, or one
     * re-order. With no bill or changePaytype true, new order info is requested for payType.
     */
    @Override
    public void signUpSuccess(SignUpCampaignBean signUpSuccessBean) {
        if (signUpSuccessBean.isSucceed()) {
            campaignBean = signUpSuccessBean.getActivity();
            Debug.log(BaseActivity.d, "报名成功");
            List<String> signedAidList = new ArrayList<>();
            // Key is nid + "_" + the user cache suffix. The new key goes first and earlier keys
            // follow without de-duplication, e.g. stored ["a_1"] plus new "b_1" saves
            // ["b_1","a_1"].
            signedAidList.add(signUpSuccessBean.getActivity().getNid() + "_" + UserRepository.getInstance().getCacheKeySuffix());
            String listJson = (String) PreferenceUtil.get("temp_signed_key", "");
            if (!StringUtils.isEmptyString(listJson)) {
                // TypeToken hands Gson the full List<String> type, which a plain class literal
                // cannot express.
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> temp = new Gson().fromJson(listJson, listType);
                if (temp != null && temp.size() > 0) {
                    signedAidList.addAll(temp);
                }
            }
            PreferenceUtil.put("temp_signed_key", new Gson().toJson(signedAidList));
            progressHUD.dismiss();
            //有订单
            if (signUpSuccessBean.getBillInfo() != null && !changePaytype) {
                //判断当前状态是否可以继续支付
                SignUpCampaignBean.BillInfoBean billInfoBean = signUpSuccessBean.getBillInfo();
                String paystatus = billInfoBean.getPaystatus();
                Debug.log(BaseActivity.d, "报名完成后的状态：paystatus=" + paystatus);
                // A pending bill is reused only if it was made with appAliPay or appWxPay on the
                // "yqx" platform and its method matches payType; any other pending bill leads to
                // the single re-order.
                if ("00".equals(paystatus)) {//待支付
                    if (("appAliPay".equals(billInfoBean.getPaymenttype()) ||
                            "appWxPay".equals(billInfoBean.getPaymenttype()))) {//支付方式没变
                        if ("yqx".equals(billInfoBean.getTradplattype())) {

                            Debug.log(BaseActivity.d, "待支付  继续支付去");
                            // Ids are taken over before the method check; a mismatch below clears
                            // them again.
                            billno = billInfoBean.getBillno();
                            billid = billInfoBean.getBillid();
                            // The else branch handles "01", the only other value onViewClicked
                            // assigns to payType.
                            if (TextUtils.equals("00", payType)) {

                                if (!"appAliPay".equals(billInfoBean.getPaymenttype())) {

                                    Debug.log(BaseActivity.d, "待支付 ，支付方式变了 不是支付宝");
                                    if (!hasRetriedOrder) {
                                        hasRetriedOrder = true;
                                        changePaytype = true;
                                        //重新下单 参数 changePaytype = true
                                        billno = null;
                                        billid = null;
                                        presenter.doSignUp();
                                    } else {
                                        // After the single retry this path stops and enables the
                                        // confirm button again so the user can retry.
                                        onQueryFailed("重新下单后还是待支付");
                                    }

                                } else {
                                    // Matching Alipay bill: order info is requested with the same
                                    // "01" argument as the no-bill path below.
                                    aliPayPresenter.getOrderInfo("01");
                                }
                            } else {

                                if (!"appWxPay".equals(billInfoBean.getPaymenttype())) {
                                    Debug.log(BaseActivity.d, "待支付 ，支付方式变了 不是微信");
                                    if (!hasRetriedOrder) {
                                        hasRetriedOrder = true;
                                        changePaytype = true;
                                        //重新下单 参数 changePaytype = true
                                        billno = null;
                                        billid = null;
                                        presenter.doSignUp();
                                    } else {
                                        onQueryFailed("重新下单后还是待支付");
                                    }
                                } else {
                                    // Matching WeChat bill, handled like the Alipay case.
                                    weChatPayPresenter.getWeChatOrderInfo("01");
                                }
                            }


                        } else {
                            Debug.log(BaseActivity.d, "待支付 ，支付平台变了");
                            Debug.log(BaseActivity.d, " 重新下单 ");
                            // Setting changePaytype makes the retried response skip this bill
                            // check and fetch new order info.
                            if (!hasRetriedOrder) {
                                hasRetriedOrder = true;
                                changePaytype = true;
                                //重新下单  原来的billno 不可用了
                                billno = null;
                                billid = null;
                                presenter.doSignUp();
                            } else {
                                onQueryFailed("重新下单后还是确认支付");
                            }
                        }
                    } else {
                        Debug.log(BaseActivity.d, "待支付 ，支付方式变了");
                        Debug.log(BaseActivity.d, " 重新下单 ");
                        // Like the other retries, the bill ids are cleared and changePaytype is
                        // set before signing up again.
                        if (!hasRetriedOrder) {
                            hasRetriedOrder = true;
                            changePaytype = true;
                            billno = null;
                            billid = null;
                            presenter.doSignUp();
                        } else {
                            onQueryFailed("重新下单后还是待支付");
                        }
                    }
                } else if ("01".equals(paystatus)) {//支付成功 报名成功
                    onQuerySuccessed();
                } else {
                    // Covers every paystatus except "00" and "01". A "01" status returns RESULT_OK
                    // and closes the screen.
                    Debug.log(BaseActivity.d, " 重新下单 ");
                    if (!hasRetriedOrder) {
                        hasRetriedOrder = true;
                        changePaytype = true;
                        //重新下单 参数 changePaytype = true
                        billno = null;
                        billid = null;
                        presenter.doSignUp();
                    } else {
                        onQueryFailed("重新下单后还是确认支付");
                    }
                }


            } else {

                //无订单，获取支付信息
                if (TextUtils.equals("00", payType)) {
                    aliPayPresenter.getOrderInfo("01");
                } else {
                    weChatPayPresenter.getWeChatOrderInfo("01");
                }
            }


        } else {
            // Unsuccessful response: only the confirm button is re-enabled.
            if (!isFinishing()) {
                mLlPayConfirm.setEnabled(true);
            }
        }
    }


    @Override
    public String type() {
        return type;
    }

    /**
     * WeChat counterpart of the Alipay order-info callback, storing the same two ids under the
     * same finishing check.
     */
    @Override
    public void getOrderInfoSuccess(WeChatInfoBean weChatInfoBean) {
        if (isFinishing()) {
            return;
        }
        billid = weChatInfoBean.getBillid();
        billno = weChatInfoBean.getBillno();
        progressHUD.dismiss();
    }


    @OnClick({R.id.iv_finish, R.id.rl_pay_confirm_wx, R.id.rl_pay_confirm_zfb, R.id.ll_pay_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            // The WeChat row can be selected only when WeChat is installed; otherwise the tap
            // changes nothing.
            case R.id.rl_pay_confirm_wx:
                if (CommonUtil.checkWechatInstall(this)) {
                    payType = "01";
                    mImgPayConfirmWx.setSelected(true);
                    mImgPayConfirmZfb.setSelected(false);
                    // changePaytype ends false only after a WeChat failure or cancel, so that
                    // response's pending bill is checked; otherwise new order info is fetched.
                    changePaytype = !wxCancelFlg;
                }
                break;
            case R.id.rl_pay_confirm_zfb:
                payType = "00";
                mImgPayConfirmWx.setSelected(false);
                mImgPayConfirmZfb.setSelected(true);
                changePaytype = true;
                // As with WeChat, changePaytype ends false only after an Alipay failure or cancel.
                changePaytype = !aliCancelFlg;
                break;
            case R.id.ll_pay_confrim:

                if (!StringUtils.isEmptyString(payType)) {

                    // Disabling the button before signing up keeps repeated taps from starting a
                    // second sign-up; the failure callbacks re-enable it.
                    mLlPayConfirm.setEnabled(false);
                    progressHUD.show();
                    presenter.doSignUp();
                } else {
                    ToastUtil.toastCenter(this, "请选择支付方式");
                }
                break;


        }
    }
}
