/*
 * Assigns the five view fields of a NoCourseStuViewHolder from the ids in its row view, and nulls
 * them on unbind. The fields have three view types: CircleImageView, TextView and LinearLayout.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.backlog_event.waiting_optimize_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class WaitingOptimizeCommonAdapter$NoCourseStuViewHolder_ViewBinding implements Unbinder {
  private WaitingOptimizeCommonAdapter.NoCourseStuViewHolder target;

  @UiThread
  public WaitingOptimizeCommonAdapter$NoCourseStuViewHolder_ViewBinding(
      WaitingOptimizeCommonAdapter.NoCourseStuViewHolder target, View source) {
    this.target = target;

    // The requested class must match the view's real type in the layout. For example, iv_head must
    // be a CircleImageView, or construction fails with an exception.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    // The holder toggles this container's selected state, so it is found as a LinearLayout rather
    // than a TextView.
    target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingOptimizeCommonAdapter.NoCourseStuViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlGenderAge = null;
    target.mTvClass = null;
  }
}
