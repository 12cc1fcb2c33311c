/*
 * Publishes a graphic tutorial by first uploading any local videos, then local images, then a
 * local cover, and finally posting a form map to the tutorials model. publish takes a snapshot of
 * the view's content and derives the video and image path lists. After that, judgeCommit runs once
 * per stage. Each upload callback replaces local paths in the shared lists, or the cover path,
 * with server values and then calls judgeCommit again, until nothing local remains and commitData
 * sends the request. The progress HUD stays up for the whole flow and is dismissed on the final
 * result or on a failure.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModel;
import com.brarerio.android.vgbox.domain.online_tutorials.OnlineTutorialsModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ContentItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoJsonItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.utils.ForumsPublishUtils;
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

public class PublishGraphicTutorialsPresenter implements PublishGraphicTutorialsContract.Presenter{

    /**
     * This must be an Activity, because the upload callbacks cast it to post work to the UI
     * thread.
     */
    private Context context;
    private PublishGraphicTutorialsContract.View mView;

    private OnlineTutorialsModel model;
    private KProgressHUD mHud;

    /**
     * This starts as the view's path; after the cover upload it holds the server url, so the next
     * judgeCommit pass treats the cover as remote and moves on.
     */
    private String mCoverPath;

    /**
     * makeUpImg reads one entry per image/video content item in order, and uploads overwrite
     * entries in place at the same positions.
     */
    private ArrayList<String> imgList;

    private ArrayList<String> videoList;

    /**
     * Only uploadCover sets this, so it keeps its earlier value (null before any cover upload)
     * when the cover is empty or already a server url.
     */
    private String picJson;
    private List<ContentItem> mContentList;

    public PublishGraphicTutorialsPresenter(Context context, PublishGraphicTutorialsContract.View view) {
        this.context=context;
        this.mView=view;
        model=new OnlineTutorialsModelImpl();
        mHud=HUDUtils.create(context,"正在发布");
    }

    @Override
    public void publish() {
        mHud.show();
        // The list is re-read on each publish, and makeUpImg and makeUpVideo later write server
        // urls into these same items.
        mContentList=mView.getContentItemList();
        imgList= ForumsPublishUtils.getImgList2(mContentList);
        videoList=ForumsPublishUtils.getVideoList2(mContentList);
        mCoverPath=mView.getCoverPath();
        judgeCommit();
    }

    /**
     * 点击发布后，大框架应该的流程为：
     * 1、如果videoList或imgList 中含有本地路径，则先上传
     * 2、如果mCoverPath是本地路径，则先上传
     * 3、直接发布
     */
    private void judgeCommit() {

        // One stage is handled per call, and each upload re-enters here when it finishes. For
        // example, with one local video and a local cover, the first pass uploads the video. The
        // next pass skips videos and server-only images, uploads the cover, and the pass after
        // that commits.
        if (videoList != null && videoList.size() > 0 && isLocalFile(videoList)) {
            uploadVideo(videoList);
        } else if (imgList != null && imgList.size() > 0 && isLocalFile(imgList)) {
            uploadImg(imgList);
        } else if (!TextUtils.isEmpty(mCoverPath) && !CommonUtil.isServerImg(mCoverPath)) {
            uploadCover(mCoverPath);
        } else {
            commitData();
        }

    }

    /*
    * 提交至服务器
    * */
    private void commitData() {
        // If a failure has already dismissed the HUD, for example while other uploads were still
        // finishing, nothing is posted.
        if(!mHud.isShowing()){
            return;
        }
        mHud.setLabel("正在发布");

        // Server values are copied into the content items first, because postContentJson below is
        // built from them.
        if (videoList != null && videoList.size() > 0) {
            makeUpVideo();
        }

        if(imgList != null && imgList.size() > 0) {
            makeUpImg();
        }

        Map<String,String> map=new HashMap<>();
        map.put("rbiid", UserRepository.getInstance().getRbiid());
        map.put("type","00");
        map.put("title",mView.getTutorialsTitle());
        map.put("picJson",picJson);
        map.put("postContentJson", ForumsPublishUtils.makeUpPostContentJson(mContentList));
        map.put("stids",mView.getStids());
        // The range code depends only on whether stids is empty.
        map.put("visiblerange",StringUtils.isEmptyString(mView.getStids())?"00":"01");

        model.createOnlineTutorials(map,new CommonCallback<ResponseData>() {
            @Override
            public void onError(String s) {
                if(mHud.isShowing()){
                    mHud.dismiss();
                }
                mView.onFail(s);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if(mHud.isShowing()){
                    mHud.dismiss();
                }
                // A delivered response can still carry a failure flag, in which case its errmsg
                // goes to the view.
                if(responseData.isSucceed()){
                    mView.onSuccess();
                }else{
                    mView.onFail(responseData.errmsg);
                }
            }
        });

    }

    private void makeUpImg() {
        // i walks every item while j advances only on image/video items; for content [text, image,
        // text, image], imgList[0] goes to position 1 and imgList[1] to position 3.
        for (int i = 0,j = 0; i < mContentList.size(); i++) {
            if(mContentList.get(i).isImageVideo()){
                mContentList.get(i).picInfo.picUrl=imgList.get(j);
                mContentList.get(i).picInfo.picCompressUrl=imgList.get(j);
                j++;
            }
        }
    }

    private void makeUpVideo() {
        // videoList has an entry for every image/video item, so j walks them all and only video
        // items take theirs. For example, content [image, video, image, video] takes videoList[1]
        // at position 1 and videoList[3] at position 3.
        for (int i = 0,j = 0; i < mContentList.size(); i++) {

            if(mContentList.get(i).isImageVideo()){
                if(mContentList.get(i).picInfo.isVideo()){
                    mContentList.get(i).picInfo.videoUrl = videoList.get(j);
                }
                j++;
            }
        }
    }

    //阿里上传视频
    private void AliUploadVideo(final String s, final int position) {

        // Each local video is uploaded in its own request, so these callbacks can finish in any
        // order.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), s, new BaseCallBack<String>() {
            @Override

            public void onProgress(float v) {

            }

            @Override
            public void onSuccess(String vid) {
                // The vid replaces the local path at its own position, so videoList keeps the
                // content order.
                videoList.set(position, vid);
                FileUtils.deleteDir(Constants.TMPVIDEO_DIR);
                // Only the success that leaves no local path in videoList resumes the flow. With
                // two videos, the first success finds one local path left and does nothing, and
                // the second success continues. It is posted to the UI thread because this
                // callback may arrive on another thread.
                if (!isLocalFile(videoList)) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            judgeCommit();
                        }
                    });
                }

            }

            @Override
            public void onFail(String s) {
                failUpload("上传视频出错");
            }

        });
    }

    private void uploadVideo(List<String> videoList) {
        mHud.setLabel("正在上传视频");
        List<String> uploadPicList=new ArrayList<>();
        List<Integer> indexList=new ArrayList<>();
        // Non-empty, non-server entries are collected together with their positions, so each
        // returned vid can be written back at its position.
        for (int i = 0; i < videoList.size(); i++) {
            if(!TextUtils.isEmpty(videoList.get(i)) && !CommonUtil.isServerImg(videoList.get(i))){
                uploadPicList.add(videoList.get(i));
                indexList.add(i);
            }
        }
        // If every entry is empty or already remote, nothing is uploaded and the flow moves to the
        // next stage.
        if (uploadPicList.size() == 0) {
            judgeCommit();
            return;
        }
        /*逐个上传视频*/
        for (int i = 0; i < uploadPicList.size(); i++) {

            AliUploadVideo(uploadPicList.get(i),indexList.get(i));

        }

    }

    private void uploadImg(List<String> imgList) {
        mHud.setLabel("正在上传图片");
        List<String> uploadPicList=new ArrayList<>();
        final List<Integer> indexList=new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            if(!TextUtils.isEmpty(imgList.get(i)) && !CommonUtil.isServerImg(imgList.get(i))){
                uploadPicList.add(imgList.get(i));
                indexList.add(i);
            }
        }
        if (uploadPicList.size() == 0) {
            judgeCommit();
            return;
        }

        // All local images go out in one request. The response urls are expected in the same order
        // as uploadPicList, and indexList maps each url back to its slot.
        new UploadFileModelImpl().uploadImage(
                "13",
                "01",
                1,
                uploadPicList,
                new Callback<UploadImageBeanMap>() {
                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                        UploadImageBeanMap mapBean = response.body();
                        if (mapBean != null && mapBean.isSucceed()){
                            String[] urls = mapBean.urls.split(",");//获取完整图片路径
                            for (int i = 0; i < urls.length; i++) {
                                // For example, with imgList [server, localA, localB], indexList is
                                // [1, 2], and urls "u1,u2" give imgList[1]=u1 and imgList[2]=u2.
                                PublishGraphicTutorialsPresenter.this.imgList.set(indexList.get(i), urls[i]);
                            }
                            judgeCommit();
                        }else {
                            failUpload("上传图片失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                        failUpload("上传图片失败");
                    }
                });

    }

    private void uploadCover(String mCoverPath) {
        List<String> coverList = new ArrayList<>();
        coverList.add(mCoverPath);
        new UploadFileModelImpl().uploadImage(
                "13",
                "01",
                1,
                coverList,
                new Callback<UploadImageBeanMap>() {
                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                        UploadImageBeanMap mapBean = response.body();
                        if(mapBean !=null && mapBean.isSucceed()){
                            // Storing the server url makes the next judgeCommit pass treat the
                            // cover as remote.
                            PublishGraphicTutorialsPresenter.this.mCoverPath = mapBean.urls;

                            // picJson becomes a one-element JSON array describing the cover with
                            // its url, compressed url, width and height.
                            ImageVideoJsonItem imageVideoJsonItem =new ImageVideoJsonItem();
                            imageVideoJsonItem.type="00";
                            imageVideoJsonItem.picUrl= mapBean.urls;
                            imageVideoJsonItem.picCompressUrl= mapBean.suourls;
                            imageVideoJsonItem.width= mapBean.width;
                            imageVideoJsonItem.height= mapBean.height;

                            List<ImageVideoJsonItem> imageVideoJsonItemList =new ArrayList<>();
                            imageVideoJsonItemList.add(imageVideoJsonItem);

                            picJson =new Gson().toJson(imageVideoJsonItemList);
                            judgeCommit();
                        }else {
                            failUpload("上传封面失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                        failUpload("上传封面失败");
                    }
                });
    }

    private void failUpload(final String msg) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mHud.isShowing()){
                    mHud.dismiss();
                }
                mView.onFail(msg);
            }
        });
    }

    /**
     * An entry counts as local when it is non-empty and not recognised as a server url. Empty
     * entries are ignored, and an empty list gives false.
     */
    private boolean isLocalFile(List<String> list){
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i)) && !CommonUtil.isServerImg(list.get(i))) {
                return true;
            }
        }
        return false;
    }



}
