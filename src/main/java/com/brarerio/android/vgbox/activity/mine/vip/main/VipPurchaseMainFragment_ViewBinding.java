/*
 * Binds the fragment's view fields from the inflated root and attaches a click listener to each
 * clickable view, and each listener forwards to onViewClicked. The constructor sets up the
 * bindings, and unbind undoes them exactly once. For that, it keeps the target and every view that
 * has a listener, so it can clear the fields and detach the listeners later.
 */
package com.brarerio.android.vgbox.activity.mine.vip.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class VipPurchaseMainFragment_ViewBinding implements Unbinder {
  /**
   * This is held so that unbind can clear the fragment's fields; it becomes null after unbinding,
   * which marks the bindings as cleared.
   */
  private VipPurchaseMainFragment target;

  /**
   * Views are kept only so their click listeners can be removed in unbind.
   */
  private View cvProduct1View;

  private View cvProduct2View;

  private View llAlipayView;

  private View llWechatpayView;

  private View tvPayView;

  private View tvTermsOfServiceView;

  @UiThread
  public VipPurchaseMainFragment_ViewBinding(final VipPurchaseMainFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.cv_product_1, "field 'cvProduct1' and method 'onViewClicked'");
    target.cvProduct1 = Utils.castView(view, R.id.cv_product_1, "field 'cvProduct1'", CardView.class);
    cvProduct1View = view;
    // The debouncing listener drops a second click until the main thread re-enables it, so a
    // double tap cannot start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text-only views get a typed lookup and no listener.
    target.tvProductName1 = Utils.findRequiredViewAsType(source, R.id.tv_product_name_1, "field 'tvProductName1'", TextView.class);
    target.tvProductDes1 = Utils.findRequiredViewAsType(source, R.id.tv_product_des_1, "field 'tvProductDes1'", TextView.class);
    target.tvProductPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_product_price_1, "field 'tvProductPrice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_product_2, "field 'cvProduct2' and method 'onViewClicked'");
    target.cvProduct2 = Utils.castView(view, R.id.cv_product_2, "field 'cvProduct2'", CardView.class);
    cvProduct2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductName2 = Utils.findRequiredViewAsType(source, R.id.tv_product_name_2, "field 'tvProductName2'", TextView.class);
    target.tvProductDes2 = Utils.findRequiredViewAsType(source, R.id.tv_product_des_2, "field 'tvProductDes2'", TextView.class);
    target.tvProductPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_product_price_2, "field 'tvProductPrice2'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechatpay, "field 'llWechatpay' and method 'onViewClicked'");
    target.llWechatpay = Utils.castView(view, R.id.ll_wechatpay, "field 'llWechatpay'", LinearLayout.class);
    llWechatpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The terms view has a listener but no field in the fragment, so it is stored only here.
    view = Utils.findRequiredView(source, R.id.tv_terms_of_service, "method 'onViewClicked'");
    tvTermsOfServiceView = view;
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
    VipPurchaseMainFragment target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
    target.cvProduct1 = null;
    target.tvProductName1 = null;
    target.tvProductDes1 = null;
    target.tvProductPrice1 = null;
    target.cvProduct2 = null;
    target.tvProductName2 = null;
    target.tvProductDes2 = null;
    target.tvProductPrice2 = null;
    target.tvExpireDate = null;
    target.llAlipay = null;
    target.llWechatpay = null;
    target.tvPay = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment.
    cvProduct1View.setOnClickListener(null);
    cvProduct1View = null;
    cvProduct2View.setOnClickListener(null);
    cvProduct2View = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWechatpayView.setOnClickListener(null);
    llWechatpayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvTermsOfServiceView.setOnClickListener(null);
    tvTermsOfServiceView = null;
  }
}
