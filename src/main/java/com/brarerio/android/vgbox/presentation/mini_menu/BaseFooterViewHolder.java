/*
 * A view holder for list footers that adds nothing to BaseViewHolder. It passes the item view and
 * its owning adapter straight to the base constructor.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

import android.view.View;

import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

public class BaseFooterViewHolder<T> extends BaseViewHolder<T> {
    public BaseFooterViewHolder(View view, BaseRecyclerviewAdapter adapter) {
        super(view, adapter);
    }
}
