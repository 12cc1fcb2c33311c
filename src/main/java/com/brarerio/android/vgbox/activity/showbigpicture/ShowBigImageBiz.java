/*
 * Loads a picture from a URL with Picasso and forwards the decoded bitmap, or the failure, to the
 * listener passed to downloadFile.
 */
package com.brarerio.android.vgbox.activity.showbigpicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.brarerio.android.vgbox.util.RxUtils;

public class ShowBigImageBiz extends RxUtils implements ShowBigImageContact.IDownloadFileBiz {

	
	private Context context;
	private String TAG = ShowBigImageBiz.class.getName();
	private ShowBigImageContact.OnDownloadListener mOnDownloadListener;
	private Target target;

	public ShowBigImageBiz(Context context) {
		this.context = context;
	}

	@Override
	public void downloadFile(String url, final ShowBigImageContact.OnDownloadListener mOnDownloadListener) {
		// The listener lives in a field that the callbacks read when they fire, so a second
		// downloadFile call also redirects any earlier load still in flight to the new listener.
		this.mOnDownloadListener = mOnDownloadListener;
		// Picasso holds a Target only weakly: the field keeps it until the picture arrives.
		Picasso.get().load(url).into(target = new Target() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
				ShowBigImageBiz.this.mOnDownloadListener.downloadSuccess(bitmap);
			}

			@Override
			public void onBitmapFailed(Exception e, Drawable errorDrawable) {
				ShowBigImageBiz.this.mOnDownloadListener.downloadFail();
			}

			@Override
			public void onPrepareLoad(Drawable placeHolderDrawable) {

			}
		});
	}



}
