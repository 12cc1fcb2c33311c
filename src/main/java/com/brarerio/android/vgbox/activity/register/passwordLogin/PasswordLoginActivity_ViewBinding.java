/*
 * Connects a PasswordLoginActivity to its layout. The constructor looks up each required view
 * under a root view and stores nine of them in the activity's fields. It also gives twelve views a
 * debouncing click listener, and every one of those listeners forwards to the activity's
 * onViewClicked. The clickable views are also kept in this object's own fields so that unbind can
 * later detach their listeners. unbind may run only once, after the constructor; it clears the
 * activity's view fields, removes the listeners and drops the reference to the activity.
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

public class PasswordLoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, and that null is also how a
     * second unbind call knows the bindings are already cleared.
     */
    private PasswordLoginActivity target;

    /**
     * Each of these fields holds one clicked view so unbind can remove the listener it was given;
     * they are assigned only in the two-argument constructor.
     */
    private View view2131296634;
    private View view2131301854;
    private View view2131297321;
    private View view2131301033;
    private View view2131301442;
    private View view2131297643;
    private View view2131297644;
    private View view2131301479;
    private View view2131303121;
    private View view2131302464;
    private View view2131300064;
    private View view2131302325;

    @UiThread
    public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
        // Uses the window's decor view as the lookup root, so every id below must exist somewhere
        // in the activity's content. This must run after setContentView, otherwise the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another type, makes the lookup throw IllegalStateException,
        // and the quoted text names the field or method in the message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The delete-phone icon is both a field and a click target. It is found once as a plain
        // View, cast for the field, and the same instance is kept for the listener.
        view = Utils.findRequiredView(source, R.id.delete_phone, "field 'imgDeletePhone' and method 'onViewClicked'");
        target.imgDeletePhone = Utils.castView(view, R.id.delete_phone, "field 'imgDeletePhone'", ImageView.class);
        view2131296634 = view;
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has been handled, which limits rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve click targets share this one handler; the view passed in is the only
                // thing that tells which one was tapped.
                target.onViewClicked(v);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // Like the delete icon, the login button is both a field and a click target, so it is
        // looked up once and reused for both.
        view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login_btn, "field 'tvLogin'", TextView.class);
        view2131301854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTermsOfService = Utils.findRequiredViewAsType(source, R.id.ll_terms_of_service, "field 'llTermsOfService'", LinearLayout.class);
        target.cbTermsOfService = Utils.findRequiredViewAsType(source, R.id.cb_terms_of_service, "field 'cbTermsOfService'", CheckBox.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.mTvNormalTip = Utils.findRequiredViewAsType(source, R.id.tv_normal_tip, "field 'mTvNormalTip'", TextView.class);
        target.mLlOrgTip = Utils.findRequiredViewAsType(source, R.id.ll_org_tip, "field 'mLlOrgTip'", LinearLayout.class);
        // From here on, views are bound only for clicks. The activity keeps no field for them, so
        // only this object can later detach their listeners.
        view = Utils.findRequiredView(source, R.id.img_finish, "method 'onViewClicked'");
        view2131297321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onViewClicked'");
        view2131301033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        view2131301442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_authorize_login_map, "method 'onViewClicked'");
        view2131297643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_authorize_login_wechat, "method 'onViewClicked'");
        view2131297644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_to_map, "method 'onViewClicked'");
        view2131301479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_terms_of_service, "method 'onViewClicked'");
        view2131303121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_org, "method 'onViewClicked'");
        view2131302464 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_terms_of_service, "method 'onViewClicked'");
        view2131300064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        view2131302325 = view;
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
        // Copies the target to a local before clearing the field, so a second call sees null and
        // throws instead of running the cleanup twice.
        PasswordLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops the activity from reaching these views after
        // unbinding.
        target.etPhone = null;
        target.imgDeletePhone = null;
        target.etPassword = null;
        target.tvLogin = null;
        target.llTermsOfService = null;
        target.cbTermsOfService = null;
        target.tvHint = null;
        target.mTvNormalTip = null;
        target.mLlOrgTip = null;

        // Removing each listener breaks the link from the view back to the activity, which the
        // anonymous listener holds through target. Nulling the field then releases the view from
        // this object.
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131301854.setOnClickListener(null);
        view2131301854 = null;
        view2131297321.setOnClickListener(null);
        view2131297321 = null;
        view2131301033.setOnClickListener(null);
        view2131301033 = null;
        view2131301442.setOnClickListener(null);
        view2131301442 = null;
        view2131297643.setOnClickListener(null);
        view2131297643 = null;
        view2131297644.setOnClickListener(null);
        view2131297644 = null;
        view2131301479.setOnClickListener(null);
        view2131301479 = null;
        view2131303121.setOnClickListener(null);
        view2131303121 = null;
        view2131302464.setOnClickListener(null);
        view2131302464 = null;
        view2131300064.setOnClickListener(null);
        view2131300064 = null;
        view2131302325.setOnClickListener(null);
        view2131302325 = null;
    }
}
