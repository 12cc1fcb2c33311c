/*
 * Pairs the presenter's single upload call with the view callbacks that report compression and
 * upload progress, a finished upload's URL, errors, and whether the view is finishing.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.main;

import com.common.android.applib.base.BaseView;

public interface EditOrgPicVideoContract {
    interface Presenter{
        void uploadVideo(String filePath, String userId);
    }

    interface View extends BaseView<Presenter> {
        boolean isFinish();
        void showError(String message);
        void compressFile();
        void compressSuccess();
        void onProcess(float process);
        void onUploadProcess(float process);
        void uploadSuccess(String url);
        void onUploadDone();
    }
}
