/*
 * Groups the three interfaces of the big-picture flow: the view the activity implements, the
 * loader ShowBigImageBiz implements, and the listener the loader uses to report to the presenter.
 */
package com.brarerio.android.vgbox.activity.showbigpicture;

import android.graphics.Bitmap;

public class ShowBigImageContact {

    public interface IDownloadFileView {

        void onProgress(int progress);

        void downloadSuccess(Bitmap path);

        void downloadFail(Bitmap default_path);
    }

    public interface IDownloadFileBiz {

        void downloadFile(String url, OnDownloadListener mOnDownloadListener);
    }

    public interface OnDownloadListener {

        void downloadSuccess(Bitmap path);

        void downloadFail();
    }
    
}
