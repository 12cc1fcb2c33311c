/*
 * Finds the fragment's refresh layout, list, loading container and empty text view in its root
 * view and puts them into its fields; unbind sets them back to null. The constructor throws if any
 * id is missing or has another view type. unbind throws when called twice, because the target is
 * already null.
 */
package com.brarerio.android.vgbox.presentation.home.tea_review;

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

public class TeaReviewFragment_ViewBinding implements Unbinder {
  private TeaReviewFragment target;

  @UiThread
  public TeaReviewFragment_ViewBinding(TeaReviewFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeated unbind fails at the check above
    // instead of clearing again.
    this.target = null;

    target.refreshLayout = null;
    target.mRv = null;
    target.mLlRefresh = null;
    target.mTvEmptyView = null;
  }
}
