/*
 * Connects the views of a CollectOrgAdapterHolder row to its fields and releases them again. The
 * constructor finds each view by id under the row's root view and stores it in the holder field
 * with the matching name. unbind clears the stored target before nulling those same fields, so a
 * second call throws. The holder's constructor runs this through ButterKnife.bind.
 */
package com.brarerio.android.vgbox.fragment.collections.adapter;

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

public class CollectOrgAdapter$CollectOrgAdapterHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null and uses that null to detect a repeated call.
   */
  private CollectOrgAdapter.CollectOrgAdapterHolder target;

  @UiThread
  public CollectOrgAdapter$CollectOrgAdapterHolder_ViewBinding(
      CollectOrgAdapter.CollectOrgAdapterHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name is used in the error raised when the view is absent or of another type.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.imgDiagram = Utils.findRequiredViewAsType(source, R.id.img_diagram, "field 'imgDiagram'", ImageView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.imgIdentify = Utils.findRequiredViewAsType(source, R.id.img_identify, "field 'imgIdentify'", ImageView.class);
    target.tvStudying = Utils.findRequiredViewAsType(source, R.id.tv_studying, "field 'tvStudying'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'tvClassifyBig'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'tvClassifySmall'", TextView.class);
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // These four fields are kept as plain View, so no cast is needed for them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_collect_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectOrgAdapter.CollectOrgAdapterHolder target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the holder keeps no view references after
    // unbinding.
    target.mLlContent = null;
    target.imgDiagram = null;
    target.tvRelation = null;
    target.imgIdentify = null;
    target.tvStudying = null;
    target.imgComment = null;
    target.tvCommentNum = null;
    target.tvClassifyBig = null;
    target.tvLine = null;
    target.tvClassifySmall = null;
    target.layoutMiddle = null;
    target.tvAddress = null;
    target.line = null;
    target.body = null;
    target.lineDivider = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.mTvDelete = null;
  }
}
