/*
 * Connects IncomeDetailByCampaignActivity to its layout. Each required view is found by id under
 * the given root, cast and written into the activity's fields. The title and finish views forward
 * clicks to onViewClicked. unbind nulls those fields and removes both listeners, and it throws if
 * called twice.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IncomeDetailByCampaignActivity_ViewBinding implements Unbinder {
  private IncomeDetailByCampaignActivity target;

  private View viewTvTitle;

  private View viewIvFinish;

  @UiThread
  public IncomeDetailByCampaignActivity_ViewBinding(IncomeDetailByCampaignActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailByCampaignActivity_ViewBinding(final IncomeDetailByCampaignActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, naming the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    viewTvTitle = view;
    // Clicks are debounced, so a rapid repeat click is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These lookups also throw on a missing id, and they check that each view is a TextView before
    // assigning it.
    target.mTvCampaignTitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_title, "field 'mTvCampaignTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvDrawee = Utils.findRequiredViewAsType(source, R.id.tv_drawee, "field 'mTvDrawee'", TextView.class);
    target.mTvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'mTvPaymentType'", TextView.class);
    target.mTvIncomeTime = Utils.findRequiredViewAsType(source, R.id.tv_income_time, "field 'mTvIncomeTime'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'mTvBusinessType'", TextView.class);
    // Only a listener is attached here; no activity field receives the finish view.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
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
    IncomeDetailByCampaignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvCampaignTitle = null;
    target.mTvCount = null;
    target.mTvDrawee = null;
    target.mTvPaymentType = null;
    target.mTvIncomeTime = null;
    target.mTvBatch = null;
    target.mTvBusinessType = null;

    // Removing the listeners means the views no longer hold callbacks that reference the activity.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
