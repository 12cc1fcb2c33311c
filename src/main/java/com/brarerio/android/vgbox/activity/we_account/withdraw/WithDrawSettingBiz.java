/*
 * Carries out the withdrawal-setup requests for the presenter. It builds request maps, starts the
 * calls, and turns each outcome into a call on the callback it was given. Requests go one of two
 * ways: through AccountSurveyDataSource with a plain RxJava Subscriber, or straight through
 * AccountSurveyApi with a BaseSubscriber registered via RxUtils.addSubscription. WeChat user info
 * has two routes: an authorization-code chain (token, then token check, then user info), or a
 * Umeng platform-info call. No state is kept between calls apart from the two service objects made
 * in the constructor.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw;

import android.app.Activity;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.android.vgbox.api.AccountSurveyApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.AliAcountBean;
import com.brarerio.android.vgbox.bean.AliUserResponseBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;
import com.brarerio.android.vgbox.bean.WechatAuthTokenResponse;
import com.brarerio.android.vgbox.bean.WechatCheckAccessToken;
import com.brarerio.android.vgbox.bean.WithDrawDepositBean;
import com.brarerio.android.vgbox.bean.WithDrawResponse;
import com.brarerio.android.vgbox.data.datasource.AccountSurveyDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WithDrawSettingBiz implements WithDrawContact.IWithDrawBiz {
    private final String TAG = "WithDrawSettingBiz";
    /**
     * Used by doSetAccount and getAliAccountInfo, which hand it their own Subscriber and read the
     * response themselves.
     */
    private AccountSurveyDataSource accountSurveyDataSource;
    /**
     * Service created by RequestUtils and used for the direct calls, including the WeChat token,
     * token check and user info requests.
     */
    AccountSurveyApi accountSurveyApi;

    public WithDrawSettingBiz() {
        accountSurveyDataSource = new AccountSurveyDataSource();
        accountSurveyApi = RequestUtils.createService(AccountSurveyApi.class);
    }


    /**
     * 微信获取用户信息，整合为一个被观察者，每个步骤都有自己的线程
     *
     * @param accessToken 验证access_token是否有效，微信需要
     * @param openid       普通用户的标识，对当前开发者帐号唯一
     * @return 整合完的WeChatUserInfo观察者
     */
    private Observable<WeChatUserInfo> getWechatUserInfo( final String accessToken, final String openid) {
        // The token check runs on the io scheduler and its result arrives on the main thread, so
        // the flatMap below runs there. It then starts the user info request, which again
        // subscribes on io and delivers on main.
        Observable<WeChatUserInfo> observable = accountSurveyApi.checkWechatAccessToken(accessToken, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<WechatCheckAccessToken, Observable<WeChatUserInfo>>() {

                    @Override
                    public Observable<WeChatUserInfo> call(WechatCheckAccessToken wechatCheckAccessToken) {
                        // Only an errcode of exactly "0" leads on to the user info call. Any other
                        // value, or null, ends the stream with an error that carries the code and
                        // message, and this error reaches the caller's onError.
                        if ("0".equals(wechatCheckAccessToken.getErrcode())){
                            return accountSurveyApi.getWeChatUserInfo(accessToken, openid)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        } else {

                            return Observable.error(new Exception("authtoken失效！\n" +
                                    "error_code=" + wechatCheckAccessToken.getErrcode() +
                                    "errmsg=" + wechatCheckAccessToken.getErrmsg()));
                        }
                    }
                });
        return observable;
    }

    @Override
    public void applyLargeCashWithDrawal(String number, String pType, final CommonCallback<WithDrawDepositBean> callback) {
        // An empty amount or pay type returns without a request and without calling the callback,
        // so the caller gets no reply.
        if (TextUtils.isEmpty(number)) {
            return;
        }
        if (TextUtils.isEmpty(pType)) {
            return;
        }
        // authId is read from the user repository at call time; money and paytype are sent as the
        // given strings, unparsed.
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("money", number);
        map.put("paytype", pType);

        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        // The key passed to BaseSubscriber joins a fixed prefix with the user's cache-key suffix,
        // so it varies with that suffix.
        String key ="appLargeCashWithdrawalConfirmat"+ suffix;
        RxUtils.addSubscription(accountSurveyApi.appSubmitLargeCashWithdrawal(map), new BaseSubscriber<WithDrawDepositBean>(key) {
            @Override
            public void onFailure(String msg) {
                // BaseSubscriber splits results into onFailure and onSuccess. Both are forwarded
                // unchanged, and onFinish does nothing.
                callback.onError(msg);
            }

            @Override
            public void onSuccess(WithDrawDepositBean withDrawDeposit) {
                callback.onSuccess(withDrawDeposit);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void doSetAccount(Map map, final WithDrawContact.setAccountCallBack callBack) {
        // The caller-built map goes to the data source as it is, with no check here.
        accountSurveyDataSource.appSetAccountNumber(map, new Subscriber<WithDrawResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.setAccountFailed(e.getMessage());
            }

            @Override
            public void onNext(WithDrawResponse withDrawResponse) {

                // Only a response marked succeeded yields the account list; otherwise its errmsg
                // is reported. Transport errors report the exception message from onError, which
                // may be null.
                if (withDrawResponse.isSucceed()) {
                    callBack.setAccountSucess(withDrawResponse.getAccountList());
                } else {
                    callBack.setAccountFailed(withDrawResponse.errmsg);
                }


            }
        });
    }

    @Override
    public void doSetIDAuthInfo(String trueName, String IDNumber, String urlhold, String urlpositive, String urlback, final CommonCallback<ResponseData> callback) {
        // All five fields must be non-empty; the first empty one ends the method with no request
        // and no callback.
        if (TextUtils.isEmpty(trueName)) {
            return;
        }
        if (TextUtils.isEmpty(IDNumber)) {
            return;
        }
        if (TextUtils.isEmpty(urlhold)) {
            return;
        }
        if (TextUtils.isEmpty(urlpositive)) {
            return;
        }
        if (TextUtils.isEmpty(urlback)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("realname", trueName);
        map.put("IDnumber", IDNumber);
        map.put("urlhold", urlhold);
        map.put("urlpositive", urlpositive);
        map.put("urlback", urlback);

        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        String key ="appSubmitAuthentication"+ suffix;
        // Same forwarding as applyLargeCashWithDrawal: onFailure goes to onError, and onSuccess
        // passes the raw ResponseData, whose succeed flag is left for the caller to check.
        RxUtils.addSubscription(accountSurveyApi.appSubmitIDAuth(map), new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData idAuth) {
                callback.onSuccess(idAuth);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void doSetLargeCashAccount(String pType, String dealnumber, final CommonCallback<ResponseData> callback) {

        // Either empty value returns silently, before the map is built and without touching the
        // callback.
        if (TextUtils.isEmpty(dealnumber)) {
            return;
        }
        if (TextUtils.isEmpty(pType)) {
            return;
        }

        // Sends the pay type and deal number under the keys paytype and dealnumber, together with
        // the current authId.
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("paytype", pType);
        map.put("dealnumber", dealnumber);


        String suffix = UserRepository.getInstance().getCacheKeySuffix();
        String key = "appSubmitAuthentication" + suffix;
        RxUtils.addSubscription(accountSurveyApi.appSubmitIDAuth(map), new BaseSubscriber<ResponseData>(key) {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ResponseData idAuth) {
                callback.onSuccess(idAuth);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void getAliAccountInfo(String authCode, final WithDrawContact.IAliAccountInfoCallBack callBack) {
        accountSurveyDataSource.getAliAccountInfo(authCode, new Subscriber<AliAcountBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callBack.getInfoFailed(e.getMessage());
            }

            @Override
            public void onNext(AliAcountBean aliAcountBean) {
                // The response carries the user info as a JSON string. It is used only when the
                // bean exists, reports success and has that string; otherwise failure is reported
                // with an empty message.
                if (aliAcountBean != null && aliAcountBean.isSucceed() && aliAcountBean.getUserInfo() != null) {
                    String userInfo = aliAcountBean.getUserInfo();
                    Gson gson = new Gson();
                    // Parses that string with a fresh Gson into AliUserResponseBean and passes on
                    // only its alipay_user_info_share_response part.
                    AliUserResponseBean aliUserResponseBean = gson.fromJson(userInfo, AliUserResponseBean.class);
                    callBack.getInfoSuccess(aliUserResponseBean.getAlipay_user_info_share_response());

                } else {
                    callBack.getInfoFailed("");
                }

            }
        });
    }

    @Override
    public void getWechatAccountInfo(final String authCode, final WithDrawContact.IWeChatAccountInfoCallBack callBack) {

        String AppID = "YOUR_WECHAT_APP_ID";        // 微信分配的AppId
        String AppId_key = "YOUR_WECHAT_APP_SECRET";      // 微信分配的Appsecret
        // Fixed grant type for exchanging the authorization code; the app id, app secret, code and
        // grant type together form the token request.
        String grant_type = "authorization_code";

        // 获取access_token
        Observable<WechatAuthTokenResponse> wechatAuthTokenObservable = accountSurveyApi.getWechatAccessToken(AppID, AppId_key, authCode, grant_type);

        // The chain fetches the token on io, then in flatMap checks it and fetches the user info
        // through getWechatUserInfo, and delivers the final result on the main thread.
        wechatAuthTokenObservable
                .subscribeOn(Schedulers.io())

                .flatMap(new Func1<WechatAuthTokenResponse, Observable<WeChatUserInfo>>() {
                    @Override
                    public Observable<WeChatUserInfo> call(WechatAuthTokenResponse wechatAuthTokenResponse) {
                        // Both access_token and openid are needed. If the response or either value
                        // is null, the stream fails with an "AuthToken 为空" error that reaches
                        // onError.
                        if (wechatAuthTokenResponse != null && wechatAuthTokenResponse.getAccess_token() != null && wechatAuthTokenResponse.getOpenid() != null) {
                            // 获取用户信息
                            String accessToken = wechatAuthTokenResponse.getAccess_token();
                            String openid = wechatAuthTokenResponse.getOpenid();
                            return getWechatUserInfo( accessToken, openid);
                        } else {
                            return Observable.error(new Exception("AuthToken 为空"));
                        }
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeChatUserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.getWeChatInfoFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(WeChatUserInfo weChatUserInfo) {
                        // A null user info is dropped with no callback at all.
                        if (weChatUserInfo != null) {
                            callBack.getWeChatInfoSuccess(weChatUserInfo);
                        }

                    }
                });
    }

    @Override
    public void getWechatAccountInfo(Activity activity, UMAuthListener listener) {
        // The second route needs no auth code: Umeng fetches the WeChat platform info for the
        // activity and reports to the listener directly, so this class sees no result.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }


}
