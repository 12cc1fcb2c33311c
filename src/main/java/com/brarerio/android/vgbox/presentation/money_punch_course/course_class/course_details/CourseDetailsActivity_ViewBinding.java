/*
 * Connects CourseDetailsActivity to its layout with ButterKnife. The constructor looks up each
 * view by id, casts it and stores it in the activity's fields. It also attaches click listeners to
 * eight views, and every one of them calls the activity's single onViewClicked(View). unbind
 * undoes this by nulling every field and detaching every listener, so it must run once, after the
 * constructor. Both methods are marked for the UI thread.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details;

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

import com.brarerio.android.vgbox.R;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how unbind detects a
   * second call.
   */
  private CourseDetailsActivity target;

  /**
   * Each of these eight views carries a listener set in the constructor. Keeping them here lets
   * unbind detach those listeners, including for iv_finish and tv_delete, which have no field on
   * the activity.
   */
  private View llStatusView;

  private View tvEditTeacherView;

  private View rlClassView;

  private View rlAddressView;

  private View tvEditCourseView;

  private View tvCopyView;

  private View ivFinishView;

  private View tvDeleteView;

  /**
   * Binds against the window's decor view, so every id below must already be in the activity's
   * window hierarchy when this runs, or the required lookups throw.
   */
  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException naming the quoted field or method when the
   * id is missing, and castView throws when the view is not of the given class. A layout change
   * that removes or retypes one of these ids therefore fails here at bind time.
   */
  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it keeps the uncast view so that the same object receives
    // the listener and is saved for unbind.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_status, "field 'mLlStatus' and method 'onViewClicked'");
    target.mLlStatus = Utils.castView(view, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
    llStatusView = view;
    // DebouncingOnClickListener drops a click that follows too quickly on an earlier one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mLlCourseName = Utils.findRequiredViewAsType(source, R.id.ll_course_name, "field 'mLlCourseName'", LinearLayout.class);
    target.mTvTeachingMethod = Utils.findRequiredViewAsType(source, R.id.tv_teaching_method, "field 'mTvTeachingMethod'", TextView.class);
    target.mLlTeachingMethod = Utils.findRequiredViewAsType(source, R.id.ll_teaching_method, "field 'mLlTeachingMethod'", LinearLayout.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mLlCourseType = Utils.findRequiredViewAsType(source, R.id.ll_course_type, "field 'mLlCourseType'", LinearLayout.class);
    target.mTvSubjects = Utils.findRequiredViewAsType(source, R.id.tv_subjects, "field 'mTvSubjects'", TextView.class);
    target.mLlSubjects = Utils.findRequiredViewAsType(source, R.id.ll_subjects, "field 'mLlSubjects'", LinearLayout.class);
    target.mTvOnSchedule = Utils.findRequiredViewAsType(source, R.id.tv_on_schedule, "field 'mTvOnSchedule'", TextView.class);
    target.mRlOnSchedule = Utils.findRequiredViewAsType(source, R.id.rl_on_schedule, "field 'mRlOnSchedule'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.mViewDivider1 = Utils.findRequiredView(source, R.id.view_divider_1, "field 'mViewDivider1'");
    target.mTvOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_on_class_hour, "field 'mTvOnClassHour'", TextView.class);
    target.mRlOnClassHour = Utils.findRequiredViewAsType(source, R.id.rl_on_class_hour, "field 'mRlOnClassHour'", RelativeLayout.class);
    target.mViewDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field 'mViewDivider2'");
    target.mTvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_on_time, "field 'mTvOnTime'", TextView.class);
    target.mRlOnTime = Utils.findRequiredViewAsType(source, R.id.rl_on_time, "field 'mRlOnTime'", RelativeLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_teacher, "field 'mTvEditTeacher' and method 'onViewClicked'");
    target.mTvEditTeacher = Utils.castView(view, R.id.tv_edit_teacher, "field 'mTvEditTeacher'", TextView.class);
    tvEditTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'mRvTeacher'", RecyclerView.class);
    target.mRlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'mRlTeacher'", RelativeLayout.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_class, "field 'mRlClass' and method 'onViewClicked'");
    target.mRlClass = Utils.castView(view, R.id.rl_class, "field 'mRlClass'", RelativeLayout.class);
    rlClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'mRlAddress' and method 'onViewClicked'");
    target.mRlAddress = Utils.castView(view, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_course, "field 'mTvEditCourse' and method 'onViewClicked'");
    target.mTvEditCourse = Utils.castView(view, R.id.tv_edit_course, "field 'mTvEditCourse'", TextView.class);
    tvEditCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onViewClicked'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_finish and tv_delete get only a listener; the activity has no field for them, so these
    // views are kept solely in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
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
    // Reading and then clearing target first makes a second unbind call find null and throw,
    // instead of running the clearing steps again.
    CourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; any use of these fields
    // after unbind sees null.
    target.mTvTitle = null;
    target.mLlStatus = null;
    target.mTvCourseName = null;
    target.mLlCourseName = null;
    target.mTvTeachingMethod = null;
    target.mLlTeachingMethod = null;
    target.mTvCourseType = null;
    target.mLlCourseType = null;
    target.mTvSubjects = null;
    target.mLlSubjects = null;
    target.mTvOnSchedule = null;
    target.mRlOnSchedule = null;
    target.mViewDivider1 = null;
    target.mTvOnClassHour = null;
    target.mRlOnClassHour = null;
    target.mViewDivider2 = null;
    target.mTvOnTime = null;
    target.mRlOnTime = null;
    target.mTvRemark = null;
    target.mLlRemark = null;
    target.mTvTeacher = null;
    target.mTvEditTeacher = null;
    target.mRvTeacher = null;
    target.mRlTeacher = null;
    target.mTvClass = null;
    target.mRlClass = null;
    target.mTvAddress = null;
    target.mRlAddress = null;
    target.mLlBottomBar = null;
    target.mLlRefresh = null;
    target.mTvEditCourse = null;
    target.mTvCopy = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its views.
    llStatusView.setOnClickListener(null);
    llStatusView = null;
    tvEditTeacherView.setOnClickListener(null);
    tvEditTeacherView = null;
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvEditCourseView.setOnClickListener(null);
    tvEditCourseView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
