package com.brarerio.android.vgbox.matisse;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brarerio.android.vgbox.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the result of a media pick: the picked items come back as the intent's data URI or, for
 * several, its clip data.
 */
public final class Matisse {

    private static int sMaxCount = Integer.MAX_VALUE;

    private Matisse() {
    }

    /**
     * Sets how many items a pick hands back at most: the first ones picked.
     */
    public static void setMaxCount(int maxCount) {
        sMaxCount = maxCount;
    }

    /**
     * The URIs picked, in order, at most the count last set; empty when nothing came back.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && result.size() < sMaxCount; i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    result.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }

    /**
     * The local file paths of the picked items (null for one whose path cannot be found).
     */
    public static List<String> obtainPathResult(Intent data, Context context) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            paths.add(PathUtils.getPath(context, uri));
        }
        return paths;
    }
}
