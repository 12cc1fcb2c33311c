/*
 * Offers two queries that take the same four String inputs but use different endpoints and result
 * types. getOneCollageCourseStatus yields a OneCollageCourseStatusBean, and
 * getPersonCollageCourseStatus yields a PersonCollageCourseStatusBean. Both methods build the API,
 * a per-user tag with their own prefix, and a BaseSubscriber that forwards success to onSuccess
 * and failure text to onError. The class holds no fields, so the two methods can be called in any
 * order.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.OneCollageCourseStatusBean;
import com.brarerio.android.vgbox.bean.PersonCollageCourseStatusBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetOneCollageCourseStatusModelImpl implements IGetOneCollageCourseStatusModel {

    @Override
    public void getOneCollageCourseStatus(String type, String orderid, String orgcode, String status, final CommonCallback<OneCollageCourseStatusBean> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        // The prefix "appOrgGroupDetails" keeps this request's tag distinct from the one in
        // getPersonCollageCourseStatus for the same user.
        String tag = "appOrgGroupDetails" + UserRepository.getInstance().getCacheKeySuffix();

        // The arguments go in the order type, orderid, orgcode, status. Since all are Strings, a
        // reordering would compile but send mismatched values.
        RxUtils.addSubscription(api.appGetOneCollageCourseStatus(type, orderid, orgcode, status), new BaseSubscriber<OneCollageCourseStatusBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(OneCollageCourseStatusBean collageCourseStatusBean) {
                callback.onSuccess(collageCourseStatusBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * This method is the same as getOneCollageCourseStatus apart from the endpoint, the result
     * type and the tag prefix. Changes to the shared forwarding logic need to be made in both.
     */
    @Override
    public void getPersonCollageCourseStatus(String type, String orderid, String orgcode, String status, final CommonCallback<PersonCollageCourseStatusBean> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        // The prefix is "appOrgGroupPersonDetails", so the two methods never share a tag for the
        // same user suffix.
        String tag = "appOrgGroupPersonDetails" + UserRepository.getInstance().getCacheKeySuffix();

        RxUtils.addSubscription(api.appGetPersonCollageCourseStatus(type, orderid, orgcode, status), new BaseSubscriber<PersonCollageCourseStatusBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(PersonCollageCourseStatusBean collageCourseStatusBean) {
                callback.onSuccess(collageCourseStatusBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
