/*
 * Fills the view fields of a ConcernOrgsAdapter row holder from an inflated row, and later clears
 * them. The constructor looks up each id under the given source view and assigns the result to the
 * holder. unbind must come after the constructor and can run once. It drops every reference, so
 * the holder no longer points at the row's views.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ConcernOrgsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ConcernOrgsAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent under source or the view has another class, and the
   * quoted field name goes into the message. A layout missing any of these ids therefore fails at
   * bind time, not later through a null field.
   */
  @UiThread
  public ConcernOrgsAdapter$ViewHolder_ViewBinding(ConcernOrgsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgDiagram = Utils.findRequiredViewAsType(source, R.id.img_diagram, "field 'imgDiagram'", ImageView.class);
    // The name text comes from the tv_relation id, not from an id that matches the field's name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvName'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'tvClassifyBig'", TextView.class);
    target.tvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'tvClassifySmall'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", LinearLayout.class);
    target.tvStudying = Utils.findRequiredViewAsType(source, R.id.tv_studying, "field 'tvStudying'", TextView.class);
    // line and lineDivider are plain View fields, so these two lookups have no class to check
    // against.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    target.imgfollow = Utils.findRequiredViewAsType(source, R.id.iv_follow_status, "field 'imgfollow'", ImageView.class);
    target.imgChain = Utils.findRequiredViewAsType(source, R.id.img_chain, "field 'imgChain'", ImageView.class);
    target.tvCancelConcern = Utils.findRequiredViewAsType(source, R.id.tv_cancel_concern, "field 'tvCancelConcern'", TextView.class);
    target.mRlCancelConcern = Utils.findRequiredViewAsType(source, R.id.rl_cancel_concern, "field 'mRlCancelConcern'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernOrgsAdapter.ViewHolder target = this.target;
    // A second call, or a call after the holder was cleared, fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referencing the holder as soon as unbinding
    // starts.
    this.target = null;

    target.imgDiagram = null;
    target.tvName = null;
    target.imgComment = null;
    target.tvCommentNum = null;
    target.tvClassifyBig = null;
    target.tvClassifySmall = null;
    target.tvAddress = null;
    target.layoutMiddle = null;
    target.tvStudying = null;
    target.line = null;
    target.lineDivider = null;
    target.imgfollow = null;
    target.imgChain = null;
    target.tvCancelConcern = null;
    target.mRlCancelConcern = null;
  }
}
