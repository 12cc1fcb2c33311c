/*
 * Connects ValidatePhoneDialog's five annotated view fields to a layout and routes clicks on the
 * delete icon, get-code button and commit button to its onViewClicked; unbind reverses this.
 * Lookups go through required-view helpers, so a missing id or a wrong type fails at bind time
 * instead of leaving a null field. The clickable views are held in separate fields so their
 * listeners can be removed later.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.validate_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ValidatePhoneDialog_ViewBinding implements Unbinder {
  private ValidatePhoneDialog target;

  private View ivDeletePhoneView;

  private View tvGetCodeBtnView;

  private View tvCommitView;

  /**
   * Searches the window's decor view; the dialog itself binds against its inflated content view
   * through the two-argument constructor.
   */
  @UiThread
  public ValidatePhoneDialog_ViewBinding(ValidatePhoneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidatePhoneDialog_ViewBinding(final ValidatePhoneDialog target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // Each clickable view is found once, cast for its field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'mIvDeletePhone' and method 'onViewClicked'");
    target.mIvDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'mIvDeletePhone'", ImageView.class);
    ivDeletePhoneView = view;
    // Debounced clicks stop a fast double tap from sending two code requests in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code_btn, "field 'mTvGetCodeBtn' and method 'onViewClicked'");
    target.mTvGetCodeBtn = Utils.castView(view, R.id.tv_get_code_btn, "field 'mTvGetCodeBtn'", TextView.class);
    tvGetCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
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
    ValidatePhoneDialog target = this.target;
    // A second unbind throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mIvDeletePhone = null;
    target.mEtCode = null;
    target.mTvGetCodeBtn = null;
    target.mTvCommit = null;

    // Listeners are detached so the views no longer reach the dialog.
    ivDeletePhoneView.setOnClickListener(null);
    ivDeletePhoneView = null;
    tvGetCodeBtnView.setOnClickListener(null);
    tvGetCodeBtnView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
