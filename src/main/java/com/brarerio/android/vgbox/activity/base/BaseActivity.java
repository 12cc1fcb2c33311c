package com.brarerio.android.vgbox.activity.base;

import android.arch.lifecycle.Observer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

import butterknife.Unbinder;

/**
 * Base of the app's screens. A screen sets its own layout and keeps its ButterKnife binding in
 * unbinder, which is released here when the screen is destroyed. It also gives the loading HUD,
 * the status bar colour and the observers of a BaseViewModel.
 */
public class BaseActivity extends AppCompatActivity implements ILoadingView {

    public static final String TAG = "BaseActivity";
    /**
     * Log tag, the same as TAG.
     */
    public static final String d = TAG;

    protected Unbinder unbinder;

    protected KProgressHUD progressHud;

    /**
     * A loading dialog made with the activity, for screens that show, label and dismiss it
     * themselves.
     */
    protected KProgressHUD loadingDialog;

    /**
     * Set by screens that mark themselves as resumed (see OrgClassImageActivity).
     */
    protected boolean resume;

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = HUDUtils.create(this);
    }

    /**
     * Screens with @Subscribe handlers are registered with EventBus here, after their own onCreate,
     * unless they registered themselves.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (hasSubscribeMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean hasSubscribeMethods() {
        for (Class<?> c = getClass(); c != AppCompatActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && Modifier.isPublic(method.getModifiers())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
        cancelRequests(getCacheKey());
        cancelRequests(getCacheKeys());
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (progressHud == null) {
            progressHud = HUDUtils.create(this);
        }
        if (!progressHud.isShowing()) {
            progressHud.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    /**
     * Colours the status bar. darkBar is true for a dark colour, which gets light icons; a light
     * colour gets dark icons.
     */
    public void setStatusBarColor(int colorRes, boolean darkBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (darkBar) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * The same as setStatusBarColor.
     */
    protected void d(int colorRes, boolean darkBar) {
        setStatusBarColor(colorRes, darkBar);
    }

    /**
     * Lays the content under a transparent status bar with light icons, as the full-screen viewers
     * and the space page's open header want.
     */
    public void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Window of the full-screen viewers (photo browsers, face crop): a transparent status bar over
     * the content.
     */
    protected void initWindowStyle() {
        setTransparentStatusBar();
    }

    /**
     * Whether the screen's layout leaves room for the status bar (fitsSystemWindows on the root
     * of the content view).
     */
    public void setFitsSystemWindows(boolean fits) {
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    /**
     * The same as setFitsSystemWindows.
     */
    protected void c(boolean fits) {
        setFitsSystemWindows(fits);
    }

    /**
     * Shows the HUD and the toasts that the view model posts while this screen is active, as
     * BaseFragment.bindViewModel does for a fragment.
     */
    protected void addBaseObserver(BaseViewModel baseViewModel) {
        if (baseViewModel == null) {
            return;
        }
        baseViewModel.getHudData().observe(this, new Observer<Map>() {
            @Override
            public void onChanged(@Nullable Map map) {
                if (map == null) {
                    return;
                }
                if (progressHud == null) {
                    progressHud = HUDUtils.createLight(BaseActivity.this);
                }
                if (map.containsKey("label")) {
                    progressHud.setLabel((String) map.get("label"));
                } else {
                    progressHud.setLabel(null);
                }
                if (map.containsKey("show")) {
                    if ((Boolean) map.get("show")) {
                        if (isFinishing() || progressHud.isShowing()) {
                            return;
                        }
                        progressHud.show();
                    } else {
                        progressHud.dismiss();
                    }
                }
            }
        });
        baseViewModel.getToastData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (!StringUtils.isEmptyString(s)) {
                    ToastUtil.toastCenter(BaseActivity.this, s);
                }
            }
        });
    }

    /**
     * The tag (see RxApiManager) of the request this screen runs, or null. The request still
     * running when the screen is destroyed is cancelled, so the tag is free again.
     */
    protected String getCacheKey() {
        return null;
    }

    /**
     * The tags of the requests this screen runs, joined by commas, or null; treated as getCacheKey.
     */
    protected String getCacheKeys() {
        return null;
    }

    /**
     * Runs right after a screen sets its layout; a screen with set-up of its own overrides it.
     */
    protected void initAfterContentView() {
    }

    /**
     * Status bar icons for the page shown: light icons over a dark header when darkBar is true,
     * dark icons over a light page otherwise.
     */
    public void updatePageStyle(boolean darkBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkBar) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Status bar of a light page (dark icons) when lightPage is true, of a dark page otherwise.
     */
    protected void initStatusBar(boolean lightPage) {
        updatePageStyle(!lightPage);
    }

    /**
     * The user logged out (see ExitEvent): the screen closes.
     */
    @Subscribe
    public void onExit(com.brarerio.android.vgbox.event.ExitEvent e) {
        finish();
    }

    private void cancelRequests(String keys) {
        if (StringUtils.isEmptyString(keys)) {
            return;
        }
        for (String key : keys.split(",")) {
            RxApiManager.get().cancel(key);
        }
    }
}
