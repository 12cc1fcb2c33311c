/*
 * Connects RecycleBinActivity to its layout. The constructor looks up each required view by id
 * under source and stores it in the activity's package-visible fields, then attaches a debouncing
 * click listener to the close button that calls onViewClicked. Utils.findRequiredViewAsType throws
 * when a view is missing or has the wrong type, naming the field in the message. unbind reverses
 * all of this by nulling the fields and detaching the listener, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.recycle_bin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class RecycleBinActivity_ViewBinding implements Unbinder {
  private RecycleBinActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivFinishView;

  @UiThread
  public RecycleBinActivity_ViewBinding(RecycleBinActivity target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecycleBinActivity_ViewBinding(final RecycleBinActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycle_bin, "field 'recyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleBinActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotalCount = null;
    target.recyclerView = null;
    target.mTvEmptyView = null;
    target.smartRefreshLayout = null;
    target.llRefresh = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
