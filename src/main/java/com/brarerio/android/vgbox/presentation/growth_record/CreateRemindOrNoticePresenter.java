/*
 * Submits a notice or reminder and uploads pending images, reading every input from the view's
 * getters and reporting each outcome back through the view. Both calls are asynchronous, and every
 * callback first checks isViewFinished and does nothing if the screen has gone. uploadImage
 * derives a picture type from the view's type and clears the temporary directory after the request
 * ends, on both success and failure.
 */
package com.brarerio.android.vgbox.presentation.growth_record;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.growth_record.CreateRemindOrNoticeModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 校内空间：创建通知和创建提醒公共p类
 */
public class CreateRemindOrNoticePresenter extends BaseMvpPresenter<CreateRemindOrNoticeContract.CreateRemindOrNoticeView> implements CreateRemindOrNoticeContract.CreateRemindOrNoticePresenter {

    /**
     * Passed as a label to CommonUtil.getNetErrorMessage when an upload fails.
     */
    private String TAG = CreateRemindOrNoticePresenter.class.getSimpleName();

    public CreateRemindOrNoticePresenter(BaseView t) {
        super(t);
    }

    @Override
    public void commit() {
        CreateRemindOrNoticeModelImpl impl = new CreateRemindOrNoticeModelImpl();
        // The auth id comes from the UserRepository singleton and the rest from the view, all read
        // when commit runs; the argument order must follow createClassImage's parameters.
        impl.createClassImage(UserRepository.getInstance().getAuthId(), view.getStudentId(),
                view.getClassId(), view.getContent(), view.getType(), view.getPicUrls(), view.getPicSUrls(),
                view.getShareTitle(), view.getDescribes(), view.getLinkUrl(), new CommonCallback<StringResponseData>() {
                    @Override
                    public void onError(String errMsg) {
                        // The response can arrive after the screen has closed; touching the view
                        // then is skipped.
                        if (view.isViewFinished()) {
                            return;
                        }
                        view.commitFail(errMsg);
                    }

                    @Override
                    public void onSuccess(StringResponseData result) {
                        if (view.isViewFinished()) {
                            return;
                        }
                        // A completed request can still be refused by the server; isSucceed tells
                        // the two apart and errmsg carries the reason.
                        if (result.isSucceed()) {
                            view.commitSuccess();
                        } else {
                            view.commitFail(result.errmsg);
                        }
                    }
                });
    }

    @Override
    public void uploadImage() {
        // TextUtils.equals is null-tolerant: type "01" gives "15", while any other type, including
        // null, gives "16".
        String picType = TextUtils.equals("01", view.getType()) ? "15" : "16";
        UploadFileModelImpl impl = new UploadFileModelImpl();

        impl.uploadImage(picType, "05", view.getToUploadImageList(), new Callback<UploadImageBeanMap>() {
            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if(view.isViewFinished()){
                    return;
                }

                // Hides the loading indicator before the failure is shown.
                view.showLoading(false);

                view.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, t, "http://www.service.example/static/uploadFiles"));

                FileUtils.deleteDir(Constants.TMP_DirectoryPath);

            }

            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                if(view.isViewFinished()){
                    return;
                }

                UploadImageBeanMap uploadImageBeanMap = response.body();
                // A null body, such as from a non-2xx status, is reported to the view as a failure.
                if(uploadImageBeanMap != null){

                    // The body's own flag decides between success and a server-side error message.
                    if(uploadImageBeanMap.isSucceed()){
                        view.uploadImageSuccess(uploadImageBeanMap);
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    }else{
                        view.uploadImageFail(uploadImageBeanMap.errmsg);
                    }
                }else{
                    view.showLoading(false);
                    // With no body, response.message() supplies the HTTP status text as the
                    // failure message.
                    view.uploadImageFail(response.message());
                }

                // Reached on every response branch, after the view has been told the result.
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }
        });
    }

}
