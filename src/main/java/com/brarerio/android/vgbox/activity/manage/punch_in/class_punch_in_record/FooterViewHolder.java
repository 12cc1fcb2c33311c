/*
 * Row holder that hides the separator line while keeping its space in the layout.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record;

import android.view.View;

class FooterViewHolder extends ViewHolder {

    FooterViewHolder(View view) {
        super(view);
        line.setVisibility(View.INVISIBLE);
    }
}
