/*
 * Declares the phone-number steps: sending a verification code, asking the server about a phone
 * number, and checking a received code. Each step reports through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.authorize_login;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

public interface ISendVerificationCodeModel {

    void sendVerificationCode(String phone, CommonCallback<StringResponseData> callback);

    void checkPhoneIsExit(String phonenum, CommonCallback<StringResponseData> callback);

    void checkCode(String checkcode, String phone, CommonCallback<StringResponseData> callback);

}
