/*
 * Fetches daily contacts data by building a DailySummaryApi service, then subscribing to the
 * request through RxUtils. A BaseSubscriberNew subclass forwards success to callback.onSuccess and
 * failure to callback.onError.
 */
package com.brarerio.android.vgbox.domain.daily_summary;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.base.BaseSubscriberNew;
import com.brarerio.android.vgbox.api.DailySummaryApi;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.DailyContactsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class DailyContactsModelImpl implements DailyContactsModel {
    @Override
    public void getDailyContactsModel(Map<String, String> map, final CommonCallback<DailyContactsBean> callback) {
        // A new service instance is created on every call, not kept in a field.
        DailySummaryApi api = RequestUtils.createService(DailySummaryApi.class);
        // The operation prefix plus the current user's suffix gives a key that is specific to both
        // this request and the user.
        String key = "appDailyContactsData" + UserRepository.getInstance().getCacheKeySuffix();
        // addSubscription registers the request, and the result arrives later through the
        // anonymous subscriber rather than as a return value.
        RxUtils.addSubscription(api.appDailyContactsData(map), new BaseSubscriberNew<DailyContactsBean>(key) {
            @Override
            public void onSuccess(DailyContactsBean dailyContactsBean) {
                callback.onSuccess(dailyContactsBean);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            // Completion adds nothing, so the caller hears only onSuccess or onError.
            @Override
            public void onFinish() {

            }
        });
    }
}
