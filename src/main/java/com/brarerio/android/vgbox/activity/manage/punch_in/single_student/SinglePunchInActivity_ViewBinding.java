/*
 * Binds the views of SinglePunchInActivity's layout to the activity's fields and sends clicks on
 * seventeen of them to the activity's one onClick method. The constructor looks up each view by
 * resource id under a root view and casts it to the declared widget type. For each clickable view
 * it also keeps the view in a private field and attaches a debouncing listener that forwards to
 * target.onClick. unbind undoes this: it nulls every activity field the constructor set, then
 * detaches each listener and drops the kept views. Binding has to happen after the layout exists,
 * and unbind works only once per instance.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.single_student;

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

/**
 * One instance belongs to one activity; unbind ends its use, and after that the instance cannot be
 * bound again.
 */
public class SinglePunchInActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's fields; set to null by unbind, which then treats
   * null as the mark of an earlier unbind.
   */
  private SinglePunchInActivity target;

  /**
   * These seventeen fields hold each view that got a click listener, because unbind clears the
   * activity's own fields first and then needs these references to detach the listeners.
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
  private View refreshView;
  private View tvBuyCourseView;
  private View llSendView;
  private View tvMoreRecView;
  private View rlSelectCourseSubjectView;
  private View rlSelectClassView;

  @UiThread
  public SinglePunchInActivity_ViewBinding(SinglePunchInActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; the content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePunchInActivity_ViewBinding(final SinglePunchInActivity target, View source) {
    // Saved before any lookup, so that later unbind has a target.
    this.target = target;

    // One local variable is reused for every clickable view, holding the raw View between lookup,
    // cast and listener setup.
    View view;
    // The description string is used only in the exception message that findRequiredView throws
    // when R.id.iv_finish is not found under source.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the same kind of message if
    // the layout holds some other widget type.
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // A DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap on any of these views reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method, so
        // SinglePunchInActivity.onClick has to tell the views apart by v, for example by its id.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // need no listener and so need no raw View kept.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBuyOrSelectCoursePkg = Utils.findRequiredViewAsType(source, R.id.tv_buy_or_select_course_pkg, "field 'mTvBuyOrSelectCoursePkg'", TextView.class);
    target.mRlBuyOrSelectCoursePkg = Utils.findRequiredViewAsType(source, R.id.rl_buy_or_select_course_pkg, "field 'mRlBuyOrSelectCoursePkg'", RelativeLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRlAttendStatus = Utils.findRequiredViewAsType(source, R.id.rl_attend_status, "field 'mRlAttendStatus'", RelativeLayout.class);
    // The three status radio buttons are bound one by one; the RadioGroup that holds them is bound
    // separately below.
    target.mRbLeave = Utils.findRequiredViewAsType(source, R.id.rb_leave, "field 'mRbLeave'", RadioButton.class);
    target.mRbAttend = Utils.findRequiredViewAsType(source, R.id.rb_attend, "field 'mRbAttend'", RadioButton.class);
    target.mRbAbsence = Utils.findRequiredViewAsType(source, R.id.rb_absence, "field 'mRbAbsence'", RadioButton.class);
    target.mTvAttendTip = Utils.findRequiredViewAsType(source, R.id.tv_attend_tip, "field 'mTvAttendTip'", TextView.class);
    target.mTvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'mTvDayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_time, "field 'mLlDayTime' and method 'onClick'");
    // The layout element behind R.id.ll_day_time must be a RelativeLayout to match the field's
    // type, or the cast throws at bind time.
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
    // Field names and ids need not match: R.id.iv_arrow_data fills ivDayArrow, and only the id
    // decides which view is found.
    target.ivDayArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_data, "field 'ivDayArrow'", ImageView.class);
    target.ivTimeArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time, "field 'ivTimeArrow'", ImageView.class);
    // R.id.iv_select fills ivTeacherArrow; if that id moves to another view in the layout, this
    // field follows it.
    target.ivTeacherArrow = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivTeacherArrow'", ImageView.class);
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
    // Free-text field; only the reference is bound here, and reading its text is left to the
    // activity.
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    target.mTvNoCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_no_course_hint, "field 'mTvNoCourseHint'", TextView.class);
    // mRbSelect is typed as a RadioGroup, not a RadioButton, so code that uses it must treat it as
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
    // The attendance, leave and absence counters are each bound as a reduce button, an EditText
    // with the count and an increase button; all six buttons share the one onClick.
    view = Utils.findRequiredView(source, R.id.ll_reduce_attendance, "field 'mLlReduceAttendance' and method 'onClick'");
    target.mLlReduceAttendance = Utils.castView(view, R.id.ll_reduce_attendance, "field 'mLlReduceAttendance'", LinearLayout.class);
    llReduceAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The count EditText gets no listener here, so typed changes reach the activity only if it
    // watches the field itself.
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
    // Unlike the other two groups, the absence container is bound after its reduce and increase
    // buttons; the order does not matter, since each lookup stands alone.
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
    // Containers like this one are bound without listeners, which lets the activity show or hide a
    // whole counter group.
    target.mLlAbsence = Utils.findRequiredViewAsType(source, R.id.ll_absence, "field 'mLlAbsence'", LinearLayout.class);
    target.mLlAttendanceNoCourse = Utils.findRequiredViewAsType(source, R.id.ll_attendance_no_course, "field 'mLlAttendanceNoCourse'", LinearLayout.class);
    target.mTvRemainingHours = Utils.findRequiredViewAsType(source, R.id.tv_remaining_hours, "field 'mTvRemainingHours'", TextView.class);
    target.mLlRemaingHour = Utils.findRequiredViewAsType(source, R.id.ll_remaining_hour, "field 'mLlRemaingHour'", LinearLayout.class);
    target.mTvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'mTvExpiryDate'", TextView.class);
    target.mLlStuCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_stu_course_info, "field 'mLlStuCourseInfo'", LinearLayout.class);
    // mPbRefresh comes from R.id.rl_pb and is bound as a RelativeLayout, so the layout must use
    // that widget type under the id.
    target.mPbRefresh = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mPbRefresh'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    // R.id.refresh fills mTvRefresh, while its click handle is kept in refreshView, which unbind
    // uses to detach it.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'mTvRefresh' and method 'onClick'");
    target.mTvRefresh = Utils.castView(view, R.id.refresh, "field 'mTvRefresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both this view and the course package row above forward to the same onClick.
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
    // Another clickable row; like the rest, its tap is debounced before it reaches onClick.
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
    // The recent records list below and this view are bound independently, and nothing here links
    // the two.
    view = Utils.findRequiredView(source, R.id.tv_more_rec, "field 'mTvMoreRec' and method 'onClick'");
    target.mTvMoreRec = Utils.castView(view, R.id.tv_more_rec, "field 'mTvMoreRec'", TextView.class);
    tvMoreRecView = view;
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
    // The select-class container is bound without a listener; only the row inside it,
    // rlSelectClass, takes clicks.
    target.llSelectClassContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_class_container, "field 'llSelectClassContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_class, "field 'rlSelectClass' and method 'onClick'");
    target.rlSelectClass = Utils.castView(view, R.id.rl_select_class, "field 'rlSelectClass'", RelativeLayout.class);
    rlSelectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectClass = Utils.findRequiredViewAsType(source, R.id.tv_select_class, "field 'tvSelectClass'", TextView.class);
    target.ivSelectClass = Utils.findRequiredViewAsType(source, R.id.iv_select_class, "field 'ivSelectClass'", ImageView.class);
    // RecyclerView comes from the support library, as the import shows; its adapter is not set
    // here.
    target.mRvRecentRec = Utils.findRequiredViewAsType(source, R.id.rv_recent_rec, "field 'mRvRecentRec'", RecyclerView.class);
    target.mRlRecentRecord = Utils.findRequiredViewAsType(source, R.id.rl_recent_record, "field 'mRlRecentRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is set to null on
    // the line after the check.
    SinglePunchInActivity target = this.target;
    // A second call, or a call on an instance whose target is already null, throws instead of
    // doing the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the instance as unbound before any field is touched.
    this.target = null;

    // Nulling each view field the constructor set drops the activity's references to the layout's
    // views; the activity must not use these fields after unbind.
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
    target.ivDayArrow = null;
    target.ivTimeArrow = null;
    target.ivTeacherArrow = null;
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
    target.mPbRefresh = null;
    target.mContainer = null;
    target.mTvRefresh = null;
    target.mTvBuyCourse = null;
    target.mRlNoCoursePkg = null;
    target.mLlSend = null;
    target.mLlHasCourseArrow = null;
    target.mTvMoreRec = null;
    target.mTvCourseSubject = null;
    target.mRlSelectCourseSubject = null;
    target.llSelectClassContainer = null;
    target.rlSelectClass = null;
    target.tvSelectClass = null;
    target.ivSelectClass = null;
    target.mRvRecentRec = null;
    target.mRlRecentRecord = null;

    // The listener fields cannot be null here, because the constructor either set all seventeen or
    // threw before returning.
    ivFinishView.setOnClickListener(null);
    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener; nulling the field then releases the view itself.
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
    refreshView.setOnClickListener(null);
    refreshView = null;
    tvBuyCourseView.setOnClickListener(null);
    tvBuyCourseView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    tvMoreRecView.setOnClickListener(null);
    tvMoreRecView = null;
    rlSelectCourseSubjectView.setOnClickListener(null);
    rlSelectCourseSubjectView = null;
    // The select-class row is the last of the seventeen detached, which completes the reverse of
    // the constructor's listener setup.
    rlSelectClassView.setOnClickListener(null);
    rlSelectClassView = null;
  }
}
