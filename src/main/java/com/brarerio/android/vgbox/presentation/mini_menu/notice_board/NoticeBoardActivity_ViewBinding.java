/*
 * Binds the notice-board activity's layout to its fields with Butter Knife and routes clicks on
 * eight views to the activity's single onViewClicked handler. The constructor looks up each view
 * by resource id in the source view, casts it to the field's type and stores it on the target.
 * Clickable views are also kept here so unbind can detach their listeners. unbind clears every
 * bound field and listener, and it may be called only once because the target reference is its
 * guard.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NoticeBoardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared, which unbind treats as an error.
   */
  private NoticeBoardActivity target;

  /**
   * Views that received click listeners, held only so unbind can remove those listeners; three of
   * them are also bound to activity fields and five are not.
   */
  private View signInView;
  private View haveLessonView;
  private View checkingInView;
  private View cardCourseScheduleView;
  private View cardTeacherAttendanceView;
  private View cardRenewalNoticeView;
  private View cardBacklogView;
  private View ivFinishView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public NoticeBoardActivity_ViewBinding(NoticeBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is absent from source or the view
   * has the wrong type, and the quoted description names the field or method in that message, so a
   * layout change that drops any of these ids fails here rather than later with a null field.
   */
  @UiThread
  public NoticeBoardActivity_ViewBinding(final NoticeBoardActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener, whether or not it is also bound to a
    // field.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'mTvCourseNum'", TextView.class);
    target.mTvFinishClassNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_class_num, "field 'mTvFinishClassNum'", TextView.class);
    target.mPbCourseSchedule = Utils.findRequiredViewAsType(source, R.id.pb_course_schedule, "field 'mPbCourseSchedule'", ProgressBar.class);
    target.mTvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'mTvTeacherNum'", TextView.class);
    target.mTvTeaAttendedNum = Utils.findRequiredViewAsType(source, R.id.tv_attended_num, "field 'mTvTeaAttendedNum'", TextView.class);
    target.mPbTeacherAttendance = Utils.findRequiredViewAsType(source, R.id.pb_teacher_attendance, "field 'mPbTeacherAttendance'", ProgressBar.class);
    target.mTvRenewalNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_renewal_notice_num, "field 'mTvRenewalNoticeNum'", TextView.class);
    target.mTvRenewalStuNum = Utils.findRequiredViewAsType(source, R.id.tv_renewal_stu_num, "field 'mTvRenewalStuNum'", TextView.class);
    target.mTvBacklogNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_backlog_notice_num, "field 'mTvBacklogNoticeNum'", TextView.class);
    target.mTvBacklogEventNum = Utils.findRequiredViewAsType(source, R.id.tv_backlog_event_num, "field 'mTvBacklogEventNum'", TextView.class);
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    // Looked up once and then cast, so a single lookup serves both the field assignment and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_sign_in, "field 'mRlSignIn' and method 'onViewClicked'");
    target.mRlSignIn = Utils.castView(view, R.id.rl_sign_in, "field 'mRlSignIn'", RelativeLayout.class);
    signInView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so rapid double taps reach onViewClicked once; the clicked view is passed through so the
    // same handler serves all eight sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHaveLesson = Utils.findRequiredViewAsType(source, R.id.tv_have_lesson, "field 'mTvHaveLesson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_have_lesson, "field 'mRlHaveLesson' and method 'onViewClicked'");
    target.mRlHaveLesson = Utils.castView(view, R.id.rl_have_lesson, "field 'mRlHaveLesson'", RelativeLayout.class);
    haveLessonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCheckingIn = Utils.findRequiredViewAsType(source, R.id.tv_checking_in, "field 'mTvCheckingIn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_checking_in, "field 'mRlCheckingIn' and method 'onViewClicked'");
    target.mRlCheckingIn = Utils.castView(view, R.id.rl_checking_in, "field 'mRlCheckingIn'", RelativeLayout.class);
    checkingInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLlSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mTvPunchIn = Utils.findRequiredViewAsType(source, R.id.tv_punch_in, "field 'mTvPunchIn'", TextView.class);
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    // The cards and iv_finish only forward clicks and have no field on the activity, so the
    // reference stored here is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.card_course_schedule, "method 'onViewClicked'");
    cardCourseScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_teacher_attendance, "method 'onViewClicked'");
    cardTeacherAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_renewal_notice, "method 'onViewClicked'");
    cardRenewalNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_backlog, "method 'onViewClicked'");
    cardBacklogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this a second time throws, since target is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoticeBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a repeat call hits the guard above even if a later step
    // throws.
    this.target = null;

    target.mTvTitle = null;
    target.mCoordinatorLayout = null;
    target.mAppBarLayout = null;
    target.mTvCourseNum = null;
    target.mTvFinishClassNum = null;
    target.mPbCourseSchedule = null;
    target.mTvTeacherNum = null;
    target.mTvTeaAttendedNum = null;
    target.mPbTeacherAttendance = null;
    target.mTvRenewalNoticeNum = null;
    target.mTvRenewalStuNum = null;
    target.mTvBacklogNoticeNum = null;
    target.mTvBacklogEventNum = null;
    target.mTvSignIn = null;
    target.mRlSignIn = null;
    target.mTvHaveLesson = null;
    target.mRlHaveLesson = null;
    target.mTvCheckingIn = null;
    target.mRlCheckingIn = null;
    target.mViewPager = null;
    target.mLlSelectAll = null;
    target.mTvSelectNum = null;
    target.mTvPunchIn = null;
    target.mRlBottomBar = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the
    // activity through its captured target.
    signInView.setOnClickListener(null);
    signInView = null;
    haveLessonView.setOnClickListener(null);
    haveLessonView = null;
    checkingInView.setOnClickListener(null);
    checkingInView = null;
    cardCourseScheduleView.setOnClickListener(null);
    cardCourseScheduleView = null;
    cardTeacherAttendanceView.setOnClickListener(null);
    cardTeacherAttendanceView = null;
    cardRenewalNoticeView.setOnClickListener(null);
    cardRenewalNoticeView = null;
    cardBacklogView.setOnClickListener(null);
    cardBacklogView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
