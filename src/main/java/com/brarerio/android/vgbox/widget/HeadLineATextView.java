/*
 * TextView bound to a bundled font: any setTypeface call, whatever typeface it is given, loads
 * fonts/HeadlineA.ttf from assets instead.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class HeadLineATextView extends AppCompatTextView {

    public HeadLineATextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        // The tf argument is discarded, and the asset font is loaded again on each call.
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/HeadlineA.ttf"));
    }
}
