/*
 * Contract for app updates: downloading an APK from a URL to a target path, and fetching version
 * information from request parameters.
 */
package com.brarerio.android.vgbox.domain.setting;

import android.support.annotation.NonNull;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.VersionInfoBean;

import java.util.Map;

public interface IVersionUpdateModel {
    void downLoadApk(String fileUrl,String targetFileStr,VersionUpdateModel.DownloadCallBack callBack);

    void getVersionInfo(@NonNull Map<String,String> map, CommonCallback<VersionInfoBean> callback);
}
