/*
 * Requests a refund on an order through appCollageCourseRefund and passes the StringResponseData
 * or error text to the caller's CommonCallback. No field is shared between calls. Each call
 * creates the API object, a tag from a fixed prefix plus the user's cache key suffix, and a
 * BaseSubscriber whose hooks forward to the callback.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class CollageCourseRefundModelImpl implements ICollageCourseRefundModel {

    @Override
    public void collageCourseRefund(String orgcode, String remark, String orderid, String type, final CommonCallback<StringResponseData> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        String tag = "appGroupRefund" + UserRepository.getInstance().getCacheKeySuffix();
        // The API method takes its arguments by position, so the order orgcode, remark, orderid,
        // type must match its declaration. Swapping remark and orderid would compile, since both
        // are Strings, but would send the wrong values.
        RxUtils.addSubscription(api.appCollageCourseRefund(orgcode, remark, orderid, type),
                new BaseSubscriber<StringResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(StringResponseData choiceCollageCourseListBean) {
                        callback.onSuccess(choiceCollageCourseListBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
