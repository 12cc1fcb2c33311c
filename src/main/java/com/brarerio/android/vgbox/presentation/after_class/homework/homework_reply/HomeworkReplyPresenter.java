/*
 * Submits a homework reply, or an edit of one, after uploading any media the screen still holds as
 * local files. commitReply or updateReply stores the ids, shows the progress HUD and calls
 * judgeCommit. judgeCommit checks audio, then videos, then images, and uploads the first kind that
 * still has a non-server path. Each successful upload writes the server URL back into the View and
 * calls judgeCommit again. When nothing local is left, the form is posted through AfterClassModel,
 * and edits go to updateHomework. The HUD's showing state doubles as the run flag, so once it is
 * dismissed, pending callbacks stop the chain.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.HomeworkBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModel;
import com.brarerio.android.vgbox.domain.after_class.AfterClassModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

/**
 * 提交作业回复
 */

public class HomeworkReplyPresenter implements HomeworkReplyContract.Presenter {

    private HomeworkReplyContract.View mView;
    private AfterClassModel          model;
    private KProgressHUD             mHud;
    /**
     * Set by the last commitReply or updateReply call and read by judgeCommit to choose
     * updateHomework over a new reply.
     */
    private boolean                  isEditFlg;
    private String                   mHomeworkId;

    private boolean                    isReplyComment;
    /**
     * tuid, stid, title and pendingReplyBean are set only by commitReply; updateReply leaves
     * whatever an earlier call stored.
     */
    private String                     tuid;
    private String                     rid;
    private String                     stid;
    private String                     title;
    /**
     * Must be an Activity, because the video callbacks cast it to post their work to the UI
     * thread.
     */
    private Context                    context;
    private HomeworkBean.PendingReplyBean pendingReplyBean;


    public HomeworkReplyPresenter(Context context, HomeworkReplyContract.View view) {
        this.context = context;
        mView = view;
        model = new AfterClassModelImpl();
        // The HUD is created once and reused; each upload step changes its label.
        mHud = HUDUtils.create(context, "正在提交");
    }

    /**
     * Starts the upload of one local video; index is its position in the View's video list, so the
     * returned URL replaces that entry.
     */
    private void AliUploadVideo(String uploadPath, int index) {
        AliVideoModelImpl mVideoModel = new AliVideoModelImpl();
        mVideoModel.upLoadVideo(MyApplication.getContext(), uploadPath, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                // All local videos upload at once. Each result is written back on the UI thread,
                // and only the callback that then finds no local video path left clears the temp
                // videos and moves the chain on. judgeCommit touches the views and HUD, and for
                // that context must be an Activity.
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.setVideoUrl(url, index);
                        if (!isLocalFile(mView.getVideoPaths())) {
                            FileUtils.deleteDir(Constants.TMPVIDEO_DIR);
                            judgeCommit();
                        }
                    }
                });
            }

            @Override
            public void onProgress(float current) {

            }

            // A failed video is reported and the chain does not continue; the other uploads
            // started alongside it are not cancelled here.
            @Override
            public void onFail(String msg) {
                mView.onFail("上传视频出错");
            }
        });
    }

    /**
     * Posts a new reply once every media path is a server URL. Reply types 01 and 03 go to
     * replyHomeworkComment with only text and voice fields; any other type goes to replyHomework
     * with the full homework form, including the video and image lists.
     */
    private void commitData() {
        if (mView.getReplyType().equals("03") || mView.getReplyType().equals("01")) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("rid", StringUtils.handleString(rid));//回复列表编号
            paramsMap.put("content", StringUtils.handleString(mView.getContent()));//回复内容
            paramsMap.put("voiceurl", StringUtils.handleString(mView.getAudioPath()));//语音地址
            paramsMap.put("voicelength", CommonUtil.recordTimeLength(mView.getAudioLength()));//录音长度
            String replyFlg = mView.getReplyType();
            // Maps the screen's type to the flag sent. For a normal user, 01 becomes 05 and 03
            // stays 03; otherwise 01 stays 01 and 03 becomes 04. Example: a user who is not
            // normal, with type 03, sends replyflg 04.
            if (TextUtils.equals(replyFlg, "01")) {
                replyFlg = UserRepository.getInstance().isNormal() ? "05" : replyFlg;
            }

            if (TextUtils.equals(replyFlg, "03")) {
                replyFlg = UserRepository.getInstance().isNormal() ? replyFlg : "04";
            }
            paramsMap.put("replyflg", replyFlg);//回复状态

            model.replyHomeworkComment(paramsMap, new CommonCallback<ResponseData>() {
                @Override
                public void onError(String msg) {
                    mView.onFail(msg);
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    if (responseData.isSucceed()) {
                        mView.onSuccess();
                    } else {
                        mView.onFail(responseData.errmsg);
                    }
                }
            });
        } else {
            //回复作业
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("id", mHomeworkId);//作业ID
            paramsMap.put("tuid", StringUtils.handleString(tuid));//老师编号
            paramsMap.put("rid", StringUtils.handleString(rid));//回复列表编号
            paramsMap.put("stid", StringUtils.handleString(stid));//学生编号
            // The bean's stid is put after the argument's, so when a bean is present its student
            // id replaces the one passed to commitReply.
            if (pendingReplyBean != null) {
                paramsMap.put("stname", StringUtils.handleString(pendingReplyBean.stname));//学生名称
                paramsMap.put("stid", StringUtils.handleString(pendingReplyBean.stid));//学生编号
                paramsMap.put("oname", StringUtils.handleString(pendingReplyBean.oname));//机构名称
                paramsMap.put("orgid", StringUtils.handleString(pendingReplyBean.orgid));//机构编号
            }
            paramsMap.put("title", StringUtils.handleString(title));//作业标题
            paramsMap.put("content", StringUtils.handleString(mView.getContent()));//回复内容
            paramsMap.put("voiceurl", StringUtils.handleString(mView.getAudioPath()));//语音地址
            paramsMap.put("voicelength", CommonUtil.recordTimeLength(mView.getAudioLength()));//录音长度
            // Videos are sent as a JSON array of the View's paths, which by now are server URLs.
            // Images go as one comma-joined string, and the same string fills both the picture and
            // original-picture fields.
            paramsMap.put("contentvideo", new Gson().toJson(CommonUtil.listToArray(mView.getVideoPaths())));//视频地址
            paramsMap.put("contentpicurl", CommonUtil.listToString(mView.getImgPaths(), ","));//图片(可多个以逗号隔开)
            paramsMap.put("contentpicsurl", CommonUtil.listToString(mView.getImgPaths(), ","));//回复内容原图(可多个以逗号隔开)
            paramsMap.put("picdescribe", mView.getDescribes());

            model.replyHomework(paramsMap, new CommonCallback<ResponseData>() {
                @Override
                public void onError(String msg) {
                    mView.onFail(msg);
                }

                @Override
                public void onSuccess(ResponseData responseData) {
                    if (responseData.isSucceed()) {
                        mView.onSuccess();
                    } else {
                        mView.onFail(responseData.errmsg);
                    }
                }
            });
        }
    }

    /**
     * Sends an edit with flag 02 and the same media fields as a new reply, but no teacher, student
     * or title fields, so only the ids that updateReply stores are needed.
     */
    private void commitUpdateData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("flg", "02");//修改标识
        paramsMap.put("id", mHomeworkId);//作业编号
        paramsMap.put("rid", StringUtils.handleString(rid));//回复列表编号
        paramsMap.put("content", StringUtils.handleString(mView.getContent()));//回复内容
        paramsMap.put("voiceurl", StringUtils.handleString(mView.getAudioPath()));//语音地址
        paramsMap.put("voicelength", CommonUtil.recordTimeLength(mView.getAudioLength()));//录音长度
        paramsMap.put("contentvideo", new Gson().toJson(CommonUtil.listToArray(mView.getVideoPaths())));//视频地址
        paramsMap.put("contentpicurl", CommonUtil.listToString(mView.getImgPaths(), ","));//图片(可多个以逗号隔开)
        paramsMap.put("contentpicsurl", CommonUtil.listToString(mView.getImgPaths(), ","));//回复内容原图(可多个以逗号隔开)
        paramsMap.put("picdescribe", mView.getDescribes());
        model.updateHomework(paramsMap, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSucceed()) {
                    mView.onSuccess();
                } else {
                    mView.onFail(responseData.errmsg);
                }
            }
        });
    }

    /**
     * Returns true as soon as one entry is non-empty and not recognised by CommonUtil.isServerImg
     * as already uploaded. An empty list, or one holding only blanks and server URLs, gives false.
     */
    private boolean isLocalFile(List<String> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            if (!TextUtils.isEmpty(dataList.get(i)) && !CommonUtil.isServerImg(dataList.get(i)))
                return true;
        }
        return false;
    }

    private void judgeCommit() {
        // Stops the chain if the HUD has been dismissed, for example through showLoading(false),
        // so upload callbacks arriving afterwards do not submit.
        if (!mHud.isShowing()) return;
        // Audio goes before videos and videos before images, and each branch runs only while its
        // media still has a local path, so each re-entry skips finished work. Example: a reply
        // with a local recording and two local images uploads the recording and re-enters. It then
        // finds no videos, uploads the images, re-enters again and submits.
        if (!TextUtils.isEmpty(mView.getAudioPath()) && !CommonUtil.isServerImg(mView.getAudioPath())) {
            //上传音频
            uploadAudio(mView.getAudioPath());
        } else if (mView.getVideoPaths() != null && mView.getVideoPaths().size() > 0 && isLocalFile(mView.getVideoPaths())) {
            //上传视频
            uploadVideo(mView.getVideoPaths());
        } else if (mView.getImgPaths() != null && mView.getImgPaths().size() > 0 && isLocalFile(mView.getImgPaths())) {
            //上传图片
            uploadImg(mView.getImgPaths());
        } else if (isEditFlg) {
            commitUpdateData();
        } else {
            commitData();
        }
    }

    /**
     * 上传音频
     */
    private void uploadAudio(String path) {
        // The next judgeCommit relies on the audio path set below now passing isServerImg;
        // otherwise the audio would be uploaded again.
        mHud.setLabel("正在上传音频");
        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
        uploadFileModel.uploadVoice("11", new File(path), new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                // A response without a body, as Retrofit gives for an HTTP error status, is
                // treated as a failed upload, the same as a network failure.
                UploadImageBeanMap bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        //上传成功
                        mView.setAudioUrl(bean.urls);
                        judgeCommit();
                    } else {
                        mView.onFail("上传音频失败");
                    }
                } else {
                    mView.onFail("上传音频失败");
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                mView.onFail("上传音频失败");

            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImg(List<String> imgLists) {
        mHud.setLabel("正在上传图片");
        // Collects only local, non-empty paths and records each one's position in the original
        // list, so the returned URLs can be written back to the right slots.
        List<String> uploadLists = new ArrayList<>();
        final List<Integer> indexList = new ArrayList<>();
        for (int i = 0; i < imgLists.size(); i++) {
            if (!TextUtils.isEmpty(imgLists.get(i)) && !CommonUtil.isServerImg(imgLists.get(i))) {
                uploadLists.add(imgLists.get(i));
                indexList.add(i);
            }
        }
        // With nothing to upload it goes straight back to judgeCommit, which then moves on to
        // submitting.
        if (uploadLists.size() == 0) {
            judgeCommit();
            return;
        }

        UploadFileModelImpl uploadFileModel = new UploadFileModelImpl();
        uploadFileModel.uploadImage("01", 1, uploadLists, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap bean = response.body();
                if (bean != null && bean.isSucceed()) {
                    // Relies on the response listing one URL per uploaded file, comma-separated
                    // and in upload order. Example: paths [server URL, a.jpg, "", b.jpg] give
                    // uploadLists [a.jpg, b.jpg] and indexList [1, 3], so urls "u1,u2" set slot 1
                    // to u1 and slot 3 to u2.
                    String[] arr = bean.urls.split(",");
                    for (int index = 0; index < arr.length; index++) {
                        mView.setImgUrl(arr[index], indexList.get(index));
                    }
                    judgeCommit();
                } else {
                    mView.onFail("上传图片失败");
                }
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                mView.onFail("上传图片失败");
            }
        });
    }

    /**
     * 上传视频
     */
    private void uploadVideo(List<String> videoLists) {
        mHud.setLabel("正在上传视频");
        List<String> uploadVideoLists = new ArrayList<>();
        final List<Integer> indexList = new ArrayList<>();
        // Same filtering as for images, but each video then uploads through its own AliUploadVideo
        // call. All are started at once with no count of finished uploads; completion is detected
        // in the callbacks when the View's list holds no local path.
        for (int i = 0; i < videoLists.size(); i++) {
            if (!TextUtils.isEmpty(videoLists.get(i)) && !CommonUtil.isServerImg(videoLists.get(i))) {
                uploadVideoLists.add(videoLists.get(i));
                indexList.add(i);
            }
        }
        if (uploadVideoLists.size() == 0) {
            judgeCommit();
            return;
        }
        for (int i = 0; i < uploadVideoLists.size(); i++) {
            AliUploadVideo(uploadVideoLists.get(i), indexList.get(i));
        }
    }

    @Override
    public void commitReply(String homeworkId, String tuid, String rid, String stid, String title, HomeworkBean.PendingReplyBean pendingReplyBean) {
        this.isEditFlg = false;
        // The HUD must be showing before judgeCommit runs, since its first check returns when it
        // is not.
        mHud.show();
        mHomeworkId = homeworkId;
        this.tuid = tuid;
        this.rid = rid;
        this.stid = stid;
        this.title = title;
        this.pendingReplyBean = pendingReplyBean;

        judgeCommit();
    }

    @Override
    public void updateReply(String homeworkId, String rid) {
        this.isEditFlg = true;
        mHud.show();
        mHomeworkId = homeworkId;
        this.rid = rid;
        judgeCommit();

    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }
}
