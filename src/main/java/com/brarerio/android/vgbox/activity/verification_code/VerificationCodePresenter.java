/*
 * Runs a verification-code request in three steps: getValidateCode checks connectivity,
 * checkPhoneNum checks the length and asks the server whether the number exists, and
 * sendIdentityCode asks the server to send the code. Every failure, whether local, from the
 * network or a response that is not succeeded, ends in onGetValidateCodeFailed with a message.
 * Only a successful send calls startCountDown.
 */
package com.brarerio.android.vgbox.activity.verification_code;

import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.util.NetworkUtil;

import rx.Subscriber;

public class VerificationCodePresenter implements VerificationCodeContact.IGetValidateCodePresenter{
    private VerificationCodeContact.IGetValidateCodeView iGetValidateCodeView;
    private RegisterDataSource dataSource;

    public VerificationCodePresenter(VerificationCodeContact.IGetValidateCodeView iGetValidateCodeView) {
        this.iGetValidateCodeView = iGetValidateCodeView;
        dataSource=new RegisterDataSource();
    }

    @Override
    public void checkPhoneNum(String phoneNum) {
        // Only the length is checked, so a 10-character input fails here while any 11-character
        // string goes on to the server check.
        if(phoneNum.length()!= 11) {
           iGetValidateCodeView.onGetValidateCodeFailed("请输入正确的手机号码");
        }else {
            checkPhoneIsExit(phoneNum);
        }

    }

    private void checkPhoneIsExit(final String phoneNum) {
        // The send step is chained inside onNext, so a code is requested only after the existence
        // check reports success.
        dataSource.cheeckPhoneisExit(phoneNum, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iGetValidateCodeView.onGetValidateCodeFailed(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                if(stringResponseData.isSucceed()){
                    sendIdentityCode(phoneNum);
                } else {
                    iGetValidateCodeView.onGetValidateCodeFailed(stringResponseData.errmsg);
                }
            }
        });
    }

    @Override
    public void getValidateCode(String phone) {
        // Connectivity is checked before any request, so the user gets a local tip rather than an
        // error from onError.
        if (NetworkUtil.isNetworkConnected()) {
            checkPhoneNum(phone);
        } else {
            iGetValidateCodeView.onGetValidateCodeFailed("请检查网络");
        }
    }



    public void sendIdentityCode(String phoneNum){
        // The countdown starts only when the send response succeeds; otherwise the server's errmsg
        // is shown.
        dataSource.sendValidateCode(phoneNum, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iGetValidateCodeView.onGetValidateCodeFailed(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(StringResponseData registerBean) {
                if(registerBean.isSucceed()){
                    iGetValidateCodeView.startCountDown();
                } else {
                    iGetValidateCodeView.onGetValidateCodeFailed(registerBean.errmsg);
                }
            }
        });

    }
}
