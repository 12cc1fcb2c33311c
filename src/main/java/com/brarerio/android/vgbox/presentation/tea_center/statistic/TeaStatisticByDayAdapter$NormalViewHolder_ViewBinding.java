/*
 * Fills the seven view fields of TeaStatisticByDayAdapter.NormalViewHolder from a row view and
 * sets them back to null on unbind. The constructor looks each field up by its R.id, typing six of
 * them to their widget class and leaving mViewDivider as a plain View. unbind drops the stored
 * target first, so a repeat call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class TeaStatisticByDayAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private TeaStatisticByDayAdapter.NormalViewHolder target;

  @UiThread
  public TeaStatisticByDayAdapter$NormalViewHolder_ViewBinding(TeaStatisticByDayAdapter.NormalViewHolder target,
                                                               View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundCornerImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'mTvTimeInterval'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mTvUncompleteTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_uncomplete_time_interval, "field 'mTvUncompleteTimeInterval'", TextView.class);
    // The divider is fetched untyped because the holder declares it as a plain View.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaStatisticByDayAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a second unbind fail at the check
    // above.
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTimeInterval = null;
    target.mTvLabel = null;
    target.mTvTotalTime = null;
    target.mTvUncompleteTimeInterval = null;
    target.mViewDivider = null;
  }
}
