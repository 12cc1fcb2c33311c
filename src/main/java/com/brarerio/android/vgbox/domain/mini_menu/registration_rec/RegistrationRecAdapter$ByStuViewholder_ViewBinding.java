/*
 * Wires the student-row holder of RegistrationRecAdapter to its inflated layout. The constructor
 * fills sixteen view fields by resource id and five colour ints, and unbind releases the views.
 * Each lookup fails at once if its id is absent from the layout, and all but one also check the
 * widget class. A layout change must therefore keep ids and types in step with the holder's
 * fields. A holder can be bound again only through a new instance, because unbind works once.
 */
package com.brarerio.android.vgbox.domain.mini_menu.registration_rec;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class RegistrationRecAdapter$ByStuViewholder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on that to detect a repeated
   * call.
   */
  private RegistrationRecAdapter.ByStuViewholder target;

  @UiThread
  public RegistrationRecAdapter$ByStuViewholder_ViewBinding(RegistrationRecAdapter.ByStuViewholder target,
      View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    // The unread dot is taken as a plain View with no class check, so any widget type under this
    // id is accepted.
    target.mVUnreadPoint = Utils.findRequiredView(source, R.id.v_unread_point, "field 'mVUnreadPoint'");
    target.mTvUnHandle = Utils.findRequiredViewAsType(source, R.id.tv_un_handle, "field 'mTvUnHandle'", TextView.class);
    target.mTvOldStuLabel = Utils.findRequiredViewAsType(source, R.id.tv_old_stu_label, "field 'mTvOldStuLabel'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mRlBasicInfo = Utils.findRequiredViewAsType(source, R.id.rl_basic_info, "field 'mRlBasicInfo'", RelativeLayout.class);
    target.mTvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mTvActivityName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mRlCampaignInfo = Utils.findRequiredViewAsType(source, R.id.rl_campaign_info, "field 'mRlCampaignInfo'", RelativeLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAtyName = Utils.findRequiredViewAsType(source, R.id.tv_aty_name, "field 'mTvAtyName'", TextView.class);
    target.mTvAtyStatus = Utils.findRequiredViewAsType(source, R.id.tv_aty_status, "field 'mTvAtyStatus'", TextView.class);
    target.mTvWeChatPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_wechat, "field 'mTvWeChatPay'", TextView.class);
    target.mTvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_ali, "field 'mTvAliPay'", TextView.class);
    // Colours come from the source view's context at bind time; the yellow colour uses the same
    // resource the link row binds as orange, and red matches the link row's red.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_117);
    target.yellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationRecAdapter.ByStuViewholder target = this.target;
    // Calling unbind twice throws IllegalStateException; the colour ints are never reset, only the
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its views without keeping them reachable through
    // these references.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mVUnreadPoint = null;
    target.mTvUnHandle = null;
    target.mTvOldStuLabel = null;
    target.mTvPayStatus = null;
    target.mRlBasicInfo = null;
    target.mTvActivityName = null;
    target.mTvMoney = null;
    target.mRlCampaignInfo = null;
    target.mTvTime = null;
    target.mTvAtyName = null;
    target.mTvAtyStatus = null;
    target.mTvWeChatPay = null;
    target.mTvAliPay = null;
  }
}
