/*
 * Submits a map of form fields through appCommitCollageCourse and forwards the ResponseData or
 * error message to a CommonCallback. The class holds no state. Each call builds the API, a
 * user-specific tag and a BaseSubscriber that relays results.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class CreateCollageCourseModelImpl implements ICreateCollageCourseModel {
    @Override
    public void commitCollageCourse(Map<String,String> map, final CommonCallback<ResponseData> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        String tag = "appNewAddOrginNews" + UserRepository.getInstance().getCacheKeySuffix();
        // The map goes straight to the API call without being read or checked here. Empty maps,
        // null values and key names are left to the API layer and the server.
        RxUtils.addSubscription(api.appCommitCollageCourse(map),
                new BaseSubscriber<ResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        callback.onSuccess(responseData);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
