/*
 * Connects HandledLeaveDetailActivity's view fields to views in its layout and disconnects them
 * again. Construction looks up each of the 34 ids under a root view, checks its type and writes it
 * into the matching activity field. unbind() clears the stored target and sets every one of those
 * fields to null. The field names, ids and types here must match the annotations in the activity,
 * and the layout must already be set before a binding is built.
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
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

/**
 * ButterKnife.bind(activity) finds this class by the activity's class name plus _ViewBinding and
 * returns the instance as the Unbinder.
 */
public class HandledLeaveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as cleared.
   */
  private HandledLeaveDetailActivity target;

  @UiThread
  public HandledLeaveDetailActivity_ViewBinding(HandledLeaveDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the views found under it are written into the
   * target's fields.
   */
  @UiThread
  public HandledLeaveDetailActivity_ViewBinding(HandledLeaveDetailActivity target, View source) {
    // Stored first so that unbind() later clears the same activity.
    this.target = target;

    // Each findRequiredViewAsType call throws with the quoted field description if the id is
    // missing or the view is not of the given class, so one bad id aborts the whole binding.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCourseTarget = Utils.findRequiredViewAsType(source, R.id.tv_course_target, "field 'mTvCourseTarget'", TextView.class);
    target.mLlShowAllText = Utils.findRequiredViewAsType(source, R.id.ll_show_all_text, "field 'mLlShowAllText'", LinearLayout.class);
    target.mTvShowAllText = Utils.findRequiredViewAsType(source, R.id.tv_show_all_text, "field 'mTvShowAllText'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_course_teachers, "field 'mTvCourseTeachers'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    // tv_backup must be a ShowAllTextView in the layout; a plain TextView there fails this type
    // check.
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", ShowAllTextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvAskTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_time, "field 'mTvAskTime'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    // The id tv_last_login is written into mTvPhone; the id and field name differ, and only this
    // line ties them together.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mLlClassAndPhone = Utils.findRequiredViewAsType(source, R.id.ll_class_and_phone, "field 'mLlClassAndPhone'", LinearLayout.class);
    target.mTvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'mTvApplyType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlApplyTypeAndTime = Utils.findRequiredViewAsType(source, R.id.ll_apply_type_and_time, "field 'mLlApplyTypeAndTime'", LinearLayout.class);
    target.mTvAskForLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_ask_for_leave_time, "field 'mTvAskForLeaveTime'", TextView.class);
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ShowAllTextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'mTvImgCount'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mCardViewInfo = Utils.findRequiredViewAsType(source, R.id.card_view_info, "field 'mCardViewInfo'", CardView.class);
    target.mCvHandleResult = Utils.findRequiredViewAsType(source, R.id.cv_handle_result, "field 'mCvHandleResult'", CardView.class);
    target.mTvHandleResult = Utils.findRequiredViewAsType(source, R.id.tv_handle_result, "field 'mTvHandleResult'", TextView.class);
    // RadiusEdgeImageView must match both the layout view and the field declaration.
    target.mIvHandleResultOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_handle_result_org_logo, "field 'mIvHandleResultOrgLogo'", RadiusEdgeImageView.class);
    target.mTvHandleResultOrgName = Utils.findRequiredViewAsType(source, R.id.tv_handle_result_org_name, "field 'mTvHandleResultOrgName'", TextView.class);
    target.mTvHandleResultTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_result_time, "field 'mTvHandleResultTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandledLeaveDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind() fail at the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any code that reads a bound
    // field after this gets null.
    target.mTvTitle = null;
    target.mIvFinish = null;
    target.mTvCourseStatus = null;
    target.mTvCourseTime = null;
    target.mTvCourseTarget = null;
    target.mLlShowAllText = null;
    target.mTvShowAllText = null;
    target.mTvCourseName = null;
    target.mTvCourseTeachers = null;
    target.mTvClassAddress = null;
    target.mTvBackup = null;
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
    target.mLlClass = null;
    target.mTvContent = null;
    target.mIvImage = null;
    target.mTvImgCount = null;
    target.mRlContent = null;
    target.mCardViewInfo = null;
    target.mCvHandleResult = null;
    target.mTvHandleResult = null;
    target.mIvHandleResultOrgLogo = null;
    target.mTvHandleResultOrgName = null;
    target.mTvHandleResultTime = null;
  }
}
