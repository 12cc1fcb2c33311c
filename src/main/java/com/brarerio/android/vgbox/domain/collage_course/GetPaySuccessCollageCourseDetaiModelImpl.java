/*
 * Retrieves a PaySuccessCollageCourseDetailBean through appGetPaySuccessCollageCourseDetail and
 * relays it, or the failure message, to a CommonCallback. Each call builds the API, a tag from a
 * fixed prefix and the user's cache key suffix, and a BaseSubscriber whose hooks forward to the
 * callback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.PaySuccessCollageCourseDetailBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

/**
 * The class name is spelled "Detai" while the interface it implements is spelled "Detail". Code
 * must refer to each by its exact spelling.
 */
public class GetPaySuccessCollageCourseDetaiModelImpl implements IGetPaySuccessCollageCourseDetailModel {
    @Override
    public void getCollageCourseDetail(String orderid, String orgcode, String openid, final CommonCallback<PaySuccessCollageCourseDetailBean> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        String tag = "appGroupBookingBackInfo" + UserRepository.getInstance().getCacheKeySuffix();

        // The arguments go in the order orderid, orgcode, openid. They are all Strings, so only
        // matching the API declaration keeps the values in the right slots.
        RxUtils.addSubscription(api.appGetPaySuccessCollageCourseDetail(orderid, orgcode, openid), new BaseSubscriber<PaySuccessCollageCourseDetailBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(PaySuccessCollageCourseDetailBean paySuccessCollageCourseDetailBean) {
                callback.onSuccess(paySuccessCollageCourseDetailBean);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
