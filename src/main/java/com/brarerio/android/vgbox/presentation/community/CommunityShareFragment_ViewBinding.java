/*
 * Finds each bound view of CommunityShareFragment in the given root by id and assigns it to the
 * matching fragment field, checking the type where one is given. A missing id makes the lookup
 * throw. unbind nulls the same fields and releases the target.
 */
package com.brarerio.android.vgbox.presentation.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CommunityShareFragment_ViewBinding implements Unbinder {
  private CommunityShareFragment target;

  @UiThread
  public CommunityShareFragment_ViewBinding(CommunityShareFragment target, View source) {
    this.target = target;

    target.mStatusBarPlaceHolder = Utils.findRequiredView(source, R.id.status_bar_placeholder, "field 'mStatusBarPlaceHolder'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLlNoShare = Utils.findRequiredViewAsType(source, R.id.lt_no_share, "field 'mLlNoShare'", LinearLayout.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mFlTip = Utils.findRequiredViewAsType(source, R.id.fl_tip, "field 'mFlTip'", FrameLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityShareFragment target = this.target;
    // Clearing target makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarPlaceHolder = null;
    target.mRv = null;
    target.refreshLayout = null;
    target.mLlNoShare = null;
    target.mIvAdd = null;
    target.mTvTitle = null;
    target.mFlTip = null;
    target.mIvClose = null;
  }
}
