/*
 * Looks up each view field of one inflated sign-up row by resource id and stores it on the holder,
 * then resolves six color resources into int fields using the row's own context. The constructor
 * fills every field in a single pass, so the holder is fully populated as soon as it is built.
 * unbind() reverses only the view lookups and drops the holder reference, so each binding can be
 * unbound once.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.adapter;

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

/**
 * Binding object paired with one holder; it holds no views of its own, only writes into the
 * holder's package-visible fields.
 */
public class SignPayUserAdapter$SignPayUserAdapterHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; set to null by unbind, which is how a repeated unbind is detected.
     */
    private SignPayUserAdapter.SignPayUserAdapterHolder target;

    @UiThread
    public SignPayUserAdapter$SignPayUserAdapterHolder_ViewBinding(SignPayUserAdapter.SignPayUserAdapterHolder target, View source) {
        this.target = target;

        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
        // The unread dot and the divider are fetched as plain View, so no type check is made for
        // them.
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
        target.mTvSignUpOnly = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_only, "field 'mTvSignUpOnly'", TextView.class);
        target.mVDivider = Utils.findRequiredView(source, R.id.v_bottom_divider, "field 'mVDivider'");
        target.mLlK12Info = Utils.findRequiredViewAsType(source, R.id.ll_k12_info, "field 'mLlK12Info'", LinearLayout.class);
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);

        // Colors are resolved once per holder from the row's context, so binding rows can set text
        // colors without repeated resource lookups.
        Context context = source.getContext();
        target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_005);
        target.redColor = ContextCompat.getColor(context, R.color.weilai_color_116);
        target.greyColor = ContextCompat.getColor(context, R.color.list_item_title_txt_color_14_1);
        target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_117);
        target.yellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
        target.grayColor = ContextCompat.getColor(context, R.color.list_item_text_gray_color);
    }

    /**
     * Must run on a holder that is still bound; the holder keeps its color ints afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        SignPayUserAdapter.SignPayUserAdapterHolder target = this.target;
        // Reading and clearing target before touching fields makes a second call throw instead of
        // nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared here; the six int color fields are left as they are.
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
        target.mTvSignUpOnly = null;
        target.mVDivider = null;
        target.mLlK12Info = null;
        target.mTvSchool = null;
        target.mTvGrade = null;
        target.mTvBackup = null;
    }
}
