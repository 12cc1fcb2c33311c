/*
 * Fetches the class image time limit for the current user from MiniMenuApi, keyed by the auth id
 * in UserRepository. It hands the TimeLimitBean or the error message to the callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.TimeLimitBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetTimeLimitModelImpl implements IGetTimeLimitModel {
    @Override
    public void getTimeLimit(final CommonCallback<TimeLimitBean> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        // The subscriber's request key is the fixed prefix joined with the user's cache key
        // suffix.
        String apiManageKey = "appGrowthrecordTimeLimit" + UserRepository.getInstance().getCacheKeySuffix();
        // Takes no caller input; the auth id is the only request argument.
        RxUtils.addSubscription(api.getClassImageTimeLimit(UserRepository.getInstance().getAuthId())
                , new BaseSubscriber<TimeLimitBean>(apiManageKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(TimeLimitBean timeLimitBean) {
                        callback.onSuccess(timeLimitBean);
                    }

                    // Empty, so the caller gets no finish notice beyond success or error.
                    @Override
                    public void onFinish() {

                    }
                });
    }
}
