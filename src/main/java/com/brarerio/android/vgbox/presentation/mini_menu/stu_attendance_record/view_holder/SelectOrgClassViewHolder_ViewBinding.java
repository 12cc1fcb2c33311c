/*
 * Fills the five view fields of a SelectOrgClassViewHolder from its layout by id, and nulls them
 * again on unbind so the holder no longer references those views.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectOrgClassViewHolder_ViewBinding implements Unbinder {
  private SelectOrgClassViewHolder target;

  @UiThread
  public SelectOrgClassViewHolder_ViewBinding(SelectOrgClassViewHolder target, View source) {
    this.target = target;

    target.mTvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'mTvOname'", TextView.class);
    // mVDivider is looked up as a plain View with no cast, unlike the other fields.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    target.mFlSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'mFlSelect'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOrgClassViewHolder target = this.target;
    // Clearing target first makes unbind usable only once; a repeat call throws instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOname = null;
    target.mVDivider = null;
    target.mRv = null;
    target.mTvSelect = null;
    target.mFlSelect = null;
  }
}
