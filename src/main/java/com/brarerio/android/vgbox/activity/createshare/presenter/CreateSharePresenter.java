/*
 * Collects a post's title, text, images, voice clip, video URL and link from the view, checks that
 * something was entered, uploads any voice clip and images, then sends the post to one of four
 * endpoints chosen by the view's type. commit drives the flow. toCheckInfoIsNull sets noticeType,
 * the voice-upload callback leads into the image step, and HandleImageThread passes a copy of the
 * images through uploadHandler to uploadFile. uploadFile's callbacks send the post only after
 * every image has succeeded. The fields voiceurl, picList, picsList, width and height are filled
 * by those uploads and read later when the request maps are built. On success each endpoint path
 * shows a toast, posts EventBus events and finishes the hosting screen, so the context must be an
 * Activity.
 */
package com.brarerio.android.vgbox.activity.createshare.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.activity.createshare.contact.CreateShareContact;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.datasource.GrowthRecordDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.event.CreateGrowthEvent;
import com.brarerio.android.vgbox.event.CreateHomeworkOrCommentEvent;
import com.brarerio.android.vgbox.event.CreateShareEvent;
import com.brarerio.android.vgbox.util.FileRequestBody;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.RetrofitCallBack;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscriber;

public class CreateSharePresenter implements CreateShareContact.IPresenter {
    String title;
    String describes;
    /**
     * Starts empty and is changed only by toCheckInfoIsNull; commit reads it to pick the upload
     * path, and getValueMap sends it as "ntype".
     */
    String noticeType = "";
    String linkUrl;
    boolean isLinkMode;
    String content;
    File[] images;
    File voice;
    /**
     * Recorded only when exactly one image is uploaded; getValueMap appends them to that single
     * URL.
     */
    private int height;
    private int width;
    private String TAG = CreateSharePresenter.class.getSimpleName();
    private Context context;
    private CreateShareContact.IView iView;
    private KProgressHUD progressHUD;
    private CreateShareDataSource datasource;
    private String contentpicurl = "";
    /**
     * Rebuilt from picsList on every getValueMap call.
     */
    private String contentpicsurl = "";
    private String contentVideoUrl;
    /**
     * Both arrays are index-aligned with the uploaded files and filled from each response's
     * getUrls and getSurls, so the order follows the images, not the order in which uploads
     * finish.
     */
    private String[] picList;
    private String[] picsList;
    /**
     * Set only by a successful voice upload; homeWorkCommit sends it when it is non-empty.
     */
    private String voiceurl;

    private GrowthRecordDataSource growthRecordDataSource;
    public CreateSharePresenter(Context context, CreateShareContact.IView iView)
    {
        this.context = context;
        this.iView = iView;
        datasource = new CreateShareDataSource();
        growthRecordDataSource =new GrowthRecordDataSource();
        // Created once and shown or dismissed around each network step of every commit.
        progressHUD = HUDUtils.create(context, "正在发布");
    }

    @Override
    public void commit(boolean isLinkMode) {
        // These fields must be assigned before toCheckInfoIsNull runs, because that check reads
        // isLinkMode, linkUrl, content, images and voice from the fields, not from the view.
        this.isLinkMode = isLinkMode;
        title = iView.getShareTitle();
        content = iView.getContent();
        images = iView.getImages();
        voice = iView.getVoice();
        describes = iView.getDescribes();
        contentVideoUrl = iView.getVideoUrls();
        // When the view still holds its clipboard prompt text, linkUrl becomes the shorter leading
        // phrase of that prompt; neither contains "http", so in link mode the check reports that
        // nothing was entered.
        if (iView.getLinkUrl().equals("剪切板中未检测到有效链接，再次点击插入链接可重新编辑")){
            linkUrl = "剪切板中未检测到有效链接";
        }else{
            linkUrl = iView.getLinkUrl();
        }
        // Empty input and overlong text both stop with a toast. For example, 10001 characters is
        // rejected and 10000 passes on to the upload decision.
        if (toCheckInfoIsNull()) ToastUtil.toastCenter(context, "您还没有添加内容!");
        else if (iView.getContent().length()>10000) ToastUtil.toastCenter(context, "正文内容超出限制!");
        else if ((noticeType.equals("02")||noticeType.equals("03"))||((iView.getType() == 5|| iView.getType() == 2 || iView.getType() == 3|| iView.getType() == 4) && (iView.getImages() != null && iView.getImages().length > 0)) || (iView.getVoice() != null)) {
            // Voice always goes first; its callback then starts the image step or sends the post,
            // so images and the final request follow a finished voice upload.
            if(iView.getVoice() != null){
                progressHUD.show();
                RetrofitCallBack callback = new RetrofitCallBack<UploadImageBeanMap>() {
                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                        // The HUD is dismissed here and shown again just before the post is sent,
                        // or by uploadFile once the images finish.
                        progressHUD.dismiss();
                        UploadImageBeanMap bean = response.body();
                        if(bean != null){
                            if(bean.isSucceed()){
                                voiceurl = bean.urls;
                                if((iView.getImages() != null && iView.getImages().length > 0))
                                {
                                    new HandleImageThread().start();
                                }else{
                                    progressHUD.show();
                                    // Dispatch table: type 0 shares, 5 creates homework, 2 creates
                                    // a comment, and any other value creates a notice. The same
                                    // table appears in uploadFile and in the no-upload branch
                                    // below.
                                    if (iView.getType() == 0) {
                                        shareCommit();
                                    }
                                    else if (iView.getType() == 5) {
                                        homeWorkCommit();
                                    }else if(iView.getType() == 2)
                                    {
                                        createComment();
                                    }else
                                    {
                                        createNotice();
                                    }
                                }
                            }else{
                                ToastUtil.toastCenter(context, bean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        progressHUD.dismiss();
                        ToastUtil.toastCenter(context, t.toString());
                    }

                    @Override
                    public void onProgress(long progress, long total) {
                        // 100L * progress / total is a long integer division that is only then
                        // widened to float. For example, 512 of 2048 gives 25.0, and 2047 of 2048
                        // gives 99.0.
                        float pop = 100L * progress / total;
                        Debug.log(TAG, "progress:" + pop);
                    }
                };
                RequestBody requestFile = RequestBody.create(MediaType.parse("file"), iView.getVoice());
                FileRequestBody fileRequestBody = new FileRequestBody(requestFile, callback);
                List<MultipartBody.Part> parts = new ArrayList<>(1);
                // A single multipart part named "files", carrying the voice file under its own
                // file name.
                parts.add(MultipartBody.Part.createFormData("files", iView.getVoice().getName(), fileRequestBody));
                new UploadFileModelImpl().uploadVoice("11", parts, callback);

            }else{
                // Without voice, every clause of the condition above requires a non-empty image
                // array, so the image thread always has files to copy.
                new HandleImageThread().start();
            }
        } else {
            // No media to upload, so the HUD is shown here and the post is sent at once.
            progressHUD.show();
            if (iView.getType() == 0) {
                shareCommit();
            }
            else if (iView.getType() == 5) {
                homeWorkCommit();
            }else if(iView.getType() == 2)
            {
                createComment();
            }
            else
            {
                createNotice();
            }
        }
    }

    /**
     * Builds the homework form from the view and the upload fields. voicelength is added only when
     * a voice URL exists and the view reports a non-empty length.
     */
    private void homeWorkCommit() {
        Map<String, String> mapdata = new HashMap<>();
        mapdata.put("authId", UserRepository.getInstance().getAuthId());
        mapdata.put("stids", iView.getStids());
        mapdata.put("claid", iView.getClaid());
        mapdata.put("content", iView.getContent());
        if(!StringUtils.isEmptyString(voiceurl))
        {
            mapdata.put("voiceurl", voiceurl);
            if(!StringUtils.isEmptyString(iView.getVoiceLength()))
            {
                mapdata.put("voicelength", iView.getVoiceLength());
            }
        }
        // getUrls turns a null array into "", so posts without images send empty picture fields.
        mapdata.put("contentpicurl", getUrls(picList));
        mapdata.put("contentpicsurl", getUrls(picsList));
        mapdata.put("contentvideo", contentVideoUrl);
        mapdata.put("title", title);
        mapdata.put("picdescribe", describes);
        mapdata.put("linkurl", iView.getLinkUrl());
        growthRecordDataSource.createNewHomeWork(mapdata, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
                // For homework, as on the notice path, the view is told of success in onNext.
            }

            @Override
            public void onError(Throwable e) {
                progressHUD.dismiss();
                ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(StringResponseData data) {
                progressHUD.dismiss();
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "发送成功!");
                    iView.onCommitSucess();
                    // The event carries the number of comma-separated student ids. For example,
                    // "4,8,15" gives 3.
                    EventBus.getDefault().post(new CreateGrowthEvent(iView.getStids().split(",").length));
                    EventBus.getDefault().post(new CreateHomeworkOrCommentEvent(5));
                    ((Activity)context).finish();
                } else {
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });
    }

    /**
     * Reached for every type other than 0, 5 and 2, including 3 and 4.
     */
    private void createNotice() {
        Map<String, String> mapdata = new HashMap<>();
        mapdata.put("authId", UserRepository.getInstance().getAuthId());
        mapdata.put("stids", iView.getStids());
        mapdata.put("claid", iView.getClaid());
        mapdata.put("content", iView.getContent());
        // Type 3 sends "01"; any other type that reaches this method, such as 4, sends "02".
        if (iView.getType() == 3)
        {
            mapdata.put("type", "01");
        }else
        {
            mapdata.put("type", "02");
        }
        mapdata.put("contentpicurl", getUrls(picList));
        mapdata.put("contentpicsurl", getUrls(picsList));
        mapdata.put("title", title);
        mapdata.put("picdescribe", describes);
        mapdata.put("linkurl", iView.getLinkUrl());
        growthRecordDataSource.createNewNotice(mapdata, new Subscriber<StringResponseData>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
                progressHUD.dismiss();
            }

            @Override
            public void onNext(StringResponseData data) {
                progressHUD.dismiss();
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "发送成功");
                    EventBus.getDefault().post(new CreateGrowthEvent(iView.getStids().split(",").length));
                    iView.onCommitSucess();
                    ((Activity)context).finish();
                } else {
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });
    }

    /**
     * Sends the same fields as homework except the voice fields, and does not call onCommitSucess.
     * Its event carries 2, matching the view type that routes here.
     */
    private void createComment() {
        Map<String, String> mapdata = new HashMap<>();
        mapdata.put("authId", UserRepository.getInstance().getAuthId());
        mapdata.put("stids", iView.getStids());
        mapdata.put("claid", iView.getClaid());
        mapdata.put("content", iView.getContent());
        mapdata.put("contentpicurl", getUrls(picList));
        mapdata.put("contentpicsurl", getUrls(picsList));
        mapdata.put("contentvideo", contentVideoUrl);
        mapdata.put("title", title);
        mapdata.put("picdescribe", describes);
        mapdata.put("linkurl", iView.getLinkUrl());
        growthRecordDataSource.createNewRemarkRecord(mapdata, new Subscriber<StringResponseData>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                progressHUD.dismiss();
                ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(StringResponseData data) {
                progressHUD.dismiss();
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "发送成功");
                    EventBus.getDefault().post(new CreateGrowthEvent(iView.getStids().split(",").length));
                    EventBus.getDefault().post(new CreateHomeworkOrCommentEvent(2));
                    ((Activity)context).finish();
                } else {
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });
    }

    /**
     * Joins the entries with commas and adds no trailing comma. For example, ["a","b","c"] gives
     * "a,b,c"; an empty array or null gives "".
     */
    private String getUrls(String[] picList) {
        String pictureStr;
        if (picList == null) {
            pictureStr = "";
        } else {
            StringBuilder pictureBuffer = new StringBuilder();
            for (int i = 0; i < picList.length; i++) {
                pictureBuffer.append(picList[i]);
                if (i != picList.length - 1)
                    pictureBuffer.append(",");
            }
            pictureStr = pictureBuffer.toString();
        }
        return pictureStr;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * uploadFile runs there rather than on HandleImageThread.
     */
    Handler uploadHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            uploadFile((File[]) msg.obj);
        }
    };

    /**
     * Copies the view's images into a fresh array on a background thread and posts it as the
     * message object, which uploadHandler casts back to File[].
     */
    public class HandleImageThread extends Thread{
        @Override
        public void run() {
            super.run();
            File[] files = new File[iView.getImages().length];
            for (int i = 0; i < iView.getImages().length; i++) {
                files[i] = iView.getImages()[i];
            }
            Message message = Message.obtain();
            message.obj = files;
            uploadHandler.sendMessage(message);

        }
    }

    private void uploadFile(File[] files)
    {
        // A one-element array lets the anonymous callbacks increment a counter they share across
        // all files.
        final int[] sucessCount = {0};
        // Reallocated on each call, sized to the file count, so each slot is written by the
        // callback for that position.
        picList = new String[files.length];
        picsList = new String[files.length];
        for (int i=0;i<files.length;i++) {
            RequestParams requestParams = new RequestParams();
            try {
                requestParams.put("files", files[i]);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            requestParams.put("savetype", "01");
            final int pos = i;
            AsyncRequestClient.post("http://www.upload-host.example/static/uploadFiles", requestParams, new AsyncRequestClient.IUploadImageListener() {
                @Override
                public void onUpLoadSuccess(UploadImageBean bean) {
                    // The temporary image directory is deleted on every successful response, not
                    // only after the last one.
                    FileUtils.deleteDir(Constants.TMP_IMG_PATH);
                    // Responses arriving after the screen starts finishing are ignored and do not
                    // add to the success count.
                    if (context == null || ((Activity) context).isFinishing()) return;
                    if (bean.getStatus() == 0) {
                        sucessCount[0]++;
                        picList[pos] = bean.getUrls();
                        picsList[pos] = bean.getSurls();
                        // Only a single-image upload records the size, which getValueMap needs for
                        // its single-URL suffix.
                        if (files.length == 1)
                        {
                            width = bean.getWidth();
                            height = bean.getHeight();
                        }
                        // The post is sent only when every file has returned status 0. A failed
                        // upload or a non-zero status leaves the count short, so no request
                        // follows. The HUD is shown here because the image path does not show it
                        // while uploading.
                        if (sucessCount[0] == files.length) {
                            progressHUD.show();
                            if (iView.getType() == 0) {
                                shareCommit();
                            }
                            else if (iView.getType() == 5) {
                                homeWorkCommit();
                            }else if(iView.getType() == 2)
                            {
                                createComment();
                            }else
                            {
                                createNotice();
                            }
                        }
                    } else {
                        ToastUtil.toastCenter(context, "图片上传失败!");
                    }
                }

                @Override
                public void onUpLoadFail(String msg) {
                    if (context == null || ((Activity) context).isFinishing()) return;
                    ToastUtil.toastCenter(context, msg);
                }

                @Override
                public void onProgress(int pro) {
                    // Progress is reported per image position so the view can update that image's
                    // indicator.
                    iView.uploadingImg(pos, pro);
                }
            });
        }

    }

    /**
     * Sends the share map from getValueMap through the share data source. On success it posts
     * CreateShareEvent and refreshes the user's integral before finishing.
     */
    private void shareCommit() {
        if (!UserRepository.getInstance().getRoleid().equals("02")
                && UserRepository.getInstance().getRoleid().equals("05")) {
        }

        Map map = getValueMap();
        datasource.createShare(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                progressHUD.dismiss();
                ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
                Debug.log(TAG, "onError:" + e.toString());
            }

            @Override
            public void onNext(StringResponseData data) {
                progressHUD.dismiss();
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "发布成功!");
                    EventBus.getDefault().post(new CreateShareEvent());
                    UserRepository.getInstance().updateIntegral();
                    ((Activity) context).finish();
                } else {
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });
    }

    /**
     * Builds the share request from the fields and the user repository. Unlike the other three
     * paths, it uses the linkUrl field, which may hold the substituted prompt phrase from commit.
     */
    private Map getValueMap() {
        Map map = new HashMap();
        map.put("title", title);
        map.put("picdescribe", describes);
        map.put("summary", content);
        contentpicsurl = getUrls(picsList);
        // A non-empty value with no comma holds exactly one URL, so the stored size is appended.
        // For example, "s1.jpg" at 640x480 becomes "s1.jpg!@640:;480"; two or more URLs are left
        // unchanged.
        if (contentpicsurl != null&&!contentpicsurl.isEmpty()&&!contentpicsurl.contains(","))
        {
            contentpicsurl = contentpicsurl + "!@" + width + ":;" + height;
        }
        map.put("contentpicurl", getUrls(picList));
        map.put("contentpicsurl", contentpicsurl);
        // The video URL is added only when non-empty, while the homework and comment maps always
        // include contentvideo.
        if(!StringUtils.isEmptyString(contentVideoUrl)){
            map.put("contentvideourl", contentVideoUrl);
        }
        map.put("linkurl", linkUrl);
        map.put("ntype", noticeType);
        // The organisation name is added only for an organisation identity whose org map is
        // non-null; the string concatenation turns the name into text.
        if (UserRepository.getInstance().isOrgIdenty()) {
            User.OrgMapBean bean = UserRepository.getInstance().getUserBean().getOrgmap();
            if (bean != null) {
                map.put("oname", "" + bean.getOname());
            }
        }
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("uid", UserRepository.getInstance().getUid());
        return map;
    }

    @Override
    public void sendCommentAchieClassVideo(boolean isOneStep) {
        commit(isOneStep);
    }

    @Override
    public boolean toCheckInfoIsNull() {
        boolean isNull;
        if (isLinkMode) {
            // In link mode only the link counts: any non-null linkUrl containing "http" passes,
            // and noticeType is "04" without text or "05" with text.
            if (linkUrl != null && linkUrl.contains("http"))
            {
                isNull = false;
                if (content == null || content.isEmpty()) {
                    noticeType = "04";
                } else {
                    noticeType = "05";
                }
            }
            else
                isNull = true;
        } else {
            isNull = false;
            // Outside link mode, text alone gives "01", media without text gives "02", and media
            // with text gives "03". No media and no text is empty.
            if ((voice == null) && (images == null || images.length <= 0)) {
                if (content == null || content.isEmpty()) {
                    isNull = true;
                } else {
                    noticeType = "01";
                }
            } else {
                if (content == null || content.isEmpty()) {
                    noticeType = "02";
                } else {
                    noticeType = "03";
                }
            }

        }
        return isNull;
    }

    @Override
    public void setDefaultText(String toString) {
        this.content = toString;
    }

    @Override
    public void setDefaultImage(String toString) {
        images = new File[]{new File(toString)};
    }

}
