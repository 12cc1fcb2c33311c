/*
 * Declares the interfaces for user authorization: the presenter's Alipay and WeChat requests, the
 * business layer that performs them, and the callback that carries an Alipay auth code or a
 * failure message. The view is itself that callback, so the presenter can report Alipay results to
 * it directly.
 */
package com.brarerio.android.vgbox.activity.we_account.auth;

import android.app.Activity;
import android.content.Context;

/**
 * 用户信息认证
 */
public class AuthContact {

    public interface IAuthPresenter {

        /**
         * 支付宝授权
         */
        void getAlipayAuthReq(Activity activity);

        /**
         * 微信绑定（微信授权）
         */
        void getWxAuthReq(Context context);

    }

    public interface IAuthView extends onAlipayAuthCallback{

    }

    public interface IAuthBiz {

        /**
         * 支付宝授权
         */
        void reqAliAuth(final Activity activity, final onAlipayAuthCallback callback);

        /**
         * 微信绑定（微信授权）
         */
        void reqWxAyth(Context context);

    }

    public interface onAlipayAuthCallback{
        void onAuthResult(String authCode);

        void onAuthFailed(String message);
    }

}
