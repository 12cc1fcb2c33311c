/*
 * Does the same mapping for a StudentHolder. The constructor looks up eleven views of the
 * student-row layout by id and stores them in the holder, which the adapter then fills for each
 * row. unbind drops the holder and all eleven references, so the holder's views are null after
 * that.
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

public class ListParentsAdapter$StudentHolder_ViewBinding implements Unbinder {
  private ListParentsAdapter.StudentHolder target;

  @UiThread
  public ListParentsAdapter$StudentHolder_ViewBinding(ListParentsAdapter.StudentHolder target,
      View source) {
    this.target = target;

    // The AsType lookups also cast the found view to the given class, and they fail when the
    // layout holds a different widget type under that id.
    target.tvStuNickname = Utils.findRequiredViewAsType(source, R.id.tv_stu_nickname, "field 'tvStuNickname'", TextView.class);
    target.tvStuComment = Utils.findRequiredViewAsType(source, R.id.tv_stu_comment, "field 'tvStuComment'", TextView.class);
    target.imgHeadIcon = Utils.findRequiredViewAsType(source, R.id.img_head_icon, "field 'imgHeadIcon'", RoundCornerImageView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.imgHeadParent = Utils.findRequiredViewAsType(source, R.id.img_head_parent, "field 'imgHeadParent'", RoundCornerImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
    target.tvParentComment = Utils.findRequiredViewAsType(source, R.id.tv_parent_comment, "field 'tvParentComment'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    // lineBelow is a plain View, so only its presence is checked and no cast is made.
    target.lineBelow = Utils.findRequiredView(source, R.id.line_below, "field 'lineBelow'");
    target.rlNameAndPhone = Utils.findRequiredViewAsType(source, R.id.rl_name_and_phone, "field 'rlNameAndPhone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListParentsAdapter.StudentHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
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
