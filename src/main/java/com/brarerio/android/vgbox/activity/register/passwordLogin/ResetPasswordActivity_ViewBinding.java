/*
 * Fills ResetPasswordActivity's three view fields from a root view and clears them on unbind. It
 * attaches no listeners, because the activity sets its own click and text listeners.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // Looks up views under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view has the wrong type.
        target.etPasswordFirst = Utils.findRequiredViewAsType(source, R.id.et_password_first, "field 'etPasswordFirst'", EditText.class);
        target.etPasswordSecond = Utils.findRequiredViewAsType(source, R.id.et_password_second, "field 'etPasswordSecond'", EditText.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPasswordFirst = null;
        target.etPasswordSecond = null;
        target.tvSure = null;
    }
}
