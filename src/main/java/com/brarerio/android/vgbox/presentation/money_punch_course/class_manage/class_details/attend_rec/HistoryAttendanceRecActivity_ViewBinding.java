/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each id under the given root view, fails if a required view is missing or
 * of the wrong type, and sends clicks on tv_sort, tv_screen and iv_finish to the activity's
 * onClick through debouncing listeners. unbind reverses this by nulling the activity's view fields
 * and detaching the three listeners, and it may be called only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.attend_rec;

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

public class HistoryAttendanceRecActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private HistoryAttendanceRecActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View tvSortView;
  private View tvScreenView;
  private View ivFinishView;

  @UiThread
  public HistoryAttendanceRecActivity_ViewBinding(HistoryAttendanceRecActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryAttendanceRecActivity_ViewBinding(final HistoryAttendanceRecActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course_arrange_plan, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    View view;
    // tv_sort is both a field and a click target: it is found as a plain View, cast for the field,
    // and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'mTvScreen' and method 'onClick'");
    target.mTvScreen = Utils.castView(view, R.id.tv_screen, "field 'mTvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    // iv_finish has no field in the activity; it is looked up only so the click listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAttendanceRecActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mTvEmptyView = null;
    target.mSmartRefreshLayout = null;
    target.mLlRefresh = null;
    target.mTvSort = null;
    target.mTvScreen = null;
    target.mRlTopBar = null;

    // Removing the listeners drops their captured reference to the activity from the views.
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
