/*
 * Binds the schedule-editing activity's views and click handlers from its layout. The constructor
 * finds each required view by id and assigns it to the activity's fields. It attaches a debouncing
 * listener to ten clickable views, all forwarding to the single target.onClick, which must tell
 * them apart by view id. Views that carry only a listener are kept in private fields so unbind can
 * detach them. unbind reverses the constructor, may run once, and throws on a second call.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.add_edit_course_schedule;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AddOrEditCourseScheduleActivity_ViewBinding implements Unbinder {
  private AddOrEditCourseScheduleActivity target;

  /**
   * These view references exist so unbind can remove listeners; back, class time, teacher, address
   * and repeat type have no matching field on the activity.
   */
  private View viewConfirm;

  private View viewDeleteCoursePlan;

  private View viewReduce;

  private View viewIncrease;

  private View viewSelectCourseSubject;

  private View viewBack;

  private View viewSetClassTime;

  private View viewTeacher;

  private View viewClassAddress;

  private View viewRepeatType;

  @UiThread
  public AddOrEditCourseScheduleActivity_ViewBinding(AddOrEditCourseScheduleActivity target) {
    // Using the window's decor view as the root searches the whole activity hierarchy, so this
    // must run after setContentView, otherwise a required view is missing and the lookup throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditCourseScheduleActivity_ViewBinding(final AddOrEditCourseScheduleActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary for each click-bound view before it is copied into its own field.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // Find then cast in two steps, so one View instance can be stored both in the activity field
    // and in viewConfirm for unbinding; the description string is used in the exception message if
    // the id is absent or the type differs.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.btn_top_bar_right, "field 'mTvConfirm'", TextView.class);
    viewConfirm = view;
    // Every listener below calls the same target.onClick(v), so the activity branches on
    // v.getId(); the debouncing base class drops repeat clicks that arrive before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
    target.mTvSelectClass = Utils.findRequiredViewAsType(source, R.id.tv_select_class, "field 'mTvSelectClass'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mTvRepeatType = Utils.findRequiredViewAsType(source, R.id.tv_repeat_type, "field 'mTvRepeatType'", TextView.class);
    target.mLlRepeatType = Utils.findRequiredViewAsType(source, R.id.ll_repeat_type, "field 'mLlRepeatType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_course_plan, "field 'mTvDeleteCoursePlan' and method 'onClick'");
    target.mTvDeleteCoursePlan = Utils.castView(view, R.id.tv_delete_course_plan, "field 'mTvDeleteCoursePlan'", TextView.class);
    viewDeleteCoursePlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reduce, "field 'mLlReduce' and method 'onClick'");
    target.mLlReduce = Utils.castView(view, R.id.ll_reduce, "field 'mLlReduce'", LinearLayout.class);
    viewReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtExpNum = Utils.findRequiredViewAsType(source, R.id.et_exp_num, "field 'mEtExpNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase, "field 'mLlIncrease' and method 'onClick'");
    target.mLlIncrease = Utils.castView(view, R.id.ll_increase, "field 'mLlIncrease'", LinearLayout.class);
    viewIncrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSelectCourseSubject = Utils.findRequiredViewAsType(source, R.id.tv_select_course_subject, "field 'mTvSelectCourseSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject' and method 'onClick'");
    target.mRlSelectCourseSubject = Utils.castView(view, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject'", RelativeLayout.class);
    viewSelectCourseSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRepeatStatistic = Utils.findRequiredViewAsType(source, R.id.tv_repeat_statistic, "field 'mTvRepeatStatistic'", TextView.class);
    // Found only to attach a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_class_time, "method 'onClick'");
    viewSetClassTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher, "method 'onClick'");
    viewTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_address, "method 'onClick'");
    viewClassAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repeat_type, "method 'onClick'");
    viewRepeatType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Both colors are resolved once, at bind time, from the root view's context, and handed to the
    // activity as plain ints.
    Context context = source.getContext();
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_102);
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditCourseScheduleActivity target = this.target;
    // Clearing target first turns a second unbind into a clear "Bindings already cleared." error
    // instead of a null dereference later on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these views reads null, so view access must not
    // outlive unbinding.
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mTvClassTime = null;
    target.mTvSelectClass = null;
    target.mTvCourseName = null;
    target.mTvTeacher = null;
    target.mTvClassAddress = null;
    target.mTvRepeatType = null;
    target.mLlRepeatType = null;
    target.mTvDeleteCoursePlan = null;
    target.mLlReduce = null;
    target.mEtExpNum = null;
    target.mLlIncrease = null;
    target.mTvSelectCourseSubject = null;
    target.mRlSelectCourseSubject = null;
    target.mTvRepeatStatistic = null;

    // The constructor set all ten of these or threw, so none is null here; removing the listeners
    // drops each anonymous class's hold on the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewDeleteCoursePlan.setOnClickListener(null);
    viewDeleteCoursePlan = null;
    viewReduce.setOnClickListener(null);
    viewReduce = null;
    viewIncrease.setOnClickListener(null);
    viewIncrease = null;
    viewSelectCourseSubject.setOnClickListener(null);
    viewSelectCourseSubject = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSetClassTime.setOnClickListener(null);
    viewSetClassTime = null;
    viewTeacher.setOnClickListener(null);
    viewTeacher = null;
    viewClassAddress.setOnClickListener(null);
    viewClassAddress = null;
    viewRepeatType.setOnClickListener(null);
    viewRepeatType = null;
  }
}
