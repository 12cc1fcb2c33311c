/*
 * Puts plain text on the system clipboard as the primary clip with no label.
 */
package com.brarerio.android.vgbox.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板工具
 */

public class ClipboardUtils {

    public static void copyText(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service is unavailable, the copy is skipped silently.
        if (cm != null) {
            ClipData clipData = ClipData.newPlainText(null, content);
            cm.setPrimaryClip(clipData);
        }
    }
}
