/*
 * A foreground service that publishes a post with images or a video through a presenter. Clients
 * bind and call `DynamicInfoBinder`, which first caches each new post locally under a nid. Only
 * one upload runs at a time: posts arriving during an upload are only cached. The service is the
 * presenter's view, and the presenter reads the post through the getters and reports back through
 * the callbacks below. Each step posts one reused `UploadDynamicEvent` on `EventBus` and updates
 * notification id 1. Status 0 means started, 1 in progress, 2 published and 3 error. After a
 * success, the next cached post is uploaded, or the service stops when the cache is empty.
 */
package com.brarerio.android.vgbox.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.event.UploadDynamicEvent;
import com.brarerio.android.vgbox.presentation.dynamics.CreateOrgDynamicsPresenterImpl;
import com.brarerio.android.vgbox.presentation.dynamics.OrgDynamicsContact;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadDynamicService extends Service implements OrgDynamicsContact.CreateDynamicsView {

    /**
     * Assigned only through `setPresenter`; the binder methods call it, so it must be set before
     * any upload starts.
     */
    OrgDynamicsContact.CreateDynamicsPresenter presenter;
    String dynamicsTitle;
    String content;
    List<String> uploadImageList;
    String videoPath;
    String describes;
    String selectOrgids;
    boolean noNeedSync;
    /**
     * 是否正在上传， true： 上传中
     */
    private boolean isUploading;
    private static final String TAG = "UploadDynamicService";
    /**
     * Cover URLs. For a video post both start as the local first-frame path and are replaced by
     * the uploaded URLs in `uploadImageSuccess`.
     */
    private String mPicurls;
    private String mPicSurls;
    /**
     * Nid of the post currently uploading; it is the cache key removed on success or error and is
     * sent in every event.
     */
    private String mNid;
    /**
     * Empty for image posts. For video posts it holds the local path until `uploadSuccess` stores
     * the uploaded URL. Its emptiness chooses the progress scale in `uploadImageProgress`.
     */
    private String mVideoUrls;
    private DynamicInfoBinder mBinder;
    private Notification mNotification;
    private NotificationManager manager;
    /**
     * A single instance is reused for every post and every event, so listeners receive the same
     * object each time.
     */
    private UploadDynamicEvent event;

    private void removeCache(String nid){
        FileUtils.removeDynamicCache(UploadDynamicService.this, nid);
    }

    private void sendUploadEvent(int status, String tip, String nid, String vLocalUrl, int progress){
        // Null or empty arguments leave the earlier value in place. For example, error sends pass
        // a null local URL, so listeners still see the last cover path.
        if (!TextUtils.isEmpty(vLocalUrl)) event.videoLocalUrl = vLocalUrl;
        if (!TextUtils.isEmpty(tip)) event.tip = tip;
        if (!TextUtils.isEmpty(nid)) event.nid = nid;
        event.status = status;
        event.progress = progress;
        EventBus.getDefault().post(event);
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Object data = intent.getSerializableExtra("data");
        // Each bind replaces `mBinder`, which `commitSuccess` later uses to continue with cached
        // posts.
        mBinder = new DynamicInfoBinder();
        return mBinder;
    }

    @Override
    public boolean noNeedSync() {
        return noNeedSync;
    }

    @Override
    public String getSelectOrgids() {
        return selectOrgids;
    }

    @Override
    public String getDescribes() {
        return describes;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        event = new UploadDynamicEvent();
        new CreateOrgDynamicsPresenterImpl(this);
        isUploading = false;
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public String getDynamicsTitle() {
        return dynamicsTitle;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public List<String> getToUploadImageList() {
        return uploadImageList;
    }

    @Override
    public String getVideoUrls() {
        // Wraps a single URL in a JSON array, e.g. `a.mp4` becomes `["a.mp4"]`; a null or empty
        // value is returned unchanged.
        if(!TextUtils.isEmpty(mVideoUrls)) {
            String[] vUrl = new String[1];
            vUrl[0] = mVideoUrls;
            return new Gson().toJson(vUrl);
        }
        return mVideoUrls;
    }

    @Override
    public String getPicUrls() {
        return mPicurls;
    }

    @Override
    public String getPicSUrls() {
        return mPicSurls;
    }

    @Override
    public boolean isViewFinished() {
        return false;
    }

    @Override
    public void setPresenter(OrgDynamicsContact.CreateDynamicsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Shows the same tip whether `isLoading` is true or false.
        setNotificationTip("正在发布");
    }

    public void setNotificationTip(String tip){
        // Uses id 1, the same id passed to `startForeground`, so this replaces the text of the
        // foreground notification.
        manager.notify(1, buildNotification(tip));
    }

    public class DynamicInfoBinder extends Binder{
        public void commitImages(String title, String content, List<String> imgList, String describes, String nid, String orgIds, boolean noNeedSync){
            // The cache entry has an empty video and the joined image list as both pic fields, and
            // the returned nid becomes the key. A non-empty nid (as passed by `handleUnCommit`)
            // skips re-caching.
            if(TextUtils.isEmpty(nid)){// 如果为新发布的动态，就缓存到本地
                nid = FileUtils.saveDynamicBeanToCache(UploadDynamicService.this, title, content, "", CommonUtil.listToString(imgList, ","), CommonUtil.listToString(imgList, ","), describes, orgIds, noNeedSync);
            }

            // A post submitted during an upload stays only in the cache; `handleUnCommit` picks it
            // up after the current post succeeds.
            if(isUploading){ // 如果已经在上传了，则不添加
                Debug.log(TAG, "正在上传,只需存到本地");
                return;
            }
            isUploading = true;
            Debug.log(TAG, "缓存到本地并记录当前nid");
            mNid = nid;

            UploadDynamicService.this.noNeedSync = noNeedSync;
            dynamicsTitle = title;
            UploadDynamicService.this.content = content;
            uploadImageList = imgList;

            // Cleared so `getVideoUrls` returns empty and image progress uses the 0–20 scale.
            mVideoUrls = "";
            selectOrgids = orgIds;
            UploadDynamicService.this.describes = describes;

            // Foreground is started only on the first post; later posts just update the tip
            // through `setNotificationTip`.
            if (mNotification == null) {
                mNotification = buildNotification("正在发布...");
                startForeground(1, mNotification);
            }
            // `imgList.get(0)` is sent as the preview, so the list must not be empty.
            sendUploadEvent(0, "正在发送", mNid, imgList.get(0), 0);
            Debug.log(TAG, "上传图片动态的title:" + dynamicsTitle);
            // An image post goes straight to the image upload; `uploadImageSuccess` then triggers
            // the commit.
            presenter.uploadImage();
        }

        public void commitVideo(String title, String content, List<String> imgList, String videoPath, String describes, String nid, String orgIds, boolean noNeedSync) {
            // 上传视频
            String vUrl = videoPath;
            if (!TextUtils.isEmpty(videoPath)) {
                String[] vUrlStr = new String[1];
                vUrlStr[0] = videoPath;
                vUrl = new Gson().toJson(vUrlStr);
            }


            if(TextUtils.isEmpty(nid)){// 如果为新发布的动态，就缓存到本地
                // `imgList.get(0)` runs here before the emptiness check below, so a new video post
                // needs at least one cover image.
                nid = FileUtils.saveDynamicBeanToCache(UploadDynamicService.this, title, content, vUrl, imgList.get(0), imgList.get(0), describes, orgIds, noNeedSync);
            }

            if(isUploading){ // 如果已经在上传了，则不添加
                Debug.log(TAG, "正在上传,只需存到本地");
                return;
            }
            isUploading = true;
            Debug.log(TAG, "缓存到本地并记录当前nid");
            mNid = nid;

            UploadDynamicService.this.noNeedSync = noNeedSync;
            dynamicsTitle = title;
            UploadDynamicService.this.content = content;
            uploadImageList = imgList;
            selectOrgids = orgIds;
            if(!CommonUtil.isListEmpty(imgList)) {
                mPicurls = imgList.get(0);
                mPicSurls = imgList.get(0);
            }
            UploadDynamicService.this.videoPath = videoPath;
            // Holds the local path until `uploadSuccess` overwrites it with the uploaded URL.
            mVideoUrls = videoPath;
            UploadDynamicService.this.describes = describes;
            if (mNotification == null) {
                mNotification = buildNotification("正在发布...");
                startForeground(1, mNotification);
            }
            sendUploadEvent(0, "正在发送", mNid, mPicurls, 0);
            Debug.log(TAG, "上传视频动态的title:" + dynamicsTitle);
            presenter.uploadVideo(videoPath, new OrgDynamicsContact.UploadVideoCallBack() {
                @Override
                public void onProcess(float progress) {
                    // Compression fills 0–40 of the overall progress: 50% gives 50*40/100 = 20.
                    int process = (int)progress;
                    UploadDynamicService.this.setNotificationTip("压缩进度:" + process + "%");
                    sendUploadEvent(1, "正在压缩", mNid, mPicurls, process*40/100);
                }

                @Override
                public void compressSuccess() {
                    sendUploadEvent(1, "正在上传", mNid, mPicurls, 40);
                    UploadDynamicService.this.setNotificationTip("正在上传:0%");
                }

                @Override
                public void onUploadProcess(float progress) {
                    int process = (int)progress;
                    UploadDynamicService.this.setNotificationTip("正在上传:" + process + "%");
                    // Upload fills 40–80: 50% gives 40+50*40/100 = 60.
                    sendUploadEvent(1, "正在上传", mNid, mPicurls, 40+process*40/100);
                }

                @Override
                public void showError(String tip) {
                    isUploading = false;
                    UploadDynamicService.this.setNotificationTip("发生错误:"+tip);
                    // On error the cached post is deleted, so `handleUnCommit` will not retry it.
                    sendUploadEvent(3, "发生错误:"+tip, mNid, null, 0);
                    removeCache(mNid);
                }

                @Override
                public void uploadSuccess(UploadImageBeanMap vUrls) {
                    mVideoUrls = vUrls.urls;
                    sendUploadEvent(1, "正在发布", mNid, mPicurls, 80);
                    // Next, the cover image is uploaded; with `mVideoUrls` now non-empty,
                    // `uploadImageProgress` reports a fixed 80.
                    presenter.uploadImage();
                }
            });

        }

        /**
         * 处理未上传动态
         */
        public void handleUnCommit(){
            // Processes at most one cached post per call; further posts follow through the
            // chaining in `commitSuccess`.
            if(isUploading) // 如果当前有正在上传的，则先不执行处理。
                return;
            List<InformationBean.DataBean>  dataBeanList = FileUtils.getCacheDynamicBean(UploadDynamicService.this);
            if(!CommonUtil.isListEmpty(dataBeanList)){
                // Takes the last entry of the cache list.
                InformationBean.DataBean dataBean = dataBeanList.get(dataBeanList.size()-1);
                Debug.log(TAG, "开始处理未上传的动态 nid="+dataBean.getNid() + "title:"+dataBean.getTitle());
                if(!TextUtils.isEmpty(dataBean.getContentvideo())){
                    try {
                        if (!TextUtils.isEmpty(dataBean.getContentvideo())) {
                            String[] vUrl = new Gson().fromJson(dataBean.getContentvideo(), new TypeToken<String[]>() {
                            }.getType());
                            // Any result other than exactly one path is treated as corrupt, and
                            // the entry is dropped.
                            if (vUrl == null || vUrl.length != 1) { // 数据异常
                                FileUtils.removeDynamicCache(UploadDynamicService.this, dataBean.getNid());
                                return;
                            }
                            videoPath = vUrl[0];
                        }
                    }catch (JsonParseException e){ // 缓存数据无法解析
                        FileUtils.removeDynamicCache(UploadDynamicService.this, dataBean.getNid());
                        return;
                    }

                    // The cover is regenerated from the video's first frame instead of using the
                    // cached pic URL.
                    String vFirstFrame = CommonUtil.getFirstFrame(videoPath);
                    List<String> pics = new ArrayList<>();
                    pics.add(vFirstFrame);
                    // Passing the existing nid means `commitVideo` does not cache the post a
                    // second time.
                    mNid = dataBean.getNid();
                    commitVideo(dataBean.getTitle(), dataBean.getSummary(),
                            pics, videoPath, dataBean.getPicdescribe(), mNid, dataBean.selectOrgids, dataBean.isNoNeedSync());
                }else {
                    mNid = dataBean.getNid();
                    commitImages(dataBean.getTitle(), dataBean.getSummary(),
                            CommonUtil.stringToList(dataBean.getContentpicurl(), ","),dataBean.getPicdescribe(),mNid, dataBean.selectOrgids, dataBean.isNoNeedSync());
                }
            }
        }
    }

    @Override
    public void commitSuccess() {
        isUploading = false;
        removeCache(mNid);

        setNotificationTip("发布成功");
        // Two events are sent: progress 100 with status 1, then status 2 for completion.
        sendUploadEvent(1, "发布成功", mNid, null, 100);
        sendUploadEvent(2, "发布成功", mNid, null, 0);
        Debug.log(TAG, "发布成功 :"+mNid);

        // `mBinder` exists here because uploads only start through a bound binder; the service
        // stops only once the cache is empty.
        if(!CommonUtil.isListEmpty(FileUtils.getCacheDynamicBean(UploadDynamicService.this))){
            mBinder.handleUnCommit();
        }else {
            stopSelf();
        }
    }

    @Override
    public void commitFail(String msg) {
        // Clears the busy flag and the cached post, but neither starts the next cached post nor
        // stops the service.
        isUploading = false;
        removeCache(mNid);

        setNotificationTip("发布失败:"+msg);
        sendUploadEvent(3, "发布失败:"+msg, mNid, null, 0);
    }

    @Override
    public void uploadImageProgress(int progress) {
        // Image upload progress is scaled to 0–20, e.g. 50 becomes 10. A video's cover stays at 80.
        sendUploadEvent(1, "正在上传", mNid, null, TextUtils.isEmpty(mVideoUrls) ? 20*progress/100 : 80);
    }

    @Override
    public void uploadImageFail(String errorMsg) {
        isUploading = false;
        setNotificationTip("封面图上传失败："+errorMsg);
        sendUploadEvent(3, "封面图上传失败："+errorMsg, mNid, null, 0);
        removeCache(mNid);
    }

    @Override
    public void uploadImageSuccess(UploadImageBeanMap bean) {
        // A null bean or null `urls` keeps the previous cover URLs, which for a video post is the
        // local frame path.
        if(bean!=null){
            String uploadUrls = bean.urls;
            if(uploadUrls != null){
                mPicurls = uploadUrls;
                mPicSurls = bean.suourls;
            }
        }
        // Progress stays at 99 until the presenter's commit reports success.
        sendUploadEvent(1, "正在上传", mNid, mPicurls, 99);
        presenter.commit();
    }

    Notification buildNotification(String text){

        // Creating a channel with the same id on every call does not duplicate it; the existing
        // channel is kept.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "channel_id";// The id of the channel.
            CharSequence name = "发布机构动态";// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Configure the notification channel.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            manager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_we17);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_we17));
        builder.setAutoCancel(false);
        builder.setContentTitle("发布机构动态");
        builder.setContentText(text);
        // 通知的显示时间
        builder.setWhen(System.currentTimeMillis());
        // Must match the channel id created above on Android O and later; older versions ignore
        // it.
        builder.setChannelId("channel_id");
        return builder.build();

    }
}
