/*
 * Connects EShopActivity's annotated fields and click handler to the views of its layout, and
 * later releases them. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the activity. Four views also get a click listener that forwards to
 * onViewClicked, which tells them apart by id. unbind reverses this by clearing the fields and
 * listeners, and may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class EShopActivity_ViewBinding implements Unbinder {
  private EShopActivity target;

  private View tvSaveView;
  private View flAddView;
  private View rlBottomBarView;
  private View imgBackView;

  @UiThread
  public EShopActivity_ViewBinding(EShopActivity target) {
    // With no source view given, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EShopActivity_ViewBinding(final EShopActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent from the layout, so every
    // id listed here must exist.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast, and kept in a private
    // field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // reset, so a quick double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add, "field 'mFlAdd' and method 'onViewClicked'");
    target.mFlAdd = Utils.castView(view, R.id.fl_add, "field 'mFlAdd'", FrameLayout.class);
    flAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvExampleHint = Utils.findRequiredViewAsType(source, R.id.tv_example_hint, "field 'mTvExampleHint'", TextView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvShopManager = Utils.findRequiredViewAsType(source, R.id.tv_shop_manager, "field 'mTvShopManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_bar, "field 'mRlBottomBar' and method 'onViewClicked'");
    target.mRlBottomBar = Utils.castView(view, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    rlBottomBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // img_back has no field, only a listener, so its reference is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EShopActivity target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mFlAdd = null;
    target.mRecyclerView = null;
    target.mTvExampleHint = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mTvShopManager = null;
    target.mRlBottomBar = null;
    target.mLlRefresh = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    flAddView.setOnClickListener(null);
    flAddView = null;
    rlBottomBarView.setOnClickListener(null);
    rlBottomBarView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
