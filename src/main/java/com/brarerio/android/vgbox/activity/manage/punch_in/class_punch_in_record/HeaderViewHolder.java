/*
 * Row holder that leaves the separator line as the inflated layout sets it.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record;

import android.view.View;

class HeaderViewHolder extends ViewHolder {

    HeaderViewHolder(View view) {
        super(view);

    }
}
