/*
 * Binds the course-arrangement fragment's views with Butter Knife. The constructor looks up each
 * required view in the source layout by id, casts it and stores it in a field of the target
 * fragment. On five of those views it also installs a debouncing click listener that forwards to
 * the fragment's onClick. Those five views are kept in fields of this class so that unbind can
 * remove their listeners and then null every field it set, which it allows only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class StuCourseArrangeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, and a null value marks the bindings as
   * already cleared.
   */
  private StuCourseArrangeFragment target;

  /**
   * This field and the four below hold the views that got click listeners, so that unbind can
   * detach the listeners without looking the views up again.
   */
  private View viewHistoryCourseSchedule;

  private View viewCancel;

  private View viewOrgNameBar;

  private View viewMonth;

  private View view40Percent;

  /**
   * Must run on the UI thread. findRequiredView fails with an exception naming the description
   * string when an id is missing from the layout, so every view listed here must exist in the
   * inflated source.
   */
  @UiThread
  public StuCourseArrangeFragment_ViewBinding(final StuCourseArrangeFragment target, View source) {
    this.target = target;

    View view;
    // The same view serves as both a field and a click target, so it is found once, then cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_history_course_schedule, "field 'mLlHistoryCourseSchedule' and method 'onClick'");
    target.mLlHistoryCourseSchedule = Utils.castView(view, R.id.ll_history_course_schedule, "field 'mLlHistoryCourseSchedule'", LinearLayout.class);
    viewHistoryCourseSchedule = view;
    // The debouncing listener drops a click that comes in right after another one, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCourseArrangeHistoryCount = Utils.findRequiredViewAsType(source, R.id.tv_course_arrange_history_count, "field 'mTvCourseArrangeHistoryCount'", TextView.class);
    target.mRvDailyArrange = Utils.findRequiredViewAsType(source, R.id.rv_daily_arrange, "field 'mRvDailyArrange'", RecyclerView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'mTvSelectTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mImgArrowDown = Utils.findRequiredViewAsType(source, R.id.img_arrow_down, "field 'mImgArrowDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_org_name_bar, "field 'mRlOrgNameBar' and method 'onClick'");
    target.mRlOrgNameBar = Utils.castView(view, R.id.rl_org_name_bar, "field 'mRlOrgNameBar'", RelativeLayout.class);
    viewOrgNameBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvCourseArrangement = Utils.findRequiredViewAsType(source, R.id.rv_course_arrangement, "field 'mRvCourseArrangement'", RecyclerView.class);
    target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvOrgList = Utils.findRequiredViewAsType(source, R.id.rv_org_list, "field 'mRvOrgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlSelectOrgLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_org_layout, "field 'mLlSelectOrgLayout'", LinearLayout.class);
    // ll_month has a click handler but no fragment field, so only this class keeps a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // As with ll_month, view_40_percent is bound only for its click and is stored nowhere on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.view_40_percent, "method 'onClick'");
    view40Percent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call super, because only this method clears the fields
   * and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    StuCourseArrangeFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHistoryCourseSchedule = null;
    target.mTvCourseArrangeHistoryCount = null;
    target.mRvDailyArrange = null;
    target.mTvMonth = null;
    target.mLlRefresh = null;
    target.mTvSelectTitle = null;
    target.mTvCount = null;
    target.mImgArrowDown = null;
    target.mRlOrgNameBar = null;
    target.mRvCourseArrangement = null;
    target.mTvEmptyView = null;
    target.mRefreshLayout = null;
    target.mRvOrgList = null;
    target.mTvCancel = null;
    target.mLlSelectOrgLayout = null;

    // Removing each listener stops these views from keeping anonymous listeners that still refer
    // to the fragment.
    viewHistoryCourseSchedule.setOnClickListener(null);
    viewHistoryCourseSchedule = null;
    viewOrgNameBar.setOnClickListener(null);
    viewOrgNameBar = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    view40Percent.setOnClickListener(null);
    view40Percent = null;
  }
}
