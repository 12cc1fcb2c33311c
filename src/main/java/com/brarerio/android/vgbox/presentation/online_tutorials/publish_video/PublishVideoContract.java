/*
 * Defines the split between the publish screen and its presenter. The presenter pulls all input
 * through the View getters and reports back through onSuccess or onFail, while isViewFinished and
 * getHud let it stop the upload chain once the screen closes or the HUD is dismissed.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_video;

import com.kaopiz.kprogresshud.KProgressHUD;

public class PublishVideoContract {
    public interface View {
        /**
         * 视图是否结束
         * @return
         */
        boolean isViewFinished();
        /**
         * 获取HUD
         * @return
         */
        KProgressHUD getHud();

        /**
         * 获取视频路径
         * @return
         */
        String getVideoPath();

        /**
         * 获取视频长度
         * @return
         */
        String getVideoLength();

        /**
         * 获取视频封面
         * @return
         */
        String getVideoCover();

        /**
         * 获取视频标题
         * @return
         */
        String getVideoTitle();

        /**
         * 获取视频介绍
         * @return
         */
        String getVideoIntroduction();

        /**
         * 获取stids
         * @return
         */
        String getStids();
        /**
         * 回调
         */
        void onSuccess();
        /**
         * Receives a user-facing message from an upload failure or a server error.
         */
        void onFail(String msg);

    }

    public interface Presenter{
        void publish();
    }
}
