/*
 * Binds the views of SetGeneralPunchInDataActivity's layout to the activity's fields and sends
 * clicks from twelve of those views to the activity's one onClick method. The constructor looks up
 * each id under the source view, casts it to the field's type and, for clickable views, keeps the
 * view in a private field and installs a listener. unbind reverses all of this: it nulls every
 * field it set on the activity and detaches each stored listener. It must be called at most once,
 * after the constructor.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetGeneralPunchInDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and a null value marks the bindings as
   * already cleared.
   */
  private SetGeneralPunchInDataActivity target;

  /**
   * Each ...View field keeps a clicked view so unbind can remove its listener later. This includes
   * llReduceAttendanceView, whose view has no field on the activity.
   */
  private View ivFinishView;
  private View tvSaveView;
  private View rbLeaveView;
  private View rbAttendView;
  private View rbAbsenceView;
  private View llDayTimeView;
  private View llTimeView;
  private View llIncreaseAttendanceView;
  private View rlSelectTeaView;
  private View ckLeaveStillDeductView;
  private View rlSelectCourseSubjectView;
  private View llReduceAttendanceView;

  @UiThread
  public SetGeneralPunchInDataActivity_ViewBinding(SetGeneralPunchInDataActivity target) {
    // Uses the window's decor view as the root, so the ids below are only found once the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetGeneralPunchInDataActivity_ViewBinding(final SetGeneralPunchInDataActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error message. castView then throws if the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable post has run on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to this same method with the clicked view, so the activity must
        // tell the sources apart from v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio buttons get click listeners of their own; the RadioGroup bound below only gets a
    // field.
    view = Utils.findRequiredView(source, R.id.rb_leave, "field 'mRbLeave' and method 'onClick'");
    target.mRbLeave = Utils.castView(view, R.id.rb_leave, "field 'mRbLeave'", RadioButton.class);
    rbLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_attend, "field 'mRbAttend' and method 'onClick'");
    target.mRbAttend = Utils.castView(view, R.id.rb_attend, "field 'mRbAttend'", RadioButton.class);
    rbAttendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'mRbSelect'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_absence, "field 'mRbAbsence' and method 'onClick'");
    target.mRbAbsence = Utils.castView(view, R.id.rb_absence, "field 'mRbAbsence'", RadioButton.class);
    rbAbsenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'mTvDayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_time, "field 'mLlDayTime' and method 'onClick'");
    // The ll_day_time view is cast to RelativeLayout, so the layout must declare that type under
    // this id or castView throws.
    target.mLlDayTime = Utils.castView(view, R.id.ll_day_time, "field 'mLlDayTime'", RelativeLayout.class);
    llDayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onClick'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", RelativeLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtClassNumAttendance = Utils.findRequiredViewAsType(source, R.id.et_class_num_attendance, "field 'mEtClassNumAttendance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase_attendance, "field 'mLlIncreaseAttendance' and method 'onClick'");
    target.mLlIncreaseAttendance = Utils.castView(view, R.id.ll_increase_attendance, "field 'mLlIncreaseAttendance'", LinearLayout.class);
    llIncreaseAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlAttendance = Utils.findRequiredViewAsType(source, R.id.ll_attendance, "field 'mLlAttendance'", LinearLayout.class);
    target.mTvTea = Utils.findRequiredViewAsType(source, R.id.tv_tea, "field 'mTvTea'", TextView.class);
    target.mTvTeaPhone = Utils.findRequiredViewAsType(source, R.id.tv_tea_phone, "field 'mTvTeaPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_tea, "field 'mRlSelectTea' and method 'onClick'");
    target.mRlSelectTea = Utils.castView(view, R.id.rl_select_tea, "field 'mRlSelectTea'", RelativeLayout.class);
    rlSelectTeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    target.mTvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'mTvHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_leave_still_deduct, "field 'mCkLeaveStillDeduct' and method 'onClick'");
    // The leave-deduct toggle is an ImageView, so its on/off state can only change through
    // onClick.
    target.mCkLeaveStillDeduct = Utils.castView(view, R.id.ck_leave_still_deduct, "field 'mCkLeaveStillDeduct'", ImageView.class);
    ckLeaveStillDeductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCourseSubject = Utils.findRequiredViewAsType(source, R.id.tv_course_subject, "field 'mTvCourseSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject' and method 'onClick'");
    target.mRlSelectCourseSubject = Utils.castView(view, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject'", RelativeLayout.class);
    rlSelectCourseSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
    // ll_reduce_attendance is bound for its click only, which is why the description mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.ll_reduce_attendance, "method 'onClick'");
    llReduceAttendanceView = view;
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
    SetGeneralPunchInDataActivity target = this.target;
    // A second unbind fails here instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvSave = null;
    target.mRbLeave = null;
    target.mRbAttend = null;
    target.mRbSelect = null;
    target.mRbAbsence = null;
    target.mTvDayTime = null;
    target.mLlDayTime = null;
    target.mTvTime = null;
    target.mLlTime = null;
    target.mEtClassNumAttendance = null;
    target.mLlIncreaseAttendance = null;
    target.mLlAttendance = null;
    target.mTvTea = null;
    target.mTvTeaPhone = null;
    target.mRlSelectTea = null;
    target.mEtBackup = null;
    target.mTvHint2 = null;
    target.mCkLeaveStillDeduct = null;
    target.mTvCourseSubject = null;
    target.mRlSelectCourseSubject = null;
    target.mLlSubject = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners after unbinding.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rbLeaveView.setOnClickListener(null);
    rbLeaveView = null;
    rbAttendView.setOnClickListener(null);
    rbAttendView = null;
    rbAbsenceView.setOnClickListener(null);
    rbAbsenceView = null;
    llDayTimeView.setOnClickListener(null);
    llDayTimeView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llIncreaseAttendanceView.setOnClickListener(null);
    llIncreaseAttendanceView = null;
    rlSelectTeaView.setOnClickListener(null);
    rlSelectTeaView = null;
    ckLeaveStillDeductView.setOnClickListener(null);
    ckLeaveStillDeductView = null;
    rlSelectCourseSubjectView.setOnClickListener(null);
    rlSelectCourseSubjectView = null;
    llReduceAttendanceView.setOnClickListener(null);
    llReduceAttendanceView = null;
  }
}
