/*
 * Assigns a ClassViewHolder's five TextView fields from the views with matching ids inside its row
 * view, and nulls them again on unbind. The constructor must run first, and unbind can succeed
 * only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_optimize_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WaitingOptimizeCommonAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private WaitingOptimizeCommonAdapter.ClassViewHolder target;

  @UiThread
  public WaitingOptimizeCommonAdapter$ClassViewHolder_ViewBinding(
      WaitingOptimizeCommonAdapter.ClassViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to TextView. If the view is
    // missing, it throws, and the quoted field name appears in the message.
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'mTvImprove'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingOptimizeCommonAdapter.ClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mTvLabel = null;
    target.mTvStuNum = null;
    target.mTvImprove = null;
    target.mTvDelete = null;
  }
}
