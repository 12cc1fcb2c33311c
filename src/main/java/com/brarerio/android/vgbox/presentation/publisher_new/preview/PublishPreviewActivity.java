/*
 * Shows a preview of a cached article in an X5 WebView and lets the user go on to the
 * detail-settings screen. initData reads the ShareInformationBean cached under "info_data". A
 * usable linkurl is opened directly; otherwise a preview page for the current org id is loaded,
 * and once it reports progress 100 the body and title are pushed into it through
 * contentEmbeddedPage calls. initView must run before initData because initData uses the WebView
 * and progress bar that initView creates.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.preview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.publisher_new.main_publisher.PublisherActivity;
import com.brarerio.android.vgbox.presentation.publisher_new.set_detail.SetInfoDetailActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.widget.TopBarMap;
import com.brarerio.android.vgbox.widget.X5WebView;

public class PublishPreviewActivity extends BaseActivity {

    private static final String TAG =  PublishPreviewActivity.class.getSimpleName();
    private TopBarMap topBar;
    private RelativeLayout rlWebview;
    private X5WebView myWebView;

    private ShareInformationBean  infoBean;

    private ProgressBar progress; //进度条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_preview);
        initView();
        initData();
    }

    /**
     * Stores the list JSON in htmltext, then loads the preview page keyed only by org id. The
     * article itself is injected later by the chrome client, not carried in the URL.
     */
    private void getPreHtml(){
        //将图文列表转成gson
        infoBean.htmltext = new Gson().toJson(infoBean.list);
        StringBuilder builder = new StringBuilder();

        builder.append("https://www.preview-host.example/")
                .append("jsp/webh5/informationPreview.jsp")
                .append("?orgid=")
                .append(UserRepository.getInstance().getCurrentOId());

        Debug.log(TAG, "预览的url:" + builder.toString());
        myWebView.loadUrl(builder.toString());
    }


    private void initData() {
        // Returns null when nothing is cached. The method then exits before the chrome client is
        // installed, so the page stays blank and the bar stays at 20.
        infoBean = FileCacheManager.getInstance(this).getCache("info_data", ShareInformationBean.class);
        if(infoBean==null)
            return;

        // A linkurl is opened directly only if it is non-empty and lacks the marker text. The
        // progress callback repeats this test inverted, so injection happens only for the preview
        // page.
        if(!TextUtils.isEmpty(infoBean.linkurl) && !infoBean.linkurl.contains("剪切板")){
            myWebView.loadUrl(infoBean.linkurl);
        }else{
            getPreHtml();
        }

        // Serialized once here, so changes to infoBean.list after this point never reach the page.
        final String  listJson = new Gson().toJson(infoBean.list);

        myWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Injection waits for 100 so contentEmbeddedPage exists; each time 100 is
                // reported, body and title are sent again.
                if(newProgress==100){
                    if(TextUtils.isEmpty(infoBean.linkurl) || infoBean.linkurl.contains("剪切板")){
                        String content =  CommonUtil.getHtmlContent(listJson);
                        load("javascript:contentEmbeddedPage.defineContent(\""+ CommonUtil.replaceSomeHtmlTag(content)+"\")");
                        // Escapes the title for a single-quoted JS string. Literal backslash-n
                        // pairs are parked in a placeholder, other backslashes are doubled, the
                        // placeholder becomes an escaped backslash-n, then quotes get backslashes
                        // and carriage returns are dropped. Example: it's\n becomes it\'s\\n.
                        load("javascript:contentEmbeddedPage.defineTitle('"+infoBean.title.replace("\\n","%……&*（*&……%").replace("\\","\\\\").replace("%……&*（*&……%","\\\\n").replace("'","\\'").replace("\"","\\\"").replace("\r","")+"')");
                    }
                    progress.setVisibility(View.GONE);
                }else {
                    progress.setVisibility(View.VISIBLE);
                    progress.setProgress(newProgress);
                }
            }
        });
    }

    private void initView() {
        topBar = (TopBarMap) findViewById(R.id.top_bar);
        rlWebview = (RelativeLayout) findViewById(R.id.rl_webview);
        // Built in code and added to rl_webview below, so onDestroy has to detach it from that
        // container.
        myWebView = new X5WebView(this);
        //进度条
        progress = (ProgressBar) findViewById(R.id.progress);
        progress.setProgress(20);

        //add webview
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        rlWebview.addView(myWebView,lp);


        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PublishPreviewActivity.this,SetInfoDetailActivity.class);
                // The copy flag is read under copy_edit but forwarded as arg_publish_copy_edit,
                // and bigPicFlag defaults to true when absent.
                intent.putExtra("arg_publish_reedit",getIntent().getBooleanExtra("arg_publish_reedit",false));
                intent.putExtra("arg_publish_copy_edit",getIntent().getBooleanExtra("copy_edit",false));
                intent.putExtra("bigPicFlag",getIntent().getBooleanExtra("bigPicFlag",true));
                startActivityForResult(intent, PublisherActivity.REQ_SET_DETAIL);
            }
        });

    }

    /**
     * On KitKat and later the script runs through evaluateJavascript with its result discarded;
     * older versions load it as a javascript: URL.
     */
    private void load(String js){//在webview中执行js
        Debug.log(TAG,"trigger:"+js);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            myWebView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });

        } else {
            myWebView.loadUrl(js);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQ_SET_DETAIL with arg_save_flag true closes the preview and
        // hands the same Intent back.
        if (resultCode == RESULT_OK && data != null) {
            if( requestCode == PublisherActivity.REQ_SET_DETAIL){
                if(data.getBooleanExtra("arg_save_flag", false)){
                    setResult(RESULT_OK,data);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK, so the caller must read arg_save_flag to tell backing out
        // (false) from saving.
        Intent data = new Intent();
        data.putExtra("arg_save_flag",false);
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from the layout before it is destroyed.
        rlWebview.removeAllViews();
        myWebView.destroy();
        super.onDestroy();
    }
}
