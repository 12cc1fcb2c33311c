/*
 * Binds PreviewClassAddressActivity's views with ButterKnife. The constructor looks up the title
 * text and the map view into the activity's fields and routes iv_finish clicks through a
 * debouncing listener to onViewClicked. unbind reverses all of this.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.android.vgbox.R;

public class PreviewClassAddressActivity_ViewBinding implements Unbinder {
  private PreviewClassAddressActivity target;

  /**
   * Keeps the iv_finish view so unbind can remove its click listener.
   */
  private View view2131297751;

  @UiThread
  public PreviewClassAddressActivity_ViewBinding(PreviewClassAddressActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewClassAddressActivity_ViewBinding(final PreviewClassAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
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
    PreviewClassAddressActivity target = this.target;
    // A second unbind fails, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mMapView = null;

    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
