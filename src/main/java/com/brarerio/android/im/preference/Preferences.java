/*
 * Stores the signed-in user's account, token and a tids string in the private "Demo"
 * SharedPreferences file, opened through the cached context on every access. Writes use commit, so
 * each save or remove finishes writing to disk before returning.
 */
package com.brarerio.android.im.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarerio.android.im.common.DemoCache;

/**
 * Demo缓存类
 */
public class Preferences {

    private final static String KEY_USER_ACCOUNT = "account";
    private final static String KEY_USER_TOKEN = "token";
    private final static String KEY_IM_TIDS = "tids";

    /**
     * Package-private, so classes in this package share the same file; DemoCache must already hold
     * a context before any call.
     */
    static SharedPreferences getPreferences() {
        return DemoCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }

    private static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(key);
        editor.commit();
    }


    /******************************************* 用户信息 ***************************************************/

    /**
     * 保存用户帐号
     */
    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        // Returns null when nothing is saved, so callers can tell no stored login from a stored
        // one.
        return getString(KEY_USER_ACCOUNT, null);
    }

    /**
     * 保存用户 token
     */
    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN, null);
    }

    /**
     * Clears account and token with two separate commits and leaves the tids entry in place.
     */
    public static void removeAccountCache() {
        remove(KEY_USER_ACCOUNT);
        remove(KEY_USER_TOKEN);
    }

    public static void saveCurrentTids(String tids) {
        saveString(KEY_IM_TIDS, tids);
    }

    public static String getCurrentTids() {
        // Unlike the account and token getters, this gives an empty string rather than null when
        // nothing is stored.
        return getString(KEY_IM_TIDS, "");
    }
}
