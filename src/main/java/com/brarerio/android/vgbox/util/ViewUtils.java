package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * View and screen helpers; the sizes are those of SizeUtil.
 */
public class ViewUtils {

    public static int dp2px(Context context, float dpValue) {
        return SizeUtil.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return SizeUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return SizeUtil.getScreenHeight(context);
    }

    public static int getPhoneWidth(Context context) {
        return SizeUtil.getPhoneWidth(context);
    }

    public static int getPhoneHeight(Context context) {
        return SizeUtil.getPhoneHeight(context);
    }

    public static int getSystemBarHeight(Context context) {
        return SizeUtil.getStatusBarHeight(context);
    }

    /**
     * The full height of the display, status and navigation bars included.
     */
    public static int getPhoneHeightWithAnyBar(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Screen height over screen width.
     */
    public static float getPhoneScale(Activity activity) {
        return getScreenHeight(activity) / (float) getScreenWidth(activity);
    }

    /**
     * Whether the screen behind a view (an activity or a fragment) is gone or going, so a late
     * result must not touch it.
     */
    public static boolean isViewFinish(Object view) {
        if (view == null) {
            return true;
        }
        if (view instanceof Activity) {
            Activity activity = (Activity) view;
            return activity.isFinishing() || activity.isDestroyed();
        }
        if (view instanceof Fragment) {
            Fragment fragment = (Fragment) view;
            return !fragment.isAdded() || fragment.getActivity() == null || fragment.getActivity().isFinishing();
        }
        return false;
    }

    /**
     * Lets the dialog fill the screen width.
     */
    public static void setDialogFullScreen(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Appends each text in the colour of the same index (texts without a colour keep the default)
     * to builder, or to a new builder when it is null.
     */
    public static SpannableStringBuilder getDiffColorSpan(SpannableStringBuilder builder, String[] texts, int[] colors) {
        if (builder == null) {
            builder = new SpannableStringBuilder();
        }
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i] == null ? "" : texts[i];
            int start = builder.length();
            builder.append(text);
            if (colors != null && i < colors.length) {
                builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
