/*
 * The presenter asks for a code and answers through startCountDown or onGetValidateCodeFailed. The
 * confirm button stays disabled until exactly six characters are typed. checkCode then sends the
 * number and the code to RegisterDataSource and either moves on or shakes the field. The screen
 * shows a masked number, while both requests use the full one. The confirm button's state is split
 * between setEnabled, driven by the text watcher, and setClickable, driven by checkCode while a
 * request is pending.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.verification_code.VerificationCodeContact;
import com.brarerio.android.vgbox.activity.verification_code.VerificationCodePresenter;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.util.AnimatorUtil;
import com.brarerio.android.vgbox.util.MyCountDownTimer;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import rx.Subscriber;

/**
 * Second step of a forgotten password: sends a code to the number of the "login_phone_number"
 * extra and checks the code typed back. A correct code opens ResetPasswordActivity for that
 * number.
 */
public class InputCodeActivity extends BaseActivity implements VerificationCodeContact.IGetValidateCodeView {

    private EditText etCode;
    private TextView tvGetCode;
    private TextView tvSure;

    /**
     * Read once from the intent in onCreate; it is null when the extra is absent, which the
     * masking handles but the requests receive unchanged.
     */
    private String phoneNumber;
    /**
     * Built with this activity as its view, so its results arrive through startCountDown and
     * onGetValidateCodeFailed.
     */
    private VerificationCodeContact.IGetValidateCodePresenter getValidateCodePresenter;
    private RegisterDataSource dataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);
        phoneNumber = getIntent().getStringExtra("login_phone_number");
        getValidateCodePresenter = new VerificationCodePresenter(this);
        dataSource = new RegisterDataSource();
        // initView reads phoneNumber and its listener uses the presenter, so both must be set
        // before this call.
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("输入验证码");
        ((TextView) findViewById(R.id.tv_phone_number)).setText(hidePhoneNumber(phoneNumber));
        etCode = (EditText) findViewById(R.id.et_verification_code);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code_btn);
        tvSure = (TextView) findViewById(R.id.tv_sure);

        // The check is offered once a 6-digit code is entered.
        tvSure.setEnabled(false);
        // The watcher below uses bg_004_angle_2 for an incomplete code and bg_003_angle_2 for a
        // complete one; this sets the starting, incomplete look.
        tvSure.setBackgroundResource(R.drawable.bg_004_angle_2);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters enable the button: typing the sixth enables it, and a
                // seventh or a deletion disables it again.
                boolean complete = s.length() == 6;
                tvSure.setEnabled(complete);
                tvSure.setBackgroundResource(complete ? R.drawable.bg_003_angle_2 : R.drawable.bg_004_angle_2);
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One listener serves three views and tells them apart by id; any other id does
                // nothing.
                switch (view.getId()) {
                    case R.id.iv_finish:
                        finish();
                        break;
                    case R.id.tv_get_code_btn:
                        // Sends the full, unmasked number taken from the intent.
                        getValidateCodePresenter.getValidateCode(phoneNumber);
                        break;
                    case R.id.tv_sure:
                        checkCode();
                        break;
                }
            }
        };
        findViewById(R.id.iv_finish).setOnClickListener(listener);
        tvGetCode.setOnClickListener(listener);
        tvSure.setOnClickListener(listener);
    }

    private void checkCode() {
        // Blocks a second tap while the check is pending; onError and onNext both restore it, but
        // onCompleted does not.
        tvSure.setClickable(false);
        // The code is sent exactly as typed, with no trimming.
        dataSource.checkValidateCode(phoneNumber, etCode.getText().toString(), new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                tvSure.setClickable(true);
                // NetworkUtil turns the exception into a tip that is shown to the user.
                ToastUtil.toastCenter(InputCodeActivity.this, NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(StringResponseData data) {
                tvSure.setClickable(true);
                // The server's answer decides the result. Only a success passes the number on to
                // ResetPasswordActivity, under the same extra key this screen read it from.
                if (data.isSucceed()) {
                    Intent intent = new Intent(InputCodeActivity.this, ResetPasswordActivity.class);
                    intent.putExtra("login_phone_number", phoneNumber);
                    startActivity(intent);
                    // Finishing here means back from the reset screen does not return to this
                    // step.
                    finish();
                } else {
                    ToastUtil.toastCenter(InputCodeActivity.this, data.errmsg);
                    // A wrong code keeps the typed text and shakes the field so the user can
                    // correct it.
                    AnimatorUtil.shakeAnimator(etCode);
                }
            }
        });
    }

    @Override
    public void startCountDown() {
        ToastUtil.toastCenter(this, "验证码已发送，注意查收");
        // 60000 ms counted in 1000 ms ticks gives a 60-second countdown on the get-code button,
        // which uses the two drawables passed here.
        new MyCountDownTimer(60000, 1000, this, tvGetCode,
                R.drawable.bg_004_angle_2, R.drawable.bg_003_angle_2).start();
    }

    @Override
    public void onGetValidateCodeFailed(String errorTip) {
        ToastUtil.toastCenter(this, errorTip);
    }

    // Masks the middle four digits of an 11-digit number
    private String hidePhoneNumber(String number) {
        // For example, 12345678901 becomes 123****8901. The pattern is not anchored, so every run
        // of eleven digits is masked, a shorter number is shown unchanged and null shows as empty
        // text.
        return number == null ? "" : number.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
