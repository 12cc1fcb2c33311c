/*
 * Binds GpsActivity's view fields and click handling. The constructor finds each view by id in the
 * source view, casts it and stores it on the activity. It also gives the three clickable views
 * debouncing listeners that call onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and a second call throws.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class GpsActivity_ViewBinding implements Unbinder {
  private GpsActivity target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View viewImgLarge;
  private View viewImgSmall;
  private View viewRlLocationIcon;

  @UiThread
  public GpsActivity_ViewBinding(GpsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsActivity_ViewBinding(final GpsActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view has another type; the string names the field in
    // that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_large, "field 'imgLarge' and method 'onViewClicked'");
    target.imgLarge = Utils.castView(view, R.id.img_large, "field 'imgLarge'", ImageView.class);
    viewImgLarge = view;
    // Repeat clicks are ignored until the listener's posted re-enable runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_small, "field 'imgSmall' and method 'onViewClicked'");
    target.imgSmall = Utils.castView(view, R.id.img_small, "field 'imgSmall'", ImageView.class);
    viewImgSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location_icon, "field 'rlLocationIcon' and method 'onViewClicked'");
    target.rlLocationIcon = Utils.castView(view, R.id.rl_location_icon, "field 'rlLocationIcon'", RelativeLayout.class);
    viewRlLocationIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.topBar = null;
    target.imgGuide = null;
    target.imgLarge = null;
    target.imgSmall = null;
    target.rlLocationIcon = null;

    viewImgLarge.setOnClickListener(null);
    viewImgLarge = null;
    viewImgSmall.setOnClickListener(null);
    viewImgSmall = null;
    viewRlLocationIcon.setOnClickListener(null);
    viewRlLocationIcon = null;
  }
}
