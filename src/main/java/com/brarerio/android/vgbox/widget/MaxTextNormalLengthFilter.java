package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Length filter counting every character as one; input beyond the limit is cut off and a toast
 * says the limit is reached.
 */
public class MaxTextNormalLengthFilter implements InputFilter {

    private final Context context;
    private final int maxLength;

    public MaxTextNormalLengthFilter(Context context, int maxLength) {
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int room = maxLength - (dest.length() - (dend - dstart));
        if (room >= end - start) {
            return null;
        }
        Toast.makeText(context, "最多输入" + maxLength + "个字", Toast.LENGTH_SHORT).show();
        return room <= 0 ? "" : source.subSequence(start, start + room);
    }
}
