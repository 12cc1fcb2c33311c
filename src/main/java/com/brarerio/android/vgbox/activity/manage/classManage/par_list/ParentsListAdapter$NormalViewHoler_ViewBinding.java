/*
 * Connects a NormalViewHoler's fields to the views inside one inflated parent row, and later
 * disconnects them. Each required view is found by id in source and, where a class is given,
 * checked against that class. The quoted field name only labels the error raised if the view is
 * absent or of the wrong type. unbind works once: it drops the target, so a repeat call throws
 * IllegalStateException, and then nulls each field it filled.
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

public class ParentsListAdapter$NormalViewHoler_ViewBinding implements Unbinder {
  private ParentsListAdapter.NormalViewHoler target;

  @UiThread
  public ParentsListAdapter$NormalViewHoler_ViewBinding(ParentsListAdapter.NormalViewHoler target,
      View source) {
    this.target = target;

    target.lineVertical1 = Utils.findRequiredView(source, R.id.line_vertical_1, "field 'lineVertical1'");
    // The field named lineBelow is filled from the line_vertical_2 view, which NormalViewHoler
    // hides for the last row of a group.
    target.lineBelow = Utils.findRequiredView(source, R.id.line_vertical_2, "field 'lineBelow'");
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.imgHeadIcon = Utils.findRequiredViewAsType(source, R.id.img_head_icon, "field 'imgHeadIcon'", RoundCornerImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
    target.tvParentComment = Utils.findRequiredViewAsType(source, R.id.tv_parent_comment, "field 'tvParentComment'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.imgReduce = Utils.findRequiredViewAsType(source, R.id.img_reduce, "field 'imgReduce'", ImageView.class);
    target.rlNameAndPhone = Utils.findRequiredViewAsType(source, R.id.rl_name_and_phone, "field 'rlNameAndPhone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentsListAdapter.NormalViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineVertical1 = null;
    target.lineBelow = null;
    target.tvRelation = null;
    target.imgHeadIcon = null;
    target.tvParentName = null;
    target.tvParentComment = null;
    target.tvPhoneNum = null;
    target.imgReduce = null;
    target.rlNameAndPhone = null;
  }
}
