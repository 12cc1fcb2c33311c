/*
 * Declares the view and presenter pairs for three steps of third-party login. The steps are
 * verifying a platform id, binding a phone number with an SMS code, and logging in with that
 * binding. AuthorizeLoginPresenter implements all three presenter interfaces.
 */
package com.brarerio.android.vgbox.presentation.authorize_login;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.AuthorizeLoginUserBean;

import java.util.Map;

public interface AuthorizeLoginContract {

    /**
     * Screen that starts platform authorization. It reports the state of the terms checkbox and
     * receives either a fresh id to bind or an existing bound user.
     */
    interface AuthorizeVerifyView extends BaseView<AuthorizeVerifyPresenter> {

        boolean isTermsOfServiceCheck();

        void shakeCheckBox();

        @Override
        void showLoading(boolean show);

        void verifySuccess(String thirdId);

        void verifyFailed(String errorMsg);

        void platformAuthorizeLoginSuccess(String type, Map<String, String> info);

        void authorizeLoginFail(String errorMsg);

        void alreadyBind(String type,AuthorizeLoginUserBean.UserBean userBean);
    }

    interface AuthorizeVerifyPresenter {

        void verifyThirdId(String unionid, String type);

        void authorizeLogin(String type);

        void cancelLoading();
    }


    /**
     * Phone binding screen, with a separate success and failure callback for each request.
     */
    interface BindView extends BaseView<BindPresenter> {

        void sendCodeSuccess();

        void sendCodeFail(String errorMsg);

        void bindPhoneSuccess();

        void bindPhoneFail(String errorMsg);

        void checkCodeFail(String errorMsg);

        void checkCodeSuccess();

        void checkPhoneFail(String errorMsg);
    }

    interface BindPresenter {

        void bindThirdId(String phone, String type, String unionid, String nickname, String gender, String avatar, String code);

        void sendCode(String phone);

        void checkCode(String phone, String code);

        /**
         * When this check succeeds, the presenter sends the code itself. The view therefore gets
         * either sendCodeSuccess/sendCodeFail or checkPhoneFail.
         */
        void checkPhoneIsExit(String phone);
    }

    /**
     * Login screen for a phone that is already bound to a platform id.
     */
    interface LoginView extends BaseView<LoginPresenter> {

        void thirdPlatformLoginSuccess();

        void thirdPlatformLoginFail(String errorMsg);
    }

    interface LoginPresenter {

        void thirdPlatformLogin(String phone, String unionId, String type);

    }
}
