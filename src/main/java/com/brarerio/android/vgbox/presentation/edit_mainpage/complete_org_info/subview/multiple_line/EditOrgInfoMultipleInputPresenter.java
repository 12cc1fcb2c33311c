/*
 * Uploads a video through AliVideoModelImpl and relays each callback to the view. The returned
 * string goes to uploadSuccess, an error message goes to showError, and progress goes to
 * onUploadProcess.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.multiple_line;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.MyApplication;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class EditOrgInfoMultipleInputPresenter extends BaseMvpPresenter<EditOrgInfoMultipleInputContract.View>
        implements EditOrgInfoMultipleInputContract.Presenter{

    public EditOrgInfoMultipleInputPresenter(EditOrgInfoMultipleInputContract.View view) {
        super(view);
    }

    @Override
    public void uploadVideo(String path, String description) {

        // The upload is given the application context rather than the activity, so the work it
        // starts does not depend on this screen staying alive.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), path, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Success, failure and progress are dropped once the view reports it is finished.
                if(view.isFinish()){
                    return;
                }
                view.uploadSuccess(data);
            }

            @Override
            public void onFail(String error) {
                if(view.isFinish()){
                    return;
                }
                view.showError(error);
            }

            @Override
            public void onProgress(float process) {
                if(view.isFinish()){
                    return;
                }
                view.onUploadProcess(process);
            }
        });

    }
}
