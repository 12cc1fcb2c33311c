/*
 * Sets the contract between the phone-login screen and its presenter. The view exposes field
 * values, shake feedback and the terms checkbox, and the presenter exposes the login actions.
 * ILoginCallBack reports success or a failure message, and because IView extends it, every view
 * also receives login outcomes.
 */
package com.brarerio.android.vgbox.activity.register.personal;

import com.brarerio.android.vgbox.activity.base.IProgressView;

public interface RegisterContract {
    interface IView extends ILoginCallBack, IProgressView {
        void setEditNumFocus();

        void setEditCodeFocus();

        String getRegistNum();

        String getPassword();

        String getValidateCode();

        void shakePhoneInputBox();

        void shakePasswordOrCodeBox();

        void shakeCheckBox();

        boolean isTermsOfServiceCheck();

        void goToCodeLoginActivity();
        void goToFirstAcceptActivity();

        int getViewType();

        void loginoutCallback();
    }

    interface IPresenter {
        void loginFromMap(String lat, String lng, RegisterContract.ILoginCallBack callBack);

        void startLocation();

        void stopLocation();

        void startRegist();

        void startRegistWithPassword();

        void loginOut();

        void loginWithThirdId(String userId, String token);
    }

    interface ILoginCallBack {
        public void onLoginSuccess();
        public void onLoginFailed(String msg);
    }
}
