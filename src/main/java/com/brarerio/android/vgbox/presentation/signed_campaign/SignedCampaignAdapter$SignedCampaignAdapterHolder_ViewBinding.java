/*
 * Creates and removes the view bindings for one signed-campaign row holder. The constructor looks
 * up each view by id under the row view, assigns it to the holder's fields, and reads four color
 * ints from the row's context. unbind releases the view references and may run only once per
 * binding. The color ints are primitives, so unbind leaves them as they are.
 */
package com.brarerio.android.vgbox.presentation.signed_campaign;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SignedCampaignAdapter$SignedCampaignAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. A null here marks the binding as already cleared.
   */
  private SignedCampaignAdapter.SignedCampaignAdapterHolder target;

  @UiThread
  public SignedCampaignAdapter$SignedCampaignAdapterHolder_ViewBinding(
      SignedCampaignAdapter.SignedCampaignAdapterHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view has
    // another type. The quoted field name is used only in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_title, "field 'mTvTitle'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_campaign_publisher, "field 'mTvPublisher'", TextView.class);
    target.mTvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'mTvMoneySymbol'", TextView.class);
    target.mTvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'mTvMoneyCount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The divider is bound as a plain View, so no type is checked or cast.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_bottom_divider, "field 'mVDivider'");
    target.mTvWeChatPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_wechat, "field 'mTvWeChatPay'", TextView.class);
    target.mTvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_ali, "field 'mTvAliPay'", TextView.class);
    target.mLlK12Info = Utils.findRequiredViewAsType(source, R.id.ll_k12_info, "field 'mLlK12Info'", LinearLayout.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);

    // Colors are resolved through the row view's own context, so they follow that context's theme
    // and configuration.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.yellowColor = ContextCompat.getColor(context, R.color.relation_select_stu_name_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedCampaignAdapter.SignedCampaignAdapterHolder target = this.target;
    // A second unbind call fails here. The target reference is cleared before its fields, so a
    // later call cannot reach the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPayStatus = null;
    target.mTvPublisher = null;
    target.mTvMoneySymbol = null;
    target.mTvMoneyCount = null;
    target.mTvTime = null;
    target.mVDivider = null;
    target.mTvWeChatPay = null;
    target.mTvAliPay = null;
    target.mLlK12Info = null;
    target.mTvSchool = null;
    target.mTvGrade = null;
  }
}
