/*
 * Connects a HeadViewHolder's fields to the views inside one inflated head row, and later
 * disconnects them. The constructor looks up each view by id in source, checking its class where
 * one is given, and stores it in the matching holder field. The quoted field description only
 * labels the error raised when a required view is missing or of the wrong type. unbind may run
 * once after construction: it clears the stored target first, so a second call throws
 * IllegalStateException. It then nulls every field it set, so the holder no longer keeps the
 * views.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.par_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class ParentsListAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private ParentsListAdapter.HeadViewHolder target;

  @UiThread
  public ParentsListAdapter$HeadViewHolder_ViewBinding(ParentsListAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.tvStuNickname = Utils.findRequiredViewAsType(source, R.id.tv_stu_nickname, "field 'tvStuNickname'", TextView.class);
    target.tvStuComment = Utils.findRequiredViewAsType(source, R.id.tv_stu_comment, "field 'tvStuComment'", TextView.class);
    target.imgHeadIcon = Utils.findRequiredViewAsType(source, R.id.img_head_icon, "field 'imgHeadIcon'", RoundCornerImageView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.imgHeadParent = Utils.findRequiredViewAsType(source, R.id.img_head_parent, "field 'imgHeadParent'", RoundCornerImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
    target.tvParentComment = Utils.findRequiredViewAsType(source, R.id.tv_parent_comment, "field 'tvParentComment'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    // lineBelow is declared as a plain View, so this lookup does no class check.
    target.lineBelow = Utils.findRequiredView(source, R.id.line_below, "field 'lineBelow'");
    target.rlNameAndPhone = Utils.findRequiredViewAsType(source, R.id.rl_name_and_phone, "field 'rlNameAndPhone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentsListAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStuNickname = null;
    target.tvStuComment = null;
    target.imgHeadIcon = null;
    target.tvRelation = null;
    target.imgHeadParent = null;
    target.tvParentName = null;
    target.tvParentComment = null;
    target.tvPhoneNum = null;
    target.imgAdd = null;
    target.lineBelow = null;
    target.rlNameAndPhone = null;
  }
}
