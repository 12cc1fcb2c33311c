/*
 * Declares both sides of a video upload screen: the presenter takes a file path and description,
 * and the view receives compression, progress, success, error and finish signals.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.multiple_line;

import com.common.android.applib.base.BaseView;

public interface EditOrgInfoMultipleInputContract {

    interface Presenter{

       void uploadVideo(String path,String description);
    }


    interface View extends BaseView<Presenter>{

        void uploadSuccess(String url);

        void compressFile();
        void compressSuccess();
        void showError(String message);

        void onProcess(float process);

        boolean isFinish();

        void onUploadProcess(float imgProcess);

        void onUploadDone();

    }
}
