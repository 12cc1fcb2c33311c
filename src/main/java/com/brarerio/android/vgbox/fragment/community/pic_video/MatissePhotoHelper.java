package com.brarerio.android.vgbox.fragment.community.pic_video;

import android.app.Activity;
import android.content.Intent;

import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.matisse.MimeType;

import java.util.List;
import java.util.Set;

/**
 * Opens the system media picker for photos and/or videos and reads back what was picked. A pick
 * returns to onActivityResult with request code 23, or with the code its caller passes, and the
 * picked items are read there through Matisse.obtainResult / obtainPathResult or
 * handleReturnImagePath.
 */
public final class MatissePhotoHelper {

    public static final int REQUEST_CODE_CHOOSE = 23;

    private MatissePhotoHelper() {
    }

    private static void pick(Activity activity, int maxCount, String mimePattern) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimePattern);
        if ("*/*".equals(mimePattern)) {
            // A mix of photos and videos: the picker offers those two kinds only.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        Matisse.setMaxCount(maxCount);
        activity.startActivityForResult(intent, REQUEST_CODE_CHOOSE);
    }

    /**
     * Picks up to maxCount photos of the given types.
     */
    public static void selectPhoto(Activity activity, int maxCount, Set<MimeType> mimeTypes) {
        pick(activity, maxCount, MimeType.pattern(mimeTypes));
    }

    /**
     * Picks up to maxCount photos of the given types; the result comes back under requestCode.
     */
    public static void selectPhoto(Activity activity, int maxCount, int requestCode, Set<MimeType> mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(MimeType.pattern(mimeTypes));
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        Matisse.setMaxCount(maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Picks up to maxCount photos of the given types; the result comes back to the fragment's
     * onActivityResult.
     */
    public static void selectPhoto(android.support.v4.app.Fragment fragment, int maxCount, Set<MimeType> mimeTypes) {
        pick(fragment, maxCount, MimeType.pattern(mimeTypes));
    }

    /**
     * Picks up to maxCount videos of the given types for a fragment; the result comes back under
     * requestCode.
     */
    public static void selectVideo(android.support.v4.app.Fragment fragment, int maxCount, Set<MimeType> mimeTypes, int requestCode) {
        pick(fragment, maxCount, MimeType.pattern(mimeTypes), requestCode);
    }

    private static void pick(android.support.v4.app.Fragment fragment, int maxCount, String mimePattern) {
        pick(fragment, maxCount, mimePattern, REQUEST_CODE_CHOOSE);
    }

    private static void pick(android.support.v4.app.Fragment fragment, int maxCount, String mimePattern, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimePattern);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        Matisse.setMaxCount(maxCount);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Picks up to maxCount photos.
     */
    public static void selectPhoto(Activity activity, int maxCount) {
        selectPhoto(activity, maxCount, MimeType.ofImage());
    }

    /**
     * Picks up to maxCount videos of the given types; the result comes back under requestCode
     * (the callers read their video picks under the code they pass, e.g. 3).
     */
    public static void selectVideo(Activity activity, int maxCount, Set<MimeType> mimeTypes, int requestCode) {
        selectPhoto(activity, maxCount, requestCode, mimeTypes);
    }

    public static void selectVideo(Activity activity, int maxCount) {
        selectVideo(activity, maxCount, MimeType.ofVideo(), REQUEST_CODE_CHOOSE);
    }

    /**
     * Like selectVideo, for a caller that takes any length of video and checks it itself.
     */
    public static void selectVideoWithNoFilter(Activity activity, int maxCount, Set<MimeType> mimeTypes, int requestCode) {
        selectPhoto(activity, maxCount, requestCode, mimeTypes);
    }

    /**
     * Picks photos and videos together: up to maxPhotos photos, or photos alone while onlySelectImg
     * is true.
     */
    public static void selectPhotoOrVideo(Activity activity, int maxPhotos, int maxVideos, boolean onlySelectImg) {
        pick(activity, Math.max(maxPhotos, maxVideos), onlySelectImg ? "image/*" : "*/*");
    }

    /**
     * The local path of the index-th picked item, or null.
     */
    public static String handleReturnImagePath(Intent data, int index) {
        List<String> paths = Matisse.obtainPathResult(data, com.brarerio.android.vgbox.MyApplication.getContext());
        return index < paths.size() ? paths.get(index) : null;
    }
}
