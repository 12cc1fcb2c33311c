/*
 * Clears and rebuilds its children on every setImageBitmaps call, adding one 24dp circular,
 * centre-cropped image per bitmap in list order.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Row of small overlapping round pictures, e.g. the avatars of a user's children.
 */
public class GroupView extends LinearLayout {

    public GroupView(Context context) {
        super(context);
    }

    public GroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmaps(List<Bitmap> bitmaps) {
        // Old images are removed first, so a null or empty list leaves the row empty.
        removeAllViews();
        if (bitmaps == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (24 * density);
        for (int i = 0; i < bitmaps.size(); i++) {
            CircleImageView image = new CircleImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(bitmaps.get(i));
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // The negative margin makes each image after the first overlap its left neighbour
                // by 8dp, so the images start 16dp apart.
                params.leftMargin = -(int) (8 * density);
            }
            addView(image, params);
        }
    }
}
