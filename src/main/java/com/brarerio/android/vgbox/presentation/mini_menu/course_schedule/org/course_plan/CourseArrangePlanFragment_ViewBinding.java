/*
 * Attaches the views of the course-plan layout to fields of a CourseArrangePlanFragment, sends
 * clicks on six of them to the fragment's onClick, and loads four colours into its fields. The
 * constructor does all of this work from an already inflated source view, on the UI thread. unbind
 * undoes it by clearing every view field and removing the six click listeners. Calling unbind a
 * second time throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CourseArrangePlanFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs, and null afterwards means the bindings have been
   * cleared.
   */
  private CourseArrangePlanFragment target;

  /**
   * The clickable views are stored here as well, so unbind can still detach their listeners after
   * it has cleared the fragment's own fields.
   */
  private View viewHistoryCourseSchedule;

  private View viewMonth;

  private View viewSortByLatest;

  private View viewSortByLast;

  private View viewSelectOptions;

  private View viewAddCourseSchedule;

  @UiThread
  public CourseArrangePlanFragment_ViewBinding(final CourseArrangePlanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if the id is
    // missing from source, so a layout without the view fails right at bind time.
    view = Utils.findRequiredView(source, R.id.ll_history_course_schedule, "field 'mLlHistoryCourseSchedule' and method 'onClick'");
    // castView checks the found view against LinearLayout and throws with the field description if
    // it has another type.
    target.mLlHistoryCourseSchedule = Utils.castView(view, R.id.ll_history_course_schedule, "field 'mLlHistoryCourseSchedule'", LinearLayout.class);
    viewHistoryCourseSchedule = view;
    // The debouncing listener drops any click that arrives before the previous debounced click has
    // been reset, so a fast double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call this same method, and the clicked view is passed as p0.
        target.onClick(p0);
      }
    });
    target.mTvCourseArrangeHistoryCount = Utils.findRequiredViewAsType(source, R.id.tv_course_arrange_history_count, "field 'mTvCourseArrangeHistoryCount'", TextView.class);
    target.mRvDailyArrange = Utils.findRequiredViewAsType(source, R.id.rv_daily_arrange, "field 'mRvDailyArrange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'mLlMonth' and method 'onClick'");
    target.mLlMonth = Utils.castView(view, R.id.ll_month, "field 'mLlMonth'", LinearLayout.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mLlSortByCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_sort_by_create_time, "field 'mLlSortByCreateTime'", LinearLayout.class);
    target.mTvPunchInDataHint = Utils.findRequiredViewAsType(source, R.id.tv_punch_in_mode_hint, "field 'mTvPunchInDataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_by_latest, "field 'mTvSortByLatest' and method 'onClick'");
    target.mTvSortByLatest = Utils.castView(view, R.id.tv_sort_by_latest, "field 'mTvSortByLatest'", TextView.class);
    viewSortByLatest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_by_last, "field 'mTvSortByLast' and method 'onClick'");
    target.mTvSortByLast = Utils.castView(view, R.id.tv_sort_by_last, "field 'mTvSortByLast'", TextView.class);
    viewSortByLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_options, "field 'mTvSelectOptions' and method 'onClick'");
    target.mTvSelectOptions = Utils.castView(view, R.id.tv_select_options, "field 'mTvSelectOptions'", TextView.class);
    viewSelectOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The anchor is bound as a plain View, so no type check is made.
    target.mViewAnchor = Utils.findRequiredView(source, R.id.view_anchor, "field 'mViewAnchor'");
    target.mFlFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter_bar, "field 'mFlFilter'", FrameLayout.class);
    target.mRvCourseArrangePlan = Utils.findRequiredViewAsType(source, R.id.rv_course_arrange_plan, "field 'mRvCourseArrangePlan'", RecyclerView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_add_course_schedule, "field 'mFlCreateCoursePlan' and method 'onClick'");
    target.mFlCreateCoursePlan = Utils.castView(view, R.id.fl_add_course_schedule, "field 'mFlCreateCoursePlan'", FrameLayout.class);
    viewAddCourseSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The colours are read once at bind time from the source view's context and stored as int
    // values in the fragment.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_002);
    target.orangeColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_117);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseArrangePlanFragment target = this.target;
    // Checked before anything else, so a repeated unbind fails with a clear message instead of
    // clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, which makes any later unbind call hit the check
    // above.
    this.target = null;

    target.mLlHistoryCourseSchedule = null;
    target.mTvCourseArrangeHistoryCount = null;
    target.mRvDailyArrange = null;
    target.mLlMonth = null;
    target.mTvMonth = null;
    target.mLlSortByCreateTime = null;
    target.mTvPunchInDataHint = null;
    target.mTvSortByLatest = null;
    target.mTvSortByLast = null;
    target.mTvSelectOptions = null;
    target.mViewAnchor = null;
    target.mFlFilter = null;
    target.mRvCourseArrangePlan = null;
    target.mLlRefresh = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;
    target.mFlCreateCoursePlan = null;

    // Removing each listener stops the view from keeping a listener that still refers to the
    // fragment. Each stored view is then nulled so this binding no longer refers to it either.
    viewHistoryCourseSchedule.setOnClickListener(null);
    viewHistoryCourseSchedule = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewSortByLatest.setOnClickListener(null);
    viewSortByLatest = null;
    viewSortByLast.setOnClickListener(null);
    viewSortByLast = null;
    viewSelectOptions.setOnClickListener(null);
    viewSelectOptions = null;
    viewAddCourseSchedule.setOnClickListener(null);
    viewAddCourseSchedule = null;
  }
}
