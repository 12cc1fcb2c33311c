/*
 * Hosts the main class-image and comment page in a platform WebView. Its URL is built from the
 * logged-in user's current org id, login name and uid. An org picker list can swap the org id and
 * reload the page; while loading, an overlay and a loading status-bar colour are shown until the
 * page script calls loadSuccess. Tapped links open ClassImageDetailActivity. The script calls
 * bigImg to open the photo/video browser and getImgUrl to open the comment editor. A successful
 * return from the editor asks the page to refresh through classX().
 */
package com.brarerio.android.vgbox.presentation.class_image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateCommentRecordActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ThreadExecutor;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassImageH5Activity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_select_org)
    LinearLayout llSelectOrg;
    @BindView(R.id.recycler_view)
    RecyclerView orgRecyclerView;
    @BindView(R.id.view_40_percent)
    View view;
    /**
     * Cached once so the status-bar colour can be changed from click and bridge callbacks.
     */
    private Window window;

    /**
     * Mirrors whether llSelectOrg is shown; only showOrDismissOrgList changes it.
     */
    private boolean orgListVisible = false;

    private String h5Url;

    /**
     * Request code for the comment editor, checked in onActivityResult.
     */
    public static final int ADD_CLASS_IMAGE_CODE = 1;

    /**
     * Org shown in the page URL; it starts as the user's own org and is replaced by picker
     * selections.
     */
    private String orgid;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();
        //设置状态栏颜色
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.weilai_color_001));

        setContentView(R.layout.activity_class_image_h5);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("成长轨迹（课堂影像·评语）");
        initWebView();
        initData();
        // orgid has to be set before loadUrl because the URL is built from it.
        orgid = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        loadUrl();
    }

    /**
     * Created during activity construction on the main thread, so runnables posted to it run on
     * the UI thread.
     */
    private Handler mHandler = new Handler();

    private void initData(){
        // The same list backs the adapter and the click listener, so a clicked position indexes
        // directly into it.
        final List<User.OrguserKeyBean> orgs = UserRepository.getInstance().getUserBean().getOrguserKey();
        if(orgs.size() < 2){
            ivMore.setVisibility(View.GONE);
        }else{
            ivMore.setVisibility(View.GONE);
        }
        final OrgListAdapter adapter = new OrgListAdapter(orgs);
        orgRecyclerView.setAdapter(adapter);
        orgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orgRecyclerView.addItemDecoration(new DividerDecoration(this));
        // Marks the user's own org as selected to start with.
        adapter.setSelectedOrgid(UserRepository.getInstance().getUserBean().getUser().getOrgid());
        adapter.setOnItemClickListener(new OrgListAdapter.onItemClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View view, int postion) {
                llRefresh.setVisibility(View.VISIBLE);
                window.setStatusBarColor(ContextCompat.getColor(ClassImageH5Activity.this,R.color.weilai_color_001));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }

                orgid = orgs.get(postion).getOrgid();
                loadUrl();
                adapter.setSelectedOrgid(orgs.get(postion).getOrgid());
                showOrDismissOrgList();
            }
        });
        // Tapping this area calls the same toggle as the more button.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrDismissOrgList();
            }
        });
    }

    /**
     * Opens a detail screen for a tapped link, forwarding the currently selected orgid.
     */
    private void goToDetailPage(String url,String title){
        Intent intent = new Intent(this,ClassImageDetailActivity.class);
        intent.putExtra(ClassImageDetailActivity.H5_URL,url);
        intent.putExtra(ClassImageDetailActivity.H5_TITLE,title);
        intent.putExtra(ClassImageDetailActivity.ORGID,orgid);
        startActivity(intent);
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsInterface(), "android");// 设置js调用宿主函数入口
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBlockNetworkImage(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setDisplayZoomControls(false);
        // Replaced by the client set near the end of this method, since only the last one takes
        // effect.
        mWebView.setWebChromeClient(new WebChromeClient());

        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setDomStorageEnabled(true);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setInitialScale(99);// 初始放大比列
        webSettings.setTextZoom(100);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Debug.log(TAG, "onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Debug.log(TAG, "onPageFinished");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.contains("classvideo.html")){
                    url = url + "&type=01";
                    goToDetailPage(url,view.getTitle());
                }else{
                    goToDetailPage(url,view.getTitle());
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                return super.getDefaultVideoPoster();
            }
        });
    }

    /**
     * Rebuilds the URL on every call so a new orgid takes effect. For orgid "12", the query
     * becomes "orgid=12&phone=<login name>&flg=00&type=01&uid=<uid>"; the values are concatenated
     * as-is.
     */
    private void loadUrl(){
        h5Url = "https://www.classapp.example/jsp/webh5/minprogram/classroomImagel.html?orgid=" + orgid
                + "&phone=" + UserRepository.getInstance().getUserBean().getLoginname()
                + "&flg=00"
                + "&type=01"
                + "&uid=" + UserRepository.getInstance().getUserBean().getUser().getUid();
        Debug.log(TAG,"课堂影像url:" + h5Url);
        mWebView.loadUrl(h5Url);
    }

    public class JsInterface {
        @JavascriptInterface
        public void bigImg(String str) {
            Gson gson = new Gson();
            PicVideoBean picVideoBean = gson.fromJson(str, new TypeToken<PicVideoBean>() {
            }.getType());
            Intent intent = new Intent(ClassImageH5Activity.this, PhotoVideoBrowserActivity.class);
            intent.putExtra("position", Integer.valueOf(picVideoBean.getIndex()));
            intent.putExtra("describe", picVideoBean.getPicdescribe());
            ArrayList<String> l = new ArrayList<String>();
            l = (ArrayList) CommonUtil.arraytolist(picVideoBean.getContentpicurl().split(","), l);
            intent.putStringArrayListExtra("list", l);
            l = new ArrayList<String>();
            l = (ArrayList) CommonUtil.arraytolist(picVideoBean.getContentvideo().split(","), l);
            intent.putStringArrayListExtra("video", l);
            startActivity(intent);
        }

        @JavascriptInterface
        public void getImgUrl(String str) {
            Debug.log(TAG,"getImgUrl:" + str);
            Gson gson = new Gson();
            StudentBean studentBean = gson.fromJson(str, new TypeToken<StudentBean>() {
            }.getType());
            Intent intent = new Intent(ClassImageH5Activity.this, CreateCommentRecordActivity.class);
            intent.putExtra("comment_type", "01");
            intent.putExtra("stu_bean",studentBean);
            startActivityForResult(intent,ADD_CLASS_IMAGE_CODE);
        }

        @JavascriptInterface
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void loadSuccess(){
            if(isFinishing()){
                return;
            }
            ThreadExecutor.getInstance().exec(new Runnable() {
                @Override
                public void run() {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //在此刷新页面
                            llRefresh.setVisibility(View.GONE);
                            // Switches to the loaded colour and clears the light-status-bar flag
                            // that the org picker set during loading.
                            window.setStatusBarColor(ContextCompat.getColor(ClassImageH5Activity.this,R.color.weilai_color_003));
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                            }
                        }
                    });
                }
            });
        }
    }


    @OnClick({R.id.iv_finish, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_more:
                showOrDismissOrgList();
                break;
        }
    }

    /**
     * Toggles the picker's visibility and keeps orgListVisible in step with it.
     */
    private void showOrDismissOrgList(){
        if(orgListVisible){
            orgListVisible = false;
            llSelectOrg.setVisibility(View.GONE);
        }else{
            orgListVisible = true;
            llSelectOrg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the comment editor triggers the page's classX() refresh; a
        // cancelled editor leaves the page as it is.
        if(RESULT_OK == resultCode
                && ADD_CLASS_IMAGE_CODE == requestCode){
            mWebView.loadUrl("javascript:classX()");
        }
    }
}
