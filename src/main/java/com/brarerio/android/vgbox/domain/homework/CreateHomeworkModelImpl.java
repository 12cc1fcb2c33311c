/*
 * Submits a new homework entry to GrowthRecordApi.createNewHomeWork using a parameter map built by
 * the caller. The StringResponseData or the error message comes back through callback, and the
 * subscription is tagged with the current user's cache key suffix.
 */
package com.brarerio.android.vgbox.domain.homework;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.GrowthRecordApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class CreateHomeworkModelImpl implements ICreateHomeworkModel {

    /**
     * createShare sends the map to createNewHomeWork unchanged, so building and checking its
     * contents is the caller's job.
     */
    @Override
    public void createShare(Map<String,String> map, final CommonCallback<StringResponseData> callback) {
        // A new GrowthRecordApi service is created per call.
        GrowthRecordApi growthRecordApi = RequestUtils.createService(GrowthRecordApi.class);
        String tag = "appCreateNewHomework" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                growthRecordApi.createNewHomeWork(map),
                new BaseSubscriber<StringResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(StringResponseData s) {
                        callback.onSuccess(s);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }
}
