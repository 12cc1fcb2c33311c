package com.brarerio.android.vgbox.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's stored values, in the SharedPreferences file "share_data". Strings, numbers and
 * booleans are stored as they are, read back with a default of the same type; any other object
 * is stored serialized, in hex as the search history is, in the file "share_data_objects", and read
 * back with any default, null included.
 * init must run before the first call.
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "share_data";
    private static final String OBJECT_FILE_NAME = "share_data_objects";
    private static final String AGING_SUFFIX = "_aging_deadline";

    public static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    private static SharedPreferences getPreferences() {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.remove(key);
            saveObject(key, object);
        }
        editor.apply();
    }

    /**
     * The value stored under key, or defaultObject when there is none.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences preferences = getPreferences();
        Object value = preferences.getAll().get(key);
        if (value != null) {
            return value;
        }
        Object object = readObject(key);
        return object != null ? object : defaultObject;
    }

    public static boolean contains(String key) {
        return getPreferences().contains(key) || getObjectPreferences().contains(key);
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).remove(key + AGING_SUFFIX).apply();
        getObjectPreferences().edit().remove(key).apply();
    }

    /**
     * Stores a flag that reads as unset once validMillis have passed.
     */
    public static void putAsingCache(String key, boolean value, long validMillis) {
        getPreferences().edit()
                .putBoolean(key, value)
                .putLong(key + AGING_SUFFIX, System.currentTimeMillis() + validMillis)
                .apply();
    }

    /**
     * The flag stored by putAsingCache, or defaultValue when there is none or it has expired.
     */
    public static boolean getAgingCache(String key, boolean defaultValue) {
        SharedPreferences preferences = getPreferences();
        long deadline = preferences.getLong(key + AGING_SUFFIX, 0);
        if (!preferences.contains(key) || System.currentTimeMillis() > deadline) {
            return defaultValue;
        }
        return preferences.getBoolean(key, defaultValue);
    }

    private static SharedPreferences getObjectPreferences() {
        return context.getSharedPreferences(OBJECT_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * An object that can't be serialized is not stored.
     */
    private static void saveObject(String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            getObjectPreferences().edit().putString(key,
                    com.brarerio.android.vgbox.activity.search.PreferenceUtil.bytesToHexString(bytes.toByteArray()))
                    .apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Object readObject(String key) {
        String hex = getObjectPreferences().getString(key, null);
        if (hex == null || hex.length() == 0) {
            return null;
        }
        try {
            byte[] data = com.brarerio.android.vgbox.activity.search.PreferenceUtil.StringToBytes(hex);
            if (data == null) {
                return null;
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
