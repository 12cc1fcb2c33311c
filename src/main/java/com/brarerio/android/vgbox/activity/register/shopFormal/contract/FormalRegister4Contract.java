package com.brarerio.android.vgbox.activity.register.shopFormal.contract;

import com.brarerio.android.vgbox.bean.RegisterBean;

import java.io.File;

public class FormalRegister4Contract {
    /**
     * View for the last step. It supplies the profile fields and the RegisterBean carried over
     * from the earlier steps.
     */
    public interface IView {
        /**
         * 获取用户性别
         * @return 用户选择的性别：男/女
         */
        String getSex();

        /**
         * 获取年龄
         * @return 年龄
         */
        String getAge();

        /**
         * 获取头像，文件
         * @return 头像文件
         */
        File getImage();

        /**
         * 获取名字
         * @return  名字
         */
        String getName();

        /**
         * 获取个人简介
         * @return  个人简介
         */
        String getIntroduce();

        /**
         * 获取用户到了此注册页面已经输入的数据，封装了上一个注册页面的数据
         * @return RegisterBean 用户的注册数据
         */
        RegisterBean getRegisterBean();
    }

    public interface IPresenter {


        void commit();
    }
}
