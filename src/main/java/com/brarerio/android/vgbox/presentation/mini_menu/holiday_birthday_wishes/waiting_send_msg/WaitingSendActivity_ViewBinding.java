/*
 * Connects WaitingSendActivity to its layout. It finds each required view under the given root,
 * stores it in the activity's fields, and routes clicks on the back button, type selector and sort
 * header to onViewClicked. The clickable views are also kept here so that unbind can remove their
 * listeners and clear every field, once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.waiting_send_msg;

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

public class WaitingSendActivity_ViewBinding implements Unbinder {
  private WaitingSendActivity target;

  /**
   * Kept only so unbind can detach the click listener from these views.
   */
  private View tvSelectTypeView;
  private View llSortByTimeView;
  private View ivFinishView;

  @UiThread
  public WaitingSendActivity_ViewBinding(WaitingSendActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingSendActivity_ViewBinding(final WaitingSendActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup that throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    tvSelectTypeView = view;
    // A debouncing click listener that forwards the click to onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_by_time, "field 'llSortByTime' and method 'onViewClicked'");
    target.llSortByTime = Utils.castView(view, R.id.ll_sort_by_time, "field 'llSortByTime'", LinearLayout.class);
    llSortByTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    // The back button gets only a click handler and no field, which is why unbind clears no target
    // field for it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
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
    WaitingSendActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSelectType = null;
    target.llSortByTime = null;
    target.rlTopBar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvEmptyView = null;
    target.llRefresh = null;

    // Detaches the listeners so the views no longer reference the activity after unbinding.
    tvSelectTypeView.setOnClickListener(null);
    tvSelectTypeView = null;
    llSortByTimeView.setOnClickListener(null);
    llSortByTimeView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
