/*
 * Submits a daily summary through DailySummaryApi.appDailySummary, registered with RxUtils. An
 * anonymous BaseSubscriberNew relays success to callback.onSuccess and failure to
 * callback.onError.
 */
package com.brarerio.android.vgbox.domain.daily_summary;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.base.BaseSubscriberNew;
import com.brarerio.android.vgbox.api.DailySummaryApi;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class DailySummaryModelImpl implements DailySummaryModel {
    @Override
    public void editDailySummary(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        DailySummaryApi api = RequestUtils.createService(DailySummaryApi.class);
        // Unlike the other models, this key is only the user suffix, with no operation prefix.
        String key = UserRepository.getInstance().getCacheKeySuffix();
        // The map goes to the API unchanged, and the reply arrives later through the subscriber
        // below.
        RxUtils.addSubscription(api.appDailySummary(map), new BaseSubscriberNew<ResponseData>(key) {
            @Override
            public void onSuccess(ResponseData responseData) {
                callback.onSuccess(responseData);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            // Nothing runs on completion; only onSuccess or onError reaches the caller.
            @Override
            public void onFinish() {

            }
        });
    }
}
