/*
 * Fetches a signed WeChat app-pay order from the server through PayApiStores, reports the result
 * to an OnGetOrderInfoListener, and hands the returned RespBean to the WeChat Open SDK. The two
 * fetch methods differ only in endpoint and cache key, and each treats a null answer or a false
 * isSucceed() as a failure. doWeChat is the second step and needs the RespBean of a successful
 * fetch.
 */
package com.brarerio.android.vgbox.pay.wechatpay;

import android.content.Context;

import com.common.android.applib.components.util.RequestUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.WeChatInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.pay.PayApiStores;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class WeChatPayBiz implements WeChatPayContact.IWeChatPayBiz{

    private PayApiStores payApiStores;
    /**
     * Static, so each new WeChatPayBiz replaces the instance shared by the class, and doWeChat
     * uses the latest one.
     */
    public static IWXAPI msgApi;

    /**
     * The null app id leaves the API object unregistered here; doWeChat registers it before each
     * send.
     */
    public WeChatPayBiz(Context context){
        payApiStores = RequestUtils.createService(PayApiStores.class);
        msgApi = WXAPIFactory.createWXAPI(context, null);
    }


    @Override
    public void doWeChat(WeChatInfoBean.RespBean respBean) {
        if(respBean == null)
            return;

        // Partner id, prepay id, nonce, timestamp and sign come unchanged from the server, which
        // signed them together with the app id and package, so none of them may be altered here.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = respBean.getPartnerid();
        req.prepayId=respBean.getPrepayid();
        req.nonceStr=respBean.getNoncestr();
        req.timeStamp=respBean.getTimestamp();
        // Sign=WXPay is the fixed package value of a WeChat app-pay request.
        req.packageValue="Sign=WXPay";
        req.sign=respBean.getSign();
        req.extData="vgbox";
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        msgApi.sendReq(req);
    }

    @Override
    public void getCampaignOrderInfo(Map<String, String> params,final WeChatPayContact.OnGetOrderInfoListener listener) {
        // The endpoint name plus the current user's suffix from UserRepository form the key handed
        // to BaseSubscriber.
        String key = "exempt/appRegistrationFee" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                payApiStores.getWxPayOrderInfo(params),
                new BaseSubscriber<WeChatInfoBean>(key) {
                    @Override
                    public void onFailure(String msg) {
                        listener.getOrderInfoFail(msg);
                    }

                    @Override
                    public void onSuccess(WeChatInfoBean weChatInfoBean) {
                        // A successful bean goes to getOrderInfoSuccess, a bean whose isSucceed()
                        // is false sends its errmsg, and a null bean gets the data-parse-error
                        // message; the empty-string concatenation turns a null errmsg into the
                        // text null.
                        if(weChatInfoBean!=null&&listener!=null){
                            if(weChatInfoBean.isSucceed()){
                                listener.getOrderInfoSuccess(weChatInfoBean);
                            }else{
                                listener.getOrderInfoFail(""+weChatInfoBean.errmsg);
                            }
                        }else{
                            listener.getOrderInfoFail("数据解析出错");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getCollageCourseOrderInfo(Map<String, String> params, final WeChatPayContact.OnGetOrderInfoListener listener) {
        // Same flow as getCampaignOrderInfo, but on the group-booking endpoint with its own cache
        // key.
        String key = "exempt/appGroupBookingFee" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                payApiStores.getCollageCourseWxPayPayOrderInfo(params),
                new BaseSubscriber<WeChatInfoBean>(key) {
                    @Override
                    public void onFailure(String msg) {
                        listener.getOrderInfoFail(msg);
                    }

                    @Override
                    public void onSuccess(WeChatInfoBean weChatInfoBean) {
                        if(weChatInfoBean!=null&&listener!=null){
                            if(weChatInfoBean.isSucceed()){
                                listener.getOrderInfoSuccess(weChatInfoBean);
                            }else{
                                listener.getOrderInfoFail(""+weChatInfoBean.errmsg);
                            }
                        }else{
                            listener.getOrderInfoFail("数据解析出错");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
