/*
 * Connects four view fields of BigImageModuleFragment to views found under a given root view, and
 * clears them again on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class BigImageModuleFragment_ViewBinding implements Unbinder {
  private BigImageModuleFragment target;

  @UiThread
  public BigImageModuleFragment_ViewBinding(BigImageModuleFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails with an error naming the quoted field when the id is
    // missing or the view has another type, so the layout must contain all four ids.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running twice. The fragment's
    // fields are then reset so it no longer holds the views.
    BigImageModuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvRecord = null;
    target.mLlRefresh = null;
    target.mTvEmptyView = null;
  }
}
