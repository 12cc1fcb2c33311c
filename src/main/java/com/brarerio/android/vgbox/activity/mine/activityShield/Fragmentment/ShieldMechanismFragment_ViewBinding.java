/*
 * Assigns the fragment's four view fields from the views found by id in the given layout root,
 * with each lookup checked against the expected type. unbind nulls them again and may run only
 * once, because it clears its own target reference first.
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

public class ShieldMechanismFragment_ViewBinding implements Unbinder {
  private ShieldMechanismFragment target;

  @UiThread
  public ShieldMechanismFragment_ViewBinding(ShieldMechanismFragment target, View source) {
    this.target = target;

    target.autoShielMec = Utils.findRequiredViewAsType(source, R.id.auto_shiel_mec, "field 'autoShielMec'", AutoLoadDataListView.class);
    target.imgNoMechanism = Utils.findRequiredViewAsType(source, R.id.img_no_mechanism, "field 'imgNoMechanism'", ImageView.class);
    target.tvNoMechanism = Utils.findRequiredViewAsType(source, R.id.tv_no_mechanism, "field 'tvNoMechanism'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShieldMechanismFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoShielMec = null;
    target.imgNoMechanism = null;
    target.tvNoMechanism = null;
    target.pb = null;
  }
}
