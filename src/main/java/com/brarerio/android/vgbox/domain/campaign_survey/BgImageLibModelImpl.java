/*
 * Requests the background image library for a given parameter map and passes the
 * BgImageLibInfoBean or the error message to the caller's callback. A new BgImageLibApi service is
 * created on every call. The request is registered with RxUtils.addSubscription under a key built
 * from a fixed prefix and UserRepository's cache key suffix.
 */
package com.brarerio.android.vgbox.domain.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.BgImageLibApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.BgImageLibInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class BgImageLibModelImpl implements IBgImageLibModel {

    @Override
    public void getImageTypeList(Map<String, String> itemMap, CommonCallback<BgImageLibInfoBean> callback) {
        // Created per call, so this class keeps no service state between calls.
        BgImageLibApi api = RequestUtils.createService(BgImageLibApi.class);
        String apiManageKey = "code/appChangeBackgroundPic" +
                UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                api.appGetBgImageLib(itemMap),
                new BaseSubscriber<BgImageLibInfoBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(BgImageLibInfoBean stringResponseData) {
                        callback.onSuccess(stringResponseData);
                    }

                    // Nothing runs on completion; only onSuccess or onFailure reach the callback.
                    @Override
                    public void onFinish() {

                    }
                }
        );
    }
}
