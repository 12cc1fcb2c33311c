package com.brarerio.android.vgbox.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * Runtime permissions: asks for them and tells the caller whether it may go on.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 0x3e8;
    private static final String KEY_ASKED = "permission_asked_";

    public interface PermissionCheckCallBack {
        void onHasPermission();

        /**
         * The user refused before; the request may be explained and made again.
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * The user refused and asked not to be asked again; only the settings can grant it now.
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Calls onHasPermission when the permission is granted; otherwise asks for it the first time,
     * and reports a refusal on the later calls.
     */
    public static void checkPermission(Activity activity, String permission, PermissionCheckCallBack callBack) {
        if (hasPermission(activity, permission)) {
            callBack.onHasPermission();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            callBack.onUserHasAlreadyTurnedDown(permission);
        } else if (!(Boolean) PreferenceUtil.get(KEY_ASKED + permission, false)) {
            PreferenceUtil.put(KEY_ASKED + permission, true);
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
        }
    }

    /**
     * Calls onHasPermission when the camera may be used, else asks for it.
     */
    public static void checkCameraPermission(Activity activity, PermissionRequestSuccessCallBack callBack) {
        if (hasPermission(activity, Manifest.permission.CAMERA)) {
            callBack.onHasPermission();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
        }
    }

    /**
     * Explains tip and offers the settings page where the permission can be granted.
     */
    public static void showPermissionDialog(final Context context, String tip) {
        new AlertDialog.Builder(context)
                .setMessage(tip)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        gotoSet(context);
                    }
                })
                .show();
    }

    /**
     * Opens the system settings page of this app.
     */
    public static void gotoSet(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Whether the camera can be opened now.
     */
    public static boolean isCameraUseable() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
