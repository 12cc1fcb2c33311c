/*
 * Requests the drafts count for the current user's auth id through MainPageApi and hands the
 * outcome to a CommonCallback. The request is registered with RxUtils.addSubscription together
 * with a BaseSubscriber. That subscriber's onFailure and onSuccess forward straight to the
 * callback's onError and onSuccess.
 */
package com.brarerio.android.vgbox.domain.main_page;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MainPageApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.DraftsNumBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetDraftsNumModelImpl implements GetDraftsNumModel {
    @Override
    public void getDrafts(final CommonCallback<DraftsNumBean> callback) {
        // A fresh service is created on every call; nothing is kept between requests.
        MainPageApi api = RequestUtils.createService(MainPageApi.class);
        // The subscriber's name is a fixed string followed by the user's cache key suffix. For
        // example, a suffix of "_7" gives "appGetDraftsCnt_7".
        String methodName = "appGetDraftsCnt" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.getDraftsNum(UserRepository.getInstance().getAuthId()), new BaseSubscriber<DraftsNumBean>(methodName) {
            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(DraftsNumBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
