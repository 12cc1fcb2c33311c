/*
 * Connects WaitingFollowUpFragment's annotated fields to the views in its layout by id and routes
 * clicks on the sort and add-student views to its onViewClicked method. unbind undoes this by
 * clearing every field and click listener, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class WaitingFollowUpFragment_ViewBinding implements Unbinder {
  private WaitingFollowUpFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131298823;

  private View view2131298188;

  @UiThread
  public WaitingFollowUpFragment_ViewBinding(final WaitingFollowUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_by_time, "field 'llSortByTime' and method 'onViewClicked'");
    target.llSortByTime = Utils.castView(view, R.id.ll_sort_by_time, "field 'llSortByTime'", LinearLayout.class);
    view2131298823 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's posted reset
    // has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_waiting_follow_up, "field 'recyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_source_student, "field 'llAddSourceStudent' and method 'onViewClicked'");
    target.llAddSourceStudent = Utils.castView(view, R.id.ll_add_source_student, "field 'llAddSourceStudent'", LinearLayout.class);
    view2131298188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingFollowUpFragment target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSortByTime = null;
    target.recyclerView = null;
    target.mTvEmptyView = null;
    target.smartRefreshLayout = null;
    target.llAddSourceStudent = null;
    target.llRefresh = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners that captured target.
    view2131298823.setOnClickListener(null);
    view2131298823 = null;
    view2131298188.setOnClickListener(null);
    view2131298188 = null;
  }
}
