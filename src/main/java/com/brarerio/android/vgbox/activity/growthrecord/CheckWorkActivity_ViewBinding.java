/*
 * Connects a CheckWorkActivity's views to its fields and sends clicks on twelve of them to its
 * single onClick method, then undoes all of this in unbind. The constructor looks up each view by
 * id under a source view, casts it to the field's widget type and stores it on the target. Each
 * clickable view is also kept in a private field of this class, so unbind can still detach its
 * listener after the target's fields are cleared. The target reference is the shared state: unbind
 * nulls it first and throws if it is already null, so unbind may run only once per binding.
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

public class CheckWorkActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null and uses that to detect a second
   * call.
   */
  private CheckWorkActivity target;

  /**
   * Clickable views are held here as well as on the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View viewBtnTopBarRight;

  private View viewBtnTopBarLeft;

  private View viewRlClassName;

  private View viewLlDayTime;

  private View viewLlTime;

  private View viewLlReduce;

  private View viewLlIncrease;

  private View viewLlAttendance;

  private View viewLlLeave;

  private View viewLlAbsence;

  private View viewRlSubCourse;

  private View viewRlClassNameOne;

  @UiThread
  public CheckWorkActivity_ViewBinding(CheckWorkActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's window, and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckWorkActivity_ViewBinding(final CheckWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // so it names the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'btnRight' and method 'onClick'");
    // castView fails with the field description if the found view is not a TextView, so the
    // layout's widget type must match the field type.
    target.btnRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'btnRight'", TextView.class);
    viewBtnTopBarRight = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted back to the
    // main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same activity method, which has to tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'btnLeft'", ImageButton.class);
    viewBtnTopBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_name, "field 'rlClassName' and method 'onClick'");
    target.rlClassName = Utils.castView(view, R.id.rl_class_name, "field 'rlClassName'", RelativeLayout.class);
    viewRlClassName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_time, "field 'llDaytime' and method 'onClick'");
    target.llDaytime = Utils.castView(view, R.id.ll_day_time, "field 'llDaytime'", LinearLayout.class);
    viewLlDayTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one step by findRequiredViewAsType and
    // are not kept in a private field, because unbind has no listener to remove from them.
    target.tvDaytime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tvDaytime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    // The cast type here is RelativeLayout, so the ll_time view in the layout must be a
    // RelativeLayout or this line throws.
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", RelativeLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A missing ll_consume, et_class_num or any other id below throws just as the click targets
    // do, so every listed view is required in the layout.
    target.llConsume = Utils.findRequiredViewAsType(source, R.id.ll_consume, "field 'llConsume'", LinearLayout.class);
    target.etClassNum = Utils.findRequiredViewAsType(source, R.id.et_class_num, "field 'etClassNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_reduce, "field 'llReduce' and method 'onClick'");
    target.llReduce = Utils.castView(view, R.id.ll_reduce, "field 'llReduce'", LinearLayout.class);
    viewLlReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_increase, "field 'llIncrease' and method 'onClick'");
    target.llIncrease = Utils.castView(view, R.id.ll_increase, "field 'llIncrease'", LinearLayout.class);
    viewLlIncrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each CheckBox below is bound separately from the row layout that takes the click; the
    // activity's onClick receives the row, not the CheckBox.
    target.llSituation = Utils.findRequiredViewAsType(source, R.id.ll_situation, "field 'llSituation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_attendance, "field 'llAttendance' and method 'onClick'");
    target.llAttendance = Utils.castView(view, R.id.ll_attendance, "field 'llAttendance'", LinearLayout.class);
    viewLlAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ckAttendance = Utils.findRequiredViewAsType(source, R.id.ck_attendance, "field 'ckAttendance'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_leave, "field 'llLeave' and method 'onClick'");
    target.llLeave = Utils.castView(view, R.id.ll_leave, "field 'llLeave'", LinearLayout.class);
    viewLlLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ckLeave = Utils.findRequiredViewAsType(source, R.id.ck_leave, "field 'ckLeave'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_absence, "field 'llAbsence' and method 'onClick'");
    target.llAbsence = Utils.castView(view, R.id.ll_absence, "field 'llAbsence'", LinearLayout.class);
    viewLlAbsence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ckAbsence = Utils.findRequiredViewAsType(source, R.id.ck_absence, "field 'ckAbsence'", CheckBox.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvNameId = Utils.findRequiredViewAsType(source, R.id.tv_name_id, "field 'tvNameId'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sub_course, "field 'rlSubCourse' and method 'onClick'");
    target.rlSubCourse = Utils.castView(view, R.id.rl_sub_course, "field 'rlSubCourse'", RelativeLayout.class);
    viewRlSubCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassNameOne = Utils.findRequiredViewAsType(source, R.id.tv_class_name_one, "field 'tvClassNameOne'", TextView.class);
    target.tvNameIdOne = Utils.findRequiredViewAsType(source, R.id.tv_name_id_one, "field 'tvNameIdOne'", TextView.class);
    target.imgClassNameOne = Utils.findRequiredViewAsType(source, R.id.img_class_name_one, "field 'imgClassNameOne'", ImageView.class);
    // The same find, cast, store and listen steps as the earlier clickable views; keeping this
    // order lets unbind pair each stored view with its listener.
    view = Utils.findRequiredView(source, R.id.rl_class_name_one, "field 'rlClassNameOne' and method 'onClick'");
    target.rlClassNameOne = Utils.castView(view, R.id.rl_class_name_one, "field 'rlClassNameOne'", RelativeLayout.class);
    viewRlClassNameOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    CheckWorkActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call, even if one of
    // the steps below throws.
    this.target = null;

    // Nulling the target's fields drops its references to the views; any use of these fields after
    // unbind gives a NullPointerException.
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

    // Each anonymous listener holds the activity, so removing it from its view breaks the chain
    // from the view back to the activity.
    viewBtnTopBarRight.setOnClickListener(null);
    viewBtnTopBarRight = null;
    viewBtnTopBarLeft.setOnClickListener(null);
    viewBtnTopBarLeft = null;
    viewRlClassName.setOnClickListener(null);
    viewRlClassName = null;
    viewLlDayTime.setOnClickListener(null);
    viewLlDayTime = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewLlReduce.setOnClickListener(null);
    viewLlReduce = null;
    viewLlIncrease.setOnClickListener(null);
    viewLlIncrease = null;
    viewLlAttendance.setOnClickListener(null);
    viewLlAttendance = null;
    viewLlLeave.setOnClickListener(null);
    viewLlLeave = null;
    viewLlAbsence.setOnClickListener(null);
    viewLlAbsence = null;
    viewRlSubCourse.setOnClickListener(null);
    viewRlSubCourse = null;
    viewRlClassNameOne.setOnClickListener(null);
    viewRlClassNameOne = null;
  }
}
