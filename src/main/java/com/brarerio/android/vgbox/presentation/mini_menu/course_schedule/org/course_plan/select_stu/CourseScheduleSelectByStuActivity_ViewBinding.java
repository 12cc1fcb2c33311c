/*
 * Connects the activity's annotated fields to views in its layout and routes taps on the
 * select-all, confirm and back views to its onClick. The constructor looks up each view under the
 * given root and stores it in the matching field; the Utils lookups throw when a required view is
 * absent or of another type. unbind reverses this by clearing the fields and detaching the three
 * click listeners, and may be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CourseScheduleSelectByStuActivity_ViewBinding implements Unbinder {
  private CourseScheduleSelectByStuActivity target;

  /**
   * Kept so unbind can remove the listeners from the same views they were set on.
   */
  private View selectAllClickView;
  private View confirmClickView;
  private View finishClickView;

  @UiThread
  public CourseScheduleSelectByStuActivity_ViewBinding(CourseScheduleSelectByStuActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseScheduleSelectByStuActivity_ViewBinding(final CourseScheduleSelectByStuActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mRvStuList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'mRvStuList'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'mIvSelectAll' and method 'onClick'");
    target.mIvSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'mIvSelectAll'", ImageView.class);
    selectAllClickView = view;
    // Debouncing listener collapses rapid repeated taps into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The back view is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    finishClickView = view;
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
    CourseScheduleSelectByStuActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint = null;
    target.mTvTitle = null;
    target.mEmptyView = null;
    target.mTvNoContent = null;
    target.mRvStuList = null;
    target.mIvSelectAll = null;
    target.mTvSelectNum = null;
    target.mTvConfirm = null;
    target.mRlPb = null;
    target.mRefreshLayout = null;

    // Listeners are removed so the views no longer reference the activity through them.
    selectAllClickView.setOnClickListener(null);
    selectAllClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
  }
}
