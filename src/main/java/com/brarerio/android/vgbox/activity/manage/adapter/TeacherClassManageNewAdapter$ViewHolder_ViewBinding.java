/*
 * Binds the twenty child views of one TeacherClassManageNewAdapter.ViewHolder item row into the
 * holder's fields: shop and class names, logo, edit and visibility icons, comment, completion and
 * warning frames, quit label, class, student, parent and teacher rows with their counts, a line
 * image, time label and two alternative layouts. No click listeners are attached, so unbind only
 * has to clear the fields.
 */
package com.brarerio.android.vgbox.activity.manage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * The class name keeps the dollar sign of the nested ViewHolder type.
 */
public class TeacherClassManageNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherClassManageNewAdapter.ViewHolder target;

  /**
   * Only the two-argument form exists because a holder has no window, so the caller must pass the
   * inflated item view as source.
   */
  @UiThread
  public TeacherClassManageNewAdapter$ViewHolder_ViewBinding(TeacherClassManageNewAdapter.ViewHolder target,
      View source) {
    // The target is held until unbind so the same holder's fields can be cleared later.
    this.target = target;

    // Each lookup searches only within source, the item view, so IDs repeated in other rows do not
    // clash.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgCanSee = Utils.findRequiredViewAsType(source, R.id.img_classmanger_cansee, "field 'imgCanSee'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // findRequiredViewAsType fails with an exception naming the field if the view is missing or is
    // not the stated class, here FrameLayout.
    target.flCompletcation = Utils.findRequiredViewAsType(source, R.id.fl_class_completeion, "field 'flCompletcation'", FrameLayout.class);
    // The ID img_studentlist_quitclass must resolve to a TextView in the item layout, or the type
    // check in this call throws.
    target.tvQuitClass = Utils.findRequiredViewAsType(source, R.id.img_studentlist_quitclass, "field 'tvQuitClass'", TextView.class);
    target.flclasswarn = Utils.findRequiredViewAsType(source, R.id.fl_class_warn, "field 'flclasswarn'", FrameLayout.class);
    target.mRlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'mRlClass'", RelativeLayout.class);
    target.tvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'tvStuNum'", TextView.class);
    target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
    target.tvParentNum = Utils.findRequiredViewAsType(source, R.id.tv_parent_num, "field 'tvParentNum'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'tvTeacherNum'", TextView.class);
    target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    target.lineXuxian = Utils.findRequiredViewAsType(source, R.id.line_xuxian, "field 'lineXuxian'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ltOrg and ltNormal are both required, so the item layout must contain both LinearLayouts
    // even if only one is shown at a time.
    target.ltOrg = Utils.findRequiredViewAsType(source, R.id.lt_org, "field 'ltOrg'", LinearLayout.class);
    target.ltNormal = Utils.findRequiredViewAsType(source, R.id.lt_normal, "field 'ltNormal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherClassManageNewAdapter.ViewHolder target = this.target;
    // Unbinding a holder twice throws, so each binding instance must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no listeners registered, clearing the twenty fields is the whole cleanup, leaving the
    // holder with no view references.
    target.tvShopName = null;
    target.tvClassName = null;
    target.imgEdit = null;
    target.imgLogo = null;
    target.imgCanSee = null;
    target.tvComment = null;
    target.flCompletcation = null;
    target.tvQuitClass = null;
    target.flclasswarn = null;
    target.mRlClass = null;
    target.tvStuNum = null;
    target.rlStudent = null;
    target.tvParentNum = null;
    target.rlParent = null;
    target.tvTeacherNum = null;
    target.rlTeacher = null;
    target.lineXuxian = null;
    target.tvTime = null;
    target.ltOrg = null;
    target.ltNormal = null;
  }
}
