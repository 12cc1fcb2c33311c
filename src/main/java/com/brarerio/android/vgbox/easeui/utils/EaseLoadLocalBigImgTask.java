/*
 * onPreExecute shows the bar on the UI thread, and doInBackground decodes on a worker thread.
 * onPostExecute then hides the bar on the UI thread, caches the bitmap and shows it. The path is
 * the cache key that EaseImageCache.get looks up.
 */
package com.brarerio.android.vgbox.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.hyphenate.util.ImageUtils;
import com.brarerio.android.vgbox.easeui.model.EaseImageCache;
import com.brarerio.android.vgbox.easeui.widget.photoview.EasePhotoView;

/**
 * Decodes a local picture scaled to at most width x height off the UI thread, shows it in the
 * photo view, keeps it in EaseImageCache and hides the progress bar.
 */
public class EaseLoadLocalBigImgTask extends AsyncTask<Void, Void, Bitmap> {

    private Context context;
    private String path;
    private EasePhotoView photoView;
    private ProgressBar pb;
    private int width;
    private int height;

    public EaseLoadLocalBigImgTask(Context context, String path, EasePhotoView photoView,
                                   ProgressBar pb, int width, int height) {
        this.context = context;
        this.path = path;
        this.photoView = photoView;
        this.pb = pb;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // The decode may return null; onPostExecute checks for that.
        return ImageUtils.decodeScaleImage(path, width, height);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        pb.setVisibility(View.GONE);
        // A failed decode leaves the view and the cache as they were, but the bar is still hidden.
        if (result != null) {
            EaseImageCache.getInstance().put(path, result);
            photoView.setImageBitmap(result);
        }
    }
}
