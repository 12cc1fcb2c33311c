/*
 * Declares the login triad. A presenter drives login and logout, a view receives the outcome and
 * online-status changes, and a model performs the SDK login and reports through CommonCallBack.
 */
package com.brarerio.android.im.moudle.login;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.im.base.CommonCallBack;

/**
 * 登录相关协议
 */

public class IMLoginContact {

    public interface ILoginPresenter{
        void login();
        void logout();
        Object getLoginParam();
    }

    public interface ILoginView extends BaseView<ILoginPresenter>{

        void onLoginSuccess();
        void onLoginFailed(String errMsg);

        /**
         * 监听账号的在线状态变化
         */
        void observeOnlineStatus(String status);
    }

    public interface ILoginModel{
        void doLogin(Object loginInfo, CommonCallBack<LoginInfo> callBack);
        void logout();
    }
}
