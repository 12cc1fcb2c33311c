/*
 * Retrieves a OneCollageCourseDetailBean through appGetOneCollageCourseDetail and hands it, or the
 * failure message, to a CommonCallback. No state is shared between calls. The API, a tag from a
 * fixed prefix plus the user's cache key suffix, and a forwarding BaseSubscriber are created each
 * time.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.OneCollageCourseDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetOneCollageCourseDetailModelImpl implements IGetOneCollageCourseDetailModel {

    @Override
    public void getOneCollageCourseDetail(String orderid, String orgcode, String cid, final CommonCallback<OneCollageCourseDetailBean> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        String tag = "appFamilyGroupInfoDetails" + UserRepository.getInstance().getCacheKeySuffix();

        // Here orderid comes before orgcode, the reverse of several sibling models. Callers and
        // the API declaration must agree on this order, since all three arguments are Strings.
        RxUtils.addSubscription(api.appGetOneCollageCourseDetail(orderid, orgcode, cid), new BaseSubscriber<OneCollageCourseDetailBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(OneCollageCourseDetailBean oneCollageCourseDetailBean) {
                callback.onSuccess(oneCollageCourseDetailBean);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
