/*
 * Performs login and logout through the IM SDK's AuthService. It turns the SDK's three-way
 * RequestCallback (success, failure code, exception) into the app's single CommonCallBack result.
 */
package com.brarerio.android.im.moudle.login;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brarerio.android.im.base.CommonCallBack;

public class LoginModel implements IMLoginContact.ILoginModel {
    @Override
    public void doLogin(Object loginInfo, final CommonCallBack<LoginInfo> callBack) {
        // The caller must pass a LoginInfo; any other type throws ClassCastException here.
        LoginInfo info = (LoginInfo) loginInfo;
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        callBack.onResult(true,param,null);
                    }

                    @Override
                    public void onFailed(int code) {
                        // The SDK's numeric code is appended to the message, so a failure with
                        // code 302 produces text ending in 302.
                        callBack.onResult(false,null,"登录失败，错误码 ： " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callBack.onResult(false,null,"登录失败  ： " + exception.getMessage());
                    }
                };
        AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(info);
        // The callback is attached after login has started. The returned future is not kept, so
        // this model cannot abort the request.
        loginRequest.setCallback(callback);
    }

    @Override
    public void logout() {
        NIMClient.getService(AuthService.class).logout();
    }
}
