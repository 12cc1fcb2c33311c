/*
 * Fetches a CollageCourseOutlineBean for an orgcode and orderid through appGetCollageCourseOutLine
 * and passes it, or the failure message, to a CommonCallback. Each call builds the API, a tag from
 * a fixed prefix plus the user's cache key suffix, and an inline BaseSubscriber that only forwards
 * results.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CollageCourseOutlineBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetCollageCourseOutlineModelImpl implements IGetCollageCourseOutlineModel {

    @Override
    public void getCollageCourseOutline(String orgcode, String orderid, final CommonCallback<CollageCourseOutlineBean> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        // The tag is rebuilt on every call from UserRepository, so it follows whichever user the
        // repository holds at that moment.
        String tag = "appOrgGroupInfoOutline" + UserRepository.getInstance().getCacheKeySuffix();

        RxUtils.addSubscription(api.appGetCollageCourseOutLine(orgcode, orderid), new BaseSubscriber<CollageCourseOutlineBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(CollageCourseOutlineBean collageCourseOutlineBean) {
                callback.onSuccess(collageCourseOutlineBean);
            }

            // Nothing happens on completion. The caller hears back only through onSuccess or
            // onError.
            @Override
            public void onFinish() {

            }
        });
    }
}
