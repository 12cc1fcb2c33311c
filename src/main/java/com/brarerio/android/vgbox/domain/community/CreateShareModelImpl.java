/*
 * Sends a new share built from the caller's parameter map through CreateShareApi.createNewShare
 * and forwards the StringResponseData or the error message to the callback. Nothing is kept
 * between calls; each call creates its own service and subscriber.
 */
package com.brarerio.android.vgbox.domain.community;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CreateShareApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class CreateShareModelImpl implements ICreateShareModel {
    @Override
    public void createShare(Map<String, String> params, final CommonCallback<StringResponseData> callback) {
        CreateShareApi api = RequestUtils.createService(CreateShareApi.class);
        // The prefix here differs from the share-list key, so this request's key never matches the
        // feed's key.
        String cacheKey = "appCreateNewShare"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.createNewShare(params),new BaseSubscriber<StringResponseData>(cacheKey) {

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                callback.onSuccess(data);
            }

            // Nothing runs on completion; the caller must handle any post-request state inside its
            // own callback methods.
            @Override
            public void onFinish() {

            }
        });
    }
}
