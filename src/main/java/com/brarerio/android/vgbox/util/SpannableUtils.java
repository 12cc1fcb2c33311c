package com.brarerio.android.vgbox.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * Colours parts of a text that is already in a builder.
 */
public class SpannableUtils {

    /**
     * Finds texts[i] in builder, each after the one before, and colours it with colors[i].
     * A text that is not found is left as it is.
     */
    public static SpannableStringBuilder getDiffColorSpan(SpannableStringBuilder builder, String[] texts, int[] colors) {
        String content = builder.toString();
        int from = 0;
        for (int i = 0; i < texts.length && i < colors.length; i++) {
            if (texts[i] == null || texts[i].length() == 0) {
                continue;
            }
            int start = content.indexOf(texts[i], from);
            if (start < 0) {
                continue;
            }
            int end = start + texts[i].length();
            builder.setSpan(new ForegroundColorSpan(colors[i]), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end;
        }
        return builder;
    }
}
