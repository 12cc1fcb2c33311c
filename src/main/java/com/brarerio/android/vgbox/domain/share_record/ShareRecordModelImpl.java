/*
 * Implements the share-record lookups by calling ShareRecordApi with the caller's parameters and
 * passing BaseSubscriber's success or failure to the given CommonCallback. One service instance is
 * created in the constructor and reused. Each call first rebuilds the apiManageKey field from its
 * endpoint path and UserRepository's cache-key suffix. It then hands the request and subscriber to
 * RxUtils.addSubscription.
 */
package com.brarerio.android.vgbox.domain.share_record;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ShareRecordApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.NewsShareRecordBean;
import com.brarerio.android.vgbox.bean.UserShareRecordBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class ShareRecordModelImpl implements ShareRecordModel{

    /**
     * Created once per model instance and used by both lookup methods.
     */
    private ShareRecordApi api;
    /**
     * Overwritten at the start of each request and read when that same call constructs its
     * subscriber.
     */
    private String apiManageKey;

    public ShareRecordModelImpl(){
        api = RequestUtils.createService(ShareRecordApi.class);
    }

    @Override
    public void getNewsShareRecord(Map<String, String> parameters, final CommonCallback<NewsShareRecordBean> callBack) {
        // The key for the news record request is this endpoint path plus the user suffix.
        apiManageKey = "/webh5/findAppShareBynid" + UserRepository
                .getInstance()
                .getCacheKeySuffix();
        RxUtils.addSubscription(api.getNewsShareRecord(parameters),
                new BaseSubscriber<NewsShareRecordBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callBack.onError(message);
                    }

                    @Override
                    public void onSuccess(NewsShareRecordBean newsShareRecordBean) {
                        callBack.onSuccess(newsShareRecordBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getUserShareRecord(Map<String, String> parameters, final CommonCallback<UserShareRecordBean> callBack) {
        // Same pattern as the news lookup, with this endpoint's path as the key prefix.
        apiManageKey = "/webh5/findAppShareactivityByuidAndnid" + UserRepository
                .getInstance()
                .getCacheKeySuffix();
        // onFinish adds nothing, so the callback hears only onSuccess or onError.
        RxUtils.addSubscription(api.getUserShareRecord(parameters),
                new BaseSubscriber<UserShareRecordBean>(apiManageKey) {
                    @Override
                    public void onFailure(String message) {
                        callBack.onError(message);
                    }

                    @Override
                    public void onSuccess(UserShareRecordBean userShareRecordBean) {
                        callBack.onSuccess(userShareRecordBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
