/*
 * Binds OrgTypeHolder's org_type field to the txt_org_type TextView when constructed and clears it
 * in unbind, holding the target only between those two calls.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgTypeHolder_ViewBinding implements Unbinder {
  private OrgTypeHolder target;

  @UiThread
  public OrgTypeHolder_ViewBinding(OrgTypeHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no txt_org_type view or that view is not a TextView.
    target.org_type = Utils.findRequiredViewAsType(source, R.id.txt_org_type, "field 'org_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgTypeHolder target = this.target;
    // target is nulled just below, so a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.org_type = null;
  }
}
