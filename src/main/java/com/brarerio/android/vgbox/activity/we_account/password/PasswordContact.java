/*
 * Groups the interfaces that link the password screens, their presenters and PasswordBiz. The view
 * and presenter interfaces and IPasswordBiz have no access modifier, so they are visible only
 * inside this package. The two request callback interfaces are public.
 */
package com.brarerio.android.vgbox.activity.we_account.password;

import java.util.Map;

public class PasswordContact {
     /**
      * Implemented by CodePresenter; PasswordBiz calls these four methods when code requests
      * finish.
      */
     interface ICodePresenter {
        void checkCodeFailed(String msg);

        void checkCodeSucess();

        void sendCodeFailed(String msg);

        void sendCodeSucess();
    }

     /**
      * The screen side of code handling; CodePresenter forwards each ICodePresenter call to the
      * method with the same name.
      */
     interface ICodeView  {
        void checkCodeFailed(String msg);

        void checkCodeSucess();

        void sendCodeFailed(String msg);

        void sendCodeSucess();
    }

     /**
      * Takes raw entries; the presenter compares and converts them before any request.
      */
     interface IPasswordPresenter {
        void doDelAccount(String type,String pwd);

        void setPwd(String pwd1, String pwd2);
    }

     /**
      * Only CheckPasswordPresenter.checkPwd calls back into this view.
      */
     interface ICheckPasswordView {
        void checkPwdFailed(String msg);

        void checkPwdSucess();
    }

     /**
      * Implemented by CheckPasswordActivity. Each method is a final result after which the
      * activity dismisses its HUD.
      */
     interface IChangePasswordView {
        void delAccountFailed(String msg);

        void delAccountSucess();

        void setPwdFailed(String msg);

        void setPwdSucess();
    }

     /**
      * Code methods return nothing and report through the ICodePresenter held by the
      * implementation. Map methods take their callback with each call, so one instance can serve
      * several views.
      */
     interface IPasswordBiz {
        void checkCode(String type, String code);

        void checkPwd(Map params, pwdCallBack pwdCallBack);

        void doDelAccount(Map params, setAccountCallBack setAccountCallBack);

        void sendCode(String type);

        void setPwd(Map params, pwdCallBack pwdCallBack);
    }

    /**
     * Used by both checkPwd and setPwd, so the "ChangePwd" method names also stand for
     * password-check results.
     */
    public interface pwdCallBack {
        void onChangePwdFailed(String msg);

        void onChangePwdSucess();
    }

    /**
     * Reports the result of an account deletion through doDelAccount.
     */
    public interface setAccountCallBack {
        void setAccountFailed(String msg);

        void setAccountSucess();
    }
}
