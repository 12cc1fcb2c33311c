/*
 * Checks the phone-login form and passes valid input to a LoginPresenter. startRegist needs an
 * 11-character number and a 6-character SMS code. startRegistWithPassword needs an 11-character
 * number and a password of at least 6 characters. Both also need the terms checkbox ticked and
 * ignore taps flagged as too fast. A failed check shows a centered toast and shakes the matching
 * boxes. countDown saves a deadline and runs a visible timer. loginOut asks the data source to log
 * out and then clears the stored user.
 */
package com.brarerio.android.vgbox.activity.register.personal;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.login.LoginPresenter;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.MyCountDownTimer;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import rx.Subscriber;

import brarerio.android.ushare.push.PushClient;

/**
 * 个人用户登陆，注册Presenter
 */

public class PresenterRegister implements RegisterContract.IPresenter {
    private static final String TAG = "PresenterRegister";
    /**
     * The code-resend countdown length, 60 seconds, used both for the saved deadline and for the
     * timer.
     */
    long countdownMillis = 60000;
    RegisterDataSource registDataSource;
    RegisterContract.IView registView;
    Context context;
    private KProgressHUD dialog;
    String validateCode;
    String registNum;
    private String key;
    private LoginPresenter loginPresenter;
    String password;

    public PresenterRegister(Context context, RegisterContract.IView registView) {
        registDataSource = new RegisterDataSource();
        this.registView = registView;
        this.context = context;
        // The same view is handed to the LoginPresenter, which makes the actual login calls.
        loginPresenter = new LoginPresenter(registView);
        dialog = HUDUtils.create(context);

    }
    @Override
    public void loginFromMap(String lat, String lng, RegisterContract.ILoginCallBack callBack) {

    }

    @Override
    public void startLocation() {

    }

    @Override
    public void stopLocation() {

    }

    @Override
    public void startRegist() {
        //这个点击事件的功能，是使用SMS登录，也是注册
        validateCode = registView.getValidateCode();
        registNum = registView.getRegistNum();

        // When both fields are wrong, only the phone-number toast is shown but both boxes shake.
        // For example, a 10-digit number with a 5-digit code lands here and not in the two
        // branches below.
        if (registNum.length() != 11 && validateCode.length() != 6) {
            ToastUtil.toastCenter(context, "请输入正确的手机号码");
            registView.shakePhoneInputBox();
            registView.shakePasswordOrCodeBox();
        } else if (registNum.length() != 11) {
            ToastUtil.toastCenter(context, "请输入正确的手机号码");
            registView.shakePhoneInputBox();
        } else if (validateCode.length() != 6) {
            ToastUtil.toastCenter(context, "请输入正确的验证码");
            registView.shakePasswordOrCodeBox();
        } else if (registView.isTermsOfServiceCheck() == false) {
            ToastUtil.toastCenter(context, "请您仔细阅读并同意我们的服务条款与隐私政策");
            registView.shakeCheckBox();
        } else if (CommonUtil.isFastClick()) {
            return;
        } else {
            loginPresenter.loginWithCode(registNum, validateCode);
        }

    }

    @Override
    public void startRegistWithPassword() {
        password = registView.getPassword();
        registNum = registView.getRegistNum();
        // Same order of checks as startRegist, except the password is a minimum length: any length
        // of 6 or more passes.
        if (registNum.length() != 11 && password.length() < 6) {
            ToastUtil.toastCenter(context, "请输入正确的手机号码");
            registView.shakePhoneInputBox();
            registView.shakePasswordOrCodeBox();
        } else if (registNum.length() != 11) {
            ToastUtil.toastCenter(context, "请输入正确的手机号码");
            registView.shakePhoneInputBox();
        } else if (password.length() < 6) {
            ToastUtil.toastCenter(context, "请输入正确的密码");
            registView.shakePasswordOrCodeBox();
        } else if (registView.isTermsOfServiceCheck() == false) {
            ToastUtil.toastCenter(context, "请您仔细阅读并同意我们的服务条款与隐私政策");
            registView.shakeCheckBox();
        } else if (CommonUtil.isFastClick()) {
            return;
        } else {
            loginPresenter.loginWithPwd(registNum, password);
        }
    }


    public void countDown(TextView textView) {

        // Saves the absolute end time, now plus 60000 ms, under this key, so the deadline lasts
        // beyond this presenter instance.
        PreferenceUtil.put("finishTimeRegistMain", System.currentTimeMillis() + countdownMillis);
        // registView must be an Activity for this cast. The timer ticks every 1000 ms over the
        // 60000 ms period and is given two background drawables along with the text view.
        new MyCountDownTimer(countdownMillis, 1000, (Activity) registView, textView, R.drawable.bg_004_angle_2, R.drawable.bg_003_angle_2).start();
    }

    @Override
    public void loginOut() {
        registDataSource.loginOut(UserRepository.getInstance().getAuthId(),"00").subscribe(new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
                // Local cleanup runs only in onCompleted, so after an error the stored user and
                // push alias stay in place.
                PushClient.getInstance().deleteAlias("PresenterRegister登出",UserRepository.getInstance().getUPushAlias(),"ZTS");
                UserRepository.getInstance().deleteObject();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(StringResponseData o) {

            }
        });
    }

    @Override
    public void loginWithThirdId(String thirdId, String token) {
        // Fast repeat taps are dropped here as well, before any third-party login call.
        if (CommonUtil.isFastClick()) {
            return;
        } else {
            loginPresenter.loginWiththirdId(thirdId, token);
        }
    }
}
