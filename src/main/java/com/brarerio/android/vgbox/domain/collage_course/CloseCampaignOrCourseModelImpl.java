/*
 * Sends the appCloseCampaignOrCourse request with an id and orgcode and hands the outcome to a
 * CommonCallback. Like the other models in this package, it keeps no state. It builds the API and
 * a per-user tag on each call, then lets an inline BaseSubscriber map failure to onError and
 * success to onSuccess.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class CloseCampaignOrCourseModelImpl implements ICloseCampaignOrCourseModel {
    @Override
    public void closeCampaignOrCourse(String id,String orgcode, final CommonCallback<ResponseData> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        // The tag prefix differs from the API method name. It is joined with the user's cache key
        // suffix before being given to BaseSubscriber.
        String tag = "appCloseNewsActivity" + UserRepository.getInstance().getCacheKeySuffix();

        // The id and orgcode values go through in declared order, with no checks for null or empty
        // strings.
        RxUtils.addSubscription(api.appCloseCampaignOrCourse(id,orgcode), new BaseSubscriber<ResponseData>(tag) {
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
