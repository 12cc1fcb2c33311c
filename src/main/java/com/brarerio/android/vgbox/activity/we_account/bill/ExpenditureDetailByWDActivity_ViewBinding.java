package com.brarerio.android.vgbox.activity.we_account.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Binds the withdrawal expenditure screen's views and sends clicks on the title and close button
 * to onViewClicked.
 */
public class ExpenditureDetailByWDActivity_ViewBinding implements Unbinder {
  private ExpenditureDetailByWDActivity target;

  private View viewTvTitle;

  private View viewIvFinish;

  @UiThread
  public ExpenditureDetailByWDActivity_ViewBinding(ExpenditureDetailByWDActivity target) {
    // Uses the decor view as the lookup root, so call it only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenditureDetailByWDActivity_ViewBinding(final ExpenditureDetailByWDActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'mTvOperator'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPresentAccount = Utils.findRequiredViewAsType(source, R.id.tv_present_account, "field 'mTvPresentAccount'", TextView.class);
    target.mTvIncomeTime = Utils.findRequiredViewAsType(source, R.id.tv_income_time, "field 'mTvIncomeTime'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'mTvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
    // Debounced, so a second tap before the next frame is dropped and onBackPressed does not run
    // twice.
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
    ExpenditureDetailByWDActivity target = this.target;
    // Only one unbind is allowed. The target is nulled first, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvOperator = null;
    target.mTvCount = null;
    target.mTvPresentAccount = null;
    target.mTvIncomeTime = null;
    target.mTvBatch = null;
    target.mTvPayType = null;

    // Removing the listeners breaks their reference to the activity.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
