/*
 * Wires the three views of one GPS location row into a GpsLocationAdapter.ViewHolder by finding
 * each by id in the row view, and clears them again in unbind. Call the constructor first; unbind
 * may run only once.
 */
package com.brarerio.android.vgbox.presentation.tea_center.gps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class GpsLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GpsLocationAdapter.ViewHolder target;

  @UiThread
  public GpsLocationAdapter$ViewHolder_ViewBinding(GpsLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.mTvGpsLocationTip = Utils.findRequiredViewAsType(source, R.id.tv_gps_location_tip, "field 'mTvGpsLocationTip'", TextView.class);
    target.mTvGpsLocation = Utils.findRequiredViewAsType(source, R.id.tv_gps_location, "field 'mTvGpsLocation'", TextView.class);
    target.mIvGpsLocationArrow = Utils.findRequiredViewAsType(source, R.id.iv_gps_location_arrow, "field 'mIvGpsLocationArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsLocationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGpsLocationTip = null;
    target.mTvGpsLocation = null;
    target.mIvGpsLocationArrow = null;
  }
}
