/*
 * Declares the callback that posts a system notification for a new notice of a given message type.
 */
package com.brarerio.android.vgbox.notifier;

import android.content.Context;

import com.brarerio.android.vgbox.bean.NewNoticeBean;

public interface NoticeNotifier {
    /**
     * 发送通知：有新的通知
     */
    void notificationNewNotice(Context context, NewNoticeBean bean, String msgtype, String activityName);
}
