/*
 * Looks up the signup-events screen's four organisation text views by id and stores them in the
 * activity's fields, failing at once if any is missing or is not a TextView. unbind clears the
 * fields and may run only once.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetSignupEventsActivity_ViewBinding implements Unbinder {
  private SetSignupEventsActivity target;

  @UiThread
  public SetSignupEventsActivity_ViewBinding(SetSignupEventsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSignupEventsActivity_ViewBinding(SetSignupEventsActivity target, View source) {
    this.target = target;

    // Each lookup is independent, and any of them throws on a missing id before the later fields
    // are set.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.tvOrgNumber = Utils.findRequiredViewAsType(source, R.id.tv_org_number, "field 'tvOrgNumber'", TextView.class);
    target.tvOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_org_num, "field 'tvOrgNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSignupEventsActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.tvOrgAddress = null;
    target.tvOrgNumber = null;
    target.tvOrgNum = null;
  }
}
