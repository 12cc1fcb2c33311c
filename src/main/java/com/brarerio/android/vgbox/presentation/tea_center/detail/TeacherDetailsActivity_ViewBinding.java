/*
 * Looks up the views of a TeacherDetailsActivity layout by resource id, stores them in the
 * activity's fields, and routes clicks on eleven of those views to the activity's single
 * onViewClicked method. The constructors do all the lookup and listener wiring in one pass, and
 * keep each clickable view in a private field here. unbind() then uses those fields to detach
 * every listener and clears the activity's view fields. One instance binds once and can be unbound
 * once.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class TeacherDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind() runs, and unbind()
   * treats null as meaning the bindings are already gone.
   */
  private TeacherDetailsActivity target;

  /**
   * Each of these eleven click fields holds a view that got a click listener in the constructor.
   * They exist only so unbind() can reach those views again, because some of them, such as the
   * ll_tea_info view, are never stored on the activity.
   */
  private View phoneClickView;

  private View classCourseClickView;

  private View coursePlanClickView;

  private View attendanceClickView;

  private View growthTrackClickView;

  private View homeworkClickView;

  private View teaPunchClickView;

  private View finishClickView;

  private View inviteClickView;

  private View moreClickView;

  private View teaInfoClickView;

  @UiThread
  public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target) {
    // Searches the window's decor view, so every view in the activity window can be found. The
    // activity's content must already be inflated, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in a fixed top-to-bottom order. If any id is absent from source, or a view has an
   * unexpected class, an exception is thrown partway through, and the fields set before that point
   * stay set.
   */
  @UiThread
  public TeacherDetailsActivity_ViewBinding(final TeacherDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the given class, failing with an exception if either
    // step fails. The quoted text only labels that failure message.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'mTvRoleName'", TextView.class);
    target.mTvTeaLabel = Utils.findRequiredViewAsType(source, R.id.tv_tea_label, "field 'mTvTeaLabel'", TextView.class);
    // Clickable views take two steps: a plain required lookup, then castView to the field type.
    // The same view object can then go both into the activity field and into the local view used
    // for the listener. The field name mTvPhone and the id tv_last_login are used as they stand,
    // and the lookup depends only on the id.
    view = Utils.findRequiredView(source, R.id.tv_last_login, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    // Saved so unbind() can later remove the listener from this exact view.
    phoneClickView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself with a post to the
    // main thread. A quick double tap therefore reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each of the eleven listeners passes the clicked view on unchanged. The one onViewClicked
        // method has to tell the sources apart from that view.
        target.onViewClicked(clickedView);
      }
    });
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mIvAlert = Utils.findRequiredViewAsType(source, R.id.iv_alert, "field 'mIvAlert'", ImageView.class);
    target.mTvCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_course_hint, "field 'mTvCourseHint'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mTvClassHint = Utils.findRequiredViewAsType(source, R.id.tv_class_hint, "field 'mTvClassHint'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mIvArrowCourseAndClass = Utils.findRequiredViewAsType(source, R.id.iv_arrow_course_and_class, "field 'mIvArrowCourseAndClass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_class_course, "field 'mRlClassCourse' and method 'onViewClicked'");
    target.mRlClassCourse = Utils.castView(view, R.id.rl_class_course, "field 'mRlClassCourse'", RelativeLayout.class);
    classCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Typeless lookups like this one leave the result as a plain View, so no cast can fail here.
    // Only a missing id causes an error.
    target.mViewCoursePlanGrayBg = Utils.findRequiredView(source, R.id.view_course_plan_gray_bg, "field 'mViewCoursePlanGrayBg'");
    target.mViewCoursePlanStrokeBg = Utils.findRequiredView(source, R.id.view_course_plan_stroke_bg, "field 'mViewCoursePlanStrokeBg'");
    target.mTvCoursePlan = Utils.findRequiredViewAsType(source, R.id.tv_course_plan, "field 'mTvCoursePlan'", TextView.class);
    target.mTvCoursePlanNum = Utils.findRequiredViewAsType(source, R.id.tv_course_plan_num, "field 'mTvCoursePlanNum'", TextView.class);
    target.mIvCoursePlanUnderline = Utils.findRequiredViewAsType(source, R.id.iv_course_plan_underline, "field 'mIvCoursePlanUnderline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_plan, "field 'mRlCoursePlan' and method 'onViewClicked'");
    target.mRlCoursePlan = Utils.castView(view, R.id.rl_course_plan, "field 'mRlCoursePlan'", RelativeLayout.class);
    coursePlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewAttendanceRecordsGrayBg = Utils.findRequiredView(source, R.id.view_attendance_records_gray_bg, "field 'mViewAttendanceRecordsGrayBg'");
    target.mViewAttendanceRecordsStrokeBg = Utils.findRequiredView(source, R.id.view_attendance_records_stroke_bg, "field 'mViewAttendanceRecordsStrokeBg'");
    target.mTvAttendanceRecords = Utils.findRequiredViewAsType(source, R.id.tv_attendance_records, "field 'mTvAttendanceRecords'", TextView.class);
    target.mTvAttendanceRecordsNum = Utils.findRequiredViewAsType(source, R.id.tv_attendance_records_num, "field 'mTvAttendanceRecordsNum'", TextView.class);
    target.mIvAttendanceRecordsUnderline = Utils.findRequiredViewAsType(source, R.id.iv_attendance_records_underline, "field 'mIvAttendanceRecordsUnderline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_attendance_records, "field 'mRlAttendanceRecords' and method 'onViewClicked'");
    target.mRlAttendanceRecords = Utils.castView(view, R.id.rl_attendance_records, "field 'mRlAttendanceRecords'", RelativeLayout.class);
    attendanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewGrowthTrackGrayBg = Utils.findRequiredView(source, R.id.view_growth_track_gray_bg, "field 'mViewGrowthTrackGrayBg'");
    target.mViewGrowthTrackStrokeBg = Utils.findRequiredView(source, R.id.view_growth_track_stroke_bg, "field 'mViewGrowthTrackStrokeBg'");
    target.mTvGrowthTrack = Utils.findRequiredViewAsType(source, R.id.tv_growth_track, "field 'mTvGrowthTrack'", TextView.class);
    target.mTvGrowthTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_growth_track_num, "field 'mTvGrowthTrackNum'", TextView.class);
    target.mIvGrowthTrackUnderline = Utils.findRequiredViewAsType(source, R.id.iv_growth_track_underline, "field 'mIvGrowthTrackUnderline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_growth_track, "field 'mRlGrowthTrack' and method 'onViewClicked'");
    target.mRlGrowthTrack = Utils.castView(view, R.id.rl_growth_track, "field 'mRlGrowthTrack'", RelativeLayout.class);
    growthTrackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewHomeworkGrayBg = Utils.findRequiredView(source, R.id.view_homework_gray_bg, "field 'mViewHomeworkGrayBg'");
    target.mViewHomeworkStrokeBg = Utils.findRequiredView(source, R.id.view_homework_stroke_bg, "field 'mViewHomeworkStrokeBg'");
    target.mTvHomework = Utils.findRequiredViewAsType(source, R.id.tv_homework, "field 'mTvHomework'", TextView.class);
    target.mTvHomeworkNum = Utils.findRequiredViewAsType(source, R.id.tv_homework_num, "field 'mTvHomeworkNum'", TextView.class);
    target.mIvHomeworkUnderline = Utils.findRequiredViewAsType(source, R.id.iv_homework_underline, "field 'mIvHomeworkUnderline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_homework, "field 'mRlHomework' and method 'onViewClicked'");
    target.mRlHomework = Utils.castView(view, R.id.rl_homework, "field 'mRlHomework'", RelativeLayout.class);
    homeworkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The punch section is bound like the sections above it: background views, a label, a count,
    // an underline, and a clickable container. Only the first background's field name breaks the
    // GrayBg pattern.
    target.mViewTeaPunch = Utils.findRequiredView(source, R.id.view_tea_punch, "field 'mViewTeaPunch'");
    target.mViewTeaPunchStrokeBg = Utils.findRequiredView(source, R.id.view_tea_punch_stroke_bg, "field 'mViewTeaPunchStrokeBg'");
    target.mTvTeaPunch = Utils.findRequiredViewAsType(source, R.id.tv_tea_punch, "field 'mTvTeaPunch'", TextView.class);
    target.mTvTeaPunchNum = Utils.findRequiredViewAsType(source, R.id.tv_tea_punch_num, "field 'mTvTeaPunchNum'", TextView.class);
    target.mIvTeaPunchUnderline = Utils.findRequiredViewAsType(source, R.id.iv_tea_punch_underline, "field 'mIvTeaPunchUnderline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tea_punch, "field 'mRlTeaPunch' and method 'onViewClicked'");
    target.mRlTeaPunch = Utils.castView(view, R.id.rl_tea_punch, "field 'mRlTeaPunch'", RelativeLayout.class);
    teaPunchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The lookup goes by the tv_invite_face id, whatever the field is named. This view is stored
    // both as mTvInvite and in inviteClickView.
    view = Utils.findRequiredView(source, R.id.tv_invite_face, "field 'mTvInvite' and method 'onViewClicked'");
    target.mTvInvite = Utils.castView(view, R.id.tv_invite_face, "field 'mTvInvite'", TextView.class);
    inviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // The ll_tea_info view gets only a click listener and no activity field. teaInfoClickView is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.ll_tea_info, "method 'onViewClicked'");
    teaInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailsActivity target = this.target;
    // A second call finds target already null and throws. It does not silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so this binding no longer references the
    // activity even while the teardown below runs.
    this.target = null;

    // Setting the activity's view fields to null makes later use of them fail fast after
    // unbinding, rather than acting on views from a finished layout.
    target.mImgHead = null;
    target.mTvName = null;
    target.mTvRoleName = null;
    target.mTvTeaLabel = null;
    target.mTvPhone = null;
    target.mIvArrow = null;
    target.mIvAlert = null;
    target.mTvCourseHint = null;
    target.mTvCourse = null;
    target.mTvClassHint = null;
    target.mTvClass = null;
    target.mIvArrowCourseAndClass = null;
    target.mRlClassCourse = null;
    target.mAppBarLayout = null;
    target.mViewCoursePlanGrayBg = null;
    target.mViewCoursePlanStrokeBg = null;
    target.mTvCoursePlan = null;
    target.mTvCoursePlanNum = null;
    target.mIvCoursePlanUnderline = null;
    target.mRlCoursePlan = null;
    target.mViewAttendanceRecordsGrayBg = null;
    target.mViewAttendanceRecordsStrokeBg = null;
    target.mTvAttendanceRecords = null;
    target.mTvAttendanceRecordsNum = null;
    target.mIvAttendanceRecordsUnderline = null;
    target.mRlAttendanceRecords = null;
    target.mViewGrowthTrackGrayBg = null;
    target.mViewGrowthTrackStrokeBg = null;
    target.mTvGrowthTrack = null;
    target.mTvGrowthTrackNum = null;
    target.mIvGrowthTrackUnderline = null;
    target.mRlGrowthTrack = null;
    target.mViewHomeworkGrayBg = null;
    target.mViewHomeworkStrokeBg = null;
    target.mTvHomework = null;
    target.mTvHomeworkNum = null;
    target.mIvHomeworkUnderline = null;
    target.mRlHomework = null;
    target.mViewTeaPunch = null;
    target.mViewTeaPunchStrokeBg = null;
    target.mTvTeaPunch = null;
    target.mTvTeaPunchNum = null;
    target.mIvTeaPunchUnderline = null;
    target.mRlTeaPunch = null;
    target.mViewPager = null;
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvInvite = null;
    target.mIvMore = null;
    target.mRlTitleBar = null;
    target.mPb = null;
    target.mLlRefresh = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners stops
    // these views from keeping the activity reachable, and clearing the saved field ends this
    // object's hold on the view.
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    classCourseClickView.setOnClickListener(null);
    classCourseClickView = null;
    coursePlanClickView.setOnClickListener(null);
    coursePlanClickView = null;
    attendanceClickView.setOnClickListener(null);
    attendanceClickView = null;
    growthTrackClickView.setOnClickListener(null);
    growthTrackClickView = null;
    homeworkClickView.setOnClickListener(null);
    homeworkClickView = null;
    teaPunchClickView.setOnClickListener(null);
    teaPunchClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    // Last of the eleven pairs. Every view that got a listener in the constructor has it removed
    // here.
    teaInfoClickView.setOnClickListener(null);
    teaInfoClickView = null;
  }
}
