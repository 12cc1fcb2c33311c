/*
 * Links a phone number to the third-party identity carried in the AuthorizeLoginBean extra, then
 * logs in with it. The obtain-code button validates the number and passes it to the bind
 * presenter's checkPhoneIsExit. The bind button checks the code through the same presenter and
 * then calls bindThirdId with the bean's fields. bindPhoneSuccess opens SetPwdActivity for a
 * result, and a RESULT_OK from it starts PresenterRegister.loginWithThirdId, whose onLoginSuccess
 * opens MainPageActivity. Both presenters answer through the view callbacks implemented here, and
 * bindPhone ties a code request to the later bind step.
 */
package com.brarerio.android.vgbox.presentation.authorize_login;

import android.content.Intent;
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

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.first_accept_invitation.AcceptInvitationFirstActivity;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.activity.register.personal.PresenterRegister;
import com.brarerio.android.vgbox.activity.register.personal.RegisterContract;
import com.brarerio.android.vgbox.activity.verification_code.VerificationCodeContact;
import com.brarerio.android.vgbox.bean.AuthorizeLoginBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.util.MyCountDownTimer;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class BindPhoneActivity extends BaseActivity implements AuthorizeLoginContract.BindView,
        RegisterContract.IView, VerificationCodeContact.IGetValidateCodeView {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_obtain_code)
    TextView mTvObtainCode;
    @BindView(R.id.tv_bind)
    TextView mTvBind;

    /**
     * hud serves showLoading and loginHud serves the login progress callbacks; each is created on
     * first use and then reused.
     */
    private KProgressHUD hud;
    private KProgressHUD loginHud;

    /**
     * Assigned only through setPresenter, so it must be set before any click reaches
     * onViewClicked.
     */
    private AuthorizeLoginContract.BindPresenter mPresenter;

    /**
     * Read from the "arg_authorize_login_bean" extra; its fields feed bindThirdId, and its thirdId
     * also feeds the final login.
     */
    private AuthorizeLoginBean authorizeLoginBean;

    private PresenterRegister presenter;

    /**
     * Number the last code request was made for; null until the obtain-code click passes
     * validation, and the bind step rejects any number that differs from it.
     */
    private String bindPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        unbinder = ButterKnife.bind(this);
        // The instance is not kept here; mPresenter is filled through setPresenter instead.
        new AuthorizeLoginPresenter(this, this);
        presenter = new PresenterRegister(this, this);
        // Null when the extra is absent, in which case checkCodeSuccess skips the bind call.
        authorizeLoginBean = (AuthorizeLoginBean) getIntent().getSerializableExtra("arg_authorize_login_bean");
        initListener();
    }

    private void initListener() {
        // Both watchers re-run checkData after every edit so the bind button's look follows the
        // current input.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkData();
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkData();
            }
        });

    }

    /**
     * Changes only the background, not whether the button works; lengths are taken after trim, so
     * an 11-character phone with a 5-character code keeps bg_004_angle_2, and clicks are still
     * validated in onViewClicked.
     */
    private void checkData() {
        if (mEtPhone.getText().toString().trim().length() == 11 &&
                mEtCode.getText().toString().trim().length() == 6) {
            mTvBind.setBackgroundResource(R.drawable.shape_003_radius_2);
        } else {
            mTvBind.setBackgroundResource(R.drawable.bg_004_angle_2);
        }
    }

    @OnClick({R.id.tv_obtain_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                // Checks run in order and break out of the switch at the first failure, so no
                // request is made and bindPhone keeps its previous value.
                if(!NetworkUtil.isNetworkConnected()){
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    break;
                }
                if (mEtPhone.getText().toString().trim().length() != 11) {
                    ToastUtil.toastCenter(this, "请输入正确的手机号码");
                    break;
                }
                // Saved before the request so a later bind click can detect that the number was
                // edited after the code was requested.
                bindPhone = mEtPhone.getText().toString().trim();
                mPresenter.checkPhoneIsExit(bindPhone);
                break;
            case R.id.tv_bind:
                if (mEtPhone.getText().toString().trim().length() != 11) {
                    ToastUtil.toastCenter(this, "请输入正确的手机号码");
                    break;
                }
                if (mEtCode.getText().toString().trim().length() != 6) {
                    ToastUtil.toastCenter(this, "请输入正确的验证码");
                    break;
                }
                // Also fails while bindPhone is still null, since TextUtils.equals of a non-null
                // string with null is false, so binding needs a code request first.
                if(!TextUtils.equals(mEtPhone.getText().toString().trim(), bindPhone)){
                    ToastUtil.toastCenter(this, "绑定号码已变化，请重新发送验证码绑定");
                    break;
                }
                mPresenter.checkCode(mEtPhone.getText().toString().trim(), mEtCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void checkCodeFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void checkCodeSuccess() {
        if (authorizeLoginBean != null) {
            mPresenter.bindThirdId(mEtPhone.getText().toString().trim(), authorizeLoginBean.getType(),
                    authorizeLoginBean.getThirdId(), authorizeLoginBean.getUname(), authorizeLoginBean.getSex(),
                    authorizeLoginBean.getPicurl(), authorizeLoginBean.getPicsur());
        }
    }

    @Override
    public void checkPhoneFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void sendCodeFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * The 60-second resend countdown starts only once the code is reported as sent.
     */
    @Override
    public void sendCodeSuccess() {
        countDown();
    }

    @Override
    public void onGetValidateCodeFailed(String msg) {

    }


    /**
     * Resend lock length in milliseconds.
     */
    long countDownMillis = 60000;

    public void countDown() {
        // Stores the absolute end time under "count_down_bind_phone"; for example, now 1,000,000
        // ms plus 60,000 gives 1,060,000.
        PreferenceUtil.put("count_down_bind_phone", System.currentTimeMillis() + countDownMillis);
        // 60000 ms with 1000 ms ticks gives 60 updates on the obtain-code view, with the same
        // drawable passed for both drawable arguments.
        MyCountDownTimer countDownTimer = new MyCountDownTimer(countDownMillis, 1000,
                this, mTvObtainCode,
                R.drawable.shape_003_radius_1,
                R.drawable.shape_003_radius_1);
        countDownTimer.start();
    }

    @Override
    public void bindPhoneSuccess() {
        Intent intent = new Intent(this, SetPwdActivity.class);
        // The phone extra is added only when non-empty; otherwise SetPwdActivity reads null.
        if (!StringUtils.isEmptyString(mEtPhone.getText().toString().trim())) {
            intent.putExtra("arg_bind_phone", mEtPhone.getText().toString().trim());
        }
        // Opened for a result so that onActivityResult can log in once the password screen closes.
        startActivityForResult(intent, RequestCode.BIND_PHONE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK starts the login with the bean's thirdId and the typed phone;
        // SetPwdActivity returns RESULT_OK after a saved password and also on back or skip.
        if (resultCode == RESULT_OK) {
            presenter.loginWithThirdId(authorizeLoginBean.getThirdId(),
                    mEtPhone.getText().toString().trim());
        }
    }

    @Override
    public void bindPhoneFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void goToFirstAcceptActivity() {
        // Finishing keeps the back key from returning to this screen.
        startActivity(new Intent(this, AcceptInvitationFirstActivity.class));
        finish();
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getValidateCode() {
        return null;
    }

    @Override
    public String getRegistNum() {
        return null;
    }

    @Override
    public void shakePasswordOrCodeBox() {

    }

    @Override
    public void shakePhoneInputBox() {

    }

    @Override
    public void shakeCheckBox() {

    }

    @Override
    public void startCountDown() {

    }

    @Override
    public void setEditCodeFocus() {

    }

    @Override
    public boolean isTermsOfServiceCheck() {
        return true;
    }

    @Override
    public void goToCodeLoginActivity() {

    }

    @Override
    public void loginoutCallback() {

    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void onLoginSuccess() {
        Intent intent = new Intent(this, MainPageActivity.class);
        // Marks the intent with the type "firstLogin"; finish() then drops this screen from the
        // back stack.
        intent.setType("firstLogin");
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginFailed(String errorMessage) {
        Debug.log(TAG, "登录失败："+errorMessage);
        ToastUtil.toastCenter(this, errorMessage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setEditNumFocus() {

    }

    @Override
    public void showLoading(boolean show) {
        // Created once and reused for each show and dismiss pair.
        if(hud == null){
            hud = KProgressHUD.create(this);
        }

        if(show){
            hud.show();
        }else{
            hud.dismiss();
        }
    }

    @Override
    public void onProgressDismiss() {
        // Guarded so a dismiss before any show, or a second dismiss, does nothing.
        if(loginHud != null && loginHud.isShowing()){
            loginHud.dismiss();
        }
    }

    @Override
    public void onProgressShow() {
        // Skipped while finishing so no dialog is shown on a closing activity.
        if(!isFinishing()){
            if(loginHud == null){
                loginHud = HUDUtils.create(this, "正在登录...");
            }
            loginHud.show();
        }
    }

    @Override
    public void setPresenter(AuthorizeLoginContract.BindPresenter presenter) {
        mPresenter = presenter;
    }
}
