/*
 * Binds the three view fields of CampaignEditRecordFragment from the inflated layout and clears
 * them again on unbind. findRequiredViewAsType throws if an id is absent or the view has another
 * type, so the layout must contain all three views. unbind nulls the fields so the fragment keeps
 * no view references after teardown. Calling unbind a second time throws IllegalStateException.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CampaignEditRecordFragment_ViewBinding implements Unbinder {
  private CampaignEditRecordFragment target;

  @UiThread
  public CampaignEditRecordFragment_ViewBinding(CampaignEditRecordFragment target, View source) {
    this.target = target;

    target.mRvEditRecord = Utils.findRequiredViewAsType(source, R.id.rv_edit_record, "field 'mRvEditRecord'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignEditRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvEditRecord = null;
    target.mEmptyView = null;
    target.mTvOrgName = null;
  }
}
