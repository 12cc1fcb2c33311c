/*
 * Links LeaveApplyListActivity's view fields to views found by id under a root view. It gives four
 * views click listeners that all call the activity's onClick. Each clickable view is kept in its
 * own field, so unbind can remove its listener after the activity fields are nulled. The
 * constructor must run before the activity uses its fields, and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class LeaveApplyListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private LeaveApplyListActivity target;

  /**
   * Holds the tv_select_class view so unbind can clear its listener.
   */
  private View view2131302605;

  /**
   * Holds the tv_sort_by_latest view.
   */
  private View view2131302778;

  /**
   * Holds the tv_sort_by_last view.
   */
  private View view2131302777;

  /**
   * Holds the iv_finish view, which has no activity field of its own.
   */
  private View view2131297751;

  @UiThread
  public LeaveApplyListActivity_ViewBinding(LeaveApplyListActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveApplyListActivity_ViewBinding(final LeaveApplyListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is missing or has another type. The string names the field
    // in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_select_class, "field 'mTvSelectClass' and method 'onClick'");
    target.mTvSelectClass = Utils.castView(view, R.id.tv_select_class, "field 'mTvSelectClass'", TextView.class);
    view2131302605 = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so
    // onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_latest, "field 'mTvSortByLatest' and method 'onClick'");
    target.mTvSortByLatest = Utils.castView(view, R.id.tv_sort_by_latest, "field 'mTvSortByLatest'", TextView.class);
    view2131302778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_last, "field 'mTvSortByLast' and method 'onClick'");
    target.mTvSortByLast = Utils.castView(view, R.id.tv_sort_by_last, "field 'mTvSortByLast'", TextView.class);
    view2131302777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mRvLeaveApply = Utils.findRequiredViewAsType(source, R.id.rv_leave_apply, "field 'mRvLeaveApply'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Kept as a plain View with no cast, because the pop-up only needs an anchor.
    target.mVPopTargetView = Utils.findRequiredView(source, R.id.v_pop_target_view, "field 'mVPopTargetView'");
    // Bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveApplyListActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSelectClass = null;
    target.mTvSortByLatest = null;
    target.mTvSortByLast = null;
    target.mLlRefresh = null;
    target.mRvLeaveApply = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;
    target.mVPopTargetView = null;

    // Removing the listeners drops the anonymous classes that still hold the activity through
    // target.
    view2131302605.setOnClickListener(null);
    view2131302605 = null;
    view2131302778.setOnClickListener(null);
    view2131302778 = null;
    view2131302777.setOnClickListener(null);
    view2131302777 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
