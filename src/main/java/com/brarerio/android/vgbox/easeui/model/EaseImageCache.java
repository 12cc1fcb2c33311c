/*
 * Keeps one process-wide LRU map from path to Bitmap, measured in bytes, so that a decoded picture
 * can be shown again without decoding it anew.
 */
package com.brarerio.android.vgbox.easeui.model;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Decoded chat pictures by file path, kept in memory up to an eighth of the app's heap.
 */
public class EaseImageCache {

    private static EaseImageCache instance;
    private LruCache<String, Bitmap> cache;

    private EaseImageCache() {
        // maxMemory is in bytes; with a 256 MB heap, for example, up to 32 MB of pixels stay
        // cached, and the least recently used go first.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Bytes per row times rows, in the same unit as maxSize.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public static synchronized EaseImageCache getInstance() {
        if (instance == null) {
            instance = new EaseImageCache();
        }
        return instance;
    }

    public Bitmap get(String key) {
        // LruCache rejects null keys, so a null path answers null instead.
        return key == null ? null : cache.get(key);
    }

    public Bitmap put(String key, Bitmap bitmap) {
        return cache.put(key, bitmap);
    }
}
