package com.brarerio.android.vgbox.easeui.utils;

import android.text.TextUtils;

import com.brarerio.android.vgbox.easeui.domain.EaseGroup;

/**
 * Helpers of the chat lists.
 */
public class EaseCommonUtils {

    /**
     * Sets the letter a group is sorted under: the first letter of its name in upper case, or
     * "#" when the name is empty or does not start with a Latin letter.
     */
    public static void setGroupInitialLetter(EaseGroup group) {
        String letter = "#";
        String name = group.getGroup() == null ? null : group.getGroup().getGroupName();
        if (!TextUtils.isEmpty(name)) {
            char first = Character.toUpperCase(name.trim().isEmpty() ? '#' : name.trim().charAt(0));
            if (first >= 'A' && first <= 'Z') {
                letter = String.valueOf(first);
            }
        }
        group.setInitialLetter(letter);
    }
}
