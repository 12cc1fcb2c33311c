/*
 * Fills the view and color fields of a FailedGroupMemberListAdapterHolder from a selectable row
 * view, and nulls the view fields on unbind, matching that holder's @BindView and @BindColor
 * annotations one for one. It differs from the cancel-row binding by also looking up the checkbox,
 * its click frame, the group-status bar and the label views. It also resolves red and green as
 * well as black and gray. The constructor runs once per holder on the UI thread, and unbind may be
 * called only once after it.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class FailedGroupMemberListAdapter$FailedGroupMemberListAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private FailedGroupMemberListAdapter.FailedGroupMemberListAdapterHolder target;

  @UiThread
  public FailedGroupMemberListAdapter$FailedGroupMemberListAdapterHolder_ViewBinding(FailedGroupMemberListAdapter.FailedGroupMemberListAdapterHolder target,
      View source) {
    this.target = target;

    // The row view handed in must contain all nineteen ids below with these view classes. A
    // missing id or a wrong class throws here, with the quoted field text in the message.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'mTvMoneySymbol'", TextView.class);
    target.mTvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'mTvMoneyCount'", TextView.class);
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'mTvOrigin'", TextView.class);
    target.mTvWeChatPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_wechat, "field 'mTvWeChatPay'", TextView.class);
    target.mTvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_ali, "field 'mTvAliPay'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    // The checkbox and its surrounding frame are looked up separately because the adapter enables
    // and selects the ImageView but attaches the click listener to the FrameLayout.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mTvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'mTvGroupTime'", TextView.class);
    target.mRlGroupStatus = Utils.findRequiredViewAsType(source, R.id.rl_group_status, "field 'mRlGroupStatus'", RelativeLayout.class);
    target.mTvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'mTvFailReason'", TextView.class);
    target.mTvRatesLabel = Utils.findRequiredViewAsType(source, R.id.tv_special_rates_label, "field 'mTvRatesLabel'", TextView.class);
    target.mTvDividerPoint = Utils.findRequiredViewAsType(source, R.id.tv_divider_point, "field 'mTvDividerPoint'", TextView.class);

    // Black and gray color the paid or refunded status text; green and red color the label beside
    // it. Being ints, they are not reset by unbind.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_117);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailedGroupMemberListAdapter.FailedGroupMemberListAdapterHolder target = this.target;
    // The target is captured and cleared before its views, so a second call finds null and throws
    // IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are dropped; refresh dereferences these fields, so the holder must not
    // be refreshed after this.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvGender = null;
    target.mTvAge = null;
    target.mTvMoneySymbol = null;
    target.mTvMoneyCount = null;
    target.mTvContactPhone = null;
    target.mTvTime = null;
    target.mTvOrigin = null;
    target.mTvWeChatPay = null;
    target.mTvAliPay = null;
    target.mTvOrderStatus = null;
    target.mCheckbox = null;
    target.mFlCk = null;
    target.mTvGroupTime = null;
    target.mRlGroupStatus = null;
    target.mTvFailReason = null;
    target.mTvRatesLabel = null;
    target.mTvDividerPoint = null;
  }
}
