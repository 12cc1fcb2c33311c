/*
 * Runs the SMS-code step of changing the withdrawal password. On entry it shows the masked phone
 * number and either resumes a saved resend countdown or requests a new code. The user types the
 * six-digit code on the custom keyboard, and CodePresenter checks it. If the check succeeds, the
 * screen opens CheckPasswordActivity. A resend countdown deadline stored in preferences keeps the
 * 60-second wait across screen restarts, and going back returns to ChangePassword1Activity with
 * the phone number.
 */
package com.brarerio.android.vgbox.activity.we_account.password;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SendCodeCountDownTimer;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.MyKeyboard;
import com.brarerio.android.vgbox.widget.PayEditText;

public class ChangePassword2Activity extends BaseActivity implements
        InputPwdHelpler.onPassWordCompleteLitener, PasswordContact.ICodeView {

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
    @BindView(R.id.tv_resend_code)
    TextView mTvReSendCode;
    @BindView(R.id.keyboard)
    MyKeyboard mGvKeyboard;

    private InputPwdHelpler inputPwdHelpler;
    private CodePresenter codePresenter;
    private String phone;
    private KProgressHUD kProgressHUD;
    /**
     * 6000 * 10 gives 60000 ms, a 60-second wait between code requests.
     */
    long countDownMillis = 6000 * 10;
    private boolean isFirst = true;
    /**
     * Only the timers started by countDown are stored here, so a restart can cancel the previous
     * one.
     */
    private SendCodeCountDownTimer mCountDownTimer;
    private void initData() {
        inputPwdHelpler = new InputPwdHelpler(this, mPayView, mGvKeyboard);
        codePresenter = new CodePresenter(this);
        phone = getIntent().getStringExtra("phone");
        kProgressHUD = HUDUtils.create(this);
        if (!StringUtils.isEmptyString(phone)) {
            // Keeps the first three and last four digits of an eleven-digit run; for example,
            // 12345678901 is shown as 123****8901.
            mTvSecTip.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else {
            mTvSecTip.setText("暂无手机号");
        }
        mTvTitle.setText("修改提现密码");
        mFirstTip.setText(Html.fromHtml("<font color='#666666'>我们已发送</font>" +
                "<font color='#333333'> 验证码 </font>" +
                "<font color='#666666'>到您的手机</font>"));
        // With no phone number, no code is requested and no countdown starts; the case is only
        // logged.
        if (!TextUtils.isEmpty(phone)) {
            checkCountDown(mTvReSendCode);
        } else {
            Debug.log(TAG, "老板手机号为空");
        }
    }

    private void initListener() {
        inputPwdHelpler.setOnPassWordInputCallBack(this);
    }

    @Override
    public void onPassWord(String password) {
    // Automatic checking happens only until the first full six-character entry; after that,
    // onComplete triggers the checks.
    if(isFirst)checkPwd(password);
    }
    @Override
    public void onComplete(String password) {
        checkPwd(password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd_by_code);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    @OnClick({R.id.iv_finish, R.id.tv_resend_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            // The countdown is started and saved before the request, so repeat taps are held back
            // at once; sendCodeSucess restarts it when the server confirms.
            case R.id.tv_resend_code:
                countDown(mTvReSendCode);
                codePresenter.requestCode(phone);
                break;
        }
    }

    /**
     * super.onBackPressed runs first, and then ChangePassword1Activity is started with the phone
     * number, so going back returns to the password step.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        intent.putExtra("phone", phone);
        intent.setClass(this, ChangePassword1Activity.class);
        startActivity(intent);
        finish();
    }
    private void checkPwd(String password) {
        // Assumes a non-null password; shorter or longer entries are ignored silently without
        // showing the HUD.
        if(!password.isEmpty()&&password.length()==6){
            isFirst = false;
            kProgressHUD.show();
            codePresenter.checkCode(phone, password);
        }

    }

    private void Go2SetPwdActivity(){
        Intent intent = new Intent();
        intent.setClass(this, CheckPasswordActivity.class);
        intent.setType("change_pwd");
        startActivityForResult(intent, 101);
        finish();
    }


    @Override
    public void checkCodeSucess() {
        kProgressHUD.dismiss();
        Go2SetPwdActivity();
    }

    @Override
    public void checkCodeFailed(String errorInfo) {
        kProgressHUD.dismiss();
        ToastUtil.loadFialTip(this,errorInfo);
    }

    /**
     * Restarts the 60 seconds from the time the server confirmed, overwriting the saved deadline.
     */
    @Override
    public void sendCodeSucess() {
        countDown(mTvReSendCode);
    }

    /**
     * Shows the error and resets the resend label's text, colour and clickability so the user can
     * try again.
     */
    @Override
    public void sendCodeFailed(String errInfo) {
        ToastUtil.loadFialTip(this,errInfo);
        mTvReSendCode.setText("重发短信");
        mTvReSendCode.setTextColor(Color.parseColor("#FF1797CE"));
        mTvReSendCode.setClickable(true);
    }
    /**
     * Resumes a countdown saved by an earlier visit, or requests a fresh code when none is
     * pending.
     */
    public void checkCountDown(final TextView tvGetcode) {
        long nowTime = System.currentTimeMillis();
        // Passing nowTime as the default means a missing entry compares equal, not greater, and so
        // leads to a new request.
        long countDownTime = (long) PreferenceUtil.get("ChangePwdCountDown", nowTime);
        // Example: a deadline saved 20000 ms ahead starts a 20000 ms timer that ticks every 1000
        // ms on the label.
        if (countDownTime > nowTime) {
            long diffTime = countDownTime - nowTime;
            SendCodeCountDownTimer countDownTimer = new SendCodeCountDownTimer(diffTime, 1000L, tvGetcode);
            countDownTimer.start();
        } else {
            codePresenter.requestCode(phone);
        }
    }

    /**
     * Sets a new deadline of now plus countDownMillis, saves it, and runs a timer that updates the
     * given label.
     */
    public void countDown(final TextView tvGetcode) {
        long nowTime = System.currentTimeMillis();
        long countDownTime = nowTime + countDownMillis;
        // Storing an absolute deadline instead of a duration lets checkCountDown work out the time
        // left after a restart.
        PreferenceUtil.put("ChangePwdCountDown", countDownTime);
        // Cancelling the old timer keeps two timers from writing to the same label.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new SendCodeCountDownTimer(countDownMillis, 1000L, tvGetcode);
        mCountDownTimer.start();
    }
}
