/*
 * Writes, lists and deletes daily-summary comments. Each method follows the same steps: create a
 * DailySummaryApi service, build a per-user key from an operation prefix, and register the API
 * call with RxUtils. An anonymous BaseSubscriberNew then forwards success or failure to the
 * caller's callback. The methods share no state, so they can be called in any order.
 */
package com.brarerio.android.vgbox.domain.daily_summary;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.base.BaseSubscriberNew;
import com.brarerio.android.vgbox.api.DailySummaryApi;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.DailySummaryCommentsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class DailySummaryCommentModelImpl implements DailySummaryCommentModel {

    @Override
    public void writeComment(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        // The service is created afresh for each request.
        DailySummaryApi api = RequestUtils.createService(DailySummaryApi.class);
        // The key prefix differs from the API method name, appWriteComment, so search for
        // "appWriteAComment" when tracing this key.
        String key = "appWriteAComment" + UserRepository.getInstance().getCacheKeySuffix();
        // The parameter map is passed to the API as given, so required keys must already be in it.
        RxUtils.addSubscription(api.appWriteComment(map), new BaseSubscriberNew<ResponseData>(key) {
            @Override
            public void onSuccess(ResponseData responseData) {
                callback.onSuccess(responseData);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            // The completion hook is empty in all three subscribers, so callers get no separate
            // finish signal.
            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void showComment(Map<String, String> map, final CommonCallback<DailySummaryCommentsBean> callback){
        DailySummaryApi api = RequestUtils.createService(DailySummaryApi.class);
        // The prefix "appShowComments" combined with the user suffix keeps this key apart from
        // those of the write and delete requests.
        String key = "appShowComments" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appShowComments(map), new BaseSubscriberNew<DailySummaryCommentsBean>(key) {
            @Override
            public void onSuccess(DailySummaryCommentsBean dailySummaryCommentsBean) {
                callback.onSuccess(dailySummaryCommentsBean);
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
    public void deleteComment(Map<String, String> map, final CommonCallback<ResponseData> callback) {
        DailySummaryApi api = RequestUtils.createService(DailySummaryApi.class);
        // The delete key uses its own prefix, so it never equals the write or list keys for the
        // same user.
        String key = "appDeleteComment" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.appDeleteComment(map), new BaseSubscriberNew<ResponseData>(key) {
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
