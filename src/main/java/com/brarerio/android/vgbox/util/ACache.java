/*
 * Stores strings as UTF-8 files, one file per key, with one shared instance per folder. Reads and
 * writes on an instance are synchronized, so within one process all access to a folder goes
 * through one lock.
 */
package com.brarerio.android.vgbox.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A cache of texts in files, one file per key, in a folder (by default "ACache" in the app's cache
 * folder).
 */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Maps a folder's absolute path to its instance; two File objects for the same path share one
     * cache.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * Static synchronized so that two threads cannot each create an instance for one path.
     */
    public static synchronized ACache get(File cacheDir) {
        String path = cacheDir.getAbsolutePath();
        ACache cache = instances.get(path);
        if (cache == null) {
            cache = new ACache(cacheDir);
            instances.put(path, cache);
        }
        return cache;
    }

    public synchronized void put(String key, String value) {
        // If the folder cannot be created, the value is dropped without any error.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return;
        }
        Writer writer = null;
        try {
            // FileOutputStream replaces an existing file, so a later put overwrites the earlier
            // value.
            writer = new OutputStreamWriter(new FileOutputStream(fileOf(key)), UTF_8);
            // A null value is stored as empty text, so reading it back gives "" rather than null.
            writer.write(value == null ? "" : value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(writer);
        }
    }

    /**
     * The text kept under key, or null.
     */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        // A missing file means the key was never put; read errors also give null.
        if (!file.exists()) {
            return null;
        }
        Reader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), UTF_8));
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[4096];
            int read;
            // Reads 4096 chars at a time until end of stream, so any length of text works.
            while ((read = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, read);
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(reader);
        }
    }

    private File fileOf(String key) {
        // The file name is the decimal hashCode of the key, so key "a" is stored in a file named
        // "97". A null key throws NullPointerException.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
