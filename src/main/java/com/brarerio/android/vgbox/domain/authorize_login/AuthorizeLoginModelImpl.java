/*
 * Serves both the third-party login model and the phone verification-code model from one object.
 * Platform authorization goes straight to the Umeng share SDK. Every other method sends one
 * request built by the AuthorizeLoginApi service and hands it to RxUtils.addSubscription together
 * with a BaseSubscriber. Each subscriber gets a key made of a fixed path-like prefix plus the
 * suffix from UserRepository. It relays onFailure to callback.onError and onSuccess to
 * callback.onSuccess, and onFinish is left empty.
 */
package com.brarerio.android.vgbox.domain.authorize_login;

import android.app.Activity;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.android.vgbox.api.AuthorizeLoginApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.AuthorizeLoginUserBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class AuthorizeLoginModelImpl implements IAuthorizeLoginModel , ISendVerificationCodeModel {

    /**
     * Created once in the constructor and shared by every request method of this instance.
     */
    private AuthorizeLoginApi apiStores;
    private String TAG=AuthorizeLoginModelImpl.class.getSimpleName();
    public AuthorizeLoginModelImpl() {
        apiStores = RequestUtils.createService(AuthorizeLoginApi.class);
    }

    @Override
    public void platformAuthorizeLogin(Activity activity, SHARE_MEDIA shareMedia, UMAuthListener authListener) {
        // A fresh config with isNeedAuthOnGetUserInfo(true) is set on the SDK before
        // getPlatformInfo, so the user is taken through authorization before user info is fetched.
        // The outcome, whether success, error or cancel, reaches the caller only through
        // authListener.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, shareMedia, authListener);
    }

    /**
     * 第三方平台授权登录
     */
    @Override
    public void thirdPlatformLogin(String tag, String fromwhere, String param,
                                   final CommonCallback<ResponseData> callback) {
        // The key is read once, when the call starts, and is fixed for this subscriber; different
        // UserRepository suffixes give different keys for the same endpoint.
        String apikey="code/appMapBindingThirdId"+ UserRepository.getInstance().getCacheKeySuffix();
        // The request itself is whatever apiStores.appThirdPlatformLogin builds from tag,
        // fromwhere and param; this class only relays its result.
        RxUtils.addSubscription(apiStores.appThirdPlatformLogin(tag,fromwhere,param), new BaseSubscriber<ResponseData>(apikey) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            // Empty, so the caller's callback hears only of success or error, never of completion
            // as a separate event.
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void verifyThirdId(String tag, String fromwhere, String openid, final CommonCallback<AuthorizeLoginUserBean> callback) {
        String apikey="static/appVerifyThirdId"+ UserRepository.getInstance().getCacheKeySuffix();
        // Sends tag, fromwhere and openid. The reply is parsed as AuthorizeLoginUserBean, unlike
        // the ResponseData that the login and bind calls return.
        RxUtils.addSubscription(apiStores.appVerifyThirdId(tag,fromwhere,openid), new BaseSubscriber<AuthorizeLoginUserBean>(apikey) {
            @Override
            public void onFailure(String error) {
                   callback.onError(error);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(AuthorizeLoginUserBean data) {
                     callback.onSuccess(data);
            }
        });
    }

    @Override
    public void bindThirdId(Map<String,String> map, final CommonCallback<ResponseData> callback) {

        String apikey="static/appBindingThirdId"+ UserRepository.getInstance().getCacheKeySuffix();
        // The map goes to appBindThirdId exactly as the caller built it; no key is added, checked
        // or removed here.
        RxUtils.addSubscription(apiStores.appBindThirdId(map), new BaseSubscriber<ResponseData>(apikey) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(ResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void sendVerificationCode(String phone, final CommonCallback<StringResponseData> callback) {

        String apikey="static/appSendCheckcode"+UserRepository.getInstance().getCacheKeySuffix();
        // The reply comes back as StringResponseData and is passed to the caller unchanged;
        // nothing here looks at its content.
        RxUtils.addSubscription(apiStores.sendCode(phone), new BaseSubscriber<StringResponseData>(apikey) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);

            }

            @Override
            public void onFinish() {
            }


            @Override
            public void onSuccess(StringResponseData bean) {
                callback.onSuccess(bean);
            }
        });
    }

    @Override
    public void checkPhoneIsExit(String phonenum, final CommonCallback<StringResponseData> callback) {

        String apikey="static/appExistUserByPhone"+ UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.checkPhoneIsExit(phonenum), new BaseSubscriber<StringResponseData>(apikey) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(StringResponseData data) {
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void checkCode(String checkcode, String phone, final CommonCallback<StringResponseData> callback) {

        String apikey="static/appCheckCheckcode"+UserRepository.getInstance().getCacheKeySuffix();
        // The code is passed first and the phone second, in the argument order of
        // apiStores.checkCode.
        RxUtils.addSubscription(apiStores.checkCode(checkcode, phone), new BaseSubscriber<StringResponseData>(apikey) {
            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(StringResponseData data) {
                    callback.onSuccess(data);
            }
        });

    }

    @Override
    public void mapAuthorizeLogin() {

    }

}
