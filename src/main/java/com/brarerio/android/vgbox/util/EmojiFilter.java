/*
 * Strips emoji-like chars from each insertion. From the first such char on, filter copies the rest
 * of the range into a builder, minus those chars. When none is found it returns null, so the edit
 * stands unchanged.
 */
package com.brarerio.android.vgbox.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps emoji (and other symbols outside the basic plane) out of a field.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isEmojiChar(c)) {
                if (builder == null) {
                    builder = new StringBuilder(source.subSequence(start, i));
                }
            } else if (builder != null) {
                builder.append(c);
            }
        }
        return builder == null ? null : builder.toString();
    }

    private static boolean isEmojiChar(char c) {
        // Any surrogate char is refused, so anything outside the basic plane is dropped, along
        // with the listed ranges and three single marks.
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0x200D || c == 0xFE0F || c == 0x20E3;
    }
}
