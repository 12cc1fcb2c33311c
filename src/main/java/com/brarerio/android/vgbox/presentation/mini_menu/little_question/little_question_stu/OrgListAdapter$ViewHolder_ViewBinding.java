/*
 * Binds the two TextViews of OrgListAdapter.ViewHolder from a row view by id, and clears them
 * again on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgListAdapter.ViewHolder target;

  @UiThread
  public OrgListAdapter$ViewHolder_ViewBinding(OrgListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not a TextView,
    // naming the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListAdapter.ViewHolder target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
  }
}
