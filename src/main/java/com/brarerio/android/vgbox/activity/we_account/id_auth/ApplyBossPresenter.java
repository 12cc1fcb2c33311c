/*
 * Drives the network calls of the boss application screen: submitting the form and uploading two
 * groups of images. Each method shows the loading indicator, reads its inputs from the view and
 * passes a callback to a model object. Every callback first checks isViewFinished and returns
 * without doing anything if the screen has finished. The image uploads use Retrofit callbacks that
 * hide the indicator before they report, and commit's callback reports the result as success or
 * failure. A failed upload, and any proof-image response, deletes the shared temporary directory.
 */
package com.brarerio.android.vgbox.activity.we_account.id_auth;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.domain.we_account.ApplyBossModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyBossPresenter extends BaseMvpPresenter<IdAuthContract.ApplyBossView>
    implements IdAuthContract.ApplyBossPresenter {

  /**
   * Tag passed to the network-error formatter to label messages from this class.
   */
  private String TAG = ApplyBossPresenter.class.getSimpleName();

  public ApplyBossPresenter(BaseView view) {
    super(view);
  }

  @Override
  public void commit() {
    view.showLoading(true);

    // Each form value is read from the view once, when the request is built, so later edits on the
    // screen do not change this request.
    new ApplyBossModelImpl().doApplyBoss(view.getRealName(), view.getIDNumbers(), view.getIdImage(), view.getRoleType(), view.getDuty(), view.getImageJson(),
        new CommonCallback<ResponseData>() {
          @Override
          public void onError(String errMsg) {
            // Skips reporting once the screen has finished, so no view method runs on a finished
            // activity.
            if (view.isViewFinished()) {
              return;
            }
            view.commitFail(errMsg);
          }

          @Override
          public void onSuccess(ResponseData o) {
            if (view.isViewFinished()) {
              return;
            }

            // A response can arrive and still be a server-side rejection; its errmsg then goes to
            // the same commitFail path as a transport error.
            if (o.isSucceed()) {
              view.commitSuccess();
            } else {
              view.commitFail(o.errmsg);
            }
          }
        });
  }

  @Override
  public void uploadIdImage() {
    view.showLoading(true);

    // Sends the view's pending ID-card images, with the same "05" argument that the proof-image
    // upload uses.
    new UploadFileModelImpl().uploadImage("", "05", view.getToUploadIdImageList(), new Callback<UploadImageBeanMap>() {
      @Override
      public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
        if (view.isViewFinished()) {
          return;
        }
        // The indicator is hidden only after the finished check, so a closed screen is never
        // touched.
        view.showLoading(false);

        UploadImageBeanMap bean = response.body();
        // A null body is reported to the view as an upload failure.
        if (bean == null) {
          view.uploadImageFail(response.message());
          return;
        }

        if (bean.isSucceed()) {
          view.uploadIdImageSuccess(bean);
        } else {
          view.uploadImageFail(bean.errmsg);
        }
      }

      @Override
      public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
        if (view.isViewFinished()) {
          return;
        }
        view.showLoading(false);

        view.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, t, "http://www.upload-host.example/static/uploadFiles"));
        // Clears the temporary image directory after a network failure.
        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
      }
    });
  }

  @Override
  public void uploadProveImage() {
    view.showLoading(true);

    new UploadFileModelImpl().uploadImage("", "05", view.getToUploadProveImageList(), new Callback<UploadImageBeanMap>() {
      @Override
      public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
        if (view.isViewFinished()) {
          return;
        }
        view.showLoading(false);

        UploadImageBeanMap bean = response.body();
        // The non-null body is handled first; a null body falls to the else branch and is reported
        // with the HTTP status message.
        if (bean != null) {
          if (bean.isSucceed()) {
            view.uploadProveImageSuccess(bean);
            FileUtils.deleteDir(Constants.TMP_DirectoryPath);
          } else {
            view.uploadImageFail(bean.errmsg);
          }
        } else {
          view.uploadImageFail(response.message());
        }
        // Runs after a success, a server rejection and a null body alike, so every response that
        // passes the finished check clears the temporary directory.
        FileUtils.deleteDir(Constants.TMP_DirectoryPath);

      }

      @Override
      public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
        if (view.isViewFinished()) {
          return;
        }
        view.showLoading(false);

        // The error message is built from the throwable together with the upload endpoint address.
        view.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, t, "http://www.upload-host.example/static/uploadFiles"));
        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
      }
    });

  }


}
