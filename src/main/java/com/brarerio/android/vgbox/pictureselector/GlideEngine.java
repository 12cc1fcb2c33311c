package com.brarerio.android.vgbox.pictureselector;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image loader handed to the picture picker; one is shared.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
