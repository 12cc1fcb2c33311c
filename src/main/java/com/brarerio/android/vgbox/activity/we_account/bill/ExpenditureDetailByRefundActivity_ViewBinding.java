/*
 * Connects ExpenditureDetailByRefundActivity to its layout. The constructor finds each required
 * view by id, casts it and writes it into the activity's fields. It also sends clicks on the title
 * and finish views to the activity's onViewClicked. unbind reverses this by clearing the fields
 * and detaching both click listeners, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.activity.we_account.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ExpenditureDetailByRefundActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value marks the binding as cleared, which the
   * second-call check tests.
   */
  private ExpenditureDetailByRefundActivity target;

  /**
   * The title and finish views are kept here so that unbind can remove their click listeners.
   */
  private View viewTvTitle;

  private View viewIvFinish;

  @UiThread
  public ExpenditureDetailByRefundActivity_ViewBinding(ExpenditureDetailByRefundActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenditureDetailByRefundActivity_ViewBinding(final ExpenditureDetailByRefundActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent and puts this description in the message, so a layout
    // missing the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    viewTvTitle = view;
    // The debouncing listener ignores repeat clicks that land before the main thread re-enables
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'mTvBusinessType'", TextView.class);
    target.mTvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'mTvOperator'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // The income-time field is filled from the tv_expenditure_time id, not from tv_income_time.
    target.mTvIncomeTime = Utils.findRequiredViewAsType(source, R.id.tv_expenditure_time, "field 'mTvIncomeTime'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'mTvPayType'", TextView.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    // The finish view gets no field; only its click listener is attached.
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
    ExpenditureDetailByRefundActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBusinessType = null;
    target.mTvOperator = null;
    target.mTvCount = null;
    target.mTvIncomeTime = null;
    target.mTvBatch = null;
    target.mTvPayType = null;
    target.mLlBackup = null;
    target.mTvBackup = null;

    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
