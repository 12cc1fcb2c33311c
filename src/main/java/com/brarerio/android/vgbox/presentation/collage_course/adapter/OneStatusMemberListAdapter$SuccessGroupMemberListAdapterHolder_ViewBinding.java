/*
 * Resolves each view of a successful-group member row from the row's root view into a
 * SuccessGroupMemberListAdapterHolder field and reads two colors from resources. unbind lets go of
 * the view references again. ButterKnife.bind, called in the holder's constructor, derives this
 * class's name from the holder's binary name plus "_ViewBinding", so both names must change
 * together. Binding happens once for each holder, before onRefresh can use any field.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class OneStatusMemberListAdapter$SuccessGroupMemberListAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holds the filled holder until unbind sets it to null, which stops a second unbind.
   */
  private OneStatusMemberListAdapter.SuccessGroupMemberListAdapterHolder target;

  /**
   * Main-thread only. source must be the inflated success-row layout, and a missing or mistyped id
   * throws, naming the field from the quoted description.
   */
  @UiThread
  public OneStatusMemberListAdapter$SuccessGroupMemberListAdapterHolder_ViewBinding(
      OneStatusMemberListAdapter.SuccessGroupMemberListAdapterHolder target, View source) {
    this.target = target;

    // The typed lookup casts to RoundImageViewEdge, so the layout must declare that widget for
    // iv_avatar.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mVUnreadPoint = Utils.findRequiredView(source, R.id.v_unread_point, "field 'mVUnreadPoint'");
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
    // The divider is kept as a bare View, because onRefresh only shows or hides it depending on
    // whether the row is last.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_bottom_divider, "field 'mVDivider'");
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    // Group time and its container are bound here, as they are for failed rows. The adapter fills
    // the time from mUpdateTime, and the container's visibility depends on the item's first group
    // status.
    target.mTvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'mTvGroupTime'", TextView.class);
    // rl_group_status must be a RelativeLayout in this layout, or the cast fails.
    target.mRlGroupStatus = Utils.findRequiredViewAsType(source, R.id.rl_group_status, "field 'mRlGroupStatus'", RelativeLayout.class);
    target.mLlK12Info = Utils.findRequiredViewAsType(source, R.id.ll_k12_info, "field 'mLlK12Info'", LinearLayout.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    // Both colors are resolved once from the row's context. The success holder uses them for paid
    // text and for other order-status text.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  /**
   * Clears the view fields exactly once. A repeat call throws instead.
   */
  @Override
  @CallSuper
  public void unbind() {
    OneStatusMemberListAdapter.SuccessGroupMemberListAdapterHolder target = this.target;
    // After the first unbind this is null, so the state error is raised.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are nulled. The ints blackColor and grayColor keep their resolved values.
    target.mIvAvatar = null;
    target.mVUnreadPoint = null;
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
    target.mVDivider = null;
    target.mTvOrderStatus = null;
    target.mTvGroupTime = null;
    target.mRlGroupStatus = null;
    target.mLlK12Info = null;
    target.mTvSchool = null;
    target.mTvGrade = null;
    target.mTvBackup = null;
  }
}
