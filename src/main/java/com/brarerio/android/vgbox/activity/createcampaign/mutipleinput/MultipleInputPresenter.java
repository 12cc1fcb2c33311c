/*
 * Uploads the images the view lists, under the view's image module, and reports the outcome back
 * to the view. uploadImage builds a fresh UploadFileModelImpl on each call and passes it a
 * Retrofit callback. Both callback methods return early if the view has already finished;
 * otherwise each ends by deleting the temporary directory at Constants.TMP_DirectoryPath.
 */
package com.brarerio.android.vgbox.activity.createcampaign.mutipleinput;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultipleInputPresenter extends BaseMvpPresenter<MultipleInputContact.MultipleInputView>
    implements MultipleInputContact.MultipleInputPresenter {

  private String TAG = MultipleInputPresenter.class.getSimpleName();

  public MultipleInputPresenter(BaseView view) {
    super(view);
  }

  @Override
  public void uploadImage() {
    UploadFileModelImpl mModel = new UploadFileModelImpl();
    mModel.uploadImage(this.view.getImageModule(), "05", this.view.getToUploadImageList(),
        new Callback<UploadImageBeanMap>() {
          @Override
          public void onResponse(Call<UploadImageBeanMap> call,
              Response<UploadImageBeanMap> response) {
            if (view.isViewFinished()) {
              return;
            }
            // Retrofit gives a null body for a non-2xx response or an empty body. For a parsed
            // body, isSucceed() separates success from a service-level error, whose errmsg is
            // passed to the view.
            UploadImageBeanMap resultBean = response.body();
            // A null body is reported to the view as a failed upload.
            if (resultBean != null) {
              if (resultBean.isSucceed()) {
                view.uploadImageSuccess(resultBean);
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
              } else {
                view.uploadImageFail(resultBean.errmsg);
              }
            } else {
              view.showLoading(false);
              view.uploadImageFail(response.message());
            }
            FileUtils.deleteDir(Constants.TMP_DirectoryPath);
          }

          @Override
          public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
            if (view.isViewFinished()) {
              return;
            }
            // As on the empty-body path, the loading indicator is hidden before the failure is
            // reported.
            view.showLoading(false);
            view.uploadImageFail(
                CommonUtil.getNetErrorMessage(TAG, t, "http://www.uploads.example/static/uploadFiles"));
            FileUtils.deleteDir(Constants.TMP_DirectoryPath);
          }
        });
  }

}
