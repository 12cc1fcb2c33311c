/*
 * Binds GetChanceViewHolder's four TextViews from the row view by id and clears them on unbind.
 * Only the two-argument constructor exists, so the caller supplies the inflated row as source. A
 * missing or wrongly typed view throws during construction, and a second unbind throws because
 * target is already null.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class GetChanceViewHolder_ViewBinding implements Unbinder {
  private GetChanceViewHolder target;

  @UiThread
  public GetChanceViewHolder_ViewBinding(GetChanceViewHolder target, View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetChanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvDay = null;
    target.tvTime = null;
    target.tvName = null;
  }
}
