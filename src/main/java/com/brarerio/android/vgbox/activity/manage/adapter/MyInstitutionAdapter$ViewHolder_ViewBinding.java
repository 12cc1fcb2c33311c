/*
 * Attaches every view field of a MyInstitutionAdapter.ViewHolder to the matching view inside one
 * inflated row, and clears those fields on request. The constructor looks up each id under source
 * and keeps the holder, so unbind can later null the same sixteen fields. unbind may run only once
 * per binding: the first call drops the stored holder, and a second call throws.
 */
package com.brarerio.android.vgbox.activity.manage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MyInstitutionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null to mark the binding as cleared.
   */
  private MyInstitutionAdapter.ViewHolder target;

  @UiThread
  public MyInstitutionAdapter$ViewHolder_ViewBinding(MyInstitutionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id, casts the view to the given class, and throws with the
    // quoted field name if the view is missing, so the row layout must contain all sixteen ids.
    target.imgDiagram = Utils.findRequiredViewAsType(source, R.id.img_diagram, "field 'imgDiagram'", ImageView.class);
    // The name field is read from tv_relation.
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
    // line stays a plain View, so no cast is done and any view type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgIdentify = Utils.findRequiredViewAsType(source, R.id.img_identify, "field 'imgIdentify'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInstitutionAdapter.ViewHolder target = this.target;
    // Stops a second unbind; the holder is read into a local first so the fields below can still
    // be reached after the stored reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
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
    target.imgIdentify = null;
  }
}
