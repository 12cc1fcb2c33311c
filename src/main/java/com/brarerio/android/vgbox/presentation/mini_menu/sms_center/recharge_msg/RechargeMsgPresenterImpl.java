/*
 * Drives payment on the SMS recharge screen. It checks the package and payment type chosen in the
 * view, asks the model for an order, then starts Alipay when the reply carries respBody, or WeChat
 * Pay when it carries resp. The loading indicator is shown before each request and hidden on
 * error, on the WeChat branch, on an empty reply, or when Alipay reports its result. In doPay,
 * choosing package "00" records in UserRepository that the first-buy offer is used.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg;

import android.app.Activity;
import android.content.Context;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.RechargeMsgOrderResponse;
import com.brarerio.android.vgbox.bean.WeChatInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.pay.alipay.AliPayBiz;
import com.brarerio.android.vgbox.pay.alipay.AliPayContact;
import com.brarerio.android.vgbox.pay.alipay.PayResult;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayBiz;
import com.brarerio.android.vgbox.pay.wechatpay.WeChatPayContact;

import java.util.HashMap;

public class RechargeMsgPresenterImpl extends BaseMvpPresenter<RechargeMsgContact.RechargeMsgView> implements RechargeMsgContact.RechargeMsgPresenter {

    private RechargeMsgContact.RechargeMsgModel model;
    private AliPayContact.IAliPayBiz mAliBiz;
    private WeChatPayContact.IWeChatPayBiz mWeChatPayBiz;
    /**
     * Holds the request built by the latest doPay call; each call replaces it.
     */
    HashMap<String, String> map;

    /**
     * The view must also be an Activity and a Context, because the two payment helpers are built
     * from casts of it; any other view throws ClassCastException here.
     */
    public RechargeMsgPresenterImpl(BaseView view) {
        super(view);
        model = new RechargeMsgModelImpl();
        mAliBiz = new AliPayBiz((Activity) view);
        mWeChatPayBiz = new WeChatPayBiz((Context) view);
    }

    /**
     * Loading stays visible while Alipay runs; both result paths hide it before forwarding the
     * outcome to the view.
     */
    private void doAliPay(String respBody){
        mAliBiz.doAliPay(respBody, new AliPayContact.OnAliPayListener() {
            @Override
            public void aliPayFail(String msg) {
                view.showLoading(false);
                view.doAliPayFail(msg);
            }

            @Override
            public void aliPaySuccess(PayResult payResult) {
                view.showLoading(false);
                view.doAliPaySuccess(payResult);
            }
        });
    }

    private void doWechatPay(WeChatInfoBean.RespBean respBean) {
        mWeChatPayBiz.doWeChat(respBean);
    }

    @Override
    public void doPay() {
        // Both checks report through doAliPayFail and return before the loading indicator is
        // shown, so no request is sent.
        if (null == view.getMeal()) {
            view.doAliPayFail("请选择购买套餐");
            return;
        }

        if (null == view.getType()) {
            view.doAliPayFail("请选择支付方式");
            return;
        }

        String subject = "短信充值";
        map = new HashMap<>();
        map.put("subject", subject);
        map.put("type",  view.getType());
        map.put("setmeal", view.getMeal());
        view.showLoading(true);
        model.getRechargeOrderInfo(map, new CommonCallback<RechargeMsgOrderResponse>() {
            @Override
            public void onError(String errorMsg) {
                view.showLoading(false);
                view.doAliPayFail(errorMsg);
                // Prefixing "" turns a null errorMsg into "null" so contains cannot throw; an
                // error naming the discount package marks the first-buy offer as already used.
                if((""+errorMsg).contains("优惠套餐")){
                    UserRepository.getInstance().setHasUseSmsfristbuyfree();
                }
            }

            @Override
            public void onSuccess(RechargeMsgOrderResponse data) {
                // respBody selects Alipay, else resp selects WeChat Pay; loading is hidden at once
                // for WeChat because no result listener is attached on that path.
                if (data.getRespBody() != null){
                    doAliPay(data.getRespBody());
                    // The first-buy flag is set as soon as an order for package "00" is obtained,
                    // before the payment itself completes.
                    if(view.getMeal().equals("00")){
                        UserRepository.getInstance().setHasUseSmsfristbuyfree();
                    }
                }else if (data.getResp()!=null){
                    view.showLoading(false);
                    doWechatPay(data.getResp());
                    if(view.getMeal().equals("00")){
                        UserRepository.getInstance().setHasUseSmsfristbuyfree();
                    }
                }else{
                    view.showLoading(false);
                    view.doAliPayFail("订单获取失败");
                }
            }
        });
    }

    @Override
    public void continuePay(String orderOn) {
        // Resumes payment for an existing order number, so the package and payment-type checks of
        // doPay are not repeated.
        if(orderOn ==null){
            view.doAliPayFail("订单获取失败");
            return;
        }
        view.showLoading(true);
        model.getRechargeAgainOrderInfo(orderOn, new CommonCallback<RechargeMsgOrderResponse>() {
            @Override
            public void onError(String errorMsg) {
                view.showLoading(false);
                view.doAliPayFail(errorMsg);
            }
            @Override
            public void onSuccess(RechargeMsgOrderResponse data) {
                // Dispatches on the reply fields in the same order as doPay.
                if (data.getRespBody() != null){
                    doAliPay(data.getRespBody());
                    view.getMeal().equals("00");
                }else if (data.getResp()!=null){
                    view.showLoading(false);
                    doWechatPay(data.getResp());
                    if(view.getMeal().equals("00")){
                        UserRepository.getInstance().setHasUseSmsfristbuyfree();
                    }
                }else{
                    view.showLoading(false);
                    view.doAliPayFail("订单获取失败");
                }
            }
        });
    }
}
