/*
 * Connects the personal call view to the network. findIsCall and personalCall hand their params
 * and callback straight to a PersonalCallDataSource. uploadImage builds its own request from the
 * view's pending image list and reports the outcome to the view. The constructor registers the
 * presenter with the view through setPresenter, so creating it is what wires the pair. Both upload
 * callbacks return early once isViewFinished is true and leave the view untouched. Otherwise they
 * also delete the temporary directory at Constants.TMP_DirectoryPath.
 */
package com.brarerio.android.vgbox.presentation.person_call;

import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalCallPresenter implements PersonalCallContract.Presenter {

    /**
     * Passed to CommonUtil.getNetErrorMessage when an upload fails.
     */
    private String TAG = PersonalCallPresenter.class.getSimpleName();
    private PersonalCallContract.View mView;

    private PersonalCallDataSource dataSource;


    public PersonalCallPresenter(PersonalCallContract.View mView) {
        this.mView = mView;
        // Callers only construct the presenter, and the view receives it here.
        mView.setPresenter(this);
        dataSource = new PersonalCallDataSource();
    }

    @Override
    public void findIsCall(Map<String, String> params, Callback<ResponseData> callback) {
        dataSource.findIsCall(params, callback);
    }

    @Override
    public void personalCall(Map<String, String> params, Callback<ResponseData> callback) {
        dataSource.personalcall(params, callback);
    }

    @Override
    public void uploadImage() {
        // A fresh upload model per call, so separate uploads share no model state.
        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
        // The image list is read from the view at call time, so images picked after this call are
        // not part of the request.
        uploadFileModel.uploadImage("29","05", mView.getToUploadImageList(),
                new Callback<UploadImageBeanMap>() {
                    @Override
                    public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                        if (mView.isViewFinished()) {
                            return;
                        }
                        // Hides the loading indicator before showing the message built from the
                        // throwable, the tag and the upload endpoint string.
                        mView.showLoading(false);
                        mView.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, t
                                , "http://upload.example/static/uploadFiles"));
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    }

                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                        if (mView.isViewFinished()) {
                            return;
                        }
                        UploadImageBeanMap responseData = response.body();
                        // A null body, which Retrofit gives for non-2xx responses, reports the HTTP
                        // status message as the failure.
                        if (responseData != null) {
                            // A parsed body can still report failure through isSucceed, and its
                            // errmsg is then shown to the view.
                            if (responseData.isSucceed()) {
                                mView.uploadImageSuccess(responseData);
                                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                            } else {
                                mView.uploadImageFail(responseData.errmsg);
                            }
                        } else {
                            mView.uploadImageFail(response.message());
                        }
                        // Runs for every response outcome, so temporary files are removed whether
                        // the upload succeeded, was rejected or came back with no body.
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    }
                });
    }

}
