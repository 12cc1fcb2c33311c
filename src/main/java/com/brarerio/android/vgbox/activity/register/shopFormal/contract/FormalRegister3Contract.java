/*
 * Pairs a view and presenter for the third registration step, which collects the responsible
 * person's name, ID card number and photos, then either submits them as an addV request or carries
 * them into the next step.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal.contract;

import com.brarerio.android.vgbox.bean.RegisterBean;

import java.io.File;

public class FormalRegister3Contract {

    /**
     * The presenter uploads getAllPicsFile as one batch and reads the first two returned URLs as
     * ID card images and the rest as qualification images, so the order of the returned files
     * matters.
     */
    public interface IView{

        /**
         * 获取所有需要上传的图片文件
         */
        File[] getAllPicsFile();

        /**
         * 获取责任人姓名
         * @return 责任人姓名
         */
        String getDutyPersonName();

        /**
         * 获取身份证号码
         * @return 身份证号码
         */
        String getIDCardNum();

        /**
         * 若中间页面是从addV页面跳转过来则为addV
         * @return 一个标示，表示中间页面是从哪个页面跳转过来的
         */
        String getComeFromActivity();

        /**
         * 获取当前Activity的注册信息
         */
        RegisterBean getRegisterBean();

        /**
         * 完成addV提交
         */
        void finishSubmit();

        /**
         * 获取身份证反面的图片Files
         */
        File[] getIDCardFileBack();

        /**
         * 获取身份证正面的图片Files
         */
        File[] getIDCardFileFront();

        /**
         * 获取下方控件的图片的数量
         */
        int getCountImgsBottom();

        /**
         * 获取上方身份证区域图片的数量
         */
        int getCountIDCard();

        /**
         * 获取营运资质多选图片的文件
         */
        File[] getOtherPicsFile();
    }

    public interface IPresenter{

        /**
         * 上传选中的图片到服务器
         * @param files 从android系统读取的图片文件
         */
        void uploadImgs(File[] files);

        /**
         * 下一步，跳转到下一个页面
         */
        void toNext();
    }
}
