/*
 * Shows a chooser between two ways of changing the password, and each option opens its screen with
 * request code 1. The chooser closes itself when either screen returns RESULT_OK, so a completed
 * change goes back to the screen below this one.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

public class SelectChangePasswordMethod extends BaseActivity {

    Unbinder unbinder;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static final int isSuccess = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_change_password_method);
        unbinder = ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText("选择方式");
    }

    /**
     * Bound through ButterKnife's OnClick to the three ids. Any other id falls through the switch
     * with no effect.
     */
    @OnClick({R.id.iv_finish, R.id.rl_change_with_phone, R.id.rl_change_with_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_change_with_phone:
                Intent changePasswordIntent = new Intent(this, ChangePasswordWithPhone.class);
                // Both routes share request code 1, so onActivityResult handles them the same way.
                startActivityForResult(changePasswordIntent, 1);
                break;
            case R.id.rl_change_with_password:
                Intent forgetPasswordIntent = new Intent(this, ChangePasswordWithPassword.class);
                startActivityForResult(forgetPasswordIntent, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that finishes without setting RESULT_OK, or a different request code, leaves
        // this chooser open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }
}
