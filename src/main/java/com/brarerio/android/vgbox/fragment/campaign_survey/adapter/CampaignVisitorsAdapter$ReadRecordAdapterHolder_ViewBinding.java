/*
 * Looks up each view of a visitor row by resource id inside the source view and stores it in the
 * matching field of a CampaignVisitorsAdapter.ReadRecordAdapterHolder, then clears those fields on
 * unbind. All lookups happen in the constructor. Unbind works once per binding: it drops the
 * stored target, and a second call throws.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class CampaignVisitorsAdapter$ReadRecordAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private CampaignVisitorsAdapter.ReadRecordAdapterHolder target;

  @UiThread
  public CampaignVisitorsAdapter$ReadRecordAdapterHolder_ViewBinding(
      CampaignVisitorsAdapter.ReadRecordAdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the row layout
    // or the view has another class. Each id here must therefore exist in the inflated item
    // layout.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mVUnReadPoint = Utils.findRequiredView(source, R.id.v_unread_point, "field 'mVUnReadPoint'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The phone field is bound to the tv_last_login id, the same id the holder's annotation names.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    target.mTvLatLong = Utils.findRequiredViewAsType(source, R.id.tv_lat_long, "field 'mTvLatLong'", TextView.class);
    target.mTvFromClient = Utils.findRequiredViewAsType(source, R.id.tv_from_client, "field 'mTvFromClient'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is nulled, so the binding is marked
    // released and the holder's views can still be cleared afterwards.
    CampaignVisitorsAdapter.ReadRecordAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mVUnReadPoint = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mTvRegion = null;
    target.mTvLatLong = null;
    target.mTvFromClient = null;
    target.mTvCount = null;
  }
}
