/*
 * Binds SignedCampaignActivity's title, total-amount, refresh-layout, list and empty-view fields
 * to views found by id in a source view. A lookup throws if a view is missing or of another type.
 * Debounced clicks on the finish icon go to onViewClicked. The one-argument constructor searches
 * the activity window's decor view. unbind nulls those fields, detaches the listener and throws if
 * called a second time.
 */
package com.brarerio.android.vgbox.presentation.signed_campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class SignedCampaignActivity_ViewBinding implements Unbinder {
  private SignedCampaignActivity target;

  /**
   * The only reference to the finish icon, kept so unbind can detach its listener.
   */
  private View ivFinishView;

  @UiThread
  public SignedCampaignActivity_ViewBinding(SignedCampaignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedCampaignActivity_ViewBinding(final SignedCampaignActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'mTvMoneyCount'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvSignedCampaign = Utils.findRequiredViewAsType(source, R.id.rv_signed_campaign, "field 'mRvSignedCampaign'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedCampaignActivity target = this.target;
    // The activity calls unbind once, from onDestroy; a repeat reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMoneyCount = null;
    target.mRefreshLayout = null;
    target.mRvSignedCampaign = null;
    target.mEmptyView = null;

    // Dropping the listener releases the anonymous class that captures the activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
