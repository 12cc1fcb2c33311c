/*
 * Groups the download feature's contracts: the view callbacks the presenter drives, the business
 * interface that starts a download with a FileCallBack, and a bitmap result listener.
 */
package com.brarerio.android.vgbox.fragment.attend.versioncontrol;

import android.graphics.Bitmap;

import okhttp3.ResponseBody;

public class DownloadFileContact {

    public interface IDownloadFileView {
        /**
         * Takes total first and bytes loaded second.
         */
        void update(long total, long bytesLoaded);

        void downloadFail(String error);

        void downloadSuccess();

        void showPbLoading(boolean isLoading);
    }

    public interface IDownloadFileBiz {
        void downloadFile(String url, FileCallBack<ResponseBody> callBack);
    }
    public interface OnDownloadListener {
        void downloadSuccess(Bitmap bitmap);

        void downloadFail();
    }
}
