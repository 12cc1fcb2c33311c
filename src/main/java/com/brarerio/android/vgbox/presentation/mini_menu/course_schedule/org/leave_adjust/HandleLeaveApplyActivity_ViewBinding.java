/*
 * Binds the views of the leave-apply handling screen onto fields of a HandleLeaveApplyActivity and
 * routes its clickable views to the activity's onClick. The constructor looks up each id under a
 * root view, casts it and stores it on the target. For clickable ids it also keeps the view in a
 * private field so that unbind can later remove the listener. unbind must run once, after binding:
 * it clears the target reference, nulls every bound field on the activity and detaches all eight
 * click listeners; a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class HandleLeaveApplyActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind nulls it and uses a null value to detect a
   * repeated call.
   */
  private HandleLeaveApplyActivity target;

  /**
   * Views that received click listeners, kept so unbind can set their listeners to null without
   * another lookup. finishView exists only for this purpose, since its view is not stored on the
   * activity.
   */
  private View courseTargetView;
  private View contentView;
  private View imageView;
  private View approveNoPayView;
  private View approveNoReduceView;
  private View approveReduceView;
  private View adjustClassView;
  private View finishView;

  @UiThread
  public HandleLeaveApplyActivity_ViewBinding(HandleLeaveApplyActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // the window when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleLeaveApplyActivity_ViewBinding(final HandleLeaveApplyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts; the quoted description appears only in the
    // exception it throws when the id is missing or the view is of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    View view;
    // Clickable views are found first as a plain View and then cast for the field, so one instance
    // serves as both the typed field and the listener holder.
    view = Utils.findRequiredView(source, R.id.tv_course_target, "field 'mTvCourseTarget' and method 'onClick'");
    target.mTvCourseTarget = Utils.castView(view, R.id.tv_course_target, "field 'mTvCourseTarget'", TextView.class);
    courseTargetView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap on this view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, so the activity's onClick has to tell
        // the source apart by view or id.
        target.onClick(v);
      }
    });
    target.mLlShowAllText = Utils.findRequiredViewAsType(source, R.id.ll_show_all_text, "field 'mLlShowAllText'", LinearLayout.class);
    target.mTvShowAllText = Utils.findRequiredViewAsType(source, R.id.tv_show_all_text, "field 'mTvShowAllText'", TextView.class);
    target.mTvCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_course_teachers, "field 'mTvCourseTeachers'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    // The backup and content texts are bound as ShowAllTextView rather than TextView; a layout
    // change to these ids must keep that type, or the cast fails at bind time.
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", ShowAllTextView.class);
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvAskTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_time, "field 'mTvAskTime'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    // mTvPhone is looked up by R.id.tv_last_login, so it is that layout id, not one named after
    // the phone, that must exist in the layout.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mLlClassAndPhone = Utils.findRequiredViewAsType(source, R.id.ll_class_and_phone, "field 'mLlClassAndPhone'", LinearLayout.class);
    target.mTvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'mTvApplyType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlApplyTypeAndTime = Utils.findRequiredViewAsType(source, R.id.ll_apply_type_and_time, "field 'mLlApplyTypeAndTime'", LinearLayout.class);
    target.mTvAskForLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave_time, "field 'mTvAskForLeaveTime'", TextView.class);
    target.mTvCourseClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvCourseClass'", TextView.class);
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    // The content text, the image, and the approve and adjust buttons below follow the clickable
    // pattern: the field, the stored view and the listener all point at one instance.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onClick'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", ShowAllTextView.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'mTvImgCount'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mCardViewInfo = Utils.findRequiredViewAsType(source, R.id.card_view_info, "field 'mCardViewInfo'", CardView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mLlOperateLeave = Utils.findRequiredViewAsType(source, R.id.ll_operate_leave, "field 'mLlOperateLeave'", LinearLayout.class);
    // Each of the three approve buttons and the adjust button gets its own stored view, so each
    // listener can be detached separately in unbind.
    view = Utils.findRequiredView(source, R.id.tv_approve_no_pay_or_by_time, "field 'mTvApproveNoPayOrByTime' and method 'onClick'");
    target.mTvApproveNoPayOrByTime = Utils.castView(view, R.id.tv_approve_no_pay_or_by_time, "field 'mTvApproveNoPayOrByTime'", TextView.class);
    approveNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve_no_reduce_class_hour, "field 'mTvApproveNoReduceClassHour' and method 'onClick'");
    target.mTvApproveNoReduceClassHour = Utils.castView(view, R.id.tv_approve_no_reduce_class_hour, "field 'mTvApproveNoReduceClassHour'", TextView.class);
    approveNoReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve_reduce_class_hour, "field 'mTvApproveReduceClassHour' and method 'onClick'");
    target.mTvApproveReduceClassHour = Utils.castView(view, R.id.tv_approve_reduce_class_hour, "field 'mTvApproveReduceClassHour'", TextView.class);
    approveReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adjust_class, "field 'mTvAdjustClass' and method 'onClick'");
    target.mTvAdjustClass = Utils.castView(view, R.id.tv_adjust_class, "field 'mTvAdjustClass'", TextView.class);
    adjustClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCvHandleResult = Utils.findRequiredViewAsType(source, R.id.cv_handle_result, "field 'mCvHandleResult'", CardView.class);
    target.mTvHandleResult = Utils.findRequiredViewAsType(source, R.id.tv_handle_result, "field 'mTvHandleResult'", TextView.class);
    // The organisation logo uses RadiusEdgeImageView and the avatar above uses RoundImageViewEdge;
    // both casts fail at bind time if the layout declares another type.
    target.mIvHandleResultOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_handle_result_org_logo, "field 'mIvHandleResultOrgLogo'", RadiusEdgeImageView.class);
    target.mTvHandleResultOrgName = Utils.findRequiredViewAsType(source, R.id.tv_handle_result_org_name, "field 'mTvHandleResultOrgName'", TextView.class);
    target.mTvHandleResultTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_result_time, "field 'mTvHandleResultTime'", TextView.class);
    // iv_finish is bound only for its click: no activity field receives it, so finishView is the
    // single reference to it here.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    finishView = view;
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
    HandleLeaveApplyActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-null listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding keeps no reference to the activity
    // once unbind returns.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds these views
    // after unbind.
    target.mTvTitle = null;
    target.mTvCourseStatus = null;
    target.mTvCourseTime = null;
    target.mTvCourseTarget = null;
    target.mLlShowAllText = null;
    target.mTvShowAllText = null;
    target.mTvCourseTeachers = null;
    target.mTvClassAddress = null;
    target.mTvBackup = null;
    target.mLlGenderAge = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvGender = null;
    target.mTvAge = null;
    target.mTvAskTime = null;
    target.mTvClassName = null;
    target.mTvPhone = null;
    target.mLlClassAndPhone = null;
    target.mTvApplyType = null;
    target.mTvTime = null;
    target.mLlApplyTypeAndTime = null;
    target.mTvAskForLeaveTime = null;
    target.mTvCourseClass = null;
    target.mLlClass = null;
    target.mTvContent = null;
    target.mIvImage = null;
    target.mTvImgCount = null;
    target.mRlContent = null;
    target.mCardViewInfo = null;
    target.mLlRefresh = null;
    target.mLlOperateLeave = null;
    target.mTvApproveNoPayOrByTime = null;
    target.mTvApproveNoReduceClassHour = null;
    target.mTvApproveReduceClassHour = null;
    target.mTvAdjustClass = null;
    target.mCvHandleResult = null;
    target.mTvHandleResult = null;
    target.mIvHandleResultOrgLogo = null;
    target.mTvHandleResultOrgName = null;
    target.mTvHandleResultTime = null;

    // Removing each listener drops the anonymous class that captured the activity, so the view no
    // longer points back to it; the stored field is then nulled as well.
    courseTargetView.setOnClickListener(null);
    courseTargetView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    approveNoPayView.setOnClickListener(null);
    approveNoPayView = null;
    approveNoReduceView.setOnClickListener(null);
    approveNoReduceView = null;
    approveReduceView.setOnClickListener(null);
    approveReduceView = null;
    adjustClassView.setOnClickListener(null);
    adjustClassView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
