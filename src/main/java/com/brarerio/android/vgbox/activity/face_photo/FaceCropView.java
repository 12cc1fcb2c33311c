package com.brarerio.android.vgbox.activity.face_photo;

import android.content.Context;
import android.util.AttributeSet;

import com.oginotihiro.cropview.CropView;

/**
 * The crop view of the face photo screen. rectPadding is the room kept clear on each side of its
 * square crop rect; the screen places its buttons from it.
 */
public class FaceCropView extends CropView {

    private float rectPadding;

    public FaceCropView(Context context) {
        this(context, null);
    }

    public FaceCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rectPadding = 20 * getResources().getDisplayMetrics().density;
    }

    public float getRectPadding() {
        return rectPadding;
    }
}
