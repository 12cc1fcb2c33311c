/*
 * Binds the punch-card screen's widgets to fields on a PunchCardActivity and routes clicks on
 * twelve of them to that activity's single onClick method. The two-argument constructor looks up
 * each required view id under a root view, casts it to the field's widget type and stores it on
 * the target. For clickable views it also keeps the raw View in a field here and attaches a
 * debouncing listener. unbind later reverses both steps: it nulls the activity's view fields, then
 * detaches each listener through the View kept here, and it may run only once.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PunchCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private PunchCardActivity target;

  /**
   * Raw references to each view that got a click listener, kept so unbind can remove the listeners
   * after the activity's own fields have been cleared.
   */
  private View btnRightView;
  private View btnLeftView;
  private View rlClassNameView;
  private View llDaytimeView;
  private View llTimeView;
  private View llReduceView;
  private View llIncreaseView;
  private View llAttendanceView;
  private View llLeaveView;
  private View llAbsenceView;
  private View rlSubCourseView;
  private View rlClassNameOneView;

  @UiThread
  public PunchCardActivity_ViewBinding(PunchCardActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the layout must already be set on the activity, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchCardActivity_ViewBinding(final PunchCardActivity target, View source) {
    // Stored before any lookup so unbind has a target even though every later step writes into it.
    this.target = target;

    View view;
    // The description string is only used in the exception message that findRequiredView raises
    // when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'btnRight' and method 'onClick'");
    // castView raises an exception naming 'btnRight' if the found view is not a TextView, so a
    // layout change of widget type fails here at bind time.
    target.btnRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; every listener in this constructor
    // forwards the clicked view p0 to the same target.onClick, which has to tell the views apart
    // itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'btnLeft'", ImageButton.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_name, "field 'rlClassName' and method 'onClick'");
    target.rlClassName = Utils.castView(view, R.id.rl_class_name, "field 'rlClassName'", RelativeLayout.class);
    rlClassNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_time, "field 'llDaytime' and method 'onClick'");
    target.llDaytime = Utils.castView(view, R.id.ll_day_time, "field 'llDaytime'", LinearLayout.class);
    llDaytimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step,
    // and no raw View is kept for them because unbind has no listener to remove.
    target.tvDaytime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDaytime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    // This row is cast to RelativeLayout, so the activity's llTime field must be typed to accept a
    // RelativeLayout or this assignment will not compile.
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llConsume = Utils.findRequiredViewAsType(source, R.id.ll_consume, "field 'llConsume'", LinearLayout.class);
    target.etClassNum = Utils.findRequiredViewAsType(source, R.id.et_class_num, "field 'etClassNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_reduce, "field 'llReduce' and method 'onClick'");
    target.llReduce = Utils.castView(view, R.id.ll_reduce, "field 'llReduce'", LinearLayout.class);
    llReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_increase, "field 'llIncrease' and method 'onClick'");
    target.llIncrease = Utils.castView(view, R.id.ll_increase, "field 'llIncrease'", LinearLayout.class);
    llIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSituation = Utils.findRequiredViewAsType(source, R.id.ll_situation, "field 'llSituation'", LinearLayout.class);
    // Each of the three status rows gets a click listener, while its CheckBox, bound on the next
    // line, gets none; taps on the row reach onClick, not the box.
    view = Utils.findRequiredView(source, R.id.ll_attendance, "field 'llAttendance' and method 'onClick'");
    target.llAttendance = Utils.castView(view, R.id.ll_attendance, "field 'llAttendance'", LinearLayout.class);
    llAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckAttendance = Utils.findRequiredViewAsType(source, R.id.ck_attendance, "field 'ckAttendance'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_leave, "field 'llLeave' and method 'onClick'");
    target.llLeave = Utils.castView(view, R.id.ll_leave, "field 'llLeave'", LinearLayout.class);
    llLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckLeave = Utils.findRequiredViewAsType(source, R.id.ck_leave, "field 'ckLeave'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_absence, "field 'llAbsence' and method 'onClick'");
    target.llAbsence = Utils.castView(view, R.id.ll_absence, "field 'llAbsence'", LinearLayout.class);
    llAbsenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckAbsence = Utils.findRequiredViewAsType(source, R.id.ck_absence, "field 'ckAbsence'", CheckBox.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvNameId = Utils.findRequiredViewAsType(source, R.id.tv_name_id, "field 'tvNameId'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sub_course, "field 'rlSubCourse' and method 'onClick'");
    target.rlSubCourse = Utils.castView(view, R.id.rl_sub_course, "field 'rlSubCourse'", RelativeLayout.class);
    rlSubCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassNameOne = Utils.findRequiredViewAsType(source, R.id.tv_class_name_one, "field 'tvClassNameOne'", TextView.class);
    target.tvNameIdOne = Utils.findRequiredViewAsType(source, R.id.tv_name_id_one, "field 'tvNameIdOne'", TextView.class);
    target.imgClassNameOne = Utils.findRequiredViewAsType(source, R.id.img_class_name_one, "field 'imgClassNameOne'", ImageView.class);
    // Child views of this row are bound first, but order does not matter since each lookup is
    // independent of the others.
    view = Utils.findRequiredView(source, R.id.rl_class_name_one, "field 'rlClassNameOne' and method 'onClick'");
    target.rlClassNameOne = Utils.castView(view, R.id.rl_class_name_one, "field 'rlClassNameOne'", RelativeLayout.class);
    rlClassNameOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.imgClassName = Utils.findRequiredViewAsType(source, R.id.img_class_name, "field 'imgClassName'", ImageView.class);
    target.tvSurTime = Utils.findRequiredViewAsType(source, R.id.tv_sur_time, "field 'tvSurTime'", TextView.class);
    target.tvSubCourse = Utils.findRequiredViewAsType(source, R.id.tv_sub_course, "field 'tvSubCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardActivity target = this.target;
    // A second unbind call stops here with an exception instead of touching the already-null View
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer holds the activity even if a later
    // step fails.
    this.target = null;

    // Drops the activity's hold on every bound widget, so code that runs after unbind must not use
    // these fields.
    target.btnRight = null;
    target.btnLeft = null;
    target.rlClassName = null;
    target.llDaytime = null;
    target.tvDaytime = null;
    target.llTime = null;
    target.tvTime = null;
    target.llConsume = null;
    target.etClassNum = null;
    target.llReduce = null;
    target.llIncrease = null;
    target.llSituation = null;
    target.llAttendance = null;
    target.ckAttendance = null;
    target.llLeave = null;
    target.ckLeave = null;
    target.llAbsence = null;
    target.ckAbsence = null;
    target.etInput = null;
    target.tvNameId = null;
    target.tvMode = null;
    target.rlSubCourse = null;
    target.tvTitle = null;
    target.tvClassNameOne = null;
    target.tvNameIdOne = null;
    target.imgClassNameOne = null;
    target.rlClassNameOne = null;
    target.tvClassName = null;
    target.imgClassName = null;
    target.tvSurTime = null;
    target.tvSubCourse = null;

    // Safe to dereference here only because the guard above lets this point be reached once; each
    // listener is removed and then the held View reference is dropped.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    rlClassNameView.setOnClickListener(null);
    rlClassNameView = null;
    llDaytimeView.setOnClickListener(null);
    llDaytimeView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llReduceView.setOnClickListener(null);
    llReduceView = null;
    llIncreaseView.setOnClickListener(null);
    llIncreaseView = null;
    llAttendanceView.setOnClickListener(null);
    llAttendanceView = null;
    llLeaveView.setOnClickListener(null);
    llLeaveView = null;
    llAbsenceView.setOnClickListener(null);
    llAbsenceView = null;
    rlSubCourseView.setOnClickListener(null);
    rlSubCourseView = null;
    rlClassNameOneView.setOnClickListener(null);
    rlClassNameOneView = null;
  }
}
