/*
 * Finds each view of a follow-up record row by id and stores it in the matching field of a
 * FollowUpRecordAdapter.ViewHolder, then clears those fields again on unbind. The constructor does
 * every lookup at once through Butter Knife's Utils helpers, which throw if a view with the id is
 * missing or, for the typed variants, is not of the given class. The target reference is the only
 * state kept: unbind reads it to detect a repeated call, then nulls every field the constructor
 * set so the holder stops referring to the row's views.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class FollowUpRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; set to null by unbind, and that null is what marks the
   * binding as already cleared.
   */
  private FollowUpRecordAdapter.ViewHolder target;

  /**
   * Must run on the UI thread with source being the inflated row view; each quoted string names
   * the field in the exception message when its required view cannot be found.
   */
  @UiThread
  public FollowUpRecordAdapter$ViewHolder_ViewBinding(FollowUpRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLittleCircle = Utils.findRequiredViewAsType(source, R.id.iv_little_circle, "field 'ivLittleCircle'", ImageView.class);
    // viewLine and viewLine1 are plain View fields, so the untyped lookup is used and no class
    // check is made for them.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.llFollowMethod = Utils.findRequiredViewAsType(source, R.id.ll_follow_method, "field 'llFollowMethod'", LinearLayout.class);
    target.tvComeFromAllocate = Utils.findRequiredViewAsType(source, R.id.tv_come_from_allocate, "field 'tvComeFromAllocate'", TextView.class);
    target.tvFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tvFollowTime'", TextView.class);
    target.llFollowTime = Utils.findRequiredViewAsType(source, R.id.ll_follow_time, "field 'llFollowTime'", LinearLayout.class);
    target.tvSignUpTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_time_hint, "field 'tvSignUpTimeHint'", TextView.class);
    target.tvSignUpTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_time, "field 'tvSignUpTime'", TextView.class);
    target.llSignUpTime = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_time, "field 'llSignUpTime'", LinearLayout.class);
    target.tvSignUpCourseHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_course_hint, "field 'tvSignUpCourseHint'", TextView.class);
    target.tvSignUpCourse = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_course, "field 'tvSignUpCourse'", TextView.class);
    target.llSignUpCourse = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_course, "field 'llSignUpCourse'", LinearLayout.class);
    target.tvSignUpMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_money_hint, "field 'tvSignUpMoneyHint'", TextView.class);
    target.tvSignUpMoney = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_money, "field 'tvSignUpMoney'", TextView.class);
    target.llSignUpMoney = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_money, "field 'llSignUpMoney'", LinearLayout.class);
    // tv_content must be a ShowAllTextView in the row layout, because the typed lookup fails when
    // the found view is of another class.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ShowAllTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.rlAllContent = Utils.findRequiredViewAsType(source, R.id.rl_all_content, "field 'rlAllContent'", RelativeLayout.class);
  }

  /**
   * The field is copied to a local before being cleared so the null check and the clearing act on
   * the same holder; a second unbind finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FollowUpRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is released here, so a field added above needs a
    // matching line in this list.
    target.ivLittleCircle = null;
    target.viewLine = null;
    target.tvOperator = null;
    target.viewLine1 = null;
    target.tvTime = null;
    target.tvCommunity = null;
    target.llFollowMethod = null;
    target.tvComeFromAllocate = null;
    target.tvFollowTime = null;
    target.llFollowTime = null;
    target.tvSignUpTimeHint = null;
    target.tvSignUpTime = null;
    target.llSignUpTime = null;
    target.tvSignUpCourseHint = null;
    target.tvSignUpCourse = null;
    target.llSignUpCourse = null;
    target.tvSignUpMoneyHint = null;
    target.tvSignUpMoney = null;
    target.llSignUpMoney = null;
    target.tvContent = null;
    target.tvTips = null;
    target.ivImage = null;
    target.tvImgCount = null;
    target.rlAllContent = null;
  }
}
