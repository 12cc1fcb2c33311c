/*
 * Implements the start-or-attend request: it builds a CollageCourseApi service, subscribes to its
 * call through RxUtils and relays the outcome to the caller. BaseSubscriber's onSuccess and
 * onFailure map straight onto callback.onSuccess and callback.onError, with no transformation of
 * data or message.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StartOrAttendBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class StartOrAttendCollageCourseModelImpl implements IStartOrAttendCollageCourseModel {
    @Override
    public void startOrAttendCollageCourse(Map<String, String> params, final CommonCallback<StartOrAttendBean> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);

        // The key joins a fixed prefix with whatever suffix UserRepository returns at call time,
        // so it changes with the current user's suffix.
        String cacheKey = "appActivityGroupBooking"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appStartOrAttendCollageCourse(params),new BaseSubscriber<StartOrAttendBean>(cacheKey) {

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(StartOrAttendBean data) {
                callback.onSuccess(data);
            }

            // onFinish is empty, so nothing runs after the request completes; callers must do any
            // cleanup, such as hiding progress, inside their own onSuccess and onError.
            @Override
            public void onFinish() {

            }
        });
    }
}
