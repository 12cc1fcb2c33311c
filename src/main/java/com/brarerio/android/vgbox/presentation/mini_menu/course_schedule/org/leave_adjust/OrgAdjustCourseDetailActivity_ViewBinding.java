/*
 * Connects the detail screen's fields to the views of its layout, routes clicks on seven views to
 * the screen's single onClick handler, and releases all of it on unbind. The constructor looks up
 * each view by resource id in the source view and checks its type before storing it on the
 * activity. For clickable views it also keeps a private reference, so the listener can be removed
 * later. It also reads three colors from resources into the activity. The ids must already exist
 * in the view tree when binding runs, and unbind may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class OrgAdjustCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the binding as already
   * released.
   */
  private OrgAdjustCourseDetailActivity target;

  /**
   * Each of these seven fields keeps one clicked view so unbind can clear its listener, including
   * the two views that have no matching field on the activity.
   */
  private View viewTvCourseTarget;

  private View viewTvBackup;

  private View viewTvContent;

  private View viewIvImage;

  private View viewTvRevert;

  private View viewIvFinish;

  private View viewTvAdjustClass;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout;
   * the ids must already be in that tree, or the first required lookup throws.
   */
  @UiThread
  public OrgAdjustCourseDetailActivity_ViewBinding(OrgAdjustCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view tree holding these ids. Each lookup throws IllegalStateException naming
   * the field when the id is absent or the view has the wrong type, so the layout and these ids
   * must stay in step.
   */
  @UiThread
  public OrgAdjustCourseDetailActivity_ViewBinding(final OrgAdjustCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvApplyHint = Utils.findRequiredViewAsType(source, R.id.tv_apply_hint, "field 'mTvApplyHint'", TextView.class);
    target.mTvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'mTvApplyType'", TextView.class);
    target.mTvLeaveTimeHintDivider = Utils.findRequiredViewAsType(source, R.id.tv_leave_time_hint_divider, "field 'mTvLeaveTimeHintDivider'", TextView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    // Views with a click handler are first found as plain views and then cast, so the same
    // instance is both stored on the activity and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_course_target, "field 'mTvCourseTarget' and method 'onClick'");
    target.mTvCourseTarget = Utils.castView(view, R.id.tv_course_target, "field 'mTvCourseTarget'", TextView.class);
    viewTvCourseTarget = view;
    // The debouncing listener drops further clicks until its shared enable flag is reset on the
    // main thread, so a quick double tap reaches onClick once; onClick receives the clicked view
    // and must tell the sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlShowAllText = Utils.findRequiredViewAsType(source, R.id.ll_show_all_text, "field 'mLlShowAllText'", LinearLayout.class);
    target.mTvShowAllText = Utils.findRequiredViewAsType(source, R.id.tv_show_all_text, "field 'mTvShowAllText'", TextView.class);
    target.mTvCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_course_teachers, "field 'mTvCourseTeachers'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_backup, "field 'mTvBackup' and method 'onClick'");
    // mTvBackup is cast to the custom ShowAllTextView type, so a plain TextView under this id
    // would fail the cast and throw.
    target.mTvBackup = Utils.castView(view, R.id.tv_backup, "field 'mTvBackup'", ShowAllTextView.class);
    viewTvBackup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCvEditRecord = Utils.findRequiredViewAsType(source, R.id.cv_edit_record, "field 'mCvEditRecord'", CardView.class);
    target.mRvEditRecord = Utils.findRequiredViewAsType(source, R.id.rv_edit_record, "field 'mRvEditRecord'", RecyclerView.class);
    target.mLlStuInfo = Utils.findRequiredViewAsType(source, R.id.ll_stu_info, "field 'mLlStuInfo'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    // The id tv_name feeds mTvBottomStuName; further down, tv_last_login feeds mTvPhone and
    // tv_class feeds mTvBottomClassName. Field names and ids differ, so layout changes must follow
    // the ids.
    target.mTvBottomStuName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvBottomStuName'", TextView.class);
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvAskTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_time, "field 'mTvAskTime'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDividerPoint = Utils.findRequiredViewAsType(source, R.id.tv_divider_point, "field 'mTvDividerPoint'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvBottomAskForLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave_time, "field 'mTvBottomAskForLeaveTime'", TextView.class);
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    target.mTvBottomClassName = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvBottomClassName'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // tv_content and iv_image are both stored on the activity and made clickable, sharing the same
    // onClick handler as the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onClick'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", ShowAllTextView.class);
    viewTvContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'mTvImgCount'", TextView.class);
    target.mCvHandleResult = Utils.findRequiredViewAsType(source, R.id.cv_handle_result, "field 'mCvHandleResult'", CardView.class);
    target.mTvHandleResult = Utils.findRequiredViewAsType(source, R.id.tv_handle_result, "field 'mTvHandleResult'", TextView.class);
    target.mTvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'mTvHandleTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_revert, "field 'mTvRevert' and method 'onClick'");
    target.mTvRevert = Utils.castView(view, R.id.tv_revert, "field 'mTvRevert'", TextView.class);
    viewTvRevert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlAdjustInfo = Utils.findRequiredViewAsType(source, R.id.ll_adjust_info, "field 'mLlAdjustInfo'", LinearLayout.class);
    target.mTvAdjustTime = Utils.findRequiredViewAsType(source, R.id.tv_adjust_time, "field 'mTvAdjustTime'", TextView.class);
    target.mLlClassCourse = Utils.findRequiredViewAsType(source, R.id.ll_class_course, "field 'mLlClassCourse'", LinearLayout.class);
    target.mTvAdjustClassName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_class_name, "field 'mTvAdjustClassName'", TextView.class);
    // The id ll_teacher_class_room maps to mLlTeacherClassroom; id and field are spelled
    // differently.
    target.mLlTeacherClassroom = Utils.findRequiredViewAsType(source, R.id.ll_teacher_class_room, "field 'mLlTeacherClassroom'", LinearLayout.class);
    target.mTvAdjustTeaName = Utils.findRequiredViewAsType(source, R.id.tv_adjust_tea_name, "field 'mTvAdjustTeaName'", TextView.class);
    target.mTvAdjustClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_adjust_class_address, "field 'mTvAdjustClassAddress'", TextView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mFlDoAdjust = Utils.findRequiredViewAsType(source, R.id.fl_do_adjust, "field 'mFlDoAdjust'", FrameLayout.class);
    // iv_finish and tv_adjust_class get only a click listener; the activity holds no field for
    // them, so only this class can clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adjust_class, "method 'onClick'");
    viewTvAdjustClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Colors are resolved from the source view's context once, at bind time, so the activity reads
    // fixed color ints rather than resource ids.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.yellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
  }

  /**
   * Clears every view field and click listener so the activity no longer holds these views; after
   * this, the fields read null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrgAdjustCourseDetailActivity target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled on the activity itself, so any code on the activity that reads them after
    // unbind gets null.
    target.mTvTitle = null;
    target.mTvApplyHint = null;
    target.mTvApplyType = null;
    target.mTvLeaveTimeHintDivider = null;
    target.mTvCourseStatus = null;
    target.mTvCourseTime = null;
    target.mTvCourseTarget = null;
    target.mLlShowAllText = null;
    target.mTvShowAllText = null;
    target.mTvCourseTeachers = null;
    target.mTvClassAddress = null;
    target.mTvBackup = null;
    target.mCvEditRecord = null;
    target.mRvEditRecord = null;
    target.mLlStuInfo = null;
    target.mIvAvatar = null;
    target.mTvBottomStuName = null;
    target.mLlGenderAge = null;
    target.mIvGender = null;
    target.mTvAge = null;
    target.mTvAskTime = null;
    target.mTvTime = null;
    target.mTvDividerPoint = null;
    target.mTvClassName = null;
    target.mTvPhone = null;
    target.mTvBottomAskForLeaveTime = null;
    target.mLlClass = null;
    target.mTvBottomClassName = null;
    target.mRlContent = null;
    target.mTvContent = null;
    target.mIvImage = null;
    target.mTvImgCount = null;
    target.mCvHandleResult = null;
    target.mTvHandleResult = null;
    target.mTvHandleTime = null;
    target.mTvRevert = null;
    target.mLlAdjustInfo = null;
    target.mTvAdjustTime = null;
    target.mLlClassCourse = null;
    target.mTvAdjustClassName = null;
    target.mLlTeacherClassroom = null;
    target.mTvAdjustTeaName = null;
    target.mTvAdjustClassAddress = null;
    target.mLlRefresh = null;
    target.mFlDoAdjust = null;

    // Listeners are removed from the kept views themselves, which also covers iv_finish and
    // tv_adjust_class, since they have no activity field.
    viewTvCourseTarget.setOnClickListener(null);
    viewTvCourseTarget = null;
    viewTvBackup.setOnClickListener(null);
    viewTvBackup = null;
    viewTvContent.setOnClickListener(null);
    viewTvContent = null;
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewTvRevert.setOnClickListener(null);
    viewTvRevert = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvAdjustClass.setOnClickListener(null);
    viewTvAdjustClass = null;
  }
}
