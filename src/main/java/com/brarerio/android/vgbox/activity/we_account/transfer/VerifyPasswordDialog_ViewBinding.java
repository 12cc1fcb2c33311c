/*
 * Connects the dialog's annotated view fields, and its close and forget-password click handling,
 * to the inflated layout, then releases them when the dialog's view is destroyed. The constructor
 * searches under the given view for each id, casts the result to the field's type, and installs
 * debouncing listeners that call the dialog's onClick. The two clickable views are held in fields
 * so that unbind can remove those listeners.
 */
package com.brarerio.android.vgbox.activity.we_account.transfer;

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

public class VerifyPasswordDialog_ViewBinding implements Unbinder {
  private VerifyPasswordDialog target;

  private View view2131297283;

  private View view2131301443;

  @UiThread
  public VerifyPasswordDialog_ViewBinding(final VerifyPasswordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onClick'");
    target.mImgClose = Utils.castView(view, R.id.img_close, "field 'mImgClose'", ImageView.class);
    view2131297283 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on close calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mPayEdittext = Utils.findRequiredViewAsType(source, R.id.pay_edittext, "field 'mPayEdittext'", PayEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    view2131301443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboard'", MyKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws instead of nulling the fields again.
    this.target = null;

    target.mImgClose = null;
    target.mTvTip = null;
    target.mPayEdittext = null;
    target.mTvForgetPwd = null;
    target.mKeyboard = null;

    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131301443.setOnClickListener(null);
    view2131301443 = null;
  }
}
