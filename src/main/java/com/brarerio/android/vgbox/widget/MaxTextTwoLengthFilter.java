package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Length filter that counts each character outside ASCII (Chinese and the like) as two and each
 * ASCII character as one; input beyond the limit is cut off and a toast says the limit is reached.
 */
public class MaxTextTwoLengthFilter implements InputFilter {

    private final Context context;
    private final int maxLength;

    public MaxTextTwoLengthFilter(Context context, int maxLength) {
        this.context = context;
        this.maxLength = maxLength;
    }

    static int weight(char c) {
        return c < 128 ? 1 : 2;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = 0;
        for (int i = 0; i < dest.length(); i++) {
            if (i < dstart || i >= dend) {
                kept += weight(dest.charAt(i));
            }
        }
        int room = maxLength - kept;
        int i = start;
        while (i < end && room - weight(source.charAt(i)) >= 0) {
            room -= weight(source.charAt(i));
            i++;
        }
        if (i == end) {
            return null;
        }
        Toast.makeText(context, "最多输入" + maxLength / 2 + "个汉字", Toast.LENGTH_SHORT).show();
        return source.subSequence(start, i);
    }
}
