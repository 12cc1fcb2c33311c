/*
 * Connects a login view to LoginModel. The constructor registers itself with the view, and login
 * forwards the model's result to onLoginSuccess or onLoginFailed. Logout goes straight to the
 * SDK's AuthService instead of through the model.
 */
package com.brarerio.android.im.moudle.login;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brarerio.android.im.base.CommonCallBack;

/**
 * 用户登录
 */

public class LoginPresenter implements IMLoginContact.ILoginPresenter {

    private IMLoginContact.ILoginView loginView;
    private IMLoginContact.ILoginModel loginModel;
    public LoginPresenter(IMLoginContact.ILoginView loginView) {
        this.loginView = loginView;
        // The view receives this presenter during construction, before loginModel has been
        // assigned.
        loginView.setPresenter(this);
        loginModel = new LoginModel();
    }

    /**
     * 用户名 account  token
     */
    @Override
    public Object getLoginParam() {
        LoginInfo info = new LoginInfo("","");
        return null;
    }

    @Override
    public void login() {
        loginModel.doLogin(getLoginParam(),new CommonCallBack<LoginInfo>() {
            @Override
            public void onResult(boolean isSuccess, LoginInfo result, String message) {
                if (isSuccess){
                    loginView.onLoginSuccess();
                }else{
                    // The model's failure text, including the SDK code or exception message, is
                    // passed to the view unchanged.
                    loginView.onLoginFailed(message);
                }
            }
        });

    }

    @Override
    public void logout() {
        NIMClient.getService(AuthService.class).logout();
    }




}
