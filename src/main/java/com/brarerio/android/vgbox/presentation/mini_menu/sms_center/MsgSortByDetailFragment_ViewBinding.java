/*
 * Fills the four list-screen view fields of MsgSortByDetailFragment from an inflated layout and
 * clears them on unbind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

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

public class MsgSortByDetailFragment_ViewBinding implements Unbinder {
  private MsgSortByDetailFragment target;

  /**
   * Finds each id within source and casts it to the field's type. A missing view or a wrong type
   * makes ButterKnife throw, so the shared layout must provide all four.
   */
  @UiThread
  public MsgSortByDetailFragment_ViewBinding(MsgSortByDetailFragment target, View source) {
    this.target = target;

    target.mRvSendList = Utils.findRequiredViewAsType(source, R.id.rv_send_list, "field 'mRvSendList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
  }

  /**
   * Nulls target first, so a repeated unbind throws rather than clearing twice. The fields are
   * then released so the fragment keeps no stale view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    MsgSortByDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSendList = null;
    target.mRefreshLayout = null;
    target.mLlRefresh = null;
    target.mTvEmptyView = null;
  }
}
