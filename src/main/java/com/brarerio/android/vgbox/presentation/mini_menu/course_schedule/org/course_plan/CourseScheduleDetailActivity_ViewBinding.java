/*
 * Wires CourseScheduleDetailActivity's view fields to the views in its layout, in the style of
 * Butter Knife's generated bindings, and sends clicks from six of those views to the activity's
 * single onClick method. The constructor finds each id under a root view, casts it and stores it
 * on the activity. The clickable views are also kept here, so unbind can detach their listeners.
 * unbind must be called only once, after binding, and it clears both the activity fields and the
 * listeners.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class CourseScheduleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private CourseScheduleDetailActivity target;

  /**
   * Kept only so unbind can remove each click listener; iv_finish has no activity field, so
   * finishView is the only reference held to it.
   */
  private View courseTargetView;
  private View backupView;
  private View deleteCourseView;
  private View editCourseView;
  private View courseFinishConfirmView;
  private View finishView;

  @UiThread
  public CourseScheduleDetailActivity_ViewBinding(CourseScheduleDetailActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole activity
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseScheduleDetailActivity_ViewBinding(final CourseScheduleDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is fetched first, so the same instance can be
    // cast into the field, stored for unbind and given its listener.
    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or has the
    // wrong type, so every id here must exist in the layout in use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCourseStatus = Utils
        .findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
    target.mTvCourseTime = Utils
        .findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    view = Utils.findRequiredView(source,
        R.id.tv_course_target, "field 'mTvCourseTarget' and method 'onClick'");
    target.mTvCourseTarget = Utils.castView(view, R.id.tv_course_target, "field 'mTvCourseTarget'", TextView.class);
    courseTargetView = view;
    // The debouncing listener drops a click that comes too soon after another; all six listeners
    // pass the view to target.onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShowAllText = Utils
        .findRequiredViewAsType(source, R.id.ll_show_all_text, "field 'mLlShowAllText'", LinearLayout.class);
    target.mTvShowAllText = Utils
        .findRequiredViewAsType(source, R.id.tv_show_all_text, "field 'mTvShowAllText'", TextView.class);
    target.mTvCourseTeachers = Utils
        .findRequiredViewAsType(source, R.id.tv_course_teachers, "field 'mTvCourseTeachers'", TextView.class);
    target.mTvClassAddress = Utils
        .findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    view = Utils.findRequiredView(source,
        R.id.tv_backup, "field 'mTvBackup' and method 'onClick'");
    // The backup text is cast to the custom ShowAllTextView, so the layout must declare that class
    // at tv_backup.
    target.mTvBackup = Utils.castView(view, R.id.tv_backup, "field 'mTvBackup'", ShowAllTextView.class);
    backupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCvEditRecord = Utils
        .findRequiredViewAsType(source, R.id.cv_edit_record, "field 'mCvEditRecord'", CardView.class);
    target.mRvEditRecord = Utils
        .findRequiredViewAsType(source, R.id.rv_edit_record, "field 'mRvEditRecord'", RecyclerView.class);
    target.mLlHandleCourse = Utils
        .findRequiredViewAsType(source, R.id.ll_handle_course, "field 'mLlHandleCourse'", LinearLayout.class);
    view = Utils.findRequiredView(source,
        R.id.tv_delete_course, "field 'mTvDeleteCourse' and method 'onClick'");
    target.mTvDeleteCourse = Utils.castView(view, R.id.tv_delete_course, "field 'mTvDeleteCourse'", TextView.class);
    deleteCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_edit_course, "field 'mTvEditCourse' and method 'onClick'");
    target.mTvEditCourse = Utils.castView(view, R.id.tv_edit_course, "field 'mTvEditCourse'", TextView.class);
    editCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_course_finish_confirm, "field 'mTvCourseFinishConfirm' and method 'onClick'");
    target.mTvCourseFinishConfirm = Utils.castView(view, R.id.tv_course_finish_confirm, "field 'mTvCourseFinishConfirm'", TextView.class);
    courseFinishConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlRefresh = Utils.findRequiredViewAsType(source,
        R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // No field is set for iv_finish; its description names only the method.
    view = Utils.findRequiredView(source,
        R.id.iv_finish, "method 'onClick'");
    finishView= view;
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
    CourseScheduleDetailActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCourseStatus = null;
    target.mTvCourseTime = null;
    target.mTvCourseTarget = null;
    target.mLlShowAllText = null;
    target.mTvShowAllText = null;
    target.mTvCourseTeachers = null;
    target.mTvClassAddress = null;
    target.mTvBackup = null;
    target.mCvEditRecord = null;
    target.mRvEditRecord = null;
    target.mLlHandleCourse = null;
    target.mTvDeleteCourse = null;
    target.mTvEditCourse = null;
    target.mTvCourseFinishConfirm = null;
    target.mLlRefresh = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable after unbind.
    courseTargetView.setOnClickListener(null);
    courseTargetView = null;
    backupView.setOnClickListener(null);
    backupView = null;
    deleteCourseView.setOnClickListener(null);
    deleteCourseView = null;
    editCourseView.setOnClickListener(null);
    editCourseView = null;
    courseFinishConfirmView.setOnClickListener(null);
    courseFinishConfirmView = null;
    finishView.setOnClickListener(null);
    finishView=null;
  }
}
