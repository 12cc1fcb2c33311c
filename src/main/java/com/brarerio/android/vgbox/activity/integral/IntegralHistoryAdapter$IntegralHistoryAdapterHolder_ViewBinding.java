/*
 * Binds the six view fields of an integral-history row holder to the views with matching ids in
 * the inflated row, and clears them again on unbind. Each lookup is required, so a missing id or a
 * view of the wrong type fails when the constructor runs on the UI thread, not later when the
 * field is used.
 */
package com.brarerio.android.vgbox.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IntegralHistoryAdapter$IntegralHistoryAdapterHolder_ViewBinding implements Unbinder {
  private IntegralHistoryAdapter.IntegralHistoryAdapterHolder target;

  @UiThread
  public IntegralHistoryAdapter$IntegralHistoryAdapterHolder_ViewBinding(
      IntegralHistoryAdapter.IntegralHistoryAdapterHolder target, View source) {
    this.target = target;

    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mLlLines = Utils.findRequiredViewAsType(source, R.id.ll_lines, "field 'mLlLines'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvChangeIntegral = Utils.findRequiredViewAsType(source, R.id.tv_change_integral, "field 'mTvChangeIntegral'", TextView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    IntegralHistoryAdapter.IntegralHistoryAdapterHolder target = this.target;
    // Once unbind has run, the stored target is null, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLine = null;
    target.mLlLines = null;
    target.mTitle = null;
    target.mTvTime = null;
    target.mTvChangeIntegral = null;
    target.mRlContent = null;
  }
}
