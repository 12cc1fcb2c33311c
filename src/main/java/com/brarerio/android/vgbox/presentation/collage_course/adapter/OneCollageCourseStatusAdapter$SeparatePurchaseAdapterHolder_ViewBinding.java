/*
 * Binds the eighteen view fields and five color ints of a SeparatePurchaseAdapterHolder from one
 * inflated single-purchase row, and clears the view fields again on unbind. The holder's
 * constructor creates this object through ButterKnife.bind. Every lookup is required, so the IDs
 * here must all exist in the layout the adapter inflates for these rows. The colors are read once
 * per holder here, and the adapter applies two of them to the payment status label.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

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
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class OneCollageCourseStatusAdapter$SeparatePurchaseAdapterHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind nulls it, so a second unbind can be told apart from the first.
   */
  private OneCollageCourseStatusAdapter.SeparatePurchaseAdapterHolder target;

  @UiThread
  public OneCollageCourseStatusAdapter$SeparatePurchaseAdapterHolder_ViewBinding(OneCollageCourseStatusAdapter.SeparatePurchaseAdapterHolder target, View source) {
    this.target = target;

    // The avatar must really be the RoundImageViewEdge widget, because the cast to that type fails
    // for any other view found at this ID.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    // No type is requested here, so the unread dot may be any View; the adapter only changes its
    // visibility.
    target.mVUnreadPoint = Utils.findRequiredView(source, R.id.v_unread_point, "field 'mVUnreadPoint'");
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'mTvMoneySymbol'", TextView.class);
    target.mTvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'mTvMoneyCount'", TextView.class);
    // A missing ID makes binding throw with the quoted field name rather than leave the field
    // null, so the holder never starts out with an absent view.
    target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'mTvOrigin'", TextView.class);
    target.mTvWeChatPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_wechat, "field 'mTvWeChatPay'", TextView.class);
    target.mTvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_by_ali, "field 'mTvAliPay'", TextView.class);
    target.mTvSignUpOnly = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_only, "field 'mTvSignUpOnly'", TextView.class);
    target.mLlK12Info = Utils.findRequiredViewAsType(source, R.id.ll_k12_info, "field 'mLlK12Info'", LinearLayout.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);

    // Resolved once per holder from the row's context; ContextCompat handles platform versions
    // that lack Context.getColor.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_005);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_116);
    target.greyColor = ContextCompat.getColor(context, R.color.list_item_title_txt_color_14_1);
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_117);
    target.blackColor101 = ContextCompat.getColor(context, R.color.weilai_color_101);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCollageCourseStatusAdapter.SeparatePurchaseAdapterHolder target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eighteen view references; the five color ints are left untouched since they hold
    // no references.
    target.mIvAvatar = null;
    target.mVUnreadPoint = null;
    target.mTvCreateTime = null;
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
    target.mTvSignUpOnly = null;
    target.mLlK12Info = null;
    target.mTvSchool = null;
    target.mTvGrade = null;
    target.mTvBackup = null;
  }
}
