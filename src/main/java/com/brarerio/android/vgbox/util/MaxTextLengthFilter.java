/*
 * Caps text entered through this InputFilter at a fixed character count, cutting input that would
 * exceed it and showing a toast prepared in the constructor near the top of the screen.
 */
package com.brarerio.android.vgbox.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Toast;

//todo 有问题，emoji表情
public class MaxTextLengthFilter implements InputFilter {
    private int mMaxLength;
    Toast toast;
    @SuppressLint("WrongConstant")
    public MaxTextLengthFilter(Context context, int max) {
        mMaxLength = max;
        toast = Toast.makeText(context,"字符不能超过" + max + "个", 1000);
        toast.setGravity(Gravity.TOP,0,235);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced span is removed: max 10, dest of 8 chars, nothing replaced
        // gives 2.
        int dindex = mMaxLength - (dest.length() - (dend - dstart));
        int sindex = end - start;
        if (dindex < sindex){
            toast.show();
        }
        // No room at all returns "", dropping the whole insertion.
        if (dindex <= 0) {
            return "";
        }
        // Null keeps the input as typed; otherwise only the part that fits survives, e.g. 5
        // inserted chars with room 2 keep the first 2, and the toast shows.
        if (dindex >= sindex) {
            return null;
        } else {
            return source.subSequence(start, dindex + start);
        }
    }


}
