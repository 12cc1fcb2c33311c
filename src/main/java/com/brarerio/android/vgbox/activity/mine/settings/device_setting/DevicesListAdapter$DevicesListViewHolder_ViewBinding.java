/*
 * Binds the three views of a device row into a DevicesListViewHolder's fields and nulls them again
 * on unbind, so the holder drops its view references.
 */
package com.brarerio.android.vgbox.activity.mine.settings.device_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class DevicesListAdapter$DevicesListViewHolder_ViewBinding implements Unbinder {
  private DevicesListAdapter.DevicesListViewHolder target;

  @UiThread
  public DevicesListAdapter$DevicesListViewHolder_ViewBinding(
      DevicesListAdapter.DevicesListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if source lacks the
    // id or the view has another type.
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvLastLogin = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvLastLogin'", TextView.class);
    target.mImgArrowDown = Utils.findRequiredViewAsType(source, R.id.img_arrow_down, "field 'mImgArrowDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesListAdapter.DevicesListViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDeviceName = null;
    target.mTvLastLogin = null;
    target.mImgArrowDown = null;
  }
}
