/*
 * Binds and releases the one view field of TeaStatisticByDayAdapter.HeaderViewHolder. The
 * constructor looks up R.id.circleView in the given view and stores it as textCircleProgress.
 * unbind sets that field back to null.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.PercentTextCircleProgress;

public class TeaStatisticByDayAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TeaStatisticByDayAdapter.HeaderViewHolder target;

  @UiThread
  public TeaStatisticByDayAdapter$HeaderViewHolder_ViewBinding(TeaStatisticByDayAdapter.HeaderViewHolder target,
                                                               View source) {
    this.target = target;

    target.textCircleProgress = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'textCircleProgress'", PercentTextCircleProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaStatisticByDayAdapter.HeaderViewHolder target = this.target;
    // Unbind works only once: a second call finds target already null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCircleProgress = null;
  }
}
