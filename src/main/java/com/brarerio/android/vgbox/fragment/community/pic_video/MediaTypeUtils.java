/*
 * Classifies a file path as image or video purely by the text after its last dot, compared
 * case-sensitively against fixed extension lists; the file itself is never opened or checked for
 * existence.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video;

import android.text.TextUtils;

public class MediaTypeUtils {
    public static boolean isImage(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // With no dot, lastIndexOf gives -1, so the whole path becomes the suffix; "a/b.PNG"
        // yields "PNG", which is rejected because only "jpg" has an upper-case entry.
        String suffixName = filePath.substring(filePath.lastIndexOf(".") + 1);
        return TextUtils.equals(suffixName, "jpg") || TextUtils.equals(suffixName, "JPG") || TextUtils.equals(suffixName, "jpeg")
                || TextUtils.equals(suffixName, "png") || TextUtils.equals(suffixName, "bmp")
                || TextUtils.equals(suffixName, "webp");
    }

    public static boolean isVideo(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // Same suffix rule as isImage, so "clip.MP4" gives "MP4" and is not classed as video.
        String suffixName = filePath.substring(filePath.lastIndexOf(".") + 1);
        return TextUtils.equals(suffixName, "mpeg") || TextUtils.equals(suffixName, "mpg") || TextUtils.equals(suffixName, "mp4")
                || TextUtils.equals(suffixName, "mov") || TextUtils.equals(suffixName, "3gp")
                || TextUtils.equals(suffixName, "mkv") || TextUtils.equals(suffixName, "webm")
                || TextUtils.equals(suffixName, "ts") || TextUtils.equals(suffixName, "avi")
                || TextUtils.equals(suffixName, "3gpp") || TextUtils.equals(suffixName, "3gpp2")
                || TextUtils.equals(suffixName, "3g2") || TextUtils.equals(suffixName, "m4v");
    }
}
