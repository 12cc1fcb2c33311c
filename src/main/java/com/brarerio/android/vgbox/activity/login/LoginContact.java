/*
 * Groups the interfaces of the login flow. LoginBiz implements ILoginBiz and reports through
 * OnLoginUserBeanResponse and OnSaveUserDataResponse, while ILoginPresenter lists the calls a
 * login screen makes. ILoginBiz has package access, so only code in this package can reference it.
 */
package com.brarerio.android.vgbox.activity.login;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.register.personal.RegisterContract;
import com.brarerio.android.vgbox.bean.User;

import java.util.HashMap;

public class LoginContact {

    public interface OnLoginUserBeanResponse {
        void onLoginSucess();
        void onLoginFailed(String failedMsg);
    }

    /**
     * Taken by the presenter's changeIndenty; LoginBiz.changeIdenty reports through CommonCallback
     * instead.
     */
    public interface OnChangeIdentyCallback {
        void onChangeSuccess();
        void onChangeFailed(String failedMsg);
    }

    public interface OnSaveUserDataResponse {
        void onSaveSucess(User user);
    }

    /**
     * The methods mostly report results through the callbacks passed in. findFamilyList and
     * getStartUpPic report nothing, and only update the stored user.
     */
    interface ILoginBiz {

        void getUserInfo(HashMap<String, String> params, final OnLoginUserBeanResponse response);

        void login(HashMap<String, String> params, final OnLoginUserBeanResponse response);

        /**
         * The string is the encrypted user payload that LoginBiz decrypts and stores; null is
         * ignored without a callback.
         */
        void saveUserData(String user, final OnSaveUserDataResponse response);

        void changeIdenty(HashMap<String, String> params, final CommonCallback callback);

        void findFamilyList();

        void getStartUpPic();
    }

    public interface ILoginPresenter {

        //用户密码登录
        void loginWithPwd(String phone, String pwd);

        //用户验证码登录
        void loginWithCode(String phone, String validCode);

        //获取用户信息
        void refreshUserInfo(RegisterContract.ILoginCallBack callBack);

        //第三方登录
        void loginWiththirdId(String appid, String logintype);

        //切换身份
        void changeIndenty(String roleId, String orgId, OnChangeIdentyCallback callBack);

        HashMap<String, String> getLoginParams();
    }
}
