/*
 * Binds the attendance detail screen's widgets to the fields of a StuAttendanceDetailActivity, and
 * routes fifteen clickable views to that activity's single onClick method through Butter Knife
 * helpers. The binding constructor looks up each id under a root view, checks the view's type and
 * stores it in the activity's field. For each clickable view it also keeps a private reference and
 * attaches a debouncing listener. unbind reverses this: it nulls every activity field the
 * constructor set, then detaches the listeners through the kept references. Bind only after the
 * activity's layout is in place, and call unbind at most once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.rec;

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

public class StuAttendanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind treats null as
   * proof that the bindings were already cleared.
   */
  private StuAttendanceDetailActivity target;

  /**
   * Each field from here down holds one view that got a click listener. The activity's typed field
   * for the same view is nulled first in unbind, so these private copies are how unbind still
   * reaches the views to remove their listeners.
   */
  private View viewIvFinish;

  private View viewTvRight;

  private View viewTvRecNum;

  private View viewRlSelectCourseSubject;

  private View viewLlDayTime;

  private View viewLlTime;

  private View viewLlReduceAttendance;

  private View viewLlIncreaseAttendance;

  private View viewLlReduceLeave;

  private View viewLlIncreaseLeave;

  private View viewLlReduceAbsence;

  private View viewLlIncreaseAbsence;

  private View viewRlSelectTea;

  private View viewLlRevert;

  /**
   * The last of the fifteen listener-holding views. A new clickable id needs its own field like
   * these, plus a matching setOnClickListener(null) line in unbind.
   */
  private View viewLlSend;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view or every required lookup fails.
   */
  @UiThread
  public StuAttendanceDetailActivity_ViewBinding(StuAttendanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains all the ids below. The activity is final so the anonymous
   * listeners can capture it directly.
   */
  @UiThread
  public StuAttendanceDetailActivity_ViewBinding(final StuAttendanceDetailActivity target,
      View source) {
    // Set before any lookup, so a failure part way through still leaves the binding marked as
    // bound, even though the later fields stay unset.
    this.target = target;

    View view;
    // If the id is absent under source, findRequiredView throws, and this description string names
    // the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    // castView checks the found view against ImageView before the assignment. A layout that uses
    // another widget type for this id fails here at bind time instead of at first use.
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // Every clickable view shares target.onClick, so onClick has to tell them apart by v's id. The
    // debouncing wrapper drops a second click that arrives before the main thread re-enables
    // clicks, and that flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no private
    // reference is kept because unbind has no listener to remove from them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The right-hand title text is both stored and made clickable, so it gets both a field and a
    // listener-holding reference.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // The record-number text is also clickable and, like the others, sends its clicks to onClick
    // rather than to a handler of its own.
    view = Utils.findRequiredView(source, R.id.tv_rec_num, "field 'mTvRecNum' and method 'onClick'");
    target.mTvRecNum = Utils.castView(view, R.id.tv_rec_num, "field 'mTvRecNum'", TextView.class);
    viewTvRecNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvStu = Utils.findRequiredViewAsType(source, R.id.tv_stu, "field 'mTvStu'", TextView.class);
    target.mLlCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'mLlCourse'", LinearLayout.class);
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_course_subject_name, "field 'mTvCourseSubjectName'", TextView.class);
    target.mLlSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
    target.mTvCourseDate = Utils.findRequiredViewAsType(source, R.id.tv_course_date, "field 'mTvCourseDate'", TextView.class);
    target.mLlCourseDate = Utils.findRequiredViewAsType(source, R.id.ll_course_date, "field 'mLlCourseDate'", LinearLayout.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mLlTea = Utils.findRequiredViewAsType(source, R.id.ll_tea, "field 'mLlTea'", LinearLayout.class);
    target.mTvCourseSubject = Utils.findRequiredViewAsType(source, R.id.tv_course_subject, "field 'mTvCourseSubject'", TextView.class);
    target.mIvSelectSubject = Utils.findRequiredViewAsType(source, R.id.iv_select_subject, "field 'mIvSelectSubject'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject' and method 'onClick'");
    target.mRlSelectCourseSubject = Utils.castView(view, R.id.rl_select_course_subject, "field 'mRlSelectCourseSubject'", RelativeLayout.class);
    viewRlSelectCourseSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlSelectSubject = Utils.findRequiredViewAsType(source, R.id.ll_select_subject, "field 'mLlSelectSubject'", LinearLayout.class);
    target.mTvAttendStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_attend_status_tip, "field 'mTvAttendStatusTip'", TextView.class);
    target.mRbAttend = Utils.findRequiredViewAsType(source, R.id.rb_attend, "field 'mRbAttend'", RadioButton.class);
    target.mRbLeave = Utils.findRequiredViewAsType(source, R.id.rb_leave, "field 'mRbLeave'", RadioButton.class);
    target.mRbAbsence = Utils.findRequiredViewAsType(source, R.id.rb_absence, "field 'mRbAbsence'", RadioButton.class);
    // mRbSelect is the RadioGroup that holds the three status buttons bound just above it.
    // Checked-state changes are not wired here, so any status logic depends on what the activity
    // itself reads or registers.
    target.mRbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'mRbSelect'", RadioGroup.class);
    target.mRlAttendStatus = Utils.findRequiredViewAsType(source, R.id.rl_attend_status, "field 'mRlAttendStatus'", RelativeLayout.class);
    target.mTvAttendTip = Utils.findRequiredViewAsType(source, R.id.tv_attend_tip, "field 'mTvAttendTip'", TextView.class);
    target.mTvDayTime = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'mTvDayTime'", TextView.class);
    target.mIvArrowData = Utils.findRequiredViewAsType(source, R.id.iv_arrow_data, "field 'mIvArrowData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_time, "field 'mLlDayTime' and method 'onClick'");
    target.mLlDayTime = Utils.castView(view, R.id.ll_day_time, "field 'mLlDayTime'", RelativeLayout.class);
    viewLlDayTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvArrowTime = Utils.findRequiredViewAsType(source, R.id.iv_arrow_time, "field 'mIvArrowTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onClick'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", RelativeLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlSelectLesdate = Utils.findRequiredViewAsType(source, R.id.ll_select_lesdate, "field 'mLlSelectLesdate'", LinearLayout.class);
    // Reduce and increase controls come in three pairs, for attendance, leave and absence. Each
    // pair sits around an EditText count field, and all six buttons call onClick, so any limits on
    // the counts must be enforced there.
    view = Utils.findRequiredView(source, R.id.ll_reduce_attendance, "field 'mLlReduceAttendance' and method 'onClick'");
    target.mLlReduceAttendance = Utils.castView(view, R.id.ll_reduce_attendance, "field 'mLlReduceAttendance'", LinearLayout.class);
    viewLlReduceAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the EditText is bound here. Any text watcher or numeric limit on the attendance count
    // is not set up by this binding.
    target.mEtClassNumAttendance = Utils.findRequiredViewAsType(source, R.id.et_class_num_attendance, "field 'mEtClassNumAttendance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase_attendance, "field 'mLlIncreaseAttendance' and method 'onClick'");
    target.mLlIncreaseAttendance = Utils.castView(view, R.id.ll_increase_attendance, "field 'mLlIncreaseAttendance'", LinearLayout.class);
    viewLlIncreaseAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlAttendance = Utils.findRequiredViewAsType(source, R.id.ll_attendance, "field 'mLlAttendance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reduce_leave, "field 'mLlReduceLeave' and method 'onClick'");
    target.mLlReduceLeave = Utils.castView(view, R.id.ll_reduce_leave, "field 'mLlReduceLeave'", LinearLayout.class);
    viewLlReduceLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtClassNumLeave = Utils.findRequiredViewAsType(source, R.id.et_class_num_leave, "field 'mEtClassNumLeave'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase_leave, "field 'mLlIncreaseLeave' and method 'onClick'");
    target.mLlIncreaseLeave = Utils.castView(view, R.id.ll_increase_leave, "field 'mLlIncreaseLeave'", LinearLayout.class);
    viewLlIncreaseLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlLeave = Utils.findRequiredViewAsType(source, R.id.ll_leave, "field 'mLlLeave'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reduce_absence, "field 'mLlReduceAbsence' and method 'onClick'");
    target.mLlReduceAbsence = Utils.castView(view, R.id.ll_reduce_absence, "field 'mLlReduceAbsence'", LinearLayout.class);
    viewLlReduceAbsence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtClassNumAbsence = Utils.findRequiredViewAsType(source, R.id.et_class_num_absence, "field 'mEtClassNumAbsence'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_increase_absence, "field 'mLlIncreaseAbsence' and method 'onClick'");
    target.mLlIncreaseAbsence = Utils.castView(view, R.id.ll_increase_absence, "field 'mLlIncreaseAbsence'", LinearLayout.class);
    viewLlIncreaseAbsence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlAbsence = Utils.findRequiredViewAsType(source, R.id.ll_absence, "field 'mLlAbsence'", LinearLayout.class);
    target.mLlAttendanceNoCourse = Utils.findRequiredViewAsType(source, R.id.ll_attendance_no_course, "field 'mLlAttendanceNoCourse'", LinearLayout.class);
    target.mTvTea = Utils.findRequiredViewAsType(source, R.id.tv_tea, "field 'mTvTea'", TextView.class);
    target.mTvTeaPhone = Utils.findRequiredViewAsType(source, R.id.tv_tea_phone, "field 'mTvTeaPhone'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    // The teacher picker row is clickable. The teacher name, phone and arrow views before it are
    // bound only so the activity can update them.
    view = Utils.findRequiredView(source, R.id.rl_select_tea, "field 'mRlSelectTea' and method 'onClick'");
    target.mRlSelectTea = Utils.castView(view, R.id.rl_select_tea, "field 'mRlSelectTea'", RelativeLayout.class);
    viewRlSelectTea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlSelectTea = Utils.findRequiredViewAsType(source, R.id.ll_select_tea, "field 'mLlSelectTea'", LinearLayout.class);
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    // Revert and send are the last two clickable views. Both go through the same shared debouncing
    // listener, so rapid repeated taps are dropped the same way as on the other buttons.
    view = Utils.findRequiredView(source, R.id.ll_revert, "field 'mLlRevert' and method 'onClick'");
    target.mLlRevert = Utils.castView(view, R.id.ll_revert, "field 'mLlRevert'", LinearLayout.class);
    viewLlRevert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onClick'");
    target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    viewLlSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  /**
   * Callable once. A second call finds target already null and throws, and subclasses that
   * override unbind must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local so the field can be cleared at once while the views are
    // still reachable through the local.
    StuAttendanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding reads as cleared from this point on.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released while the activity lives
    // on. Code in the activity that runs after unbind will see null in these fields.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRoot = null;
    target.mTvCreateTime = null;
    target.mTvRecNum = null;
    target.mTvStu = null;
    target.mLlCourse = null;
    target.mLlClass = null;
    target.mTvClassName = null;
    target.mTvCourseName = null;
    target.mTvCourseSubjectName = null;
    target.mLlSubject = null;
    target.mTvCourseDate = null;
    target.mLlCourseDate = null;
    target.mTvTeaName = null;
    target.mLlTea = null;
    target.mTvCourseSubject = null;
    target.mIvSelectSubject = null;
    target.mRlSelectCourseSubject = null;
    target.mLlSelectSubject = null;
    target.mTvAttendStatusTip = null;
    target.mRbAttend = null;
    target.mRbLeave = null;
    target.mRbAbsence = null;
    target.mRbSelect = null;
    target.mRlAttendStatus = null;
    target.mTvAttendTip = null;
    target.mTvDayTime = null;
    target.mIvArrowData = null;
    target.mLlDayTime = null;
    target.mTvTime = null;
    target.mIvArrowTime = null;
    target.mLlTime = null;
    target.mLlSelectLesdate = null;
    target.mLlReduceAttendance = null;
    target.mEtClassNumAttendance = null;
    target.mLlIncreaseAttendance = null;
    target.mLlAttendance = null;
    target.mLlReduceLeave = null;
    target.mEtClassNumLeave = null;
    target.mLlIncreaseLeave = null;
    target.mLlLeave = null;
    target.mLlReduceAbsence = null;
    target.mEtClassNumAbsence = null;
    target.mLlIncreaseAbsence = null;
    target.mLlAbsence = null;
    target.mLlAttendanceNoCourse = null;
    target.mTvTea = null;
    target.mTvTeaPhone = null;
    target.mIvSelect = null;
    target.mRlSelectTea = null;
    target.mLlSelectTea = null;
    target.mEtBackup = null;
    target.mLlRevert = null;
    target.mLlSend = null;
    target.mLlBottom = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which itself
    // holds the activity. The private reference is then dropped too. A clickable view added to the
    // constructor but left out here keeps its listener and, through it, the activity.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvRecNum.setOnClickListener(null);
    viewTvRecNum = null;
    viewRlSelectCourseSubject.setOnClickListener(null);
    viewRlSelectCourseSubject = null;
    viewLlDayTime.setOnClickListener(null);
    viewLlDayTime = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewLlReduceAttendance.setOnClickListener(null);
    viewLlReduceAttendance = null;
    viewLlIncreaseAttendance.setOnClickListener(null);
    viewLlIncreaseAttendance = null;
    viewLlReduceLeave.setOnClickListener(null);
    viewLlReduceLeave = null;
    viewLlIncreaseLeave.setOnClickListener(null);
    viewLlIncreaseLeave = null;
    viewLlReduceAbsence.setOnClickListener(null);
    viewLlReduceAbsence = null;
    viewLlIncreaseAbsence.setOnClickListener(null);
    viewLlIncreaseAbsence = null;
    viewRlSelectTea.setOnClickListener(null);
    viewRlSelectTea = null;
    viewLlRevert.setOnClickListener(null);
    viewLlRevert = null;
    viewLlSend.setOnClickListener(null);
    viewLlSend = null;
  }
}
