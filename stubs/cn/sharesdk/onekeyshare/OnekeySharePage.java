// Stand-in for ShareSDK's OnekeySharePage (share SDK, not served): a page of the share panel shown
// in its own screen (com.mob.tools.MobUIShell). finish() asks onFinish first, which may hold the
// screen open (for an animation) by answering true.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;

import com.mob.tools.MobUIShell;

public class OnekeySharePage {

    private final OnekeyShareThemeImpl themeImpl;
    protected Activity activity;

    public OnekeySharePage(OnekeyShareThemeImpl impl) {
        this.themeImpl = impl;
    }

    /** Opens the page's screen; onCreate runs once it is there. */
    public void show(Context context, Intent intent) {
        MobUIShell.show(context, this, intent);
    }

    /** Called by MobUIShell when the page's screen is created. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    /** True keeps the screen open for now. */
    public boolean onFinish() {
        return false;
    }

    public final void finish() {
        if (activity != null && !onFinish()) {
            activity.finish();
        }
    }

    public Context getContext() {
        return activity;
    }

    protected final boolean isSilent() {
        return themeImpl.silent;
    }

    protected final boolean isUseClientToShare(Platform platform) {
        return themeImpl.isUseClientToShare(platform);
    }

    protected final void shareSilently(Platform platform) {
        themeImpl.shareSilently(platform);
    }

    protected final Platform.ShareParams formateShareData(Platform platform) {
        return themeImpl.formateShareData(platform);
    }

    protected final ShareContentCustomizeCallback getCustomizeCallback() {
        return themeImpl.customizeCallback;
    }
}
