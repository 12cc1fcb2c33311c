/*
 * Forwards authorization requests from the view to AuthBiz. For Alipay it relays the result
 * through its own callback, turning a null auth code into a failure with a fixed message; the
 * WeChat request is passed straight through and reports nothing back here.
 */
package com.brarerio.android.vgbox.activity.we_account.auth;

import android.app.Activity;
import android.content.Context;

public class AuthPresenter implements AuthContact.IAuthPresenter {

    private AuthBiz authBiz;
    private AuthContact.IAuthView iAuthView;

    public AuthPresenter(AuthContact.IAuthView view) {
        iAuthView = view;
        authBiz = new AuthBiz();
    }

    @Override
    public void getAlipayAuthReq(Activity activity) {
        authBiz.reqAliAuth(activity, new AuthContact.onAlipayAuthCallback() {
            @Override
            public void onAuthResult(String authCode) {
                // A null code means the result string held no usable auth_code pair even though
                // Alipay reported success.
                if (authCode == null){//如果支付宝授权失败
                    iAuthView.onAuthFailed("授权码获取失败");
                }else {
                    iAuthView.onAuthResult(authCode);
                }
            }

            @Override
            public void onAuthFailed(String message) {
                iAuthView.onAuthFailed(message);
            }
        });
    }

    @Override
    public void getWxAuthReq(Context context) {
        authBiz.reqWxAyth(context);
    }
}
