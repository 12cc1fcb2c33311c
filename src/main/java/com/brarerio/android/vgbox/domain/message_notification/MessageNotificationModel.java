package com.brarerio.android.vgbox.domain.message_notification;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MessageNotificationApi;
import com.brarerio.android.vgbox.bean.NotificationMessageResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * System notification requests. The request runs on an io thread and delivers on the main thread;
 * the caller subscribes.
 */
public class MessageNotificationModel {

    private final MessageNotificationApi api = RequestUtils.createService(MessageNotificationApi.class);

    public Observable<NotificationMessageResponse> findMessage() {
        return api.findMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
