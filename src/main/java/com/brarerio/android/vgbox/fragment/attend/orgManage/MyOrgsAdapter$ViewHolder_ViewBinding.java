/*
 * Fills the sixteen view fields of one MyOrgsAdapter row holder by looking up their resource ids
 * inside the row view, and later clears them. The constructor finds each view under the given
 * source and casts it to the field's type. unbind nulls every field and drops its own reference to
 * the holder, so it can succeed only once.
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

// Generated code from Butter Knife. Do not modify!
public class MyOrgsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private MyOrgsAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. The quoted field name in each lookup is used in the error message
   * when that id is missing from the row view or has a different type.
   */
  @UiThread
  public MyOrgsAdapter$ViewHolder_ViewBinding(MyOrgsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgDiagram = Utils.findRequiredViewAsType(source, R.id.img_diagram, "field 'imgDiagram'", ImageView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvStudying = Utils.findRequiredViewAsType(source, R.id.tv_studying, "field 'tvStudying'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'tvClassifyBig'", TextView.class);
    target.tvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'tvClassifySmall'", TextView.class);
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // line, lineDivider, viewLeft and viewRight are plain View fields, so they use the lookup
    // without a cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvCancelConcern = Utils.findRequiredViewAsType(source, R.id.tv_cancel_concern, "field 'tvCancelConcern'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
  }

  /**
   * Subclasses that override this must call through to it, and a second call throws instead of
   * doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local before being nulled, so the holder's fields can still be
    // cleared after the guard flips.
    MyOrgsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views.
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
