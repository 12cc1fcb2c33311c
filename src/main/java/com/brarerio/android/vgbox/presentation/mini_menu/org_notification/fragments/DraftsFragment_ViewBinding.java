/*
 * Connects DraftsFragment to its layout: the constructor looks up each view by id in source, casts
 * it and stores it in the fragment's fields. It also attaches debounced click listeners that route
 * tv_select_type and ll_sort_by_time to onViewClicked. The two clickable views are kept so that
 * unbind can remove their listeners, and unbind also clears every field. Required views that are
 * missing or of the wrong type fail the binding when it is made, rather than later as nulls.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class DraftsFragment_ViewBinding implements Unbinder {
  private DraftsFragment target;

  /**
   * Holds the tv_select_type view only so unbind can detach its listener.
   */
  private View view2131302632;

  /**
   * Holds the ll_sort_by_time view for the same reason.
   */
  private View view2131298823;

  @UiThread
  public DraftsFragment_ViewBinding(final DraftsFragment target, View source) {
    this.target = target;

    View view;
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    view2131302632 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send two
    // queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_by_time, "field 'llSortByTime' and method 'onViewClicked'");
    target.llSortByTime = Utils.castView(view, R.id.ll_sort_by_time, "field 'llSortByTime'", LinearLayout.class);
    view2131298823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSortByTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_by_time, "field 'tvSortByTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTopBar = null;
    target.tvSelectType = null;
    target.llSortByTime = null;
    target.tvSortByTime = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvEmptyView = null;
    target.llRefresh = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    view2131302632.setOnClickListener(null);
    view2131302632 = null;
    view2131298823.setOnClickListener(null);
    view2131298823 = null;
  }
}
