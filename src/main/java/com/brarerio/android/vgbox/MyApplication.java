package com.brarerio.android.vgbox;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.common.android.applib.components.ComponentIniter;
import com.common.android.applib.components.preference.UserConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.im.common.DemoCache;
import com.brarerio.android.vgbox.activity.leadsplash.ActivityLauncher;
import com.brarerio.android.vgbox.constant.NetConfig;
import com.brarerio.android.vgbox.helper.TBSHelper;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.LocationTranslateUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.UUIDUtil;
import com.telvotra.imlib.config.IMConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The application: keeps the context, the device id and the open screens, loads the region names,
 * and starts the request layer on the server address of the setting "app_ip" (NetConfig.SERVER_URL
 * when unset).
 */
public class MyApplication extends Application {

    private static Context context;

    /**
     * Times of the last news and after-class refresh, sent to the server to ask whether newer
     * records exist. Null until the first refresh.
     */
    public static String lastNewsRefreshTime;
    public static String lastAfterClassRefreshTime;

    public static boolean needShowPublishTips;

    public static String currentUserNick = "";

    /**
     * Simple names of the activities alive, oldest first.
     */
    private static final List<String> activityNames = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        PreferenceUtil.init(context);
        FlowManager.init(context);
        new ComponentIniter().init(context, NetConfig.SERVER_URL);
        registerActivityLifecycleCallbacks(new ActivityNameRecorder());
        // The region names that stored region codes show as (province, city, district).
        LocationTranslateUtil.initLocation();
        // The chat module's preferences (the team ids saved at login) are used before the user
        // has agreed to the terms, so they get the context now; the chat SDK starts below.
        DemoCache.setContext(context);

        // The SDKs start only once the user has agreed to the privacy terms; until then the
        // terms dialog starts them when the user accepts.
        if (CommonUtil.isAgreePrivacy()) {
            IMClient.getInstance().init(context, ActivityLauncher.class);
            initChat(context);
            TBSHelper.init(context);
        }
    }

    /**
     * Starts the chat library (com.telvotra.imlib) on the chat server of the settings that its
     * server screen stores ("sp_uri", "sp_token"); its HTTP requests go to the server of "app_ip".
     */
    public static void initChat(Context context) {
        SharedPreferences chat = PreferenceManager.getDefaultSharedPreferences(context);
        com.telvotra.imlib.IMClient.getInstance().init(context, new IMConfig.Builder()
                .setUri(chat.getString("sp_uri", "ws://im.chat-server.example/websocket"))
                .setAppToken(chat.getString("sp_token", "APP_TOKEN_PLACEHOLDER"))
                .setHttpUrl(UserConfig.getInstance().get("app_ip", NetConfig.SERVER_URL))
                .setAppName(context.getString(R.string.app_name))
                .build());
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The id of this installation.
     */
    public static String getImei() {
        return UUIDUtil.getMyUUID(context);
    }

    public static String getDevices() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The screen below the one in front, or "" when there is none.
     */
    public static String getLastClassName() {
        synchronized (activityNames) {
            int size = activityNames.size();
            return size >= 2 ? activityNames.get(size - 2) : "";
        }
    }

    public static void updateNewsTime() {
        lastNewsRefreshTime = now();
    }

    public static void updateAfterclassTime() {
        lastAfterClassRefreshTime = now();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static class ActivityNameRecorder implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activityNames) {
                activityNames.add(activity.getClass().getSimpleName());
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activityNames) {
                int index = activityNames.lastIndexOf(activity.getClass().getSimpleName());
                if (index >= 0) {
                    activityNames.remove(index);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
