/*
 * Connects the four TextView fields of TeaStatisticByMonthAdapter.ViewHolder to their views by
 * R.id when constructed and sets them back to null on unbind. Unbind can succeed only once,
 * because the target reference is cleared before the fields.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeaStatisticByMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeaStatisticByMonthAdapter.ViewHolder target;

  @UiThread
  public TeaStatisticByMonthAdapter$ViewHolder_ViewBinding(TeaStatisticByMonthAdapter.ViewHolder target,
                                                           View source) {
    this.target = target;

    target.mTvMmDd = Utils.findRequiredViewAsType(source, R.id.tv_mm_dd, "field 'mTvMmDd'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvPunchInNum = Utils.findRequiredViewAsType(source, R.id.tv_punch_in_num, "field 'mTvPunchInNum'", TextView.class);
    target.mTvUnPunchInNum = Utils.findRequiredViewAsType(source, R.id.tv_un_punch_in_num, "field 'mTvUnPunchInNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaStatisticByMonthAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a further unbind throws at the check above rather than touching a released
    // holder.
    this.target = null;

    target.mTvMmDd = null;
    target.mTvWeek = null;
    target.mTvPunchInNum = null;
    target.mTvUnPunchInNum = null;
  }
}
