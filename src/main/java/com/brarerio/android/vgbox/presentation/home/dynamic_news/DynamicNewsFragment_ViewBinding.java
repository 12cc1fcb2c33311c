/*
 * Binds a DynamicNewsFragment's refresh layout, news list, refresh bar and empty-state text to
 * views looked up in a source view, and sets those fields back to null on unbind.
 */
package com.brarerio.android.vgbox.presentation.home.dynamic_news;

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

public class DynamicNewsFragment_ViewBinding implements Unbinder {
  private DynamicNewsFragment target;

  @UiThread
  public DynamicNewsFragment_ViewBinding(DynamicNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the layout and these four fields must stay in step.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRvHomeNews = Utils.findRequiredViewAsType(source, R.id.rv_home_news, "field 'mRvHomeNews'", RecyclerView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicNewsFragment target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before it clears the fragment's fields.
    this.target = null;

    target.refreshLayout = null;
    target.mRvHomeNews = null;
    target.mLlRefresh = null;
    target.mTvEmptyView = null;
  }
}
