/*
 * Pays for a campaign sign-up that was created earlier, using the SignUpInfoBean passed in the
 * intent. Tapping confirm disables the button and asks PayContinuePresenter whether places remain.
 * If they do, an order is requested from the Alipay or WeChat presenter. A payment result, from
 * the Alipay callback or a WeChat event, then triggers QueryOrderPresenter, and a verified order
 * ends the screen with RESULT_OK. The failure and cancel paths re-enable the confirm button, so
 * only one attempt is in progress at a time.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign.pay_continue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.SignUpInfoBean;
import com.brarerio.android.vgbox.bean.WeChatInfoBean;
import com.brarerio.android.vgbox.bean.WeChatResult;
import com.brarerio.android.vgbox.pay.QueryOrderPresenter;
import com.brarerio.android.vgbox.pay.alipay.AliPayContact;
import com.brarerio.android.vgbox.pay.alipay.AliPayOrderInfoBean;
import com.brarerio.android.vgbox.pay.alipay.AliPayPresenter;
import com.brarerio.android.vgbox.pay.alipay.PayResult;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayContact;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;

public class PayContinueActivity extends BaseActivity implements AliPayContact.IAliPayView, WeChatPayContact.IWeChatPayView, PayContinueContact.IPayContinueView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.img_pay_confirm_wx)
    ImageView mImgPayConfirmWx;

    @BindView(R.id.img_pay_confirm_zfb)
    ImageView mImgPayConfirmZfb;


    @BindView(R.id.tv_pay_confirm_money)
    TextView mTvPayConfirmMoney;//报名费

    @BindView(R.id.ll_pay_confrim)
    LinearLayout mLlPayConfirm;//报名按钮

    @BindView(R.id.rl_pay_confirm_wx)
    RelativeLayout mRlPayConfirmWx;

    @BindView(R.id.rl_pay_confirm_zfb)
    RelativeLayout mRlPayConfirmZfb;


    /**
     * Read from the intent in initData. It supplies the fee, signer phone and name, the ids, and
     * the fallback bill numbers that the presenters request.
     */
    private SignUpInfoBean signUpInfoBean;

    /**
     * Starts as the bean's pay type and is overwritten with "00" or "01" when an option row is
     * tapped. getPaymentType returns it, and onGetSignUpNumSuccess branches on it.
     */
    private String payType;

    private KProgressHUD progressHUD;

    private AliPayPresenter aliPayPresenter;
    private WeChatPayPresenter weChatPayPresenter;

    /**
     * Set by either getOrderInfoSuccess. While null, getOrderNo and getBillId fall back to the
     * bean's values.
     */
    private String billno;
    private String billid;

    private Unbinder unbinder;

    private QueryOrderPresenter queryOrderPresenter;
    private PayContinuePresenter payContinuePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_pay);
        ButterKnife.bind(this);
        // This Unbinder is the one released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // initData must run before initView, because initView reads the payType that initData
        // sets.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        payContinuePresenter = new PayContinuePresenter(this);
        signUpInfoBean = (SignUpInfoBean) getIntent().getSerializableExtra("arg_signed_info_bean");
        // The fee is shown with grouping and two decimals, so 1234.5 appears as 1,234.50.
        if (!StringUtils.isEmptyString(signUpInfoBean.getSignUpFee() + "")) {
            DecimalFormat df = new DecimalFormat("#,##0.00");
            mTvPayConfirmMoney.setText(df.format(signUpInfoBean.getSignUpFee()));
        }
        payType = signUpInfoBean.getPayType();
    }

    private void initView() {
        mTvTitle.setText("支付");

        progressHUD = KProgressHUD.create(PayContinueActivity.this);

        // "00" is Alipay, "01" is WeChat Pay
        if (payType != null) {
            // When the bean fixes the method, that option is preselected and the other row is
            // hidden, so the user cannot switch. For any other value both rows stay visible and
            // neither is selected.
            if ("00".equals(payType)) {
                mImgPayConfirmZfb.setSelected(true);
                mRlPayConfirmWx.setVisibility(View.GONE);
            }
            if ("01".equals(payType)) {
                mImgPayConfirmWx.setSelected(true);
                mRlPayConfirmZfb.setVisibility(View.GONE);
            }
        }

        // Both pay presenters are created up front, because which one runs is decided only after
        // the capacity check succeeds.
        aliPayPresenter = new AliPayPresenter(this, this);
        weChatPayPresenter = new WeChatPayPresenter(PayContinueActivity.this);

        queryOrderPresenter = new QueryOrderPresenter(this);

    }

    private void initListener() {


    }

    @OnClick({R.id.iv_finish, R.id.rl_pay_confirm_wx, R.id.rl_pay_confirm_zfb, R.id.ll_pay_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_pay_confirm_wx:
                // Tapping a row sets payType and flips both selection marks, so only one method
                // appears chosen.
                payType = "01";

                mImgPayConfirmWx.setSelected(true);
                mImgPayConfirmZfb.setSelected(false);
                break;
            case R.id.rl_pay_confirm_zfb:
                payType = "00";

                mImgPayConfirmWx.setSelected(false);
                mImgPayConfirmZfb.setSelected(true);
                break;
            case R.id.ll_pay_confrim:
                // The button is disabled before the check so that repeated taps cannot start
                // parallel attempts. With no method chosen, the user gets a toast and no request
                // is made.
                if (!StringUtils.isEmptyString(payType)) {
                    mLlPayConfirm.setEnabled(false);
                    payContinuePresenter.checkIsFull(signUpInfoBean.getNewsId());
                } else {
                    ToastUtil.toastCenter(this, "请选择支付方式");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressShow() {
    }

    @Override
    public void onProgressDismiss() {
    }

    @Override
    public void onGetSignUpNumSuccess() {
        progressHUD.show();
        // Any payType other than "00", including an unexpected value from the bean, takes the
        // WeChat branch.
        if (TextUtils.equals("00", payType)) {
            aliPayPresenter.getOrderInfo("01");
        } else {
            if (CommonUtil.checkWechatInstall(PayContinueActivity.this)) {
                weChatPayPresenter.getWeChatOrderInfo("01");
            } else {
                // Without the WeChat app installed, the attempt ends here: the HUD closes and the
                // button works again.
                progressHUD.dismiss();
                mLlPayConfirm.setEnabled(true);
            }
        }
    }

    @Override
    public void onGetSignUpNumFailed(String msg) {
        // A message containing 满 is shown in a dialog the user must dismiss. Other messages,
        // including null, are toasted, and msg + "" turns null into the text "null" instead of
        // throwing.
        if (msg != null && msg.contains("满")) {//人员已满不提交订单
            showHint(msg);
        } else {                                                   //其它原因不提交订单
            ToastUtil.toastCenter(PayContinueActivity.this, msg + "");
        }
        mLlPayConfirm.setEnabled(true);
    }

    /*******
     * 提示
     * @param msg
     */
    private void showHint(String msg) {
        // The dialog's button callback does nothing, so the user stays on this screen. The caller
        // re-enables the button.
        DialogUtil.showComfirmDialog(PayContinueActivity.this, "友情提示!",
                msg,
                "我知道了", new int[]{0, 0, 0, R.color.weilai_color_101}, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {// do nothing
                    }
                });
    }



    //get order info
    @Override
    public void getOrderInfoSuccess(AliPayOrderInfoBean bean) {
        // Order callbacks can arrive after the user has left. Returning when finishing avoids
        // touching the HUD and fields of a closing screen.
        if (isFinishing()) {
            return;
        }
        // The new order's number and id replace the bean's, so from now on getOrderNo and
        // getBillId report this order.
        billno = bean.getBillno();
        billid = bean.getBillid();
        progressHUD.dismiss();
        Debug.log(BaseActivity.d, "getOrderInfoSuccess:" + bean.getOrderInfo());
    }

    //get order info
    @Override
    public void getOrderInfoSuccess(WeChatInfoBean bean) {
        if (isFinishing()) {
            return;
        }
        // Does the same as the Alipay variant: it stores the ids and closes the HUD. No payment
        // step is started in this method.
        billid = bean.getBillid();
        billno = bean.getBillno();
        progressHUD.dismiss();
    }


    @Override
    public void getOrderInfoFail(String msg) {
        if (isFinishing()) {
            return;
        }
        progressHUD.dismiss();
        Debug.log(BaseActivity.d, "getOrderInfoFail:" + msg);
        ToastUtil.toastCenter(this, "获取订单信息失败！");
        mLlPayConfirm.setEnabled(true);
    }


    @Override
    public void doAliPayFail(String msg) {
        // The toast is shown even while finishing; only the button update is guarded.
        Debug.log(BaseActivity.d, "doAliPayFail:" + msg);
        ToastUtil.toastCenter(this, "支付失败！" + msg + "");
        if (!isFinishing()) {
            mLlPayConfirm.setEnabled(true);
        }
    }

    @Override
    public void doAliPaySuccess(PayResult payResult) {
        // A reported Alipay success is followed by a server order query, and only onQuerySuccessed
        // closes the screen.
        queryOrderPresenter.checkOrder();
    }


    /**
     * Receives WeChatResult events delivered through EventBus.
     */
    @Subscribe
    @Override
    public void doWeChatPayCallBack(WeChatResult weChatResult) {
        // The code is read before the finishing check. A code of 0 leads to the order query, -1 is
        // shown as a failure with the code in the toast, and any other value is treated as a
        // cancel. The last two re-enable the button.
        int code = weChatResult.baseResp.errCode;
        if (isFinishing()) {
            return;
        }
        if (code == 0) {
            queryOrderPresenter.checkOrder();
        } else if (code == -1) {
            Debug.log(BaseActivity.d, "doWeChatPayCallBack:" + weChatResult.baseResp.errStr);
            ToastUtil.toastCenter(this, "支付失败！" + code + "");
            mLlPayConfirm.setEnabled(true);
        } else {
            ToastUtil.toastCenter(this, "支付已取消");
            mLlPayConfirm.setEnabled(true);
        }
    }


    /**
     * These getters feed the order request: signer phone and name from the bean, business type
     * fixed at "00", and the current payType.
     */
    @Override
    public String getOperatorPhone() {
        return signUpInfoBean.getSignerPhone();
    }

    @Override
    public String getOperatorName() {
        return signUpInfoBean.getSignerName();
    }

    @Override
    public String getBusinessType() {
        return "00";
    }

    @Override
    public String getPaymentType() {
        return payType;
    }

    @Override
    public String getAliNewsId() {
        return signUpInfoBean.getNewsId();
    }

    @Override
    public String getActivityId() {
        return signUpInfoBean.getActivityId();
    }

    @Override
    public String getOrderNo() {
        // Prefers the number from the newest order and falls back to the bean's number before any
        // order has arrived.
        if (billno != null) {
            return billno;
        }
        return signUpInfoBean.getBillno();
    }

    @Override
    public String getBillId() {
        if(billid != null){
            return billid;
        }
        return signUpInfoBean.getBillid();
    }

    @Override
    public String getSingleFlag() {
        return null;
    }


    @Override
    public void onQuerySuccessed() {
        // RESULT_OK tells the launching screen that the payment was verified before this screen
        // closed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onQueryFailed(String msg) {
        Debug.log(BaseActivity.d, "校验订单支付 ： error" + msg);
        ToastUtil.toastCenter(this, "支付失败");
        // The toast is shown before the finishing check, so it appears even while the screen is
        // closing.
        if (isFinishing()) {
            return;
        }
        mLlPayConfirm.setEnabled(true);
    }


    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields and the click listeners that were attached in
        // onCreate.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
