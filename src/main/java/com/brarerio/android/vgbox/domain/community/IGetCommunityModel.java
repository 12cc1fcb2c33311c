/*
 * Declares the community feed contract: store and clear a local ShareListBean copy, read back the
 * cached entries, and fetch a fresh feed by share type.
 */
package com.brarerio.android.vgbox.domain.community;

import android.support.annotation.NonNull;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ShareListBean;

import java.util.List;

public interface IGetCommunityModel {
    void cacheCommunity(ShareListBean data);
    void clearCache();
    /**
     * Delivers only the inner data list, not the whole bean, unlike getCommunity.
     */
    void getCachedCommunity(CommonCallback<List<ShareListBean.DataBean>> callback);
    void getCommunity(@NonNull String shareType, @NonNull CommonCallback<ShareListBean> callback);
}
