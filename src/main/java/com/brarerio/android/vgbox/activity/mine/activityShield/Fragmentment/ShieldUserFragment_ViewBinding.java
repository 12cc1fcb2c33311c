/*
 * Connects the fragment's four view fields to the views found by id in the inflated layout, and
 * clears them again on unbind so the fragment holds no stale views.
 */
package com.brarerio.android.vgbox.activity.mine.activityShield.Fragmentment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

public class ShieldUserFragment_ViewBinding implements Unbinder {
  private ShieldUserFragment target;

  @UiThread
  public ShieldUserFragment_ViewBinding(ShieldUserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // field name is used in the error message.
    target.autoShieldUser = Utils.findRequiredViewAsType(source, R.id.auto_shield_user, "field 'autoShieldUser'", AutoLoadDataListView.class);
    target.imgNoUser = Utils.findRequiredViewAsType(source, R.id.img_no_user, "field 'imgNoUser'", ImageView.class);
    target.tvNoUser = Utils.findRequiredViewAsType(source, R.id.tv_no_user, "field 'tvNoUser'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShieldUserFragment target = this.target;
    // Unbinding works once; because target is cleared next, a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoShieldUser = null;
    target.imgNoUser = null;
    target.tvNoUser = null;
    target.pb = null;
  }
}
