/*
 * Connects ClassSelectActivity's annotated fields to the views of its content, and routes clicks
 * on five views to its onViewClicked method. Each clickable view is looked up once, cast to its
 * field type where it has a field, kept in a private reference, and given a debouncing listener
 * that forwards the clicked view. unbind nulls the activity's view fields, then detaches and drops
 * those five listeners, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.course_class;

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

public class ClassSelectActivity_ViewBinding implements Unbinder {
  private ClassSelectActivity target;

  private View mTvSaveView;
  private View mBtnTopBarRightView;
  private View mTvSortView;
  private View mTvScreenView;
  private View mImgBackView;

  /**
   * Used when binding an activity: the window's decor view is the root under which all ids are
   * searched.
   */
  @UiThread
  public ClassSelectActivity_ViewBinding(ClassSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSelectActivity_ViewBinding(final ClassSelectActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // Reused for each clickable view so that it can be both stored in a field and given a
    // listener.
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvNoChoose' and method 'onViewClicked'");
    target.mTvNoChoose = Utils.castView(view, R.id.tv_save, "field 'mTvNoChoose'", TextView.class);
    mTvSaveView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession after one has
    // been accepted, so rapid taps do not run onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    mBtnTopBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    mTvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'mTvScreen' and method 'onViewClicked'");
    target.mTvScreen = Utils.castView(view, R.id.tv_screen, "field 'mTvScreen'", TextView.class);
    mTvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // img_back has no activity field, so only this binding's private reference keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    mImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSelectActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvNoChoose = null;
    target.mBtnTopBarRight = null;
    target.mTvSort = null;
    target.mTvScreen = null;
    target.mRlTopBar = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity after unbind.
    mTvSaveView.setOnClickListener(null);
    mTvSaveView = null;
    mBtnTopBarRightView.setOnClickListener(null);
    mBtnTopBarRightView = null;
    mTvSortView.setOnClickListener(null);
    mTvSortView = null;
    mTvScreenView.setOnClickListener(null);
    mTvScreenView = null;
    mImgBackView.setOnClickListener(null);
    mImgBackView = null;
  }
}
