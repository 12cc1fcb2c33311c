/*
 * Connects the views of one plain comment-record row to the fields of a CommomViewHolder, and
 * later releases them. The constructor fills all eight fields from the row view. unbind may then
 * be called once, after which the holder holds none of those views.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CommentRecordHistoryAdapter$CommomViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CommentRecordHistoryAdapter.CommomViewHolder target;

  @UiThread
  public CommentRecordHistoryAdapter$CommomViewHolder_ViewBinding(
      CommentRecordHistoryAdapter.CommomViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife's
    // required lookup throws if the id is absent or the type differs, naming the quoted field in
    // its message, so the row layout must contain all eight ids.
    target.mTvClassNameAndStname = Utils.findRequiredViewAsType(source, R.id.tv_class_name_and_stname, "field 'mTvClassNameAndStname'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mFlImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'mFlImg'", FrameLayout.class);
    target.mTvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'mTvGoDetail'", TextView.class);
    target.mTvSaveToMoudle = Utils.findRequiredViewAsType(source, R.id.tv_save_to_moudle, "field 'mTvSaveToMoudle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentRecordHistoryAdapter.CommomViewHolder target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassNameAndStname = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mIvImg = null;
    target.mTvNum = null;
    target.mFlImg = null;
    target.mTvGoDetail = null;
    target.mTvSaveToMoudle = null;
  }
}
