/*
 * Connects a TeacherClassManageAdapter.ViewHolder to the views of its inflated row, and later
 * releases them. The constructor looks up every id in the source view and writes the result into
 * the matching holder field. unbind detaches the holder and nulls those same fields, and it may
 * run only once for each binding.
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

public class TeacherClassManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private TeacherClassManageAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source. The typed lookups also throw if the view
   * is not of the given class, and the quoted field name is what the error message reports.
   */
  @UiThread
  public TeacherClassManageAdapter$ViewHolder_ViewBinding(TeacherClassManageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgCanSee = Utils.findRequiredViewAsType(source, R.id.img_classmanger_cansee, "field 'imgCanSee'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.flCompletcation = Utils.findRequiredViewAsType(source, R.id.fl_class_completeion, "field 'flCompletcation'", FrameLayout.class);
    // The id is named like an image, but the view found under it must be a TextView or binding
    // fails.
    target.tvQuitClass = Utils.findRequiredViewAsType(source, R.id.img_studentlist_quitclass, "field 'tvQuitClass'", TextView.class);
    target.flclasswarn = Utils.findRequiredViewAsType(source, R.id.fl_class_warn, "field 'flclasswarn'", FrameLayout.class);
    target.mRlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'mRlClass'", RelativeLayout.class);
    target.tvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'tvStuNum'", TextView.class);
    target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rl_student, "field 'rlStudent'", RelativeLayout.class);
    target.tvParentNum = Utils.findRequiredViewAsType(source, R.id.tv_parent_num, "field 'tvParentNum'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.tvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'tvTeacherNum'", TextView.class);
    target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    // lineXuxian and viewFooter are declared as plain View, so the untyped lookup is enough for
    // them.
    target.lineXuxian = Utils.findRequiredView(source, R.id.line_xuxian, "field 'lineXuxian'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ltOrg = Utils.findRequiredViewAsType(source, R.id.lt_org, "field 'ltOrg'", LinearLayout.class);
    target.ltNormal = Utils.findRequiredViewAsType(source, R.id.lt_normal, "field 'ltNormal'", LinearLayout.class);
    target.viewFooter = Utils.findRequiredView(source, R.id.view_footer, "field 'viewFooter'");
  }

  /**
   * Because of CallSuper, any subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeacherClassManageAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.viewFooter = null;
  }
}
