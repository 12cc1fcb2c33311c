/*
 * Submits a new homework entry and uploads its images and voice clip on behalf of the view. Each
 * action reads its inputs from the view when it is called, starts one request, and reports back
 * through the view's success or failure callback. Every callback first checks isViewFinished, so a
 * closed view receives nothing. The uploads and the commit are separate calls; the presenter does
 * not chain them, so their order is left to the view.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.homework.CreateHomeworkModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateHomeworkPresenter extends BaseMvpPresenter<CreateHomeworkContract.CreateHomeworkView> implements CreateHomeworkContract.CreateHomeworkPresenter {
    private String TAG = CreateHomeworkPresenter.class.getSimpleName();
    /**
     * The view is handed to BaseMvpPresenter and is reached afterwards through the inherited view
     * field used by every callback.
     */
    public CreateHomeworkPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void commit() {
        // Loading is only hidden in the callbacks below; showing it before commit is up to the
        // caller.
        Map<String,String> map = new HashMap<>();

        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("stids",view.getStudentId());
        map.put("claid",view.getClassId());
        map.put("content",view.getContent());
        // voicelength is sent only alongside a non-empty voiceurl. With voiceurl empty neither key
        // is added; with a URL but an empty length only voiceurl is.
        if(!StringUtils.isEmptyString(view.getVoiceUrl())){
            map.put("voiceurl",view.getVoiceUrl());
            if(!StringUtils.isEmptyString(view.getVoiceLength())){
                map.put("voicelength",view.getVoiceLength());
            }
        }
        // The remaining fields are added to the map unconditionally, even when a getter returns
        // null or empty.
        map.put("contentpicurl",view.getPicUrls());
        map.put("contentpicsurl",view.getPicSUrls());
        map.put("contentvideo",view.getVideoUrls());
        map.put("title",view.getHomeworkTitle());
        map.put("picdescribe",view.getDescribes());
        map.put("linkurl",view.getLinkUrl());

        //创建分享
        new CreateHomeworkModelImpl().createShare(map, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished())return;
                view.showLoading(false);
                view.commitFail(errorMsg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                if (view.isViewFinished())return;
                view.showLoading(false);
                // A delivered response still fails when its body reports isSucceed false.
                if(data.isSucceed()){
                    view.commitSuccess();
                }else {
                    view.commitFail(data.errmsg);
                }
            }
        });
    }

    @Override
    public void uploadImage() {
        // The fixed string codes are passed through to the upload model unchanged; the image list
        // is taken from the view at call time.
        new UploadFileModelImpl()
                .uploadImage("13","05", view.getToUploadImageList(),
                        new Callback<UploadImageBeanMap>() {
                            @Override
                            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                                if (view.isViewFinished())return;
                                view.showLoading(false);
                                // CommonUtil turns the network failure into a message, tagged with
                                // this class and the upload endpoint.
                                view.uploadImageFail(CommonUtil.getNetErrorMessage(TAG,t, "http://www.uploads.example/static/uploadFiles"));
                                // The temporary directory is removed on failure as well as after a
                                // response, so staged files do not accumulate.
                                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                            }

                            @Override
                            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                                if (view.isViewFinished())return;
                                UploadImageBeanMap beanMap = response.body();
                                // When a body is present, loading is left for the view's callbacks
                                // to hide; only the bodyless case hides it here.
                                if (beanMap != null) {
                                    if (beanMap.isSucceed()) {
                                        view.uploadImageSuccess(beanMap);
                                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                                    } else {
                                        view.uploadImageFail(beanMap.errmsg);
                                    }
                                } else {
                                    view.showLoading(false);
                                    // Without a body, Retrofit's HTTP status message is the only
                                    // error text available.
                                    view.uploadImageFail(response.message());
                                }
                                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                            }
                        });
    }

    @Override
    public void uploadVoice() {
        // Sends the single file from getVoiceFile; unlike uploadImage, this path does not clear
        // the temporary directory.
        new UploadFileModelImpl().uploadVoice("11", view.getVoiceFile(), new Callback<UploadImageBeanMap>() {
            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (view.isViewFinished())return;
                view.showLoading(false);
                view.uploadVoiceFail(CommonUtil.getNetErrorMessage(TAG,t, "http://www.uploads.example/static/uploadFiles"));
            }

            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                if (view.isViewFinished())return;
                UploadImageBeanMap beanMap = response.body();
                // A response without a body hides loading and goes to uploadVoiceFail.
                if (beanMap != null) {
                    // A response with a body leaves loading shown, as in uploadImage.
                    if (beanMap.isSucceed()) {
                        view.uploadVoiceSuccess(beanMap);
                    } else {
                        view.uploadVoiceFail(beanMap.errmsg);
                    }
                } else {
                    view.showLoading(false);
                    view.uploadVoiceFail(response.message());
                }
            }
        });
    }
}
