/*
 * Fetches the notification list and the organization filter list through NotificationApi, passing
 * each result or error message to the caller's CommonCallback. Each request is registered with
 * RxUtils under a key built from a fixed prefix and the user's cache-key suffix; the filter key
 * also appends the map's "flg" value. onFinish does nothing here, so the callback hears about a
 * request only through onSuccess or onError.
 */
package com.brarerio.android.vgbox.presentation.stu_notification;

import android.support.annotation.NonNull;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.NotificationApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.bean.NotificationFilterBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;

public class StuNotificationModelImpl implements StuNotificationContact.StuNotificationModel {
    private NotificationApi api;
    /**
     * Overwritten by each request, so it holds only the most recent key.
     */
    private String apiManageKey;

    public StuNotificationModelImpl(){
        api= RequestUtils.createService(NotificationApi.class);
    }

    @Override
    public void getNotificationData(HashMap<String, String> map, @NonNull final CommonCallback<NotificationBean> callback) {
        // The key depends only on the user, not on the query map, so every list request by one
        // user, for any page or filter, uses the same key.
        apiManageKey="appFindToastNotifier"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(api.findNoticeList(map), new BaseSubscriber<NotificationBean>(apiManageKey) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(NotificationBean notificationBean) {
                callback.onSuccess(notificationBean);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void getOrgInfo(HashMap<String, String> map, @NonNull final CommonCallback<NotificationFilterBean> callback) {
        // If the map has no "flg" entry, string concatenation appends the text "null" to the key.
        apiManageKey="appScreenOrgidByPhone"+UserRepository.getInstance().getCacheKeySuffix()+map.get("flg");
        RxUtils.addSubscription(api.findOrgFilterList(map), new BaseSubscriber<NotificationFilterBean>(apiManageKey) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(NotificationFilterBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
