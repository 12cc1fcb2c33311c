/*
 * Binds the views of RechargePayDetailActivity to its fields and releases them again. One
 * constructor looks the views up under the window's decor view, the other under any given root.
 * Each lookup fails if the id is absent or the view has another type. unbind must come after
 * binding and only once, because it clears the target first and throws when called a second time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RechargePayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private RechargePayDetailActivity target;

  @UiThread
  public RechargePayDetailActivity_ViewBinding(RechargePayDetailActivity target) {
    // The decor view is the root of the whole window, so every id set by setContentView can be
    // found below it; the content view must be set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargePayDetailActivity_ViewBinding(RechargePayDetailActivity target, View source) {
    this.target = target;

    target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mTvPackageName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvRechargeTime = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time, "field 'mTvRechargeTime'", TextView.class);
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    target.mLlCancelSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_cancel_success_layout, "field 'mLlCancelSuccessLayout'", LinearLayout.class);
    target.mTvPayAgain = Utils.findRequiredViewAsType(source, R.id.tv_pay_again, "field 'mTvPayAgain'", TextView.class);
    target.mLlWaitToPayLayout = Utils.findRequiredViewAsType(source, R.id.ll_wait_to_pay_layout, "field 'mLlWaitToPayLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind fails fast instead of nulling the fields again.
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvPayStatus = null;
    target.mTvMoney = null;
    target.mTvPackageName = null;
    target.mTvOrgName = null;
    target.mTvRechargeTime = null;
    target.mTvBatch = null;
    target.mLlCancelSuccessLayout = null;
    target.mTvPayAgain = null;
    target.mLlWaitToPayLayout = null;
  }
}
