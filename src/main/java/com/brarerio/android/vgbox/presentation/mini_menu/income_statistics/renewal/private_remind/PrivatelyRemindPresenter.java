/*
 * Sends a private renewal reminder for one student through IncomeStatisticModelImpl and uploads
 * the view's pending images through UploadFileModelImpl, reporting each outcome back to the view.
 * Every request reads its inputs from the view when the method is called. Every callback first
 * checks view.isViewFinished() and returns, so a closed screen is never touched. The upload path
 * deletes Constants.TMP_DirectoryPath after each failure or response that reaches the view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.private_remind;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivatelyRemindPresenter extends BaseMvpPresenter<PrivatelyRemindContract.PrivatelyRemindView>
        implements PrivatelyRemindContract.PrivatelyRemindPresenter{

    /**
     * Passed to CommonUtil.getNetErrorMessage when the upload fails at the network level.
     */
    private String TAG = PrivatelyRemindPresenter.class.getSimpleName();

    public PrivatelyRemindPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void commit() {
        // A new model is built per call, and all eight fields are read from the view at this
        // moment, so the view must already hold its final values.
        IncomeStatisticModelImpl incomeStatisticModel = new IncomeStatisticModelImpl();
        incomeStatisticModel.setIncomeRemindType(view.getStudentId(), view.getPaymentId(), view.getRemindType(),
                view.getContent(), view.getClassId(), view.getStudentName(), view.getClassName(),
                view.getFlag(), new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String error) {
                        // The request can finish after the screen has closed; returning here keeps
                        // the callback from updating a finished view.
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.showLoading(false);
                        view.commitFail(error);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.showLoading(false);
                        // A delivered response can still carry a failed business result, in which
                        // case the server's errmsg is shown instead of success.
                        if (responseData.isSucceed()) {
                            view.commitSuccess();
                        } else {
                            view.commitFail(responseData.errmsg);
                        }
                    }
                });
    }

    @Override
    public void uploadImage() {
        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
        // The image list is taken from the view at call time.
        uploadFileModel.uploadImage("05", view.getToUploadImageList(), new Callback<UploadImageBeanMap>() {
            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (view.isViewFinished()) {
                    return;
                }
                // Loading is dropped and the temp directory cleared, the same as for a failed
                // response.
                view.showLoading(false);
                view.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, t,
                        "http://www.upload-host.example/static/uploadFiles"));
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }

            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                // When the view has finished, this early return also skips the temp directory
                // cleanup below.
                if (view.isViewFinished()) {
                    return;
                }
                UploadImageBeanMap body = response.body();
                // With a null body, the HTTP status message goes to uploadImageFail. Loading stays
                // up on success, since uploadImageSuccess goes on to commit.
                if (body != null) {
                    if (body.isSucceed()) {
                        view.uploadImageSuccess(body);
                    } else {
                        view.showLoading(false);
                        view.uploadImageFail(body.errmsg);
                    }
                } else {
                    view.showLoading(false);
                    view.uploadImageFail(response.message());
                }
                // Runs after uploadImageSuccess has returned, whichever branch was taken.
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }
        });
    }

}
