/*
 * Performs the favorites network calls. Each method sends the given parameter map to one ApiStores
 * endpoint through RxUtils and passes the outcome to the caller's CommonCallback: failures go to
 * onError and response bodies go to onSuccess. The service proxy is built once in the constructor
 * and shared by all three methods. Each request is tagged with a key made of an action name plus
 * the current user's cache suffix, so different users get different keys.
 */
package com.brarerio.android.vgbox.fragment.collections;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.collections.bean.CollectOrgBean;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class CollectBiz implements CollectContact.ICollectBiz{

    private ApiStores apiStores;

    /**
     * Creates the service proxy once, so every call on this instance goes through the same
     * ApiStores service.
     */
    public CollectBiz(){
        apiStores = RequestUtils.createService(ApiStores.class);
    }
    @Override
    public void cancelCollect(Map<String, String> params, final CommonCallback<StringResponseData> callback) {
        // Cancelling goes through the add-favorite endpoint. Whether it adds or removes is carried
        // in params, where CollectPresenter sets "flg" to "01".
        String cacheKey = "appAddMyfavorite" + UserRepository.getInstance().getCacheKeySuffix();
        // Both outcomes are passed on unchanged. Checking isSucceed on the body is left to the
        // caller.
        RxUtils.addSubscription(apiStores.appAddMyFavorite(params), new BaseSubscriber<StringResponseData>(cacheKey) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                callback.onSuccess(data);
            }

            // Nothing extra runs on completion. The caller learns the result only through onError
            // or onSuccess.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getCollectInfoShare(Map<String, String> params, final CommonCallback<InfoShareBean> callback) {
        String cacheKey = "appGetMyfavoriteNewsList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.appFindMyFavouriteNewsList(params), new BaseSubscriber<InfoShareBean>(cacheKey) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(InfoShareBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getCollectOrg(Map<String, String> params, final CommonCallback<CollectOrgBean> callback) {
        String cacheKey = "appfindMyfavoriteOrgList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.appFindMyFavouriteOrgList(params), new BaseSubscriber<CollectOrgBean>(cacheKey) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(CollectOrgBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
