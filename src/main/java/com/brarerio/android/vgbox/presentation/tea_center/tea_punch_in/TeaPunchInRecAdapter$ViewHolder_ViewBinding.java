/*
 * Connects a TeaPunchInRecAdapter.ViewHolder to its row view. The constructor looks up five
 * TextViews by id in the row and stores them in the holder's fields, and unbind later nulls those
 * same fields. Construction must come first, and unbind may run only once per instance.
 */
package com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeaPunchInRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeaPunchInRecAdapter.ViewHolder target;

  @UiThread
  public TeaPunchInRecAdapter$ViewHolder_ViewBinding(TeaPunchInRecAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view is not a TextView, so a layout change shows up at bind time rather than as a later
    // null.
    target.mTvMmDd = Utils.findRequiredViewAsType(source, R.id.tv_mm_dd, "field 'mTvMmDd'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_time_interval, "field 'mTvTimeInterval'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mTvUncompleteTimeInterval = Utils.findRequiredViewAsType(source, R.id.tv_uncomplete_time_interval, "field 'mTvUncompleteTimeInterval'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaPunchInRecAdapter.ViewHolder target = this.target;
    // A second unbind throws here. Clearing this.target before nulling the fields is what lets
    // later calls detect that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMmDd = null;
    target.mTvWeek = null;
    target.mTvTimeInterval = null;
    target.mTvTotalTime = null;
    target.mTvUncompleteTimeInterval = null;
  }
}
