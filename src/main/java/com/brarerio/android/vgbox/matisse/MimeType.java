/*
 * Lists the image and video MIME types the picker can offer and groups them: ofImage and ofVideo
 * each return a new EnumSet of one family, and pattern folds any set into a single wildcard
 * pattern.
 */
package com.brarerio.android.vgbox.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Kinds of media the picker may offer, with their MIME types.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, AVI);
    }

    /**
     * The common MIME pattern of a set ("image/*", "video/*" or "* /*" for a mix).
     */
    public static String pattern(Set<MimeType> types) {
        // Any type whose name does not start with "image/" counts as video, so the pattern only
        // tells these two families apart.
        boolean image = false;
        boolean video = false;
        for (MimeType t : types) {
            if (t.mimeTypeName.startsWith("image/")) {
                image = true;
            } else {
                video = true;
            }
        }
        return image && video ? "*/*" : video ? "video/*" : "image/*";
    }
}
