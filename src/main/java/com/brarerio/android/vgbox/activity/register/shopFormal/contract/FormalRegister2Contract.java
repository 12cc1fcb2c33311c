/*
 * Pairs a view and presenter for the second registration step, which gathers the phone number,
 * verification code, shop name and class, chosen area, address and GPS position.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal.contract;

import android.widget.TextView;

public class FormalRegister2Contract {


    public interface IPresenter {

        /**
         * 获取验证码倒计时
         *
         */
        void checkCodeTime(TextView textView);

        /**
         * The presenter starts an asynchronous check here and returns true at once, so the boolean
         * does not carry the check's outcome; the TextView is the control that the send-code
         * countdown drives.
         */
        boolean checkPhoneNum(TextView tv);
        /**
         * 提交注册信息
         */
        void commit();

        /**
         * 获取定位信息
         */
        void getLocation();
    }

    public interface IView {

        /**
         * 获取手机号码
         */
        String getPhoneNum();

        /**
         * 获取验证码
         */
        String getCode();

        /**
         * 获取商户名
         */
        String getShopName();

        /**
         * 获取商家类别
         */
        String getShopClass();

        /**
         * 获取地址
         */
        String getAddress();

        /**
         * 获取GPS
         *
         * @return
         */
        String getGps();
        /**
         * 当前Activity跳转到下一个Activity
         */
        void toNextActivity();

        /**
         * 设置商家类型
         * @param shopType 商家类型字符串
         */
        void setShopClass(String shopType);

        /**
         * 获取选择的地址
         * @return 选择的地址
         */
        String getArea();

        /**
         * 获取选择的地址的code
         * @return 选择的code
         */
        String getProCode();
    }

}
