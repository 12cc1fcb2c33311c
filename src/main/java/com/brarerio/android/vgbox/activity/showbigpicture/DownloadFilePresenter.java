/*
 * Connects a view to the picture loader: it builds its own DownloadFileBiz, starts a load on
 * request, and forwards the outcome to the view.
 */
package com.brarerio.android.vgbox.activity.showbigpicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.ToastUtil;

public class DownloadFilePresenter {

    private Context mContext;

    private DownloadFileContact.IDownloadFileView mDownloadFileView;
    private DownloadFileContact.IDownloadFileBiz mDownloadFileBiz;

    private String TAG = DownloadFilePresenter.class.getName();

    public DownloadFilePresenter(DownloadFileContact.IDownloadFileView iDownloadFileView,Context context){
        mContext = context;
        this.mDownloadFileView = iDownloadFileView;
        mDownloadFileBiz = new DownloadFileBiz(mContext);
    }

    /**
     * Each call starts a new load with a fresh listener; nothing here cancels an earlier load.
     */
    public void downloadFile(String bigPicPath) {
        mDownloadFileBiz.downloadFile(bigPicPath, new DownloadFileContact.OnDownloadListener() {
            @Override
            public void downloadSuccess(Bitmap bitmap) {
                mDownloadFileView.downloadSuccess(bitmap);
            }

            @Override
            public void downloadFail() {
                // On failure the user sees a centred toast, and the view gets the bundled default
                // image decoded from resources, so it still has something to show.
                ToastUtil.toastCenter(mContext,"查看大图失败");
                mDownloadFileView.downloadFail(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ease_default_image));
            }
        });
    }
}
