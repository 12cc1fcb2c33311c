package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Screen sizes and the sizes of the images in the news and share lists, in pixels.
 */
public class SizeUtil {

    /**
     * Side margin of the list items.
     */
    private static final int ITEM_MARGIN_DP = 15;
    /**
     * Space between two images of one item.
     */
    private static final int IMAGE_SPACE_DP = 5;

    /**
     * A null context (a fragment's field set up before it is attached) uses the system metrics.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getPhoneWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getPhoneHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return getDimensionPixelSize(context, "status_bar_height");
    }

    public static int getNavigatorHeight(Context context) {
        return getDimensionPixelSize(context, "navigation_bar_height");
    }

    /**
     * Whether the screen has a cutout at the top (Android 9 and later report it).
     */
    public static boolean hasNotchInScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }

    /**
     * The single big image of a news item: the screen width less the margins, at 16:9.
     */
    public static int getBigIonformationImgWidth(Context context) {
        return getScreenWidth(context) - 2 * dip2px(context, ITEM_MARGIN_DP);
    }

    public static int getBigIonformationImgHeight(Context context) {
        return getBigIonformationImgWidth(context) * 9 / 16;
    }

    /**
     * One of three images in a row of a news item, at 4:3.
     */
    public static int getSmallIonformationImgWidth(Context context) {
        return (getBigIonformationImgWidth(context) - 2 * dip2px(context, IMAGE_SPACE_DP)) / 3;
    }

    public static int getSmallIonformationImgHeight(Context context) {
        return getSmallIonformationImgWidth(context) * 3 / 4;
    }

    /**
     * One image of a share with four images, laid out two in a row.
     */
    public static int messureFourImgWidth(Context context) {
        return (getBigIonformationImgWidth(context) - dip2px(context, IMAGE_SPACE_DP)) / 2;
    }

    /**
     * One image of a share with other than four images, laid out three in a row.
     */
    public static int messureNoFourImgWidth(Context context) {
        return getSmallIonformationImgWidth(context);
    }

    /**
     * Width and height of the image file, read without decoding it; 0 and 0 when it can't be read.
     */
    public static long[] getBitmapSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new long[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return context.getResources().getDisplayMetrics();
        }
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    private static int getDimensionPixelSize(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Shows the first picture of url (a comma-separated list) alone in a list item, as wide as a
     * big news image.
     */
    public static void showSingleImage(Context context, String url, ImageView imageView) {
        showSingleImage(context, url, imageView, getBigIonformationImgWidth(context));
    }

    /**
     * Shows the first picture of url (a comma-separated list) at most maxWidth pixels wide and high,
     * keeping its proportions.
     */
    public static void showSingleImage(Context context, String url, ImageView imageView, int maxWidth) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(params);
        }
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(maxWidth);
        imageView.setMaxHeight(maxWidth);
        String first = url == null ? "" : url.split(",")[0];
        if (!TextUtils.isEmpty(first)) {
            Picasso.get().load(first).into(imageView);
        }
    }

    /**
     * Shows the picture at exactly width pixels wide, its height following the picture's
     * proportions.
     */
    public static void showSpecifiedWidthImage(Context context, String url, int width, ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(params);
        }
        imageView.setAdjustViewBounds(true);
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url).resize(width, 0).into(imageView);
        }
    }
}
