/*
 * Holder for header rows; the adapter calls bindHeadView with the header's adapter position, and
 * this default does nothing.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record;

import android.view.View;

/**
 * 为RecyclerView指定第x行的子布局,
 *
 * @param <T>
 */
public class BaseHeadViewHolder<T> extends ViewHolder<T> {
    public BaseHeadViewHolder(View convertView, BaseRecyclerviewAdapter adapter) {
        super(convertView, adapter);
    }

    protected void bindHeadView(int position) {
    }
}
