/*
 * Connects GpsPoiSearchActivity to its layout. It looks up each view by id, stores the typed views
 * in the activity's fields, and routes clicks on six views to onViewClicked, which switches on the
 * view id. The two bound colours are resolved from resources when binding runs. unbind reverses
 * this by clearing the fields and detaching every click listener, and it may run only once.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.android.vgbox.R;

public class GpsPoiSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind.
   */
  private GpsPoiSearchActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View rlLocationIconView;
  private View imgLargeView;
  private View imgSmallView;
  private View imgBackView;
  private View imgSaveView;
  private View rlEditView;

  @UiThread
  public GpsPoiSearchActivity_ViewBinding(GpsPoiSearchActivity target) {
    // Binding from an activity uses its window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsPoiSearchActivity_ViewBinding(final GpsPoiSearchActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout or a view has the wrong
    // type, and the message names the field or method.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.rl_location_icon, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location_icon, "field 'rlLocation'", RelativeLayout.class);
    rlLocationIconView = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables, then forwards
    // the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_large, "field 'imgLarge' and method 'onViewClicked'");
    target.imgLarge = Utils.castView(view, R.id.img_large, "field 'imgLarge'", ImageView.class);
    imgLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_small, "field 'imgSmall' and method 'onViewClicked'");
    target.imgSmall = Utils.castView(view, R.id.img_small, "field 'imgSmall'", ImageView.class);
    imgSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llZoom = Utils.findRequiredViewAsType(source, R.id.ll_zoom, "field 'llZoom'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // img_save and rl_edit have no fields; only the view is kept, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_save, "method 'onViewClicked'");
    imgSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "method 'onViewClicked'");
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Both colours are read once, from the source view's context.
    Context context = source.getContext();
    target.enableColor = ContextCompat.getColor(context, R.color.color_001);
    target.disableColor = ContextCompat.getColor(context, R.color.color_103);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsPoiSearchActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.rlLocation = null;
    target.imgLarge = null;
    target.imgSmall = null;
    target.imgBack = null;
    target.llZoom = null;
    target.tvSearch = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    rlLocationIconView.setOnClickListener(null);
    rlLocationIconView = null;
    imgLargeView.setOnClickListener(null);
    imgLargeView = null;
    imgSmallView.setOnClickListener(null);
    imgSmallView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSaveView.setOnClickListener(null);
    imgSaveView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
  }
}
