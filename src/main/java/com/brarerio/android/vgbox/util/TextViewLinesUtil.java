/*
 * Counts lines by laying out the view's text in a StaticLayout at the given width, using the
 * view's own paint, line spacing and font padding.
 */
package com.brarerio.android.vgbox.util;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

/**
 * How many lines the text of a text view takes at a given width.
 */
public class TextViewLinesUtil {

    public static int getTextViewLines(TextView textView, int width) {
        // Compound paddings include drawables beside the text: a width of 300 with 20 on each side
        // leaves 260.
        int available = width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        if (available <= 0) {
            return 0;
        }
        StaticLayout layout = new StaticLayout(textView.getText(), textView.getPaint(), available,
                Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        return layout.getLineCount();
    }
}
