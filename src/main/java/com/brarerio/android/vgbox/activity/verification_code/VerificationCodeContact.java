/*
 * Contract pairing the view callbacks for a verification-code request with the presenter
 * operations that drive them.
 */
package com.brarerio.android.vgbox.activity.verification_code;

public class VerificationCodeContact {
    public interface IGetValidateCodeView{

        void onGetValidateCodeFailed(String errorTip);

        void startCountDown();
    }

    public interface IGetValidateCodePresenter{

        void checkPhoneNum(String phoneNum);
        void getValidateCode(String phone);

    }
}
