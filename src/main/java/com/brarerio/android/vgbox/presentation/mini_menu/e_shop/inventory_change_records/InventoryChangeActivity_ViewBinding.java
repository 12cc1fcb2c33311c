/*
 * Connects InventoryChangeActivity's annotated view fields and its back-button handler to the
 * views in its layout, and releases them again. The one-argument constructor searches the window's
 * decor view. The two-argument constructor looks up each id with findRequiredViewAsType, which
 * fails if a view is missing or has the wrong type. The iv_finish view is kept in view2131297751
 * so that unbind can detach its listener. unbind works only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.inventory_change_records;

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

public class InventoryChangeActivity_ViewBinding implements Unbinder {
  private InventoryChangeActivity target;

  private View view2131297751;

  @UiThread
  public InventoryChangeActivity_ViewBinding(InventoryChangeActivity target) {
    // The decor view contains the content view set by setContentView, so binding must happen after
    // that call, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryChangeActivity_ViewBinding(final InventoryChangeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // iv_finish is not stored on the activity, only here, so that its listener can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    // The debouncing listener ignores rapid repeated taps, so finish() is not triggered several
    // times in a row.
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
    InventoryChangeActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // against already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    // The listener is removed so the view no longer references this binding or the activity.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
