package com.brarerio.android.vgbox.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Text view helpers of the app; setSpanColorText is the shared one of the components.
 */
public class TextViewUtil extends com.common.android.applib.components.util.TextViewUtil {

    /**
     * Like setSpanColorText, each text also in the size (pixels) of the same index.
     */
    public static void setSpanColorSizeText(String[] texts, int[] colors, int[] sizes, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            int start = builder.length();
            builder.append(texts[i] == null ? "" : texts[i]);
            if (colors != null && i < colors.length) {
                builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (sizes != null && i < sizes.length) {
                builder.setSpan(new AbsoluteSizeSpan(sizes[i]), start, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }

    /**
     * The texts joined, each in the typeface style (Typeface.BOLD, ...) of the same index.
     */
    public static SpannableStringBuilder setSpanTypeFaceText(String[] texts, int[] styles) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            int start = builder.length();
            builder.append(texts[i] == null ? "" : texts[i]);
            if (styles != null && i < styles.length) {
                builder.setSpan(new StyleSpan(styles[i]), start, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Enables the view (a "next" button) only when every text is filled in.
     */
    public static void tvBackground(String[] texts, TextView textView) {
        boolean allFilled = true;
        for (String text : texts) {
            if (StringUtils.isEmptyString(text)) {
                allFilled = false;
                break;
            }
        }
        textView.setEnabled(allFilled);
    }

    /**
     * Turns half-width characters into full-width ones, so that a text view breaks mixed Chinese
     * and Latin text evenly.
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = '\u3000';
            } else if (chars[i] > ' ' && chars[i] < 127) {
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        return new String(chars);
    }

    /**
     * Replaces the Chinese brackets and punctuation that break lines badly with plain ones.
     */
    public static String stringFilter(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");
    }
}
