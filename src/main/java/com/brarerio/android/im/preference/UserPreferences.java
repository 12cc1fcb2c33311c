package com.brarerio.android.im.preference;

import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's chat settings, in the same preferences file as {@link Preferences}.
 */
public class UserPreferences {

    private final static String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private final static String KEY_STATUS_ENTRANCE = "status_entrance";
    private final static String KEY_STATUS_LED_ARGB = "status_led_argb";
    private final static String KEY_STATUS_LED_ON_MS = "status_led_on_ms";
    private final static String KEY_STATUS_LED_OFF_MS = "status_led_off_ms";
    private final static String KEY_STATUS_SOUND = "status_sound";

    /**
     * Whether message notifications are on; on until the user turns them off.
     */
    public static boolean getNotificationToggle() {
        return Preferences.getPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /**
     * Saves how message notifications look.
     */
    public static void setStatusConfig(StatusBarNotificationConfig config) {
        SharedPreferences.Editor editor = Preferences.getPreferences().edit();
        editor.putString(KEY_STATUS_ENTRANCE, config.notificationEntrance == null ? null : config.notificationEntrance.getName());
        editor.putInt(KEY_STATUS_LED_ARGB, config.ledARGB);
        editor.putInt(KEY_STATUS_LED_ON_MS, config.ledOnMs);
        editor.putInt(KEY_STATUS_LED_OFF_MS, config.ledOffMs);
        editor.putString(KEY_STATUS_SOUND, config.notificationSound);
        editor.commit();
    }
}
