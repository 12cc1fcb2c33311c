/*
 * Binds the views and two colors of one student row to the fields of an
 * OnStuListAdapter.ViewHolder, and clears them again. The constructor looks up each required child
 * of the row view by id, then resolves two color resources from the row's context. unbind may run
 * only once per binding: it drops the holder reference first, then nulls every view field, and
 * leaves the two int colors as they were.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OnStuListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OnStuListAdapter.ViewHolder target;

    @UiThread
    public OnStuListAdapter$ViewHolder_ViewBinding(OnStuListAdapter.ViewHolder target, View source) {
        // Kept so unbind can reach the same holder and detect a second call.
        this.target = target;

        // Each lookup throws if the id is not found in the row or the view is not of the given
        // class, and the quoted string names the field in that error message.
        target.mIvCk = Utils.findRequiredViewAsType(source, R.id.iv_ck, "field 'mIvCk'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mLlGenderAge = Utils.findRequiredViewAsType(source, R.id.ll_gender_age, "field 'mLlGenderAge'", LinearLayout.class);
        target.mTvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'mTvNoPay'", TextView.class);
        target.mTvNoClass = Utils.findRequiredViewAsType(source, R.id.tv_no_class, "field 'mTvNoClass'", TextView.class);
        target.mTvFinishCourse = Utils.findRequiredViewAsType(source, R.id.tv_finish_course, "field 'mTvFinishCourse'", TextView.class);
        // The phone number is shown in the view whose id is tv_last_login, so the layout must keep
        // a TextView under that id.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
        target.mTvPeriodValidity = Utils.findRequiredViewAsType(source, R.id.tv_period_validity, "field 'mTvPeriodValidity'", TextView.class);
        target.mLlPeriodValidity = Utils.findRequiredViewAsType(source, R.id.ll_period_validity, "field 'mLlPeriodValidity'", LinearLayout.class);

        // Colors are resolved once per holder through ContextCompat, which reads them correctly on
        // old and new API levels alike.
        Context context = source.getContext();
        target.mBlackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
        target.mGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnStuListAdapter.ViewHolder target = this.target;
        // A second unbind finds the reference already null and fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call hits the check above.
        this.target = null;

        // Only view references are released; mBlackColor and mGrayColor are primitives and keep
        // their values.
        target.mIvCk = null;
        target.mTvName = null;
        target.mTvAge = null;
        target.mLlGenderAge = null;
        target.mTvNoPay = null;
        target.mTvNoClass = null;
        target.mTvFinishCourse = null;
        target.mTvPhone = null;
        target.mTvClass = null;
        target.mTvMoney = null;
        target.mLlMoney = null;
        target.mTvPeriodValidity = null;
        target.mLlPeriodValidity = null;
    }
}
