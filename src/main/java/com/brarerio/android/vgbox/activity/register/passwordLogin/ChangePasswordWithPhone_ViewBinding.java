/*
 * Connects ChangePasswordWithPhone's view fields to its layout and routes taps on the code button,
 * the confirm button and the finish icon to onViewClicked. The constructor looks up each view by
 * id and checks its type. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind nulls the activity's fields and this binding's references, and a second call
 * throws.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ChangePasswordWithPhone_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChangePasswordWithPhone target;

  private View viewTvGetCodeBtn;

  private View viewIvFinish;

  private View viewTvSure;

  @UiThread
  public ChangePasswordWithPhone_ViewBinding(ChangePasswordWithPhone target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordWithPhone_ViewBinding(final ChangePasswordWithPhone target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so layout
    // mismatches fail at bind time rather than on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etCode'", EditText.class);
    // tv_get_code_btn serves as both a field and a click target: one lookup feeds the cast field,
    // the kept View and the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code_btn, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code_btn, "field 'tvGetCode'", TextView.class);
    viewTvGetCodeBtn = view;
    // Taps go through a debouncing listener, so quick repeated taps do not each trigger a code
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordFirst = Utils.findRequiredViewAsType(source, R.id.et_password_first, "field 'etPasswordFirst'", EditText.class);
    target.etPasswordSecond = Utils.findRequiredViewAsType(source, R.id.et_password_second, "field 'etPasswordSecond'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_finish has a click binding but no field, so only its View is stored.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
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
    ChangePasswordWithPhone target = this.target;
    // A second call fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhoneNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPasswordFirst = null;
    target.etPasswordSecond = null;
    target.tvSure = null;

    // Listeners are removed from the stored views so that the views no longer reference the
    // activity through the anonymous listeners.
    viewTvGetCodeBtn.setOnClickListener(null);
    viewTvGetCodeBtn = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
