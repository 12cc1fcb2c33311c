/*
 * Requests the user's points detail from the API with the given parameters, and passes either the
 * parsed result or the error message to the callback. The subscription is registered under a key
 * built from a fixed prefix plus the user's cache suffix. IntegralActivity builds the same key to
 * cancel the request.
 */
package com.brarerio.android.vgbox.activity.integral;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.IntegralInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class IntegralBiz implements IntegralContact.IIntegralBiz {
    private ApiStores apiStores = RequestUtils.createService(ApiStores.class);

    @Override
    public void getIntegralInfo(Map<String, String> map, CommonCallback<IntegralInfoBean> callback) {
        String key = "appFindDetailIntegral" + UserRepository.getInstance().getCacheKeySuffix();
        // The key ties this subscription to the current user, so the cancel in IntegralActivity
        // targets only this request.
        RxUtils.addSubscription(apiStores.findDetailIntegral(map), new BaseSubscriber<IntegralInfoBean>(key) {
            @Override
            public void onSuccess(IntegralInfoBean integralInfoBean) {
                callback.onSuccess(integralInfoBean);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            // Adds no work of its own, so the callback sees only the success or the error call.
            @Override
            public void onFinish() {

            }
        });
    }
    
    
}
