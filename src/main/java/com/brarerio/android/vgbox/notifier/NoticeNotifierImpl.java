/*
 * Turns a two-digit message type code into a Chinese notice text and posts it as a system
 * notification that opens the app's launch screen when tapped. The text comes from a switch over
 * fixed codes, and code 13 can include an activity name. A NotificationCompat builder then adds
 * the title, icons, vibration and expandable big text. The notification is posted only while
 * AppUtils reports the app as running in the background.
 */
package com.brarerio.android.vgbox.notifier;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewNoticeBean;
import com.telvotra.imlib.utils.AppUtils;
import com.brarerio.android.vgbox.util.StringUtils;

public class NoticeNotifierImpl implements NoticeNotifier {
    private String TAG = NoticeNotifierImpl.class.getSimpleName();
    public static final String NOTIFICATION_NEW_INFOR = "您有新的资讯未查看。";
    public static final String NOTIFICATION_NEW_STUDENT_SIGNING = "您发布的活动有新的学员参加，请及时查看。";
    public static final String NOTIFICATION_NEW_SHARE = "您有新的分享未查看。";
    public static final String NOTIFICATION_NEW_DY_SHARE = "您的分享有新的互动，请及时查看。";
    public static final String NOTIFICATION_NEW_DY_LEAVE_MESSAGE= "您的留言有新的回复，请及时查看。";
    public static final String NOTIFICATION_DEFAULT = "您有新的推送";

    //01访客提醒、02留言提醒、03班级动态提醒、04机构动态提醒、05爱圈动态提醒、06成长记录提醒、07互动消息提醒、08邀请提醒
    public static final String NOTIFICATION_VISITOR = "您有新的访客。";
    public static final String NOTIFICATION_LEAVE_MESSAGE = "您收到新的留言，请及时查看。";
    public static final String NOTIFICATION_CLASS_MANAGE = "您有新的班级动态。";
    public static final String NOTIFICATION_BING_ORGAN = "您有新的机构动态。";
    public static final String NOTIFICATION_COMMUNITY = "您的家校圈子有变动。";
    public static final String NOTIFICATION_GROWTH_RECORD = "您收到新的成长记录，请及时查看。";
    public static final String NOTIFICATION_DYNAMIC_MESSAGE = "您有新的互动消息，请及时查看。";
    public static final String NOTIFICATION_NEW_INVITE = "您收到新的邀请，请及时查看。";

    /**
     * Serves as both the notification id and the PendingIntent request code, so each new notice
     * replaces the previous one instead of stacking.
     */
    public static final int NOTICE_NOTIFY_ID = 2;
    public static final String CHANNEL_ID_MESSAGE = "2";
    @Override
    public void notificationNewNotice(Context context, NewNoticeBean bean, String msgtype, String activityName) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no manager or an empty type there is nothing to show, so the method returns before
        // building anything.
        if (null == notificationManager || StringUtils.isEmptyString(msgtype)) {
            return;
        }

        int notifyId = NOTICE_NOTIFY_ID;
        PackageManager packageManager = context.getPackageManager();
        String appname = context.getPackageName();
        // This is the launcher intent of the app's own package, so tapping the notification opens
        // the app's entry screen rather than the notice itself.
        Intent intent = packageManager.getLaunchIntentForPackage(appname);
        // FLAG_UPDATE_CURRENT reuses any pending intent with the same request code and refreshes
        // it with this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Kept for any code outside 01 to 13; matching is exact, so both "1" and "14" end up with
        // this default.
        String contentText = NOTIFICATION_DEFAULT;
        switch (msgtype){
            case "01":
                contentText = NOTIFICATION_VISITOR;
                break;
            case "02":
                contentText = NOTIFICATION_LEAVE_MESSAGE;
                break;
            case "03":
                contentText = NOTIFICATION_CLASS_MANAGE;
                break;
            case "04":
                contentText = NOTIFICATION_BING_ORGAN;
                break;
            case "05":
                contentText = NOTIFICATION_COMMUNITY;
                break;
            case "06":
                contentText = NOTIFICATION_GROWTH_RECORD;
                break;
            case "07":
                contentText = NOTIFICATION_DYNAMIC_MESSAGE;
                break;
            case "08":
                contentText = NOTIFICATION_NEW_INVITE;
                break;
            case "09":
                contentText = NOTIFICATION_NEW_INFOR;
                break;
            case "10":
                contentText = NOTIFICATION_NEW_SHARE;
                break;
            case "11":
                contentText = NOTIFICATION_NEW_DY_SHARE;
                break;
            case "12":
                contentText = NOTIFICATION_NEW_DY_LEAVE_MESSAGE;
                break;
            case "13":
                // Code 13 embeds the activity name when one is present, e.g. activityName "Art"
                // gives "您发布的活动:Art,有新的学员参加，请及时查看。"; otherwise the fixed sentence is used.
                if(!StringUtils.isEmptyString(activityName)){
                    contentText = "您发布的活动:"+activityName+",有新的学员参加，请及时查看。";
                }else{
                    contentText = NOTIFICATION_NEW_STUDENT_SIGNING;
                }
                break;
        }
        Debug.log(TAG, "contentText:" + contentText);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID_MESSAGE);

        // Auto-cancel removes the notification from the tray once the user taps it.
        builder.setAutoCancel(true);
        builder.setContentTitle("蔚来一起学");
        builder.setContentText(contentText);
        builder.setTicker("有新消息");
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.ic_we17);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_we17));
        // Only vibration comes from the system defaults; no default sound or lights are requested.
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // BigTextStyle lets long texts, such as the code 13 sentence, expand instead of being cut
        // to one line; the check limits it to API 16 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(contentText).setBigContentTitle("蔚来一起学");
            builder.setStyle(bigTextStyle);
        }
        // When the app is in the foreground, the built notification is dropped and nothing is
        // shown.
        if (AppUtils.isAppRunningBackground(context)) {
            notificationManager.notify(notifyId, builder.build());
            Debug.log(TAG, "推送了");
        }

    }
}
