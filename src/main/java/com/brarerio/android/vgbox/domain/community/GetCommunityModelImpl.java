/*
 * Manages the community feed with two sources: a ShareListBean serialized as JSON into
 * PreferenceUtil, and a network fetch through CommunityApi. cacheCommunity writes the cache,
 * clearCache removes it, and getCachedCommunity reads it back. getCommunity never touches that
 * cache itself; callers combine the calls, for example showing the cached entries first, then
 * fetching and calling cacheCommunity with the result.
 */
package com.brarerio.android.vgbox.domain.community;

import android.support.annotation.NonNull;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.api.CommunityApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class GetCommunityModelImpl implements IGetCommunityModel {
    /**
     * Built once when the instance is created, so the suffix is fixed for the object's life; the
     * cache methods keep using it even if UserRepository's suffix later changes.
     */
    String cacheKey="appfindFomalShareList"+UserRepository.getInstance().getCacheKeySuffix();
    @Override
    public void cacheCommunity(ShareListBean bean) {
        // Stores the whole bean as a JSON string under the key, replacing any earlier entry.
        PreferenceUtil.put(cacheKey, new Gson().toJson(bean));
    }

    @Override
    public void clearCache() {
        PreferenceUtil.remove(cacheKey);
    }

    @Override
    public void getCachedCommunity(CommonCallback<List<ShareListBean.DataBean>> callback) {
        // Defaults to an empty string when nothing is stored, which is what the emptiness check
        // below relies on.
        String responseData = (String) PreferenceUtil.get(cacheKey, "");
        // With no cached entry the callback is never invoked, neither onSuccess nor onError, so
        // the caller gets no reply at all.
        if (!StringUtils.isEmptyString(responseData)) {
            ShareListBean newsShares = new Gson().fromJson(responseData, new TypeToken<ShareListBean>() {
            }.getType());
            // A null or empty data list also produces no callback; for example, cached JSON with a
            // data array of [] leads to silence, and onSuccess fires only for a list of one or
            // more entries.
            if (newsShares.getData() != null && newsShares.getData().size() > 0) {
                callback.onSuccess(newsShares.getData());
            }
        }
    }

    @Override
    public void getCommunity(@NonNull String shareType, @NonNull final CommonCallback<ShareListBean> callback) {
        CommunityApi api = RequestUtils.createService(CommunityApi.class);

        // Recomputed per call, unlike the field, though both are built the same way.
        String cacheKey = "appfindFomalShareList"+ UserRepository.getInstance().getCacheKeySuffix();
        // The auth id and GPS value come from UserRepository at call time, and only shareType
        // comes from the caller.
        RxUtils.addSubscription(api.findShareList(UserRepository.getInstance().getAuthId(),shareType,UserRepository.getInstance().getGps()),new BaseSubscriber<ShareListBean>(cacheKey) {

            @Override
            public void onSuccess(ShareListBean data) {
                callback.onSuccess(data);
            }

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
