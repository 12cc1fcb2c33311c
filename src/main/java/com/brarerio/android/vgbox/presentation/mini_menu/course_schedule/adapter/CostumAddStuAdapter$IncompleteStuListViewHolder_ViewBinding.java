/*
 * Butter Knife binding for the read-only student row holder. The constructor finds four views in
 * the inflated row by resource id and stores them in the holder's fields, and it must run on the
 * UI thread before the holder reads them. unbind clears those fields again. It may be called only
 * once, because a second call finds target already null and throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CostumAddStuAdapter$IncompleteStuListViewHolder_ViewBinding implements Unbinder {
    private CostumAddStuAdapter.IncompleteStuListViewHolder target;

    @UiThread
    public CostumAddStuAdapter$IncompleteStuListViewHolder_ViewBinding(CostumAddStuAdapter.IncompleteStuListViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing from the
        // layout or the view has another type.
        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mIvSelect'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mFlDelete = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlDelete'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CostumAddStuAdapter.IncompleteStuListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSelect = null;
        target.mTvName = null;
        target.mVDivider = null;
        target.mFlDelete = null;
    }
}
