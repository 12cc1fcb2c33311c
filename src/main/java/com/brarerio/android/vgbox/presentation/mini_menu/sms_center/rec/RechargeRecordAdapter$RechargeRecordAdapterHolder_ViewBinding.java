/*
 * Fills one list row's holder with its five text views and three status colours, all taken from
 * the row view. Each view is looked up by id and cast, and the lookup throws when an id is missing
 * or has the wrong type. The colours are resolved once per holder from the context of the row
 * view, so recycled rows reuse them.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.rec;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RechargeRecordAdapter$RechargeRecordAdapterHolder_ViewBinding implements Unbinder {
    private RechargeRecordAdapter.RechargeRecordAdapterHolder target;

    @UiThread
    public RechargeRecordAdapter$RechargeRecordAdapterHolder_ViewBinding(RechargeRecordAdapter.RechargeRecordAdapterHolder target, View source) {
        this.target = target;

        target.mTvRechargeName = Utils.findRequiredViewAsType(source, R.id.tv_recharger_name, "field 'mTvRechargeName'", TextView.class);
        target.mTvRechargePhone = Utils.findRequiredViewAsType(source, R.id.tv_recharger_phone, "field 'mTvRechargePhone'", TextView.class);
        target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);

        // The colours are read through ContextCompat, which works across API levels, using the
        // context the row was inflated with.
        Context context = source.getContext();
		target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
		target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
		target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRecordAdapter.RechargeRecordAdapterHolder target = this.target;
        // Using the binding again after unbind throws, which makes each binding single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared. The three colours are primitive ints and keep
        // their values after unbind.
        target.mTvRechargeName = null;
        target.mTvRechargePhone = null;
        target.mTvPayStatus = null;
        target.mTvTime = null;
        target.mTvMoney = null;
    }
}
