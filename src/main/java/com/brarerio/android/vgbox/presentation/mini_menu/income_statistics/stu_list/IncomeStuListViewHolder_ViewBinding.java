/*
 * Fills the holder's seven @BindView fields from a row view and clears them again.
 * ButterKnife.bind in the holder's constructor creates this binding. Each lookup requires the id
 * to exist in source with the stated type. unbind nulls the fields, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.stu_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class IncomeStuListViewHolder_ViewBinding implements Unbinder {
  private IncomeStuListViewHolder target;

  @UiThread
  public IncomeStuListViewHolder_ViewBinding(IncomeStuListViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here when the row is bound. A layout change
    // therefore shows up at once rather than later as a null field in refresh.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvLastMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'mTvLastMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeStuListViewHolder target = this.target;
    // target is set to null right after this check, so only the first unbind gets through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlName = null;
    target.mTvEndTime = null;
    target.mTvPayMoney = null;
    target.mTvLastMoney = null;
  }
}
