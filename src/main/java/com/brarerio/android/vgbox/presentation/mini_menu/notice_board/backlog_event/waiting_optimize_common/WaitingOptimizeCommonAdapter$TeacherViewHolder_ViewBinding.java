/*
 * Assigns a TeacherViewHolder's avatar and three TextView fields from ids in its row view, and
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
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class WaitingOptimizeCommonAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private WaitingOptimizeCommonAdapter.TeacherViewHolder target;

  @UiThread
  public WaitingOptimizeCommonAdapter$TeacherViewHolder_ViewBinding(
      WaitingOptimizeCommonAdapter.TeacherViewHolder target, View source) {
    this.target = target;

    // The avatar is requested as a RadiusEdgeImageView. If the teachers layout declares any other
    // view type at iv_avatar, construction fails with an exception.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RadiusEdgeImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingOptimizeCommonAdapter.TeacherViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvImprove = null;
    target.mTvDelete = null;
  }
}
