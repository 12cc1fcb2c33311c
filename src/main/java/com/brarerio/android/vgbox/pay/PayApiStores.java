package com.brarerio.android.vgbox.pay;

import com.brarerio.android.vgbox.bean.WeChatInfoBean;
import com.brarerio.android.vgbox.pay.alipay.AliPayOrderInfoBean;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The orders of the paid sign-ups: a campaign's registration fee and a group course's fee, by
 * WeChat Pay or Alipay (the "paymenttype" parameter tells which).
 */
public interface PayApiStores {

    @POST("exempt/appRegistrationFee")
    Observable<WeChatInfoBean> getWxPayOrderInfo(@QueryMap Map<String, String> params);

    @POST("exempt/appGroupBookingFee")
    Observable<WeChatInfoBean> getCollageCourseWxPayPayOrderInfo(@QueryMap Map<String, String> params);

    @POST("exempt/appRegistrationFee")
    Observable<AliPayOrderInfoBean> getAliPayOrderInfo(@QueryMap Map<String, String> params);

    @POST("exempt/appGroupBookingFee")
    Observable<AliPayOrderInfoBean> getCollageCourseAliPayOrderInfo(@QueryMap Map<String, String> params);
}
