/*
 * Shows a fixed two-row list: row 0 is a plain inflated item and row 1 holds a WebView that loads
 * one fixed page after writing the authId, uid and orgid cookies. The page reports back in two
 * ways. A JS alert ends the loading state through OnWebViewLoadListener, and the "android" bridge
 * object handles the page's requests for toasts, photo browsing and navigation by posting them to
 * the main handler. The constructor registers the adapter on EventBus, so the owner must call
 * unregister(). Events reuse the webView field that getView last set.
 */
package com.brarerio.android.vgbox.activity.space;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.bean.WriteShopCommentEvent;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.UpdateTeaCommentEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserResumeAdapter extends BaseAdapter {

    private String orgid;

    private String uid;

    private Context context;
    private ListView listView;
    private OnWebViewLoadListener onWebViewLoadListener;
    /**
     * Used only by gotoDetail to open an organisation's main page.
     */
    private final OrgMainPageBiz orgMainPageBiz;

    /**
     * Replaced on each goPhotoBrwser call and sent as the "bean" extra.
     */
    private ShareListBean.DataBean dataBean;

    public UserResumeAdapter(Context context, String orgid, String uid,
                             OnWebViewLoadListener onWebViewLoadListener) {
        this.orgid = orgid;
        this.uid = uid;
        this.context = context;
        this.onWebViewLoadListener = onWebViewLoadListener;
        // Registration happens per instance, so every adapter built here must later be released
        // through unregister(), as WebFragment does before replacing or destroying one.
        EventBus.getDefault().register(this);
        orgMainPageBiz = new OrgMainPageBiz(context);
    }

    /**
     * Sets up clients, settings and the "android" JS bridge, signals load start, sets the site
     * cookies, then starts the page load. It runs again for each getView of row 1 and for matching
     * comment events.
     */
    private void initWebView(WebView webView) {
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // Any alert from the page ends the loading indicator, whatever its message; only
                // "02" and "03" also show a toast, and a null message shows none.
                if (message != null) {
                    if ("01".equals(message)) {
                        //实际加载成功
                    } else if ("02".equals(message)) {
                        //加载失败
                        ToastUtil.loadFialTip(context, "加载失败");
                    } else if("03".equals(message)) {
                        //后台错误
                        ToastUtil.loadFialTip(context, "后台错误");
                    }
                }
                onWebViewLoadListener.onWebLoadEnd();
                // Cancelling the JsResult lets the page script continue. Returning true keeps the
                // WebView from showing its own dialog.
                result.cancel();
                return true;
            }
        };
        webView.setWebChromeClient(wvcc);

        // Apart from shouldOverrideUrlLoading, these overrides only call super.
        WebViewClient wc = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
                    public boolean shouldOverrideUrlLoading(WebView view,
                                                            WebResourceRequest request) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // WebResourceRequest.getUrl() exists from API 21.
                    Debug.log("UserResumeAdapter", "跳转url： : " + request.getUrl());
                }
                // Every navigation is blocked by returning true. Redrawing the list makes getView
                // reload the WebView for row 1 instead.
                notifyDataSetChanged();
                return true;

            }

            ;
        };
        webView.setWebViewClient(wc);
        // 取消滚动条
        webView.setVerticalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        // 设置js和android的交互接口
        webView.addJavascriptInterface(new JsInteration(), "android");
        /* 使用宽视口 */
        settings.setUseWideViewPort(true);
        /* 设置网页自适应屏幕大小 */
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(false);
        // 自动加载网页中的图片
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        // With no cache, each load fetches the page again with the cookies set just before it.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        // 设置WebView是否支持使用JavaScript
        settings.setJavaScriptEnabled(true);
        webView.requestFocus();
        // The matching onWebLoadEnd comes only from onJsAlert, so the page must raise an alert to
        // hide the progress bar.
        onWebViewLoadListener.onWebLoadStrt();

        // Cookies must be in place before loadUrl so that the first request carries them.
        setCookie();

        webView.loadUrl("https://www.orgspace.example/jsp/webh5/teacherSpace.jsp");

        // The back key is consumed only while the WebView has history. Otherwise false lets the
        // activity handle back.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack(); // goBack()表示返回WebView的上一页面
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Bridge calls arrive off the main thread, so each method posts its UI work to the handler,
     * which runs it on the looper of the thread that built the adapter.
     */
    public class JsInteration {
        @JavascriptInterface
        public void fabul(final String message) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastCenter(context, message);
                }
            });

        }

        // 图片浏览
        @JavascriptInterface
        public void goPhotoBrwser(final String contentpicurl,final String picdescribe,final int position) {
            // A fresh bean per call; the posted runnable fills and sends it.
            dataBean = new ShareListBean.DataBean();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent2 = new Intent(context, ActivityPhotoBrowser.class);
                    intent2.putExtra("photob","00");
                    // The page's image index is forwarded as imgPosition, with "photob" fixed to
                    // "00".
                    intent2.putExtra("imgPosition",position);
                    dataBean.setContentpicurl(contentpicurl);
                    dataBean.setPicdescribe(picdescribe);
                    intent2.putExtra("bean",dataBean);
                    UserResumeAdapter.this.context.startActivity(intent2);
                }
            });

        }
        // 跳转机构主页
        @JavascriptInterface
        public void gotoDetail(final String orgId,final String message) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Debug.log(" ",orgId);
                    // Only the organisation id from the page is passed; the other two arguments
                    // are empty strings.
                    orgMainPageBiz.go2OrgMainPage(orgId, "", "");
                }
            });

        }

        // 跳转个人空间
        @JavascriptInterface
        public void inSpace(final String uid,final String orgid) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty orgid picks mode "01", and any other orgid picks "02" and passes it
                    // on, for example inSpace("u1", "") gives goToSapce(context, "u1", "01", "").
                    if (StringUtils.isEmptyString(orgid)) {
                        Go2SpaceUtil.goToSapce(context,uid,"01",orgid);
                    } else {
                        Go2SpaceUtil.goToSapce(context,uid,"02",orgid);
                    }
                }
            });

        }
    }

    /**
     * CookieSyncManager.createInstance must run before getInstance is used below. The cookies are
     * set on the site root, and sync() pushes them to storage so the page load sees them.
     */
    private void setCookie() {
        CookieSyncManager.createInstance(context);
        CookieManager instance = CookieManager.getInstance();
        instance.setCookie("https://www.orgspace.example/", "authId=" + UserRepository.getInstance().getAuthId());
        instance.setCookie("https://www.orgspace.example/", "uid=" + uid);
        instance.setCookie("https://www.orgspace.example/", "orgid=" + orgid);
        // An extra device cookie is added only when the phone model string matches exactly.
        if ("SM-G9550".equals(CommonUtil.getPhoneModel())) {
            instance.setCookie("https://www.orgspace.example/", "device=s8");
        }
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public int getCount() {
        // Always two rows: position 0 is the line item and position 1 is the web content.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no data objects, so any position returns 0.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    WebView webView;
    Handler handler = new Handler();
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        // A new WebView is built and attached only when the container is still empty; otherwise
        // the attached one is reused. The webView field always refers to the attached one.
        if (position == 1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.zts_alter_myresume, null);
                holder = new MyHolder();
                convertView.setTag(holder);
                // The holder caches the container so a reused row skips findViewById.
                holder.web_layout = (LinearLayout) convertView.findViewById(R.id.resume_web_lt);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            if (holder.web_layout.getChildCount() == 0) {
                webView = new WebView(context);
            } else {
                webView = (WebView) holder.web_layout.getChildAt(0);
            }
            try {
                // If addView throws, the exception is only printed and the detached WebView is
                // still initialised below.
                if (holder.web_layout.getChildCount() == 0) {
                    holder.web_layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            initWebView(webView);
        } else {
            // Non-web rows ignore convertView and inflate a new line item on every call.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_line, null);
        }
        return convertView;
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event) {

        // Both checks run on each event. A comment event with this message reruns the whole setup,
        // while UpdateTeaCommentEvent only refreshes cookies and reloads the page in the current
        // WebView.
        if (event instanceof WriteShopCommentEvent) {
            if ("ShopWebDetailActivity".equals(((WriteShopCommentEvent) event).getMsg())) {
                initWebView(webView);
            }
        }

        if (event instanceof UpdateTeaCommentEvent) {
            setCookie();
            webView.loadUrl("https://www.orgspace.example/jsp/webh5/teacherSpace.jsp");
        }
    }

    /**
     * Stops event delivery to this adapter; needed before it is dropped.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Row tag for row 1, keeping the LinearLayout that hosts the WebView.
     */
    class MyHolder {

        private LinearLayout web_layout;

    }

    /**
     * onWebLoadStrt runs on each initWebView, and onWebLoadEnd runs on each page alert.
     */
    public interface OnWebViewLoadListener{
        void onWebLoadStrt();
        void onWebLoadEnd();
    }
}
