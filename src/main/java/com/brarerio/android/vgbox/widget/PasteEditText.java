/*
 * Extends TextInputEditText to notify an optional callback whenever the context-menu paste action
 * runs. The normal paste still happens afterwards in the superclass.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

public class PasteEditText extends TextInputEditText {

    private OnPasteCallback mOnPasteCallback;

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context,AttributeSet attrs){
        super(context,attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        //Paste
        if(id == android.R.id.paste){
            // With no callback set, paste behaves normally; when set, it fires before super
            // inserts the clipboard text, so the field still holds its old content.
            if(mOnPasteCallback!=null){
                mOnPasteCallback.onPaste();
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public void setOnPasteCallback(OnPasteCallback callback){
        mOnPasteCallback = callback;
    }

    public interface OnPasteCallback{
        void onPaste();
    }
}
