/*
 * Runs a video upload through AliVideoModelImpl with the application context, and relays its
 * failure, progress and success callbacks to the view. The view itself posts progress and success
 * onto its UI thread, so this class does no thread switching.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.main;

import com.common.android.applib.base.BaseMvpPresenter;
import com.brarerio.android.vgbox.MyApplication;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class EditOrgPicVideoPresenter extends BaseMvpPresenter<EditOrgPicVideoContract.View> implements EditOrgPicVideoContract.Presenter {
    private EditOrgPicVideoContract.View mView;

    public EditOrgPicVideoPresenter(EditOrgPicVideoContract.View mView) {
        super(mView);
        // Kept in its own field so that the anonymous callback below can reach the view for every
        // result.
        this.mView = mView;
    }

    @Override
    public void uploadVideo(String path, String userId) {
        // Failure, success and progress callbacks return early once the view is finishing, so a
        // closing activity is not updated.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), path, new BaseCallBack<String>() {

            @Override
            public void onFail(String msg) {
                if(mView.isFinish()){
                    return;
                }
                mView.showError(msg);

            }

            @Override
            public void onProgress(float process) {
                if(mView.isFinish()){
                    return;
                }
                mView.onUploadProcess(process);
            }

            @Override
            public void onSuccess(String url) {
                if(mView.isFinish()){
                    return;
                }
                // The view adds the new item using this URL and the cover path it stored before
                // the upload began.
                mView.uploadSuccess(url);
            }
        });
    }
}
