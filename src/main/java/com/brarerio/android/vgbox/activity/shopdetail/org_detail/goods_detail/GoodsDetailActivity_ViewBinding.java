/*
 * Connects GoodsDetailActivity's annotated view fields to views in its layout and later clears
 * them. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id in the given root and assigns the result to the matching field.
 * unbind nulls the same fields and can run only once, because the target reference is cleared on
 * the first call.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.goods_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;
    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // the field null. The description string names the field in that failure.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mViewType = Utils.findRequiredView(source, R.id.view_type, "field 'mViewType'");
    target.mRlBackCenter = Utils.findRequiredViewAsType(source, R.id.rl_back_center, "field 'mRlBackCenter'", RelativeLayout.class);
    target.mViewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'mViewGray'");
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mViewType = null;
    target.mRlBackCenter = null;
    target.mViewGray = null;
    target.mRlTopBar = null;
    target.mTopbar = null;
  }
}
