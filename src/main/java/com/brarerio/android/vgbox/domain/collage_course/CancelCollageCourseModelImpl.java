/*
 * Issues the appCancelCollageCourse request from CollageCourseApi and relays its result to a
 * CommonCallback. The class has no fields. Each call gets the API from RequestUtils, builds a
 * request tag, and subscribes a BaseSubscriber through RxUtils. That subscriber's failure and
 * success hooks forward straight to the caller's callback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CancelCollageCourseBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class CancelCollageCourseModelImpl implements ICancelCollageCourseModel {

    @Override
    public void cancelCollageCourse(String orgcode, String orderid, String reamrk, final CommonCallback<CancelCollageCourseBean> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        // The tag joins the fixed prefix with UserRepository's cache key suffix, so tags differ
        // between users only as far as that suffix differs.
        String tag = "appCancelMyGroup" + UserRepository.getInstance().getCacheKeySuffix();

        RxUtils.addSubscription(api.appCancelCollageCourse(orgcode, orderid, reamrk), new BaseSubscriber<CancelCollageCourseBean>(tag) {
            @Override
            public void onFailure(String msg) {
                // Only the message string reaches the caller. The callback is first dereferenced
                // here or in onSuccess, so a null callback fails when the result arrives, not when
                // cancelCollageCourse is called.
                callback.onError(msg);
            }

            @Override
            public void onSuccess(CancelCollageCourseBean cancelCollageCourseBean) {
                callback.onSuccess(cancelCollageCourseBean);
            }

            // Empty, so the caller learns the outcome only through onSuccess or onError.
            @Override
            public void onFinish() {

            }
        });
    }
}
