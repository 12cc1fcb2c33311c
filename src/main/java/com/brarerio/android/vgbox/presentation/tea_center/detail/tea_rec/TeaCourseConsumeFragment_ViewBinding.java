/*
 * Binds the recycler view, the empty-view text and the refresh layout of TeaCourseConsumeFragment
 * by id, and clears them on unbind. The fragment's bindViews returns this object through
 * ButterKnife.bind.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TeaCourseConsumeFragment_ViewBinding implements Unbinder {
  private TeaCourseConsumeFragment target;

  @UiThread
  public TeaCourseConsumeFragment_ViewBinding(TeaCourseConsumeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the fragment layout lacks the id or the view has a different type, and
    // the error names the field in quotes.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaCourseConsumeFragment target = this.target;
    // The first unbind nulls target, so a repeated unbind fails here instead of silently clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
  }
}
