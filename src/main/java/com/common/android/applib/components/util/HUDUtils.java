package com.common.android.applib.components.util;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * The loading indicators of the app: a spinner with a label, over a dimmed screen or, for the light
 * one, over the screen as it is. They are made hidden; the caller shows and dismisses them.
 */
public class HUDUtils {

    private static final String DEFAULT_LABEL = "正在加载";

    public static KProgressHUD create(Context context) {
        return create(context, DEFAULT_LABEL);
    }

    public static KProgressHUD create(Context context, String label) {
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(label)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    public static KProgressHUD createLight(Context context) {
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(DEFAULT_LABEL)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0f);
    }
}
