/*
 * Contract for the second try-out step. The presenter takes the send-code button and phone field
 * directly and reads the rest of the form through the view's getters. In the activity, province
 * code and GPS come from its RegisterBean.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut.contact;

import android.widget.EditText;
import android.widget.TextView;

public class TryOutTwoContact {

    public interface IRegisterPresenter{
        void commit();
        void sendCode(TextView tvSendCode, EditText etPhone);
        void checkCodeTime(TextView tvSendCode);
        void getLocation();
    }

    public interface IRegisterView{
        void toNextActivity();

        /**
         * 获取手机号
         * @return
         */
        String getPhoneNum();
        String getCode();
        String  getShopName();
        String  getShopClass();
        String  getArea();
        String  getAddress();
        String  getProCode();
        String getGps();
        void setShopClass(String shopClass);
    }

}
