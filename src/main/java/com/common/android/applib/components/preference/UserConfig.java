/*
 * Wraps one SharedPreferences file in a process-wide singleton. Every get and put uses preferences
 * directly, so calling either before init throws a NullPointerException.
 */
package com.common.android.applib.components.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings (the server address "app_ip" among them), kept in the SharedPreferences file
 * "user_config". init must run before the first get or put.
 */
public class UserConfig implements PreferenceComponent {

    public static final String PREFERENCE_FILE = "user_config";

    private static UserConfig instance;

    private SharedPreferences preferences;

    public static synchronized UserConfig getInstance() {
        if (instance == null) {
            instance = new UserConfig();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is used so the stored preferences do not keep the calling
        // activity alive.
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    @Override
    public String get(String key, String def) {
        return preferences.getString(key, def);
    }

    @Override
    public int get(String key, int def) {
        return preferences.getInt(key, def);
    }

    @Override
    public boolean get(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    @Override
    public void put(String key, String value) {
        // apply updates the in-memory values at once, so a following get sees the new value, and
        // it writes the file in the background.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
