/*
 * Groups the three interfaces of the big-picture download: the loader, its callback, and the view,
 * whose failure call also receives a fallback Bitmap to display.
 */
package com.brarerio.android.vgbox.activity.showbigpicture;

import android.graphics.Bitmap;

public class DownloadFileContact {

    public interface IDownloadFileBiz{
        void downloadFile(String bigPicPath,OnDownloadListener downloadListener);
    }

    public interface OnDownloadListener{
        void downloadSuccess(Bitmap bitmap);
        void downloadFail();
    }

    public interface IDownloadFileView {

        void onProgress(int progress);

        void downloadSuccess(Bitmap bitmap);

        void downloadFail(Bitmap bitmap);

    }
}
