/*
 * Binds the name, count and line views of OrgListFilterCountDialog.OneViewHolder by id from its
 * item view, and nulls them in unbind. A missing id or a view of the wrong type throws during
 * construction.
 */
package com.brarerio.android.vgbox.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgListFilterCountDialog$OneViewHolder_ViewBinding implements Unbinder {
  private OrgListFilterCountDialog.OneViewHolder target;

  @UiThread
  public OrgListFilterCountDialog$OneViewHolder_ViewBinding(OrgListFilterCountDialog.OneViewHolder target, View source) {
    this.target = target;

    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListFilterCountDialog.OneViewHolder target = this.target;
    // The target is nulled before the holder's fields are cleared, so only the first unbind does
    // any work and every later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrgName = null;
    target.mTvCount = null;
    target.mViewLine = null;
  }
}
