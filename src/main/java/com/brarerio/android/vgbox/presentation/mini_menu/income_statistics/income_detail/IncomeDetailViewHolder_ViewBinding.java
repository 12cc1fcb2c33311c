/*
 * Binds IncomeDetailViewHolder's fields to views found under a row's root view, and reads its two
 * colours from that view's context. unbind then clears the view references. findRequiredViewAsType
 * fails when an id is missing or has the wrong type, so the row layout must contain every listed
 * id, with a TextView wherever one is expected.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.income_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IncomeDetailViewHolder_ViewBinding implements Unbinder {
    private IncomeDetailViewHolder target;

    @UiThread
    public IncomeDetailViewHolder_ViewBinding(IncomeDetailViewHolder target, View source) {
        // The target is kept so that unbind can clear its fields and can detect a second call.
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIncomeTag = Utils.findRequiredViewAsType(source, R.id.tv_income_tag, "field 'mTvIncomeTag'", TextView.class);
        target.mTvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'mTvIncomeMoney'", TextView.class);
        target.mTvIncomeName = Utils.findRequiredViewAsType(source, R.id.tv_income_name, "field 'mTvIncomeName'", TextView.class);
        target.mTvIncomeContent = Utils.findRequiredViewAsType(source, R.id.tv_income_content, "field 'mTvIncomeContent'", TextView.class);
        target.mTvIncomeType = Utils.findRequiredViewAsType(source, R.id.tv_income_type, "field 'mTvIncomeType'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        // The divider is looked up as a plain View, because only its visibility is ever changed.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
        target.mTvIncomeWay = Utils.findRequiredViewAsType(source, R.id.tv_income_way, "field 'mTvIncomeWay'", TextView.class);

        // The colours are read once per holder through ContextCompat, which also works on older
        // platform levels.
        Context context = source.getContext();
        target.orange = ContextCompat.getColor(context, R.color.holo_orange);
        target.grey = ContextCompat.getColor(context, R.color.weilai_color_104);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeDetailViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; the two int colours stay in the holder.
        target.mTvName = null;
        target.mTvIncomeTag = null;
        target.mTvIncomeMoney = null;
        target.mTvIncomeName = null;
        target.mTvIncomeContent = null;
        target.mTvIncomeType = null;
        target.mTvCreateTime = null;
        target.mLine = null;
        target.mTvAgent = null;
        target.mTvIncomeWay = null;
    }
}
