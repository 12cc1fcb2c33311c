/*
 * Wraps four AccountSurveyDataSource requests, each with an RxJava 1 Subscriber that turns the
 * response into a success or failure callback. Code requests report to the ICodePresenter given to
 * the constructor. Password and account requests report to the callback passed with each call. A
 * thrown error forwards e.getMessage(), which can be null, and a failed response forwards
 * data.errmsg.
 */
package com.brarerio.android.vgbox.activity.we_account.password;

import android.text.TextUtils;

import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.AccountSurveyDataSource;

import java.util.Map;

import rx.Subscriber;

public class PasswordBiz implements PasswordContact.IPasswordBiz {
    private AccountSurveyDataSource accountSurveyDataSource;
    private PasswordContact.ICodePresenter iCodePresenter;
    /**
     * This constructor leaves iCodePresenter null, so an instance built this way serves checkPwd,
     * setPwd and doDelAccount. checkCode and sendCode need the other constructor.
     */
    public PasswordBiz(){
        accountSurveyDataSource = new AccountSurveyDataSource();
    }

    public PasswordBiz(PasswordContact.ICodePresenter iCodePresenter){
        this.iCodePresenter = iCodePresenter;
        accountSurveyDataSource = new AccountSurveyDataSource();
    }

    @Override
    public void checkCode(String type, String code) {
        accountSurveyDataSource.checkCode(type, code, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                iCodePresenter.checkCodeFailed(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData data) {
                if (data.isSucceed()) {
                    iCodePresenter.checkCodeSucess();
                    return;
                }
                // Reached only when the response is not a success; the early return above keeps a
                // success from also reporting failure.
                iCodePresenter.checkCodeFailed(data.errmsg);
            }
        });
    }

    @Override
    public void checkPwd(Map params, PasswordContact.pwdCallBack pwdCallBack) {
        accountSurveyDataSource.appCheckAccountCipher(params, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                pwdCallBack.onChangePwdFailed(e.getMessage());
            }

            @Override
            public void onNext(ResponseData data) {
                if (data.isSucceed()) {
                    // For a password check, success also needs an empty errmsg. For example, a
                    // succeeded response whose errmsg is "wrong" is reported as a failure with
                    // "wrong"; TextUtils.isEmpty treats both null and "" as empty.
                    if(!TextUtils.isEmpty(data.errmsg)){
                        pwdCallBack.onChangePwdFailed(data.errmsg);
                    }else{
                        pwdCallBack.onChangePwdSucess();
                    }
                } else {
                    pwdCallBack.onChangePwdFailed(data.errmsg);
                }
            }
        });
    }

    @Override
    public void sendCode(String type) {
        accountSurveyDataSource.sendCode(type, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                iCodePresenter.sendCodeFailed(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData data) {
                if (data.isSucceed()) {
                    iCodePresenter.sendCodeSucess();
                    return;
                }
                iCodePresenter.sendCodeFailed(data.errmsg);
            }
        });
    }

    @Override
    public void setPwd(Map params, PasswordContact.pwdCallBack pwdCallBack) {
        accountSurveyDataSource.appSetAccountCipher(params, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                pwdCallBack.onChangePwdFailed(e.getMessage());
            }

            @Override
            public void onNext(ResponseData data) {
                // Unlike checkPwd, a succeeded response counts as success here even when errmsg is
                // set.
                if (data.isSucceed()) {
                    pwdCallBack.onChangePwdSucess();
                } else {
                    pwdCallBack.onChangePwdFailed(data.errmsg);
                }
            }
        });
    }


    @Override
    public void doDelAccount(Map params, PasswordContact.setAccountCallBack setAccountCallBack) {
        accountSurveyDataSource.appDelAccountNumber(params, new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                setAccountCallBack.setAccountFailed(e.getMessage());
            }

            @Override
            public void onNext(ResponseData data) {
                // The result goes to setAccountCallBack, not pwdCallBack, so deletions reach
                // delAccountSucess and delAccountFailed on the view.
                if (data.isSucceed()) {
                    setAccountCallBack.setAccountSucess();
                } else {
                    setAccountCallBack.setAccountFailed(data.errmsg);
                }
            }
        });
    }
}
