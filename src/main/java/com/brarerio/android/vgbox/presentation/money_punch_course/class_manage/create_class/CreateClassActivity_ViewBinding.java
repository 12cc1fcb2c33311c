/*
 * Wires the views of a CreateClassActivity layout into the activity's fields, and routes clicks on
 * twelve of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * each view by id under a source view and casts it to its field's type. For each clickable view it
 * keeps the view in a private field and attaches a debouncing listener. unbind uses those kept
 * views to remove the listeners, and uses a null target to detect a second call, so it must run
 * once, after construction, when the views are no longer needed.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateClassActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and nulled by unbind, which treats the
   * null as its sign that bindings were already cleared.
   */
  private CreateClassActivity target;

  /**
   * Each view that gets a click listener is kept in one of these private fields. Six of them have
   * no matching activity field, so these fields are the only way unbind can reach every view to
   * remove its listener.
   */
  private View view2131296436;

  private View view2131299502;

  private View view2131299600;

  private View view2131299518;

  private View view2131299889;

  private View view2131301912;

  private View view2131296435;

  private View view2131299562;

  private View view2131300048;

  private View view2131299985;

  private View view2131299638;

  private View view2131298376;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required-view lookups below fail on ids that are not yet in the hierarchy.
   */
  @UiThread
  public CreateClassActivity_ViewBinding(CreateClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds target to views looked up under source. A missing id throws right here, with the quoted
   * field or method description in the message, instead of leaving a null field to fail later.
   */
  @UiThread
  public CreateClassActivity_ViewBinding(final CreateClassActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast to the field's type. The same instance therefore ends up in the activity field, in the
    // private field kept for unbind, and as the owner of the listener.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    view2131296436 = view;
    // Every clickable view gets its own listener that passes the clicked view to onViewClicked, so
    // the activity must tell the sources apart by id. The debouncing base class filters rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_course, "field 'mRlBindCourse' and method 'onViewClicked'");
    target.mRlBindCourse = Utils.castView(view, R.id.rl_bind_course, "field 'mRlBindCourse'", RelativeLayout.class);
    view2131299502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_info, "field 'mRlCourseInfo' and method 'onViewClicked'");
    target.mRlCourseInfo = Utils.castView(view, R.id.rl_course_info, "field 'mRlCourseInfo'", RelativeLayout.class);
    view2131299600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the plain views only fill activity fields and get no listener. Each must match the
    // listed type, or the cast inside the lookup throws.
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
    target.mTvClassNumHint = Utils.findRequiredViewAsType(source, R.id.tv_class_num_hint, "field 'mTvClassNumHint'", TextView.class);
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
    target.mLlChargeStandard = Utils.findRequiredViewAsType(source, R.id.ll_charge_standard, "field 'mLlChargeStandard'", LinearLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    // This is the only EditText among the bound fields. Changing it to another widget type in the
    // layout makes this lookup fail at bind time.
    target.mEtConsume = Utils.findRequiredViewAsType(source, R.id.et_consume, "field 'mEtConsume'", EditText.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvBriefIntro = Utils.findRequiredViewAsType(source, R.id.tv_brief_intro, "field 'mTvBriefIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_brief_intro, "field 'mRlBriefIntro' and method 'onViewClicked'");
    target.mRlBriefIntro = Utils.castView(view, R.id.rl_brief_intro, "field 'mRlBriefIntro'", RelativeLayout.class);
    view2131299518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'mRlRemark' and method 'onViewClicked'");
    target.mRlRemark = Utils.castView(view, R.id.rl_remark, "field 'mRlRemark'", RelativeLayout.class);
    view2131299889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_class_info, "field 'mTvMoreClassInfo' and method 'onViewClicked'");
    target.mTvMoreClassInfo = Utils.castView(view, R.id.tv_more_class_info, "field 'mTvMoreClassInfo'", TextView.class);
    view2131301912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The schedule list is bound only as a field. Taps on the schedule area reach the activity
    // through the separate ll_course_scheduling view bound at the end.
    target.mRvCourseScheduling = Utils.findRequiredViewAsType(source, R.id.rv_course_scheduling, "field 'mRvCourseScheduling'", RecyclerView.class);
    target.mTvAddCourseSchedule = Utils.findRequiredViewAsType(source, R.id.tv_add_course_schedule, "field 'mTvAddCourseSchedule'", TextView.class);
    // From here six views are bound for clicks only. They set no activity field, so the private
    // view field is the only reference unbind has to detach each listener.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_name, "method 'onViewClicked'");
    view2131299562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher, "method 'onViewClicked'");
    view2131300048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    view2131299985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    view2131299638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_scheduling, "method 'onViewClicked'");
    view2131298376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes everything the constructor set up. A subclass that overrides this must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateClassActivity target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is touched, so any later call stops at the check above.
    this.target = null;

    // Nulling the activity's view fields lets the views be released with the layout instead of
    // staying reachable through the activity.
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
    target.mTvClassNumHint = null;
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
    target.mRvCourseScheduling = null;
    target.mTvAddCourseSchedule = null;

    // Each kept view drops its listener, whose anonymous class holds the activity, before its own
    // reference is cleared. The fields are dereferenced without a null check, so the constructor
    // must have completed.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131299502.setOnClickListener(null);
    view2131299502 = null;
    view2131299600.setOnClickListener(null);
    view2131299600 = null;
    view2131299518.setOnClickListener(null);
    view2131299518 = null;
    view2131299889.setOnClickListener(null);
    view2131299889 = null;
    view2131301912.setOnClickListener(null);
    view2131301912 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131299562.setOnClickListener(null);
    view2131299562 = null;
    view2131300048.setOnClickListener(null);
    view2131300048 = null;
    view2131299985.setOnClickListener(null);
    view2131299985 = null;
    view2131299638.setOnClickListener(null);
    view2131299638 = null;
    view2131298376.setOnClickListener(null);
    view2131298376 = null;
  }
}
