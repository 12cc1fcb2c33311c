/*
 * Connects PayDetailsActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id under the source root, casts it to the field's type and
 * stores it on the target. It attaches debounced click listeners on the back and refund views that
 * forward to onViewClicked, and resolves the two colour fields from the source's context. unbind
 * reverses this: it nulls every field, detaches both listeners and clears its own target. The
 * activity calls it once from onDestroy.
 */
package com.brarerio.android.vgbox.presentation.campaign_survey;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PayDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and that null is what marks
     * the bindings as cleared.
     */
    private PayDetailsActivity target;

    /**
     * Kept so that unbind can detach the back button's listener.
     */
    private View viewImgBack;
    /**
     * Kept so that unbind can detach the refund button's listener.
     */
    private View viewTvRefund;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set;
     * onCreate calls setContentView before binding.
     */
    @UiThread
    public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayDetailsActivity_ViewBinding(final PayDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error. img_back is both a bound field and a click target.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup finds the view and casts it to the given class, and fails with the quoted
        // field name if the id is missing or the type does not match.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.paySuccessMoney = Utils.findRequiredViewAsType(source, R.id.pay_success_money, "field 'paySuccessMoney'", TextView.class);
        target.mTvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'mTvPaySuccess'", TextView.class);
        target.payWaitMoney = Utils.findRequiredViewAsType(source, R.id.pay_wait_money, "field 'payWaitMoney'", TextView.class);
        target.payCancelMoney = Utils.findRequiredViewAsType(source, R.id.pay_cancel_money, "field 'payCancelMoney'", TextView.class);
        target.orgName = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'orgName'", TextView.class);
        target.orgAddress = Utils.findRequiredViewAsType(source, R.id.org_address_tv, "field 'orgAddress'", TextView.class);
        target.orgPhoneNumber = Utils.findRequiredViewAsType(source, R.id.org_phone_number_tv, "field 'orgPhoneNumber'", TextView.class);
        target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name_tv, "field 'activityName'", TextView.class);
        target.promulgator = Utils.findRequiredViewAsType(source, R.id.promulgator_tv, "field 'promulgator'", TextView.class);
        target.payChannel = Utils.findRequiredViewAsType(source, R.id.pay_channel_tv, "field 'payChannel'", TextView.class);
        target.payTimeView = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTimeView'", TextView.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTime'", TextView.class);
        target.payNumber = Utils.findRequiredViewAsType(source, R.id.pay_number_tv, "field 'payNumber'", TextView.class);
        target.studentInfo = Utils.findRequiredViewAsType(source, R.id.student_info_tv, "field 'studentInfo'", TextView.class);
        target.studentPhoneNumber = Utils.findRequiredViewAsType(source, R.id.student_phone_number_tv, "field 'studentPhoneNumber'", TextView.class);
        target.paySuccessLayout = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccessLayout'", LinearLayout.class);
        target.signOnlyLayout = Utils.findRequiredViewAsType(source, R.id.sign_only, "field 'signOnlyLayout'", LinearLayout.class);
        target.payWaitLayout = Utils.findRequiredViewAsType(source, R.id.pay_wait, "field 'payWaitLayout'", LinearLayout.class);
        target.payCancelLayout = Utils.findRequiredViewAsType(source, R.id.pay_cancel, "field 'payCancelLayout'", LinearLayout.class);
        target.payChannelLayout = Utils.findRequiredViewAsType(source, R.id.pay_channel_ll, "field 'payChannelLayout'", LinearLayout.class);
        target.payTimeLayout = Utils.findRequiredViewAsType(source, R.id.pay_time_ll, "field 'payTimeLayout'", LinearLayout.class);
        target.payNumberLayout = Utils.findRequiredViewAsType(source, R.id.pay_number_ll, "field 'payNumberLayout'", LinearLayout.class);
        target.mLlSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
        target.mLlGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
        target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
        target.mllRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mllRefresh'", LinearLayout.class);
        target.mFlRefund = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mFlRefund'", FrameLayout.class);
        // The refund button has no field; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewClicked'");
        viewTvRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Colours are resolved once, at bind time, from the source view's context.
        Context context = source.getContext();
        target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
        target.grayColor = ContextCompat.getColor(context, R.color.list_item_text_gray_color);
    }

    /**
     * Must be called only once: a second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a later call fails at the check above even though the
        // fields are reset afterwards.
        this.target = null;

        target.imgBack = null;
        target.title = null;
        target.tvSave = null;
        target.paySuccessMoney = null;
        target.mTvPaySuccess = null;
        target.payWaitMoney = null;
        target.payCancelMoney = null;
        target.orgName = null;
        target.orgAddress = null;
        target.orgPhoneNumber = null;
        target.activityName = null;
        target.promulgator = null;
        target.payChannel = null;
        target.payTimeView = null;
        target.payTime = null;
        target.payNumber = null;
        target.studentInfo = null;
        target.studentPhoneNumber = null;
        target.paySuccessLayout = null;
        target.signOnlyLayout = null;
        target.payWaitLayout = null;
        target.payCancelLayout = null;
        target.payChannelLayout = null;
        target.payTimeLayout = null;
        target.payNumberLayout = null;
        target.mLlSchool = null;
        target.mLlGrade = null;
        target.mTvSchool = null;
        target.mTvGrade = null;
        target.mLlBackup = null;
        target.mTvBackup = null;
        target.mllRefresh = null;
        target.mFlRefund = null;

        // Detaching the listeners drops the views' reference to the anonymous listeners, which
        // each hold the activity.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvRefund.setOnClickListener(null);
        viewTvRefund = null;
    }
}
