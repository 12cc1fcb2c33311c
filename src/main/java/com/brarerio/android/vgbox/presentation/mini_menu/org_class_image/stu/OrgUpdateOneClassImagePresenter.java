/*
 * Sends an edited class-image record and uploads its images for one view. commit gathers fields
 * from the view into a shared parameter map and posts them. uploadImage sends the view's image
 * list and clears the temporary directory afterwards. Both report results to the view, and both
 * return early without touching it once it is finished.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.UpdateOneClassImageDetailModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更新单条班级影像及上传图片
 */
public class OrgUpdateOneClassImagePresenter implements OrgUpdateOneClassImageContract.UpdateOneClassImagePresenter {

    private String TAG = OrgUpdateOneClassImagePresenter.class.getSimpleName();
    private OrgUpdateOneClassImageContract.UpdateOneClassImageView mView;

    /**
     * This map lives across commit calls and is cleared at the start of each commit, so remarkid
     * or tid from an earlier commit are not sent when later empty.
     */
    Map<String, String> requestParams = new HashMap<>();

    /**
     * Registers itself as the view's presenter, so the view must be non-null.
     */
    public OrgUpdateOneClassImagePresenter(OrgUpdateOneClassImageContract.UpdateOneClassImageView view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void commit() {
        requestParams.clear();
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        // stids starts as the single student id. It is replaced below by the student id list only
        // when a remark id and that list are both non-empty.
        requestParams.put("stids", mView.getStudentId());
        requestParams.put("claid", mView.getClassId());
        requestParams.put("title", mView.getShareTitle());
        requestParams.put("picdescribe", mView.getDescribes());
        // linkurl is always this fixed text, whatever the view holds.
        requestParams.put("linkurl", "剪切板中未检测到有效链接");
        requestParams.put("content", mView.getContent());
        requestParams.put("contentpicurl", mView.getPicUrls());
        requestParams.put("contentpicsurl", mView.getPicSUrls());
        requestParams.put("contentvideo", mView.getVideoUrls());

        // Example: "00" gives singletype "00", while "01", an empty string or null all give "02".
        if(TextUtils.equals("00",mView.getSingleType())){
            requestParams.put("singletype","00");
        }else{
            requestParams.put("singletype","02");
        }
        requestParams.put("recid", mView.getRecordId());
        requestParams.put("recoedid", mView.getRecordEdId());
        requestParams.put("daytime", mView.getDayTime());

        // Example: remark id "r" with student id list "a,b" sends remarkid "r" and stids "a,b".
        // With no remark id, stids stays the single id even when the list is filled.
        if (!StringUtils.isEmptyString(mView.getRemarkId())) {
            requestParams.put("remarkid",mView.getRemarkId());
            if (!StringUtils.isEmptyString(mView.getStudentIdS())) {
                requestParams.put("stids",mView.getStudentIdS());
            }
        }

        if (!StringUtils.isEmptyString(mView.getTId())) {
            requestParams.put("tid", mView.getTId());
        }

        new UpdateOneClassImageDetailModelImpl().updateOneClassImageDetail(requestParams, new CommonCallback<StringResponseData>() {
            @Override
            public void onSuccess(StringResponseData data) {
                // A finished view gets no call at all, not even showLoading(false). Otherwise
                // loading is turned off before either result; commit itself never turns it on.
                if (mView.isViewFinished()) {
                    return;
                }
                mView.showLoading(false);
                if (data.isSucceed()) {
                    mView.updateSuccess();
                } else {
                    mView.updateFail(data.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.showLoading(false);
                mView.updateFail(errorMsg);
            }
        });
    }


    @Override
    public void uploadImage() {
        // The image list is read from the view when the call starts, and the two string codes are
        // passed through unchanged.
        new UploadFileModelImpl().uploadImage("14", "05", this.mView.getToUploadImageList(), new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                // Returning early here also skips deleting the temporary directory.
                if (mView.isViewFinished()) {
                    return;
                }
                // With a null body loading is turned off and uploadImageFail gets the response
                // message.
                UploadImageBeanMap data = response.body();
                // With a body, showLoading is not called here; success and failure go only to the
                // view's upload handlers.
                if (data != null) {
                    if (data.isSucceed()) {
                        mView.uploadImageSuccess(data);
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                    } else {
                        mView.uploadImageFail(data.errmsg);
                    }
                } else {
                    mView.showLoading(false);
                    mView.uploadImageFail(response.message());
                }
                // Runs after every response the live view receives, with or without a body.
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.showLoading(false);
                // The message comes from CommonUtil.getNetErrorMessage, given this class's tag,
                // the throwable and a fixed upload address.
                mView.uploadImageFail(CommonUtil.getNetErrorMessage(TAG, t, "http://www.uploads.example/static/uploadFiles"));
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }
        });
    }

}
