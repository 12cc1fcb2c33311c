package com.common.android.applib.components.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Shows several texts one after another in a text view, each in its own colour.
 */
public class TextViewUtil {

    /**
     * Sets the texts joined, the text at index i in colors[i] (texts without a colour keep the
     * view's colour), and returns the text set.
     */
    public static SpannableString setSpanColorText(String[] texts, int[] colors, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            int start = builder.length();
            builder.append(texts[i] == null ? "" : texts[i]);
            if (colors != null && i < colors.length) {
                builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        SpannableString text = new SpannableString(builder);
        textView.setText(text);
        return text;
    }
}
