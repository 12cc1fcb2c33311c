/*
 * Connects VipPurchaseActivity's annotated fields to views found under a source view and sends
 * clicks on four of them to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that source. Every lookup is required: ButterKnife's Utils throws if the id is
 * missing or has the wrong type, and the description string names the field or method in that
 * error. The clickable views are kept in fields so unbind can detach their listeners. unbind
 * clears the activity fields and works only once.
 */
package com.brarerio.android.vgbox.activity.mine.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class VipPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so it also marks whether the bindings are still live.
   */
  private VipPurchaseActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131303183;

  private View view2131303186;

  private View view2131301265;

  private View view2131297751;

  @UiThread
  public VipPurchaseActivity_ViewBinding(VipPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPurchaseActivity_ViewBinding(final VipPurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitlePayment = Utils.findRequiredViewAsType(source, R.id.tv_title_payment, "field 'tvTitlePayment'", TextView.class);
    target.rlTitleMainAndSub = Utils.findRequiredViewAsType(source, R.id.rl_title_main_and_sub, "field 'rlTitleMainAndSub'", RelativeLayout.class);
    // Found as a plain View and then cast because this view carries both a field and a click
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_title_main, "field 'tvTitleMain' and method 'onViewClicked'");
    target.tvTitleMain = Utils.castView(view, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    view2131303183 = view;
    // ButterKnife's debouncing listener drops a further click posted before it re-enables itself
    // on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_sub, "field 'tvTitleSub' and method 'onViewClicked'");
    target.tvTitleSub = Utils.castView(view, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
    view2131303186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flTitleLine = Utils.findRequiredViewAsType(source, R.id.fl_title_line, "field 'flTitleLine'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_des, "field 'tvDes' and method 'onViewClicked'");
    target.tvDes = Utils.castView(view, R.id.tv_des, "field 'tvDes'", TextView.class);
    view2131301265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_vip_purchase, "field 'mViewPager'", ViewPager.class);
    // This view has a click binding but no field, so it is only stored locally for unbind.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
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
    VipPurchaseActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlePayment = null;
    target.rlTitleMainAndSub = null;
    target.tvTitleMain = null;
    target.tvTitleSub = null;
    target.flTitleLine = null;
    target.tvDes = null;
    target.llRefresh = null;
    target.mViewPager = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view2131303183.setOnClickListener(null);
    view2131303183 = null;
    view2131303186.setOnClickListener(null);
    view2131303186 = null;
    view2131301265.setOnClickListener(null);
    view2131301265 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
