/*
 * Loads received and sent daily summaries and updates a summary through DailySummaryApi. Each
 * method creates a service, builds a key from an operation prefix plus the current user's suffix,
 * and registers the call with RxUtils. An anonymous BaseSubscriberNew then relays success or
 * failure to the callback. No state is shared between the three methods.
 */
package com.brarerio.android.vgbox.domain.daily_summary;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.base.BaseSubscriberNew;
import com.brarerio.android.vgbox.api.DailySummaryApi;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ReceivedSummaryBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.SendSummaryBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class ShowDailySummaryModelImpl implements ShowDailySummaryModel {

    @Override
    public void getReceivedSummary(Map<String, String> map, final CommonCallback<ReceivedSummaryBean> callback) {
        DailySummaryApi api = RequestUtils.createService(DailySummaryApi.class);
        // The prefix plus user suffix keeps this key specific to the request and to the user.
        String key = "appReceivedSummaryData" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appReceivedSummaryData(map), new BaseSubscriberNew<ReceivedSummaryBean>(key) {
            @Override
            public void onSuccess(ReceivedSummaryBean receivedSummaryBean) {
                callback.onSuccess(receivedSummaryBean);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            // All three subscribers leave onFinish empty, so callers see only onSuccess or
            // onError.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getSendSummary(Map<String, String> map, final CommonCallback<SendSummaryBean> callback) {
        DailySummaryApi api = RequestUtils.createService(DailySummaryApi.class);
        // The key prefix says "Issue" while the API method is appSendSummaryData, so search for
        // "appIssueSummaryData" when tracing this key.
        String key = "appIssueSummaryData" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appSendSummaryData(map), new BaseSubscriberNew<SendSummaryBean>(key) {
            @Override
            public void onSuccess(SendSummaryBean sendSummaryBean) {
                callback.onSuccess(sendSummaryBean);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void updateDailySummary(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        DailySummaryApi api = RequestUtils.createService(DailySummaryApi.class);
        // The update has its own prefix, so its key never matches either read key for the same
        // user.
        String key = "appUpdateDailySummary" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appUpdateDailySummary(map), new BaseSubscriberNew<ResponseData>(key) {
            @Override
            public void onSuccess(ResponseData responseData) {
                callback.onSuccess(responseData);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
