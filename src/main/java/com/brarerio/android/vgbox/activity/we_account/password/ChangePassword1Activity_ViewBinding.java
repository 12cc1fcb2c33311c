/*
 * Connects ChangePassword1Activity's annotated fields to the views in its layout and sends clicks
 * on the close and send-code views to its onClick. The constructor looks up each required view by
 * id, checks its type, and keeps the two clickable views. unbind clears the activity fields,
 * removes both listeners and drops the target, and can be called only once per binding.
 */
package com.brarerio.android.vgbox.activity.we_account.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyKeyboard;
import com.brarerio.android.vgbox.widget.PayEditText;

public class ChangePassword1Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks an already-unbound binding.
   */
  private ChangePassword1Activity target;

  /**
   * Kept so unbind can detach the listener after the activity's fields are cleared.
   */
  private View ivFinishView;
  private View tvSendCodeView;

  @UiThread
  public ChangePassword1Activity_ViewBinding(ChangePassword1Activity target) {
    // With no explicit source, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassword1Activity_ViewBinding(final ChangePassword1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the message names the field
    // and method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The non-clickable views are found and type-checked in a single call, because no listener
    // needs to be kept for them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mFirstTip = Utils.findRequiredViewAsType(source, R.id.first_tip, "field 'mFirstTip'", TextView.class);
    target.mTvSecTip = Utils.findRequiredViewAsType(source, R.id.tv_sec_tip, "field 'mTvSecTip'", TextView.class);
    target.mPayView = Utils.findRequiredViewAsType(source, R.id.pay_edittext, "field 'mPayView'", PayEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mGvKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mGvKeyboard'", MyKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassword1Activity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mFirstTip = null;
    target.mTvSecTip = null;
    target.mPayView = null;
    target.mTvSendCode = null;
    target.mGvKeyboard = null;

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
  }
}
