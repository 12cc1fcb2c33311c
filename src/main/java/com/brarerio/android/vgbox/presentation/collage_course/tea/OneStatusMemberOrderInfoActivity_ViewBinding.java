/*
 * Connects OneStatusMemberOrderInfoActivity's annotated fields to its layout and later releases
 * them. The constructor looks up each required view by id in the source view, casts it and stores
 * it on the target. It routes clicks on refund, rates and finish to target.onViewClicked, and
 * resolves the two bound colours. unbind undoes all of this exactly once, nulling the target's
 * fields and detaching the three listeners so the views no longer reference the activity.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OneStatusMemberOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a second call.
     */
    private OneStatusMemberOrderInfoActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the target's fields
     * are cleared.
     */
    private View refundView;
    private View ratesView;
    private View finishView;

    @UiThread
    public OneStatusMemberOrderInfoActivity_ViewBinding(OneStatusMemberOrderInfoActivity target) {
        // For an activity, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneStatusMemberOrderInfoActivity_ViewBinding(final OneStatusMemberOrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or has another type, so a layout change shows up at bind time rather than as a later
        // null.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
        target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
        target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
        target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
        target.mTvPayRefundTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_refund_time_hint, "field 'mTvPayRefundTimeHint'", TextView.class);
        target.mTvPayRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_refund_time, "field 'mTvPayRefundTime'", TextView.class);
        target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
        target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStudentInfo'", TextView.class);
        target.mTvStudentContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_contact_phone, "field 'mTvStudentContactPhone'", TextView.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
        target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
        target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
        // The refund view is both a field and a click source, so it is found once, cast for the
        // field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'mTvRefund' and method 'onViewClicked'");
        target.mTvRefund = Utils.castView(view, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
        refundView = view;
        // ButterKnife's debouncing listener drops further clicks until the next frame, so a quick
        // double tap opens only one confirm dialog.
        refundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rates, "field 'mTvRates' and method 'onViewClicked'");
        target.mTvRates = Utils.castView(view, R.id.tv_rates, "field 'mTvRates'", TextView.class);
        ratesView = view;
        ratesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mRlBottom'", FrameLayout.class);
        target.mTvGiveBenefitPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_give_benefit_price_hint, "field 'mTvGiveBenefitPriceHint'", TextView.class);
        target.mLlUnHandle = Utils.findRequiredViewAsType(source, R.id.ll_un_handle, "field 'mLlUnHandle'", LinearLayout.class);
        // The finish button has a click binding but no field, so only the view reference is kept.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The colours come from the source view's context, the same values @BindColor declares,
        // and are stored as resolved ints.
        Context context = source.getContext();
        target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
        target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneStatusMemberOrderInfoActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the guard above trips on any later call.
        this.target = null;

        target.mTvTitle = null;
        target.mTvOrderStatus = null;
        target.mTvOrderMoney = null;
        target.mTvPayStatus = null;
        target.mTvPayType = null;
        target.mTvPayRefundTimeHint = null;
        target.mTvPayRefundTime = null;
        target.mTvBatch = null;
        target.mTvStudentInfo = null;
        target.mTvStudentContactPhone = null;
        target.mLlRefresh = null;
        target.mLlSchool = null;
        target.mLlGrade = null;
        target.mTvSchool = null;
        target.mTvGrade = null;
        target.mLlBackup = null;
        target.mTvBackup = null;
        target.mTvRefund = null;
        target.mTvRates = null;
        target.mRlBottom = null;
        target.mTvGiveBenefitPriceHint = null;
        target.mLlUnHandle = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through them.
        refundView.setOnClickListener(null);
        refundView = null;
        ratesView.setOnClickListener(null);
        ratesView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
