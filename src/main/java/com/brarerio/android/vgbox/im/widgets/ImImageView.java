/*
 * An AppCompatImageView that adds nothing of its own; its three constructors pass straight to the
 * superclass, so it works in code and in layouts with or without a style attribute.
 */
package com.brarerio.android.vgbox.im.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The avatar image in the chat lists.
 */
public class ImImageView extends AppCompatImageView {

    public ImImageView(Context context) {
        super(context);
    }

    public ImImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
