/*
 * Connects BindPhoneActivity's four bound fields to views from its layout and sends clicks on the
 * obtain-code and bind views to onViewClicked. The constructor looks up each view by id and fails
 * if a required one is missing. It keeps the two clickable views so that unbind can detach their
 * listeners and null every bound field, and unbind may run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View view2131302039;

  private View view2131300801;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the views are found only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'mTvObtainCode' and method 'onViewClicked'");
    target.mTvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'mTvObtainCode'", TextView.class);
    view2131302039 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, which limits double requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onViewClicked'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    view2131300801 = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvObtainCode = null;
    target.mTvBind = null;

    view2131302039.setOnClickListener(null);
    view2131302039 = null;
    view2131300801.setOnClickListener(null);
    view2131300801 = null;
  }
}
