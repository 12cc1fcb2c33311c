/*
 * Looks up the twelve row views by id and stores them in the matching fields of an
 * OrgGuranteeAdapter.ViewHolder, then clears those same fields on unbind. ButterKnife.bind in the
 * ViewHolder constructor is what creates this binding.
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

public class OrgGuranteeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. unbind sets it to null, and that null is what makes
   * a second unbind fail.
   */
  private OrgGuranteeAdapter.ViewHolder target;

  @UiThread
  public OrgGuranteeAdapter$ViewHolder_ViewBinding(OrgGuranteeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.imgDiagram = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'imgDiagram'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvName'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'tvClassifyBig'", TextView.class);
    target.tvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'tvClassifySmall'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", LinearLayout.class);
    target.tvStudying = Utils.findRequiredViewAsType(source, R.id.tv_studying, "field 'tvStudying'", TextView.class);
    // lineDivider is typed as a plain View, so it is looked up without a class check.
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    target.imgChain = Utils.findRequiredViewAsType(source, R.id.img_chain, "field 'imgChain'", ImageView.class);
    target.imgEachCredit = Utils.findRequiredViewAsType(source, R.id.iv_each_credit, "field 'imgEachCredit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgGuranteeAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they can be freed
    // with the row.
    target.imgDiagram = null;
    target.tvName = null;
    target.imgComment = null;
    target.tvCommentNum = null;
    target.tvClassifyBig = null;
    target.tvClassifySmall = null;
    target.tvAddress = null;
    target.layoutMiddle = null;
    target.tvStudying = null;
    target.lineDivider = null;
    target.imgChain = null;
    target.imgEachCredit = null;
  }
}
