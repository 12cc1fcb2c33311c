/*
 * Fills the nine view fields of DynamicNewsAdapter.OrgInfoViewHolder from the org card view passed
 * as source and nulls them again on unbind. The holder is kept in target from construction until
 * unbind, which clears target first so that a repeated call throws.
 */
package com.brarerio.android.vgbox.presentation.home.dynamic_news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class DynamicNewsAdapter$OrgInfoViewHolder_ViewBinding implements Unbinder {
  private DynamicNewsAdapter.OrgInfoViewHolder target;

  @UiThread
  public DynamicNewsAdapter$OrgInfoViewHolder_ViewBinding(DynamicNewsAdapter.OrgInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or belongs to a different view class, so
    // the item_shop layout that the adapter gives view type 3 must contain all nine ids with these
    // types.
    target.mImgDiagram = Utils.findRequiredViewAsType(source, R.id.img_diagram, "field 'mImgDiagram'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvClassmate = Utils.findRequiredViewAsType(source, R.id.tv_classmate, "field 'mTvClassmate'", TextView.class);
    target.mImgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'mImgComment'", ImageView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mTvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'mTvClassifyBig'", TextView.class);
    target.mTvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'mTvClassifySmall'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mImgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'mImgDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicNewsAdapter.OrgInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind sees null and throws
    // IllegalStateException rather than running the assignments again.
    this.target = null;

    target.mImgDiagram = null;
    target.mTvTitle = null;
    target.mTvClassmate = null;
    target.mImgComment = null;
    target.mTvCommentNum = null;
    target.mTvClassifyBig = null;
    target.mTvClassifySmall = null;
    target.mTvAddress = null;
    target.mImgDel = null;
  }
}
