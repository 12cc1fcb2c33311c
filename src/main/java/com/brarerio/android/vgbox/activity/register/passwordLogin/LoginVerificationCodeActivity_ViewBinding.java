/*
 * Binds the views of a phone-and-verification-code login screen to fields of
 * LoginVerificationCodeActivity, using the Butter Knife library, and sends clicks on eleven of
 * those views to the activity's single onViewClicked method. The constructor does all the binding
 * in one pass, and unbind later reverses it. Between the two, the binding holds the target
 * activity plus one reference for each clickable view. unbind clears every activity field,
 * detaches every listener and drops both the target and its own view references, so it can run
 * only once.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class LoginVerificationCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared to null by unbind; unbind uses null here to detect a
     * second call.
     */
    private LoginVerificationCodeActivity target;
    /**
     * This field and the ten after it each keep one view that has a click listener, so unbind can
     * detach that listener without looking the view up again; they are written only in the
     * constructor.
     */
    private View viewRegisterOrg;
    private View viewFinish;
    private View viewAuthorizeWechat;
    private View viewAuthorizeMap;
    private View viewTermsOfServiceRow;
    private View viewGoToMap;
    private View viewGetCode;
    private View viewLogin;
    private View viewTermsOfService;
    private View viewPrivacyPolicy;
    private View viewPasswordLogin;

    @UiThread
    public LoginVerificationCodeActivity_ViewBinding(LoginVerificationCodeActivity target) {
        // Uses the window's decor view as the search root, so every id below must be found
        // somewhere in the activity's inflated layout, which needs setContentView to have run
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginVerificationCodeActivity_ViewBinding(final LoginVerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the
        // description string names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'mTvPasswordLogin' and method 'onViewClicked'");
        // castView checks that the found view really is a TextView, so a layout that uses another
        // widget type for this id fails here at bind time rather than later.
        target.mTvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'mTvPasswordLogin'", TextView.class);
        viewPasswordLogin = view;
        // Every listener forwards the clicked view itself, so onViewClicked must tell the eleven
        // sources apart by the view's id; the debouncing base class sends a click on to doClick
        // through its own callback rather than directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only assigned to fields and get no listener, so they never reach
        // onViewClicked; a missing id or a wrong widget type still throws here.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.llTermsOfService = Utils.findRequiredViewAsType(source, R.id.ll_terms_of_service, "field 'llTermsOfService'", LinearLayout.class);
        target.cbTermsOfService = Utils.findRequiredViewAsType(source, R.id.cb_terms_of_service, "field 'cbTermsOfService'", CheckBox.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.imgDeletePhone = Utils.findRequiredViewAsType(source, R.id.delete_phone, "field 'imgDeletePhone'", ImageView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code_btn, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code_btn, "field 'tvGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login_btn, "field 'tvLogin'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvNormalTip = Utils.findRequiredViewAsType(source, R.id.tv_normal_tip, "field 'mTvNormalTip'", TextView.class);
        target.mLlOrgTip = Utils.findRequiredViewAsType(source, R.id.ll_org_tip, "field 'mLlOrgTip'", LinearLayout.class);
        // From here on the views are found only for their click handling and are not stored on the
        // activity, so only this binding keeps a reference to them.
        view = Utils.findRequiredView(source, R.id.img_finish, "method 'onViewClicked'");
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_authorize_login_map, "method 'onViewClicked'");
        viewAuthorizeMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_authorize_login_wechat, "method 'onViewClicked'");
        viewAuthorizeWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_to_map, "method 'onViewClicked'");
        viewGoToMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_terms_of_service, "method 'onViewClicked'");
        viewTermsOfService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_terms_of_service, "method 'onViewClicked'");
        viewTermsOfServiceRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_org, "method 'onViewClicked'");
        viewRegisterOrg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginVerificationCodeActivity target = this.target;
        // Calling unbind twice lands here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the activity fields are reset, so if any later step throws, the binding
        // still counts as unbound.
        this.target = null;

        // Setting the activity's fields to null lets the activity drop its references to the
        // views, but it does not undo any state the activity set on them.
        target.mTvPasswordLogin = null;
        target.etPhone = null;
        target.llTermsOfService = null;
        target.cbTermsOfService = null;
        target.tvHint = null;
        target.imgDeletePhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tvLogin = null;
        target.mTvNormalTip = null;
        target.mLlOrgTip = null;

        // Removing each listener breaks the view-to-listener-to-activity reference chain; the view
        // fields are non-null here because the constructor sets all eleven of them before it
        // returns.
        viewPasswordLogin.setOnClickListener(null);
        viewPasswordLogin = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewAuthorizeMap.setOnClickListener(null);
        viewAuthorizeMap = null;
        viewAuthorizeWechat.setOnClickListener(null);
        viewAuthorizeWechat = null;
        viewGoToMap.setOnClickListener(null);
        viewGoToMap = null;
        viewTermsOfService.setOnClickListener(null);
        viewTermsOfService = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewTermsOfServiceRow.setOnClickListener(null);
        viewTermsOfServiceRow = null;
        viewRegisterOrg.setOnClickListener(null);
        viewRegisterOrg = null;
    }
}
