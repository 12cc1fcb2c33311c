/*
 * Adds a media store row for a saved JPEG picture or MP4 video so that galleries list it, filling
 * its name, path, size and date.
 */
package com.brarerio.android.vgbox.util;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import java.io.File;

/**
 * Enters a downloaded picture or video into the media store so that the album shows it.
 */
public class AlbumNotifyHelper {

    /**
     * The MIME type is always image/jpeg, whatever the file holds. createTime goes into DATE_ADDED
     * unchanged, and a missing file gives size 0. The insert's returned Uri is ignored.
     */
    public static void insertImageToMediaStore(Context context, String filePath, long createTime) {
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_ADDED, createTime);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Works like the picture version, with video/mp4 as the type and duration stored as given.
     */
    public static void insertVideoToMediaStore(Context context, String filePath, long createTime, int duration) {
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_ADDED, createTime);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.MediaColumns.DATA, filePath);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
