/*
 * Declares one asynchronous share-list query driven by a parameter map built by the caller, with
 * the ShareListBean returned through the callback.
 */
package com.brarerio.android.vgbox.domain.community;

import android.support.annotation.NonNull;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ShareListBean;

import java.util.Map;

public interface ICommunityBiz {
    void getPersonShareInfo(@NonNull Map<String, String> params, @NonNull CommonCallback<ShareListBean> callback);
}
