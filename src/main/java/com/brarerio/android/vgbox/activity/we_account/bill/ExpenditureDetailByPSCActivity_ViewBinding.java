/*
 * Generated-style ButterKnife binder for ExpenditureDetailByPSCActivity. The constructor resolves
 * every required view id from the source, stores the views in the activity, and routes clicks on
 * the title and back icon through debounced listeners to onViewClicked. unbind nulls those
 * activity fields and removes both listeners. It depends on the views still being held in the two
 * view fields.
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

public class ExpenditureDetailByPSCActivity_ViewBinding implements Unbinder {
  private ExpenditureDetailByPSCActivity target;

  /**
   * Kept so that unbind can detach the title's click listener.
   */
  private View view2131303176;

  private View view2131297751;

  @UiThread
  public ExpenditureDetailByPSCActivity_ViewBinding(ExpenditureDetailByPSCActivity target) {
    // The decor view covers the whole content, so lookups only work after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenditureDetailByPSCActivity_ViewBinding(
      final ExpenditureDetailByPSCActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the quoted text names the field in the error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view2131303176 = view;
    // Debouncing collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCampaignTitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_title, "field 'mTvCampaignTitle'", TextView.class);
    target.mTvDrawee = Utils.findRequiredViewAsType(source, R.id.tv_drawee, "field 'mTvDrawee'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'mTvPaymentType'", TextView.class);
    target.mTvExpenditureTime = Utils.findRequiredViewAsType(source, R.id.tv_expenditure_time, "field 'mTvExpenditureTime'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    // No activity field exists for the back icon; it is fetched only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenditureDetailByPSCActivity target = this.target;
    // After the first unbind, target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCampaignTitle = null;
    target.mTvDrawee = null;
    target.mTvCount = null;
    target.mTvPaymentType = null;
    target.mTvExpenditureTime = null;
    target.mTvBatch = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131303176.setOnClickListener(null);
    view2131303176 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
