/*
 * Pairs the phone-check dialog's callbacks with the presenter calls that trigger them: sendCode
 * leads to a send result, and validatePhone to a validation result.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.validate_phone;

public class ValidatePhoneContract {
    public interface View {
        void onSendCodeSuccess();
        void onSendCodeFail(String msg);
        void onValidateSuccess();
        void onValidateFail(String msg);
    }

    public interface Presenter {
        void sendCode(String phone);
        void validatePhone(String phone,String code);
    }
}
