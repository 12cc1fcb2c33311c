/*
 * Binds the views of one search result row to the fields of SearchResultAdapter.ViewHolder and
 * later releases them. The constructor looks up each view by id inside the inflated row and
 * assigns it straight to the holder's package-private fields. unbind clears the same fifteen
 * fields and drops the holder. One binding serves one holder and can be unbound only once.
 */
package com.brarerio.android.vgbox.activity.search;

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

public class SearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and fails.
   */
  private SearchResultAdapter.ViewHolder target;

  @UiThread
  public SearchResultAdapter$ViewHolder_ViewBinding(SearchResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has a different
    // type, and the description string names the field in that error.
    target.imgDiagram = Utils.findRequiredViewAsType(source, R.id.img_diagram, "field 'imgDiagram'", ImageView.class);
    // tvName takes the view with id tv_relation, not an id named after the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvName'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'tvClassifyBig'", TextView.class);
    target.tvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'tvClassifySmall'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", LinearLayout.class);
    target.tvStudying = Utils.findRequiredViewAsType(source, R.id.tv_studying, "field 'tvStudying'", TextView.class);
    // line and lineDivider are kept as plain View, so no type is checked for them.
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
    SearchResultAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means any later call stops here instead of writing to a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
