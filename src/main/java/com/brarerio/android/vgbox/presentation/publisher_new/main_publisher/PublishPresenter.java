/*
 * Handles each editor action by checking a limit, uploading a file or asking the server whether
 * the content may be committed. It then writes the results into the view's entry list and asks the
 * view to redraw. Uploads finish asynchronously, and their callbacks check isViewFinished so
 * nothing touches a closed screen. Entry positions captured when an upload starts are the ones
 * written when it ends. The loading label is reset to "正在加载" whenever an upload ends, so the next
 * showLoading starts from that text.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.main_publisher;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.createcampaign.GetOrgQRCodeBiz;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.domain.publisher_new.PublishModelImpl;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.FileUtils;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class PublishPresenter implements PublishContract.Presenter {
    /**
     * Passed to CommonUtil.getNetErrorMessage when a network call fails.
     */
    private String TAG = PublishPresenter.class.getSimpleName();
    /**
     * Upper bound on entries: onUserClickAdd refuses once the list holds 50 or more, so the 51st
     * add only shows a toast.
     */
    private static int MAX_ITEM_COUNT = 50;


    private PublishContract.View mView;

    /**
     * Registers with the view before anything else, then starts the QR code request at once, so
     * setOrgQrcodeUrl may arrive at any time after construction.
     */
    public PublishPresenter(PublishContract.View view) {
        mView = view;
        mView.setPresenter(this);
        requestOrgQrcode();
    }

    /**
     * 发布器请求二维码
     */
    private void requestOrgQrcode() {
        // A failure is only logged; the view keeps whatever QR URL it had.
        new GetOrgQRCodeBiz(MyApplication.getContext())
                .getOrgQRCode(new GetOrgQRCodeBiz.onGetQrCodeCallBack() {
                    @Override
                    public void onLoadFailed(String e) {
                        Debug.log("发布器请求二维码失败", "onLoadFailed:" + e);
                    }

                    @Override
                    public void onLoadSuccess(String url) {
                        if (mView.isViewFinished()) {
                            return;
                        }
                        mView.setOrgQrcodeUrl(url);
                    }
                });
    }
    /**
     * Uploads the video at path and stores the returned string as videourl of the entry at
     * position. Progress goes to the HUD label as a truncated percentage, so 42.7 shows
     * "正在上传:42%". The position must still refer to the same entry when the upload ends.
     */
    private void uploadVideo(int position,String path){
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), path, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                if(mView.isViewFinished()){
                    return;
                }
                UploadImageBeanMap bean = new UploadImageBeanMap();
                bean.urls = t;
                mView.setHudLabel("上传完成");
                mView.showLoading(false);
                InfoEditTypeBean infoEditTypeBean = mView.getInfoList().get(position);
                infoEditTypeBean.videourl = bean.urls;
                //通知数据源更新
                mView.notifyList();
                // The temporary video directory is cleared only after a successful upload; onFail
                // leaves it in place.
                FileUtils.deleteDir(Constants.TMPVIDEO_DIR);
            }

            @Override
            public void onFail(String str) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.showToast(str);
                mView.setHudLabel("正在加载");
                mView.showLoading(false);
            }

            @Override
            public void onProgress(float progress) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.setHudLabel("正在上传:" + (int) progress + "%");
            }
        });
    }
    @Override
    public void onUserClickAdd(final int position,final android.view.View v) {
        if (mView.getInfoList().size() >= MAX_ITEM_COUNT) {
            mView.showToast("最多添加" + MAX_ITEM_COUNT + "个条目哦");
            return;
        }
        // location[1] is the top of the clicked view in screen pixels, used for both the bottom
        // and top checks.
        int location[] = new int[2];
        v.getLocationOnScreen(location);
        //点击的位置到屏幕底部的距离(不考虑状态栏和标题栏)
        int y = ViewUtils.getPhoneHeight(MyApplication.getContext()) - location[1];
        // At a density of 3 on a 2000 px screen, a click at y = 1700 leaves 300 px, which is below
        // 400 dp (1200 px). The view then scrolls by 900 px.
        if (y < ViewUtils.dp2px(MyApplication.getContext(), 400)) {
            //上滑
            mView.scrollViewScorllByPosition(ViewUtils.dp2px(MyApplication.getContext(), 400) - y);
        }
        int topHeight = ViewUtils.dp2px(MyApplication.getContext(), 200);
        // Same density: a click at y = 300 is above 200 dp (600 px), so the view scrolls by -300,
        // which moves content the other way.
        if (location[1] < topHeight) {
            //下滑
            mView.scrollViewScorllByPosition(-(topHeight - location[1]));
        }
        // The popup opens 200 ms after the scroll request. new Handler() binds to the calling
        // thread's Looper, so this must run on a thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.showSlectItemTypePop(position,v);
            }
        }, 200);
    }

    @Override
    public void onUserClickDelete(int position) {
        // -1 means no entry is selected, and the call does nothing.
        if (position == -1) return;
        InfoEditTypeBean bean = mView.getInfoList().get(position);
        // An entry with no text, image or video is removed at once; any content first asks for
        // confirmation.
        if (TextUtils.isEmpty(bean.htmlContent) && TextUtils.isEmpty(bean.imgurl) && TextUtils.isEmpty(bean.videourl)) {
            mView.moveItem(position);
        } else {
            mView.showDeleteDialog(position);
        }
    }

    @Override
    public void onUserClickNextSetp(final ShareInformationBean bean) {
        // A null list becomes empty, so Gson writes "[]" instead of "null" into htmltext.
        if(bean.list == null){
            bean.list = new ArrayList<>();
        }
        bean.htmltext = new Gson().toJson(bean.list);
        // Sends the serialized bean to the server check. An error just shows its message. On
        // success, the bean is cached under "info_data" on a background thread, and only then is
        // the next screen requested.
        new PublishModelImpl().checkCanCommit(bean
                , new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String msg) {
                        if(mView.isViewFinished()){
                            return;
                        }
                        mView.showToast(msg);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        mView.showLoading(true);
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                if(mView.isViewFinished()){
                                    return;
                                }
                                //将要发布的文件缓存至本地
                                FileCacheManager.getInstance(MyApplication.getContext()).cacheFile("info_data", bean);
                                mView.toSetDetailActivity();
                            }
                        });

                    }
                });

    }

    @Override
    public void onUserClickPreView(final ShareInformationBean bean) {
        if(bean.list == null){
            bean.list = new ArrayList<>();
        }
        bean.htmltext = new Gson().toJson(bean.list);

        new PublishModelImpl().checkCanCommit(bean
                , new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String msg) {
                        if(mView.isViewFinished()){
                            return;
                        }
                        mView.showToast(msg);
                    }

                    @Override
                    public void onSuccess(ResponseData data) {
                        mView.showLoading(true);
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                if(mView.isViewFinished()){
                                    return;
                                }
                                //将要发布的文件缓存至本地
                                FileCacheManager.getInstance(MyApplication.getContext()).cacheFile("info_data", bean);
                                mView.toPreViewActivity();
                            }
                        });

                    }
                });
    }

    @Override
    public void onUserSelectImg(final int addIndex, List<String> imgList) {
        mView.setHudLabel("正在上传");
        mView.showLoading(true);
        new UploadFileModelImpl()
                .uploadImage(mView.getImageModule(), "01", 1, imgList, new Callback<UploadImageBeanMap>() {
                    @Override
                    public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                        if(mView.isViewFinished()){
                            return;
                        }
                        mView.showToast(CommonUtil.getNetErrorMessage(TAG, t, "http://www.upload-host.example/static/uploadFiles"));
                        mView.setHudLabel("正在加载");
                        mView.showLoading(false);
                    }

                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                        if(mView.isViewFinished()){
                            return;
                        }
                        UploadImageBeanMap bean = response.body();

                        // A missing body closes the loading state silently, with no toast.
                        if (bean == null) {
                            mView.setHudLabel("正在加载");
                            mView.showLoading(false);
                            return;
                        }
                        if (!bean.isSucceed()) {
                            mView.showToast(bean.errmsg);
                            mView.setHudLabel("正在加载");
                            mView.showLoading(false);
                            return;
                        }

                        // Index i of urls is paired with index i of thumbUrls, so both lists are
                        // expected in the same order.
                        String[] urls = bean.urls.split(",");
                        String[] thumbUrls = bean.suourls.split(",");

                        //给编辑条目赋值
                        InfoEditTypeBean infoEditTypeBean = (mView.getInfoList()).get(addIndex);
                        infoEditTypeBean.imgurl = urls[0];
                        infoEditTypeBean.thumbUrl = thumbUrls[0];
                        //通知数据源更新
                        mView.notifyList();

                        // With 3 URLs and addIndex 4, entry 4 is updated and new entries go to
                        // positions 5 and 6, keeping the selection order.
                        if (urls.length > 1) {
                            //选择了多张图片,添加其余的图片
                            for (int i = 1; i < urls.length; i++) {
                                InfoEditTypeBean bean1 = new InfoEditTypeBean();
                                bean1.type = "02";
                                bean1.imgurl = urls[i];
                                bean1.thumbUrl = thumbUrls[i];
                                //循环添加条目
                                mView.insertItem(bean1, addIndex + i);
                            }
                        }
                        mView.showLoading(false);
                        mView.setHudLabel("正在加载");
                    }
                });
    }

    @Override
    public void onUserSelectVideo(final int addIndex, String recordPath) {
        String videoCover = CommonUtil.getFirstFrame(recordPath);
        List<String> list = new ArrayList<>();
        list.add(videoCover);
        mView.setHudLabel("正在压缩");
        mView.showLoading(true);
        new UploadFileModelImpl()
                .uploadImage(mView.getImageModule(), "01", 1, list, new Callback<UploadImageBeanMap>() {
                    @Override
                    public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                        if(mView.isViewFinished()){
                            return;
                        }
                        mView.showToast(CommonUtil.getNetErrorMessage(TAG, t, "http://www.upload-host.example/static/uploadFiles"));
                        mView.setHudLabel("正在加载");
                        mView.showLoading(false);
                    }

                    @Override
                    public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                        if(mView.isViewFinished()){
                            return;
                        }
                        UploadImageBeanMap bean = response.body();

                        // On a null body or an unsuccessful result, this callback leaves the
                        // loading state as it is; closing it is left to the video upload's
                        // callbacks.
                        if (bean == null) {
                            return;
                        }
                        if (!bean.isSucceed()) {
                            mView.showToast(bean.errmsg);
                            return;
                        }

                        //给编辑条目赋值
                        InfoEditTypeBean infoEditTypeBean = (mView.getInfoList()).get(addIndex);
                        // Only one image was sent, so urls and suourls are stored whole rather
                        // than split.
                        infoEditTypeBean.imgurl = bean.urls;
                        infoEditTypeBean.thumbUrl = bean.suourls;
                        //通知数据源更新
                        mView.notifyList();
                    }
                });
        uploadVideo(addIndex,recordPath);



    }


     @Override
    public void onUserSelectVoice(String recordPath,final long duration,final int index) {
        mView.showLoading(true);
        new UploadFileModelImpl().uploadVoice("11", new File(recordPath), new Callback<UploadImageBeanMap>() {
            @Override
                public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                    if(mView.isViewFinished()){
                        return;
                    }
                    mView.showLoading(false);
                    UploadImageBeanMap bean = response.body();
                    // Loading is already hidden here, so a missing body ends the action silently,
                    // without success or failure reported.
                    if(bean == null){
                        return;
                    }
                    if(bean.isSucceed()){
                        mView.uploadVoiceSuccess(bean,duration,index);
                    }else{
                        mView.uploadVoiceFail(bean.errmsg);
                    }
                }

                @Override
                public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                    if(mView.isViewFinished()){
                        return;
                    }
                    mView.showLoading(false);
                    mView.uploadVoiceFail(CommonUtil.getNetErrorMessage(TAG , t ,
                            "http://www.upload-host.example/static/uploadFiles"));
                }
            });

    }
}
