/*
 * Lets the signed-in user set or reset their password after confirming a verification code sent to
 * their login number. onCreate binds the views, reads the login name, creates a
 * VerificationCodePresenter with this activity as its view, wires a shared TextWatcher, then shows
 * the masked number and resumes any running countdown. Tapping the code button asks the presenter
 * for a code, and the result comes back through startCountDown or onGetValidateCodeFailed. The
 * countdown end time is stored in preferences, so reopening the screen within 60 seconds resumes
 * the countdown. On confirm, the code and new password go to PasswordPresenter.forgetPassword, and
 * success sets RESULT_OK and closes.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.verification_code.VerificationCodeContact;
import com.brarerio.android.vgbox.activity.verification_code.VerificationCodePresenter;
import com.brarerio.android.vgbox.bean.PasswordLoginBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.AnimatorUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.MyCountDownTimer;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ChangePasswordWithPhone extends BaseActivity implements VerificationCodeContact.IGetValidateCodeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText etCode;
    @BindView(R.id.tv_get_code_btn)
    TextView tvGetCode;
    @BindView(R.id.et_password_first)
    EditText etPasswordFirst;
    @BindView(R.id.et_password_second)
    EditText etPasswordSecond;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    Unbinder binder;
    private String phoneNumber;
    /**
     * Created in initData with this activity passed as its view, which is how startCountDown and
     * onGetValidateCodeFailed can be reached.
     */
    private VerificationCodeContact.IGetValidateCodePresenter getValidateCodePresenter;
    private TextWatcher textWatcher;
    /**
     * Kept so that onDestroy can unsubscribe a request that is still in flight.
     */
    private Subscriber<PasswordLoginBean> forgetSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_with_phone);
        binder = ButterKnife.bind(this);
        initData();
        initListener();
        initView();
    }

    private void initData() {
        phoneNumber = UserRepository.getInstance().getUserBean().getLoginname();
        getValidateCodePresenter = new VerificationCodePresenter(this);
    }

    private void initListener() {
        // Enables the confirm button once a 6-digit code and two passwords of at least 6 characters are entered
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The code must be exactly 6 characters: "12345" keeps the button disabled, and so
                // does a seventh character. Each password needs at least 6.
                if (etCode.getText().length() == 6 &&
                        etPasswordFirst.getText().length() >= 6 &&
                        etPasswordSecond.getText().length() >= 6) {
                    tvSure.setEnabled(true);
                    tvSure.setBackgroundResource(R.drawable.bg_003_angle_2);
                } else {
                    tvSure.setEnabled(false);
                    tvSure.setBackgroundResource(R.drawable.bg_004_angle_2);
                }
            }
        };
        etCode.addTextChangedListener(textWatcher);
        etPasswordFirst.addTextChangedListener(textWatcher);
        etPasswordSecond.addTextChangedListener(textWatcher);
    }


    private void initView() {
        tvTitle.setText("设置/修改密码");
        // With the masking in hidePhoneNumber, "12345678901" is shown as "123****8901".
        tvPhoneNumber.setText(hidePhoneNumber(phoneNumber));
        // Runs after binding, because it sets tvGetCode's background or starts a timer on it.
        checkCountDown(tvGetCode);
    }

    @OnClick({R.id.iv_finish, R.id.tv_get_code_btn, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_get_code_btn:
                // Sends the code request for the stored login name, not for what is displayed,
                // because the displayed number is masked.
                getValidateCodePresenter.getValidateCode(phoneNumber);
                break;
            case R.id.tv_sure:
                sure();
                break;
        }
    }

    private void sure() {
        if (checkPassword()) {
            // Blocks repeat submits while the request is pending; both onError and onNext restore
            // clickability.
            tvSure.setClickable(false);
            Map<String, String> map = new HashMap<>();
            map.put("loginphone", phoneNumber);
            map.put("code", etCode.getText().toString());
            // Only the new password goes through md5Password; the code is sent as typed.
            map.put("password", CommonUtil.md5Password(etPasswordFirst.getText().toString()));
            // The assignment keeps a reference to the subscriber so onDestroy can unsubscribe it.
            new PasswordPresenter().forgetPassword(map, forgetSubscriber = new Subscriber<PasswordLoginBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.loadFialTip(ChangePasswordWithPhone.this, "密码设置失败，请重试");
                    tvSure.setClickable(true);
                }

                @Override
                public void onNext(PasswordLoginBean bean) {
                    if (bean.status.equals("0")) {
                        ToastUtil.setSucessAlert(ChangePasswordWithPhone.this, "密码设置成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // The server's errmsg is shown directly. Two exact messages also shake the
                        // field they concern: the code field, or both password fields.
                        // TextUtils.equals tolerates a null errmsg.
                        ToastUtil.loadFialTip(ChangePasswordWithPhone.this, bean.errmsg);
                        if (TextUtils.equals(bean.errmsg, "验证码错误，请重新获取！")) {
                            AnimatorUtil.shakeAnimator(etCode);
                        } else if (TextUtils.equals(bean.errmsg, "密码与原始密码相同，请重新设置密码！")) {
                            AnimatorUtil.shakeAnimator(etPasswordFirst);
                            AnimatorUtil.shakeAnimator(etPasswordSecond);
                        }
                    }
                    // Runs after every reply, including after finish() on success.
                    tvSure.setClickable(true);
                }
            });
        } else {
            // On a mismatch no request is sent and the button stays clickable.
            ToastUtil.loadFialTip(this, "两次输入密码不一致");
            AnimatorUtil.shakeAnimator(etPasswordFirst);
            AnimatorUtil.shakeAnimator(etPasswordSecond);
        }
    }

    private boolean checkPassword() {
        String first = etPasswordFirst.getText().toString();
        String again = etPasswordSecond.getText().toString();
        return first.equals(again);
    }

    /**
     * Called once a code has been sent; it starts a fresh 60-second countdown on the code button.
     */
    @Override
    public void startCountDown() {
        ToastUtil.toastCenter(this, "验证码已发送，注意查收");
        countDown(tvGetCode);
    }

    // Resumes a countdown that is still running from a previously stored finish time
    public void checkCountDown(TextView tvGetCode) {
        // The default passed to PreferenceUtil.get is now, so with no stored value finishTime
        // equals now and only the active background is set. A value stored 20 seconds ahead starts
        // a 20000 ms timer that ticks every 1000 ms.
        long now = System.currentTimeMillis();
        long finishTime = (long) PreferenceUtil.get("finishTimeChangePassword", now);
        if (finishTime > now) {
            long newResult = finishTime - now;
            new MyCountDownTimer(newResult, 1000, this, tvGetCode,
                    R.drawable.bg_004_angle_2, R.drawable.bg_003_angle_2).start();
        } else {
            this.tvGetCode.setBackgroundResource(R.drawable.bg_003_angle_2);
        }
    }

    public void countDown(TextView tvSend) {
        // The end time is stored before the timer starts, so checkCountDown can resume the
        // countdown after the activity is recreated. Both methods have to use the same preference
        // key.
        long finishTime = System.currentTimeMillis() + 60000;
        PreferenceUtil.put("finishTimeChangePassword", finishTime);
        new MyCountDownTimer(60000, 1000, this, tvSend,
                R.drawable.bg_004_angle_2, R.drawable.bg_003_angle_2).start();
    }

    @Override
    public void onGetValidateCodeFailed(String msg) {
        // Shows the message only; no countdown starts, so the user can ask for a code again right
        // away.
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (forgetSubscriber != null) {
            // Unsubscribing before unbind keeps onNext and onError from touching views that have
            // already been cleared.
            forgetSubscriber.unsubscribe();
        }
        binder.unbind();
    }

    // Masks the middle four digits of an 11-digit number
    private String hidePhoneNumber(String number) {
        // replaceAll has no anchors, so in a longer run of digits the first 11 digits are masked,
        // and a string with fewer than 11 consecutive digits comes back unchanged.
        return number.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
