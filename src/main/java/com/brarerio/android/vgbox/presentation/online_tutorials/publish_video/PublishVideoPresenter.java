/*
 * Runs publishing as a chain of async steps. publish takes the video path and cover from the view,
 * then judgeCommit uploads the video if its path is not yet a server address, then the cover. Each
 * success replaces the field with the returned address and re-enters judgeCommit, and once neither
 * needs uploading it posts the form through OnlineTutorialsModel. The chain continues only while
 * the view is not finishing and its HUD is showing, and every failure goes straight to onFail.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_video;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModel;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class PublishVideoPresenter implements PublishVideoContract.Presenter {


    private Context context;
    private PublishVideoContract.View mView;
    /**
     * 微课视频封面
     */
    private String mVideoCover;

    /**
     * 视频路径
     */
    private String mVideoPath;
    private OnlineTutorialsModel model;

    public PublishVideoPresenter(Context context,PublishVideoContract.View view) {
        this.context = context;
        mView = view;
        model = new OnlineTutorialsModelImpl();
    }

    /**
     * 判断视频是否上传完毕以及图片上传完毕，如果2个都完毕了，即上传完毕
     */
    private void judgeCommit() {
        // Whether the HUD is showing signals that publishing is still in progress; the activity's
        // onFail dismisses it, which ends the chain.
        if (!mView.isViewFinished() && mView.getHud().isShowing()) {
            // 视频尚未传完
            if (!TextUtils.isEmpty(mVideoPath) && !CommonUtil.isServerImg(mVideoPath)) {
                uploadVideo(mVideoPath);
            }
            // 封面尚未传完
            else if (!TextUtils.isEmpty(mVideoCover) && !CommonUtil.isServerImg(mVideoCover)) {
                uploadImg(mVideoCover);
            } else {
                // 封面和视频都传完毕了，
                commitData();
            }
        }
    }

    /**
     * 提交数据
     */
    private void commitData() {
        Map<String, String> map = new HashMap<>();
        map.put("rbiid", UserRepository.getInstance().getRbiid());
        // 01视频
        map.put("type", "01");
        map.put("videoCover", mVideoCover);
        map.put("videoUrl", mVideoPath);
        map.put("duration", mView.getVideoLength());
        map.put("title", mView.getVideoTitle());
        map.put("introduce", StringUtils.handleString(mView.getVideoIntroduction()));
        map.put("stids", mView.getStids());
        // Visibility is "00" when no students are chosen and "01" when the stids string is
        // non-empty.
        map.put("visiblerange", StringUtils.isEmptyString(mView.getStids())?"00":"01");

        model.createOnlineTutorials(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorInfo) {
                mView.onFail(errorInfo);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // The request reached the server but was rejected, so the server's errmsg is
                // shown.
                if (responseData.isSucceed()){
                    mView.onSuccess();
                }else {
                    mView.onFail(responseData.errmsg);
                }
            }
        });
    }
    /**
     * 上传图片
     *
     * @param mVideoCover
     */
    private void uploadImg(final String mVideoCover) {
        List<String> list = new ArrayList<>();
        list.add(mVideoCover);
        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
        uploadFileModel.uploadImage("13", "01", 1, list, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap imageBeanMap = response.body();
                if (imageBeanMap == null || !imageBeanMap.isSucceed()) {
                    mView.onFail("上传图片失败");
                    return;
                }
                // The response lists URLs separated by commas and the loop keeps the last one;
                // only one image is sent, so there is normally one entry, and "a,b" would leave b.
                String[] urls = imageBeanMap.urls.split(",");
                for (int i = 0; i < urls.length; i++) {
                    PublishVideoPresenter.this.mVideoCover = urls[i];
                }
                judgeCommit();
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                mView.onFail("上传图片失败");
            }
        });
    }

    /**
     * 上传视频
     * @param mVideoPath
     */
    private void uploadVideo(String mVideoPath) {
        AliVideoModelImpl aliVideoModel = new AliVideoModelImpl();
        aliVideoModel.upLoadVideoWithCompass(MyApplication.getContext(), mVideoPath, new
                BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Storing the returned value means the next judgeCommit pass treats the
                        // video as uploaded.
                        PublishVideoPresenter.this.mVideoPath = data;
                        // Clears the temporary video directory once the upload has finished.
                        FileUtils.deleteDir(Constants.TMPVIDEO_DIR);
                        judgeCommit();
                    }

                    @Override
                    public void onFail(String msg) {
                        mView.onFail("上传视频出错");
                    }

                    @Override
                    public void onProgress(float progress) {

                    }
                });
    }

    @Override
    public void publish() {
        // Path and cover are read once per publish, while title, introduction, duration and stids
        // are read from the view later in commitData.
        mVideoPath = mView.getVideoPath();
        // 视频封面
        mVideoCover = mView.getVideoCover();
        judgeCommit();
    }
}
