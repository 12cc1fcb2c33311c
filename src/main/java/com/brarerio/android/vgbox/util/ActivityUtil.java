/*
 * Opens the terms of service and privacy policy web pages through whatever app handles an
 * ACTION_VIEW link.
 */
package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.brarerio.android.vgbox.constant.NetConfig;

/**
 * Opens the pages of the terms that the user is asked to agree to.
 */
public class ActivityUtil {

    public static void startTermsOfService(Activity activity) {
        openPage(activity, NetConfig.H5_TERMS_OF_SERVICE);
    }

    public static void startPrivacyPolicy(Activity activity) {
        openPage(activity, NetConfig.H5_PRIVACY_POLICY);
    }

    /**
     * If no installed app can open the link, the user sees a centered toast and no exception
     * leaves this method.
     */
    private static void openPage(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastCenter(activity, "无法打开页面");
        }
    }
}
