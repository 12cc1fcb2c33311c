/*
 * Shows a swipeable, full-screen gallery of image URLs passed in the launching Intent. It opens at
 * a given index and shows an "n/total" counter, an optional caption for each image and an optional
 * organisation name. A PhotoView is created for every URL up front, but Glide fetches a bitmap
 * only for the starting page, and later only for a newly selected page whose view has no drawable
 * yet. One shared progress HUD is shown while a page is loading. Tapping a photo closes the
 * activity. Long-pressing decodes the shown bitmap for a QR code in the background, then offers a
 * menu to save the image or act on the decoded text.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.adapter.PhotoViewPagerAdapter;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.util.WeakAsyncTask;
import com.brarerio.android.vgbox.widget.CustomPhotoView;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoBrowserActivity extends BaseActivity {

	/**
	 * These are the Intent extra keys read in onCreate. KEY_DES holds a JSON array of captions
	 * indexed like the URL list.
	 */
	public static final String KEY_LIST = "list";
	public static final String KEY_POSITION = "position";
	public static final String KEY_DES = "describe";
	public static final String KEY_ORGID = "orgid";
	public static final String KEY_NAME = "orgName";
	@BindView(R.id.tv_org_name)
	TextView orgName;
	@BindView(R.id.viewpager)
	PhotoViewViewPager viewpager;
	@BindView(R.id.tv_position)
	TextView tvPosition;
	@BindView(R.id.tv_des)
	TextView tvDes;
	PhotoViewPagerAdapter pagerAdapter;
	List<String> urlList;
	private int position;
	private String orgid;
	DialogMultiSelect multiSelectDialog;
	private DecodeCodeTask decodeCodeTask;
	/**
	 * Captions parsed from the KEY_DES extra. The field is null when the extra is missing, is not
	 * wrapped in brackets or fails to parse, and then the caption view stays hidden.
	 */
	String[] describe;
	protected ImmersionBar immersionBar;
	/**
	 * Set to true only when applyStatusBarColors passes its API-level check.
	 */
	private boolean tophasColor;
	private Unbinder unbinder;
	KProgressHUD hud;

	/**
	 * Must run after setContentView, because binding looks the views up in the content layout. It
	 * also creates the immersionBar that applyStatusBarColors and onDestroy use.
	 */
	private void initMapSetting() {
		unbinder = ButterKnife.bind(this);
		//初始化状态栏颜色及文字颜色
		immersionBar = ImmersionBar.with(this)
				.reset()
				.navigationBarEnable(false);
		immersionBar
				.statusBarColor(R.color.color_109)
				.statusBarAlpha(0.0f)
				.flymeOSStatusBarFontColor(R.color.list_split_item_color);
		// On API 23 and above this replaces the status bar colour and font colour set just above.
		// Below that level the earlier settings stay.
		applyStatusBarColors(R.color.list_item_text_color, R.color.white);
	}

	/**
	 * Shows the bitmap and, when the image is taller in proportion than the screen ratio from
	 * ViewUtils.getPhoneScale, zooms in by the ratio of the two. For example, a 1000x3000 bitmap
	 * has a ratio of 3.0; against a screen ratio of 2.0, a scale of 1.5 is applied at focus point
	 * (0,0) without animation. Images at or below the screen ratio keep the default fit.
	 */
	final void setPhotoResource(final PhotoView photoView, final Bitmap bitmap) {
		photoView.setImageBitmap(bitmap);
		final float imageWidth = bitmap.getWidth();
		final float imageRatio = (float) bitmap.getHeight() / imageWidth;
		final float screenRatio = ViewUtils.getPhoneScale(this);
		if (imageRatio > screenRatio) {
			photoView.postDelayed(new Runnable() {
				@Override
				public void run() {
					final float scale = imageRatio / screenRatio;
					photoView.setScale(scale, 0, 0, false);
				}
			}, 10);
		}
	}

	/**
	 * 沉浸式状态栏
	 *
	 * @param colorResId  状态栏颜色
	 * @param imageResId  状态栏文字颜色
	 */
	protected void applyStatusBarColors(int colorResId, int imageResId) {
		// Below API 23 the method returns without changing colours, and tophasColor stays false.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
			return;
		}else {
			tophasColor = true;
		}
		immersionBar
				.statusBarColor(colorResId)
				.flymeOSStatusBarFontColor(imageResId);
	}

	@Override
	protected final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_browser_map);
		initMapSetting();
		//展示loading框

		hud = HUDUtils.create(this, "");
		// The loading box is dismissed when the first Glide load finishes or fails.
		hud.show();

		//获取跳转时携带的参数
		urlList = getIntent().getStringArrayListExtra(KEY_LIST);
		// Defaults to the first image when the extra is absent.
		position = getIntent().getIntExtra(KEY_POSITION, 0);
		orgid = getIntent().getStringExtra(KEY_ORGID);
		String des = getIntent().getStringExtra(KEY_DES);
		String orgName = getIntent().getStringExtra(KEY_NAME);

		// A missing or empty name hides the label instead of leaving an empty line.
		if(!TextUtils.isEmpty(orgName)){
			this.orgName.setText(orgName);
		}else {
			this.orgName.setVisibility(View.GONE);
		}

		final List<View> pageViews = new ArrayList<>();
		final List<PhotoView> photoViews = new ArrayList<>();
		// Only text wrapped in [ ] is parsed. Any exception from Gson sets describe back to null,
		// so bad caption data just hides the captions.
		if (!TextUtils.isEmpty(des) && des.startsWith("[") && des.endsWith("]")) {
			try {
				describe = new Gson().fromJson(des, String[].class);
			} catch (Exception e) {
				describe = null;
			}
		}

		//初始化每张待显示的图片
		for (int i = 0; i < urlList.size(); i++) {
			// No image is loaded here. pageViews and photoViews hold the same objects in the same
			// order, so one pager position indexes both lists.
			final PhotoView photoView = new CustomPhotoView(this);
			photoView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			photoView.setClickable(true);
			photoView.setOnPhotoTapListener(new MyOnTabListener());
			photoView.setOnLongClickListener(new MyLongClickListener(photoView));
			photoViews.add(photoView);
			pageViews.add(photoView);
		}

		//当前位置超出图片数量时不再继续
		if(urlList.size() <= position){
			// An out-of-range start index, such as position 3 with 3 URLs, closes the HUD and
			// returns before the adapter is set, which leaves the pager empty.
			hud.dismiss();
			return;
		}

		//准备显示当前点击的图片
		Glide.with(this).load(urlList.get(position)).asBitmap().into(new SimpleTarget<Bitmap>() {

			@Override
			public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
				// position here is the activity field, so the bitmap goes to the starting page.
				setPhotoResource(photoViews.get(position), bitmap);
				hud.dismiss();
			}

			@Override
			public void onLoadFailed(Exception e, Drawable errorDrawable) {
				hud.dismiss();
			}
		});

		//将图片添加进viewpager中
		pagerAdapter = new PhotoViewPagerAdapter(pageViews);
		viewpager.setAdapter(pagerAdapter);
		// The counter is 1-based: index 0 of 5 images shows "1/5".
		tvPosition.setText((position + 1) + "/" + urlList.size());
		// The caption is shown only when the array has a non-empty entry at this index. The
		// scrolling movement method lets a long caption scroll inside its view.
		if (describe != null && describe.length > position && !TextUtils.isEmpty(describe[position])) {
			tvDes.setVisibility(View.VISIBLE);
			tvDes.setText(describe[position]);
			tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
		} else {
			tvDes.setVisibility(View.GONE);
		}
		// The listener is attached after this call, so selecting the starting page does not reach
		// onPageSelected and does not load that page a second time.
		viewpager.setCurrentItem(position);
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			private boolean reset = false;
			// The position parameter shadows the field. It is the index of the leftmost visible
			// page, and tap handling is set again on every scroll step.
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				//设置图片初始状态
				photoViews.get(position).setClickable(true);
				photoViews.get(position).setOnPhotoTapListener(new MyOnTabListener());
			}

			@Override
			public void onPageSelected(final int position) {
				// 切换页时重新设置点击监听
				photoViews.get(position).setClickable(true);
				photoViews.get(position).setOnPhotoTapListener(new MyOnTabListener());

				// Pages that already show a drawable are not fetched again, so swiping back to a
				// loaded page needs no network load.
				if (photoViews.get(position).getDrawable() == null) {
					//初始化页面图片
					hud.show();

					Glide.with(PhotoBrowserActivity.this).load(urlList.get(position)).asBitmap().into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
							setPhotoResource(photoViews.get(position), bitmap);
							hud.dismiss();
						}

						@Override
						public void onLoadFailed(Exception e, Drawable errorDrawable) {
							hud.dismiss();
						}
					});
				}
				// The counter and caption refresh on every selection, using the same rules as
				// onCreate.
				tvPosition.setText((position + 1) + "/" + urlList.size());
				if (describe != null && describe.length > position && !TextUtils.isEmpty(describe[position])) {
					tvDes.setVisibility(View.VISIBLE);
					tvDes.setText(describe[position]);
					tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
				} else {
					tvDes.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs together with cancelling the decode task, so no HUD or QR menu stays bound to the
		// closed activity.
		hud.dismiss();
		immersionBar.destroy();
		if (decodeCodeTask != null) {
			// Only the latest task is referenced here, because each long press overwrites this
			// field.
			decodeCodeTask.cancel(true);
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	/**
	 * Any single tap on a photo ends the activity.
	 */
	class MyOnTabListener implements PhotoViewAttacher.OnPhotoTapListener {
		@Override
		public void onPhotoTap(View view, float x, float y) {
			PhotoBrowserActivity.this.finish();
		}
	}

	class MyLongClickListener implements View.OnLongClickListener {
		private PhotoView photoView;

		public MyLongClickListener(PhotoView photoView) {
			this.photoView = photoView;
		}

		public boolean check_space(float x, float y) {
            float spaceXY = Math.abs(x - y);
            if (spaceXY <= 22) {
                return true;
            }
            return false;
        }
		
		@Override
		public boolean onLongClick(View v) {
			// Only a bitmap drawable can be decoded. Before the page image has loaded, the long
			// press returns false and is not consumed.
			if (!(photoView.getDrawable() instanceof BitmapDrawable)) {
				return false;
			}
			decodeCodeTask = new DecodeCodeTask(PhotoBrowserActivity.this, ((BitmapDrawable) photoView.getDrawable()).getBitmap());
			// THREAD_POOL_EXECUTOR runs the decode in parallel instead of queuing it on
			// AsyncTask's serial default executor.
			decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			return true;
		}

	}


	private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, PhotoBrowserActivity> {

		private Bitmap bitmap;

		public DecodeCodeTask(PhotoBrowserActivity target, Bitmap bitmap) {
			super(target);
			this.bitmap = bitmap;
		}

		@Override
		protected String runInBackground(PhotoBrowserActivity target, Void... params) {
			String str = QRCodeDecoder.syncDecodeQRCode(bitmap);
			return str;
		}

		@Override
		protected void onTargetPostExecute(final PhotoBrowserActivity target, final String qrResultText) {
			// A finishing activity does not get the menu dialog.
			if (target.isFinishing()) {
				return;
			}
			super.onTargetPostExecute(target, qrResultText);

			// Menu order matters. Index 0 is always "save", and index 1 exists only when QR text
			// was decoded, which matches the position checks in the click handler.
			List<String> strings = new ArrayList<>();
			strings.add("保存图片");
			if (!StringUtils.isEmptyString(qrResultText)) {
				strings.add("识别图中二维码");
			}
			String[] items = new String[strings.size()];
			strings.toArray(items);

			multiSelectDialog
					= new DialogMultiSelect(PhotoBrowserActivity.this, items, new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					if (position == 0) {
						// If either storage permission is missing, it requests camera and both
						// storage permissions with request code 1. It then returns before saving
						// and before dismissing the dialog.
						if (ContextCompat.checkSelfPermission(
								PhotoBrowserActivity.this,
								Manifest.permission.READ_EXTERNAL_STORAGE)
								!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
								PhotoBrowserActivity.this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE)
								!= PackageManager.PERMISSION_GRANTED){
							ActivityCompat.requestPermissions(PhotoBrowserActivity.this,
									new String[]{Manifest.permission.CAMERA,
											Manifest.permission.READ_EXTERNAL_STORAGE,
											Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
							return;
						}
						// Saves the bitmap this task decoded, which is the one that was
						// long-pressed.
						BitmapUtil.saveToSystemGallery(getActivity(), bitmap);
					} else if (position == 1) {
						// Passes the decoded text with the orgid from the launching Intent.
						CommonUtil.identifyQRCode(PhotoBrowserActivity.this, qrResultText, orgid);
					}
					multiSelectDialog.dismiss();
				}
			});
			multiSelectDialog.setFormat(1);
			multiSelectDialog.show();
		}

		final PhotoBrowserActivity getActivity() {
			return PhotoBrowserActivity.this;
		}

	}

}
