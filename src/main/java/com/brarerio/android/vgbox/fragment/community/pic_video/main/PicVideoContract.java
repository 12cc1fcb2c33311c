/*
 * Pairs the screen callbacks that PicVideoPresenter drives through compression and upload with the
 * presenter's single entry point, uploadVideo.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video.main;

import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

public interface PicVideoContract {
    interface View extends BaseView<Presenter> {
        /**
         * Called by PicVideoPresenter when video compression fails.
         */
        void compressFile();

        void compressSuccess();

        boolean isFinish();

        void onProcess(float percent);

        void onUploadDone();

        void onUploadProcess(float percentage);

        void showError(String errmsg);

        void uploadSuccess(UploadImageBeanMap beanMap);
    }

    /**
     * Presenter
     */
    interface Presenter extends BasePresenter {
        void uploadVideo(String path);
    }
}
