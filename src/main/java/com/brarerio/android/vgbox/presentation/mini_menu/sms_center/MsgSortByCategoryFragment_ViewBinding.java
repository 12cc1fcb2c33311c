/*
 * Fills the four list-screen view fields of MsgSortByCategoryFragment from an inflated layout and
 * clears them again on unbind.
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

public class MsgSortByCategoryFragment_ViewBinding implements Unbinder {
  private MsgSortByCategoryFragment target;

  /**
   * Looks up each id inside source and casts it to the field's type. ButterKnife throws if a view
   * is missing or has another type, so the layout must contain all four.
   */
  @UiThread
  public MsgSortByCategoryFragment_ViewBinding(MsgSortByCategoryFragment target, View source) {
    this.target = target;

    target.mRvSendList = Utils.findRequiredViewAsType(source, R.id.rv_send_list, "field 'mRvSendList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
  }

  /**
   * Clears target before the fields, so a second call throws instead of running again. Nulling the
   * fields leaves the fragment holding no references to the released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MsgSortByCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSendList = null;
    target.mRefreshLayout = null;
    target.mLlRefresh = null;
    target.mTvEmptyView = null;
  }
}
