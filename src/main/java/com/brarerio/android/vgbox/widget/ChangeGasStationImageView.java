package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Teacher logo in the organisation's teacher list: a rounded-corner image view.
 */
public class ChangeGasStationImageView extends RoundCornerImageView {

    public ChangeGasStationImageView(Context context) {
        super(context);
    }

    public ChangeGasStationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
