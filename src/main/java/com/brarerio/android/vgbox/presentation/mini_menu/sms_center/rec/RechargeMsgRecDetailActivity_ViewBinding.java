/*
 * Wires the detail activity's fields to its layout. The constructor looks up each required view by
 * id, attaches click forwarding for the close and retry buttons, and resolves three colours and a
 * string from resources. unbind reverses this by nulling every bound field and detaching both
 * listeners. Only one bind per instance can be undone; a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.rec;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RechargeMsgRecDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and also used as the already-unbound check.
   */
  private RechargeMsgRecDetailActivity target;

  /**
   * Kept so that unbind can remove the listeners set on these two views.
   */
  private View ivFinishView;
  private View payAgainView;

  @UiThread
  public RechargeMsgRecDetailActivity_ViewBinding(RechargeMsgRecDetailActivity target) {
    // With only the activity given, the window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeMsgRecDetailActivity_ViewBinding(final RechargeMsgRecDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The close view is fetched untyped first because it needs both a field and a click listener.
    // castView then checks that it is an ImageView, and the quoted text names the field and method
    // in the error if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // The debouncing listener drops rapid repeat taps and forwards the rest to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each remaining field is looked up and type-checked in one call; a missing id throws with the
    // quoted field name.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvMeal = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'mTvMeal'", TextView.class);
    target.mTvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'mTvOname'", TextView.class);
    target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTvPersonName'", TextView.class);
    target.mTvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPayOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_num, "field 'mTvPayOrderNum'", TextView.class);
    target.mLlPayPerson = Utils.findRequiredViewAsType(source, R.id.ll_pay_person, "field 'mLlPayPerson'", LinearLayout.class);
    target.mLlPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'mLlPayWay'", LinearLayout.class);
    target.mLlPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'mLlPayTime'", LinearLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_again, "field 'mTvPayAgain' and method 'onClick'");
    target.mTvPayAgain = Utils.castView(view, R.id.tv_pay_again, "field 'mTvPayAgain'", TextView.class);
    payAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPayTimeTip = Utils.findRequiredViewAsType(source, R.id.pay_time_tip, "field 'mTvPayTimeTip'", TextView.class);

    // Colours and the string are resolved from the source view's context, so they follow its
    // resources and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.payStringTxt = res.getString(R.string.pay_time);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeMsgRecDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mTvPayStatus = null;
    target.mTvMoney = null;
    target.mTvMeal = null;
    target.mTvOname = null;
    target.mTvPersonName = null;
    target.mTvPayWay = null;
    target.mTvPayTime = null;
    target.mTvPayOrderNum = null;
    target.mLlPayPerson = null;
    target.mLlPayWay = null;
    target.mLlPayTime = null;
    target.mTvTip = null;
    target.mTvPayAgain = null;
    target.mTvPayTimeTip = null;

    // Removing the listeners drops the views' hold on the anonymous classes that reference the
    // activity.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    payAgainView.setOnClickListener(null);
    payAgainView = null;
  }
}
