/*
 * Fetches the followed-news feed through the ApiStores service and relays the outcome to a
 * CommonCallback. The subscription gets a cache key built from a fixed prefix plus the current
 * user's cache-key suffix. LoadData, pullToRefresh and loadMore are implemented with empty bodies.
 */
package com.brarerio.android.vgbox.activity.studying;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class StudyingBiz implements StudyingContact.IStudyingBiz {
    /**
     * Created once per StudyingBiz instance when it is constructed and reused for every request it
     * makes.
     */
    protected ApiStores apiStores = RequestUtils.createService(ApiStores.class);
    @Override
    public void findFollowNews(Map<String, String> params, final CommonCallback<InformationBean> callback) {
        String cacheKey = "appfindFollowNews" + UserRepository.getInstance()
                .getCacheKeySuffix();
        // RxUtils registers the subscription, and BaseSubscriber maps the response onto the
        // onSuccess, onFailure and onFinish methods below.
        RxUtils.addSubscription(apiStores.appFindFollowNews(params), new BaseSubscriber<InformationBean>(cacheKey) {

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(InformationBean data) {
                callback.onSuccess(data);
            }

            // Nothing is forwarded on finish, so a caller learns only of success or failure, never
            // of completion.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void LoadData() {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void loadMore() {

    }
}
