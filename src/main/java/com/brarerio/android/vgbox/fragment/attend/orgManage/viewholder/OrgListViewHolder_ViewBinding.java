/*
 * Attaches sixteen views of an organization row to an OrgListViewHolder and detaches them again.
 * The constructor finds each view by id in the row and stores it in the holder's matching field.
 * unbind nulls those fields and the holder reference, and throws IllegalStateException if it is
 * called again. Both must run on the UI thread.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage.viewholder;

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
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class OrgListViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind; while it is non-null, the bindings are still in place.
   */
  private OrgListViewHolder target;

  @UiThread
  public OrgListViewHolder_ViewBinding(OrgListViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the row or the view is not of the given
    // class; the quoted field name appears in that message.
    target.imgDiagram = Utils.findRequiredViewAsType(source, R.id.img_diagram, "field 'imgDiagram'", RadiusEdgeImageView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvStudying = Utils.findRequiredViewAsType(source, R.id.tv_studying, "field 'tvStudying'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'tvClassifyBig'", TextView.class);
    target.tvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'tvClassifySmall'", TextView.class);
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Fields declared as plain View need no cast, so the untyped lookup is used here; it still
    // throws when the id is absent.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvCancelConcern = Utils.findRequiredViewAsType(source, R.id.tv_cancel_concern, "field 'tvCancelConcern'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
  }

  /**
   * Subclasses that override unbind must call this version so these fields are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrgListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeated call hits the exception above.
    this.target = null;

    target.imgDiagram = null;
    target.tvRelation = null;
    target.tvStudying = null;
    target.imgComment = null;
    target.tvCommentNum = null;
    target.tvClassifyBig = null;
    target.tvClassifySmall = null;
    target.layoutMiddle = null;
    target.tvAddress = null;
    target.line = null;
    target.imgSelect = null;
    target.tvCancelConcern = null;
    target.body = null;
    target.lineDivider = null;
    target.viewLeft = null;
    target.viewRight = null;
  }
}
