/*
 * Connects an EditClassActivity to its layout by looking up each view by id under a root view and
 * storing it in the activity's matching field. Clicks on twelve of those views go to the
 * activity's single onViewClicked(View) method. Those twelve clickable views are also kept in this
 * object's own fields, so unbind can later detach their listeners and drop every reference, both
 * in the activity and here. All binding happens in the constructor on the UI thread, and unbind
 * may then run only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EditClassActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private EditClassActivity target;

  /**
   * Each clickable view is held here apart from the activity's fields, because five of them have
   * no activity field and unbind still has to remove their listeners.
   */
  private View btnTopBarRightView;
  private View rlBindCourseView;
  private View rlCourseInfoView;
  private View rlBriefIntroView;
  private View rlRemarkView;
  private View tvMoreClassInfoView;
  private View llCourseSchedulingView;
  private View btnTopBarLeftView;
  private View rlClassNameView;
  private View rlTeacherView;
  private View rlStartTimeView;
  private View rlEndTimeView;

  @UiThread
  public EditClassActivity_ViewBinding(EditClassActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditClassActivity_ViewBinding(final EditClassActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    // castView narrows the view already found to TextView. Views that need no listener use
    // findRequiredViewAsType, which does the lookup and the cast in one step.
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    btnTopBarRightView = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset from the previous
    // click has run, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call this same method, so the activity must tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_course, "field 'mRlBindCourse' and method 'onViewClicked'");
    target.mRlBindCourse = Utils.castView(view, R.id.rl_bind_course, "field 'mRlBindCourse'", RelativeLayout.class);
    rlBindCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_info, "field 'mRlCourseInfo' and method 'onViewClicked'");
    target.mRlCourseInfo = Utils.castView(view, R.id.rl_course_info, "field 'mRlCourseInfo'", RelativeLayout.class);
    rlCourseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are for display only: they are bound to fields but get no listener, so this
    // class keeps no reference to them.
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'mTvCourseLabel'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mLlSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
    target.mTvOnClassHour = Utils.findRequiredViewAsType(source, R.id.tv_on_class_hour, "field 'mTvOnClassHour'", TextView.class);
    target.mLlOnClassHour = Utils.findRequiredViewAsType(source, R.id.ll_on_class_hour, "field 'mLlOnClassHour'", LinearLayout.class);
    target.mTvOnSchedule = Utils.findRequiredViewAsType(source, R.id.tv_on_schedule, "field 'mTvOnSchedule'", TextView.class);
    target.mLlOnSchedule = Utils.findRequiredViewAsType(source, R.id.ll_on_schedule, "field 'mLlOnSchedule'", LinearLayout.class);
    target.mTvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_on_time, "field 'mTvOnTime'", TextView.class);
    target.mLlOnTime = Utils.findRequiredViewAsType(source, R.id.ll_on_time, "field 'mLlOnTime'", LinearLayout.class);
    target.mLlChargeStandard = Utils.findRequiredViewAsType(source, R.id.ll_charge_standard, "field 'mLlChargeStandard'", LinearLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    // The one editable input, typed as EditText rather than TextView.
    target.mEtConsume = Utils.findRequiredViewAsType(source, R.id.et_consume, "field 'mEtConsume'", EditText.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvBriefIntro = Utils.findRequiredViewAsType(source, R.id.tv_brief_intro, "field 'mTvBriefIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_brief_intro, "field 'mRlBriefIntro' and method 'onViewClicked'");
    target.mRlBriefIntro = Utils.castView(view, R.id.rl_brief_intro, "field 'mRlBriefIntro'", RelativeLayout.class);
    rlBriefIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'mRlRemark' and method 'onViewClicked'");
    target.mRlRemark = Utils.castView(view, R.id.rl_remark, "field 'mRlRemark'", RelativeLayout.class);
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_class_info, "field 'mTvMoreClassInfo' and method 'onViewClicked'");
    target.mTvMoreClassInfo = Utils.castView(view, R.id.tv_more_class_info, "field 'mTvMoreClassInfo'", TextView.class);
    tvMoreClassInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAddCourseSchedule = Utils.findRequiredViewAsType(source, R.id.tv_add_course_schedule, "field 'mTvAddCourseSchedule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_course_scheduling, "field 'mLlCourseScheduling' and method 'onViewClicked'");
    target.mLlCourseScheduling = Utils.castView(view, R.id.ll_course_scheduling, "field 'mLlCourseScheduling'", LinearLayout.class);
    llCourseSchedulingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    target.mTvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'mTvTeacherNum'", TextView.class);
    target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    target.mTvAddressNum = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'mTvAddressNum'", TextView.class);
    target.mLlClassTeacherAddress = Utils.findRequiredViewAsType(source, R.id.ll_class_teacher_address, "field 'mLlClassTeacherAddress'", LinearLayout.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mLlClassPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_class_placeholder, "field 'mLlClassPlaceholder'", LinearLayout.class);
    target.mLlTeacherPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_teacher_placeholder, "field 'mLlTeacherPlaceholder'", LinearLayout.class);
    target.mLlAddressPlaceholder = Utils.findRequiredViewAsType(source, R.id.ll_address_placeholder, "field 'mLlAddressPlaceholder'", LinearLayout.class);
    // From here on, views are bound only to the click method. The activity has no field for the
    // left top-bar button or the class name, teacher, start time and end time rows, so these views
    // are referenced only from this object.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    btnTopBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_name, "method 'onViewClicked'");
    rlClassNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher, "method 'onViewClicked'");
    rlTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    rlEndTimeView = view;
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
    EditClassActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the guard above trips on any later call.
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be released even while the activity
    // object itself is still referenced.
    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mRlBindCourse = null;
    target.mRlCourseInfo = null;
    target.mTvCourseType = null;
    target.mTvCourseName = null;
    target.mTvCourseLabel = null;
    target.mTvSubject = null;
    target.mLlSubject = null;
    target.mTvOnClassHour = null;
    target.mLlOnClassHour = null;
    target.mTvOnSchedule = null;
    target.mLlOnSchedule = null;
    target.mTvOnTime = null;
    target.mLlOnTime = null;
    target.mLlChargeStandard = null;
    target.mTvClassName = null;
    target.mTvTeacher = null;
    target.mEtConsume = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvBriefIntro = null;
    target.mRlBriefIntro = null;
    target.mTvRemark = null;
    target.mRlRemark = null;
    target.mTvMoreClassInfo = null;
    target.mTvAddCourseSchedule = null;
    target.mLlCourseScheduling = null;
    target.mTvClassNum = null;
    target.mLlClass = null;
    target.mTvTeacherNum = null;
    target.mLlTeacher = null;
    target.mTvAddressNum = null;
    target.mLlClassTeacherAddress = null;
    target.mLlAddress = null;
    target.mLlClassPlaceholder = null;
    target.mLlTeacherPlaceholder = null;
    target.mLlAddressPlaceholder = null;

    // Each listener captures the final target parameter of the constructor, so removing the
    // listeners stops the views from keeping the activity reachable. Each stored view is then
    // dropped as well. All twelve fields are non-null here, because the constructor sets every one
    // of them before it returns.
    btnTopBarRightView.setOnClickListener(null);
    btnTopBarRightView = null;
    rlBindCourseView.setOnClickListener(null);
    rlBindCourseView = null;
    rlCourseInfoView.setOnClickListener(null);
    rlCourseInfoView = null;
    rlBriefIntroView.setOnClickListener(null);
    rlBriefIntroView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    tvMoreClassInfoView.setOnClickListener(null);
    tvMoreClassInfoView = null;
    llCourseSchedulingView.setOnClickListener(null);
    llCourseSchedulingView = null;
    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
    rlClassNameView.setOnClickListener(null);
    rlClassNameView = null;
    rlTeacherView.setOnClickListener(null);
    rlTeacherView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlEndTimeView.setOnClickListener(null);
    rlEndTimeView = null;
  }
}
