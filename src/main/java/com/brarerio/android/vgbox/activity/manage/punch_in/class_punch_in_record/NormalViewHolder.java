/*
 * Row holder that sets the separator line visible when it is created.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record;

import android.view.View;

class NormalViewHolder extends ViewHolder {

    NormalViewHolder(View view) {
        super(view);
        line.setVisibility(View.VISIBLE);

    }
}
