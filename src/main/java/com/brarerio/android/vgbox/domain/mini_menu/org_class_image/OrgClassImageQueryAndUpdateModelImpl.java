/*
 * Wraps two MiniMenuApi calls on the class image share count: one reads the count and one updates
 * it. Each call sends only the current user's auth id. Both methods follow the same steps: create
 * the service, build a tag from a fixed prefix plus the cache key suffix, subscribe through
 * RxUtils, and forward the StringResponseData or error message to the callback. The two calls are
 * independent, and nothing here orders them or shares state between them.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class OrgClassImageQueryAndUpdateModelImpl implements IOrgClassImageQueryAndUpdateModel {
    @Override
    public void queryCount(final CommonCallback<StringResponseData> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        // The query and update calls use different tag prefixes, so their subscribers carry
        // distinct tags.
        String tag = "appQueryShareGrowthNum"+UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.queryClassImageShareCount(UserRepository.getInstance().getAuthId()),
                new BaseSubscriber<StringResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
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

    @Override
    public void updateCount(final CommonCallback<StringResponseData> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String tag = "appUpdateShareGrowthNum"+UserRepository.getInstance().getCacheKeySuffix();
        // No amount or record id is sent, only the auth id, so this caller does not set the size
        // of the change that gets applied.
        RxUtils.addSubscription(api.updateClassImageShareCount(UserRepository.getInstance().getAuthId()),
                new BaseSubscriber<StringResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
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
