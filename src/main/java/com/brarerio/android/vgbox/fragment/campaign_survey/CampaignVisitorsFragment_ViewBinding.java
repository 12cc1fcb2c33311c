/*
 * Binds CampaignVisitorsFragment's five view fields from its inflated layout and routes clicks on
 * the distribution image to onViewClicked. Each lookup throws if the id is missing or the view has
 * the wrong type. The image view is also kept in ivVisitorDistributionView so unbind can remove
 * its listener. unbind then nulls every field, and a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CampaignVisitorsFragment_ViewBinding implements Unbinder {
  private CampaignVisitorsFragment target;

  private View ivVisitorDistributionView;

  @UiThread
  public CampaignVisitorsFragment_ViewBinding(final CampaignVisitorsFragment target, View source) {
    this.target = target;

    target.mTvVisitorsCount = Utils.findRequiredViewAsType(source, R.id.tv_visitors_count, "field 'mTvVisitorsCount'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRvReadRecord = Utils.findRequiredViewAsType(source, R.id.rv_read_record, "field 'mRvReadRecord'", RecyclerView.class);
    View view;
    // This view serves both a field and a click method, so it is found untyped first and then cast
    // to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_visitor_distribution, "field 'mIvVisitorDistribution' and method 'onViewClicked'");
    target.mIvVisitorDistribution = Utils.castView(view, R.id.iv_visitor_distribution, "field 'mIvVisitorDistribution'", ImageView.class);
    ivVisitorDistributionView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled. Rapid double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignVisitorsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVisitorsCount = null;
    target.mEmptyView = null;
    target.refreshLayout = null;
    target.mRvReadRecord = null;
    target.mIvVisitorDistribution = null;

    // The listener is detached before the reference is dropped, so the view can no longer call
    // into the released fragment.
    ivVisitorDistributionView.setOnClickListener(null);
    ivVisitorDistributionView = null;
  }
}
