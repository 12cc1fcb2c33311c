/*
 * Turns entered passwords into request maps, each holding authId and the password run through
 * CommonUtil.md5Password, with "paytype" added for deletions. It hands them to PasswordBiz and
 * sends the outcome to the view given at construction. The ICheckPasswordView constructor serves
 * checkPwd, and the IChangePasswordView constructor serves setPwd and doDelAccount. Each method
 * clears and refills the one shared params map before its request.
 */
package com.brarerio.android.vgbox.activity.we_account.password;

import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class CheckPasswordPresenter implements PasswordContact.IPasswordPresenter {
    private Map params;
    private PasswordContact.ICheckPasswordView iCheckPasswordView;
    private PasswordContact.IChangePasswordView iChangePasswordView;
    private PasswordContact.IPasswordBiz iPasswordBiz;
    /**
     * Read once when the presenter is built; a change of user after that is not seen by this
     * instance.
     */
    private String authId = UserRepository.getInstance().getAuthId();

    public CheckPasswordPresenter(PasswordContact.ICheckPasswordView iCheckPasswordView){
        this.iCheckPasswordView = iCheckPasswordView;
        iPasswordBiz = new PasswordBiz();
        params = new HashMap();
    }


    public void checkPwd(String pwd){
        // Cleared first so that keys from an earlier call, such as "paytype" from a delete, are
        // not carried into this request.
        params.clear();
        params.put("authId",authId);

        params.put("transferpwd", CommonUtil.md5Password(pwd));

        iPasswordBiz.checkPwd(params, new PasswordContact.pwdCallBack() {
            @Override
            public void onChangePwdSucess() {
                iCheckPasswordView.checkPwdSucess();
            }

            @Override
            public void onChangePwdFailed(String msg) {
                iCheckPasswordView.checkPwdFailed(msg);
            }
        });
    }

    @Override
    public void setPwd(String pwd1, String pwd2) {
        // Checked before any request, so a mismatch such as "123456" against "123457" fails
        // locally with no network call. pwd1 must not be null, because equals is called on it.
        if(pwd1.equals(pwd2)){
            params.clear();
            params.put("authId",authId);
            // Only pwd1 is sent; once the two are equal, one copy is enough.
            params.put("transferpwd",CommonUtil.md5Password(pwd1));
            iPasswordBiz.setPwd(params, new PasswordContact.pwdCallBack() {
                @Override
                public void onChangePwdSucess() {
                    iChangePasswordView.setPwdSucess();
                }

                @Override
                public void onChangePwdFailed(String msg) {
                    iChangePasswordView.setPwdFailed(msg);
                }
            });
        }else{
            iChangePasswordView.setPwdFailed("两次密码不一致");
        }
    }

    // 00代表支付宝 01代表微信
    @Override
    public void doDelAccount(String type,String pwd) {
        params.clear();
        params.put("authId",authId);
        params.put("transferpwd", CommonUtil.md5Password(pwd));
        // The type code goes under "paytype" next to the password, so the server checks the
        // password and picks the account in one request.
        params.put("paytype",type);
        iPasswordBiz.doDelAccount(params, new PasswordContact.setAccountCallBack() {
            @Override
            public void setAccountSucess() {
                iChangePasswordView.delAccountSucess();
            }

            @Override
            public void setAccountFailed(String msg) {
                iChangePasswordView.delAccountFailed(msg);
            }
        });
    }

    public CheckPasswordPresenter(PasswordContact.IChangePasswordView iChangePasswordView){
        this.iChangePasswordView = iChangePasswordView;
        iPasswordBiz = new PasswordBiz();
        params = new HashMap();
    }
}
