/*
 * Gives a web page a JavaScript bridge and runs the long-press image flow. A long press reported
 * by the page is posted to MyHandler, which loads the image with Glide as a bitmap. DecodeCodeTask
 * then decodes a QR code from it in the background, and a drop-up dialog offers "save image" and,
 * when text was decoded, "recognise QR code". onClick acts on the chosen item, either opening or
 * showing the decoded text or starting a download through DownloadFilePresenter. The presenter
 * reports back through the IDownloadFileView callbacks, and of these only showPbLoading does
 * anything. longPressImageUrl, qrCodeText and moreOptionsDialog are set during this flow and read
 * in onClick.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.mine.settings.CommonH5Activity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoBrowserActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFilePresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BaseActivity implements DropUpListDialog.DialogItemClickListener
        ,  DownloadFileContact.IDownloadFileView{

    KProgressHUD progressHud;

    OrgMainPageBiz orgMainPageBiz;

    /**
     * Created during activity construction on the main thread, so it is bound to the main looper;
     * JavaScript bridge calls arrive on the WebView's own thread and are posted here.
     */
    private MyHandler mHandler = new MyHandler(WebViewActivity.this);

    DecodeCodeTask decodeCodeTask;

    /**
     * Set only when a decode returns non-empty text. It can keep an older value after a later
     * empty decode, but the QR item is then not offered.
     */
    String qrCodeText;

    /**
     * Set before the image is loaded; the save item downloads this URL.
     */
    String longPressImageUrl;

    DropUpListDialog moreOptionsDialog;

    //收藏类型
    public String collectFlg = "00";
    //点赞类型
    public String priseFlg = "00";

    /**
     * Items are matched by their text, so these labels must equal the strings added in
     * onTargetPostExecute.
     */
    @Override
    public void onClick(int position, String item) {
        switch (item){

            case "识别图中二维码":
                // Text containing "http" is treated as a link; anything else, such as "abc", is
                // only shown in a toast.
                if (qrCodeText.contains("http")) {
                    Intent intent = null;
                    // One fixed download address is opened with a system VIEW intent; every other
                    // link opens inside CommonH5Activity.
                    if (TextUtils.equals(qrCodeText, "http://download.example/jsp/webh5/AppDownload.jsp")) {
                        intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://download.example/jsp/webh5/AppDownload.jsp");
                        intent.setData(content_url);
                    } else {
                        intent = new Intent(this, CommonH5Activity.class);
                        intent.putExtra("common_title", "识别二维码");
                        String url = qrCodeText;
                        // Query parameters are appended with "&" when a query already exists; for
                        // example, "a/b?x=1" becomes "a/b?x=1&openWhere=02&type=01", and "a/b"
                        // becomes "a/b?openWhere=02&type=01".
                        if (url.contains("?")){
                            url = url + "&" + "openWhere=02" +
                                    "&" + "type=01";
                        }else {
                            url = url + "?" + "openWhere=02" +
                                    "&" + "type=01";
                        }
                        intent.putExtra("common_load_url", url);
                        intent.putExtra("need_share", "01");
                    }
                    startActivity(intent);
                } else {
                    ToastUtil.toastCenter(WebViewActivity.this, "解析结果：" + qrCodeText);
                }
                // Only this branch dismisses the dialog; the save branch leaves it as it is.
                if (!isFinishing() && moreOptionsDialog != null){
                    moreOptionsDialog.dismiss();
                }
                break;

            case "保存图片":
                // A new presenter is made for each save, with this activity receiving its
                // callbacks; downloadType stays "00".
                DownloadFilePresenter downloadFilePresenter = new DownloadFilePresenter(this, this, (Application) MyApplication.getContext());
                downloadFilePresenter.downloadFile(longPressImageUrl,downloadType,"pic");
                break;
        }
    }


    String pendingText = "";

    String downloadType = "00";

    public class JsInterface {

        @JavascriptInterface
        public void callNumber(String phoneNo){
            CommonUtil.doCallPhone(phoneNo, WebViewActivity.this);
        }

        @JavascriptInterface
        public void onImageLongClick(String imgUrl, String extraMsg){
            // Only the URL is passed on, as message code 0, and extraMsg is ignored. Posting hands
            // the work from the bridge thread to the main thread.
            Message message = new Message();
            message.obj = imgUrl;
            message.what = 0;
            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void onImageClick(String imgUrl, String extraMsg){
            // Opens the photo browser on a one-item list, positioned at index 0.
            ArrayList<String> listUrls = new ArrayList<>(1);
            listUrls.add(imgUrl);

            Intent intent = new Intent(WebViewActivity.this, PhotoBrowserActivity.class);

            intent.putExtra("position", 0);
            intent.putStringArrayListExtra("list", listUrls);
            startActivity(intent);
        }

        @JavascriptInterface
        public void goToOrgMainPage(String orgid, String orgname){

            new OrgMainPageBiz(WebViewActivity.this).go2OrgMainPage(orgname,"","");


        }
    }

    /**
     * 自定义handler类
     */
    private class MyHandler extends Handler {

        // 定义对象弱引用
        private final WeakReference<WebViewActivity> mActivity;

        private MyHandler(WebViewActivity activity) {
            // 初始化弱引用对象
            mActivity = new WeakReference<WebViewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns if the activity has already been collected.
            WebViewActivity activity = mActivity.get();
            // 传入的activity是否为空
            if (activity == null) {
                return;
            }

            // Only code 0, the long-press message, is handled.
            if (msg.what == 0) {
                String imgUrl = (String) msg.obj;
                loadImageToBitmap(imgUrl);


            }
        }
    }

    private void loadImageToBitmap(String imgUrl) {
        longPressImageUrl = imgUrl;
        // Glide.with(activity) ties the request to the activity's lifecycle. The decode is started
        // on the thread-pool executor, so decodes for several long presses can run at the same
        // time instead of queuing.
        Glide.with(WebViewActivity.this).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                decodeCodeTask = new DecodeCodeTask(WebViewActivity.this, resource);
                decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, WebViewActivity> {

        private  Bitmap bitmap;
        public DecodeCodeTask(WebViewActivity activity,Bitmap resource) {
            super(activity);
            this.bitmap=resource;
        }

        @Override
        protected String runInBackground(WebViewActivity activity, Void... params) {

            // Runs off the main thread because decoding the bitmap can be slow.
            return QRCodeDecoder.syncDecodeQRCode(bitmap);


        }

        @Override
        protected void onTargetPostExecute(WebViewActivity activity, String result) {
            // Avoids showing a dialog over an activity that is closing.
            if (activity.isFinishing())
                return;
            super.onTargetPostExecute(activity, result);
            List<String> dataList = new ArrayList<>();
            dataList.add("保存图片");
            // A fresh dialog replaces the field each time. "Save image" is always first, and the
            // QR item is added second only for a non-empty result.
            moreOptionsDialog = new DropUpListDialog(WebViewActivity.this,R.style.transdialog);
            if (!StringUtils.isEmptyString(result)){
                qrCodeText = result;
                dataList.add("识别图中二维码");
            }
            moreOptionsDialog.addViews(dataList);
            moreOptionsDialog.setTvTitle("更多操作");
            moreOptionsDialog.setDialogItemClickListener(WebViewActivity.this);
            moreOptionsDialog.show();
        }
    }

    /**
     * Download progress, success and failure are not shown to the user; only the loading indicator
     * reacts.
     */
    @Override
    public void update(long progress, long max) {

    }

    /**
     * 下载成功回调
     */
    @Override
    public void downloadSuccess() {

    }

    /**
     * 显示加载框
     *
     * @param isShow 是否显示
     */
    @Override
    public void showPbLoading(boolean isShow) {
        // The HUD is created lazily on the first show request. A hide request before any show does
        // nothing, and after that the same HUD is shown and dismissed again.
        if (progressHud == null){
            if (isShow){
                progressHud = HUDUtils.create(this);
                progressHud.show();
            }
        }else {
            if (isShow){
                progressHud.show();
            }else {
                progressHud.dismiss();
            }
        }
    }

    @Override
    public void downloadFail(String msg) {

    }
}
