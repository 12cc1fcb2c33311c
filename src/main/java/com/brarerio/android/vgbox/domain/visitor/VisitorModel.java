/*
 * Fetches the visitor list over the network by creating a VisitorsApi service, sending the
 * caller's parameters unchanged, and relaying the outcome to the caller's callback. Callers learn
 * the result only through onSuccess or onError, because onFinish does nothing.
 */
package com.brarerio.android.vgbox.domain.visitor;

import android.support.annotation.NonNull;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.VisitorsApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.VisitorsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class VisitorModel implements IVisitorModel {

    @Override
    public void getVisitors(@NonNull Map<String, String> params, final CommonCallback<VisitorsBean> callback) {
        VisitorsApi api = RequestUtils.createService(VisitorsApi.class);
        // The task name joins a fixed prefix with the current user's cache key suffix before it
        // goes to BaseSubscriber, so each user gets a different name.
        String taskName = "appfindVisitorList" + UserRepository.getInstance().getCacheKeySuffix();
        // Registers the request and its subscriber with RxUtils, which links the two; failures and
        // successes are forwarded to the callback exactly as received.
        RxUtils.addSubscription(api.getVisitors(params), new BaseSubscriber<VisitorsBean>(taskName) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(VisitorsBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
