/*
 * Connects a ParentHolder's fields to the views inside one inflated parent-row layout, and
 * releases them again later. ButterKnife.bind in the holder's constructor finds this class by name
 * and calls its constructor with the row view. unbind then nulls every field that the constructor
 * set, and it refuses to run a second time.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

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

public class ListParentsAdapter$ParentHolder_ViewBinding implements Unbinder {
  private ListParentsAdapter.ParentHolder target;

  @UiThread
  public ListParentsAdapter$ParentHolder_ViewBinding(ListParentsAdapter.ParentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, and the quoted text names the field
    // in that error.
    target.lineVertical1 = Utils.findRequiredView(source, R.id.line_vertical_1, "field 'lineVertical1'");
    // The holder's lineBelow comes from the line_vertical_2 view, not from a view with a
    // line_below id.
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
    ListParentsAdapter.ParentHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of running on a
    // holder that is already empty.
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
