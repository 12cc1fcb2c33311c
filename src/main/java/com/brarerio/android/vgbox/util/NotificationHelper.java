/*
 * Holds a context and its NotificationManager and lazily creates one NotificationCompat.Builder on
 * the "uploadvideo_id" channel with a fixed small icon. On Android 8 and later, creating the
 * builder the first time also registers that channel with low importance and secret lock-screen
 * visibility. Channel creation uses manager, so init must have run first; the constructor calls
 * it.
 */
package com.brarerio.android.vgbox.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.brarerio.android.vgbox.R;

public class NotificationHelper {

    private Context context;
    private NotificationManager manager;
    private NotificationCompat.Builder builder;

    private RemoteViews remoteViews;

    public NotificationHelper(Context context){
        this.context = context;
        init();
    }

    /**
     * Later calls return the cached builder, so the channel is registered at most once per helper.
     */
    private NotificationCompat.Builder getNotificationBuilder(){
        if (this.builder == null){
            builder = new NotificationCompat.Builder(context, "uploadvideo_id");
        }else{
            return builder;
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){//Android8
            NotificationChannel channel = new NotificationChannel("uploadvideo_id","uploadvideo_name",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            manager.createNotificationChannel(channel);
        }
        builder.setSmallIcon(R.mipmap.ic_we17);
        this.builder = builder;
        return builder;
    }

    public void init() {
        // The null check makes repeated init calls keep the first manager.
        if (manager==null){
            manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }


}
