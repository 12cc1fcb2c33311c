/*
 * Links a header row holder to its circular progress view: the constructor finds that view inside
 * the row and stores it on the holder, and unbind clears both the holder reference and the field.
 */
package com.brarerio.android.vgbox.presentation.tea_center.statistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.PercentValueTextCircleProgress;

public class OrgAttendanceStatisticAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private OrgAttendanceStatisticAdapter.HeaderViewHolder target;

  @UiThread
  public OrgAttendanceStatisticAdapter$HeaderViewHolder_ViewBinding(OrgAttendanceStatisticAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The lookup is required, so a row without a circleView of this widget class fails at
    // construction with an exception naming the field.
    target.textCircleProgress = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'textCircleProgress'", PercentValueTextCircleProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAttendanceStatisticAdapter.HeaderViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCircleProgress = null;
  }
}
