/*
 * Binds WaitingSendActivity's views by resource id and routes clicks on the select-type,
 * sort-by-time and finish views to onViewClicked through DebouncingOnClickListener. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind clears every
 * bound field and may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.waiting_send_message;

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

  private View view2131302632;

  private View view2131298823;

  private View view2131297751;

  @UiThread
  public WaitingSendActivity_ViewBinding(WaitingSendActivity target) {
    // Searches the window's decor view, so every bound id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingSendActivity_ViewBinding(final WaitingSendActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the quoted description if the id is missing or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'mTvSelectType' and method 'onViewClicked'");
    target.mTvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    // Kept only so unbind can remove this listener later.
    view2131302632 = view;
    // ButterKnife's debouncing listener drops clicks that arrive while a previous click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_by_time, "field 'mLlSortByTime' and method 'onViewClicked'");
    target.mLlSortByTime = Utils.castView(view, R.id.ll_sort_by_time, "field 'mLlSortByTime'", LinearLayout.class);
    view2131298823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // The finish button has no field on the activity; its view is kept here only for clearing the
    // listener.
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
    WaitingSendActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSelectType = null;
    target.mLlSortByTime = null;
    target.mRlTopBar = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    // Clearing the listeners stops these views from holding references back to the activity.
    view2131302632.setOnClickListener(null);
    view2131302632 = null;
    view2131298823.setOnClickListener(null);
    view2131298823 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
