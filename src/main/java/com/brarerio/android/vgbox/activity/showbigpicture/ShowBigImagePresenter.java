/*
 * Connects the view to a ShowBigImageBiz that it creates itself. A successful load passes the
 * bitmap straight to the view. A failed load shows a centered toast, decodes the default image and
 * passes it to the view's downloadFail.
 */
package com.brarerio.android.vgbox.activity.showbigpicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.ToastUtil;

public class ShowBigImagePresenter{

    private String TAG = ShowBigImagePresenter.class.getName();
    private ShowBigImageContact.IDownloadFileView mDownloadFileView;
    private ShowBigImageContact.IDownloadFileBiz mDownloadFileBiz;
    private Context mContext;


    public ShowBigImagePresenter(ShowBigImageContact.IDownloadFileView downloadFileView,
                                 Context context) {
        mContext = context;
        mDownloadFileView = downloadFileView;
        // The presenter owns its loader, so every presenter instance starts loads through its own
        // ShowBigImageBiz.
        this.mDownloadFileBiz = new ShowBigImageBiz(mContext);
    }

    public void downloadFile(String url) {
        mDownloadFileBiz.downloadFile(url, new ShowBigImageContact.OnDownloadListener() {
            @Override
            public void downloadSuccess(Bitmap path) {
                mDownloadFileView.downloadSuccess(path);
            }

            @Override
            public void downloadFail() {
                // Picasso delivers Target callbacks on the main thread, so the toast can be shown
                // directly from here.
                ToastUtil.toastCenter(mContext, "查看大图失败");
                // ShowBigImageActivity ignores this argument and displays its own default_res.
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.im_default_image);
                mDownloadFileView.downloadFail(bitmap);
            }
        });
    }
}
