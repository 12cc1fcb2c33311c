/*
 * Hosts an H5 poster editor in a WebView and connects it to native screens. The page calls methods
 * on the object registered as "android". Each of these posts a Message to a Handler, which on the
 * main thread opens the photo picker, a date dialog or the custom-text screen. Results return
 * through onActivityResult. A picked photo is cropped to the page's aspect ratio and uploaded, and
 * its first URL is handed back; dates and texts go straight back. Each reply is sent by loading a
 * javascript: URL that calls a page function. Saving calls the page's savePoster() and waits for
 * the page to report success or failure.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.fragment.community.pic_video.MatissePhotoHelper;
import com.brarerio.android.vgbox.matisse.Matisse;
import com.brarerio.android.vgbox.presentation.crop_view.CropOption;
import com.brarerio.android.vgbox.presentation.crop_view.CropViewActivity;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPosterActivity extends BaseActivity {

    /**
     * Message.what codes posted by JsInterface and dispatched by MyHandler.handleMessage.
     */
    private static final int TYPE_SELECT_PHOTO = 0; //选择图片
    private static final int TYPE_SELECT_DATE = 1;  //选择时间
    private static final int TYPE_SET_TITLE = 2;    //设置标题
    private static final int TYPE_CUSTOM_TEXT = 3;  //自定义文本


    /**
     * Filled in by the ViewBinding class when ButterKnife.bind runs in onCreate; null before that.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.img_back)
    ImageView mImgBack; //返回
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;


    private final static String CUSTOM_TEXT_ORG_NAME = "01";  //编辑机构名字
    private final static String CUSTOM_TEXT_COURSE_NAME = "02"; //编辑课程名字
    private final static String CUSTOM_TEXT_ADRESSS = "03 "; //编辑地址
    private final static String CUSTOM_TEXT_PHONE = "04"; //编辑电话

    /**
     * File name that onBackPressed looks for as a substring of pageUrl to decide whether Back
     * steps through WebView history.
     */
    public final static String MORE_SETTING = "posterOrginfoCustom.html"; //海报的 更多设置页
    /**
     * Starts as the intent's "url" extra and is replaced by each URL that finishes loading.
     */
    String pageUrl;


    /**
     * Today's date as yyyy-MM-dd, set once in initData; it is the date dialog's fallback selection
     * and the centre of its year range.
     */
    private String mCurYMD;
    private DatePickerDialog datePickerDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 23) {

            List<String> paths = Matisse.obtainPathResult(data, this);
            if (paths.size() < 1) {
                ToastUtil.toastCenter(this, "图片选择失败");
                return;
            }

            if (paths.size() > 0) {
                if (paths.get(0) != null) {
                    // Crop width is fixed at 16 and output width at 800, and both heights come
                    // from aspRatio; with the default 0.621, aspect Y is (int)(16/0.621) = 25 and
                    // output height is (int)(800/0.621) = 1288.
                    Intent intent = new Intent(this, CropViewActivity.class);
                    CropOption option = new CropOption();
                    option.setSourceUri(paths.get(0));
                    option.setAspectX(16);
                    option.setAspectY((int) (16 / aspRatio));
                    option.setOutputWidth(800);
                    option.setOutputHeight((int) (800 / aspRatio));
                    intent.putExtra("crop_option", option);
                    startActivityForResult(intent, RequestCode.CROP_VIEW_CODE);
                }
            }

        } else if (requestCode == RequestCode.CROP_VIEW_CODE) {
            // The cropped file path, wrapped in a one-element list because the upload call takes a
            // list.
            String url = data.getStringExtra("arg_crop_view_uri");
            List<String> urlList = new ArrayList<String>();
            urlList.add(url);
            upLoadImageToClient(urlList);
        } else if (requestCode == RequestCode.CUSTOM_TEXT) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Type and text come from the custom-text screen and are escaped in
                // inputCustomText before they reach JavaScript.
                inputCustomText(bundle.getString("type"), bundle.getString("text"));
            }
        }
    }

    /**
     * Uploads the cropped image and, on success, passes the first entry of the comma-separated
     * urls field to the page through upLoadImage. The HUD is dismissed on a null body, a failed
     * result, a success or a network failure. If the activity is finishing, the callbacks return
     * before touching it.
     */
    private void upLoadImageToClient(List<String> urlList) {
        //上传图片到服务器，获取url后传给h5
        hud.show();
        UploadFileModelImpl impl = new UploadFileModelImpl();
        impl.uploadImage("01", 1, urlList, new Callback<UploadImageBeanMap>() {
            @Override
            public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                if (isFinishing()) {
                    return;
                }
                UploadImageBeanMap map = response.body();
                if (map == null) {
                    hud.dismiss();
                    return;
                }

                if (!map.isSucceed()) {
                    hud.dismiss();
                    ToastUtil.toastCenter(EditPosterActivity.this, map.errmsg);
                    return;
                }

                String[] resultUrl;
                String[] smallUrl;
                resultUrl = map.urls.split(",");
                smallUrl = map.suourls.split(",");

                if (resultUrl.length > 0) {
                    upLoadImage(resultUrl[0]);
                }
                hud.dismiss();
            }

            @Override
            public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                if (isFinishing()) {
                    return;
                }
                hud.dismiss();
            }
        });
    }

    /**
     * Width-to-height ratio used for cropping; a positive ratio from the page's upLoadImage call
     * overwrites it, otherwise it keeps its current value.
     */
    private double aspRatio = 0.621;//默认值 是一个手机比例


    /**
     * With no URL from the intent nothing is loaded and the WebView stays blank.
     */
    private void loadUrl() {
        if (StringUtils.isEmptyString(pageUrl)) {
            return;
        }
        mWebView.loadUrl(pageUrl);
        Debug.log(d, pageUrl);
    }

    @Override
    public void onBackPressed() {
        if (pageUrl != null && pageUrl.contains(MORE_SETTING)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    //向h5传递设置的文本
    private void inputCustomText(String type, String text) {
        Debug.log(d, "给H5传递文本内容 : " + text + "类别 :" + type);
        mWebView.loadUrl("javascript:" + "inputCustomText(\"" + escapeJs(type) + "\",\"" + escapeJs(text) + "\")");
    }

    //转义后放入js字符串字面量
    private String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    //向h5 传递上传的图片
    private void upLoadImage(String imgUrl) {
        Debug.log(d, "给H5传递选择的图片路径" + imgUrl);
        mWebView.loadUrl("javascript:" + "upLoadImage(\"" + imgUrl + "\")");
    }

    //向h5传递设置的时间
    private void setDate(String mCurYMD) {
        Debug.log(d, "给H5传递选择的日期" + mCurYMD);
        mWebView.loadUrl("javascript:" + "setDate(\"" + mCurYMD + "\")");
    }

    /**
     * Progress overlay created in onCreate; saving and uploading show it, and the page callbacks
     * and upload callbacks dismiss it.
     */
    private KProgressHUD hud;

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            // The page performs the save itself; the HUD stays up until onEditSaveSuccess or
            // onEditSaveFailed dismisses it.
            case R.id.tv_save:
                hud.show();
                String url = "javascript:savePoster()";
                mWebView.loadUrl(url);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_intelligent_poster);
        ButterKnife.bind(this);
        initData();
        mTitle.setText("编辑");
        mTvSave.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_003));

        hud = HUDUtils.create(this);

        initWebView();
        loadUrl();
        handler = new MyHandler(this);
    }


    /**
     * Reads the start URL from the intent extra "url" and records today's date for the date
     * dialog.
     */
    private void initData() {
        pageUrl = getIntent().getStringExtra("url");
        mCurYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");

    }


    //这里做所有的javascrpit 交互处理
    public class JsInterface {

        @JavascriptInterface
        public void upLoadImage(double ratio) { //点击图片
            Message message = new Message();
            message.what = TYPE_SELECT_PHOTO;
            message.obj = ratio;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void onDateClick(String date) { //日期选择
            Message message = new Message();
            message.what = TYPE_SELECT_DATE;
            message.obj = date;

            handler.sendMessage(message);
        }



        @JavascriptInterface
        public void onClickCustomText(String type, String text) {
            Message message = new Message();
            message.what = TYPE_CUSTOM_TEXT;
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("text", text);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void setTitle(String title) {
            Message message = new Message();
            message.what = TYPE_SET_TITLE;
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void showLoading(boolean b) {
            if (b) {
                if (hud == null) {
                    hud = HUDUtils.create(EditPosterActivity.this);
                }
                hud.show();
            } else {
                hud.dismiss();
            }
        }

        @JavascriptInterface
        public void onEditSaveSuccess() {  //保存成功
            hud.dismiss();
            setResult(RESULT_OK);
            ToastUtil.toastCenter(EditPosterActivity.this, "保存成功");
            EditPosterActivity.this.finish();
        }

        @JavascriptInterface
        public void onEditSaveFailed(String errorMsg) {  //保存失败
            hud.dismiss();
            ToastUtil.toastCenter(EditPosterActivity.this, errorMsg);
        }

        @JavascriptInterface
        public void onSaveMoreFuncSuccess() {  //地址、电话、机构名称、课程名称 保存成功返回事件
            hud.dismiss();
            onBackPressed();
        }

        @JavascriptInterface
        public void onSelectOrgTypeSuccess() {  //海报类型选择成功返回事件
            hud.dismiss();
        }

        @JavascriptInterface
        public void onOrderOrgTypeSuccess() {  //海报排最前保存成功返回事件
            hud.dismiss();
        }
    }

    /**
     * JavaScript must be enabled for the bridge and the javascript: calls to work. Caching is off,
     * so every page is fetched fresh, and DOM storage is disabled.
     */
    private void initWebView() {
        //设置他的属性
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsInterface(), "android");

        settings.setUseWideViewPort(true);

        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(true);
        settings.setSavePassword(false);

        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");//编码格式
        settings.setBlockNetworkImage(false);//打开所有网络图片
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDisplayZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient());

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(false);

        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条

        // The mixed-content setting exists only on API 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //兼容模式: https页面中不加载http脚本
        }

        mWebView.setInitialScale(99);
        settings.setTextZoom(100);    //设置字体大小


        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) { //网页加載完畢
                super.onPageFinished(view, url);
                mTitle.setText(view.getTitle());
                mTvSave.setVisibility(View.VISIBLE);

                // Keeps pageUrl on the page actually shown, which onBackPressed checks.
                pageUrl = url;
                Debug.log(d, "当前url:\n" + url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) { //開始打開頁面
                super.onPageStarted(view, url, favicon);

                mTvSave.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load instead of going on with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urlStr) {
                if (urlStr.contains("posterOrginfoCustom")) {
                    return true;
                }
                return false;//交给WebView加载新页面
            }
        });

        // Replaces the plain WebChromeClient set earlier.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Debug.log(d, "message：" + message);
                if (message != null) {
                    if ("01".equals(message)) {
                        view.setVisibility(View.VISIBLE);
                        Debug.log(d, "title：" + view.getTitle());
                    } else if ("02".equals(message)) {
                        ToastUtil.loadFialTip(EditPosterActivity.this, "加载失败");
                    } else if ("03".equals(message)) {
                        ToastUtil.loadFialTip(EditPosterActivity.this, "后台错误");
                    } else {
                        ToastUtil.toastCenter(EditPosterActivity.this, message);
                    }
                }
                Debug.log("message======", message);
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }


    private MyHandler handler;

    /**
     * Runs bridge requests on the main thread and does nothing once the weakly held activity has
     * been collected.
     */
    private class MyHandler extends Handler {
        private final WeakReference<EditPosterActivity> mActivity;

        private MyHandler(EditPosterActivity Activity) {
            mActivity = new WeakReference<>(Activity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EditPosterActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case TYPE_SELECT_PHOTO:
                        // The page's double was boxed when it was stored in msg.obj, so this cast
                        // unboxes it.
                        double ratio = (double) msg.obj;
                        if (ratio > 0) {
                            aspRatio = ratio;
                        }
                        // Requests one photo; the selection comes back through onActivityResult.
                        MatissePhotoHelper.selectPhoto(EditPosterActivity.this, 1);
                        break;
                    case TYPE_SELECT_DATE:
                        String date = (String) msg.obj;
                        showYMDDialog(date);
                        break;

                    case TYPE_CUSTOM_TEXT:
                        Bundle bundle = msg.getData();
                        if(bundle!=null){
                            String text = bundle.getString("text");
                            String type = bundle.getString("type");
                            // The whole Bundle, holding type and text, goes to the custom-text
                            // screen under request code CUSTOM_TEXT.
                            IntelligentPosterCustomTextActivity.startIntelligentPosterCustomTextActivity(EditPosterActivity.this,bundle,RequestCode.CUSTOM_TEXT);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Opens a date picker preset to the page's date, or to today if that date is missing or not in
     * three parts, with years limited to five either side of today's year. A call while the dialog
     * is already showing is ignored. A part that is not a number makes Integer.parseInt throw.
     */
    private void showYMDDialog(String date) {

        if (datePickerDialog != null) {
            if (datePickerDialog.isShowing()) {
                return;
            }
        }


        //传递进来的时间为 yyyy-MM-dd

        String[] today = mCurYMD.split("-");
        int selectYear = Integer.parseInt(today[0]);
        int selectMonth = Integer.parseInt(today[1]);
        int selectDay = Integer.parseInt(today[2]);


        // The year range is centred on today's year even when the page supplies another date: a
        // current year Y allows Y-5 through Y+5.
        int minYear = selectYear - 5;
        int maxYear = selectYear + 5;
        if (!StringUtils.isEmptyString(date)) {
            String[] yearMonthDay = date.split("-"); //待处理字符串 yyyy-MM-dd
            if (yearMonthDay != null) {
                if (yearMonthDay.length == 3) {
                    selectYear = Integer.parseInt(yearMonthDay[0]);
                    selectMonth = Integer.parseInt(yearMonthDay[1]);
                    selectDay = Integer.parseInt(yearMonthDay[2]);
                }
            }

        }

        datePickerDialog = new DatePickerDialog.Builder(this)
                .setSelectYear(selectYear)                    //选择器默认显示的年份
                .setSelectMonth(selectMonth)                  //选择器默认显示的月份
                .setSelectDay(selectDay)                      //选择器默认显示的日期
                .setMaxYear(maxYear)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(minYear)
                .setMinMonth(1)
                .setMinDay(1)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {  //选择完日期回调
                    @Override
                    public void onDateSelected(int[] selectDate) {
                        // Month and day are zero-padded, so selectDate [Y, 3, 7] is sent as
                        // Y-03-07.
                        setDate(selectDate[0] + "-" + handleZero("" + selectDate[1]) + "-" + handleZero("" + selectDate[2]));
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        datePickerDialog.show();

    }

    /**
     * Adds a leading zero to one-digit strings other than "0": "7" becomes "07", while "12" and
     * "0" stay as they are.
     */
    private String handleZero(String num) {
        StringBuffer buffer = new StringBuffer();
        if (num.length() == 1 && !num.equals("0")) {
            buffer.append("0");
        }
        buffer.append(num);
        return buffer.toString();
    }


}
