/*
 * Submits a reply, uploading its pictures first when there are any, and reports the outcome
 * through a single LiveData of BaseResult. The public commit picks the path. With no paths it
 * calls the private commit directly; otherwise uploadImage uploads them and, on success, passes
 * the returned urls as picurl to that same private commit. Every outcome, upload failures
 * included, is posted to commitMLD, which the activity observes.
 */
package com.brarerio.android.vgbox.activity.mine.feedback.feedback_reply;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.FeedbackDetailResponse;
import com.brarerio.android.vgbox.bean.FeedbackReplyResponse;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.domain.feedback.FeedbackModel;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.NetworkUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;

/**
 * Desc ${反馈回复界面的ViewModel}
 *
 */
public class FeedbackReplyViewModel extends ViewModel {

    //LiveData
    private final MutableLiveData<BaseResult<FeedbackReplyResponse>> commitMLD = new MutableLiveData<>();

    //Model
    private final FeedbackModel feedbackModel = new FeedbackModel();
    private final UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();

    //RXJava
    private Subscription commitSubscription;

    private void uploadImage(List<String> images, String adviseid, String content, String touid, String type) {
        uploadFileModel.uploadImage("23", "05", images, new Callback<UploadImageBeanMap>() {
            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                commitMLD.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(t)));
                // Constants.TMP_DirectoryPath is deleted here on failure and again after every
                // response below.
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }

            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap body = response.body();
                if (body != null) {
                    if (body.isSucceed()) {
                        // The upload succeeded: body.urls becomes picurl for the reply, while
                        // picid and videourl stay null.
                        commit(adviseid, content, touid, type, null, body.urls, null);
                    } else {
                        commitMLD.postValue(BaseResult.fail(body.errmsg));
                    }
                } else {
                    // A null body, which Retrofit returns for unsuccessful HTTP codes, is reported
                    // as an upload failure.
                    commitMLD.postValue(BaseResult.fail("上传图片失败"));
                }
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }
        });
    }

    public void commit(List<String> images, String adviseid, String content, String touid, String type) {
        // An empty image list skips the upload and goes straight to the reply call.
        if (CommonUtil.isListEmpty(images)) {
            commit(adviseid, content, touid, type, null, null, null);
        } else {
            uploadImage(images, adviseid, content, touid, type);
        }
    }

    /**
     * 提交
     */
    private void commit(String adviseid, String content, String touid, String type, String picid, String picurl, String videourl) {
        // Any earlier request still running is unsubscribed, so its result cannot be posted after
        // this one's.
        if (commitSubscription != null) {
            commitSubscription.unsubscribe();
        }
        commitSubscription = feedbackModel.appAddNewAdviseReply(
                adviseid, content, touid, type, picid, picurl, videourl)
                .subscribe(new Subscriber<FeedbackReplyResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // postValue is used throughout because these callbacks may arrive off the
                        // main thread; it delivers the value to observers on the main thread.
                        commitMLD.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
                    }

                    @Override
                    public void onNext(FeedbackReplyResponse result) {
                        if (result.isSucceed()) {
                            FeedbackDetailResponse.ReplyData replyData = new FeedbackDetailResponse.ReplyData();
                            // 添加完成之后直接添加到列表中
                            replyData.createtime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                            replyData.type = type;
                            replyData.content = content;
                            replyData.readflg = "01";
                            replyData.picurl = picurl;
                            result.replyData = replyData;
                            commitMLD.postValue(BaseResult.success(result));
                        } else {
                            commitMLD.postValue(BaseResult.fail(result.errmsg));
                        }
                    }
                });
    }

    public MutableLiveData<BaseResult<FeedbackReplyResponse>> getCommitMLD() {
        return commitMLD;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unsubscribing when the ViewModel is cleared stops a pending reply request from posting
        // after the screen is gone.
        if (commitSubscription != null) {
            commitSubscription.unsubscribe();
        }
    }

}
