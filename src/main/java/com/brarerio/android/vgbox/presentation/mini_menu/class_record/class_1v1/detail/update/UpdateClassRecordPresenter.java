/*
 * Drives the edit screen of a class record: commit() gathers the view's form fields into one
 * shared map and sends them through UpdateClassRecordModelImpl. uploadImage() sends the view's
 * pending images through UploadFileModelImpl. Both report back only while the view is not
 * finishing, and then call the view's success or fail method. The constructor registers the
 * presenter with the view, so the view exists before either call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail.update;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu.OrgUpdateOneClassImageContract;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateClassRecordPresenter implements OrgUpdateOneClassImageContract.UpdateOneClassImagePresenter {
    private String TAG = UpdateClassRecordPresenter.class.getSimpleName();
    private OrgUpdateOneClassImageContract.UpdateOneClassImageView mView;


    /**
     * This map is a field and is reused by every commit() call. It is cleared at the start of
     * each commit(), so keys put only conditionally ("remarkid", "tid", the replaced "stids") are
     * not carried over when a later commit skips them.
     */
    Map<String, String> params = new HashMap<>();


    /**
     * setPresenter is called during construction, so creating this object is all it takes to wire
     * it into the view.
     */
    public UpdateClassRecordPresenter(OrgUpdateOneClassImageContract.UpdateOneClassImageView view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void commit() {
        params.clear();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("stids",mView.getStudentId());
        params.put("claid", mView.getClassId());
        params.put("title", mView.getShareTitle());
        params.put("picdescribe", mView.getDescribes());
        // linkurl is always the same fixed literal, whatever the view holds.
        params.put("linkurl", "剪切板中未检测到有效链接");
        params.put("content", mView.getContent());
        params.put("contentpicurl", mView.getPicUrls());
        params.put("contentpicsurl", mView.getPicSUrls());
        params.put("contentvideo", mView.getVideoUrls());
        // Any singletype other than "00", including null or empty, is sent as "02".
        if (TextUtils.equals("00", mView.getSingleType())) {
            params.put("singletype", "00");
        } else {
            params.put("singletype", "02");
        }
        params.put("recid", mView.getRecordId());
        params.put("recoedid",mView.getRecordEdId());
        params.put("daytime", mView.getDayTime());
        // A remark id adds remarkid, which also makes the model pick its class-record tag. A
        // non-empty getStudentIdS() then replaces the stids put above; without a remark id stids
        // stays getStudentId().
        if (!StringUtils.isEmptyString(mView.getRemarkId())) {
            params.put("remarkid",mView.getRemarkId());
            if (!StringUtils.isEmptyString(mView.getStudentIdS())){
                params.put("stids",mView.getStudentIdS());
            }

        }
        if (!StringUtils.isEmptyString(mView.getTId())){
            params.put("tid",mView.getTId());
        }

        // A new model is built for each commit. A response whose isSucceed() is false is reported
        // through updateFail with its errmsg, the same as a transport error.
        new UpdateClassRecordModelImpl().updateOneClassImageDetail(params, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String err) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.showLoading(false);
                mView.updateFail(err);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.showLoading(false);
                if (data.isSucceed()) {
                    mView.updateSuccess();
                } else {
                    mView.updateFail(data.errmsg);
                }
            }
        });

    }

    @Override
    public void uploadImage() {
        new UploadFileModelImpl().uploadImage("14", "05", mView.getToUploadImageList(), new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                if(mView.isViewFinished()){
                    return;
                }

                // Loading is dismissed here only for a null body; after an accepted or refused
                // upload it is left to the view's uploadImageSuccess or uploadImageFail.
                UploadImageBeanMap bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        mView.uploadImageSuccess(bean);
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    } else {
                        mView.uploadImageFail(bean.errmsg);
                    }
                } else {
                    mView.showLoading(false);
                    mView.uploadImageFail(response.message());
                }

                // Runs whatever the body holds, so the temp directory is cleared after every
                // response. With a null body loading is dismissed and uploadImageFail is called
                // with the response message.
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if(mView.isViewFinished()){
                    return;
                }

                // A transport error gets its message from CommonUtil.getNetErrorMessage, and the
                // temp directory is cleared on this path too, so every outcome removes it.
                mView.showLoading(false);
                mView.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, t, "http://files.example/static/uploadFiles"));
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }
        });
    }


}
