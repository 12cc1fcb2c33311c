/*
 * Sends create and re-edit requests for a custom campaign through a single CustomCampaignApi
 * service and passes each outcome to the caller's CommonCallback. Each method builds a key from a
 * fixed prefix plus UserRepository's cache key suffix. It then hands the API observable, and a
 * BaseSubscriber built with that key, to RxUtils.addSubscription. The result reaches the caller
 * only through that subscriber's onSuccess or onFailure.
 */
package com.brarerio.android.vgbox.domain.campaign_custom;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CustomCampaignApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class CustomCampaignModelImpl implements CustomCampaignModel {

    /**
     * Created once in the constructor and reused by both methods, unlike the other models here,
     * which build a service on each call.
     */
    private CustomCampaignApi api;
    /**
     * Overwritten by every call. Each subscriber receives the string value at construction, so a
     * later call does not change the key held by an earlier subscriber.
     */
    private String apiManageKey;

    public CustomCampaignModelImpl() {
        api = RequestUtils.createService(CustomCampaignApi.class);
    }

    @Override
    public void createCustomCampaign(Map<String, String> itemMap, CommonCallback<StringResponseData> callback) {
        // With a suffix of "_7", for example, the key becomes "appNewAddOrginNews_7".
        apiManageKey = "appNewAddOrginNews" +
                UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.appCreateCustomCampaign(itemMap),
                new BaseSubscriber<StringResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        // The callback is dereferenced only here and in onSuccess, so a null
                        // callback fails when the response is handled, not when the method is
                        // called.
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(StringResponseData stringResponseData) {
                        callback.onSuccess(stringResponseData);
                    }

                    // Left empty, so the caller learns only success or failure and gets no
                    // separate completion signal.
                    @Override
                    public void onFinish() {

                    }
                }
        );
    }

    /**
     * 重新编辑自主活动
     */
    @Override
    public void reEditCustomCampaign(Map<String, String> map, CommonCallback<StringResponseData> callback) {
        // Same flow as createCustomCampaign, with a different key prefix and API method. The map
        // is forwarded without being read.
        apiManageKey = "appReeditOrgNews" +
                UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.appReEditCustomCampaign(map),
                new BaseSubscriber<StringResponseData>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(StringResponseData stringResponseData) {
                        callback.onSuccess(stringResponseData);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }
}
