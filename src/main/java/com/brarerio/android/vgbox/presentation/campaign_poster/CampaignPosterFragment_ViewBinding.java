/*
 * Binds the fragment's two layout fields from the inflated view and clears them on unbind.
 * findRequiredViewAsType fails when an id is missing or has another type. unbind nulls the fields
 * and target, so a second unbind throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.campaign_poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CampaignPosterFragment_ViewBinding implements Unbinder {
  private CampaignPosterFragment target;

  @UiThread
  public CampaignPosterFragment_ViewBinding(CampaignPosterFragment target, View source) {
    this.target = target;

    target.flWebView = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebView'", FrameLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignPosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flWebView = null;
    target.llRefresh = null;
  }
}
