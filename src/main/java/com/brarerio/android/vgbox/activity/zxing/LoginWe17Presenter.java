/*
 * Passes login requests to LoginWe17Biz, which reports back through onLoginResult. A successful
 * result is sent to the view's success method. A failed result is sent to the failure method and
 * logged.
 */
package com.brarerio.android.vgbox.activity.zxing;

import android.content.Context;

import com.common.android.applib.components.util.Debug;

public class LoginWe17Presenter implements LoginWe17Contact.ILoginWe17Presenter {

    LoginWe17Contact.ILoginWe17View view;
    Context context;
    LoginWe17Biz biz;



    public LoginWe17Presenter(Context context, LoginWe17Contact.ILoginWe17View view) {
         this.view = view;
         this.context = context;
        // The biz receives this presenter so that it can deliver the outcome of its asynchronous
        // request back through onLoginResult.
        biz = new LoginWe17Biz(context, this);
    }

    @Override
    public void login(String uuid) {
        biz.login(uuid);
    }

    @Override
    public void onLoginResult(boolean isSusess,String content) {
        if(isSusess){
            view.onLoginSucess();
        }else{
            view.onLoginFailed(content);
            Debug.log("LoginWe17Presenter","error:"+content);
        }
    }
}
