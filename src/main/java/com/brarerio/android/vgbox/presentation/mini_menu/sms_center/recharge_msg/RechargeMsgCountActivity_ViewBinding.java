/*
 * Connects the recharge screen's layout to RechargeMsgCountActivity. The constructor looks up each
 * view by id and casts it into the matching activity field. It gives ten views a debouncing click
 * listener that forwards to the activity's single onClick. The raw clickable views are also kept
 * here so unbind can detach their listeners. unbind then nulls every activity field and listener,
 * and it can run only once. Lookups search the view passed in, so the layout must already be set
 * when binding happens.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RechargeMsgCountActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private RechargeMsgCountActivity target;
    /**
     * Kept for unbind: the tv_save view.
     */
    private View view2131302570;
    /**
     * Kept for unbind: the ll_benefit_package view.
     */
    private View view2131298239;
    /**
     * Kept for unbind: the rl_package_one view.
     */
    private View view2131299817;
    /**
     * Kept for unbind: the rl_package_two view.
     */
    private View view2131299819;
    /**
     * Kept for unbind: the rl_package_three view.
     */
    private View view2131299818;
    /**
     * Kept for unbind: the rl_package_four view.
     */
    private View view2131299816;
    /**
     * Kept for unbind: the ll_pay_by_ali view.
     */
    private View view2131298635;
    /**
     * Kept for unbind: the ll_pay_by_wx view.
     */
    private View view2131298636;
    /**
     * Kept for unbind: the tv_confirm_pay view.
     */
    private View view2131301078;
    /**
     * The img_back view, held only here because the activity has no field for it.
     */
    private View view2131297246;

    @UiThread
    public RechargeMsgCountActivity_ViewBinding(RechargeMsgCountActivity target) {
        // Searches from the window's decor view, which holds all of the activity's content, so
        // setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeMsgCountActivity_ViewBinding(final RechargeMsgCountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step. The quoted text names the field in
        // the exception thrown when the id is missing or the type does not match.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // Clickable views are found and cast in two steps because the plain View is also kept for
        // removing its listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        view2131302570 = view;
        // DebouncingOnClickListener filters out repeat clicks that come too close together before
        // doClick forwards the click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onClick, which tells the views apart by id.
                target.onClick(v);
            }
        });
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
        target.mTvResumeCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_count, "field 'mTvResumeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_benefit_package, "field 'mLlBenefitPackage' and method 'onClick'");
        target.mLlBenefitPackage = Utils.castView(view, R.id.ll_benefit_package, "field 'mLlBenefitPackage'", LinearLayout.class);
        view2131298239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three text views are bound for display only, with no click listener.
        target.mTvChargeCount = Utils.findRequiredViewAsType(source, R.id.tv_charge_count, "field 'mTvChargeCount'", TextView.class);
        target.mTvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'mTvUnitPrice'", TextView.class);
        target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_package_one, "field 'mRlPackageOne' and method 'onClick'");
        target.mRlPackageOne = Utils.castView(view, R.id.rl_package_one, "field 'mRlPackageOne'", RelativeLayout.class);
        view2131299817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each package row's three text views are display-only; only the row itself, bound just
        // above, gets a listener.
        target.mTvPackageOneChargeCount = Utils.findRequiredViewAsType(source, R.id.tv_package_one_charge_count, "field 'mTvPackageOneChargeCount'", TextView.class);
        target.mTvPackageOneUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_one_unit_price, "field 'mTvPackageOneUnitPrice'", TextView.class);
        target.mTvPackageOnePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_one_pay_money, "field 'mTvPackageOnePayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_package_two, "field 'mRlPackageTwo' and method 'onClick'");
        target.mRlPackageTwo = Utils.castView(view, R.id.rl_package_two, "field 'mRlPackageTwo'", RelativeLayout.class);
        view2131299819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPackageTwoChargeCount = Utils.findRequiredViewAsType(source, R.id.tv_package_two_charge_count, "field 'mTvPackageTwoChargeCount'", TextView.class);
        target.mTvPackageTwoUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_two_unit_price, "field 'mTvPackageTwoUnitPrice'", TextView.class);
        target.mTvPackageTwoPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_two_pay_money, "field 'mTvPackageTwoPayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_package_three, "field 'mRlPackageThree' and method 'onClick'");
        target.mRlPackageThree = Utils.castView(view, R.id.rl_package_three, "field 'mRlPackageThree'", RelativeLayout.class);
        view2131299818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPackageThreeChargeCount = Utils.findRequiredViewAsType(source, R.id.tv_package_three_charge_count, "field 'mTvPackageThreeChargeCount'", TextView.class);
        target.mTvPackageThreeUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_three_unit_price, "field 'mTvPackageThreeUnitPrice'", TextView.class);
        target.mTvPackageThreePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_three_pay_money, "field 'mTvPackageThreePayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_package_four, "field 'mRlPackageFour' and method 'onClick'");
        target.mRlPackageFour = Utils.castView(view, R.id.rl_package_four, "field 'mRlPackageFour'", RelativeLayout.class);
        view2131299816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPackageFourChargeCount = Utils.findRequiredViewAsType(source, R.id.tv_package_four_charge_count, "field 'mTvPackageFourChargeCount'", TextView.class);
        target.mTvPackageFourUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_four_unit_price, "field 'mTvPackageFourUnitPrice'", TextView.class);
        target.mTvPackageFourPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_four_pay_money, "field 'mTvPackageFourPayMoney'", TextView.class);
        // Both pay rows forward to onClick, which sets the selected state of both rows so only one
        // stays chosen.
        view = Utils.findRequiredView(source, R.id.ll_pay_by_ali, "field 'mLlPayByAli' and method 'onClick'");
        target.mLlPayByAli = Utils.castView(view, R.id.ll_pay_by_ali, "field 'mLlPayByAli'", LinearLayout.class);
        view2131298635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_by_wx, "field 'mLlPayByWx' and method 'onClick'");
        target.mLlPayByWx = Utils.castView(view, R.id.ll_pay_by_wx, "field 'mLlPayByWx'", LinearLayout.class);
        view2131298636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Confirm pay; its click leads to the presenter's doPay in the activity.
        view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'mTvConfirmPay' and method 'onClick'");
        target.mTvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'mTvConfirmPay'", TextView.class);
        view2131301078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Looked up only for its click. The message names just the method because the activity has
        // no field to fill.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target to a local and nulls the field first, so a second call fails the check
        // and throws instead of clearing again.
        RechargeMsgCountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field on the activity so it no longer holds the views after unbind.
        target.mTitle = null;
        target.mTvSave = null;
        target.mTvOrgName = null;
        target.mTvOrgAddress = null;
        target.mTvResumeCount = null;
        target.mLlBenefitPackage = null;
        target.mTvChargeCount = null;
        target.mTvUnitPrice = null;
        target.mTvPayMoney = null;
        target.mRlPackageOne = null;
        target.mTvPackageOneChargeCount = null;
        target.mTvPackageOneUnitPrice = null;
        target.mTvPackageOnePayMoney = null;
        target.mRlPackageTwo = null;
        target.mTvPackageTwoChargeCount = null;
        target.mTvPackageTwoUnitPrice = null;
        target.mTvPackageTwoPayMoney = null;
        target.mRlPackageThree = null;
        target.mTvPackageThreeChargeCount = null;
        target.mTvPackageThreeUnitPrice = null;
        target.mTvPackageThreePayMoney = null;
        target.mRlPackageFour = null;
        target.mTvPackageFourChargeCount = null;
        target.mTvPackageFourUnitPrice = null;
        target.mTvPackageFourPayMoney = null;
        target.mLlPayByAli = null;
        target.mLlPayByWx = null;
        target.mTvConfirmPay = null;

        // Each stored view loses its listener so a later click cannot reach the activity, and then
        // the reference is dropped. All ten views wired in the constructor are handled here.
        view2131302570.setOnClickListener(null);
        view2131302570 = null;
        view2131298239.setOnClickListener(null);
        view2131298239 = null;
        view2131299817.setOnClickListener(null);
        view2131299817 = null;
        view2131299819.setOnClickListener(null);
        view2131299819 = null;
        view2131299818.setOnClickListener(null);
        view2131299818 = null;
        view2131299816.setOnClickListener(null);
        view2131299816 = null;
        view2131298635.setOnClickListener(null);
        view2131298635 = null;
        view2131298636.setOnClickListener(null);
        view2131298636 = null;
        view2131301078.setOnClickListener(null);
        view2131301078 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
    }
}
