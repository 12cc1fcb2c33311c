/*
 * Connects the thirteen view fields of the adapter's row holder to the views of an inflated row,
 * and later releases them. The constructor looks up each view by id in the source view and casts
 * it to the field's type. Utils.findRequiredViewAsType throws, naming the field, if a view is
 * absent or has another type. unbind clears every field and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage.stu_teachers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class StuTeachersStudyingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder being bound; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private StuTeachersStudyingAdapter.ViewHolder target;

  @UiThread
  public StuTeachersStudyingAdapter$ViewHolder_ViewBinding(StuTeachersStudyingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error message when the lookup fails.
    target.mImgDiagram = Utils.findRequiredViewAsType(source, R.id.img_diagram, "field 'mImgDiagram'", RadiusEdgeImageView.class);
    target.mTvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'mTvRelation'", TextView.class);
    target.mLlOrgInfo = Utils.findRequiredViewAsType(source, R.id.ll_org_info, "field 'mLlOrgInfo'", RelativeLayout.class);
    target.mTvStudying = Utils.findRequiredViewAsType(source, R.id.tv_studying, "field 'mTvStudying'", TextView.class);
    target.mImgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'mImgComment'", ImageView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mTvClassifyBig = Utils.findRequiredViewAsType(source, R.id.tv_classify_big, "field 'mTvClassifyBig'", TextView.class);
    target.mTvClassifySmall = Utils.findRequiredViewAsType(source, R.id.tv_classify_small, "field 'mTvClassifySmall'", TextView.class);
    target.mLayoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'mLayoutMiddle'", LinearLayout.class);
    target.mImgChain = Utils.findRequiredViewAsType(source, R.id.img_chain, "field 'mImgChain'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlTeachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'mLlTeachers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuTeachersStudyingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the fields makes any later unbind fail the check
    // above.
    this.target = null;

    // Dropping these references means the holder no longer keeps the row's views reachable.
    target.mImgDiagram = null;
    target.mTvRelation = null;
    target.mLlOrgInfo = null;
    target.mTvStudying = null;
    target.mImgComment = null;
    target.mTvCommentNum = null;
    target.mTvClassifyBig = null;
    target.mTvClassifySmall = null;
    target.mLayoutMiddle = null;
    target.mImgChain = null;
    target.mTvAddress = null;
    target.mRecyclerView = null;
    target.mLlTeachers = null;
  }
}
