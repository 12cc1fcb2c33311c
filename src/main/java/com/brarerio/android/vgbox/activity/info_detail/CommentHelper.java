/*
 * Keeps one process-wide map from a dynamic id to draft input text, reached through a lazily
 * created singleton. Callers store, read or remove a draft by id, or wipe all drafts at once.
 * Every per-id method ignores a null or empty id.
 */
package com.brarerio.android.vgbox.activity.info_detail;

import android.text.TextUtils;

import java.util.HashMap;

public class CommentHelper {
    private static CommentHelper instance;

    private HashMap<String, String> inputHistoryMap = new HashMap<>();

    private CommentHelper() {
    }

    public static CommentHelper getInstance() {
        if (instance == null) {
            synchronized (CommentHelper.class) {
                if (instance == null) {
                    instance = new CommentHelper();
                }
            }
        }
        return instance;
    }

    public void addInput(String dynamicId, String text) {
        if (TextUtils.isEmpty(dynamicId)) {
            return;
        }
        // A null text is stored as-is, so a later getInput returns null, the same as for an id
        // that was never stored.
        inputHistoryMap.put(dynamicId, text);
    }

    public void clearInput() {
        inputHistoryMap.clear();
    }

    public String getInput(String dynamicId) {
        if (TextUtils.isEmpty(dynamicId)) {
            // Returns null for an empty id, so callers cannot tell that case apart from an id with
            // no draft.
            return null;
        }
        return inputHistoryMap.get(dynamicId);
    }

    public void removeInput(String dynamicId) {
        if (TextUtils.isEmpty(dynamicId)) {
            return;
        }
        inputHistoryMap.remove(dynamicId);
    }

}
