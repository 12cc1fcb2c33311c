/*
 * Fills the view and color fields of a CancelGroupMemberListAdapterHolder from a row view, and
 * nulls the view fields again on unbind, matching that holder's @BindView and @BindColor
 * annotations one for one. The constructor must run first and on the UI thread. unbind may then be
 * called once; a second call throws because the target reference is already null. Every view id
 * used here must exist in the row layout with a matching view class, since each lookup is
 * required.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class FailedGroupMemberListAdapter$CancelGroupMemberListAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private FailedGroupMemberListAdapter.CancelGroupMemberListAdapterHolder target;

  @UiThread
  public FailedGroupMemberListAdapter$CancelGroupMemberListAdapterHolder_ViewBinding(FailedGroupMemberListAdapter.CancelGroupMemberListAdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view is not of the given
    // class, Butter Knife throws, and the quoted field description goes into the message. A layout
    // lacking one of these ids therefore fails here rather than later on a null field.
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
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_status, "field 'mTvCancel'", TextView.class);

    // Colors are resolved through the row view's context, so they follow that context's resources
    // and theme. They are plain ints, and unbind leaves them as they are.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailedGroupMemberListAdapter.CancelGroupMemberListAdapterHolder target = this.target;
    // The target is read and nulled before any view is cleared, so a second call fails at once
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mTvCancel = null;
  }
}
