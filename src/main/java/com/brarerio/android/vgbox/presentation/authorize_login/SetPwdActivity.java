/*
 * Collects a new password twice for the phone number handed in by BindPhoneActivity and submits it
 * with PasswordPresenter.forgetPassword as the phone plus an MD5 hash. A response status of "0"
 * finishes with RESULT_OK, any other status shows the response's errmsg, and a request error shows
 * a generic failure toast. The skip button and the back key also finish with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.authorize_login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.PasswordPresenter;
import com.brarerio.android.vgbox.bean.PasswordLoginBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class SetPwdActivity extends BaseActivity {

    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_next_say)
    TextView mTvNextSay;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * From the "arg_bind_phone" extra; null when the caller added none, and then sent as a null
     * loginphone.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        unbinder = ButterKnife.bind(this);
        phone = getIntent().getStringExtra("arg_bind_phone");
    }

    @OnClick({R.id.tv_next_say, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_say:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // Both fields are checked after trim; a 5-character password such as "abc12" stops
                // here before the match check in sure().
                if(StringUtils.isEmptyString(mEtPassword.getText().toString().trim()) ||
                        mEtPassword.getText().toString().trim().length() < 6){
                    ToastUtil.toastCenter(this, "请输入密码不少于6位");
                    break;
                }
                if(StringUtils.isEmptyString(mEtConfirmPassword.getText().toString().trim()) ||
                        mEtPassword.getText().toString().trim().length() < 6){
                    ToastUtil.toastCenter(this, "请输入确认密码");
                    break;
                }
                // sure() compares the two fields and only then sends the request.
                sure();
                break;
        }
    }

    private void sure() {
        if (checkPassword()) {
            Map<String, String> params = new HashMap<>();
            params.put("loginphone", phone);
            // Hashes the untrimmed text, while the length and match checks use trimmed text, so
            // surrounding spaces become part of the hashed password.
            params.put("password", CommonUtil.md5Password(mEtPassword.getText().toString()));
            new PasswordPresenter().forgetPassword(params, new Subscriber<PasswordLoginBean>() {
            @Override
            public void onNext(PasswordLoginBean response) {
                // Status "0" means success; setResult must come before finish so the caller's
                // onActivityResult receives RESULT_OK.
                if(response.status.equals("0")){
                    ToastUtil.setSucessAlert(SetPwdActivity.this,"密码设置成功");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtil.loadFialTip(SetPwdActivity.this,response.errmsg);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The screen stays open after an error so the user can submit again.
                ToastUtil.loadFialTip(SetPwdActivity.this, "密码设置失败，请稍后重试");

            }
          });

        } else {
            ToastUtil.loadFialTip(this, "两次输入密码不一致");
        }
    }

    private boolean checkPassword() {
        return mEtPassword.getText().toString().trim().equals(mEtConfirmPassword.getText().toString().trim());
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK even when no password was saved, so leaving this screen still lets
        // BindPhoneActivity go on to the login.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
