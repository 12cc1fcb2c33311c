/*
 * Reads the installed version name and code from the package manager. Downloads a new version into
 * a folder on external storage, reporting success through EventBus and failure with a toast.
 */
package com.brarerio.android.vgbox.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.VersionInfoBean;
import com.brarerio.android.vgbox.domain.setting.VersionUpdateModel;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.FileDownloadSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The installed version, and the download of a new one.
 */
public class VersionUtil {

    /**
     * Folder on external storage that new versions are downloaded to.
     */
    private static final String APK_DIR = "We17新版本";

    public static String getVersion() {
        PackageInfo info = getPackageInfo(MyApplication.getContext());
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Downloads the new version named in bean; when it is saved, a FileDownloadSuccessEvent with
     * its file name is posted, on which the home page installs it.
     */
    public static void updateSettingVersion(final Activity activity, VersionInfoBean bean) {
        String url = bean.androidDurl;
        // An empty or blank URL only shows a toast and downloads nothing.
        if (StringUtils.isEmptyString(url)) {
            ToastUtil.toastCenter(activity, "下载地址无效");
            return;
        }
        // The file name is the last part of the URL: .../app/v2.apk gives v2.apk; a URL without a
        // slash is used whole.
        final String fileName = url.substring(url.lastIndexOf('/') + 1);
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + APK_DIR);
        // Creates the folder and any missing parents before the download writes into it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        ToastUtil.toastCenter(activity, "正在下载新版本");
        new VersionUpdateModel().downLoadApk(url, new File(dir, fileName).getPath(),
                new VersionUpdateModel.DownloadCallBack() {
                    @Override
                    public void onDownLoadFailed(String msg) {
                        // Uses the application context, which stays valid after the activity
                        // closes.
                        ToastUtil.toastCenter(MyApplication.getContext(), "下载失败");
                    }

                    @Override
                    public void onDownloadSuccess() {
                        // The event carries only the file name, not the folder.
                        EventBus.getDefault().post(new FileDownloadSuccessEvent(fileName));
                    }
                });
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null here makes getVersion give an empty name and getVersionCode give 0.
            return null;
        }
    }
}
