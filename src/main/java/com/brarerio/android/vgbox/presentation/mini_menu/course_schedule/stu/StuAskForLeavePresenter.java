/*
 * Sends a student's leave request and uploads its attached images for the view. Every input is
 * read from the view when the call is made, and each result is reported back through the view.
 * Each callback first checks isViewFinished and returns early, so a closed screen is never
 * touched. commit hides the loading indicator on both outcomes. uploadImage hides it only when
 * there is no body or the call fails, so after a successful or rejected upload the view itself
 * must hide it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.domain.mini_menu.course_schedule.org.StuAskForLeaveModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuAskForLeavePresenter extends BaseMvpPresenter<StuAskForLeaveContract.StuAskForLeaveView>
        implements StuAskForLeaveContract.StuAskForLeavePresenter {

    /**
     * Passed along when building the network error message.
     */
    private String TAG = StuAskForLeavePresenter.class.getSimpleName();

    public StuAskForLeavePresenter(BaseView baseview) {
        super(baseview);
    }

    @Override
    public void commit() {
        // The arguments are positional and start with the student and class ids, so they must
        // follow stuAskForLeave's parameter order, not the getter order in the contract.
        new StuAskForLeaveModelImpl().stuAskForLeave(view.getStudentId(), view.getClassId(), view.getOrdId(),
                view.getCtId(), view.getSdcId(), view.getContent(), view.getExactdate(), view.getStarttime(), view.getEndtime(),
                view.getCiltext(), view.getStudentText(), view.getClassText(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String message) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                view.commitFail(message);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                // A reply can arrive yet still be refused by the server; then the server's errmsg
                // goes to the view.
                if (responseData.isSucceed()){
                    view.commitSuccess();
                }else{
                    view.commitFail(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void uploadImage() {
        // Both codes are passed unchanged, together with the current list of images from the view.
        new UploadFileModelImpl().uploadImage("35", "05", view.getToUploadImageList(),new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                if (view.isViewFinished()) return;
                UploadImageBeanMap body = response.body();
                // Retrofit gives a null body for a non-success HTTP status; the status message is
                // shown in that case.
                if (body != null) {
                    if (body.isSucceed()) {
                        view.uploadImageSuccess(body);
                    } else {
                        view.uploadImageFail(body.errmsg);
                    }
                } else {
                    view.showLoading(false);
                    view.uploadImageFail(response.message());
                }
                // The temporary image directory is deleted after any response that gets this far,
                // whatever the outcome; the early return skips it when the view is finished.
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (view.isViewFinished()) return;
                view.showLoading(false);
                // The upload address is passed only to build the error text.
                view.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, t, "http://www.app-host.example/static/uploadFiles"));
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }

        });
    }

}
