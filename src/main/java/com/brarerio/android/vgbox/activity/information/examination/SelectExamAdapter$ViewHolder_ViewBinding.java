/*
 * Assigns the two required text views of a SelectExamAdapter row to its holder, and clears them
 * again on unbind. A lookup throws if either id is missing or is not a TextView. unbind throws if
 * it is called a second time.
 */
package com.brarerio.android.vgbox.activity.information.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectExamAdapter.ViewHolder target;

  @UiThread
  public SelectExamAdapter$ViewHolder_ViewBinding(SelectExamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectExamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvOrgName = null;
    target.tvCount = null;
  }
}
