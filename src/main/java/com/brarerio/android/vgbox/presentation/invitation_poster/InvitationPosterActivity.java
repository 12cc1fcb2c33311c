/*
 * Shows a poster page in an embedded web view and lets the user save it to the gallery, share it,
 * or open an editor for it. onCreate binds the views, builds the web view in initWebView and
 * starts loadData, whose callbacks all end in loadUrl to open the page. The page reports its state
 * through alert messages and through the bridge object registered as "android". Download and share
 * taps ask the page for its image, and getImgUrl receives it as Base64 and either saves or shares
 * it, depending on mGetBitmapType, which the tap set beforehand. Bridge calls arrive off the main
 * thread, so every view change is posted through mHandler.
 */
package com.brarerio.android.vgbox.presentation.invitation_poster;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StartPictureBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.datasource.StartPictureDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.ContextUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ThreadExecutor;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

/**
 * @description: 邀请海报
 */
public class InvitationPosterActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_webview)
    FrameLayout flWebview;
    @BindView(R.id.rl_download_picture)
    RelativeLayout rlDownloadPicture;
    @BindView(R.id.rl_edit_poster)
    RelativeLayout rlEditPoster;
    @BindView(R.id.bottom_tab)
    LinearLayout bottomTab;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.img_pyq)
    ImageView imgPyq;
    @BindView(R.id.img_weixin)
    ImageView imgWeixin;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_weibo)
    ImageView imgWeibo;
    @BindView(R.id.img_qzon)
    ImageView imgQzon;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;


    //distinguish share type and download type
    private static final String SHARE_TYPE = "01";
    private static final String DOWNLOAD_TYPE = "00";
    private StartPictureDataSource dataSource;
    private StartPictureBean startPictureBean;
    private ShareHelper shareHelper;
    /**
     * Set by each download or share tap just before the page is asked for its image. getImgUrl
     * reads it once the decoded bitmap is ready, so the latest tap decides whether the image is
     * saved or shared.
     */
    private String mGetBitmapType;
    /**
     * Platform code handed to shareHelper.sharePoster. Only the share taps set it, with values 1
     * to 5.
     */
    private int sharePlatform;
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper. The bridge methods use it to reach the views.
     */
    private Handler mHandler = new Handler();

    /**
     * Built in code rather than in the layout, then added to flWebview. It must exist before
     * loadData runs, because every data callback ends in loadUrl.
     */
    WebView webView;
    /**
     * Shared by the download and share flows. Each tap sets its label and shows it, and getImgUrl
     * dismisses it.
     */
    KProgressHUD progressHud;

    /**
     * Configures the web view and its alert and back-key handling, then sizes its container to a
     * 1.61 height-to-width ratio. It must run after ButterKnife.bind, because it uses mLlRefresh,
     * tvTitle and flWebview.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initWebView() {
        //初始化显示刷新图片
        mLlRefresh.setVisibility(View.VISIBLE);
        tvTitle.setText("邀请海报");

        progressHud = HUDUtils.create(this);

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // Exposes JsInterface to page scripts as window.android, which is how the page reaches
        // editSuccess and getImgUrl.
        webView.addJavascriptInterface(new JsInterface(), "android");
        settings.setUseWideViewPort(true);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDisplayZoomControls(false);
        // This client is replaced by the alert-handling one set further down, since the web view
        // keeps only the last client set.
        webView.setWebChromeClient(new WebChromeClient());
        //默认缓存模式
        settings.setCacheMode(-1);
        settings.setDomStorageEnabled(true);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //兼容模式: https页面中不加载http脚本
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setInitialScale(99);
        settings.setTextZoom(100);
        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                // Returning false lets the web view load every navigation itself instead of
                // handing it elsewhere.
                return false;
            }
        });

        //处理H5的alert回调
        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {

            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            // Alerts carry status codes, not text for the user: "01" shows the web view, "02" and
            // "03" show a failure toast, and any non-null message hides the refresh placeholder.
            // Cancelling the result and returning true means no dialog appears.
            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message, JsResult result) {
                Debug.log(TAG, "message：" + message);
                if (message != null) {
                    if ("01".equals(message)) {
                        view.setVisibility(View.VISIBLE);
                        Debug.log(TAG, "title：" + view.getTitle());
                    } else if ("02".equals(message)) {
                        ToastUtil.loadFialTip(InvitationPosterActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        ToastUtil.loadFialTip(InvitationPosterActivity.this, "后台错误");
                    }
                    mLlRefresh.setVisibility(View.GONE);
                }

                Debug.log("message======", message);
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (isFinishing()) {
                    return;
                }
            }
        });

        //按1.61的高宽比设置WebView的大小
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flWebview.addView(webView, layoutParams);
        //设置WebView的大小
        int phoneHeight = ViewUtils.getPhoneHeightWithAnyBar(this) + ViewUtils.dp2px(this, 5.0f);
        int phoneWidth = ViewUtils.getPhoneWidth(this);

        // Example: a height of 1920 plus 15 (5 dp at 3x) gives 1935 against a width of 1080. That
        // ratio is 1.79 > 1.61, so the height becomes (int)(1080 × 1.61) = 1738 and the width
        // stays 1080. With 1600 × 1080 the ratio is 1.48, so the width becomes (int)(1600 / 1.61)
        // = 993.
        double ratio = phoneHeight / (double) phoneWidth;
        if (ratio > 1.61) {
            phoneHeight = (int) (phoneWidth * 1.61);
        } else if (ratio < 1.61) {
            phoneWidth = (int) (phoneHeight / 1.61);
        }
        // The cast requires flWebview's parent to be a RelativeLayout; any other parent makes it
        // throw ClassCastException.
        layoutParams = (RelativeLayout.LayoutParams) flWebview.getLayoutParams();
        layoutParams.height = phoneHeight;
        layoutParams.width = phoneWidth;

        flWebview.setLayoutParams(layoutParams);
        //考虑返回键
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled. When the page has history, back steps through it and
                // consumes the key; otherwise returning false leaves back to the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Fetches the poster data for the current orgid and authId and keeps it in startPictureBean
     * for the editor. Every callback calls loadUrl, so the page opens even when the request fails.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("orgid", UserRepository.getInstance().currentOrgid());
        map.put("authId", UserRepository.getInstance().getAuthId());
        dataSource.findStartPictureAndMsg(map, new Subscriber<StartPictureBean>() {
            @Override
            public void onCompleted() {
                loadUrl();
            }

            @Override
            public void onError(Throwable e) {
                // The error text is shown as it is, and startPictureBean keeps its previous value,
                // which may be null.
                ToastUtil.toastCenter(InvitationPosterActivity.this, e.toString());
                loadUrl();
            }

            @Override
            public void onNext(StartPictureBean startPictureBean) {
                InvitationPosterActivity.this.startPictureBean = startPictureBean;

                // When the response has no lname, the label passed in the intent as
                // "arg_org_label" fills it, so the editor receives a name.
                if (InvitationPosterActivity.this.startPictureBean.getMap() != null) {
                    if (StringUtils.isEmptyString(InvitationPosterActivity.this.startPictureBean.getMap().getLname())) {
                        InvitationPosterActivity.this.startPictureBean.getMap().setLname(getIntent().getStringExtra("arg_org_label"));
                    }
                }

                loadUrl();
            }
        });
    }

    /**
     * Opens the poster page for the current orgid with a fixed type parameter. It reads nothing
     * from startPictureBean.
     */
    private void loadUrl() {
        //TO H5
        StringBuilder param = new StringBuilder();
        param.append("https://www.poster-host.example/jsp/webh5/app_studyOrgDown.html");
        param.append("?orgid=");
        param.append(UserRepository.getInstance().currentOrgid());
        param.append("&type=");
        param.append("01");

        Debug.log(TAG, "海报url:" + param.toString());
        webView.loadUrl(param.toString());
    }

    /**
     * Asks for storage access, with request code 1, only when the read or write storage permission
     * is missing. It does not wait for the answer, and the download tap that called it simply
     * returns.
     */
    private void toGetPermission() {
        //请求权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //请求多个权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to shareHelper first, whatever the request code, so share flows
        // started from here receive their results.
        shareHelper.shareOnActivityResult(requestCode, resultCode, data);

        //编辑海报返回
        if (resultCode == RESULT_OK && requestCode == RequestCode.EDIT_POSTER_CODE) {
            mLlRefresh.setVisibility(View.VISIBLE);
            loadData();
            loadUrl();
        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_poster);
        // Binding must come before initWebView, which touches the bound views. The returned
        // unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        // dataSource and shareHelper must exist before loadData runs and before any tap or
        // activity result uses them.
        dataSource = new StartPictureDataSource();
        shareHelper = new ShareHelper(this);
        initWebView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before it is removed from its container and before the
        // activity itself is torn down.
        webView.destroy();
        flWebview.removeAllViews();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the web view along with the activity keeps the page paused while
        // the screen is not in front.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // On return from a share target, any loading indicator that shareHelper showed is
        // dismissed.
        if (shareHelper != null) {
            shareHelper.shareOnResumeDismissLoading();
        }
    }

    /**
     * Handles the eight bound click targets. Download and share taps all call the page's
     * establish_img() and wait for getImgUrl; they differ only in mGetBitmapType and
     * sharePlatform.
     */
    @OnClick({R.id.iv_finish, R.id.rl_download_picture, R.id.rl_edit_poster, R.id.img_pyq, R.id.img_weixin, R.id.img_qq, R.id.img_weibo, R.id.img_qzon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_download_picture:

                // Without both storage permissions, the tap only requests them and returns. The
                // user has to tap again after granting.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    toGetPermission();
                    return;
                }

                progressHud.setLabel("正在下载");
                progressHud.show();
                mGetBitmapType = DOWNLOAD_TYPE;
                webView.loadUrl("javascript:establish_img()");
                // The download button stays unclickable until getImgUrl either fails or saves the
                // image and re-enables it 200 ms later, which blocks a second download while one
                // is running. Share taps disable nothing.
                rlDownloadPicture.setClickable(false);
                break;
            case R.id.rl_edit_poster:
                Intent intent = new Intent(InvitationPosterActivity.this, EditPosterActivity.class);
                // startPictureBean is null if no data has arrived yet, and in that case the editor
                // receives null.
                intent.putExtra("arg_edit_poster", startPictureBean);
                startActivityForResult(intent, RequestCode.EDIT_POSTER_CODE);
                break;
            case R.id.img_pyq:
                //朋友圈
                progressHud.setLabel("正在分享");
                progressHud.show();
                //点击事件时，调用H5的方法
                mGetBitmapType = SHARE_TYPE;
                // The numeric code goes unchanged to shareHelper.sharePoster when the image comes
                // back.
                sharePlatform = 3;
                webView.loadUrl("javascript:establish_img()");
                break;
            case R.id.img_weixin:
                //微信好友
                progressHud.setLabel("正在分享");
                progressHud.show();
                mGetBitmapType = SHARE_TYPE;
                sharePlatform = 2;
                //点击事件时，调用H5的方法
                webView.loadUrl("javascript:establish_img()");
                break;
            case R.id.img_qq:
                //QQ好友
                progressHud.setLabel("正在分享");
                progressHud.show();
                mGetBitmapType = SHARE_TYPE;
                sharePlatform = 5;
                webView.loadUrl("javascript:establish_img()");
                break;
            case R.id.img_qzon:
                //QQ空间
                progressHud.setLabel("正在分享");
                progressHud.show();
                mGetBitmapType = SHARE_TYPE;
                sharePlatform = 1;
                webView.loadUrl("javascript:establish_img()");
                break;
            case R.id.img_weibo:
                //微博
                progressHud.setLabel("正在分享");
                progressHud.show();
                mGetBitmapType = SHARE_TYPE;
                sharePlatform = 4;
                webView.loadUrl("javascript:establish_img()");
                break;
        }
    }

    /**
     * Bridge exposed to the page as window.android. Its methods are called on a web view thread,
     * not the main thread, so they touch no views directly and post to mHandler instead. Each
     * stage rechecks isFinishing in case the activity has closed in the meantime.
     */
    public class JsInterface {
        @JavascriptInterface
        public void editSuccess() {

            if (isFinishing()) {
                return;
            }
            //显示海报，隐藏刷新图片
            ThreadExecutor.getInstance().exec(new Runnable() {
                @Override
                public void run() {
                    if (InvitationPosterActivity.this.isFinishing()) {
                        return;
                    }

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (InvitationPosterActivity.this.isFinishing()) {
                                return;
                            }
                            flWebview.setVisibility(View.VISIBLE);
                            mLlRefresh.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }


        /**
         * Receives the page's image as Base64 and decodes it off the main thread. It then saves or
         * shares the image on the main thread, using mGetBitmapType and sharePlatform as they
         * stand at that moment, not as they were when the page was asked.
         */
        @JavascriptInterface
        public void getImgUrl(final String base64Data) {
            //js调用这个方法之后，就可以得到当前base64位编码的图片了
            Debug.log("H5传过来的base64地址：", String.valueOf(base64Data));

            if (isFinishing()) {
                return;
            }
            //得到了H5返回的base64数据
            //根据mGetBitmapType判断是下载图片还是分享图片
            ThreadExecutor.getInstance().exec(new Runnable() {
                @Override
                public void run() {
                    //将Base64位编码图片转化成bitmap
                    final Bitmap bitmap = BitmapUtil.base64ToBitmap(base64Data);

                    // A null bitmap means the data could not be decoded. Whichever flow started
                    // the request, the HUD closes, the download button is re-enabled and a generic
                    // toast is shown.
                    if (bitmap == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                progressHud.dismiss();
                                rlDownloadPicture.setClickable(true);
                                ToastUtil.toastCenter(InvitationPosterActivity.this, "哎呀，服务开小差了~");
                            }
                        });
                        return;
                    }

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (ContextUtils.isContextFinishing(InvitationPosterActivity.this)) {
                                return;
                            }

                            // A mode other than the two types, such as null when no tap came
                            // before the call, does nothing and leaves the HUD as it is.
                            if (TextUtils.equals(mGetBitmapType, DOWNLOAD_TYPE)) {
                                //保存图片到系统图库
                                BitmapUtil.saveToSystemGallery(InvitationPosterActivity.this, bitmap);
                                progressHud.dismiss();
                                ToastUtil.toastCenter(InvitationPosterActivity.this, "操作成功，图片已存放在手机根目录中名为示例应用的文件夹下");

                                // The Timer fires once after 200 ms, re-enables the button on the
                                // UI thread, then cancels itself so its thread ends.
                                final Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                rlDownloadPicture.setClickable(true);
                                            }
                                        });
                                        timer.cancel();
                                    }
                                }, 200);

                            } else if (TextUtils.equals(mGetBitmapType, SHARE_TYPE)) {
                                progressHud.dismiss();
                                shareHelper.sharePoster(bitmap, sharePlatform);
                            }
                        }
                    });
                }
            });
        }
    }

}
