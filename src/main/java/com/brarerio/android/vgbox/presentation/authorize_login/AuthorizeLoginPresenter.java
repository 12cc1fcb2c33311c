/*
 * Implements all three third-party login presenters in one class. Each view type has its own
 * constructor, which also registers the presenter with that view. The verify screen starts
 * platform authorization through the Umeng listener, then asks the server whether the returned id
 * is already bound. The bind screen checks the phone, sends and checks an SMS code, and binds the
 * id. The login screen logs in with the phone and the id. The shared mDataLoading flag blocks a
 * second authorization while one is still running.
 */
package com.brarerio.android.vgbox.presentation.authorize_login;

import android.app.Activity;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.android.vgbox.bean.AuthorizeLoginUserBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.domain.authorize_login.AuthorizeLoginModelImpl;
import com.brarerio.android.vgbox.domain.authorize_login.IAuthorizeLoginModel;
import com.brarerio.android.vgbox.domain.authorize_login.ISendVerificationCodeModel;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AuthorizeLoginPresenter implements AuthorizeLoginContract.AuthorizeVerifyPresenter,
        AuthorizeLoginContract.BindPresenter, AuthorizeLoginContract.LoginPresenter {

    private String TAG = AuthorizeLoginPresenter.class.getSimpleName();
    private Activity activity;
    private AuthorizeLoginContract.AuthorizeVerifyView mAuthorizeVerifyView;
    private AuthorizeLoginContract.BindView mBindView;
    private AuthorizeLoginContract.LoginView mLoginView;
    private IAuthorizeLoginModel model;
    private ISendVerificationCodeModel mSendCodeModel;

    /**
     * True from the moment authorizeLogin starts a platform login until a listener callback, a
     * server reply or cancelLoading clears it.
     */
    private boolean mDataLoading;

    /**
     * Only this constructor and the bind constructor set activity, which authorizeLogin needs for
     * the toast and the platform call.
     */
    public AuthorizeLoginPresenter(Activity activity, AuthorizeLoginContract.AuthorizeVerifyView mAuthorizeVerifyView) {
        this();
        this.activity = activity;
        this.mAuthorizeVerifyView = mAuthorizeVerifyView;
        mAuthorizeVerifyView.setPresenter(this);
    }

    /**
     * Only this constructor creates mSendCodeModel, so sendCode, checkCode and checkPhoneIsExit
     * work only on a presenter built for the bind view.
     */
    public AuthorizeLoginPresenter(Activity activity, AuthorizeLoginContract.BindView mBindView) {
        this();
        this.activity = activity;
        this.mSendCodeModel = new AuthorizeLoginModelImpl();
        this.mBindView = mBindView;
        mBindView.setPresenter(this);
    }

    public AuthorizeLoginPresenter(AuthorizeLoginContract.LoginView mLoginView) {
        this();
        this.mLoginView = mLoginView;
        mLoginView.setPresenter(this);
    }


    /**
     * Every other constructor calls this one first, so model is created in every case.
     */
    public AuthorizeLoginPresenter() {
        model = new AuthorizeLoginModelImpl();
    }


    /**
     * The third argument "01" is sent unchanged on each call. A successful reply that carries a
     * user means the id is already bound, and it goes to alreadyBind. Without a user, the id is
     * passed to verifySuccess so it can be bound.
     */
    @Override
    public void verifyThirdId(final String thirdId, final String type) {
        model.verifyThirdId(thirdId, type, "01", new CommonCallback<AuthorizeLoginUserBean>() {
            @Override
            public void onError(String errorMsg) {
                mDataLoading = false;
                mAuthorizeVerifyView.verifyFailed(errorMsg);
            }

            @Override
            public void onSuccess(AuthorizeLoginUserBean data) {
                mDataLoading = false;
                if (data.isSucceed()) {
                    if (data.getUser()!= null){  //已经绑定
                        mAuthorizeVerifyView.alreadyBind(type,data.getUser());
                    } else {
                        mAuthorizeVerifyView.verifySuccess(thirdId);
                    }
                } else {
                    mAuthorizeVerifyView.verifyFailed(data.errmsg);
                }
            }
        });
    }

    /**
     * Two guards run before anything starts: a login already in progress is ignored, and an
     * unchecked terms box shows a toast and shakes the checkbox. Requests are started only for
     * type "04" and type "03".
     */
    @Override
    public void authorizeLogin(final String type) {
        if (mDataLoading) {
            Debug.log(TAG, "正在唤起第三方登录，忽略此次请求");
            return;
        }
        if (!mAuthorizeVerifyView.isTermsOfServiceCheck()) {
            ToastUtil.toastCenter(activity, "请您仔细阅读并同意我们的服务条款与隐私政策");
            mAuthorizeVerifyView.shakeCheckBox();
            return;
        }
        // Set before the branch, so a second tap during the platform hand-off is rejected by the
        // check above.
        mDataLoading = true;
        if (TextUtils.equals("04", type)) {   // 地图
            mAuthorizeVerifyView.showLoading(mDataLoading);
            // This call takes no callback, so nothing in this branch clears the flag.
            model.mapAuthorizeLogin();
        } else if (TextUtils.equals("03", type)) { // 微信
            mAuthorizeVerifyView.showLoading(mDataLoading);
            model.platformAuthorizeLogin(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                // Left empty because the spinner is already shown before the platform call.
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                // The flag is cleared and the spinner hidden, then the platform's info map is
                // forwarded together with the original type.
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    mDataLoading = false;
                    mAuthorizeVerifyView.showLoading(mDataLoading);
                    mAuthorizeVerifyView.platformAuthorizeLoginSuccess(type, map);
                }

                // If the throwable is null, the spinner is hidden but no error reaches the view.
                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    mDataLoading = false;
                    mAuthorizeVerifyView.showLoading(mDataLoading);
                    Debug.log(TAG, "type:" + type);
                    if (throwable != null) {
                        mAuthorizeVerifyView.authorizeLoginFail(throwable.toString());
                    }
                }

                // A cancelled authorization only clears the flag and hides the spinner; no message
                // is shown.
                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    mDataLoading = false;
                    mAuthorizeVerifyView.showLoading(mDataLoading);
                }
            });
        }
    }

    /**
     * Lets the view clear the busy flag and hide the spinner. For the "04" flow, whose call takes
     * no callback, this or a later server reply is what clears the flag.
     */
    @Override
    public void cancelLoading() {
        mDataLoading = false;
        mAuthorizeVerifyView.showLoading(mDataLoading);
    }

    /**
     * The seven arguments are sent under the server's key names, for example unionid as thirdId
     * and nickname as uname. Both outcomes clear mDataLoading.
     */
    @Override
    public void bindThirdId(String phone, String type, String unionid, String nickname, String gender, String avatar, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("type",type);
        map.put("thirdId",unionid);
        map.put("uname",nickname);
        map.put("sex",gender);
        map.put("picurl",avatar);
        map.put("picsurl",code);
        model.bindThirdId(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mDataLoading = false;
                mBindView.bindPhoneFail(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                mDataLoading = false;
                if (data.isSucceed()) {
                    mBindView.bindPhoneSuccess();
                } else {
                    mBindView.bindPhoneFail(data.errmsg);
                }
            }
        });
    }



    /**
     * A failed request and a reply with isSucceed false both end in sendCodeFail; the second
     * passes the server's errmsg.
     */
    @Override
    public void sendCode(final String phone) {
        mSendCodeModel.sendVerificationCode(phone, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mBindView.sendCodeFail(errorMsg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                if (data.isSucceed()) {
                    mBindView.sendCodeSuccess();
                } else {
                    mBindView.sendCodeFail(data.errmsg);
                }
            }
        });
    }

    /**
     * Follows the same pattern as sendCode but reports through checkCodeFail and checkCodeSuccess.
     */
    @Override
    public void checkCode(String phone, String code) {
        mSendCodeModel.checkCode(phone, code, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mBindView.checkCodeFail(errorMsg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                if (data.isSucceed()) {
                    mBindView.checkCodeSuccess();
                } else {
                    mBindView.checkCodeFail(data.errmsg);
                }
            }
        });
    }

    /**
     * When the server accepts the phone, sendCode runs at once with the same number. The view then
     * sees the outcome of the code request rather than the result of this check.
     */
    @Override
    public void checkPhoneIsExit(final String phone) {
        mSendCodeModel.checkPhoneIsExit(phone, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mBindView.checkPhoneFail(errorMsg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                if (data.isSucceed()) {
                    sendCode(phone);
                } else {
                    mBindView.checkPhoneFail(data.errmsg);
                }
            }
        });
    }


    /**
     * Needs the presenter built for the login view, because only that constructor sets mLoginView.
     * Both outcomes clear mDataLoading.
     */
    @Override
    public void thirdPlatformLogin(String phone, String unionId, String type) {
        model.thirdPlatformLogin(phone, unionId, type, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mDataLoading = false;
                mLoginView.thirdPlatformLoginFail(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                mDataLoading = false;
                if (data.isSucceed()) {
                    mLoginView.thirdPlatformLoginSuccess();
                } else {
                    mLoginView.thirdPlatformLoginFail(data.errmsg);
                }
            }
        });
    }
}
