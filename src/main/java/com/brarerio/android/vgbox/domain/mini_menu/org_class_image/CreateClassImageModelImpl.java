/*
 * Sends create requests for class images and class records to MiniMenuApi and passes each outcome
 * to the caller's CommonCallback. Both methods take the same path: get the service, build a
 * per-user request key, then register the API observable with a BaseSubscriber through RxUtils.
 * The subscriber maps a failure to onError and a success to onSuccess. No state is kept between
 * calls.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class CreateClassImageModelImpl implements ICreateClassImageModel {
    @Override
    public void createClassImage(Map<String, String> paramMap, final CommonCallback<StringResponseData> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        // The key is a fixed prefix plus the user's cache key suffix. A suffix of "_7" gives
        // "appCreateNewRemarkRecord_7", so keys differ whenever suffixes differ.
        String apiManageKey = "appCreateNewRemarkRecord" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.createClassImage(paramMap), new BaseSubscriber<StringResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(StringResponseData response) {
                callback.onSuccess(response);
            }

            // Left empty, so callers learn of completion only through onSuccess or onError.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void createClassRecord(Map<String, String> paramMap, final CommonCallback<StringResponseData> callback) {
        MiniMenuApi api = RequestUtils.createService(MiniMenuApi.class);
        String apiManageKey = "appAddClassRecord" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.createClassRecord(paramMap), new BaseSubscriber<StringResponseData>(apiManageKey) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(StringResponseData response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
