// Stand-in for ImmersionBar (com.gyf.barlibrary), which Maven Central does not serve. It keeps the
// status and navigation bar settings of one activity; the library applies them to the window only
// in init(), which the app never calls, so here they are only kept.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {

    private Activity activity;
    private int statusBarColor;
    private float statusBarAlpha;
    private int flymeOSStatusBarFontColor;
    private boolean navigationBarEnable = true;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Puts every setting back to its default. */
    public ImmersionBar reset() {
        statusBarColor = 0;
        statusBarAlpha = 0f;
        flymeOSStatusBarFontColor = 0;
        navigationBarEnable = true;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        statusBarColor = statusBarColorRes;
        return this;
    }

    public ImmersionBar statusBarAlpha(float alpha) {
        statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar flymeOSStatusBarFontColor(int fontColorRes) {
        flymeOSStatusBarFontColor = fontColorRes;
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        navigationBarEnable = enable;
        return this;
    }

    /** Lets go of the activity. */
    public void destroy() {
        activity = null;
    }
}
