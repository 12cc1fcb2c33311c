/*
 * Posts a new share and uploads its images for a CreateShareView. commit reads every field from
 * the view, adds organisation and account identifiers from UserRepository, and sends them through
 * CreateShareModelImpl. uploadImage sends the view's image list through UploadFileModelImpl and
 * deletes the temporary directory after each response. Both callbacks return without touching the
 * view once it reports itself finished.
 */
package com.brarerio.android.vgbox.fragment.community;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.community.CreateShareModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSharePresenter extends BaseMvpPresenter<CreateShareContract.CreateShareView>
        implements CreateShareContract.CreateSharePresenter {

    private String TAG = CreateSharePresenter.class.getSimpleName();

    /**
     * The view is passed to BaseMvpPresenter, which exposes it as the field that both operations
     * read and call back into.
     */
    public CreateSharePresenter(BaseView view) {
        super(view);
    }

    @Override
    public void commit() {
        Map<String, String> params = new HashMap<>();

        // Each value is copied from the view at call time, so the view must have its fields and
        // image URLs ready before commit is called.
        params.put("title", view.getShareTitle());
        params.put("picdescribe", view.getDescribes());
        params.put("summary", view.getContent());
        params.put("contentpicurl", view.getPicUrls());
        params.put("contentpicsurl", view.getPicSUrls());
        params.put("contentvideourl", view.getVideoUrls());
        params.put("linkurl", view.getLinkUrl());
        params.put("ntype", view.getNType());

        // The organisation name is added only for an organisation identity with a non-null orgmap;
        // string concatenation stores it as text.
        if (UserRepository.getInstance().isOrgIdenty()) {
            User.OrgMapBean orgmap = UserRepository.getInstance().getUserBean().getOrgmap();
            if (orgmap != null)
                params.put("oname", "" + orgmap.getOname());
        }

        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("uid", UserRepository.getInstance().getUid());


        new CreateShareModelImpl().createShare(params, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String msg) {
                // Skips all view updates once the screen is finished, so a late response cannot
                // reach views that have been torn down.
                if (view.isViewFinished())
                    return;
                view.showLoading(false);
                view.commitFail(msg);
            }

            @Override
            public void onSuccess(StringResponseData stringResponseData) {
                if (view.isViewFinished())
                    return;
                view.showLoading(false);

                // A response can arrive without error yet carry a failure flag; its errmsg is then
                // shown as the failure.
                if (stringResponseData.isSucceed()) {
                    view.commitSuccess();
                } else {
                    view.commitFail(stringResponseData.errmsg);
                }
            }
        });
    }

    @Override
    public void uploadImage() {
        // The two leading string arguments are passed to the upload model unchanged.
        new UploadFileModelImpl().uploadImage("12",
                "05", view.getToUploadImageList(), new Callback<UploadImageBeanMap>() {
                    @Override
                    public void onFailure(Call<UploadImageBeanMap> call, Throwable throwable) {
                        if (view.isViewFinished())
                            return;
                        view.showLoading(false);
                        // The failure text is built from the throwable, this class's tag and the
                        // upload address.
                        view.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, throwable,
                                "http://www.upload-host.example/static/uploadFiles"));

                        // Temporary image files are removed after a failed upload as well.
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    }

                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                        if (view.isViewFinished())
                            return;

                        UploadImageBeanMap bean = response.body();
                        // A null body is reported to the view as a failure, and the temporary
                        // files are still removed.
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                view.uploadImageSuccess(bean);
                                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                            } else {
                                view.uploadImageFail(bean.errmsg);
                            }
                        } else {
                            view.showLoading(false);
                            view.uploadImageFail(response.message());
                        }

                        // Runs after every non-finished response, so the temporary directory is
                        // cleared whether the upload succeeded, was refused or had no body.
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    }
                });
    }
}
