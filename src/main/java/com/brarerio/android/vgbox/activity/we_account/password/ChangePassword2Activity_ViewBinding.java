/*
 * Connects ChangePassword2Activity's annotated fields to the views in the SMS-code layout and
 * sends clicks on the close and resend views to the activity's onClick. The constructor finds each
 * required view by id and checks its type. Both clickable views are kept so their listeners can be
 * removed. unbind nulls the activity fields, detaches both listeners, clears the target, and
 * throws if called a second time.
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

public class ChangePassword2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null target makes unbind throw.
   */
  private ChangePassword2Activity target;

  /**
   * Only views with click listeners are stored; the others are reached again through the target's
   * fields.
   */
  private View ivFinishView;
  private View tvResendCodeView;

  @UiThread
  public ChangePassword2Activity_ViewBinding(ChangePassword2Activity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassword2Activity_ViewBinding(final ChangePassword2Activity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // The debounce wrapper keeps a fast double tap from calling onClick twice, for example
    // requesting two codes on resend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mFirstTip = Utils.findRequiredViewAsType(source, R.id.first_tip, "field 'mFirstTip'", TextView.class);
    target.mTvSecTip = Utils.findRequiredViewAsType(source, R.id.tv_sec_tip, "field 'mTvSecTip'", TextView.class);
    target.mPayView = Utils.findRequiredViewAsType(source, R.id.pay_edittext, "field 'mPayView'", PayEditText.class);
    // The resend label gets both a field and a listener, and the activity also changes its text,
    // colour and clickability.
    view = Utils.findRequiredView(source, R.id.tv_resend_code, "field 'mTvReSendCode' and method 'onClick'");
    target.mTvReSendCode = Utils.castView(view, R.id.tv_resend_code, "field 'mTvReSendCode'", TextView.class);
    tvResendCodeView = view;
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
    ChangePassword2Activity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mFirstTip = null;
    target.mTvSecTip = null;
    target.mPayView = null;
    target.mTvReSendCode = null;
    target.mGvKeyboard = null;

    // Listeners are detached only after all fields are cleared, and the stored view references are
    // then released as well.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvResendCodeView.setOnClickListener(null);
    tvResendCodeView = null;
  }
}
