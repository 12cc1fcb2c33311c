/*
 * Pairs a view and presenter for an upload screen: the presenter receives a video path, and the
 * view receives errors, progress fractions, compression and upload results, and reports through
 * isViewFinished whether late callbacks should be dropped.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video;

import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.fragment.community.pic_video.main.BasePresenter;
import com.brarerio.android.vgbox.fragment.community.pic_video.main.BaseView;

public interface MultipleInputContract {
    interface View extends BaseView<Presenter>{

        void showError(String str);

        void compressFile();

        void onProcess(float process);

        void compressSuccess();

        void onUploadProcess(float process);

        void uploadSuccess(UploadImageBeanMap bean);

        boolean isViewFinished();

        void onUploadDone();
    }

    interface Presenter extends BasePresenter{
        void uploadVideo(String path);
    }
}
