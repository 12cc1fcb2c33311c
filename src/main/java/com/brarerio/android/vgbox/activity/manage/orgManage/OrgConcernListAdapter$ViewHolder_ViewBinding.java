/*
 * Fills the 17 view fields of an OrgConcernListAdapter.ViewHolder from an inflated row and clears
 * them on unbind. ButterKnife.bind(this, view) in the ViewHolder constructor resolves this class
 * by the holder's binary name, which is why the name contains the dollar sign. Each lookup fails
 * at once if the id is missing from the row layout or has the wrong type. unbind works only once:
 * it nulls target before clearing the fields and throws on any later call.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgConcernListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgConcernListAdapter.ViewHolder target;

  @UiThread
  public OrgConcernListAdapter$ViewHolder_ViewBinding(OrgConcernListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDiagram = Utils.findRequiredViewAsType(source, R.id.img_diagram, "field 'imgDiagram'", ImageView.class);
    // tvName is filled from the tv_relation id, not from a tv_name id; this pairing must match the
    // @BindView annotation on the ViewHolder field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvName'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'tvClassifyBig'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'tvClassifySmall'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'tvStuNum'", TextView.class);
    target.tvParentNum = Utils.findRequiredViewAsType(source, R.id.tv_parent_num, "field 'tvParentNum'", TextView.class);
    target.tvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'tvTeacherNum'", TextView.class);
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", LinearLayout.class);
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'numLayout'", LinearLayout.class);
    target.tvStudying = Utils.findRequiredViewAsType(source, R.id.tv_studying, "field 'tvStudying'", TextView.class);
    // line is a plain View field, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvCancelConcern = Utils.findRequiredViewAsType(source, R.id.tv_cancel_concern, "field 'tvCancelConcern'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgConcernListAdapter.ViewHolder target = this.target;
    // Nulling target first is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the holder no longer holds the row's views after unbind.
    target.imgDiagram = null;
    target.tvName = null;
    target.imgComment = null;
    target.tvCommentNum = null;
    target.tvClassifyBig = null;
    target.tvLine = null;
    target.tvClassifySmall = null;
    target.tvAddress = null;
    target.tvStuNum = null;
    target.tvParentNum = null;
    target.tvTeacherNum = null;
    target.layoutMiddle = null;
    target.numLayout = null;
    target.tvStudying = null;
    target.line = null;
    target.imgSelect = null;
    target.tvCancelConcern = null;
  }
}
