/*
 * Binds the views of the repeat-type screen into fields of SetCourseScheduleRepeatTypeActivity and
 * wires its clickable rows to that activity's single onClick method. The constructor looks up each
 * view by resource id under a source view and stores typed references in the activity. It also
 * keeps its own reference to every view it gives a listener. unbind reverses this: it clears the
 * activity's view fields, detaches every listener it set and drops its own references, and it may
 * run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetCourseScheduleRepeatTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SetCourseScheduleRepeatTypeActivity target;

  /**
   * Each View field in this class holds a view that received a click listener, so unbind can
   * remove that listener later without looking the view up again.
   */
  private View confirmView;

  private View neverView;

  private View weeklyView;

  private View everyOtherWeekView;

  private View mondayView;

  private View tuesdayView;

  private View wednesdayView;

  private View thursdayView;

  private View fridayView;

  private View saturdayView;

  private View sundayView;

  private View endConditionView;

  /**
   * The back button and the repeat end-type frame have no field in the activity, so these two
   * references exist only for unbind to detach their listeners.
   */
  private View backView;

  private View repeatEndTypeView;

  /**
   * Binds against the window's decor view, so the activity must already have its content view set;
   * otherwise the required lookups below fail.
   */
  @UiThread
  public SetCourseScheduleRepeatTypeActivity_ViewBinding(SetCourseScheduleRepeatTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view whose id is not found under source, or whose type does not match the requested class,
   * makes the Butter Knife lookup throw, and the quoted description in the error names the field
   * or method that needed it.
   */
  @UiThread
  public SetCourseScheduleRepeatTypeActivity_ViewBinding(final SetCourseScheduleRepeatTypeActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result until the cast, the
    // binding's field and the listener are all set from it.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is found once untyped and then cast, so the
    // same instance serves the typed field, the binding's own field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.btn_top_bar_right, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores a click that arrives before the re-enable it posted to the
    // main thread after an earlier click has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick, so the activity has to tell the
        // sources apart, for example by v.getId().
        target.onClick(v);
      }
    });
    target.mTvRepeatHint = Utils.findRequiredViewAsType(source, R.id.tv_repeat_hint, "field 'mTvRepeatHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_never, "field 'mLlNever' and method 'onClick'");
    target.mLlNever = Utils.castView(view, R.id.ll_never, "field 'mLlNever'", LinearLayout.class);
    neverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weekly, "field 'mLlWeekly' and method 'onClick'");
    target.mLlWeekly = Utils.castView(view, R.id.ll_weekly, "field 'mLlWeekly'", LinearLayout.class);
    weeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_every_other_week, "field 'mLlEveryOtherWeek' and method 'onClick'");
    target.mLlEveryOtherWeek = Utils.castView(view, R.id.ll_every_other_week, "field 'mLlEveryOtherWeek'", LinearLayout.class);
    everyOtherWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only; it gets no listener and so has no entry in unbind's listener cleanup.
    target.mLlRepeatPeriod = Utils.findRequiredViewAsType(source, R.id.ll_repeat_period, "field 'mLlRepeatPeriod'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_monday, "field 'mLlMonday' and method 'onClick'");
    target.mLlMonday = Utils.castView(view, R.id.ll_monday, "field 'mLlMonday'", LinearLayout.class);
    mondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuesday, "field 'mLlTuesday' and method 'onClick'");
    target.mLlTuesday = Utils.castView(view, R.id.ll_tuesday, "field 'mLlTuesday'", LinearLayout.class);
    tuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wednesday, "field 'mLlWednesday' and method 'onClick'");
    target.mLlWednesday = Utils.castView(view, R.id.ll_wednesday, "field 'mLlWednesday'", LinearLayout.class);
    wednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thursday, "field 'mLlThursday' and method 'onClick'");
    target.mLlThursday = Utils.castView(view, R.id.ll_thursday, "field 'mLlThursday'", LinearLayout.class);
    thursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friday, "field 'mLlFriday' and method 'onClick'");
    target.mLlFriday = Utils.castView(view, R.id.ll_friday, "field 'mLlFriday'", LinearLayout.class);
    fridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_saturday, "field 'mLlSaturday' and method 'onClick'");
    target.mLlSaturday = Utils.castView(view, R.id.ll_saturday, "field 'mLlSaturday'", LinearLayout.class);
    saturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sunday, "field 'mLlSunday' and method 'onClick'");
    target.mLlSunday = Utils.castView(view, R.id.ll_sunday, "field 'mLlSunday'", LinearLayout.class);
    sundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRepeatEndType = Utils.findRequiredViewAsType(source, R.id.tv_repeat_end_type, "field 'mTvRepeatEndType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_condition, "field 'mTvEndCondition' and method 'onClick'");
    target.mTvEndCondition = Utils.castView(view, R.id.tv_end_condition, "field 'mTvEndCondition'", TextView.class);
    endConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEndHint = Utils.findRequiredViewAsType(source, R.id.tv_end_hint, "field 'mTvEndHint'", TextView.class);
    // Looked up with only a method description because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_repeat_end_type, "method 'onClick'");
    repeatEndTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper means a subclass overriding unbind must still call this version, or the activity's
   * fields and the listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetCourseScheduleRepeatTypeActivity target = this.target;
    // Because target is cleared before any other work, a second unbind throws here instead of
    // failing later on a null view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be released while the activity object
    // lives on; code that reads these fields after unbind gets null.
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mTvRepeatHint = null;
    target.mLlNever = null;
    target.mLlWeekly = null;
    target.mLlEveryOtherWeek = null;
    target.mLlRepeatPeriod = null;
    target.mLlMonday = null;
    target.mLlTuesday = null;
    target.mLlWednesday = null;
    target.mLlThursday = null;
    target.mLlFriday = null;
    target.mLlSaturday = null;
    target.mLlSunday = null;
    target.mTvRepeatEndType = null;
    target.mTvEndCondition = null;
    target.mTvEndHint = null;

    // Removing the listeners cuts the path from each view back to the activity through the
    // anonymous listener, which captured target.
    confirmView.setOnClickListener(null);
    confirmView = null;
    neverView.setOnClickListener(null);
    neverView = null;
    weeklyView.setOnClickListener(null);
    weeklyView = null;
    everyOtherWeekView.setOnClickListener(null);
    everyOtherWeekView = null;
    mondayView.setOnClickListener(null);
    mondayView = null;
    tuesdayView.setOnClickListener(null);
    tuesdayView = null;
    wednesdayView.setOnClickListener(null);
    wednesdayView = null;
    thursdayView.setOnClickListener(null);
    thursdayView = null;
    fridayView.setOnClickListener(null);
    fridayView = null;
    saturdayView.setOnClickListener(null);
    saturdayView = null;
    sundayView.setOnClickListener(null);
    sundayView = null;
    endConditionView.setOnClickListener(null);
    endConditionView = null;
    backView.setOnClickListener(null);
    backView = null;
    repeatEndTypeView.setOnClickListener(null);
    repeatEndTypeView = null;
  }
}
