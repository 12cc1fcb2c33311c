/*
 * Binds SpaceOrgsFragment's five @BindView fields. The constructor looks up each id in source and
 * throws if the view is missing or of the wrong type. unbind then nulls those same fields, and
 * target records whether binding is still active.
 */
package com.brarerio.android.vgbox.activity.space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SpaceOrgsFragment_ViewBinding implements Unbinder {
  private SpaceOrgsFragment target;

  @UiThread
  public SpaceOrgsFragment_ViewBinding(SpaceOrgsFragment target, View source) {
    this.target = target;

    target.lvNearby = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'lvNearby'", ListView.class);
    target.imgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'imgNoContent'", ImageView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.view_stable = Utils.findRequiredViewAsType(source, R.id.view_stable, "field 'view_stable'", TextView.class);
    target.rlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'rlPb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceOrgsFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNearby = null;
    target.imgNoContent = null;
    target.tvNoContent = null;
    target.view_stable = null;
    target.rlPb = null;
  }
}
