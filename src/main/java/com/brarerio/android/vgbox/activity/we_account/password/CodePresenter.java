/*
 * Sends verification-code requests and checks through a PasswordBiz built with this presenter as
 * its callback target, then forwards each success or failure to the ICodeView. The phone number is
 * passed to the biz methods as their type argument.
 */
package com.brarerio.android.vgbox.activity.we_account.password;

public class CodePresenter implements PasswordContact.ICodePresenter {
    private PasswordContact.IPasswordBiz passwordBiz;
    private PasswordContact.ICodeView iCodeView;

    public CodePresenter(PasswordContact.ICodeView iCodeView){
        this.iCodeView = iCodeView;
        passwordBiz = new PasswordBiz(this);
    }

    public void checkCode(String phone,String code){
        passwordBiz.checkCode(phone,code);
    }

    @Override
    public void checkCodeSucess() {
        iCodeView.checkCodeSucess();
    }

    @Override
    public void checkCodeFailed(String msg) {
        iCodeView.checkCodeFailed(msg);
    }

    public void requestCode(String phone){
        passwordBiz.sendCode(phone);
    }

    @Override
    public void sendCodeFailed(String msg) {
        iCodeView.sendCodeFailed(msg);
    }

    @Override
    public void sendCodeSucess() {
        iCodeView.sendCodeSucess();
    }
}
