/*
 * Attaches ConnectUsOrgListActivity's four views and two colours, and routes clicks on the filter
 * row to onViewClicked. unbind reverses the view and click wiring. The one-argument constructor
 * uses the window's decor view as the root, so it must run after setContentView.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.connect_us.mul_org_list;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.NoDataView;

public class ConnectUsOrgListActivity_ViewBinding implements Unbinder {
  private ConnectUsOrgListActivity target;

  /**
   * Kept so unbind can remove the click listener from the filter row.
   */
  private View rlFilterView;

  @UiThread
  public ConnectUsOrgListActivity_ViewBinding(ConnectUsOrgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectUsOrgListActivity_ViewBinding(final ConnectUsOrgListActivity target, View source) {
    this.target = target;

    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    View view;
    // A missing filter row throws, naming the handler method it was meant to call.
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'onViewClicked'");
    rlFilterView = view;
    // Repeated taps in quick succession are collapsed into a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Colours are resolved once from the root view's context. They are plain ints, so unbind
    // leaves them alone.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.color_110);
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectUsOrgListActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rlRefresh = null;
    target.recyclerview = null;
    target.tvArea = null;
    target.noDataView = null;

    // Removing the listener stops the row from calling back into an activity that is no longer
    // bound.
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
  }
}
