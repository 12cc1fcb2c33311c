/*
 * Runs the first step of changing the withdrawal password: the user types the current six-digit
 * password on a custom keyboard, and CheckPasswordPresenter verifies it. If the check succeeds,
 * the screen opens CheckPasswordActivity and closes itself. If it fails, the input is cleared and
 * an error is shown. The "send code" link leaves for ChangePassword2Activity, which verifies by
 * SMS code instead, and passes the phone number along.
 */
package com.brarerio.android.vgbox.activity.we_account.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyKeyboard;
import com.brarerio.android.vgbox.widget.PayEditText;

public class ChangePassword1Activity extends BaseActivity implements InputPwdHelpler.onPassWordCompleteLitener, PasswordContact.ICheckPasswordView {
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.first_tip)
    TextView mFirstTip;
    @BindView(R.id.tv_sec_tip)
    TextView mTvSecTip;
    @BindView(R.id.pay_edittext)
    PayEditText mPayView;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.keyboard)
    MyKeyboard mGvKeyboard;
    private KProgressHUD kProgressHUD;

    private InputPwdHelpler inputPwdHelpler;
    private boolean pwdComplete = false;// 密码是否填充完整

    private String phone;
    private CheckPasswordPresenter checkPasswordPresenter;

    /**
     * Keeps typing from starting more than one automatic check; only the first full entry in
     * onPassWord is checked.
     */
    private boolean isFirst = true;
    private void initData() {
        // The views are bound in onCreate before this runs, so mPayView and mGvKeyboard are
        // non-null here.
        kProgressHUD = HUDUtils.create(this);
        inputPwdHelpler = new InputPwdHelpler(this, mPayView, mGvKeyboard);
        mTvTitle.setText("修改提现密码");
        checkPasswordPresenter = new CheckPasswordPresenter(this);
        phone = getIntent().getStringExtra("phone");
    }

    private void initListener() {
        inputPwdHelpler.setOnPassWordInputCallBack(this);
    }


    @Override
    public void onPassWord(String password) {
        // onPassWord fires as characters are entered; only a non-null, exactly six-character value
        // can start a check.
        if(password!=null&&!password.isEmpty()&&password.length()==6) {
            pwdComplete = true;
            // isFirst is never reset, so later full entries rely on onComplete to start a check.
            if(isFirst) {
                isFirst = false;
                kProgressHUD.show();
                checkPasswordPresenter.checkPwd(password);
            }
        }
    }

    @Override
    public void onComplete(String password) {
        // Unlike onPassWord, this runs on every completion, with no length or first-time guard.
        pwdComplete = true;
        kProgressHUD.show();
        checkPasswordPresenter.checkPwd(password);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputpassword);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    @OnClick({R.id.iv_finish, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;

            case R.id.tv_send_code:
                // The partial entry is cleared before leaving, and the phone number from this
                // screen's intent is handed to the SMS screen.
                mPayView.clear();
                Intent intent = new Intent();
                intent.putExtra("phone", phone);
                intent.setClass(this, ChangePassword2Activity.class);
                startActivity(intent);
                // This screen is finished, so going back from the SMS screen relies on that screen
                // starting this one again.
                finish();
                break;

        }
    }

    private void Go2SetPwdActivity(){
        Intent intent = new Intent();
        intent.setClass(this, CheckPasswordActivity.class);
        // The type string "change_pwd" tells CheckPasswordActivity which flow it is in; the
        // request code 101 is passed with it.
        intent.setType("change_pwd");
        startActivityForResult(intent, 101);
        finish();
    }


    @Override
    public void checkPwdSucess() {
        kProgressHUD.dismiss();
        Go2SetPwdActivity();
    }

    @Override
    public void checkPwdFailed(String errorInfo) {
        kProgressHUD.dismiss();
        // Clearing the entry lets the user retype the whole password right away.
        mPayView.clear();
        ToastUtil.loadFialTip(this,errorInfo);
    }
}
