/*
 * Assigns a StudentViewHolder's avatar and three TextView fields from ids in its row view, and
 * nulls them on unbind. Unbind can succeed only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_optimize_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class WaitingOptimizeCommonAdapter$StudentViewHolder_ViewBinding implements Unbinder {
  private WaitingOptimizeCommonAdapter.StudentViewHolder target;

  @UiThread
  public WaitingOptimizeCommonAdapter$StudentViewHolder_ViewBinding(
      WaitingOptimizeCommonAdapter.StudentViewHolder target, View source) {
    this.target = target;

    // This binding looks up iv_avatar as a CircleImageView, while the teacher binding reads the
    // same id as RadiusEdgeImageView. Each layout must declare the type its own holder expects.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingOptimizeCommonAdapter.StudentViewHolder target = this.target;
    // A null target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvImprove = null;
    target.mTvDelete = null;
  }
}
