/*
 * Connects AttendanceCheckActivity to its layout with Butter Knife. The constructor looks up each
 * required view under a root view and stores it into the activity's fields. It also attaches
 * debounced click listeners that all forward to the activity's single onViewClicked(View) handler.
 * The binding keeps its own references to the activity and to the clicked views, and unbind() must
 * be called once; it then clears the fields it filled and detaches every listener it set. Lookups
 * run in constructor order, so the first missing or wrongly typed view stops binding with an
 * exception and no later view is bound.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.attendance_check;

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
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class AttendanceCheckActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(); a null value marks the binding as already cleared.
   */
  private AttendanceCheckActivity target;

  /**
   * Click-wired views are kept apart from the activity's fields so unbind() can still detach their
   * listeners after those fields are nulled; ivCloseView has no activity field at all.
   */
  private View rbAttendView;
  private View rbLeaveView;
  private View rbNonArrivalView;
  private View llDefaultsView;
  private View ivDecreaseView;
  private View ivIncreaseView;
  private View tvCommitView;
  private View ivCloseView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set,
   * otherwise the first required lookup fails.
   */
  @UiThread
  public AttendanceCheckActivity_ViewBinding(AttendanceCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread because it touches views and sets listeners; source is the root under
   * which every id is searched.
   */
  @UiThread
  public AttendanceCheckActivity_ViewBinding(final AttendanceCheckActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so each listener is
    // attached to the view found just before it.
    View view;
    // The description string only feeds the exception message that names the missing or mistyped
    // field; for example, a layout without tv_title fails here before any listener is set.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvStuHead = Utils.findRequiredViewAsType(source, R.id.iv_stu_head, "field 'mIvStuHead'", CircleImageView.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mTvStuTime = Utils.findRequiredViewAsType(source, R.id.tv_stu_time, "field 'mTvStuTime'", TextView.class);
    target.mTvStuTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_stu_teacher_name, "field 'mTvStuTeacherName'", TextView.class);
    target.mTvStuCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_stu_course_info, "field 'mTvStuCourseInfo'", TextView.class);
    target.mTvStuRemainCourse = Utils.findRequiredViewAsType(source, R.id.tv_stu_remain_course, "field 'mTvStuRemainCourse'", TextView.class);
    target.mRlStudentInfo = Utils.findRequiredViewAsType(source, R.id.rl_student_info, "field 'mRlStudentInfo'", RelativeLayout.class);
    target.mIvTeaHead = Utils.findRequiredViewAsType(source, R.id.iv_tea_head, "field 'mIvTeaHead'", RadiusEdgeImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvTeaJob = Utils.findRequiredViewAsType(source, R.id.tv_tea_job, "field 'mTvTeaJob'", TextView.class);
    target.mTvTeaTime = Utils.findRequiredViewAsType(source, R.id.tv_tea_time, "field 'mTvTeaTime'", TextView.class);
    target.mTvTeaCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvTeaCourse'", TextView.class);
    target.mRlTeacherInfo = Utils.findRequiredViewAsType(source, R.id.rl_teacher_info, "field 'mRlTeacherInfo'", RelativeLayout.class);
    // Found as a plain View first, so the same reference can be cast into the activity's field and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rb_attend, "field 'mRbAttend' and method 'onViewClicked'");
    target.mRbAttend = Utils.castView(view, R.id.rb_attend, "field 'mRbAttend'", RadioButton.class);
    rbAttendView = view;
    // The debouncing listener drops a repeat click that lands before clicks are re-enabled on a
    // later main-thread pass, so a fast double tap reaches onViewClicked once. All eight wired
    // views share that one handler, which receives v to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_leave, "field 'mRbLeave' and method 'onViewClicked'");
    target.mRbLeave = Utils.castView(view, R.id.rb_leave, "field 'mRbLeave'", RadioButton.class);
    rbLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_non_arrival, "field 'mRbNonArrival' and method 'onViewClicked'");
    target.mRbNonArrival = Utils.castView(view, R.id.rb_non_arrival, "field 'mRbNonArrival'", RadioButton.class);
    rbNonArrivalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'mRbSelect'", RadioGroup.class);
    target.mTvDefaults = Utils.findRequiredViewAsType(source, R.id.tv_defaults, "field 'mTvDefaults'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_defaults, "field 'mLlDefaults' and method 'onViewClicked'");
    target.mLlDefaults = Utils.castView(view, R.id.ll_defaults, "field 'mLlDefaults'", LinearLayout.class);
    llDefaultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNoCourseConsume = Utils.findRequiredViewAsType(source, R.id.tv_no_course_consume, "field 'mTvNoCourseConsume'", TextView.class);
    target.mEtCourseConsumeNum = Utils.findRequiredViewAsType(source, R.id.et_course_consume_num, "field 'mEtCourseConsumeNum'", EditText.class);
    target.mRlCourseConsume = Utils.findRequiredViewAsType(source, R.id.rl_course_consume, "field 'mRlCourseConsume'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_decrease, "field 'mIvDecrease' and method 'onViewClicked'");
    target.mIvDecrease = Utils.castView(view, R.id.iv_decrease, "field 'mIvDecrease'", ImageView.class);
    ivDecreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_increase, "field 'mIvIncrease' and method 'onViewClicked'");
    target.mIvIncrease = Utils.castView(view, R.id.iv_increase, "field 'mIvIncrease'", ImageView.class);
    ivIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCourseConsume = Utils.findRequiredViewAsType(source, R.id.ll_course_consume, "field 'mLlCourseConsume'", LinearLayout.class);
    target.mEtPostscript = Utils.findRequiredViewAsType(source, R.id.et_postscript, "field 'mEtPostscript'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close icon is only wired for clicks and is not stored in the activity, so this listener
    // is reachable only through ivCloseView.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call once when the activity is torn down; a second call throws because target was nulled the
   * first time.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttendanceCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state check above rejects any later call.
    this.target = null;

    // Dropping these references stops the activity from keeping the view tree reachable after
    // unbinding.
    target.mTvTitle = null;
    target.mIvStuHead = null;
    target.mTvStuName = null;
    target.mTvStuTime = null;
    target.mTvStuTeacherName = null;
    target.mTvStuCourseInfo = null;
    target.mTvStuRemainCourse = null;
    target.mRlStudentInfo = null;
    target.mIvTeaHead = null;
    target.mTvTeaName = null;
    target.mTvTeaJob = null;
    target.mTvTeaTime = null;
    target.mTvTeaCourse = null;
    target.mRlTeacherInfo = null;
    target.mRbAttend = null;
    target.mRbLeave = null;
    target.mRbNonArrival = null;
    target.mRbSelect = null;
    target.mTvDefaults = null;
    target.mLlDefaults = null;
    target.mTvNoCourseConsume = null;
    target.mEtCourseConsumeNum = null;
    target.mRlCourseConsume = null;
    target.mIvDecrease = null;
    target.mIvIncrease = null;
    target.mLlCourseConsume = null;
    target.mEtPostscript = null;
    target.mTvCommit = null;

    // Each listener captures target, so removing it breaks the path from a still-referenced view
    // back to the activity.
    rbAttendView.setOnClickListener(null);
    rbAttendView = null;
    rbLeaveView.setOnClickListener(null);
    rbLeaveView = null;
    rbNonArrivalView.setOnClickListener(null);
    rbNonArrivalView = null;
    llDefaultsView.setOnClickListener(null);
    llDefaultsView = null;
    ivDecreaseView.setOnClickListener(null);
    ivDecreaseView = null;
    ivIncreaseView.setOnClickListener(null);
    ivIncreaseView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
