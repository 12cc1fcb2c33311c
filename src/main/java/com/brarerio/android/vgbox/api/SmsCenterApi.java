/*
 * Retrofit POST calls for SMS counts, history, details, pending messages, cancellation and
 * sending, each returning an RxJava Observable. Most pass their arguments as URL query parameters
 * through @QueryMap, the two count calls take none, and only sendMessage uses a form-encoded body.
 */
package com.brarerio.android.vgbox.api;

import com.brarerio.android.vgbox.bean.MessageHistoryBean;
import com.brarerio.android.vgbox.bean.MsgCountBean;
import com.brarerio.android.vgbox.bean.MsgDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WaitingSendMessageBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SmsCenterApi {
    /**
     * Takes no parameters, and the reply is parsed into the nested CountData type of
     * MessageHistoryBean rather than the full bean.
     */
    @POST("appGetHistorySmsCnt")
    Observable<MessageHistoryBean.CountData> findMessageHistoryCount();

    @POST("appGetCustomizeSms")
    Observable<MessageHistoryBean> findMessageHistory(@QueryMap Map<String, String> map);

    @POST("appSurplusSmsCnt")
    Observable<MsgCountBean> findMsgCount(@QueryMap Map<String, String> map);

    @POST("appQuerySmsDetails")
    Observable<MsgDetailBean> findMessageDetails(@QueryMap Map<String, String> map);

    /**
     * Follows the history count pattern: no arguments, and the reply is the nested CountData of
     * WaitingSendMessageBean.
     */
    @POST("appGetWaitingSendSmsCnt")
    Observable<WaitingSendMessageBean.CountData> findWaitingSendCount();

    @POST("appGetWaitingSendSms")
    Observable<WaitingSendMessageBean> findWaitingSendMessage(@QueryMap Map<String, String> map);

    @POST("appCancelSendSms")
    Observable<ResponseData> cancelWaitingSendMessage(@QueryMap Map<String, String> map);

    @POST("appCancelBlessings")
    Observable<ResponseData> cancelMessageBlessings(@QueryMap Map<String, String> map);

    @POST("appSendingSMS")
    @FormUrlEncoded
    Observable<ResponseData> sendMessage(@FieldMap Map<String, String> map);
}
