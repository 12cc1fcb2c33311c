/*
 * Loads an image from a path or URL through Picasso and reports the result to a
 * DownloadFileContact.OnDownloadListener: the loaded Bitmap on success, or a bare failure call
 * otherwise.
 */
package com.brarerio.android.vgbox.activity.showbigpicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.brarerio.android.vgbox.util.RxUtils;

public class DownloadFileBiz extends RxUtils implements DownloadFileContact.IDownloadFileBiz{

    private Context context;
    private String TAG = DownloadFileBiz.class.getName();

    public DownloadFileBiz(Context context){
        this.context = context;
    }

    private DownloadFileContact.OnDownloadListener mOnDownloadListener;

    // Strong reference so the Target is not collected while Picasso is loading.
    private Target mTarget;

    @Override
    public void downloadFile(String bigPicPath, DownloadFileContact.OnDownloadListener downloadListener) {
        // The Target's callbacks read this field when they fire, so results go to whichever
        // listener the most recent call stored.
        mOnDownloadListener = downloadListener;
        Picasso.get().load(bigPicPath).into(mTarget = new Target(){

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                mOnDownloadListener.downloadSuccess(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                mOnDownloadListener.downloadFail();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }
}
