/*
 * Connects a FailedGroupMemberListAdapterHolder to its row layout. The constructor finds each of
 * the holder's seventeen views in the inflated row by id, checks its type, and stores it in the
 * holder's fields. It then resolves four color resources into plain ints. unbind is the
 * counterpart: it releases those view references and may run only once per binding, since a second
 * call throws.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class FailedGroupMemberListInFragmentAdapter$FailedGroupMemberListAdapterHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and cleared by unbind, which uses null
   * here to detect a repeated call.
   */
  private FailedGroupMemberListInFragmentAdapter.FailedGroupMemberListAdapterHolder target;

  @UiThread
  public FailedGroupMemberListInFragmentAdapter$FailedGroupMemberListAdapterHolder_ViewBinding(FailedGroupMemberListInFragmentAdapter.FailedGroupMemberListAdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the named class.
    // The quoted field name appears in that error, so a layout change shows up when the row is
    // bound rather than later as a null field in refresh.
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
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
    target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    target.mTvUnHandle = Utils.findRequiredViewAsType(source, R.id.tv_un_handle, "field 'mTvUnHandle'", TextView.class);
    target.mTvRatesLabel = Utils.findRequiredViewAsType(source, R.id.tv_special_rates_label, "field 'mTvRatesLabel'", TextView.class);
    target.mTvDividerPoint = Utils.findRequiredViewAsType(source, R.id.tv_divider_point, "field 'mTvDividerPoint'", TextView.class);

    // Colors are read once from the row view's context and kept as ints, so refresh can apply them
    // without further resource lookups. unbind leaves them in place because they hold no view
    // reference.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_117);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailedGroupMemberListInFragmentAdapter.FailedGroupMemberListAdapterHolder target = this.target;
    // The field is read into a local and nulled before any views are cleared, so a second unbind
    // call fails here at once instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released. The holder object may stay alive, but it no longer points
    // at the row's views.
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
    target.mTvUnHandle = null;
    target.mTvRatesLabel = null;
    target.mTvDividerPoint = null;
  }
}
