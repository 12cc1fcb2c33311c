/*
 * Fills the fragment's RecyclerView and SwipeRefreshLayout fields from a root view by resource id,
 * and unbind sets both to null again, so the fragment must not touch them after unbinding.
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

public class SendDailySummaryFragment_ViewBinding implements Unbinder {
  private SendDailySummaryFragment target;

  @UiThread
  public SendDailySummaryFragment_ViewBinding(SendDailySummaryFragment target, View source) {
    this.target = target;

    // Throws if no view has that id or the view is of another type, and names the field in the
    // message.
    target.sendDailSummary = Utils.findRequiredViewAsType(source, R.id.send_daily_summary_recycler, "field 'sendDailSummary'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDailySummaryFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendDailSummary = null;
    target.refreshLayout = null;
  }
}
