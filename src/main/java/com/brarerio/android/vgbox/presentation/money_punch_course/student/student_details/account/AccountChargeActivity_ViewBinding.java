/*
 * Binds an AccountChargeActivity layout to the activity's fields and sends clicks on four views to
 * the activity's onClick, and unbind undoes both. The constructors look up each required view by
 * id in a source view, cast it to its field's type, and keep each clickable view in a private
 * field so unbind can detach its listener later. A second unbind call finds target already null
 * and throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class AccountChargeActivity_ViewBinding implements Unbinder {
  private AccountChargeActivity target;

  private View tvConfirmView;

  private View ivFinishView;

  private View rlPeriodValidityOnClassHourView;

  private View rlHandleDateView;

  @UiThread
  public AccountChargeActivity_ViewBinding(AccountChargeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated
    // (setContentView called) or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountChargeActivity_ViewBinding(final AccountChargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPayCount = Utils.findRequiredViewAsType(source, R.id.et_pay_count, "field 'mEtPayCount'", EditText.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'mTvAgentName'", TextView.class);
    target.mTvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'mTvHandleDate'", TextView.class);
    target.mEtBackup = Utils.findRequiredViewAsType(source, R.id.et_backup, "field 'mEtBackup'", EditText.class);
    // tv_confirm is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and also kept in tvConfirmView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // Each listener is ButterKnife's debouncing listener and passes the clicked view to the
    // activity's single onClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_finish has no field on the activity; the reference is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_period_validity_on_class_hour, "method 'onClick'");
    rlPeriodValidityOnClassHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_handle_date, "method 'onClick'");
    rlHandleDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountChargeActivity target = this.target;
    // The null check comes before clearing this.target, so a repeated unbind fails fast instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPayCount = null;
    target.mTvAgentName = null;
    target.mTvHandleDate = null;
    target.mEtBackup = null;
    target.mTvConfirm = null;

    // Removing the listeners breaks the path from each view to the activity, because the anonymous
    // listeners hold the final target reference.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlPeriodValidityOnClassHourView.setOnClickListener(null);
    rlPeriodValidityOnClassHourView = null;
    rlHandleDateView.setOnClickListener(null);
    rlHandleDateView = null;
  }
}
