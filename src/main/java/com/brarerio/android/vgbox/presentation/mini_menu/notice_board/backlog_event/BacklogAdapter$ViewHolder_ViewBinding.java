/*
 * Binds the two text views of a BacklogAdapter row holder from its item view, and unbind clears
 * them. Because target is nulled on the first unbind, a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class BacklogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BacklogAdapter.ViewHolder target;

  @UiThread
  public BacklogAdapter$ViewHolder_ViewBinding(BacklogAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRenewalNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_renewal_notice_num, "field 'mTvRenewalNoticeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BacklogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRenewalNoticeNum = null;
  }
}
