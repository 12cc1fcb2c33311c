/*
 * Connects AttendanceRecordActivity's fields to views in its layout and routes clicks to its
 * onClick. The constructor looks up each view by id and casts it to the field's type. It puts a
 * debouncing listener on the back, class/single, record and statistics views, and keeps those four
 * views so unbind can detach them. unbind clears every field and listener and may run only once
 * per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.NoScollViewPager;

public class AttendanceRecordActivity_ViewBinding implements Unbinder {
  private AttendanceRecordActivity target;

  private View viewFinish;
  private View viewClassSingle;
  private View viewRecord;
  private View viewStatistics;

  /**
   * Binds against the activity's whole window by using its decor view as the lookup root.
   */
  @UiThread
  public AttendanceRecordActivity_ViewBinding(AttendanceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceRecordActivity_ViewBinding(final AttendanceRecordActivity activity, View source) {
    target = activity;

    View view;
    // findRequiredView throws an exception naming the field and method in the description string
    // when the id is missing, so a layout without this view stops binding immediately.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    activity.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewFinish = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one is handled, so a double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    activity.mLlClickHint = Utils.findRequiredViewAsType(source, R.id.ll_click_hint, "field 'mLlClickHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_class_single, "field 'mTvClassSingle' and method 'onClick'");
    activity.mTvClassSingle = Utils.castView(view, R.id.tv_class_single, "field 'mTvClassSingle'", TextView.class);
    viewClassSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'onClick'");
    activity.mTvRecord = Utils.castView(view, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.mLlTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mLlTabLayout'", LinearLayout.class);
    activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'mTvStatistics' and method 'onClick'");
    activity.mTvStatistics = Utils.castView(view, R.id.tv_statistics, "field 'mTvStatistics'", TextView.class);
    viewStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScollViewPager.class);
    activity.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceRecordActivity target = this.target;
    // A second unbind fails this check because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mLlClickHint = null;
    target.mTvClassSingle = null;
    target.mTvRecord = null;
    target.mLlTabLayout = null;
    target.mTvTitle = null;
    target.mTvStatistics = null;
    target.mIvSetting = null;
    target.mViewPager = null;
    target.mLlRefresh = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewClassSingle.setOnClickListener(null);
    viewClassSingle = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
  }
}
