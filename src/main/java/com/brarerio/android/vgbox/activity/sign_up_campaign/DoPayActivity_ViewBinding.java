/*
 * Connects DoPayActivity to its layout. The constructor looks up the title, the two method icons,
 * the fee text and the confirm row by id and stores them in the activity's fields. It then gives
 * the confirm, back, WeChat and Alipay views click listeners that all forward to onViewClicked.
 * ButterKnife.bind(activity) creates this object, and it is the Unbinder the activity keeps.
 * unbind reverses this once, nulling the fields and removing the listeners.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class DoPayActivity_ViewBinding implements Unbinder {
  private DoPayActivity target;

  /**
   * Views that carry listeners, kept so unbind can detach them.
   */
  private View confirmPayViewId;
  private View finishViewId;
  private View wxPayViewId;
  private View zfbPayViewId;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public DoPayActivity_ViewBinding(DoPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoPayActivity_ViewBinding(final DoPayActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when a required view is missing
    // or of the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mImgPayConfirmWx = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_wx, "field 'mImgPayConfirmWx'", ImageView.class);
    target.mImgPayConfirmZfb = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_zfb, "field 'mImgPayConfirmZfb'", ImageView.class);
    target.mTvPayConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm_money, "field 'mTvPayConfirmMoney'", TextView.class);
    // The confirm row is both a bound field and a click target, so it is looked up once and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.ll_pay_confrim, "field 'mLlPayConfirm' and method 'onViewClicked'");
    target.mLlPayConfirm = Utils.castView(view, R.id.ll_pay_confrim, "field 'mLlPayConfirm'", LinearLayout.class);
    confirmPayViewId = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, limiting double taps on the
    // confirm row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    finishViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_confirm_wx, "method 'onViewClicked'");
    wxPayViewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_confirm_zfb, "method 'onViewClicked'");
    zfbPayViewId = view;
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
    DoPayActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mImgPayConfirmWx = null;
    target.mImgPayConfirmZfb = null;
    target.mTvPayConfirmMoney = null;
    target.mLlPayConfirm = null;

    confirmPayViewId.setOnClickListener(null);
    confirmPayViewId = null;
    finishViewId.setOnClickListener(null);
    finishViewId = null;
    wxPayViewId.setOnClickListener(null);
    wxPayViewId = null;
    zfbPayViewId.setOnClickListener(null);
    zfbPayViewId = null;
  }
}
