/*
 * Adds no behaviour to PhotoView: its three constructors pass straight to the parent, so the view
 * can be built in code or inflated with attributes or a style.
 */
package com.brarerio.android.vgbox.easeui.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * The zoomable image of the chat photo browser.
 */
public class EasePhotoView extends PhotoView {

    public EasePhotoView(Context context) {
        super(context);
    }

    public EasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasePhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
