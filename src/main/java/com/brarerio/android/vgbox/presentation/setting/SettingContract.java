package com.brarerio.android.vgbox.presentation.setting;

import android.app.Activity;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.VersionInfoBean;
import com.brarerio.android.vgbox.bean.WeChatUserInfo;

/**
 * Contract between the settings screen and its presenter.
 */
public interface SettingContract {
    /**
     * The view gets its presenter through setPresenter, called from the presenter's constructor.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 获得微信个人信息成功
         * @param info
         */
        void getWechatInfoSuccess(WeChatUserInfo info);

        /**
         * 获得微信信息失败
         * @param message
         */
        void getWechatInfoFail(String message);

        /**
         * 显示toast提示
         * @param msg
         */
        void toastMsg(String msg);

        /**
         * 弹出更新提示框
         */
        void showUpdateDialog(int build);

        /**
         * 将获取到的VersionInfoBean 传递到activity中
         * @param bean
         */
        void setVersionBean(VersionInfoBean bean);

        /**
         * 设置版本更新显示
         * @param visibile
         */
        void setRedDotVisibility(int visibile);

    }
    /**
     * For updateVersion, only flag 1 makes the presenter show the update dialog; 0 only fetches
     * version data.
     */
    interface Presenter {
        void getWechatInfo(Activity activity);

        /**
         * 检查更新
         * @param flag  0 后台获取更新信息 不提示是否确定更新
         *              1 手动更新  显示更新框
         */
        void updateVersion(int flag);
    }
}
