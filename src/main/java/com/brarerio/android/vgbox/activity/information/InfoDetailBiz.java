/*
 * Sends the add-favorite request through the ApiStores service and relays the outcome to a
 * CommonCallback.
 */
package com.brarerio.android.vgbox.activity.information;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class InfoDetailBiz implements InfoDetailContact.IInfoDetailBiz {
    /**
     * RequestUtils creates the ApiStores service once per instance, and every collect call reuses
     * it.
     */
    protected ApiStores apiStores = RequestUtils.createService(ApiStores.class);
    @Override
    public void collect(Map<String, String> params, final CommonCallback<StringResponseData> callback) {
        // The subscriber label joins "appAddMyfavorite" with the user's cache-key suffix.
        // onSuccess passes the response on even when it reports failure, so callers must check
        // isSucceed(); onFinish does nothing.
        RxUtils.addSubscription(apiStores.appAddMyFavorite(params), new BaseSubscriber<StringResponseData>("appAddMyfavorite"+UserRepository.getInstance().getCacheKeySuffix()) {
            @Override
            public void onFailure(String errMsg) {
                callback.onError(errMsg);
            }

            @Override
            public void onSuccess(StringResponseData result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
