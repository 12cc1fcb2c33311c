/*
 * Connects the text row's title view to its field by id and drops that reference again on unbind.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EditMuchListTextViewHolder_ViewBinding implements Unbinder {

    private EditMuchListTextViewHolder target;

    @UiThread
    public EditMuchListTextViewHolder_ViewBinding(EditMuchListTextViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditMuchListTextViewHolder target = this.target;
        // Unbinding twice throws; the target is cleared before its field so the binding stops
        // referencing the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
