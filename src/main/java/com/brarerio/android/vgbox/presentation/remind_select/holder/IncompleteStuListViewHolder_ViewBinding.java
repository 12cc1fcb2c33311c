/*
 * Binds the incomplete-student holder's four views by id, and clears them again on unbind, which
 * may run only once.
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

public class IncompleteStuListViewHolder_ViewBinding implements Unbinder {
    private IncompleteStuListViewHolder target;

    @UiThread
    public IncompleteStuListViewHolder_ViewBinding(IncompleteStuListViewHolder target, View source) {
        this.target = target;

        // The view with id checkbox must be an ImageView; a missing id or a wrong type throws.
        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mIvSelect'",
                ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'",
                TextView.class);
        // The divider field is a plain View, so no type check is needed beyond finding the
        // required id.
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mFlDelete = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlDelete'",
                FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncompleteStuListViewHolder target = this.target;
        // A second unbind throws, since the first one has already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSelect = null;
        target.mTvName = null;
        target.mVDivider = null;
        target.mFlDelete = null;
    }
}
