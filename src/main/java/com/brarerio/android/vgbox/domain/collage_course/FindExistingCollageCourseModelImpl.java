/*
 * Asks whether a group course already exists for an orgcode and openid, and delivers a
 * CollageExistBean or error text to a CommonCallback. A boolean chooses between two endpoints.
 * Each endpoint has its own tag prefix, but both branches share the same result type and the same
 * forwarding to the callback. No state is kept between calls.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CollageExistBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class FindExistingCollageCourseModelImpl implements IFindExistingCollageCourseModel {

    @Override
    public void findExistingCollageCourse(boolean isGrouping,String orgcode, String openid, final CommonCallback<CollageExistBean> callback) {
        // A single API object is created before the branch and serves whichever endpoint is
        // chosen.
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);

        // Example: with isGrouping true, the request goes to appFindGroupingCourse with the tag
        // prefix "appFindGroupingCollage". With false, it goes to appFindExistingCourse with the
        // prefix "appFindCollage".
        if(isGrouping){
            String tag = "appFindGroupingCollage" + UserRepository.getInstance().getCacheKeySuffix();
            // Both branches pass orgcode before openid. The API takes them by position, so this
            // order must match its declaration.
            RxUtils.addSubscription(api.appFindGroupingCourse(orgcode,openid),
                    new BaseSubscriber<CollageExistBean>(tag) {
                        @Override
                        public void onFailure(String msg) {
                            callback.onError(msg);
                        }

                        @Override
                        public void onSuccess(CollageExistBean collageExistBean) {
                            callback.onSuccess(collageExistBean);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }else {
            // The else branch mirrors the one above. A change to how results reach the callback
            // must be made in both subscribers.
            String tag = "appFindCollage" + UserRepository.getInstance().getCacheKeySuffix();
            RxUtils.addSubscription(api.appFindExistingCourse(orgcode,openid),
                    new BaseSubscriber<CollageExistBean>(tag) {
                        @Override
                        public void onFailure(String msg) {
                            callback.onError(msg);
                        }

                        @Override
                        public void onSuccess(CollageExistBean collageExistBean) {
                            callback.onSuccess(collageExistBean);
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }

    }
}
