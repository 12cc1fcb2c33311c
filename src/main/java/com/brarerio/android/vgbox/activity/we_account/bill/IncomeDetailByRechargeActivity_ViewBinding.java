/*
 * Connects IncomeDetailByRechargeActivity to its layout. Each required view is found by id, cast
 * and written into the activity's fields. The title and finish views send clicks to onViewClicked
 * through debounced listeners. unbind clears the fields and listeners, and it throws if called a
 * second time.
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

public class IncomeDetailByRechargeActivity_ViewBinding implements Unbinder {
  private IncomeDetailByRechargeActivity target;

  private View viewTvTitle;

  private View viewIvFinish;

  @UiThread
  public IncomeDetailByRechargeActivity_ViewBinding(IncomeDetailByRechargeActivity target) {
    // Uses the decor view as root, so the whole window is searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailByRechargeActivity_ViewBinding(
      final IncomeDetailByRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, naming the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    viewTvTitle = view;
    // Rapid repeat clicks are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of these lookups throws if its id is absent or the view is not a TextView.
    target.mTvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'mTvOperator'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'mTvPaymentType'", TextView.class);
    target.mTvIncomeTime = Utils.findRequiredViewAsType(source, R.id.tv_income_time, "field 'mTvIncomeTime'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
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
    IncomeDetailByRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mTvCount = null;
    target.mTvPaymentType = null;
    target.mTvIncomeTime = null;
    target.mTvBatch = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
