/*
 * Turns a batch of new messages into one system notification that opens the app's launch activity,
 * posted only while the app is in the background. One message shows its sender name and text
 * parsed from the body; several show only a count.
 */
package com.telvotra.imlib.notifier;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.R;
import com.telvotra.imlib.chat.messages.IMMessage;
import com.telvotra.imlib.chat.messages.TextMessageBody;
import com.telvotra.imlib.utils.AppUtils;
import com.telvotra.imlib.utils.MessageUtils;

import java.util.List;

/**
 * 消息通知默认实现
 */
public class IMNotifierImpl implements IMNotifier {
    public final static String CHANNED_ID_MESSAGE = "1";
    /**
     * Serves as both the PendingIntent request code and the notify id, so each new notification
     * replaces the previous one.
     */
    public static final int NOTIFY_ID = 0x01;

    @Override
    public void notificationNewMessage(Context context, List<IMMessage> messages) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Null or empty batches and a missing notification service show nothing.
        if (notificationManager == null || messages == null || messages.isEmpty())
            return;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT);

        String content;
        if (messages.size() == 1) {
            IMMessage msg = messages.get(0);
            // The name is read from the ext JSON when it is non-empty, else from the msg JSON;
            // text that does not parse gives null.
            String uname = MessageUtils.getUNameFromJson(TextUtils.isEmpty(((TextMessageBody) msg.getMsgBody()).getExt()) ?
                    ((TextMessageBody) msg.getMsgBody()).getMsg() :
                    ((TextMessageBody) msg.getMsgBody()).getExt());
            content = uname + ":" + MessageUtils.getMsgFromJson(msg);
        } else {
            // Three messages, for example, give "3条新消息".
            content = messages.size() + "条新消息";
        }

        Notification notification = new NotificationCompat.Builder(context, CHANNED_ID_MESSAGE)
                .setAutoCancel(true)
                .setContentTitle(IMClient.getInstance().getConfig().getAppName())
                .setContentText(content)
                .setTicker("有新消息")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_android_black_24dp)
                .build();

        // The notification is built either way, but posted only when no foreground process lists
        // this package.
        if (AppUtils.isAppRunningBackground(context)) {
            notificationManager.notify(NOTIFY_ID, notification);
        }
    }
}
