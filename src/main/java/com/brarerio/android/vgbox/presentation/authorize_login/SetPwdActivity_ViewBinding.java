/*
 * Binds SetPwdActivity's two password fields and its skip and submit views by id, failing if any
 * is missing. Clicks on the skip and submit views go to onViewClicked through debouncing
 * listeners. Those two views are kept so that unbind can clear their listeners along with the
 * bound fields, and a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.authorize_login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Kept only so unbind can detach the click listener it received.
   */
  private View view2131301975;

  private View view2131302927;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // The lookup root is the decor view, so the views are found only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next_say, "field 'mTvNextSay' and method 'onViewClicked'");
    target.mTvNextSay = Utils.castView(view, R.id.tv_next_say, "field 'mTvNextSay'", TextView.class);
    view2131301975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131302927 = view;
    // Same debounced dispatch as the skip view; both clicks end in the one onViewClicked switch.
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
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call fails the check above.
    this.target = null;

    target.mEtPassword = null;
    target.mEtConfirmPassword = null;
    target.mTvNextSay = null;
    target.mTvSubmit = null;

    view2131301975.setOnClickListener(null);
    view2131301975 = null;
    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131302927.setOnClickListener(null);
    view2131302927 = null;
  }
}
