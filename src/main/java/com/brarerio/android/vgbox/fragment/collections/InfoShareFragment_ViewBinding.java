/*
 * Fills and clears InfoShareFragment's three bound view fields. The constructor finds each view by
 * id in the source view with a required, typed lookup, and unbind sets each one to null, so later
 * fragment callbacks see null views.
 */
package com.brarerio.android.vgbox.fragment.collections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class InfoShareFragment_ViewBinding implements Unbinder {
  private InfoShareFragment target;

  @UiThread
  public InfoShareFragment_ViewBinding(InfoShareFragment target, View source) {
    this.target = target;

    target.mRvCollectInfoShare = Utils.findRequiredViewAsType(source, R.id.rv_collect_info_share, "field 'mRvCollectInfoShare'", RecyclerView.class);
    target.mLlNoCollect = Utils.findRequiredViewAsType(source, R.id.ll_no_collect, "field 'mLlNoCollect'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoShareFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCollectInfoShare = null;
    target.mLlNoCollect = null;
    target.smartRefreshLayout = null;
  }
}
