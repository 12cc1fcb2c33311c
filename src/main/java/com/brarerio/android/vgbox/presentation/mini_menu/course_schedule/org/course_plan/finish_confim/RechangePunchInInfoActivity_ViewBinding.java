/*
 * Connects the views of a punch-in record editing screen to fields of RechangePunchInInfoActivity
 * and sends their clicks to that activity, through the Butter Knife Unbinder contract. The
 * constructor looks up each view ID under a root view, casts the result to the field's declared
 * type and stores it on the activity. For the sixteen clickable views it also keeps a private
 * reference and installs a debouncing listener that forwards to target.onClick. unbind() reverses
 * all of this once: it nulls the activity's fields, detaches every listener and drops its own
 * references. A second unbind() call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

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
 * One instance belongs to exactly one activity; calls must come from the UI thread, as the
 * annotations on the constructors state.
 */
public class RechangePunchInInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks an instance that has
   * already been unbound.
   */
  private RechangePunchInInfoActivity target;

  /**
   * This and the fifteen fields below keep the clickable views so that unbind() can remove their
   * listeners. Each one corresponds to a target field that is set from the same lookup.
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

  private View llRevertView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. Call it only after the activity has set its content view; otherwise the required
   * lookups below fail.
   */
  @UiThread
  public RechangePunchInInfoActivity_ViewBinding(RechangePunchInInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing ID, or a view of a different class than the one passed,
   * makes Butter Knife throw IllegalStateException, with the quoted description naming the field.
   * Construction then stops partway, and some fields may already be set.
   */
  @UiThread
  public RechangePunchInInfoActivity_ViewBinding(final RechangePunchInInfoActivity target,
                                                 View source) {
    this.target = target;

    // Reused scratch variable for every view that needs both a field and a click listener; it is
    // overwritten by each of those lookups in turn.
    View view;
    // Clickable views are looked up untyped first. The same instance can then be cast for the
    // field and also kept as a plain View for detaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    // Keeping this reference is what lets unbind() clear the listener later, even after the
    // activity's own field has been nulled.
    ivFinishView = view;
    // Every listener in this constructor captures the final target, so it holds a reference to the
    // activity until unbind() removes it. The debouncing base class drops a click that arrives
    // before an earlier one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view goes to this single handler, which receives the clicked view and is
        // left to tell the sixteen sources apart.
        target.onClick(clickedView);
      }
    });
    // Views that are only displayed or read need just one typed lookup and get no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBuyOrSelectCoursePkg = Utils.findRequiredViewAsType(source, R.id.tv_buy_or_select_course_pkg, "field 'mTvBuyOrSelectCoursePkg'", TextView.class);
    target.mRlBuyOrSelectCoursePkg = Utils.findRequiredViewAsType(source, R.id.rl_buy_or_select_course_pkg, "field 'mRlBuyOrSelectCoursePkg'", RelativeLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRlAttendStatus = Utils.findRequiredViewAsType(source, R.id.rl_attend_status, "field 'mRlAttendStatus'", RelativeLayout.class);
    // The three radio buttons and the radio group at rb_select are bound as separate fields; this
    // class installs no check-change listener on any of them.
    target.mRbLeave = Utils.findRequiredViewAsType(source, R.id.rb_leave, "field 'mRbLeave'", RadioButton.class);
    target.mRbAttend = Utils.findRequiredViewAsType(source, R.id.rb_attend, "field 'mRbAttend'", RadioButton.class);
    target.mRbAbsence = Utils.findRequiredViewAsType(source, R.id.rb_absence, "field 'mRbAbsence'", RadioButton.class);
    target.mTvAttendTip = Utils.findRequiredViewAsType(source, R.id.tv_attend_tip, "field 'mTvAttendTip'", TextView.class);
    target.mTvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'mTvDayTime'", TextView.class);
    // The field is typed RelativeLayout even though the ID starts with ll_; a layout that used a
    // LinearLayout here would fail the cast at bind time.
    view = Utils.findRequiredView(source, R.id.ll_day_time, "field 'mLlDayTime' and method 'onClick'");
    target.mLlDayTime = Utils.castView(view, R.id.ll_day_time, "field 'mLlDayTime'", RelativeLayout.class);
    llDayTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onClick'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", RelativeLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTea = Utils.findRequiredViewAsType(source, R.id.tv_tea, "field 'mTvTea'", TextView.class);
    target.mTvTeaPhone = Utils.findRequiredViewAsType(source, R.id.tv_tea_phone, "field 'mTvTeaPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_tea, "field 'mRlSelectTea' and method 'onClick'");
    target.mRlSelectTea = Utils.castView(view, R.id.rl_select_tea, "field 'mRlSelectTea'", RelativeLayout.class);
    rlSelectTeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    target.mTvNoCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_no_course_hint, "field 'mTvNoCourseHint'", TextView.class);
    // The ID begins with rb_, but the view is cast to RadioGroup, so the layout must declare a
    // RadioGroup for this entry.
    target.mRbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'mRbSelect'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_course_pkg, "field 'mLlCoursePkg' and method 'onClick'");
    target.mLlCoursePkg = Utils.castView(view, R.id.ll_course_pkg, "field 'mLlCoursePkg'", LinearLayout.class);
    llCoursePkgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlAttendance = Utils.findRequiredViewAsType(source, R.id.ll_attendance, "field 'mLlAttendance'", LinearLayout.class);
    // The attendance, leave and absence groups below each bind a reduce button, an EditText for
    // the class count and an increase button; only the buttons get listeners.
    view = Utils.findRequiredView(source, R.id.ll_reduce_attendance, "field 'mLlReduceAttendance' and method 'onClick'");
    target.mLlReduceAttendance = Utils.castView(view, R.id.ll_reduce_attendance, "field 'mLlReduceAttendance'", LinearLayout.class);
    llReduceAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtClassNumAttendance = Utils.findRequiredViewAsType(source, R.id.et_class_num_attendance, "field 'mEtClassNumAttendance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase_attendance, "field 'mLlIncreaseAttendance' and method 'onClick'");
    target.mLlIncreaseAttendance = Utils.castView(view, R.id.ll_increase_attendance, "field 'mLlIncreaseAttendance'", LinearLayout.class);
    llIncreaseAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlLeave = Utils.findRequiredViewAsType(source, R.id.ll_leave, "field 'mLlLeave'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reduce_leave, "field 'mLlReduceLeave' and method 'onClick'");
    target.mLlReduceLeave = Utils.castView(view, R.id.ll_reduce_leave, "field 'mLlReduceLeave'", LinearLayout.class);
    llReduceLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtClassNumLeave = Utils.findRequiredViewAsType(source, R.id.et_class_num_leave, "field 'mEtClassNumLeave'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase_leave, "field 'mLlIncreaseLeave' and method 'onClick'");
    target.mLlIncreaseLeave = Utils.castView(view, R.id.ll_increase_leave, "field 'mLlIncreaseLeave'", LinearLayout.class);
    llIncreaseLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The absence block binds its reduce button before looking up its container ll_absence. Unlike
    // the attendance and leave blocks, the container comes last, but lookup order has no effect on
    // the result.
    view = Utils.findRequiredView(source, R.id.ll_reduce_absence, "field 'mLlReduceAbsence' and method 'onClick'");
    target.mLlReduceAbsence = Utils.castView(view, R.id.ll_reduce_absence, "field 'mLlReduceAbsence'", LinearLayout.class);
    llReduceAbsenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtClassNumAbsence = Utils.findRequiredViewAsType(source, R.id.et_class_num_absence, "field 'mEtClassNumAbsence'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase_absence, "field 'mLlIncreaseAbsence' and method 'onClick'");
    target.mLlIncreaseAbsence = Utils.castView(view, R.id.ll_increase_absence, "field 'mLlIncreaseAbsence'", LinearLayout.class);
    llIncreaseAbsenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlAbsence = Utils.findRequiredViewAsType(source, R.id.ll_absence, "field 'mLlAbsence'", LinearLayout.class);
    target.mLlAttendanceNoCourse = Utils.findRequiredViewAsType(source, R.id.ll_attendance_no_course, "field 'mLlAttendanceNoCourse'", LinearLayout.class);
    target.mTvRemainingHours = Utils.findRequiredViewAsType(source, R.id.tv_remaining_hours, "field 'mTvRemainingHours'", TextView.class);
    // The field is spelled mLlRemaingHour while its ID is ll_remaining_hour. The names must stay
    // exactly as the activity declares them, or this assignment will not compile.
    target.mLlRemaingHour = Utils.findRequiredViewAsType(source, R.id.ll_remaining_hour, "field 'mLlRemaingHour'", LinearLayout.class);
    target.mTvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'mTvExpiryDate'", TextView.class);
    target.mLlStuCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_stu_course_info, "field 'mLlStuCourseInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_course, "field 'mTvBuyCourse' and method 'onClick'");
    target.mTvBuyCourse = Utils.castView(view, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
    tvBuyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRlNoCoursePkg = Utils.findRequiredViewAsType(source, R.id.rl_no_course_pkg, "field 'mRlNoCoursePkg'", RelativeLayout.class);
    // Bound like the other clickable views; the handling itself takes place in target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onClick'");
    target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlHasCourseArrow = Utils.findRequiredViewAsType(source, R.id.ll_has_course_arrow, "field 'mLlHasCourseArrow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_rec, "field 'mTvMoreRec' and method 'onClick'");
    target.mTvMoreRec = Utils.castView(view, R.id.tv_more_rec, "field 'mTvMoreRec'", TextView.class);
    tvMoreRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only the RecyclerView reference is stored; setting its adapter and layout manager is left to
    // the activity.
    target.mRvRecentRec = Utils.findRequiredViewAsType(source, R.id.rv_recent_rec, "field 'mRvRecentRec'", RecyclerView.class);
    target.mRlRecentRecord = Utils.findRequiredViewAsType(source, R.id.rl_recent_record, "field 'mRlRecentRecord'", RelativeLayout.class);
    target.mIvArrowData = Utils.findRequiredViewAsType(source, R.id.iv_arrow_data, "field 'mIvArrowData'", ImageView.class);
    target.mIvArrowTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time, "field 'mIvArrowTime'", ImageView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvCourseSubject = Utils.findRequiredViewAsType(source, R.id.tv_course_subject, "field 'mTvCourseSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject' and method 'onClick'");
    target.mRlSelectCourseSubject = Utils.castView(view, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject'", RelativeLayout.class);
    rlSelectCourseSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvSelectSubject = Utils.findRequiredViewAsType(source, R.id.iv_select_subject, "field 'mIvSelectSubject'", ImageView.class);
    // This is the last listener installed, so a successful constructor leaves all sixteen private
    // view fields non-null; unbind() relies on that.
    view = Utils.findRequiredView(source, R.id.ll_revert, "field 'mLlRevert' and method 'onClick'");
    target.mLlRevert = Utils.castView(view, R.id.ll_revert, "field 'mLlRevert'", LinearLayout.class);
    llRevertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires, so that
   * the activity's fields and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity can still be reached after this.target is cleared just
    // below.
    RechangePunchInInfoActivity target = this.target;
    // Guards against a double unbind. Without it, a second call would fail anyway with a
    // NullPointerException on the first field write, giving a less clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second call is rejected by the check above.
    this.target = null;

    // Nulling the activity's fields releases its view references; any later use of them in the
    // activity must allow for null.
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
    target.mTvCourseSubject = null;
    target.mRlSelectCourseSubject = null;
    target.mIvSelectSubject = null;
    target.mLlRevert = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and from it
    // to the activity. Nulling the field then drops this object's own hold on the view.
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
    // Last of the sixteen pairs. Adding a clickable view to the constructor needs a matching pair
    // here; otherwise its listener keeps the activity reachable.
    llRevertView.setOnClickListener(null);
    llRevertView = null;
  }
}
