/*
 * Fills the fragment's RecyclerView and SwipeRefreshLayout fields from a root view by resource id,
 * and unbind sets both fields back to null, so the fragment must not use them after unbinding.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ReceivedDailySummaryFragment_ViewBinding implements Unbinder {
  private ReceivedDailySummaryFragment target;

  @UiThread
  public ReceivedDailySummaryFragment_ViewBinding(ReceivedDailySummaryFragment target,
      View source) {
    this.target = target;

    // Throws if no view has that id or the view is of another type, and names the field in the
    // message.
    target.receivedSummary = Utils.findRequiredViewAsType(source, R.id.received_summary_recycler, "field 'receivedSummary'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedDailySummaryFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receivedSummary = null;
    target.refreshLayout = null;
  }
}
