/*
 * Implements every SMS center operation as a thin relay. Each method stores a request-specific key
 * in a shared field and asks the single SmsCenterApi for an observable. It registers that
 * observable with RxUtils together with a BaseSubscriber, which forwards onSuccess data and
 * onFailure text to the caller's CommonCallback. No method inspects or changes the map or the
 * returned bean.
 */
package com.brarerio.android.vgbox.domain.mini_menu.msg_center;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.SmsCenterApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.MessageHistoryBean;
import com.brarerio.android.vgbox.bean.MsgCountBean;
import com.brarerio.android.vgbox.bean.MsgDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WaitingSendMessageBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class SmsCenterModelImpl implements SmsCenterModel {

    /**
     * Created once in the constructor and shared by all nine operations, unlike the services in
     * the other model classes of this package, which are built per call.
     */
    private SmsCenterApi api;

    /**
     * Reassigned at the start of every call. Each method passes the value it has just written to
     * the BaseSubscriber constructor, so afterwards the field holds only the key of the latest
     * call.
     */
    private String apiManageKey;

    public SmsCenterModelImpl() {
        api = RequestUtils.createService(SmsCenterApi.class);
    }

    @Override
    public void findMessageHistory(Map<String, String> map, final CommonCallback<MessageHistoryBean> callback) {
        // Each key joins a fixed operation prefix with the suffix that UserRepository returns for
        // the current user; this one is for the custom message history request.
        apiManageKey = "appGetCustomizeSms" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findMessageHistory(map), new BaseSubscriber<MessageHistoryBean>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(MessageHistoryBean messageHistoryBean) {
                callback.onSuccess(messageHistoryBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findMessageHistoryCount(final CommonCallback<MessageHistoryBean.CountData> callback) {
        apiManageKey = "appGetHistorySmsCnt" + UserRepository.getInstance().getCacheKeySuffix();
        // No map is sent, so this request carries no parameters from the caller. The result is the
        // CountData nested in MessageHistoryBean rather than a full bean.
        RxUtils.addSubscription(api.findMessageHistoryCount(), new BaseSubscriber<MessageHistoryBean.CountData>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(MessageHistoryBean.CountData messageHistoryBean) {
                callback.onSuccess(messageHistoryBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void cancelMessageBlessings(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        apiManageKey = "appCancelBlessings" + UserRepository.getInstance().getCacheKeySuffix();
        // The cancel operations report back only a ResponseData, which is passed through
        // unchanged.
        RxUtils.addSubscription(api.cancelMessageBlessings(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                callback.onSuccess(responseData);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void cancelWaitingMessage(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        apiManageKey = "appCancelSendSms" + UserRepository.getInstance().getCacheKeySuffix();
        // The interface method cancelWaitingMessage maps onto the api method
        // cancelWaitingSendMessage.
        RxUtils.addSubscription(api.cancelWaitingSendMessage(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                callback.onSuccess(responseData);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findMessageDetails(Map<String, String> map, final CommonCallback<MsgDetailBean> callback){
        // This uses the same key prefix as GetMsgDetailModelImpl, but the request here is the
        // caller's map instead of an auth id and a group id.
        apiManageKey = "appQuerySmsDetails" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findMessageDetails(map), new BaseSubscriber<MsgDetailBean>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(MsgDetailBean messageHistoryBean) {
                callback.onSuccess(messageHistoryBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findMsgCount(Map<String, String> map, final CommonCallback<MsgCountBean> callback){
        // The map is forwarded as it is, and the MsgCountBean reaches the callback unchanged.
        apiManageKey = "appSurplusSmsCnt" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findMsgCount(map), new BaseSubscriber<MsgCountBean>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(MsgCountBean messageHistoryBean) {
                callback.onSuccess(messageHistoryBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findWaitingSendCount(final CommonCallback<WaitingSendMessageBean.CountData> callback) {
        apiManageKey = "appGetWaitingSendSmsCnt" + UserRepository.getInstance().getCacheKeySuffix();
        // Like the history count, this call takes no parameters and returns the CountData nested
        // in WaitingSendMessageBean.
        RxUtils.addSubscription(api.findWaitingSendCount(), new BaseSubscriber<WaitingSendMessageBean.CountData>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(WaitingSendMessageBean.CountData messageHistoryBean) {
                callback.onSuccess(messageHistoryBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void findWaitingSendMessage(Map<String, String> map, final CommonCallback<WaitingSendMessageBean> callback) {
        apiManageKey = "appGetWaitingSendSms" + UserRepository.getInstance().getCacheKeySuffix();
        // Returns the full WaitingSendMessageBean selected by the map entries; the count for the
        // same list comes from findWaitingSendCount.
        RxUtils.addSubscription(api.findWaitingSendMessage(map), new BaseSubscriber<WaitingSendMessageBean>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(WaitingSendMessageBean messageHistoryBean) {
                callback.onSuccess(messageHistoryBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void sendMessage(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        apiManageKey = "appSendingSMS" + UserRepository.getInstance().getCacheKeySuffix();
        // Sending goes through the same relay as the queries, with no retry or extra handling
        // here. A failure shows up only as the error text passed to callback.onError.
        RxUtils.addSubscription(api.sendMessage(map), new BaseSubscriber<ResponseData>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData messageHistoryBean) {
                callback.onSuccess(messageHistoryBean);
            }

            // This is empty in every method here, so nothing runs when a request completes beyond
            // the success or failure callback.
            @Override
            public void onFinish() {

            }
        });
    }
}
