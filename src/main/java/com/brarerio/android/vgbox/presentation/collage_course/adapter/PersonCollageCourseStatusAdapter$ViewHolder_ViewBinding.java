/*
 * Implements ButterKnife's Unbinder for PersonCollageCourseStatusAdapter.ViewHolder. The
 * constructor looks up each of the holder's row views by id inside the inflated item view and
 * stores it on the holder, then resolves five colour resources into plain ints. unbind() releases
 * the view references so the holder no longer points at the layout.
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

public class PersonCollageCourseStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind() runs, and that null
   * state is what makes a second unbind() fail.
   */
  private PersonCollageCourseStatusAdapter.ViewHolder target;

  /**
   * Each lookup passes a field description, which ButterKnife uses in its error message when a
   * required id is missing from source or the view has the wrong type. A layout without any of
   * these ids therefore fails here, not later during binding.
   */
  @UiThread
  public PersonCollageCourseStatusAdapter$ViewHolder_ViewBinding(PersonCollageCourseStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mVUnreadPoint = Utils.findRequiredView(source, R.id.v_unread_point, "field 'mVUnreadPoint'");
    target.mTvUnHandle = Utils.findRequiredViewAsType(source, R.id.tv_un_handle, "field 'mTvUnHandle'", TextView.class);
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
    target.mTvSignUpOnly = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_only, "field 'mTvSignUpOnly'", TextView.class);
    target.mLlK12Info = Utils.findRequiredViewAsType(source, R.id.ll_k12_info, "field 'mLlK12Info'", LinearLayout.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    target.mTvRatesLabel = Utils.findRequiredViewAsType(source, R.id.tv_special_rates_label, "field 'mTvRatesLabel'", TextView.class);
    target.mTvDividerPoint = Utils.findRequiredViewAsType(source, R.id.tv_divider_point, "field 'mTvDividerPoint'", TextView.class);

    // The colours come from the context of the item view, so they follow that context's resources.
    // They are stored as ints and need no clearing in unbind().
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
    PersonCollageCourseStatusAdapter.ViewHolder target = this.target;
    // A second call to unbind() throws here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields, so every later call sees null and hits the
    // check above.
    this.target = null;

    // Only view references are nulled. The five colour ints stay on the holder.
    target.mIvAvatar = null;
    target.mVUnreadPoint = null;
    target.mTvUnHandle = null;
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
    target.mTvRatesLabel = null;
    target.mTvDividerPoint = null;
  }
}
