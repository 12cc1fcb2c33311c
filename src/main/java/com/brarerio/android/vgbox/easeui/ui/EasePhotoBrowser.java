/*
 * Full-screen pager over the chat image messages passed in the intent, opened at a requested
 * index. Each message gets one page. A local file is shown from the bitmap cache or decoded in the
 * background; otherwise the attachment is downloaded through the chat SDK behind a progress
 * dialog. A tap closes the screen, and a long press opens a dialog that copies the current page's
 * file to external storage and asks the media scanner to index it. imgPosition tracks the visible
 * page, and isDownloaded makes Back report RESULT_OK.
 */
package com.brarerio.android.vgbox.easeui.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.ImageUtils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.adapter.ShowPicInfoAdapter;
import com.brarerio.android.vgbox.easeui.model.EaseImageCache;
import com.brarerio.android.vgbox.easeui.utils.EaseLoadLocalBigImgTask;
import com.brarerio.android.vgbox.easeui.widget.DialogHolder;
import com.brarerio.android.vgbox.easeui.widget.photoview.EasePhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EasePhotoBrowser extends BaseActivity {

	@BindView(R.id.img_back)
	ImageView imgBack;

	@BindView(R.id.activity_share_fragment_pic_num)
	TextView activityShareFragmentPicNum;

	@BindView(R.id.photo_viewpager)
	PhotoViewViewPager photoViewpager;
	/**
	 * Created on the first download and reused by later ones.
	 */
	private ProgressDialog pd;
	/**
	 * Holds only the most recently decoded or cached image; each page keeps its own through its
	 * view.
	 */
	private Bitmap bitmap;
	private boolean isDownloaded;
	private List<EMMessage> messageList;
	private ArrayList<View> listData;
	private int imgPosition;
	DialogHolder dialogHolder;// 保存图片的dialog

	/**
	 * Replaced by the intent's "default_image" extra and shown when a download fails or decoding
	 * yields nothing.
	 */
	private int default_res = R.drawable.ease_default_image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ease_photo_browser);
		ButterKnife.bind(this);

		// getIntentData must run first, because initData iterates messageList and reads
		// imgPosition.
		getIntentData();
		initData();
	}

	/**
	 * 获取外部传入的数据
	 */
	private void getIntentData() {
		Intent intent = getIntent();
		// The caller must put a parcelable list under "messageList" inside a Bundle extra of that
		// same name; without the bundle, getBundleExtra returns null and this line throws.
		messageList = intent.getBundleExtra("messageList").getParcelableArrayList("messageList");
		default_res = intent.getIntExtra("default_image", R.drawable.ease_default_image);
        imgPosition = intent.getIntExtra("imgPosition",0);

		if (messageList != null && messageList.size() > 0) {
			// For example, five messages show "1/5"; the page listener rewrites this whenever a
			// page is selected.
			activityShareFragmentPicNum.setText("1/" + messageList.size());
		}
	}

	private void initData() {
		listData = new ArrayList<>();
		dialogHolder = new DialogHolder(this);

		// Pages are added in list order, so a page index equals a message index, which lets
		// saveImg index messageList with imgPosition.
		for (int i = 0; i < messageList.size(); i++) {
			// Every body is cast to EMImageMessageBody, so the list may hold image messages only.
			EMImageMessageBody imgBody = (EMImageMessageBody) messageList.get(i).getBody();
			
			View view = LayoutInflater.from(this).inflate(R.layout.ease_showphoto_info, null);
            EasePhotoView image = (EasePhotoView) view.findViewById(R.id.image);
			ProgressBar loadLocalPb = (ProgressBar) view.findViewById(R.id.pb_load_local);
			
			image.setAdjustViewBounds(true);
			
			File file = new File(imgBody.getLocalUrl());
			if (file.exists()) {
				Uri uri = Uri.fromFile(file);
				EMLog.d(TAG, "showbigimage file exists. directly show it");
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				// The file path is the cache key, the same key downloadImage uses when it stores a
				// decoded bitmap.
				bitmap = EaseImageCache.getInstance().get(uri.getPath());
				if (bitmap == null) {
					EaseLoadLocalBigImgTask task = new EaseLoadLocalBigImgTask(this, uri.getPath(), image, loadLocalPb, 640, 960);
					// Above API 10, execute runs tasks one at a time, so the thread pool is used
					// to let several pages decode in parallel.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
						task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						task.execute();
					}
				} else {
					image.setImageBitmap(bitmap);
				}
			}
			else {
				// Without a message id nothing is fetched and the page stays empty.
				if (messageList.get(i).getMsgId() != null) {
					downloadImage(image, messageList.get(i).getMsgId(), imgBody.getLocalUrl());
				}
			}
			// Every page gets the tap and long-press handlers, whichever branch filled it.
			setAttacher(image);
			listData.add(view);
		}

		ShowPicInfoAdapter adapter = new ShowPicInfoAdapter(this, listData);

		if (messageList != null) {
			photoViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					// Keeps imgPosition equal to the visible page, so saving copies the right
					// file; moving to index 2 of 5 shows "3/5".
					imgPosition = position;

					activityShareFragmentPicNum.setText((position+1) + "/" + messageList.size());

				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
		}

		photoViewpager.setAdapter(adapter);
		photoViewpager.setCurrentItem(imgPosition);

        dialogHolder.setOnSaveClickListener(new DialogHolder.OnSaveClickListener() {
            @Override
            public void saveImg() {
                // The saved file is the local file of the message on the visible page.
                EMImageMessageBody imgBody = (EMImageMessageBody) messageList.get(imgPosition).getBody();
                File file = new File(imgBody.getLocalUrl());
                Uri uri = Uri.fromFile(file);

                String imgPath = "";
                // imgPath stays "" when the URI has no path, and then nothing is copied.
                if (uri != null && !StringUtils.isEmptyString(uri.getPath())){
                    Log.e(TAG,"uri.getPath():"+uri.getPath());
                    imgPath = uri.getPath();
                }

				// When storage is not mounted, nothing is copied and the dialog stays open without
				// a message.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
					String main = Environment.getExternalStorageDirectory().getPath() +File.separator +"蔚来一起学/聊天图片";

					File destDir = new File(main);
					if (!destDir.exists()){
						destDir.mkdirs();
					}

					if (!StringUtils.isEmptyString(imgPath)){

						// The copy keeps the source file name, so saving the same image again
						// targets the same destination.
						String toFile = main+File.separator+new File(imgPath).getName();

						if (CommonUtil.copyFile(imgPath, toFile)) {

							ToastUtil.toastCenter(EasePhotoBrowser.this,"保存成功");
							// The scan broadcast makes the copied file visible to gallery apps.
							Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
							Uri intentUri = Uri.fromFile(new File(toFile));
							intent.setData(intentUri);
							sendBroadcast(intent);

							dialogHolder.dismiss();
						} else {
							// After a failed copy the dialog stays open so the user can try again.
							ToastUtil.toastCenter(EasePhotoBrowser.this,"保存失败，请重试");
						}
					}
				}


			}
		});

	}

	@OnClick({
			R.id.img_back,
	})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;
		}
	}


	private void setAttacher(EasePhotoView iv) {
		iv.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float v, float v1) {
				finish();
			}
		});

		iv.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				dialogHolder.show();
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});

	}

	/**
	 * 下载图片
	 * 
	 * @param image
	 */
	@SuppressLint("NewApi")
	private void downloadImage(final EasePhotoView image, final String msgId, final String localFilePath) {
		EMLog.e(TAG, "download with messageId: " + msgId);
		String str1 = getResources().getString(R.string.Download_the_pictures);
		if (pd == null) pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setCanceledOnTouchOutside(false);
		pd.setMessage(str1);
		pd.show();

		final File temp = new File(localFilePath);
		// On success the file at this temp path is renamed to localFilePath; on error it is
		// deleted.
		final String tempPath = temp.getParent() + "/temp_" + temp.getName();

		EMCallBack callback = new EMCallBack() {
			@Override
			public void onSuccess() {
				EMLog.e(TAG, "onSuccess");
				// SDK callbacks switch to the UI thread before touching views or the dialog.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new File(tempPath).renameTo(new File(localFilePath));

						DisplayMetrics metrics = new DisplayMetrics();
						getWindowManager().getDefaultDisplay().getMetrics(metrics);
						int screenWidth = metrics.widthPixels;
						int screenHeight = metrics.heightPixels;
						// Decodes to the screen's size, for example 1080 by 1920 on such a
						// display, rather than the 640 by 960 used for files already present.
						bitmap = ImageUtils.decodeScaleImage(localFilePath, screenWidth, screenHeight);
						if (bitmap == null) {
							image.setImageResource(default_res);
						} else {
							image.setImageBitmap(bitmap);
							// Storing under the same path key that initData looks up lets a
							// reopened browser show it without decoding again.
							EaseImageCache.getInstance().put(localFilePath, bitmap);
							isDownloaded = true;
						}
						// The dialog is dismissed only while the activity is alive, since its
						// window may already be gone.
						if (pd != null && !EasePhotoBrowser.this.isFinishing() && !EasePhotoBrowser.this.isDestroyed()) {
							pd.dismiss();
						}

					}
				});
			}

			@Override
			public void onError(int error, String msg) {
				EMLog.e(TAG, "offline file transfer error:" + msg);
				File file = new File(tempPath);
				if (file.exists() && file.isFile()) {
					file.delete();
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!EasePhotoBrowser.this.isFinishing() && !EasePhotoBrowser.this.isDestroyed()){
							image.setImageResource(default_res);
							pd.dismiss();
						}
					}
				});
			}

			@Override
			public void onProgress(final int progress, String status) {
				EMLog.d(TAG, "Progress: " + progress);
				final String str3 = getResources().getString(R.string.Download_the_pictures_new);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// For example, progress 42 shows the message text followed by "42%".
						if (!EasePhotoBrowser.this.isFinishing() && !EasePhotoBrowser.this.isDestroyed())
						pd.setMessage(str3 + progress + "%");
					}
				});
			}
		};

		// The message is looked up again by id, and the callback is attached before the download
		// starts so its status updates reach this screen.
		EMMessage msg = EMClient.getInstance().chatManager().getMessage(msgId);
		msg.setMessageStatusCallback(callback);
		EMLog.e(TAG, "downloadAttachement");
		EMClient.getInstance().chatManager().downloadAttachment(msg);
	}

	@Override
	public void onBackPressed() {
		// RESULT_OK is set only after at least one successful download here; otherwise no result
		// is set.
		if (isDownloaded) {
			setResult(RESULT_OK);
		}
		finish();
	}

}
