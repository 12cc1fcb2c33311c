/*
 * Sends the parent-student update through the ApiStores service created by RequestUtils and relays
 * the result, or the error message, to the caller's CommonCallback.
 */
package com.brarerio.android.vgbox.activity.mine.selectChild;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class RelatedChildBiz implements RelatedChildContact.IRelatedChildBiz{

    protected ApiStores api = RequestUtils.createService(ApiStores.class);


    @Override
    public void updateParentStudent(Map<String, String> params, final CommonCallback<StringResponseData> callback) {
        // The cache key joins a fixed name with the current user's suffix from UserRepository, so
        // different users get different keys.
        String cacheKey = "appUpdateParentStudent" + UserRepository.getInstance().getCacheKeySuffix();
        // RxUtils registers the subscription. BaseSubscriber delivers onFailure with an error
        // string or onSuccess with the data, and each is passed straight to the callback.
        RxUtils.addSubscription(api.updateParentStudent(params), new BaseSubscriber<StringResponseData>(cacheKey) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
