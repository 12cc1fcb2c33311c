/*
 * Binds NearbyOrgsFragment's view fields to children of its root view by id, and nulls them on
 * unbind. The fragment calls unbind in onDestroyView, after which its bound fields are null, which
 * is why its callbacks check getView first.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class NearbyOrgsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already removed.
   */
  private NearbyOrgsFragment target;

  @UiThread
  public NearbyOrgsFragment_ViewBinding(NearbyOrgsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view is not of
    // the requested class.
    target.rlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'rlPb'", RelativeLayout.class);
    target.lvNearby = Utils.findRequiredViewAsType(source, R.id.listview_nearby, "field 'lvNearby'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyOrgsFragment target = this.target;
    // A second unbind throws here rather than nulling fields of a fragment that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the destroyed view hierarchy while the fragment object itself
    // stays alive.
    target.rlPb = null;
    target.lvNearby = null;
    target.tvHint = null;
    target.imgNoContent = null;
    target.tvNoContent = null;
    target.mRefreshView = null;
  }
}
