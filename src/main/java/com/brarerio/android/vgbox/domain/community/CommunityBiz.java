/*
 * Fetches a share list for a parameter map supplied by the caller via
 * CreateShareApi.findShareList, passing the ShareListBean or the error message to the callback.
 * Its cache key uses the same prefix as GetCommunityModelImpl, so both paths give BaseSubscriber
 * an identical key for the same user suffix.
 */
package com.brarerio.android.vgbox.domain.community;

import android.support.annotation.NonNull;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CreateShareApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class CommunityBiz implements ICommunityBiz {

    @Override
    public void getPersonShareInfo(@NonNull Map<String, String> params, @NonNull final CommonCallback<ShareListBean> callback) {
        CreateShareApi api = RequestUtils.createService(CreateShareApi.class);

        // Recomputed on every call, so a change in the user's suffix between calls is picked up.
        String cacheKey = "appfindFomalShareList"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findShareList(params),new BaseSubscriber<ShareListBean>(cacheKey) {

            @Override
            public void onSuccess(ShareListBean data) {
                callback.onSuccess(data);
            }

            // Left empty, so no extra work happens when the stream ends.
            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }
        });
    }
}
