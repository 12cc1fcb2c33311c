/*
 * Attaches a FollowUpNoticeAdapter.ViewHolder to its row view. The constructor looks up each
 * required child view by id, casts it to the field's type and stores it on the holder. It then
 * reads three colour resources through the row view's context. unbind() drops the view references
 * and the holder reference, and it may be called only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_notice;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FollowUpNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null after unbind(), which is how a second
   * unbind() is detected.
   */
  private FollowUpNoticeAdapter.ViewHolder target;

  @UiThread
  public FollowUpNoticeAdapter$ViewHolder_ViewBinding(FollowUpNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent from the inflated layout or the
    // view is not of the given class. The quoted text names the field in that error, so a layout
    // change that drops an id fails here, when the holder is created.
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    target.mTvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_come_from, "field 'mTvComeFrom'", TextView.class);
    target.mTvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'mTvContactWay'", TextView.class);
    target.mTvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'mTvPriority'", TextView.class);
    target.mTvGradeSchool = Utils.findRequiredViewAsType(source, R.id.tv_grade_school, "field 'mTvGradeSchool'", TextView.class);
    target.mTvFollowTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_follow_time_hint, "field 'mTvFollowTimeHint'", TextView.class);
    target.mTvFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'mTvFollowTime'", TextView.class);
    target.mLlFollowTime = Utils.findRequiredViewAsType(source, R.id.ll_follow_time, "field 'mLlFollowTime'", LinearLayout.class);
    target.mLlFollowMethod = Utils.findRequiredViewAsType(source, R.id.ll_follow_method, "field 'mLlFollowMethod'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvBtnLeft = Utils.findRequiredViewAsType(source, R.id.tv_btn_left, "field 'mTvBtnLeft'", TextView.class);
    target.mTvBtnRight = Utils.findRequiredViewAsType(source, R.id.tv_btn_right, "field 'mTvBtnRight'", TextView.class);
    // The colours are resolved once per holder from the row's own context. onBindViewHolder later
    // uses the three ints to tint the priority label.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_117);
    target.blueColor = ContextCompat.getColor(context, R.color.list_item_title_txt_color_9);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any views are nulled. A repeated call
    // therefore hits the check below and throws instead of clearing an already-cleared holder.
    FollowUpNoticeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released here. The colour fields are plain ints and keep their
    // values.
    target.mTvSubTitle = null;
    target.mTvTime = null;
    target.mRlTopBar = null;
    target.mTvName = null;
    target.mIvGender = null;
    target.mTvAge = null;
    target.mLlGenderAge = null;
    target.mTvComeFrom = null;
    target.mTvContactWay = null;
    target.mTvPriority = null;
    target.mTvGradeSchool = null;
    target.mTvFollowTimeHint = null;
    target.mTvFollowTime = null;
    target.mLlFollowTime = null;
    target.mLlFollowMethod = null;
    target.mTvContent = null;
    target.mLlContent = null;
    target.mTvBtnLeft = null;
    target.mTvBtnRight = null;
  }
}
