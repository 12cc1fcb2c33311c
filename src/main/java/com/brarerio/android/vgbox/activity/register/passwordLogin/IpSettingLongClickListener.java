/*
 * Long-press handler that opens the server setting screen from the code login screen.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.vgbox.im.setting.ServerSettingActivity;

/**
 * 长按打开 IP 设置页的监听器
 */
class IpSettingLongClickListener implements View.OnLongClickListener {
    final LoginVerificationCodeActivity activity;

    IpSettingLongClickListener(LoginVerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        Intent intent = new Intent(activity, ServerSettingActivity.class);
        activity.startActivity(intent);
        // Returning true consumes the long press, so the view does not also report a normal click
        // afterwards.
        return true;
    }
}
