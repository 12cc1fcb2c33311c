/*
 * Fetches a OneStatusMemberListBean in two ways and passes the result or failure message to a
 * CommonCallback. getOneStatusMemberList sends orgcode, orderid and status to one endpoint.
 * getOneStatusMemberListWithoutPage drops status and calls a different endpoint with a different
 * tag prefix. Each method builds its own API, tag and forwarding BaseSubscriber, and no state
 * links the two.
 */
package com.brarerio.android.vgbox.domain.collage_course;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CollageCourseApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.OneStatusMemberListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetOneStatusMemberListModelImpl implements IGetOneStatusMemberListModel {
    @Override
    public void getOneStatusMemberList(String orgcode, String orderid, String status, final CommonCallback<OneStatusMemberListBean> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        // The tag is built from "appOneGroupDetails" plus the user's cache key suffix. The
        // status-free variant uses "appGroupDetails", so the two requests get different tags.
        String tag = "appOneGroupDetails" + UserRepository.getInstance().getCacheKeySuffix();

        RxUtils.addSubscription(api.appGetOneStatusMemberList(orgcode, orderid, status), new BaseSubscriber<OneStatusMemberListBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(OneStatusMemberListBean oneStatusMemberListBean) {
                callback.onSuccess(oneStatusMemberListBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The caller receives the same bean type as from getOneStatusMemberList, so code reading the
     * result can handle either call.
     */
    @Override
    public void getOneStatusMemberListWithoutPage(String orgcode, String orderid, final CommonCallback<OneStatusMemberListBean> callback) {
        CollageCourseApi api = RequestUtils.createService(CollageCourseApi.class);
        String tag = "appGroupDetails" + UserRepository.getInstance().getCacheKeySuffix();

        // Only orgcode and orderid are sent, in that order, with no status filter.
        RxUtils.addSubscription(api.appGetOneStatusMemberListWithoutPage(orgcode, orderid), new BaseSubscriber<OneStatusMemberListBean>(tag) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(OneStatusMemberListBean oneStatusMemberListBean) {
                callback.onSuccess(oneStatusMemberListBean);
            }

            @Override
            public void onFinish() {

            }
        });

    }
}
