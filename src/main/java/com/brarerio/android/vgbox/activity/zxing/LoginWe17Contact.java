/*
 * Defines the presenter, view and biz contracts for the QR login confirmation, all visible only
 * within this package.
 */
package com.brarerio.android.vgbox.activity.zxing;

public class LoginWe17Contact {

    interface ILoginWe17Presenter{

        void login(String uuid);

        void onLoginResult(boolean isSusess,String content);
    }



    interface ILoginWe17View {


        void onLoginSucess();
        void onLoginFailed(String msg);
    }
    interface ILoginWe17Biz {
        void login(String uuid);
    }
}
