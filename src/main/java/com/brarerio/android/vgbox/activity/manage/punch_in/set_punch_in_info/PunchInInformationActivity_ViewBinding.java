/*
 * Binds the views of a PunchInInformationActivity layout to the activity's fields with
 * ButterKnife, and routes clicks on fifteen of those views to the activity's single onClick
 * method. The constructor looks up each id under a root view, casts it to the field's widget type
 * and assigns it. For clickable views it also keeps the view in one of this class's own fields and
 * attaches a debouncing listener. unbind reverses this: it nulls every activity field, then
 * detaches each stored listener. A binding can be unbound once, and any later call throws.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.set_punch_in_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class PunchInInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PunchInInformationActivity target;

  /**
   * Each of these fifteen fields holds a view that was given a click listener. unbind uses them to
   * remove those listeners, because the activity's fields are already nulled by then.
   */
  private View ivFinishView;
  private View llDayTimeView;
  private View llTimeView;
  private View rlSelectTeaView;
  private View llCoursePkgView;
  private View llReduceAttendanceView;
  private View llIncreaseAttendanceView;
  private View llReduceLeaveView;
  private View llIncreaseLeaveView;
  private View llReduceAbsenceView;
  private View llIncreaseAbsenceView;
  private View tvBuyCourseView;
  private View llSendView;
  private View tvMoreRecView;
  private View rlSelectCourseSubjectView;

  @UiThread
  public PunchInInformationActivity_ViewBinding(PunchInInformationActivity target) {
    // Searches under the window's decor view, which contains the activity's content view, so every
    // id in the layout set by setContentView can be found. This only works after that layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchInInformationActivity_ViewBinding(final PunchInInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string only feeds
    // that error message, so the field and method names in it should match the activity's members.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    // castView checks the found view against ImageView and throws if the layout declares another
    // widget type for this id.
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Kept so unbind can clear this listener. Otherwise the listener would keep a reference to the
    // activity through the captured target.
    ivFinishView = view;
    // ButterKnife's DebouncingOnClickListener drops any click that arrives before the re-enable it
    // posts to the main thread has run. A fast double tap on this view or any other bound view
    // therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener in this binding calls the same onClick, so the activity must tell
        // the sources apart by v.getId().
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. Views without a click
    // handler need no saved reference, so this form is used for them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBuyOrSelectCoursePkg = Utils.findRequiredViewAsType(source, R.id.tv_buy_or_select_course_pkg, "field 'mTvBuyOrSelectCoursePkg'", TextView.class);
    target.mRlBuyOrSelectCoursePkg = Utils.findRequiredViewAsType(source, R.id.rl_buy_or_select_course_pkg, "field 'mRlBuyOrSelectCoursePkg'", RelativeLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRlAttendStatus = Utils.findRequiredViewAsType(source, R.id.rl_attend_status, "field 'mRlAttendStatus'", RelativeLayout.class);
    // The three status radio buttons are bound on their own, separate from the RadioGroup bound
    // later as mRbSelect.
    target.mRbLeave = Utils.findRequiredViewAsType(source, R.id.rb_leave, "field 'mRbLeave'", RadioButton.class);
    target.mRbAttend = Utils.findRequiredViewAsType(source, R.id.rb_attend, "field 'mRbAttend'", RadioButton.class);
    target.mRbAbsence = Utils.findRequiredViewAsType(source, R.id.rb_absence, "field 'mRbAbsence'", RadioButton.class);
    target.mTvAttendTip = Utils.findRequiredViewAsType(source, R.id.tv_attend_tip, "field 'mTvAttendTip'", TextView.class);
    target.mTvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'mTvDayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_time, "field 'mLlDayTime' and method 'onClick'");
    // The layout must declare ll_day_time as a RelativeLayout, despite its prefix, or castView
    // throws. The same applies to ll_time below.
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
    target.mTvNoCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_no_course_hint, "field 'mTvNoCourseHint'", TextView.class);
    // mRbSelect is checked against RadioGroup, not RadioButton. The view with id rb_select must be
    // a group.
    target.mRbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'mRbSelect'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_course_pkg, "field 'mLlCoursePkg' and method 'onClick'");
    target.mLlCoursePkg = Utils.castView(view, R.id.ll_course_pkg, "field 'mLlCoursePkg'", LinearLayout.class);
    llCoursePkgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlAttendance = Utils.findRequiredViewAsType(source, R.id.ll_attendance, "field 'mLlAttendance'", LinearLayout.class);
    // The attendance, leave and absence sections each bind a reduce view, an EditText count and an
    // increase view. Both the reduce and increase views send their clicks to the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_reduce_attendance, "field 'mLlReduceAttendance' and method 'onClick'");
    target.mLlReduceAttendance = Utils.castView(view, R.id.ll_reduce_attendance, "field 'mLlReduceAttendance'", LinearLayout.class);
    llReduceAttendanceView = view;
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
    target.mLlLeave = Utils.findRequiredViewAsType(source, R.id.ll_leave, "field 'mLlLeave'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reduce_leave, "field 'mLlReduceLeave' and method 'onClick'");
    target.mLlReduceLeave = Utils.castView(view, R.id.ll_reduce_leave, "field 'mLlReduceLeave'", LinearLayout.class);
    llReduceLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtClassNumLeave = Utils.findRequiredViewAsType(source, R.id.et_class_num_leave, "field 'mEtClassNumLeave'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase_leave, "field 'mLlIncreaseLeave' and method 'onClick'");
    target.mLlIncreaseLeave = Utils.castView(view, R.id.ll_increase_leave, "field 'mLlIncreaseLeave'", LinearLayout.class);
    llIncreaseLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // In the absence section the reduce view is bound before the mLlAbsence container, which comes
    // after the increase view. Lookup order does not matter here, since each id is searched
    // independently.
    view = Utils.findRequiredView(source, R.id.ll_reduce_absence, "field 'mLlReduceAbsence' and method 'onClick'");
    target.mLlReduceAbsence = Utils.castView(view, R.id.ll_reduce_absence, "field 'mLlReduceAbsence'", LinearLayout.class);
    llReduceAbsenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtClassNumAbsence = Utils.findRequiredViewAsType(source, R.id.et_class_num_absence, "field 'mEtClassNumAbsence'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase_absence, "field 'mLlIncreaseAbsence' and method 'onClick'");
    target.mLlIncreaseAbsence = Utils.castView(view, R.id.ll_increase_absence, "field 'mLlIncreaseAbsence'", LinearLayout.class);
    llIncreaseAbsenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlAbsence = Utils.findRequiredViewAsType(source, R.id.ll_absence, "field 'mLlAbsence'", LinearLayout.class);
    target.mLlAttendanceNoCourse = Utils.findRequiredViewAsType(source, R.id.ll_attendance_no_course, "field 'mLlAttendanceNoCourse'", LinearLayout.class);
    target.mTvRemainingHours = Utils.findRequiredViewAsType(source, R.id.tv_remaining_hours, "field 'mTvRemainingHours'", TextView.class);
    target.mLlRemaingHour = Utils.findRequiredViewAsType(source, R.id.ll_remaining_hour, "field 'mLlRemaingHour'", LinearLayout.class);
    target.mTvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'mTvExpiryDate'", TextView.class);
    target.mLlStuCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_stu_course_info, "field 'mLlStuCourseInfo'", LinearLayout.class);
    // mTvBuyCourse is a clickable TextView. Like the layouts above, it is stored in
    // tvBuyCourseView so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_buy_course, "field 'mTvBuyCourse' and method 'onClick'");
    target.mTvBuyCourse = Utils.castView(view, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
    tvBuyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlNoCoursePkg = Utils.findRequiredViewAsType(source, R.id.rl_no_course_pkg, "field 'mRlNoCoursePkg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onClick'");
    target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlHasCourseArrow = Utils.findRequiredViewAsType(source, R.id.ll_has_course_arrow, "field 'mLlHasCourseArrow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_rec, "field 'mTvMoreRec' and method 'onClick'");
    target.mTvMoreRec = Utils.castView(view, R.id.tv_more_rec, "field 'mTvMoreRec'", TextView.class);
    tvMoreRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerView is only bound here. Setting its adapter and layout manager is left to the
    // activity.
    target.mRvRecentRec = Utils.findRequiredViewAsType(source, R.id.rv_recent_rec, "field 'mRvRecentRec'", RecyclerView.class);
    target.mRlRecentRecord = Utils.findRequiredViewAsType(source, R.id.rl_recent_record, "field 'mRlRecentRecord'", RelativeLayout.class);
    target.mIvArrowData = Utils.findRequiredViewAsType(source, R.id.iv_arrow_data, "field 'mIvArrowData'", ImageView.class);
    target.mIvArrowTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time, "field 'mIvArrowTime'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mIvSelectSubject = Utils.findRequiredViewAsType(source, R.id.iv_select_subject, "field 'mIvSelectSubject'", ImageView.class);
    target.mTvCourseSubject = Utils.findRequiredViewAsType(source, R.id.tv_course_subject, "field 'mTvCourseSubject'", TextView.class);
    // This is the last binding in the constructor. If any earlier lookup threw, this view and
    // every view bound after the failing one stay unset.
    view = Utils.findRequiredView(source, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject' and method 'onClick'");
    target.mRlSelectCourseSubject = Utils.castView(view, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject'", RelativeLayout.class);
    rlSelectCourseSubjectView = view;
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
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    PunchInInformationActivity target = this.target;
    // A second unbind, or an unbind after the first has finished, finds target null and fails fast
    // instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity keeps no references to views
    // after unbind.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvBuyOrSelectCoursePkg = null;
    target.mRlBuyOrSelectCoursePkg = null;
    target.mTvNum = null;
    target.mRlAttendStatus = null;
    target.mRbLeave = null;
    target.mRbAttend = null;
    target.mRbAbsence = null;
    target.mTvAttendTip = null;
    target.mTvDayTime = null;
    target.mLlDayTime = null;
    target.mTvTime = null;
    target.mLlTime = null;
    target.mTvTea = null;
    target.mTvTeaPhone = null;
    target.mRlSelectTea = null;
    target.mEtBackup = null;
    target.mTvNoCourseHint = null;
    target.mRbSelect = null;
    target.mLlCoursePkg = null;
    target.mLlAttendance = null;
    target.mLlReduceAttendance = null;
    target.mEtClassNumAttendance = null;
    target.mLlIncreaseAttendance = null;
    target.mLlLeave = null;
    target.mLlReduceLeave = null;
    target.mEtClassNumLeave = null;
    target.mLlIncreaseLeave = null;
    target.mLlReduceAbsence = null;
    target.mEtClassNumAbsence = null;
    target.mLlIncreaseAbsence = null;
    target.mLlAbsence = null;
    target.mLlAttendanceNoCourse = null;
    target.mTvRemainingHours = null;
    target.mLlRemaingHour = null;
    target.mTvExpiryDate = null;
    target.mLlStuCourseInfo = null;
    target.mTvBuyCourse = null;
    target.mRlNoCoursePkg = null;
    target.mLlSend = null;
    target.mLlHasCourseArrow = null;
    target.mTvMoreRec = null;
    target.mRvRecentRec = null;
    target.mRlRecentRecord = null;
    target.mIvArrowData = null;
    target.mIvArrowTime = null;
    target.mIvSelect = null;
    target.mIvSelectSubject = null;
    target.mTvCourseSubject = null;
    target.mRlSelectCourseSubject = null;

    // Passing null to setOnClickListener removes each debouncing listener. Those anonymous
    // listeners capture the activity, so removing them releases that reference from the view tree.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    llDayTimeView.setOnClickListener(null);
    llDayTimeView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    rlSelectTeaView.setOnClickListener(null);
    rlSelectTeaView = null;
    llCoursePkgView.setOnClickListener(null);
    llCoursePkgView = null;
    llReduceAttendanceView.setOnClickListener(null);
    llReduceAttendanceView = null;
    llIncreaseAttendanceView.setOnClickListener(null);
    llIncreaseAttendanceView = null;
    llReduceLeaveView.setOnClickListener(null);
    llReduceLeaveView = null;
    llIncreaseLeaveView.setOnClickListener(null);
    llIncreaseLeaveView = null;
    llReduceAbsenceView.setOnClickListener(null);
    llReduceAbsenceView = null;
    llIncreaseAbsenceView.setOnClickListener(null);
    llIncreaseAbsenceView = null;
    tvBuyCourseView.setOnClickListener(null);
    tvBuyCourseView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    tvMoreRecView.setOnClickListener(null);
    tvMoreRecView = null;
    rlSelectCourseSubjectView.setOnClickListener(null);
    rlSelectCourseSubjectView = null;
  }
}
