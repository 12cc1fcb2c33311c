package com.brarerio.android.vgbox.activity.createshare.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createshare.adapter.PopupDirectoryListAdapter;
import com.brarerio.android.vgbox.bean.Photo;
import com.brarerio.android.vgbox.bean.PhotoDirectory;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;
import com.brarerio.android.vgbox.widget.MyImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ActivitySelectImageTotal extends BaseActivity {

	private GridView mGridView;
	private TextView tvTitle;
	/**
	 * Written by each grid cell's measure listener with the last measured cell size.
	 */
	private int viewWidth = 0;
	private int viewHeight = 0;
	/**
	 * The one list the grid adapter reads from; it is always changed in place and never
	 * reassigned, so the adapter keeps seeing it.
	 */
	private ArrayList<String> imgPaths = new ArrayList<>();
	private MyAdapter adapter;
	private ArrayList<String> strs = new ArrayList<>();
	/**
	 * Count of images already chosen elsewhere, passed in by the caller; it is added to
	 * strs.size() when the 15-image limit is checked.
	 */
	private int selectedSize;
	/**
	 * Maps a folder's bare name (not its full path) to its image paths, so two folders with the
	 * same name in different places share one group.
	 */
	private HashMap<String, ArrayList<String>> mGruopMap = new HashMap<>();
	private ProgressDialog mProgressDialog;
	/**
	 * Does the same refresh as onTargetPostExecute: it updates the grid and rebuilds the popup
	 * content.
	 */
	private Handler handle = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Debug.log("ActivitySelectImageTotal", "收到msg加载完成");
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}

			setPopupWindowData();

			super.handleMessage(msg);
		}
	};
	/**
	 * Folder names in the order they were first seen in the query, which sets the order of the
	 * popup rows after the all-images row.
	 */
	private ArrayList<String> parent = new ArrayList<>();
	/**
	 * Holds the same grouping as mGruopMap, but as Photo objects, for the popup's directory
	 * entries.
	 */
	private HashMap<String, ArrayList<Photo>> mPoPupWindowMap = new HashMap<>();
	private RelativeLayout slectImageRl;
	private View view;
	PopupWindow popupWindow;
	View popupContentView;
	/**
	 * Each setData call appends to this list, and a popup row's position indexes straight into it.
	 */
	final List<PhotoDirectory> photoDirectories = new ArrayList<>();
	private TextView allImageText;

	private void getImages() {
		Debug.log("ActivitySelectImageTotal", "getImages--------------------");
		// 判断外部存储是否已挂载
		String storageState = Environment.getExternalStorageState();
		// Without mounted external storage the task never runs, so popupContentView stays null and
		// the folder button only logs.
		if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		loadImagesAsyncTask = new LoadImagesAsyncTask(this, imgPaths);
		// Runs on the shared thread pool, not the default serial executor, so other queued tasks
		// cannot delay it.
		loadImagesAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private LoadImagesAsyncTask loadImagesAsyncTask;

	/**
	 * Runs the MediaStore scan off the UI thread and hands the result to the activity on
	 * completion. The scan is built in loadedPaths and merged into imagePaths only on success.
	 */
	private class LoadImagesAsyncTask extends WeakAsyncTask<Void, Void, Boolean, ActivitySelectImageTotal> {

		/**
		 * Receives the activity's imgPaths from getImages, so adding to it fills the grid's list.
		 */
		ArrayList imagePaths;
		private final ArrayList<String> loadedPaths = new ArrayList<>();

		public LoadImagesAsyncTask(ActivitySelectImageTotal cls, ArrayList imagePaths) {
			super(cls);
			this.imagePaths = imagePaths;
			Debug.log("ActivitySelectImageTotal", "LoadImagesAsyncTask");
		}

		@Override
		protected Boolean runInBackground(ActivitySelectImageTotal operator, Void... params) {
			Debug.log("ActivitySelectImageTotal", "异步任务开始读取图片");
			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			ContentResolver contentResolver = ActivitySelectImageTotal.this.getContentResolver();
			// Asks only for image/jpeg or image/png, sorted by DATE_ADDED ascending, so the oldest
			// images come first.
			Cursor cursor = contentResolver.query(uri, null,
					MediaStore.Images.Media.MIME_TYPE + "=? or "
							+ MediaStore.Images.Media.MIME_TYPE + "=?",
					new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED);

			if (cursor == null) {
				Debug.log("ActivitySelectImageTotal", "cursor为空");
				return false;
			}

			while (cursor.moveToNext()) {
				String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				// Each path also goes into its folder group, so the group lists keep the query's
				// oldest-first order.
				loadedPaths.add(path);
				//获取该照片的父路径
				File parentFile = new File(path).getParentFile();
				String name = parentFile.getName();
				//存取所有父路径
				if (!parent.contains(name)) {
					parent.add(name);
				}
				// The first image of a folder creates both group lists; later images of that
				// folder are appended to the existing lists.
				if (mGruopMap.containsKey(name)) {
					mGruopMap.get(name).add(path);
					Photo render = new Photo();
					render.setPath(path);
					mPoPupWindowMap.get(name).add(render);
				} else {
					ArrayList<String> list = new ArrayList<>();
					list.add(path);
					mGruopMap.put(name, list);
					ArrayList<Photo> listRender = new ArrayList<>();
					Photo render = new Photo();
					render.setPath(path);
					listRender.add(render);
					mPoPupWindowMap.put(name, listRender);
				}
			}
			cursor.close();
			//图片的顺序颠倒
			Collections.reverse(loadedPaths);
			return true;
		}

		@Override
		protected void onTargetPostExecute(ActivitySelectImageTotal operator, Boolean aBoolean) {
			super.onTargetPostExecute(operator, aBoolean);
			if (aBoolean) {
				// Appending here on the UI thread gives the adapter the new rows before
				// notifyDataSetChanged runs.
				imagePaths.addAll(loadedPaths);
				Debug.log("ActivitySelectImageTotal", "收到msg加载完成");
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

				// The popup is built only after a successful load, because setData reads parent,
				// mPoPupWindowMap and the filled imgPaths.
				setPopupWindowData();
			}

		}

		@Override
		protected void onTargetPreExecute(ActivitySelectImageTotal operator) {
			super.onTargetPreExecute(operator);
			Debug.log("ActivitySelectImageTotal", "onPreExecute  " + (operator == null));
		}
	}

	/**
	 * Restores the incoming selection; when the "selected" list is absent, strs stays empty.
	 * selectedSize defaults to 0.
	 */
	private void initData() {
		Bundle extras = getIntent().getExtras();
		ArrayList<String> temp = extras.getStringArrayList("selected");
		selectedSize = getIntent().getExtras().getInt("selectedSize", 0);
		if (temp != null) {
			strs.clear();
			strs.addAll(temp);
		}
	}


	private void initView() {
		tvTitle = (TextView) findViewById(R.id.txt_title);
		view = findViewById(R.id.select_image_view);
		slectImageRl = (RelativeLayout) findViewById(R.id.select_image_all);
		allImageText = (TextView) findViewById(R.id.all_image_text);
		allImageText.setText("所有图片");

		TextView tvok = (TextView) findViewById(R.id.btn_top_bar_right);
		tvok.setBackgroundColor(Color.TRANSPARENT);
		tvok.setText("确定");
		tvok.setTextColor(Color.BLACK);
		ImageButton imbBack = (ImageButton) findViewById(R.id.btn_top_bar_left);
		tvok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isFinishing()) return;
				Intent intent = new Intent();
				intent.putExtra("data", strs);
				// 设置结果，并进行传送
				setResult(100, intent);
				finish();
			}
		});
		imbBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isFinishing()) return;
				Intent intent = new Intent();
				// Back discards the selection and returns an empty list with code 200, so the
				// caller can tell cancel apart from confirm.
				strs.clear();
				intent.putExtra("data", strs);
				// 设置结果，并进行传送
				setResult(200, intent);
				finish();
			}
		});
		slectImageRl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopubWindow();
			}
		});
		mGridView = (GridView) this.findViewById(R.id.child_grid);
		// The adapter gets the same imgPaths list the load task later fills, so the grid shows no
		// images until loading completes.
		adapter = new MyAdapter(this, imgPaths);
		mGridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// Two-digit counts need a two-character highlight span, so the title variant follows
		// strs.size(); for example, 12 selects setTitle2.
		if (strs.size() >= 10) {
			setTitle2();
		} else {
			setTitle1();
		}

	}

	/**
	 * Builds one directory per folder, with the folder's first (oldest) image as its cover, then
	 * puts an all-images entry at index 0. That entry is built from the current imgPaths, so it
	 * keeps the full list even after a folder is chosen.
	 */
	private void setData(ListView lv) {

		for (String folderName : parent) {
			PhotoDirectory photoDirectory = new PhotoDirectory();
			photoDirectory.setName(folderName);
			photoDirectory.setCoverPath(mPoPupWindowMap.get(folderName)
					.get(0).getPath());
			photoDirectory.setPhotos(mPoPupWindowMap.get(folderName));
			photoDirectories.add(photoDirectory);
		}
		//全部图片的
		PhotoDirectory photoDirectoryAll = new PhotoDirectory();
		List<Photo> list = new ArrayList<Photo>();
		photoDirectoryAll.setName("所有图片");
		for (String imgPathAll : imgPaths) {
			Photo photo = new Photo();
			photo.setPath(imgPathAll);
			list.add(photo);
		}
		photoDirectoryAll.setPhotos(list);
		if (list.size() > 0) {
			photoDirectoryAll.setCoverPath(list.get(0).getPath());
		}
		photoDirectories.add(0, photoDirectoryAll);
		lv.setAdapter(new PopupDirectoryListAdapter(photoDirectories));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//更新数据
				imgPaths.clear();
				for (Photo photo : photoDirectories.get(position).getPhotos()) {
					imgPaths.add(photo.getPath());
				}
				allImageText.setText(photoDirectories.get(position).getName());
				//刷新界面
				adapter.notifyDataSetChanged();
				popupWindow.dismiss();
			}
		});
	}

	private void setPopupWindowData() {
		// A fresh content view is inflated on each load; showPopubWindow reads it later.
		popupContentView = LayoutInflater.from(this).inflate(R.layout.picker_item_popub, null);
		ListView listView = (ListView) popupContentView.findViewById(R.id.popub_lv);
		setData(listView);
	}

	private void setTitle1() {
		// In "共选择7张" the digit sits at index 3, so the span 3 to 4 covers one digit.
		SpannableString spannableString1 = new SpannableString("共选择" + strs.size() + "张");
		spannableString1.setSpan(new RelativeSizeSpan(1F), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.list_item_title_txt_color_6)), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvTitle.setText(spannableString1);
	}

	private void setTitle2() {
		SpannableString spannableString1 = new SpannableString("共选择" + strs.size() + "张");
		// With a count such as 12, indices 3 to 5 cover both digits "12".
		spannableString1.setSpan(new RelativeSizeSpan(1F), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.list_item_title_txt_color_6)), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvTitle.setText(spannableString1);
	}


	/**
	 * 显示弹出 选择图片的列表
	 */
	private void showPopubWindow() {
		// The content view exists only after a successful load, so tapping the folder button
		// earlier opens nothing.
		if (popupContentView != null) {
			int width = SizeUtil.getPhoneWidth(popupContentView.getContext());
			int width1 = width;
			// Full screen width and 400dp of height, converted to pixels; at a density of 2.0 that
			// is 800 px. The final true makes the popup focusable.
			popupWindow = new PopupWindow(popupContentView,
					width1,
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, this.getResources().getDisplayMetrics()),
					true);
			popupWindow.setTouchable(true);
			popupWindow.setTouchInterceptor(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning false lets every touch go on to the popup's normal handling.
					return false;
				}
			});

			popupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.color.weilai_color_002));
			// The popup opens below the view anchor.
			popupWindow.showAsDropDown(view);
		} else {
			Debug.log("ActivitySelectImageTotal", "convertView=null!");
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_image_total);
		// initData must run before initView, since initView sizes the title from strs.
		initData();
		initView();
		// Any exception thrown while starting the load is swallowed, and the screen stays without
		// images.
		try {
			getImages();
		} catch (Exception e) {
		}
	}

	/**
	 * Renders imgPaths cells with a thumbnail and a checkbox, and edits the activity's strs
	 * selection directly from the cell click handlers.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater inflate;
		private ArrayList<String> imgPaths;

		public MyAdapter(Context context, ArrayList<String> imgPaths2) {
			inflate = LayoutInflater.from(context);
			this.imgPaths = imgPaths2;
		}

		@Override
		public int getCount() {
			return imgPaths.size();
		}

		@Override
		public Object getItem(int position) {
			return imgPaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			String path = imgPaths.get(position);
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflate.inflate(R.layout.item_select_image_detail,
						null);
				holder.image = (MyImageView) convertView
						.findViewById(R.id.child_image);
				holder.check = (CheckBox) convertView.findViewById(
						R.id.child_checkbox);
				convertView.setTag(holder);
				holder.image.setOnMeasureListener(new MyImageView.OnMeasureListener() {
					@Override
					public void onMeasureSize(int width, int height) {
						viewWidth = width;
						viewHeight = height;
					}
				});

			} else {
				holder = (ViewHolder) convertView.getTag();
				// A recycled cell is reset to the placeholder first, so the old image does not
				// show while Picasso loads the new one.
				holder.image.setImageResource(R.mipmap.image_stump);
			}
			holder.image.setTag(path);

			String degree = "file://" + path;
			//读取图片原始角度
			int readPictureDegree = BitmapUtil.readPictureDegree(degree);

			Matrix matrix = new Matrix();
			matrix.postRotate(readPictureDegree);

			String imageUrl = "file://" + path;
			Uri imageUri = Uri.parse(imageUrl);
			Picasso.get().load(imageUri)
					.transform(new PicassoUtil.resizeTransformation(holder.image))
					.into(holder.image);

			final String fileUrl = "file://" + path;
			if (strs.contains(fileUrl)) {
				holder.check.setChecked(true);
			} else {
				holder.check.setChecked(false);
			}
			// After 15 picks, every rebound checkbox is disabled; image taps still go through the
			// limit check below.
			if (strs.size() >= 15) {
				holder.check.setClickable(false);
				holder.check.setEnabled(false);
			} else {
				holder.check.setClickable(true);
				holder.check.setEnabled(true);
			}
			holder.image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					if (!strs.contains(fileUrl)) {
						// The limit counts both earlier and current picks; with selectedSize 10, a
						// sixth pick is refused because 10 + 5 >= 15.
						if (strs.size() >= 15 || selectedSize + strs.size() >= 15) {
							Toast.makeText(ActivitySelectImageTotal.this, "最多选择15张图",
									Toast.LENGTH_LONG).show();
							return;
						}
						strs.add(fileUrl);
					} else {
						strs.remove(fileUrl);
					}
					if (strs.size() >= 10) {

						setTitle2();
					} else {
						setTitle1();
					}

					// A full refresh re-applies the checked and enabled state of every visible
					// cell after the change.
					adapter.notifyDataSetChanged();

				}
			});
			holder.check.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The CheckBox has already toggled when onClick runs, so checked holds the
					// state the user asked for.
					boolean checked = ((CheckBox) v).isChecked();
					if (checked) {
						if (strs.size() >= 15 || selectedSize + strs.size() >= 15) {
							Toast.makeText(ActivitySelectImageTotal.this, "最多选择15张图",
									Toast.LENGTH_LONG).show();
							((CheckBox) v).setChecked(false);
							return;
						}
						strs.add(fileUrl);
					} else {
						strs.remove(fileUrl);
					}
					// Unlike image taps, no adapter refresh happens here, so other cells' enabled
					// state updates only when they are next bound.
					if (strs.size() >= 10) {

						setTitle2();
					} else {
						setTitle1();
					}

				}
			});

			return convertView;
		}
	}

	/**
	 * Caches a cell's image and checkbox through the view tag, so recycled cells skip
	 * findViewById.
	 */
	private static class ViewHolder {
		public MyImageView image;
		public CheckBox check;
	}

}
