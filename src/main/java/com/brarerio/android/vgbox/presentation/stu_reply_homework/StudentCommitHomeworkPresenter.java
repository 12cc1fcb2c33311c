/*
 * Submits a student's homework reply, either by first uploading one attached file or by posting
 * the reply form to the commit model. commit picks the upload route when the caller asks for it
 * and the view holds files. It checks images, then voice, then document, and uploads only the
 * first kind found. Otherwise it builds the form from the view's getters and posts it. Both routes
 * share the mDataLoading flag, so a second request is dropped while one is running. Upload results
 * go to the view's uploadSuccess or uploadFail, and this class does not go on to commit by itself
 * afterwards.
 */
package com.brarerio.android.vgbox.presentation.stu_reply_homework;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.stu_reply_homework.IStudentCommitHomeworkModel;
import com.brarerio.android.vgbox.domain.stu_reply_homework.StudentCommitHomeworkModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.IUploadFileModel;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentCommitHomeworkPresenter implements StudentCommitHomeworkContract.Presenter {

    private String TAG = StudentCommitHomeworkPresenter.class.getSimpleName();

    private StudentCommitHomeworkContract.View mView;

    private IStudentCommitHomeworkModel studentCommitHomeworkModel;

    private IUploadFileModel uploadFileModel;

    /**
     * True from the start of a commit or upload request until its callback runs. It is shared by
     * commit and uploadFiles, so neither can start while the other is running.
     */
    private boolean mDataLoading;

    /**
     * The presenter registers itself on the view, so the view must be fully usable once this
     * constructor returns.
     */
    public StudentCommitHomeworkPresenter(StudentCommitHomeworkContract.View view){
        this.mView = view;
        this.mView.setPresenter(this);
        studentCommitHomeworkModel = new StudentCommitHomeworkModelImpl();
        uploadFileModel = new UploadFileModelImpl();
    }

    @Override
    public void commit(boolean isNeedUploadFiles) {
        //判断是否需要先上传文件
        if(isNeedUploadFiles){
            // The checks run in priority order. If there are images, voice and document files are
            // not uploaded in this call, even when they are present.
            if(mView.getImageFiles() != null && mView.getImageFiles().length > 0){
                //有图片就上传图片
                uploadFiles("01");
                // Returning here means the form is not posted in this call. If isNeedUploadFiles
                // is true but the view has no image, voice or document file, control falls through
                // and the form is posted.
                return;
            }
            else if(mView.getVoiceFile() != null){
                //有语音文件就上传语音文件
                uploadFiles("11");
                return;
            }
            else if(mView.getDocFile() != null){
                //有文档文件就上传文档文件
                uploadFiles("12");
                return;
            }
        }

        // Drops the call, with only a log line, while any request is still running.
        if(mDataLoading){
            Debug.log(TAG, "正在加载数据，忽略此次加载");
            return;
        }
        mDataLoading = true;
        mView.showLoading(mDataLoading);

        // Every field comes from the view at send time. Optional media fields go through
        // StringUtils.handleString, while newid, touid, comments and toorgid are put exactly as
        // the view returns them.
        Map<String, String> params = new HashMap<String, String>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("commenttype", "00");
        params.put("newid", mView.getNewId());
        params.put("touid", mView.getToUid());
        params.put("comments", mView.getTextContent());
        params.put("flid", "");
        params.put("newstype", "04");
        params.put("toorgid", mView.getToOrgId());
        params.put("commentvideo", StringUtils.handleString(mView.getVideoContent()));
        params.put("picdescribe", StringUtils.handleString(mView.getPicDes()));
        params.put("commentpicurl", StringUtils.handleString(mView.getPicUrl()));
        params.put("commentpicsurl", StringUtils.handleString(mView.getPicSUrl()));
        params.put("docname", StringUtils.handleString(mView.getDocName()));
        params.put("docurl", StringUtils.handleString(mView.getDocUrl()));
        params.put("voiceurl", StringUtils.handleString(mView.getVoiceUrl()));
        params.put("voicelength", StringUtils.handleString(mView.getVoiceLength()));

        // Both callbacks clear mDataLoading before they notify the view, so the view can retry or
        // go on from inside commitFail or commitSuccess.
        studentCommitHomeworkModel.commit(params, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String errorInfo) {
                mDataLoading = false;
                mView.showLoading(mDataLoading);
                mView.commitFail(errorInfo);
            }

            @Override
            public void onSuccess(StringResponseData obj) {
                mDataLoading = false;
                mView.showLoading(mDataLoading);
                // The request reached the server but may still be refused. In that case the
                // server's errmsg is passed to the view instead of a network error.
                if(obj.isSucceed()){
                    mView.commitSuccess();
                }
                else {
                    mView.commitFail(obj.errmsg);
                }
            }
        });
    }

    @Override
    public void uploadFiles(String uploadType) {
        if(mDataLoading){
            Debug.log(TAG, "正在加载数据，忽略此次加载");
            return;
        }
        mDataLoading = true;
        mView.showLoading(mDataLoading);
        if(TextUtils.equals("01", uploadType)){
            // The image branch sends the view's upload list (getToUploadImageList), not
            // getImageFiles. It also passes the fixed value "13" in addition to uploadType.
            uploadFileModel.uploadImage("13", uploadType, mView.getToUploadImageList(), new Callback<UploadImageBeanMap>() {
                @Override
                public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                    // The busy flag is cleared before the body is read, so every outcome below
                    // leaves the presenter ready for the next request.
                    mDataLoading = false;
                    mView.showLoading(mDataLoading);
                    UploadImageBeanMap uploadImageBeanMap = response.body();
                    // With a null body the loading state is cleared and uploadFail is called with
                    // the HTTP status.
                    if(uploadImageBeanMap != null) {
                        if(uploadImageBeanMap.isSucceed()){
                            mView.uploadSuccess(uploadType, uploadImageBeanMap);
                        }
                        else {
                            mView.uploadFail(uploadType, uploadImageBeanMap.errmsg);
                        }
                    }
                    else {
                        mView.uploadFail(uploadType, response.code() + " " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                    mDataLoading = false;
                    mView.showLoading(mDataLoading);
                    // A transport failure gives the view the Throwable's toString text as the
                    // message.
                    mView.uploadFail(uploadType, t.toString());
                }
            });
        }
        else if(TextUtils.equals("11", uploadType)){
            // Voice uses the same callback handling as the image branch, but sends the single file
            // from getVoiceFile.
            uploadFileModel.uploadVoice(uploadType, mView.getVoiceFile(), new Callback<UploadImageBeanMap>() {
                @Override
                public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                    mDataLoading = false;
                    mView.showLoading(mDataLoading);
                    UploadImageBeanMap uploadImageBeanMap = response.body();
                    if(uploadImageBeanMap != null) {
                        if(uploadImageBeanMap.isSucceed()){
                            mView.uploadSuccess(uploadType, uploadImageBeanMap);
                        }
                        else {
                            mView.uploadFail(uploadType, uploadImageBeanMap.errmsg);
                        }
                    }
                    else {
                        mView.uploadFail(uploadType, response.code() + " " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                    mDataLoading = false;
                    mView.showLoading(mDataLoading);
                    mView.uploadFail(uploadType, t.toString());
                }
            });
        }
        else if(TextUtils.equals("12", uploadType)){
            // Documents are handled the same way, with the single file from getDocFile.
            uploadFileModel.uploadDocFile(uploadType, mView.getDocFile(), new Callback<UploadImageBeanMap>() {
                @Override
                public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                    mDataLoading = false;
                    mView.showLoading(mDataLoading);
                    UploadImageBeanMap uploadImageBeanMap = response.body();
                    if(uploadImageBeanMap != null) {
                        if(uploadImageBeanMap.isSucceed()){
                            mView.uploadSuccess(uploadType, uploadImageBeanMap);
                        }
                        else {
                            mView.uploadFail(uploadType, uploadImageBeanMap.errmsg);
                        }
                    }
                    else {
                        mView.uploadFail(uploadType, response.code() + " " + response.message());
                    }
                }

                @Override
                public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                    mDataLoading = false;
                    mView.showLoading(mDataLoading);
                    mView.uploadFail(uploadType, t.toString());
                }
            });
        }
    }
}
