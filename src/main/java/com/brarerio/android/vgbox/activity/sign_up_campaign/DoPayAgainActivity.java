/*
 * Shows the sign-up fee from the entry passed in the intent and lets the user pay it again with
 * WeChat Pay or Alipay. Tapping a method row records the pay type. The confirm button then asks
 * the matching presenter for an order, and the bill number and id it returns replace the ones from
 * the intent entry. An Alipay success, or a WeChat result with error code 0 delivered through
 * EventBus, starts an order check; if that check succeeds, the screen closes with RESULT_OK. Every
 * failure or cancel path re-enables the confirm button so the user can try again.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign;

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
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;

public class DoPayAgainActivity extends BaseActivity implements AliPayContact.IAliPayView, WeChatPayContact.IWeChatPayView{


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_pay_confirm_wx)
    ImageView mImgPayConfirmWx;
    @BindView(R.id.img_pay_confirm_zfb)
    ImageView mImgPayConfirmZfb;
    @BindView(R.id.tv_pay_confirm_money)
    TextView mTvPayConfirmMoney;
    @BindView(R.id.ll_pay_confrim)
    LinearLayout mLlPayConfirm;
    @BindView(R.id.rl_pay_confirm_wx)
    RelativeLayout mRlPayConfirmWx;
    @BindView(R.id.rl_pay_confirm_zfb)
    RelativeLayout mRlPayConfirmZfb;
    /**
     * Handle returned by the bind call; onDestroy uses it to release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Entry read from the intent extra "arg_signed_info_bean". Several contract getters read from
     * it, so it must be set before any presenter call.
     */
    private SignUpInfoBean signUpInfoBean;
    /**
     * "00" means WeChat and "01" means Alipay. Only the method-row clicks set it, so it is null
     * until the user picks one.
     */
    private String payType;
    private AliPayPresenter aliPayPresenter;
    private QueryOrderPresenter queryOrderPresenter;
    private KProgressHUD progressHUD;
    private WeChatPayPresenter weChatPayPresenter;
    /**
     * Bill number and id from the latest successful order request. While they are null, getOrderNo
     * and getBillId fall back to the intent entry's values.
     */
    private String billno;
    private String billid;
    /**
     * Pay type stored on the entry; initView uses it to hide one method row.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_pay);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        // initData must run after binding because it writes the fee view. It must also run before
        // initView, which reads type.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        signUpInfoBean = (SignUpInfoBean) getIntent().getSerializableExtra("arg_signed_info_bean");
        if(!StringUtils.isEmptyString(""+signUpInfoBean.getSignUpFee())){
            // Example: a fee of 1234.5 shows as "1,234.50", and 0.5 shows as "0.50".
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            mTvPayConfirmMoney.setText(decimalFormat.format(signUpInfoBean.getSignUpFee()));
        }
        type = signUpInfoBean.getPayType();

    }

    private void initView(){
        mTvTitle.setText("支付");
        progressHUD = KProgressHUD.create(this);

        // A stored type of "00" hides the WeChat row and "01" hides the Alipay row. Any other
        // value, or null, leaves both rows visible.
        if (type != null){
            if ("00".equals(type)){
                mRlPayConfirmWx.setVisibility(View.GONE);
            }
            if ("01".equals(type)){
                mRlPayConfirmZfb.setVisibility(View.GONE);
            }
        }
        aliPayPresenter = new AliPayPresenter(this,this);
        weChatPayPresenter = new WeChatPayPresenter(this);
        queryOrderPresenter = new QueryOrderPresenter(this);
    }

    private void initListener(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null only if onCreate stopped before binding. unbind clears the bound
        // view fields.
        if (unbinder != null){
            unbinder.unbind();
        }
    }



    @Override
    public String getActivityId() {
        return signUpInfoBean.getActivityId();
    }

    @Override
    public String getSingleFlag() {
        // No single flag is supplied; the contract receives null.
        return null;
    }

    @Override
    public String getBusinessType() {
        // The business type is fixed at "00" on this screen.
        return "00";
    }

    @Override
    public String getOperatorName() {
        return signUpInfoBean.getSignerName();
    }

    @Override
    public String getOperatorPhone() {
        return signUpInfoBean.getSignerPhone();
    }

    @Override
    public void onProgressShow() {

    }

    @Override
    public void onProgressDismiss() {

    }

    @Override
    public void doAliPayFail(String s) {
        Debug.log(TAG,"doAliPayFail:"+s);
        ToastUtil.toastCenter(this,"支付失败！"+s);
        // The failure toast always shows, but the button is only touched while the activity is not
        // finishing.
        if(!isFinishing()) {
            mLlPayConfirm.setEnabled(true);
        }
    }

    @Override
    public void doAliPaySuccess(PayResult payResult) {
        // A reported Alipay success is not trusted by itself; the order check decides, and its
        // result arrives in onQuerySuccessed or onQueryFailed.
        queryOrderPresenter.checkOrder();
    }

    @Override
    public String getOrderNo() {
        // Example: before any order request this returns the intent entry's bill number; after
        // getOrderInfoSuccess it returns the new one.
        if(billno != null){
            return billno;
        }
        return signUpInfoBean.getBillno();
    }

    @Override
    public String getAliNewsId() {
        return signUpInfoBean.getNewsId();
    }

    @Override
    public String getPaymentType() {
        return payType;
    }

    @Override
    public void getOrderInfoFail(String s) {
        // Callbacks that arrive after finish are ignored, so the HUD and button of a closing
        // screen are left alone.
        if(isFinishing()){
            return;
        }
        progressHUD.dismiss();
        Debug.log(TAG,"getOrderInfoFail:"+s);
        ToastUtil.toastCenter(this,"获取订单信息失败！");
        mLlPayConfirm.setEnabled(true);
    }

    @Override
    public void getOrderInfoSuccess(AliPayOrderInfoBean bean) {
        if(isFinishing()){
            return;
        }
        // The new bill number and id override the intent entry's values for the later order check.
        billno = bean.getBillno();
        billid = bean.getBillid();
        progressHUD.dismiss();
        Debug.log(TAG,"getOrderInfoSuccess:"+bean.getOrderInfo());
    }

    @Override
    public String getBillId() {
        if(billid != null){
            return billid;
        }
        return signUpInfoBean.getBillid();
    }

    /**
     * Error code 0 starts the order check. Code -1 is shown as a failure, and any other code is
     * shown as a cancel; both of those re-enable the confirm button.
     */
    @Override
    @Subscribe
    public void doWeChatPayCallBack(WeChatResult weChatResult) {
        int errCode = weChatResult.baseResp.errCode;
        if (isFinishing()){
            return;
        }
        if (errCode == 0){
            queryOrderPresenter.checkOrder();
        }else if (errCode == -1){
            Debug.log(TAG,"doWeChatPayCallBack:"+weChatResult.baseResp.errStr);
            ToastUtil.toastCenter(this,"支付失败！"+errCode);
            mLlPayConfirm.setEnabled(true);
        }else {
            ToastUtil.toastCenter(this,"支付已取消");
            mLlPayConfirm.setEnabled(true);
        }
    }


    @OnClick({R.id.iv_finish, R.id.ll_pay_confrim, R.id.rl_pay_confirm_wx, R.id.rl_pay_confirm_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.rl_pay_confirm_wx:
                payType = "00";
                mImgPayConfirmWx.setSelected(true);
                mImgPayConfirmZfb.setSelected(false);
                break;
            case R.id.rl_pay_confirm_zfb:
                payType = "01";
                mImgPayConfirmWx.setSelected(false);
                mImgPayConfirmZfb.setSelected(true);

                break;
            case R.id.ll_pay_confrim:
                // If no method is chosen, the user is prompted and the button stays enabled.
                if(StringUtils.isEmptyString(payType)){
                    ToastUtil.toastCenter(this,"请选择支付方式");
                    return;
                }
                // The confirm button stays disabled while an order request is in flight, so it
                // cannot be tapped twice.
                mLlPayConfirm.setEnabled(false);
                progressHUD.show();
                // Any payType other than "01" takes the WeChat branch; here that can only be "00".
                if (TextUtils.equals("01",payType)){
                    aliPayPresenter.getOrderInfo("01");
                } else {
                    // If WeChat is not installed, the HUD and button are restored at once and no
                    // order is requested.
                    if (CommonUtil.checkWechatInstall(this)){
                        weChatPayPresenter.getWeChatOrderInfo("01");
                    } else {
                        progressHUD.dismiss();
                        mLlPayConfirm.setEnabled(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getOrderInfoSuccess(WeChatInfoBean bean) {
        if(isFinishing()){
            return;
        }
        // Stores the ids just as the Alipay order success does, so the later check uses them.
        billid = bean.getBillid();
        billno = bean.getBillno();
        progressHUD.dismiss();
    }

    @Override
    public void onQuerySuccessed() {
        // RESULT_OK tells the caller the payment went through, then the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onQueryFailed(String error) {
        // The toast shows even while finishing; only the button re-enable is guarded.
        Debug.log(TAG,"校验订单支付 ： error"+error);
        ToastUtil.toastCenter(this,"支付失败");
        if(isFinishing()){
            return;
        }
        mLlPayConfirm.setEnabled(true);
    }
}
