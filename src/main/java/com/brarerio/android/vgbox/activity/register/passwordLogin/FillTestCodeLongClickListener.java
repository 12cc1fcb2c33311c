/*
 * Long-press handler that fills a fixed verification code, ticks the terms checkbox and starts
 * login through the activity's presenter, so one press runs the whole code-login flow without
 * typing.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.view.View;

/**
 * 登录页一键填写的监听器
 */
class FillTestCodeLongClickListener implements View.OnLongClickListener {
    final LoginVerificationCodeActivity activity;

    FillTestCodeLongClickListener(LoginVerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.etCode.setText("618618");
        activity.cbTermsOfService.setChecked(true);
        activity.preseter.startRegist();
        return true;
    }
}
