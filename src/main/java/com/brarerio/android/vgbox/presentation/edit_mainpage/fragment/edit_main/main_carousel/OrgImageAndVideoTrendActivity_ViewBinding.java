/*
 * Connects the activity's three view fields to the layout views with matching ids and later clears
 * them. The one-argument constructor searches under the window's decor view, so it must run after
 * setContentView. A lookup throws if its view is missing or has another type. unbind nulls the
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.main_carousel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.NoDataView;
import com.brarerio.android.vgbox.widget.TopBar;

public class OrgImageAndVideoTrendActivity_ViewBinding implements Unbinder {
  private OrgImageAndVideoTrendActivity target;

  @UiThread
  public OrgImageAndVideoTrendActivity_ViewBinding(OrgImageAndVideoTrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgImageAndVideoTrendActivity_ViewBinding(OrgImageAndVideoTrendActivity target,
      View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is absent.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    target.rvSmallAndVideo = Utils.findRequiredViewAsType(source, R.id.rv_smallAndVideo, "field 'rvSmallAndVideo'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgImageAndVideoTrendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.rvSmallAndVideo = null;
    target.noDataView = null;
  }
}
