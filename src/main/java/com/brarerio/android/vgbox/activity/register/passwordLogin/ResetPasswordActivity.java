/*
 * Lets the user set a new password for the phone number passed in the launching Intent. Both
 * fields must hold at least six characters before the confirm button is enabled. On confirm, the
 * two entries must match before the request is sent through PasswordPresenter.forgetPassword. A
 * response with status "1" shows its error text and keeps the screen open; any other status opens
 * PasswordLoginActivity and closes this one.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.PasswordLoginBean;
import com.brarerio.android.vgbox.util.AnimatorUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ResetPasswordActivity extends BaseActivity {

    Unbinder unbinder;

    @BindView(R.id.et_password_first)
    EditText etPasswordFirst;
    @BindView(R.id.et_password_second)
    EditText etPasswordSecond;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private PasswordPresenter presenter;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        unbinder = ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initData() {
        // Null when the launcher omitted the extra; the value is passed on as the login phone
        // without any check.
        phoneNumber = getIntent().getStringExtra("login_phone_number");
        presenter = new PasswordPresenter();
    }

    private void initListener() {
        // One watcher serves both fields, so editing either one re-checks both lengths.
        TextWatcher changeTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths are counted in chars. For example, "abc123" and "abc12" leave the button
                // disabled until the second entry reaches six.
                if (etPasswordFirst.getText().toString().length() >= 6 && etPasswordSecond.getText().toString().length() >= 6) {
                    tvSure.setEnabled(true);
                    tvSure.setBackgroundResource(R.drawable.bg_003_angle_2);
                } else {
                    tvSure.setEnabled(false);
                    tvSure.setBackgroundResource(R.drawable.bg_004_angle_2);
                }
            }
        };

        etPasswordFirst.addTextChangedListener(changeTextWatcher);
        etPasswordSecond.addTextChangedListener(changeTextWatcher);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
    }

    private boolean checkPassword() {
        // Uses an exact, case-sensitive string comparison. Length is not checked here, because the
        // button is only enabled once each field has six characters.
        return etPasswordFirst.getText().toString().equals(etPasswordSecond.getText().toString());
    }

    private void sure() {
        if (checkPassword()) {
            Map<String, String> map = new HashMap<>();
            map.put("loginphone", phoneNumber);
            // Only the first field is sent, which is enough because checkPassword has just
            // confirmed the two match. CommonUtil.md5Password transforms the text before it goes
            // into the map.
            map.put("password", CommonUtil.md5Password(etPasswordFirst.getText().toString()));
            presenter.forgetPassword(map, new Subscriber<PasswordLoginBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Failures are logged and shown to the user. The screen stays open.
                    Log.e(TAG, "onError: " + e);
                    ToastUtil.loadFialTip(ResetPasswordActivity.this, "密码设置失败，请重试");
                }

                @Override
                public void onNext(PasswordLoginBean loginBean) {
                    // Status "1" is treated as a rejection and errmsg is shown; every other value
                    // counts as success.
                    if (loginBean.status.equals("1")) {
                        ToastUtil.loadFialTip(ResetPasswordActivity.this, loginBean.errmsg);
                    } else {
                        ToastUtil.setSucessAlert(ResetPasswordActivity.this, "手机密码设置成功");
                        // Opens the login screen and finishes this one, so Back does not return to
                        // the reset form.
                        Intent intent = new Intent(ResetPasswordActivity.this, PasswordLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        } else {
            // On a mismatch nothing is sent, and both fields shake to point at the inputs.
            ToastUtil.loadFialTip(this, "两次输入密码不一致");
            AnimatorUtil.shakeAnimator(etPasswordFirst);
            AnimatorUtil.shakeAnimator(etPasswordSecond);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class teardown.
        unbinder.unbind();
    }
}
