/*
 * Starts third-party authorization with Alipay or WeChat. For Alipay it builds a signed request
 * string, runs the SDK's authV2 call inside an Rx observable, checks the returned status and code,
 * and pulls the auth_code out of the result string before handing it to the callback. For WeChat
 * it registers the app with the WeChat API and sends an authorization request; that method returns
 * nothing and takes no callback.
 */
package com.brarerio.android.vgbox.activity.we_account.auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brarerio.android.vgbox.pay.alipay.util.OrderInfoUtil2_0;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class AuthBiz implements AuthContact.IAuthBiz {

    //<editor-fold desc="支付宝">
    /**
     * 获取授权信息的 String 字符串。
     * <p/>
     * 用 app_id、pid 和 target_id 生成带签名（RSA2）的 String 字符串。
     */
    public static String getAuthAlipayString() {
        // The same parameter map feeds both the unsigned parameter string and the signature, so
        // both describe the same values.
        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap("YOUR_ALIPAY_APP_ID", "YOUR_ALIPAY_PID", "", true);
        String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);

        String sign = OrderInfoUtil2_0.getSign(authInfoMap, "YOUR_RSA2_PRIVATE_KEY", true);
        final String authInfo = info + "&" + sign;
        return authInfo;
    }
    //</editor-fold>

    @Override
    public void reqAliAuth(final Activity activity, final AuthContact.onAlipayAuthCallback callback) {
        final AuthTask authTask = new AuthTask(activity);
        Observable<AuthResult> authResultObservable = Observable.create(new Observable.OnSubscribe<AuthResult>() {
            @Override
            public void call(Subscriber<? super AuthResult> subscriber) {
                // The SDK's result map is wrapped as an AuthResult and emitted once to the
                // subscriber below.
                Map<String, String> result = authTask.authV2(getAuthAlipayString(), true);
                AuthResult authResult = new AuthResult(result, true);
                subscriber.onNext(authResult);
            }
        });
        RxUtils.addSubscription(authResultObservable, new Subscriber<AuthResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Exceptions raised while running the observable, including from authV2, end up
                // here and only their message is passed on.
                callback.onAuthFailed(e.getMessage());
            }

            @Override
            public void onNext(AuthResult authResult) {
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    String result = authResult.getResult();
                    // The code can still be null here when the result string has no usable
                    // auth_code pair; the presenter turns that into a failure.
                    String authCode = getAuthCodeFromAuthResult(result);
                    callback.onAuthResult(authCode);// 传回授权码
                } else {
                    // 其他状态值则为授权失败
                    callback.onAuthFailed(authResult.getMemo());   // 返回失败原因
                }
            }
        });
    }

    /**
     * Parses an ampersand-separated result string and returns the value of its auth_code pair. For
     * example "success=true&auth_code=A1&user_id=7" splits into three pairs and returns "A1". Null
     * input, a string with no ampersand, or no matching pair all return null.
     */
    private String getAuthCodeFromAuthResult(String authResult){
        if (authResult == null){
            return null;
        }
        if (authResult.contains("&")){
            String[] str = authResult.split("&");
            Map<String, String> strMap = new HashMap<>();
            if (str != null && str.length >0){
                for (String s : str){
                    if (s.contains("=")){
                        String[] keyStr = s.split("=");
                        // A pair yields exactly two parts only when it holds one equals sign and a
                        // non-empty value; "auth_code=" splits to one part and "auth_code=a=b" to
                        // three, and both are skipped.
                        if (keyStr != null && keyStr.length == 2 && "auth_code".equals(keyStr[0]))
                            return keyStr[1];
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void reqWxAyth(Context context) {
        IWXAPI iwxapi;/*第三方与微信通信的openapi接口*/
        // A new API object is created and registered on every call, just before the request is
        // sent.
        iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        // The request asks for the user-info scope, and the state string is sent along with it.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }
}
