/*
 * Publishes, updates and saves homework and homework drafts for a create-homework view. Each of
 * the four public actions sets a mode flag, shows the progress HUD, takes a HomeworkCommitBean
 * snapshot from the view and calls judgeCommit. judgeCommit runs again from every upload callback.
 * On each pass it picks the next step in a fixed order: a local audio file, then local videos,
 * then local images, and only when none remain, the request that matches the flag. Uploads report
 * server URLs back (audio into the bean and the view, images and videos into the view by
 * position), so the next pass sees them as remote and moves on. The HUD's showing state gates
 * every pass, so dismissing it halts the chain.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.create_homework;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.NoticeObjectNum;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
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

public class CreateHomeworkPresenter implements CreateHomeworkContract.Presenter {

    /**
     * Progress HUD shared by every step; besides showing progress, its isShowing() state is the
     * go/no-go check at the top of judgeCommit.
     */
    private KProgressHUD mHud;
    private AfterClassModel model;
    private CreateHomeworkContract.View mView;
    private Context context;
    /**
     * Snapshot taken from the view when an action starts; uploadAudio writes the uploaded audio
     * URL back into it so later passes skip the audio step.
     */
    private HomeworkCommitBean mCommitBean;
    /**
     * Mode chosen by the last public action: "00" commitData, "01" commitUpdateData, "02"
     * commitDraft, "03" commitUpdateDraft; judgeCommit reads it only once every upload is done.
     */
    private String commitFlg;

    public CreateHomeworkPresenter(Context context, CreateHomeworkContract.View mView){
        this.context = context;
        this.mView = mView;
        model = new AfterClassModelImpl();
        mHud = HUDUtils.create(context, "正在发布");
        // Made non-cancellable so the user cannot dismiss the HUD mid-chain, which would make the
        // next judgeCommit pass return silently.
        mHud.setCancellable(false);
    }

    /**
     * Uploads only the entries that are non-empty and not server URLs, remembering each one's
     * original index so the returned URLs can be placed back into the same slots in the view.
     */
    private void uploadImg(List<String> urls){

        mHud.setLabel("正在上传图片");
        List<String> upUrls = new ArrayList<>();
        final List<Integer> imgIndexes = new ArrayList<>();

        for(int i = 0;i<urls.size();i++){
            if(TextUtils.isEmpty(urls.get(i)))continue;

            if(!CommonUtil.isServerImg(urls.get(i))){
                upUrls.add(urls.get(i));
                imgIndexes.add(i);
            }
        }

        // With nothing to upload, control goes straight back to judgeCommit to continue the chain.
        if(upUrls.size() == 0){
            judgeCommit();
            return;
        }

        new UploadFileModelImpl().uploadImage("13", "01", 1, upUrls, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap img = response.body();
                if(img != null){
                    if(img.isSucceed()){

                        // The server returns one comma-joined string, and the i-th URL is matched
                        // to the i-th remembered index. Example: urls [localA, serverUrl, "",
                        // localB] give upUrls [localA, localB] and imgIndexes [0, 3]; a reply
                        // "u1,u2" calls setImgUrl(u1, 0) and setImgUrl(u2, 3).
                        String[] imgUrls = img.urls.split(",");

                        for(int i = 0;i<imgUrls.length;i++){
                            mView.setImgUrl(imgUrls[i],imgIndexes.get(i));
                        }
                        // The view now holds server URLs for these slots, so the next pass finds
                        // no local image and moves on to submitting.
                        judgeCommit();
                        return;
                    }
                }

                // Reached when the body is null or reports no success.
                mView.onFail("上传图片失败");
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                mView.onFail("上传图片失败");
            }
        });
    }

    /**
     * Uploads the single local audio file and, on success, replaces the local path with the
     * returned URL in both the bean and the view.
     */
    private void uploadAudio(String url){
        mHud.setLabel("正在上传音频");
        new UploadFileModelImpl().uploadVoice("11", new File(url), new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                UploadImageBeanMap audio = response.body();
                if(audio != null){
                    if(audio.isSucceed()){
                        // Updating the bean matters because judgeCommit tests
                        // mCommitBean.mAudioPath, not the view; without this line the audio step
                        // would repeat.
                        mCommitBean.mAudioPath = audio.urls;
                        mView.setAudioUrl(audio.urls);
                        judgeCommit();
                        return;
                    }
                }
                mView.onFail("上传音频失败");
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                mView.onFail("上传音频失败");
            }
        });
    }

    @Override
    public void commitHomework() {
        commitFlg = "00";
        // The HUD must be showing before judgeCommit runs, because judgeCommit returns immediately
        // otherwise.
        mHud.show();
        mCommitBean = mView.getCommitBean();
        judgeCommit();
    }

    @Override
    public void updateHomework() {
        commitFlg = "01";
        mHud.show();
        mCommitBean = mView.getCommitBean();
        judgeCommit();
    }

    @Override
    public void saveDraft() {
        commitFlg = "02";
        mHud.setLabel("正在保存");
        mHud.show();
        mCommitBean = mView.getCommitBean();
        judgeCommit();
    }

    @Override
    public void updateDraft() {
        commitFlg = "03";
        mHud.setLabel("正在保存");
        mHud.show();
        mCommitBean = mView.getCommitBean();
        judgeCommit();
    }

    @Override
    public void showLoading(boolean flg){
        // Showing or dismissing here also resumes or halts any pending upload chain, since
        // judgeCommit checks the HUD before each step.
        if(flg){
            mHud.show();
        }else{
            mHud.dismiss();
        }
    }

    @Override
    public void deleteDraft(String id){
        Map<String,String> params = new HashMap<>();
        params.put("id", id);
        params.put("delflg","01");
        model.updateHomeworkDraft(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onSuccess(ResponseData data) {

            }
        });
    }

    @Override
    public void getDraftsNum(){
        // Any error or unsuccessful reply shows a draft count of 0.
        model.findHomeworkDraftsNum(new HashMap<String, String>(), new CommonCallback<NoticeObjectNum>() {
            @Override
            public void onError(String errorMsg) {
                mView.setDraftNum(0);
            }

            @Override
            public void onSuccess(NoticeObjectNum data) {
                if(data.isSucceed()){
                    mView.setDraftNum(data.draftNum);
                }else{
                    mView.setDraftNum(0);
                }
            }
        });
    }

    /**
     * One step of the submit chain, reached from the public actions and from each upload callback.
     * Audio is checked first, then videos, then images. The first step that still has local
     * content uploads it and returns, and the upload's callback calls back in here. When nothing
     * local remains, commitFlg selects the request. If commitFlg is unset or unknown, nothing is
     * sent.
     */
    private void judgeCommit(){

        if(!mHud.isShowing())return;

        // Audio counts as local when the path is non-empty and CommonUtil.isServerImg rejects it.
        if (!TextUtils.isEmpty(mCommitBean.mAudioPath) && !CommonUtil.isServerImg(mCommitBean.mAudioPath)) {
            uploadAudio(mCommitBean.mAudioPath);
        } else if (mView.getVideoPaths() != null && mView.getVideoPaths().size() > 0) {
            // If every video is already remote, this branch falls through to the same image check
            // and flag dispatch as the branch without videos.
            if(isLocalFile(mView.getVideoPaths())){
                uploadVideo(mView.getVideoPaths());
            }else{
                if(mView.getImgPaths() != null && mView.getImgPaths().size() > 0){
                    if(isLocalFile(mView.getImgPaths())){
                        uploadImg(mView.getImgPaths());
                    }else if(TextUtils.equals(commitFlg, "00")){
                        commitData();
                    }else if(TextUtils.equals(commitFlg, "01")){
                        commitUpdateData();
                    }else if(TextUtils.equals(commitFlg, "02")){
                        commitDraft();
                    }else if(TextUtils.equals(commitFlg, "03")){
                        commitUpdateDraft();
                    }
                }else if(TextUtils.equals(commitFlg, "00")){
                    commitData();
                }else if(TextUtils.equals(commitFlg, "01")){
                    commitUpdateData();
                }else if(TextUtils.equals(commitFlg, "02")){
                    commitDraft();
                }else if(TextUtils.equals(commitFlg, "03")) {
                    commitUpdateDraft();
                }
            }

        } else  {

            if(mView.getImgPaths() != null && mView.getImgPaths().size() > 0){
                if(isLocalFile(mView.getImgPaths())){
                    uploadImg(mView.getImgPaths());
                }else if(TextUtils.equals(commitFlg, "00")){
                    commitData();
                }else if(TextUtils.equals(commitFlg, "01")){
                    commitUpdateData();
                }else if(TextUtils.equals(commitFlg, "02")){
                    commitDraft();
                }else if(TextUtils.equals(commitFlg, "03")) {
                    commitUpdateDraft();
                }
            }else if(TextUtils.equals(commitFlg, "00")){
                commitData();
            }else if(TextUtils.equals(commitFlg, "01")){
                commitUpdateData();
            }else if(TextUtils.equals(commitFlg, "02")){
                commitDraft();
            }else if(TextUtils.equals(commitFlg, "03")) {
                commitUpdateDraft();
            }
        }
    }

    /**
     * Returns true as soon as one non-empty entry is not a server URL; an empty list, or one with
     * only blank or remote entries, gives false. Example: ["", serverUrl, localPath] returns true
     * at index 2.
     */
    private boolean isLocalFile(List<String> urls){

        for(int i = 0;i<urls.size();i++){
            if(!TextUtils.isEmpty(urls.get(i))){
                if(!CommonUtil.isServerImg(urls.get(i))){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Collects local videos with their original positions like uploadImg, but starts one separate
     * upload per file, so several can be running at once.
     */
    private void uploadVideo(final List<String> urls){

        mHud.setLabel("正在上传视频");
        List<String> upUrls = new ArrayList<>();
        final List<Integer> imgIndexes = new ArrayList<>();

        for(int i = 0;i<urls.size();i++){
            if(TextUtils.isEmpty(urls.get(i)))continue;

            if(!CommonUtil.isServerImg(urls.get(i))){
                upUrls.add(urls.get(i));
                imgIndexes.add(i);
            }
        }

        if(upUrls.size() == 0){
            judgeCommit();
            return;
        }

        for (int i = 0; i < upUrls.size(); i++) {
            AliUploadVideo(upUrls.get(i),imgIndexes.get(i));
        }

    }

    /**
     * The context given to the constructor must be an Activity here, because the success callback
     * casts it to post work to the UI thread.
     */
    private void AliUploadVideo(String url, final int position) {

        new AliVideoModelImpl().upLoadVideoWithCompass(MyApplication.getContext(),
                url, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(final String upImgUri) {
                        // Each URL is recorded on the UI thread. Only the upload that then finds no
                        // local video left clears the temp videos and resumes the chain.
                        ((Activity) context).runOnUiThread (new Runnable(){
                            @Override
                            public void run() {
                                mView.setVideoUrl(upImgUri,position);
                                if(!isLocalFile(mView.getVideoPaths())){
                                    FileUtils.deleteDir(Constants.TMPVIDEO_DIR);
                                    judgeCommit();
                                }
                            }
                        });

                    }

                    @Override
                    public void onProgress(float resent) {

                    }

                    @Override
                    public void onFail(String s) {
                        // A failed video stops the chain here; no further judgeCommit pass is made
                        // for this attempt.
                        mView.onFail("上传视频出错");
                    }
                });
    }

    /**
     * Builds the publish request from the bean snapshot and the view's current media lists, which
     * by now hold server URLs only. Videos are sent as a JSON array, and images as one
     * comma-joined string under both picture keys.
     */
    private void commitData(){

        mHud.setLabel("正在发布");
        Map<String,String> params = new HashMap<>();

        params.put("stids", mCommitBean.mStIds);
        params.put("title", StringUtils.handleString(mCommitBean.mTitle));
        params.put("content", StringUtils.handleString(mCommitBean.mContent));
        params.put("linkurl", StringUtils.handleString(mCommitBean.mLinkUrl));
        params.put("linkname", StringUtils.handleString(mCommitBean.mLinkTitle));
        params.put("voiceurl", StringUtils.handleString(mCommitBean.mAudioPath));
        params.put("voicelength", CommonUtil.recordTimeLength(mCommitBean.mAudioLength));
        params.put("contentvideo", new Gson().toJson(CommonUtil.listToArray(mView.getVideoPaths())));
        params.put("contentpicurl",CommonUtil.listToString(mView.getImgPaths(),","));
        params.put("contentpicsurl",CommonUtil.listToString(mView.getImgPaths(),","));
        // On success or failure the result is passed to the view through onSuccess or onFail,
        // carrying the server's errmsg when the reply is not successful.
        params.put("picdescribe", mView.getDescribes());

        model.sendHomework(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mView.onFail(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(data.isSucceed()){
                    mView.onSuccess();
                }else{
                    mView.onFail(data.errmsg);
                }
            }
        });
    }

    /**
     * Draft save: unlike commitData, it also wraps stids with handleString and adds the chosen
     * recipients as "personnel" JSON from the view. It reports results through the draft-specific
     * view callbacks.
     */
    private void commitDraft(){
        Map<String,String> params = new HashMap<>();

        params.put("stids", StringUtils.handleString(mCommitBean.mStIds));
        params.put("title", StringUtils.handleString(mCommitBean.mTitle));
        params.put("content", StringUtils.handleString(mCommitBean.mContent));
        params.put("linkurl",StringUtils.handleString(mCommitBean.mLinkUrl));
        params.put("linkname", StringUtils.handleString(mCommitBean.mLinkTitle));
        params.put("voiceurl",StringUtils.handleString(mCommitBean.mAudioPath));
        params.put("voicelength", CommonUtil.recordTimeLength(mCommitBean.mAudioLength));
        params.put("contentvideo", new Gson().toJson(CommonUtil.listToArray(mView.getVideoPaths())));
        params.put("contentpicurl",CommonUtil.listToString(mView.getImgPaths(),","));
        params.put("contentpicsurl",CommonUtil.listToString(mView.getImgPaths(),","));
        params.put("picdescribe", mView.getDescribes());
        params.put("personnel", mView.getSendObjectJson());

        model.saveHomeworkDraft(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mView.onFailDraft(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(data.isSucceed()){
                    mView.onSuccessDraft();
                }else{
                    mView.onFailDraft(data.errmsg);
                }
            }
        });
    }

    /**
     * Same fields as commitData, plus "flg" "00" and the existing homework id, sent to the update
     * endpoint.
     */
    private void commitUpdateData(){

        mHud.setLabel("正在发布");
        Map<String,String> params = new HashMap<>();

        params.put("flg","00");
        params.put("id", mCommitBean.mHomeworkId);
        params.put("stids", mCommitBean.mStIds);
        params.put("title", StringUtils.handleString(mCommitBean.mTitle));
        params.put("content", StringUtils.handleString(mCommitBean.mContent));
        params.put("linkurl", StringUtils.handleString(mCommitBean.mLinkUrl));
        params.put("linkname", StringUtils.handleString(mCommitBean.mLinkTitle));
        params.put("voiceurl", StringUtils.handleString(mCommitBean.mAudioPath));
        params.put("voicelength", CommonUtil.recordTimeLength(mCommitBean.mAudioLength));
        params.put("contentvideo", new Gson().toJson(CommonUtil.listToArray(mView.getVideoPaths())));
        params.put("contentpicurl",CommonUtil.listToString(mView.getImgPaths(),","));
        params.put("contentpicsurl",CommonUtil.listToString(mView.getImgPaths(),","));
        params.put("picdescribe", mView.getDescribes());

        model.updateHomework(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mView.onFail(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(data.isSucceed()){
                    mView.onSuccess();
                }else{
                    mView.onFail(data.errmsg);
                }
            }
        });
    }

    /**
     * Same fields as commitDraft, plus the draft id, sent to the draft-update endpoint that
     * deleteDraft also uses.
     */
    private void commitUpdateDraft(){
        Map<String,String> params = new HashMap<>();

        params.put("stids", StringUtils.handleString(mCommitBean.mStIds));
        params.put("title", StringUtils.handleString(mCommitBean.mTitle));
        params.put("content", StringUtils.handleString(mCommitBean.mContent));
        params.put("linkurl", StringUtils.handleString(mCommitBean.mLinkUrl));
        params.put("linkname", StringUtils.handleString(mCommitBean.mLinkTitle));
        params.put("voiceurl", StringUtils.handleString(mCommitBean.mAudioPath));
        params.put("voicelength", CommonUtil.recordTimeLength(mCommitBean.mAudioLength));
        params.put("contentvideo", new Gson().toJson(CommonUtil.listToArray(mView.getVideoPaths())));
        params.put("contentpicurl",CommonUtil.listToString(mView.getImgPaths(),","));
        params.put("contentpicsurl",CommonUtil.listToString(mView.getImgPaths(),","));
        params.put("picdescribe", mView.getDescribes());
        params.put("id",mCommitBean.mDraftId);
        params.put("personnel", mView.getSendObjectJson());

        model.updateHomeworkDraft(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mView.onFailDraft(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if(data.isSucceed()){
                    mView.onSuccessDraft();
                }else{
                    mView.onFailDraft(data.errmsg);
                }
            }
        });
    }
}
