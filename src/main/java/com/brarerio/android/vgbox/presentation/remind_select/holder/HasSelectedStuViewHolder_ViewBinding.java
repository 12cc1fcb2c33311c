/*
 * Binds the selected-student holder's views: each field is looked up by id in the row view and
 * cast to its declared type, and unbind later nulls those fields again.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class HasSelectedStuViewHolder_ViewBinding implements Unbinder {
    private HasSelectedStuViewHolder target;

    @UiThread
    public HasSelectedStuViewHolder_ViewBinding(HasSelectedStuViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, naming the field in
        // quotes.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'",
                RoundImageViewEdge.class);
        target.mIvRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'mIvRemove'",
                ImageView.class);
        target.mFlRemove = Utils.findRequiredViewAsType(source, R.id.fl_remove, "field 'mFlRemove'",
                FrameLayout.class);
        target.mFlHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'mFlHead'",
                FrameLayout.class);
        target.mTvStname = Utils.findRequiredViewAsType(source, R.id.tv_stname, "field 'mTvStname'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HasSelectedStuViewHolder target = this.target;
        // Unbinding twice throws, because the first call drops the target reference before
        // clearing fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; the listener set in the holder's constructor is left as it
        // is.
        target.mIvHead = null;
        target.mIvRemove = null;
        target.mFlRemove = null;
        target.mFlHead = null;
        target.mTvStname = null;
    }
}
