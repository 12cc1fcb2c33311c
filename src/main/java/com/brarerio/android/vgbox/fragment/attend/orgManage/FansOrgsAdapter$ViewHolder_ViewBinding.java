/*
 * Fills the fifteen view fields of a FansOrgsAdapter.ViewHolder from an inflated row, and later
 * clears them. The constructor does every lookup at once against the given source view. unbind
 * reverses this by nulling the same fields, so the two lists must stay in step whenever a field is
 * added to or removed from the holder.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FansOrgsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private FansOrgsAdapter.ViewHolder target;

  @UiThread
  public FansOrgsAdapter$ViewHolder_ViewBinding(FansOrgsAdapter.ViewHolder target, View source) {
    // Each lookup throws if the layout lacks that id or the view has another type, and the
    // description string names the field in the error. A missing view therefore shows up at bind
    // time rather than as a later null.
    this.target = target;

    target.imgDiagram = Utils.findRequiredViewAsType(source, R.id.img_diagram, "field 'imgDiagram'", ImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'tvClassifyBig'", TextView.class);
    target.tvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'tvClassifySmall'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", LinearLayout.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.mTvTeaPhone = Utils.findRequiredViewAsType(source, R.id.img_teacher_phone, "field 'mTvTeaPhone'", TextView.class);
    // These two are bound as plain View, so no type check or cast is applied to them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    target.mTvConcerned = Utils.findRequiredViewAsType(source, R.id.tv_concerned, "field 'mTvConcerned'", TextView.class);
    target.mTvAddConcerned = Utils.findRequiredViewAsType(source, R.id.tv_add_concern, "field 'mTvAddConcerned'", TextView.class);
    target.mTvStuParCount = Utils.findRequiredViewAsType(source, R.id.tv_stu_par_count, "field 'mTvStuParCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansOrgsAdapter.ViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used, so the check above catches any
    // later call.
    this.target = null;

    target.imgDiagram = null;
    target.tvOrgName = null;
    target.imgComment = null;
    target.tvCommentNum = null;
    target.tvClassifyBig = null;
    target.tvClassifySmall = null;
    target.tvAddress = null;
    target.layoutMiddle = null;
    target.tvTeacherName = null;
    target.mTvTeaPhone = null;
    target.line = null;
    target.lineDivider = null;
    target.mTvConcerned = null;
    target.mTvAddConcerned = null;
    target.mTvStuParCount = null;
  }
}
