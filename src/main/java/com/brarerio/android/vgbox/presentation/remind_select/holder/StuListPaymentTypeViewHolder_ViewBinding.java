/*
 * Binds the payment-type student holder: it finds eight views by id and resolves two colors from
 * the row's context. Unbind then nulls the view fields and can run only once.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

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

public class StuListPaymentTypeViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null means the bindings were cleared.
     */
    private StuListPaymentTypeViewHolder target;

    @UiThread
    public StuListPaymentTypeViewHolder_ViewBinding(StuListPaymentTypeViewHolder target, View source) {
        this.target = target;

        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'",
                ImageView.class);
        // Every lookup throws if its id is absent or the view has another type, quoting the field
        // name.
        target.mFlCk = Utils.findRequiredViewAsType(source, R.id.fl_ck, "field 'mFlCk'",
                FrameLayout.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'",
                RoundImageViewEdge.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'",
                TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'",
                TextView.class);
        // The tv_last_login id feeds the phone field.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'",
                TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name,
                "field 'mTvClassName'", TextView.class);
        target.mTvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour,
                "field 'mTvLastHour'", TextView.class);
        // Colors are looked up once per binding through ContextCompat, which also works below API
        // 23.
        Context context = source.getContext();
        target.color_red = ContextCompat.getColor(context, R.color.weilai_color_112);
        target.color_grey = ContextCompat.getColor(context, R.color.weilai_color_104);
    }

    @Override
    @CallSuper
    public void unbind() {
        StuListPaymentTypeViewHolder target = this.target;
        // Calling unbind a second time throws, because the target reference is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The two color ints stay set; only view references are cleared.
        target.mCheckbox = null;
        target.mFlCk = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvAge = null;
        target.mTvPhone = null;
        target.mTvClassName = null;
        target.mTvLastHour = null;
    }
}
