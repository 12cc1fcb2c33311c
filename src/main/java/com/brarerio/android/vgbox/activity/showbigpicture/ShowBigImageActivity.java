/*
 * Full-screen viewer for one picture whose address comes in the "url" intent extra. onCreate hands
 * that address to ShowBigImagePresenter, and the result comes back later through downloadSuccess
 * or downloadFail. Both callbacks post their work to the UI thread before touching the photo view.
 * Tapping the picture closes the screen with no result set. Pressing back reports RESULT_OK only
 * when a bitmap was actually shown.
 */
package com.brarerio.android.vgbox.activity.showbigpicture;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.im.widgets.photoview.EasePhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.brarerio.android.vgbox.util.StringUtils;

public class ShowBigImageActivity extends BaseActivity implements ShowBigImageContact.IDownloadFileView {

	private String TAG = ShowBigImageActivity.class.getName();
	private ShowBigImagePresenter presenter;
	private EasePhotoView image;
	private String url;
	private Bitmap bitmap;
	private boolean isDownloaded;
	/**
	 * onCreate replaces this initial value with R.mipmap.students, so that is the fallback image
	 * on every path after creation.
	 */
	private int default_res = R.drawable.im_default_image;

	/**
	 * Progress is not displayed; the view only reacts to the final success or failure.
	 */
	@Override
	public void onProgress(int progress) {
	}

	@SuppressLint("NewApi")
	private void displayFailImage(){
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Skips the update once the activity is closing or destroyed, because a late
				// download result can arrive after the user has left; isDestroyed needs API 17,
				// hence the lint suppression.
				if (!ShowBigImageActivity.this.isFinishing() && !ShowBigImageActivity.this.isDestroyed()) {
					image.setImageResource(default_res);
				}
			}
		});
	}

	@SuppressLint("NewApi")
	private void displaySuccessImage(final Bitmap bitmap){
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShowBigImageActivity.this.bitmap = bitmap;
				// A null bitmap counts as a failure here: the fallback is shown and isDownloaded
				// stays false.
				if(ShowBigImageActivity.this.bitmap == null){
					image.setImageResource(default_res);
				}else{
					image.setImageBitmap(ShowBigImageActivity.this.bitmap);
					isDownloaded = true;
				}
				if (!ShowBigImageActivity.this.isFinishing() && ShowBigImageActivity.this.isDestroyed()) {
				}
			}
		});
	}

	@Override
	public void downloadSuccess(Bitmap path) {
		displaySuccessImage(path);
	}

	@Override
	public void downloadFail(Bitmap default_path) {
		// The bitmap passed in is not used; displayFailImage shows default_res instead.
		displayFailImage();
	}

	@Override
	public void onBackPressed() {
		// Without a shown bitmap the result is left unset, so the caller receives the default
		// RESULT_CANCELED.
		if (isDownloaded) {
			setResult(RESULT_OK);
		}
		finish();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.im_activity_show_big_image);
		super.onCreate(savedInstanceState);
		presenter = new ShowBigImagePresenter(this,this);
		image = (EasePhotoView) this.findViewById(R.id.image);
		default_res = R.mipmap.students;
		url = getIntent().getStringExtra("url");

		// If the url is empty, no download starts and the fallback image is set at once.
		if(!StringUtils.isEmptyString(url)){
			presenter.downloadFile(url);
		}else{
			image.setImageResource(default_res);
		}
		// Calls finish directly rather than onBackPressed, so a tap never sets RESULT_OK even
		// after a successful load.
		image.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				finish();
			}
		});
	}

}
