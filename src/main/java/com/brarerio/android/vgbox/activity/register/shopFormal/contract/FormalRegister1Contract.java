/*
 * Pairs a view and presenter for the first registration step: the view supplies phone, name and
 * resource text and can advance, and the presenter's commit checks them before sending the phone
 * to the backend.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal.contract;

public class FormalRegister1Contract {

    public interface IPresenter{
        /**
         * 校验输入信息并提交手机号给后端进行验证
         */
        void commit();

    }

    public interface IView {

        /**
         * 获取用户输入的手机号码
         * @return
         */
        String getPhoneNum();

        /**
         * 获取用户输入的名字
         * @return
         */
        String getName();

        /**
         * 获取用户输入的机构资质
         * @return
         */
        String getResource();

        /**
         * 当前视图跳转到下一个视图
         */
        void toNextActivity();
    }
}
