/*
 * Makes random ids as 32 hex characters without dashes, and keeps one of them in private
 * preferences as the installation id, created on the first call and returned by every later one.
 */
package com.brarerio.android.vgbox.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarerio.android.vgbox.constant.PreferenceKey;

import java.util.UUID;

/**
 * Random ids, and the id of this installation (made once and kept).
 */
public class UUIDUtil {

    private static final String PREFERENCE_FILE = "device_id";

    public static String getRandomUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Synchronized so two threads calling at once cannot each make and save a different id.
     */
    public static synchronized String getMyUUID(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
        String id = preferences.getString(PreferenceKey.KEY_DEVICE_ID, null);
        if (id == null) {
            id = getRandomUUID();
            preferences.edit().putString(PreferenceKey.KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
