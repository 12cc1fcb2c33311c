/*
 * Connects a StudentDetailsActivity to the views in its layout using ButterKnife. The constructor
 * looks up each required view by resource id and stores it in the activity's fields. It sends
 * every clickable view to the activity's single onViewClicked handler through a debouncing
 * listener. The fourteen clicked views are also kept here so that unbind can detach their
 * listeners later. Binding has to happen once the layout is inflated, and a second call to unbind
 * throws.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.SharingControlView;

public class StudentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null here means the bindings are already cleared, which is how a
   * repeated unbind is detected.
   */
  private StudentDetailsActivity target;

  /**
   * Click-bound views are kept only so unbind can remove their listeners. Each is stored right
   * after its lookup in the constructor.
   */
  private View ivFinishView;
  private View tvInviteFaceView;
  private View ivMoreView;
  private View tvPayDetailView;
  private View tvBuyCourseView;
  private View rlCoursePlanView;
  private View rlAttendanceRecordsView;
  private View rlGrowthTrackView;
  private View llAddGrowthTrackView;
  private View rlHomeworkView;
  private View tvDetailView;
  private View tvChargeView;
  /**
   * rl_stu_info and ll_phone fill no field on the activity, so these two references are the only
   * handle kept on them.
   */
  private View rlStuInfoView;
  private View llPhoneView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content view must already be set, or the first required lookup throws
   * IllegalStateException.
   */
  @UiThread
  public StudentDetailsActivity_ViewBinding(StudentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentDetailsActivity_ViewBinding(final StudentDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every click-bound view. Each one is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Where a view needs both a field and a listener, findRequiredView plus castView lets one
    // lookup serve both. Views that only fill a field use findRequiredViewAsType instead.
    target.mIvFinish = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'"), R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // Every listener calls the same onViewClicked with the tapped view, so that view is the only
    // thing telling the handler which control fired. The debouncing base class filters out rapid
    // repeat clicks. The anonymous class captures target, so it keeps the activity reachable until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInvite = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_invite_face, "field 'mTvInvite' and method 'onViewClicked'"), R.id.tv_invite_face, "field 'mTvInvite'", TextView.class);
    tvInviteFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMore = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'"), R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    // Field names and ids need not match. mFlAvantar is filled from the id child, and mTvPhone
    // below from tv_last_login, so a rename must change the id used here, not the field name.
    target.mFlAvantar = Utils.findRequiredViewAsType(source, R.id.child, "field 'mFlAvantar'", FrameLayout.class);
    target.mIvHeadGaussianBlur = Utils.findRequiredViewAsType(source, R.id.iv_head_gaussian_blur, "field 'mIvHeadGaussianBlur'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    target.mTvStuRemark = Utils.findRequiredViewAsType(source, R.id.tv_stu_remark, "field 'mTvStuRemark'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'mTvTotalPay'", TextView.class);
    target.mTvPayDetail = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_pay_detail, "field 'mTvPayDetail' and method 'onViewClicked'"), R.id.tv_pay_detail, "field 'mTvPayDetail'", TextView.class);
    tvPayDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBuyCourse = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_buy_course, "field 'mTvBuyCourse' and method 'onViewClicked'"), R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
    tvBuyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'mTvCourseNum'", TextView.class);
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
    // Background views are bound as plain View, so no class check is done on them.
    target.mViewCoursePlanGrayBg = Utils.findRequiredView(source, R.id.view_course_plan_gray_bg, "field 'mViewCoursePlanGrayBg'");
    target.mViewCoursePlanStrokeBg = Utils.findRequiredView(source, R.id.view_course_plan_stroke_bg, "field 'mViewCoursePlanStrokeBg'");
    target.mTvCoursePlanNum = Utils.findRequiredViewAsType(source, R.id.tv_course_plan_num, "field 'mTvCoursePlanNum'", TextView.class);
    target.mIvCoursePlanUnderline = Utils.findRequiredViewAsType(source, R.id.iv_course_plan_underline, "field 'mIvCoursePlanUnderline'", ImageView.class);
    target.mRlCoursePlan = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_course_plan, "field 'mRlCoursePlan' and method 'onViewClicked'"), R.id.rl_course_plan, "field 'mRlCoursePlan'", RelativeLayout.class);
    rlCoursePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewAttendanceRecordsGrayBg = Utils.findRequiredView(source, R.id.view_attendance_records_gray_bg, "field 'mViewAttendanceRecordsGrayBg'");
    target.mViewAttendanceRecordsStrokeBg = Utils.findRequiredView(source, R.id.view_attendance_records_stroke_bg, "field 'mViewAttendanceRecordsStrokeBg'");
    target.mTvAttendanceRecordsNum = Utils.findRequiredViewAsType(source, R.id.tv_attendance_records_num, "field 'mTvAttendanceRecordsNum'", TextView.class);
    target.mIvAttendanceRecordsUnderline = Utils.findRequiredViewAsType(source, R.id.iv_attendance_records_underline, "field 'mIvAttendanceRecordsUnderline'", ImageView.class);
    target.mRlAttendanceRecords = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_attendance_records, "field 'mRlAttendanceRecords' and method 'onViewClicked'"), R.id.rl_attendance_records, "field 'mRlAttendanceRecords'", RelativeLayout.class);
    rlAttendanceRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewGrowthTrackGrayBg = Utils.findRequiredView(source, R.id.view_growth_track_gray_bg, "field 'mViewGrowthTrackGrayBg'");
    target.mViewGrowthTrackStrokeBg = Utils.findRequiredView(source, R.id.view_growth_track_stroke_bg, "field 'mViewGrowthTrackStrokeBg'");
    target.mTvGrowthTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_growth_track_num, "field 'mTvGrowthTrackNum'", TextView.class);
    target.mIvGrowthTrackUnderline = Utils.findRequiredViewAsType(source, R.id.iv_growth_track_underline, "field 'mIvGrowthTrackUnderline'", ImageView.class);
    target.mRlGrowthTrack = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_growth_track, "field 'mRlGrowthTrack' and method 'onViewClicked'"), R.id.rl_growth_track, "field 'mRlGrowthTrack'", RelativeLayout.class);
    rlGrowthTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAddGrowthTrack = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_add_growth_track, "field 'mLlAddGrowthTrack' and method 'onViewClicked'"), R.id.ll_add_growth_track, "field 'mLlAddGrowthTrack'", LinearLayout.class);
    llAddGrowthTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view must be the app's SharingControlView, or the type check in findRequiredViewAsType
    // throws.
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'mShareView'", SharingControlView.class);
    target.mViewHomeworkGrayBg = Utils.findRequiredView(source, R.id.view_homework_gray_bg, "field 'mViewHomeworkGrayBg'");
    target.mViewHomeworkStrokeBg = Utils.findRequiredView(source, R.id.view_homework_stroke_bg, "field 'mViewHomeworkStrokeBg'");
    target.mTvHomeworkNum = Utils.findRequiredViewAsType(source, R.id.tv_homework_num, "field 'mTvHomeworkNum'", TextView.class);
    target.mIvHomeworkUnderline = Utils.findRequiredViewAsType(source, R.id.iv_homework_underline, "field 'mIvHomeworkUnderline'", ImageView.class);
    target.mRlHomework = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_homework, "field 'mRlHomework' and method 'onViewClicked'"), R.id.rl_homework, "field 'mRlHomework'", RelativeLayout.class);
    rlHomeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", NestedScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDetail = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'"), R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCharge = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_charge, "field 'mTvCharge' and method 'onViewClicked'"), R.id.tv_charge, "field 'mTvCharge'", TextView.class);
    tvChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click. No activity field is filled, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_stu_info, "method 'onViewClicked'");
    rlStuInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes everything the constructor did: it clears the activity's view fields and detaches and
   * drops every kept listener view. It may run only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything. A second call then
    // sees null and throws instead of running the clearing steps again.
    StudentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same set of activity fields the constructor filled. Any field added to the
    // constructor needs a matching line here, or the activity keeps a reference to that view.
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvInvite = null;
    target.mIvMore = null;
    target.mRlTitleBar = null;
    target.mFlAvantar = null;
    target.mIvHeadGaussianBlur = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlGenderAge = null;
    target.mTvStuRemark = null;
    target.mTvPhone = null;
    target.mTvTotalPay = null;
    target.mTvPayDetail = null;
    target.mTvBuyCourse = null;
    target.mTvCourseNum = null;
    target.mRvCourse = null;
    target.mViewCoursePlanGrayBg = null;
    target.mViewCoursePlanStrokeBg = null;
    target.mTvCoursePlanNum = null;
    target.mIvCoursePlanUnderline = null;
    target.mRlCoursePlan = null;
    target.mViewAttendanceRecordsGrayBg = null;
    target.mViewAttendanceRecordsStrokeBg = null;
    target.mTvAttendanceRecordsNum = null;
    target.mIvAttendanceRecordsUnderline = null;
    target.mRlAttendanceRecords = null;
    target.mViewGrowthTrackGrayBg = null;
    target.mViewGrowthTrackStrokeBg = null;
    target.mTvGrowthTrackNum = null;
    target.mIvGrowthTrackUnderline = null;
    target.mRlGrowthTrack = null;
    target.mLlAddGrowthTrack = null;
    target.mShareView = null;
    target.mViewHomeworkGrayBg = null;
    target.mViewHomeworkStrokeBg = null;
    target.mTvHomeworkNum = null;
    target.mIvHomeworkUnderline = null;
    target.mRlHomework = null;
    target.mLlContent = null;
    target.mViewPager = null;
    target.mLlRefresh = null;
    target.mTvMoney = null;
    target.mTvDetail = null;
    target.mTvCharge = null;

    // Each listener holds the activity through its captured target, so it is detached before the
    // kept view is dropped. This covers all fourteen click-bound views, including the two that
    // have no activity field.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvInviteFaceView.setOnClickListener(null);
    tvInviteFaceView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvPayDetailView.setOnClickListener(null);
    tvPayDetailView = null;
    tvBuyCourseView.setOnClickListener(null);
    tvBuyCourseView = null;
    rlCoursePlanView.setOnClickListener(null);
    rlCoursePlanView = null;
    rlAttendanceRecordsView.setOnClickListener(null);
    rlAttendanceRecordsView = null;
    rlGrowthTrackView.setOnClickListener(null);
    rlGrowthTrackView = null;
    llAddGrowthTrackView.setOnClickListener(null);
    llAddGrowthTrackView = null;
    rlHomeworkView.setOnClickListener(null);
    rlHomeworkView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
    rlStuInfoView.setOnClickListener(null);
    rlStuInfoView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
