/*
 * Defines the two sides of the organization base-info screen: a Presenter that loads organization
 * info, saves edits, uploads main-page images and uploads a video, and a View that shows or hides
 * a loading hud, shows toasts, receives loaded data and upload or compression progress, and can
 * close itself. The presenter calls the View's methods from its request callbacks.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.OrgInfoBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.base_info.IUpLoadLogoListener;

import java.util.List;

import retrofit2.Callback;

public interface OrgBaseInfoContract {

    interface Presenter {

        //只编辑主页大图，不做任何提示反馈
        void editMainPageImages(String rbiid, OrgInfoBean.InfoBean infoBean, Callback callback);

        //编辑机构除了大图外的所有信息
        void editOrgInfo(String rbiid, OrgInfoBean.InfoBean infoBean, IUpLoadLogoListener upLoadListener, Callback callBack);

        /**
         * 获得机构信息
         * @param rbiid
         * @param isShowHud 是否显示loading
         */
        void getOrgInfo(String rbiid, boolean isShowHud);

        /**
         * Uploads the given image urls for the organization and reports the saved InfoBean back
         * through setOrgInfoBeanBigImage.
         */
        void uploadMainUrls(String rbiid, OrgInfoBean.InfoBean bean, List<String> urls);

        /**
         * Uploads a local video file; progress arrives through onUploadProcess and the final
         * remote url through uploadSuccess.
         */
        void uploadVideo(String localUrl, String oldMainVideoUrl);
    }

    interface View extends BaseView<Presenter> {

        /**
         * The presenter checks this before touching the view from a finished request, so it must
         * return true once the screen is closing.
         */
        @Override
        boolean isViewFinished();

        /**
         * 本地压缩成功
         */
        void compressSuccess();

        /**
         * 获取机构信息
         * @param orgInfoBean
         */
        void setOrgInfoBean(OrgInfoBean orgInfoBean);

        /**
         * 显示loading
         * @param message
         */
        void showHud(String message);

        /**
         * 关闭loading
         */
        void dismissHud();

        /**
         * toast Message
         * @param message
         */
        void toastMsg(String message);

        /**
         * 获取机构大图信息后的回调
         * @param infoBean
         */
        void setOrgInfoBeanBigImage(OrgInfoBean.InfoBean infoBean);

        /**
         * 关闭activity
         */
        void finishActivity();

        /**
         * 上传进度
         * @param process
         */
        void onUploadProcess(float process);

        /**
         * 上传成功回调 获取到那个视频的url
         * @param url
         */
        void uploadSuccess(String url);

        /**
         * 本地压缩
         */
        void compressFile();

        /**
         * 本地压缩回调
         */
        void onProcess(float process);
    }
}
