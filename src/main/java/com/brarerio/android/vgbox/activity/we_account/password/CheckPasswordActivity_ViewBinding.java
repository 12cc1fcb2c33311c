/*
 * Binds the password screen's views by id onto the activity's fields and routes taps on the finish
 * and confirm views to the activity's onClick through debouncing listeners. The constructor does
 * all lookups at once, and unbind reverses them by nulling the fields, removing both click
 * listeners and dropping the target. A second unbind is refused with an exception.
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

public class CheckPasswordActivity_ViewBinding implements Unbinder {
  private CheckPasswordActivity target;

  /**
   * Kept so unbind can detach the click listeners it set; the other bound views have no listener
   * and are not kept.
   */
  private View viewIvFinish;

  private View viewTvConfirm;

  @UiThread
  public CheckPasswordActivity_ViewBinding(CheckPasswordActivity target) {
    // Uses the window's decor view as the search root, so it only works after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPasswordActivity_ViewBinding(final CheckPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mFirstTip = Utils.findRequiredViewAsType(source, R.id.first_tip, "field 'mFirstTip'", TextView.class);
    target.mTvSecTip = Utils.findRequiredViewAsType(source, R.id.tv_sec_tip, "field 'mTvSecTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPayView = Utils.findRequiredViewAsType(source, R.id.pay_edittext, "field 'mPayView'", PayEditText.class);
    target.mGvKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mGvKeyboard'", MyKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast here instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mFirstTip = null;
    target.mTvSecTip = null;
    target.mTvConfirm = null;
    target.mPayView = null;
    target.mGvKeyboard = null;

    // Removing the listeners means the views stop calling back into an activity whose fields are
    // now null.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
