/*
 * Singleton wrapper over a private SharedPreferences file that stores the logged-in user id,
 * password and app token. init must run before any other call, since every accessor reads the
 * preferences field it sets.
 */
package com.telvotra.imlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * SharedPreference管理
 */
public class IMPreferenceManager {

    private static IMPreferenceManager instance;

    public static final String PREFERENCE_NAME = "im_config";

    /**
     * Holds the user id: saveUserInfo stores its username argument here and getUserId reads it
     * back.
     */
    public static final String SP_USERNAME = "sp_userId";
    public static final String SP_PASSWORD = "sp_password";
    public static final String SP_APPTOKEN = "sp_apptoken";

    private SharedPreferences preferences;

    private IMPreferenceManager() {

    }

    public static IMPreferenceManager getInstance() {
        if (instance == null) {
            synchronized (IMPreferenceManager.class) {
                if (instance == null) {
                    instance = new IMPreferenceManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public void saveUserInfo(@NonNull String username, @NonNull String password, @NonNull String apptoken) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit()
                .putString(SP_USERNAME, username)
                .putString(SP_PASSWORD, password)
                .putString(SP_APPTOKEN, apptoken)
                .apply();
    }

    public String getUserId() {
        return preferences.getString(SP_USERNAME, null);
    }

    public String getPassword() {
        return preferences.getString(SP_PASSWORD, null);
    }

    public String getApptoken() {
        return preferences.getString(SP_APPTOKEN, null);
    }

    /**
     * Login is judged only by a stored user id; clear removes it and so logs out.
     */
    public boolean isUserLogined() {
        return preferences.getString(SP_USERNAME, null) != null;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

}
