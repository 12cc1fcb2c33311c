/*
 * Runs the follow and favorite requests for the shop detail screen, each posting the given
 * parameter map through its own service and reporting back through a CommonCallback. Each cache
 * key is a fixed name plus the current user's cache key suffix.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.api.ManageServiceApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class ShopWebDetailBiz implements ShopWebDetailContact.IShopWebDetailBiz {
    protected ApiStores apiStores = RequestUtils.createService(ApiStores.class);
    private ManageServiceApi manageServiceApi = RequestUtils.createService(ManageServiceApi.class);

    @Override
    public void attend( Map<String, String> params, final CommonCallback<String> callback) {
        String key = "appAddMyconcern" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(manageServiceApi.addMyConcern(params), new BaseSubscriber<StringResponseData>(key) {
            @Override
            public void onFailure(String message) {
                // Transport failures reach the caller as onError with the subscriber's message.
                callback.onError(message);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(StringResponseData data) {
                // A response that arrives but is not marked succeeded becomes an error carrying
                // the server's errmsg; success passes data.toString() to the caller.
                if (!data.isSucceed()) {
                    callback.onError(data.errmsg);
                    return;
                }
                callback.onSuccess(data.toString());
            }
        });
    }

    @Override
    public void collect(Map<String, String> params,final CommonCallback<StringResponseData> callback) {
        String key = "appAddMyfavorite" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.appAddMyFavorite(params), new BaseSubscriber<StringResponseData>(key) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(StringResponseData data) {
                // Unlike attend, every arriving response goes to onSuccess, so the caller must
                // check isSucceed itself.
                callback.onSuccess(data);
            }
        });
    }

}
