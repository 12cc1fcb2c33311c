/*
 * Binds a HaveLessonFragment's views from its root view and routes clicks on two of them to the
 * fragment's onViewClicked. The constructor finds each required view by id, casts it where a typed
 * field needs it, and stores it on the fragment. The two clicked views are also kept here so
 * unbind can detach their listeners. unbind nulls every field it set and throws if called again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class HaveLessonFragment_ViewBinding implements Unbinder {
  private HaveLessonFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.mTvScreenType.
   */
  private View viewTvScreenType;

  /**
   * The next-arrow view has no field on the fragment, so this reference is the only way unbind can
   * reach it.
   */
  private View viewIvNextArrow;

  @UiThread
  public HaveLessonFragment_ViewBinding(final HaveLessonFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_screen_type, "field 'mTvScreenType' and method 'onViewClicked'");
    target.mTvScreenType = Utils.castView(view, R.id.tv_screen_type, "field 'mTvScreenType'", TextView.class);
    viewTvScreenType = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the
    // previous one has been handled, so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mLlEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLlEmptyView'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The message names only the method because this view is bound for its click alone; the
    // fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_next_arrow, "method 'onViewClicked'");
    viewIvNextArrow = view;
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
    HaveLessonFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScreenType = null;
    target.mRlTopBar = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mLlEmptyView = null;
    target.mSmartRefreshLayout = null;

    viewTvScreenType.setOnClickListener(null);
    viewTvScreenType = null;
    viewIvNextArrow.setOnClickListener(null);
    viewIvNextArrow = null;
  }
}
